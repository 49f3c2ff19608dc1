package unnamed;

/**
 * Holds the request whose settings (its disk cache) the loads use.
 */
public class ImageLoader {

    static ImageRequest request;

    public static void initialize(ImageRequest imageRequest) {
        request = imageRequest;
    }

    public static ImageRequest getRequest() {
        return request;
    }
}
