/* Stand-in for AndroidImageFilter's NativeFilterFunc: the library runs these filters in native
 * code; here they are computed in plain Java. */
package cn.Ragnarok;

import java.util.Random;

/**
 * Photo filters over ARGB pixel arrays in row order. Each returns a new array of width*height
 * opaque ARGB pixels and leaves the input unchanged.
 */
public class NativeFilterFunc {

    private static final int BLUR_RADIUS = 3;
    private static final int TV_NOISE = 16;
    private static final long TV_SEED = 42L;

    /**
     * Pencil sketch: the grayscale image colour-dodged with a blurred inverse of itself.
     */
    public static int[] sketchFilter(int[] pixels, int width, int height) {
        int[] gray = new int[pixels.length];
        int[] inverted = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            gray[i] = (red(p) * 299 + green(p) * 587 + blue(p) * 114) / 1000;
            inverted[i] = 255 - gray[i];
        }
        int[] blurred = boxBlur(inverted, width, height);
        int[] out = new int[pixels.length];
        for (int i = 0; i < out.length; i++) {
            int b = blurred[i];
            int v = b == 255 ? 255 : Math.min(255, gray[i] * 255 / (255 - b));
            out[i] = argb(v, v, v);
        }
        return out;
    }

    /**
     * Old TV: odd rows at half brightness, plus mild noise from a fixed seed, so the same input
     * always gives the same output.
     */
    public static int[] tvFilter(int[] pixels, int width, int height) {
        Random random = new Random(TV_SEED);
        int[] out = new int[width * height];
        for (int y = 0; y < height; y++) {
            int scale = y % 2 == 1 ? 2 : 1;
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int p = pixels[i];
                int noise = random.nextInt(2 * TV_NOISE + 1) - TV_NOISE;
                out[i] = argb(clamp(red(p) / scale + noise), clamp(green(p) / scale + noise),
                        clamp(blue(p) / scale + noise));
            }
        }
        return out;
    }

    /**
     * Soft glow: a blurred copy screen-blended over the image, mixed in by intensity (0 keeps the
     * image, 1 gives the full screen blend).
     */
    public static int[] softGlow(int[] pixels, int width, int height, double intensity) {
        int[][] channels = {new int[pixels.length], new int[pixels.length], new int[pixels.length]};
        for (int i = 0; i < pixels.length; i++) {
            channels[0][i] = red(pixels[i]);
            channels[1][i] = green(pixels[i]);
            channels[2][i] = blue(pixels[i]);
        }
        for (int c = 0; c < 3; c++) {
            int[] blurred = boxBlur(channels[c], width, height);
            for (int i = 0; i < pixels.length; i++) {
                int orig = channels[c][i];
                int screen = 255 - (255 - orig) * (255 - blurred[i]) / 255;
                channels[c][i] = clamp((int) Math.round(orig + (screen - orig) * intensity));
            }
        }
        int[] out = new int[pixels.length];
        for (int i = 0; i < out.length; i++) {
            out[i] = argb(channels[0][i], channels[1][i], channels[2][i]);
        }
        return out;
    }

    /** Box blur of one channel: a horizontal pass, then a vertical one. */
    private static int[] boxBlur(int[] values, int width, int height) {
        return blurPass(blurPass(values, width, height, 1, 0), width, height, 0, 1);
    }

    /** Averages each value with its neighbours within BLUR_RADIUS along (dx, dy), inside the image. */
    private static int[] blurPass(int[] src, int width, int height, int dx, int dy) {
        int[] dst = new int[src.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int sum = 0;
                int count = 0;
                for (int k = -BLUR_RADIUS; k <= BLUR_RADIUS; k++) {
                    int sx = x + k * dx;
                    int sy = y + k * dy;
                    if (sx >= 0 && sx < width && sy >= 0 && sy < height) {
                        sum += src[sy * width + sx];
                        count++;
                    }
                }
                dst[y * width + x] = sum / count;
            }
        }
        return dst;
    }

    private static int red(int p) {
        return (p >> 16) & 0xFF;
    }

    private static int green(int p) {
        return (p >> 8) & 0xFF;
    }

    private static int blue(int p) {
        return p & 0xFF;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    private static int argb(int r, int g, int b) {
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}
