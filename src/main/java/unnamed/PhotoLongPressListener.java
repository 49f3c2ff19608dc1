/*
 * Callback that tells the listener which Photo was long-pressed.
 */
package unnamed;

public interface PhotoLongPressListener {
    void onItemLongPress(Photo photo);
}
