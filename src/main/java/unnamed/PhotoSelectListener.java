/*
 * Callback that tells the listener which Photo was selected.
 */
package unnamed;

public interface PhotoSelectListener {
    void onItemSelect(Photo photo);
}
