/*
 * Applies a native TV-style filter to a Bitmap and returns the result as a new ARGB_8888 bitmap of
 * the same size.
 */
package unnamed;

import android.graphics.Bitmap;

import cn.Ragnarok.NativeFilterFunc;

public class ImageFilters {

    static {
        System.loadLibrary("AndroidImageFilter");
    }

    public static final Bitmap applyTvFilter(final Bitmap image) {

        final int inputWidth = image.getWidth();
        final int inputHeight = image.getHeight();

        final int[] argb = new int[inputWidth * inputHeight];

        // Stride equals width, so pixels are laid out row by row: in a 4x3 bitmap, pixel (x, y)
        // sits at index y*4 + x of 12 ints.
        image.getPixels(argb, 0, inputWidth, 0, 0, inputWidth, inputHeight);

        //application of native methods
        final int[] filtered = NativeFilterFunc.tvFilter(argb, inputWidth, inputHeight);

        //return Image
        return Bitmap.createBitmap(filtered, inputWidth, inputHeight, Bitmap.Config.ARGB_8888);
    }
}
