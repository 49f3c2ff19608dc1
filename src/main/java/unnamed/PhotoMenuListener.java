package unnamed;

/**
 * Menu callbacks for one photo. onItemMenuAt also carries an int index.
 */
public interface PhotoMenuListener {
    void onItemMenu(Photo photo);

    void onItemMenuAt(Photo photo, int index);

    void onItemDelete(Photo photo);
}
