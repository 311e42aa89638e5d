/*
 * Tests the CPU presets by applying each one to a solid 6x4 bitmap. One result pixel is compared
 * against a colour computed here from the centre pixels of the asset layers, using screen,
 * multiply and grey written as plain per-channel formulas. A second test checks that the caller's
 * bitmap is not recycled and that a recycled input gives null.
 */
package org.calmebex.lib.filter.core.preset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.filter.core.util.BlendUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The presets blend their art layers (solid colours in the assets) over a solid input; each
 * expected pixel is worked out channel by channel from the layers' colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PresetTest {

    /**
     * An opaque colour with distinct channels (red 0x80, green 0x40, blue 0xC0), so a swapped or
     * skipped channel shows up.
     */
    private static final int INPUT = 0xFF8040C0;

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void eachPresetBlendsItsLayersAsItsCodeSays() {
        // The greyscale of the input, used as the base of the presets that desaturate before
        // blending.
        int grey = grey(INPUT);
        // Each expected value nests the blends in the preset's order; for Kraft, blot is screened
        // over the input and the result is multiplied by kraft.
        check(KraftPreset.apply(res, input()), multiply(screen(INPUT, layer("art/blot.jpg")), layer("art/kraft.jpg")));
        check(SpotPreset.apply(res, input()), multiply(screen(INPUT, layer("art/spot.jpg")), layer("art/oldpaper2.jpg")));
        check(PaperPencilPreset.apply(res, input()),
                screen(grey(multiply(INPUT, layer("art/paper.jpg"))), layer("art/pencil.jpg")));
        check(OldPaperPreset.apply(res, input()), multiply(screen(grey, layer("art/pencil.jpg")), layer("art/oldpaper.jpg")));
        check(ColorPencilPreset.apply(res, input()),
                screen(screen(grey, layer("art/pencil.jpg")), layer("art/colorpencil.jpg")));
        check(OldMoviePreset.apply(res, input()),
                multiply(screen(grey, layer("art/moviespot.jpg")), layer("art/oldmovie.jpg")));
    }

    @Test
    public void theCallersBitmapIsKeptAndARecycledOneGivesNothing() {
        Bitmap in = input();
        KraftPreset.apply(res, in);
        OldMoviePreset.apply(res, in);
        assertFalse(in.isRecycled());

        // a missing layer leaves the bitmap as it is, even when asked to recycle it
        assertSame(in, BlendUtil.blend(in, null, PorterDuff.Mode.SCREEN, true));
        assertFalse(in.isRecycled());

        // Once the input is recycled, PaperPencilPreset returns null instead of a result.
        in.recycle();
        assertNull(PaperPencilPreset.apply(res, in));
    }

    private static Bitmap input() {
        Bitmap bitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(INPUT);
        return bitmap;
    }

    /**
     * Samples one pixel from the middle of the decoded layer, which stands for the whole layer
     * since the layers are solid.
     */
    private int layer(String asset) {
        return BitmapLoader.load(res, asset).getPixel(2, 2);
    }

    /**
     * Also checks that the width is kept. Blue, green and red are compared at shifts 0, 8 and 16
     * with a tolerance of 2 per channel for rounding; alpha is not compared. For example, expected
     * 0xFF8040C0 at shift 8 gives 0x40.
     */
    private static void check(Bitmap result, int expected) {
        assertEquals(6, result.getWidth());
        int actual = result.getPixel(3, 2);
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals(Integer.toHexString(actual) + " vs " + Integer.toHexString(expected),
                    (expected >> shift) & 0xFF, (actual >> shift) & 0xFF, 2);
        }
    }

    /**
     * Screen per channel is x + y - x*y/255. For example, 128 and 64 give 128 + 64 - 32.1 = 159.9,
     * which rounds to 160.
     */
    private static int screen(int a, int b) {
        return each(a, b, (x, y) -> x + y - x * y / 255f);
    }

    /**
     * Multiply per channel is x*y/255. For example, 128 and 64 give 32.1, which rounds to 32.
     */
    private static int multiply(int a, int b) {
        return each(a, b, (x, y) -> x * y / 255f);
    }

    /** Grey of ColorMatrix.setSaturation(0). */
    private static int grey(int c) {
        // For INPUT this gives 0.213*128 + 0.715*64 + 0.072*192 = 27.264 + 45.76 + 13.824 =
        // 86.848, which rounds to grey 87.
        int v = Math.round(0.213f * Color.red(c) + 0.715f * Color.green(c) + 0.072f * Color.blue(c));
        return Color.rgb(v, v, v);
    }

    private interface Op {
        float apply(int x, int y);
    }

    /**
     * Applies op to red, green and blue separately, rounds each result, and builds an opaque
     * colour, dropping the inputs' alpha.
     */
    private static int each(int a, int b, Op op) {
        return Color.rgb(Math.round(op.apply(Color.red(a), Color.red(b))),
                Math.round(op.apply(Color.green(a), Color.green(b))),
                Math.round(op.apply(Color.blue(a), Color.blue(b))));
    }
}
