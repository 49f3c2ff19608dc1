/*
 * Callback that hands the listener the Photo an item action concerns.
 */
package unnamed;

public interface PhotoActionListener {
    void onItemAction(Photo photo);
}
