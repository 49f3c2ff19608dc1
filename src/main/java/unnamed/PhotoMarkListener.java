/*
 * Callback that tells the listener which Photo a mark concerns.
 */
package unnamed;

public interface PhotoMarkListener {
    void onItemMark(Photo photo);
}
