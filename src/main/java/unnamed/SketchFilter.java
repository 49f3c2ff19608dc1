/*
 * Produces a sketch-style copy of a bitmap. Its ARGB pixels go row by row to a native filter, and
 * a new ARGB_8888 bitmap of the same size is built from the result.
 */
package unnamed;

import android.graphics.Bitmap;

import cn.Ragnarok.NativeFilterFunc;

public class SketchFilter {
    static {
        // Loaded once when the class initialises, before any applySketch call can reach the native
        // function.
        System.loadLibrary("AndroidImageFilter");
    }

    public static  Bitmap applySketch(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);

        int[] resultPixels = NativeFilterFunc.sketchFilter(pix, w, h);

        return Bitmap.createBitmap(resultPixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
