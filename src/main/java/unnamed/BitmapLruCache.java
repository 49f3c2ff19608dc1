package unnamed;

import android.graphics.Bitmap;

/**
 * LruMemoryCache keyed by String and holding Bitmaps, usable as a BitmapCache.
 */

public class BitmapLruCache extends LruMemoryCache<String, Bitmap> implements BitmapCache {

    public BitmapLruCache(int maxSize)
    {
        // Eviction order and size units come from LruMemoryCache.
        super(maxSize);
    }

}
