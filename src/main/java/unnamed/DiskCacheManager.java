package unnamed;

/**
 * Holds the shared disk cache, taken from the request that ImageLoader keeps.
 */
public class DiskCacheManager {

    static ImageDiskCache cache;

    public static void initialize() {
        cache = ImageLoader.getRequest().getDiskCache();
    }

    public static ImageDiskCache getCache() {
        return cache;
    }
}
