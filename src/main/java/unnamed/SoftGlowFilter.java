/*
 * Applies a native soft-glow effect to a bitmap. The class's static initializer loads the native
 * library, so the first use of the class fails with UnsatisfiedLinkError if the library is absent.
 */
package unnamed;

import android.graphics.Bitmap;

import cn.Ragnarok.NativeFilterFunc;

public class SoftGlowFilter {

    static {
        System.loadLibrary("AndroidImageFilter");
    }

    public static Bitmap applySoftGlow(Bitmap photo, double intensity) {

        int width = photo.getWidth();

        int height = photo.getHeight();

        // One int per pixel, in row-major order. For example, a 100 by 50 photo gives a
        // 5000-element array, and row r starts at index r * 100.
        int[] pix = new int[width * height];

        photo.getPixels(pix, 0, width, 0, 0, width, height);

        // The native filter receives the ARGB pixels with their dimensions and returns a new
        // array, which is wrapped in a fresh ARGB_8888 bitmap; the input bitmap is not modified.
        int[] filtered = NativeFilterFunc.softGlow(pix, width, height, intensity);

        return Bitmap.createBitmap(filtered, width, height, Bitmap.Config.ARGB_8888);

    }
}
