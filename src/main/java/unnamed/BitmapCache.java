package unnamed;

import android.graphics.Bitmap;

/**
 * A cache of Bitmaps keyed by String.
 */
public interface BitmapCache {

    Bitmap get(String key);

    Bitmap put(String key, Bitmap bitmap);
}
