package unnamed;

/**
 * Callbacks of a sketch card: view, delete (with the card's position) and share.
 */
public interface PhotoMenuListener {
    void onItemView(Photo photo);

    void onItemDelete(Photo photo, int position);

    void onItemShare(Photo photo);
}
