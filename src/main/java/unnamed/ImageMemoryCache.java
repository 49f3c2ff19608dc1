package unnamed;

/**
 * A named in-memory cache. It may hold an eighth of what the shared memory cache may hold.
 */
public class ImageMemoryCache<K, V> extends LruMemoryCache<K, V> {

    final String name;

    public ImageMemoryCache(String cacheName) {
        super(MemoryCacheManager.getCache().maxSize() / 8);
        this.name = cacheName;
    }
}
