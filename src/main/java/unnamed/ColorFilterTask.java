/*
 * An AsyncTask: doInBackground multiplies each pixel's red, green and blue by the chosen tint's
 * and returns a new ARGB_8888 bitmap, and onPostExecute, on the main thread, hands it to the
 * FilterResultListener or calls onProcessCancelled when there was no source.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

/**
 * Tints a copy of the image off the main thread: color 0 green, 1 blue, 2 red. Each channel is
 * multiplied by the tint's, so white becomes the tint and black stays black.
 */
public class ColorFilterTask extends AsyncTask<Bitmap, Void, Bitmap> {
    private static final int[] TINTS = {0xFF43A047, 0xFF1E88E5, 0xFFE53935};

    private final FilterResultListener listener;
    private final SketchCancelListener cancelListener;
    private final int tint;

    public ColorFilterTask(FilterResultListener listener, SketchCancelListener cancelListener, int color) {
        this.listener = listener;
        this.cancelListener = cancelListener;
        // color indexes TINTS directly, so only 0, 1 and 2 are valid; any other value throws
        // ArrayIndexOutOfBoundsException here, before the task runs.
        this.tint = TINTS[color];
    }

    @Override
    protected Bitmap doInBackground(Bitmap... bitmaps) {
        Bitmap source = bitmaps[0];
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            // Integer math per channel, c * t / 255: a red of 200 under the red tint's red of 0xE5
            // (229) gives 200 * 229 / 255 = 179. The pixel's alpha is kept as is.
            pixels[i] = Color.argb(Color.alpha(pixel),
                    Color.red(pixel) * Color.red(tint) / 255,
                    Color.green(pixel) * Color.green(tint) / 255,
                    Color.blue(pixel) * Color.blue(tint) / 255);
        }
        // A new bitmap is built from the array, so the source is only read.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Null only when the source bitmap was null.
        if (bitmap == null) {
            cancelListener.onProcessCancelled();
        } else {
            listener.onColoredBitmapReady(bitmap);
        }
    }
}
