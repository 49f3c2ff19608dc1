/*
 * Callback that tells the listener which Photo an unmark concerns.
 */
package unnamed;

public interface PhotoUnmarkListener {
    void onItemUnmark(Photo photo);
}
