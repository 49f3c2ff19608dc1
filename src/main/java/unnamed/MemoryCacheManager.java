package unnamed;

/**
 * Holds the shared memory cache. It may use an eighth of the heap, counted in bytes.
 */
public class MemoryCacheManager {

    static BitmapLruCache cache;

    public static void initialize() {
        cache = new BitmapLruCache((int) (Runtime.getRuntime().maxMemory() / 8));
    }

    public static BitmapLruCache getCache() {
        return cache;
    }
}
