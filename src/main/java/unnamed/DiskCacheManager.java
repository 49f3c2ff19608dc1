package unnamed;

/**
 * Holds the shared disk cache, taken from the configuration that ImageLoader keeps.
 */
public class DiskCacheManager {

    static ImageDiskCache cache;

    public static void initialize() {
        cache = ImageLoader.getConfig().getDiskCache();
    }

    public static ImageDiskCache getCache() {
        return cache;
    }
}
