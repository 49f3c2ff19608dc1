/*
 * onPreExecute tells the listener that loading has started, doInBackground decodes the file in two
 * passes on a worker thread, and onPostExecute hands the bitmap to the listener on the main
 * thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

/**
 * Decodes a photo file off the main thread, scaled down by powers of two to about the requested
 * width.
 */
public class ImageDecodeTask extends AsyncTask<String, Void, Bitmap> {
    private final int reqWidth;
    private final PhotoLoadListener listener;

    public ImageDecodeTask(int reqWidth, PhotoLoadListener listener) {
        this.reqWidth = reqWidth;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onLoadingStarted();
    }

    @Override
    protected Bitmap doInBackground(String... paths) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, so the full-size pixels are never allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(paths[0], options);
        int sampleSize = 1;
        // Doubles while the next halving still keeps the width at least reqWidth: 4000 px wide
        // with reqWidth 1080 gives 2 (2000 px), as 4 would give 1000 < 1080.
        while (options.outWidth / (sampleSize * 2) >= reqWidth) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(paths[0], options);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        listener.onPhotoLoaded(bitmap);
    }
}
