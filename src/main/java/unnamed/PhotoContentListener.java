package unnamed;

/**
 * Told when the photos behind a list have changed.
 */
public interface PhotoContentListener {
    void onContentChanged();
}
