package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;

/**
 * Loads an image file into an ImageView off the main thread. Set up with with(context).load(file),
 * then the options, then into(view). The loads use the disk cache of the configuration that
 * initialize() was given.
 */
public class ImageLoader {

    static ImageLoaderConfig config;

    final Context context;
    File file;
    DiskCacheStrategy strategy;
    boolean fade;
    int width;
    int height;
    int placeholder;
    boolean centerCrop;

    public static void initialize(ImageLoaderConfig loaderConfig) {
        config = loaderConfig;
    }

    public static ImageLoaderConfig getConfig() {
        return config;
    }

    ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(File file) {
        this.file = file;
        return this;
    }

    /** With DiskCacheStrategy.ALL the load goes through the memory and the disk cache. */
    public ImageLoader diskCacheStrategy(DiskCacheStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    /** Same as diskCacheStrategy. */
    public ImageLoader cacheStrategy(DiskCacheStrategy strategy) {
        return diskCacheStrategy(strategy);
    }

    /** Loads are always decoded as bitmaps, so this changes nothing. */
    public ImageLoader asBitmap() {
        return this;
    }

    /** Fades the image in when it is set. */
    public ImageLoader crossFade() {
        fade = true;
        return this;
    }

    /** Sets the image without a fade. */
    public ImageLoader dontAnimate() {
        fade = false;
        return this;
    }

    /** Decodes at about this size. Without it, the decode targets the screen width. */
    public ImageLoader resize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** Shown in the view while the load is pending. */
    public ImageLoader placeholder(int drawableRes) {
        this.placeholder = drawableRes;
        return this;
    }

    /** Crops the decoded image to fill the resize size exactly. */
    public ImageLoader centerCrop() {
        centerCrop = true;
        return this;
    }

    /**
     * Starts the load. The view is tagged with the request key, so a result arriving after the
     * view got another request is dropped. A memory cache hit is set at once.
     */
    public void into(ImageView view) {
        String key = file.getAbsolutePath() + "@" + width + "x" + height + (centerCrop ? "c" : "");
        view.setTag(key);
        if (strategy == DiskCacheStrategy.ALL) {
            Bitmap bitmap = MemoryCacheManager.getCache().get(key);
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
                return;
            }
        }
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        new ImageLoadTask(this, view, key).execute();
    }
}
