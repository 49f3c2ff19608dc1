package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * An in-memory cache that drops the least recently used entries first. A Bitmap counts as its byte
 * size and any other value as one unit, so maxSize is in bytes for bitmap caches.
 */
public class LruMemoryCache<K, V> extends LruCache<K, V> {

    public LruMemoryCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(K key, V value) {
        return value instanceof Bitmap ? ((Bitmap) value).getByteCount() : 1;
    }
}
