package unnamed;

import android.content.Context;

/**
 * Static helpers that set up the image loader and create named disk and memory caches.
 */
public class ImageCacheUtils {

    /** Gives the configuration a disk cache when it has none, then initializes the loader and its managers. */

    public static void initImageLoader(Context context, ImageLoaderConfig config) {
        // A null configuration is passed on as is, and one that has its own disk cache keeps it.
        // The default size is 10 * 1024 * 1024 = 10485760.
        if (config!=null && config.getDiskCache()==null) {
            config = config.newBuilder()
                    .setDiskCache(DiskCacheFactory.create(context.getApplicationContext(), 10 * 1024 * 1024,
                                   "cache_an"))
                    .build();
        }
        ImageLoader.initialize(config);

        DiskCacheManager.initialize();
        MemoryCacheManager.initialize();
    }

    public static ImageDiskCache createDiskCache(String cacheName) {
        return new ImageDiskCache<>(cacheName);
    }

    public static ImageMemoryCache createMemoryCache(String cacheName) {
        return new ImageMemoryCache<>(cacheName);
    }

}
