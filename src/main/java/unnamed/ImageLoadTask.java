/*
 * ImageLoader.into starts one task per request, with the view and the request key. doInBackground,
 * on a worker thread, tries the disk cache, decodes the file on a miss, and stores a new result in
 * both caches when the strategy is ALL. onPostExecute, on the main thread, sets the bitmap only if
 * the view's tag still equals this key. The task reads the request's fields as the builder left
 * them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * Decodes one ImageLoader request in the background and sets the result on the view, if the view
 * is still tagged with this request's key.
 */
class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

    final ImageLoader request;
    final ImageView view;
    final String key;

    ImageLoadTask(ImageLoader request, ImageView view, String key) {
        this.request = request;
        this.view = view;
        this.key = key;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        // Without ALL, both caches are skipped and every load decodes the file.
        boolean cached = request.strategy == DiskCacheStrategy.ALL;
        if (cached) {
            Bitmap bitmap = DiskCacheManager.getCache().get(key);
            if (bitmap != null) {
                // A disk hit is copied into memory, so the next into() with the same key is served
                // there at once.
                MemoryCacheManager.getCache().put(key, bitmap);
                return bitmap;
            }
        }
        Bitmap bitmap = decode();
        // A null decode is not cached, so a later request reads the file again.
        if (cached && bitmap != null) {
            DiskCacheManager.getCache().put(key, bitmap);
            MemoryCacheManager.getCache().put(key, bitmap);
        }
        return bitmap;
    }

    /** Decodes the file at the nearest power-of-two scale that stays at least the requested size. */
    Bitmap decode() {
        // A width of 0 means resize was never called, so the screen width is the target; height is
        // then 0 too, which never stops the loop below.
        int reqWidth = request.width > 0 ? request.width
                : request.context.getResources().getDisplayMetrics().widthPixels;
        int reqHeight = request.height;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(request.file.getPath(), options);
        int sampleSize = 1;
        // Doubles only while both halved sides still meet the target: 4000x3000 decoded for
        // 1000x500 goes to 2 (2000x1500), then 4 (1000x750), and stops because 8 would leave 500
        // px wide.
        while (options.outWidth / (sampleSize * 2) >= reqWidth
                && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(request.file.getPath(), options);

        if (request.centerCrop) {
            // Crops to exactly the resize size and recycles the scaled decode, which is why
            // centerCrop is part of the key.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, request.width, request.height,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // The tag check drops a result for a view that has since been given a newer request.
        if (bitmap != null && key.equals(view.getTag())) {
            view.setImageBitmap(bitmap);
            if (request.fade) {
                // Starting from fully transparent lets the 300 ms animation fade the image in.
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(300);
            }
        }
    }
}
