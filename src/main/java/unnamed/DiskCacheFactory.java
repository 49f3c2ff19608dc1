package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Creates disk caches in the app's cache directory.
 */
public class DiskCacheFactory {

    /** A cache in context.getCacheDir()/name that keeps at most maxBytes of files. */
    public static ImageDiskCache create(Context context, int maxBytes, String name) {
        return new ImageDiskCache<>(new File(context.getCacheDir(), name), maxBytes);
    }
}
