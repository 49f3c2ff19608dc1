/*
 * Callback fired after a sketch file is deleted and its path rescanned.
 */
package unnamed;

public interface DeleteListener {
    void onFileDeleted();
}
