/*
 * Copies the pixels into one int array, runs three rounds of a horizontal and then a vertical
 * sliding-window average over it, and writes the array back. One scratch line, sized to the longer
 * side, is reused for every row and column.
 */
package org.calmebex.lib.filter.core.blur;

import android.graphics.Bitmap;

/**
 * Blur on the CPU, for backgrounds: three box-blur passes in each direction, which together come
 * close to a Gaussian blur of the given radius.
 */
public class BlurFilter {

    /**
     * Blurs the bitmap with the radius in pixels. With canReuseInBitmap and a mutable bitmap the
     * pixels are blurred in place and the same bitmap is returned; otherwise a blurred copy. A
     * radius under 1 leaves the pixels as they are.
     */
    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        // A null config falls back to ARGB_8888, and the copy is mutable so that setPixels can
        // write into it.
        Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source
                : source.copy(source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Holds w * h ints at once, so a 4000x3000 bitmap needs about 48 MB here on top of the
        // bitmap itself.
        int[] pixels = new int[w * h];
        int[] line = new int[Math.max(w, h)];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Half-width of the box from the radius: radius 10 gives 20 / 5 = 4, a 9-pixel window;
        // radius 1 or 2 gives 0, which is raised to 1, a 3-pixel window.
        int box = Math.max(1, radius * 2 / 5);
        for (int pass = 0; pass < 3; pass++) {
            for (int y = 0; y < h; y++) {
                // Rows start at the row's first index with step 1; columns below start at x with
                // step w, walking down the column.
                boxBlur(pixels, y * w, 1, w, box, line);
            }
            for (int x = 0; x < w; x++) {
                boxBlur(pixels, x, w, h, box, line);
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Averages each of n pixels (start, start + step, ...) over a window of 2 * box + 1, edges repeated. */
    private static void boxBlur(int[] pixels, int start, int step, int n, int box, int[] line) {
        // The line is copied first so the window keeps reading the original values while pixels is
        // overwritten in place.
        for (int i = 0; i < n; i++) {
            line[i] = pixels[start + i * step];
        }
        int window = 2 * box + 1;
        long a = 0, r = 0, g = 0, b = 0;
        // Fills the window for i = 0. Indexes below 0 repeat the first pixel and indexes above n -
        // 1 the last, so box 1 sums line[0] twice and line[1] once.
        for (int i = -box; i <= box; i++) {
            int c = line[Math.min(n - 1, Math.max(0, i))];
            // Alpha is read with >>> so the top byte comes out unsigned; the other channels are
            // masked.
            a += c >>> 24;
            r += (c >> 16) & 0xff;
            g += (c >> 8) & 0xff;
            b += c & 0xff;
        }
        for (int i = 0; i < n; i++) {
            // Each channel sum stays between 0 and 255 * window, so each quotient fits in one byte
            // before shifting.
            pixels[start + i * step] = (int) (a / window) << 24 | (int) (r / window) << 16
                    | (int) (g / window) << 8 | (int) (b / window);
            // Moves the window one step by dropping the pixel at i - box and adding the one at i +
            // box + 1, both clamped to the line ends, so each step costs the same whatever the box
            // size.
            int out = line[Math.max(0, i - box)];
            int in = line[Math.min(n - 1, i + box + 1)];
            a += (in >>> 24) - (out >>> 24);
            r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
            g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
            b += (in & 0xff) - (out & 0xff);
        }
    }
}
