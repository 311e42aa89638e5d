/*
 * Robolectric tests with native graphics that check ShadowTextRenderer by drawing it through
 * BMShowTextStickerView.drawText onto a 400-pixel square and counting pure red pixels in bands of
 * rows. The count shows that each line of two-line text is laid out alone, and that a fill bitmap
 * set twice still paints the text. Other tests read back the size and padding a label builds from
 * its assets, and the sign of the paint's shadow offset for each shadow direction.
 */
package org.calmebex.lib.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.calmebex.instatextview.textview.BMShowTextStickerView;
import org.calmebex.lib.text.data.LabelItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShadowTextRendererTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Pixels of the text's colour in the rows from top to bottom of the drawn text. */
    private static int ink(ShadowTextRenderer text, int top, int bottom) {
        // The text is drawn at the origin of a fixed 400 x 400 transparent canvas, so ink outside
        // that square is lost to every count.
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        BMShowTextStickerView.drawText(new Canvas(bitmap), text, 0, 0);
        int n = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Only exact Color.RED counts, so anti-aliased edge pixels blended with the
                // transparent background are left out and the count stays comparable between
                // renders.
                if (bitmap.getPixel(x, y) == Color.RED) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void eachLineDrawsItsOwnCharactersBelowTheLineBefore() {
        ShadowTextRenderer one = new ShadowTextRenderer(context, "Ab");
        ShadowTextRenderer two = new ShadowTextRenderer(context, "Ab\nAb");
        for (ShadowTextRenderer text : new ShadowTextRenderer[] {one, two}) {
            text.setTextSize(40);
            text.setColor(Color.RED);
        }
        // Rows 0 to the one-line bounds height of the two-line text must hold exactly the ink of
        // the single line, so no part of its second line reaches up into the first.
        int line = one.getTextBounds().height();
        // The font spacing is where the second line is expected to start. Counting from there to
        // the bottom must give one line's ink again, so the second line repeats the first one font
        // spacing lower.
        int step = (int) two.getPaint().getFontSpacing();
        int oneLine = ink(one, 0, 400);
        // More than 100 red pixels shows the text really drew, so the equalities below can't pass
        // as zero equals zero.
        assertTrue(oneLine > 100);
        assertEquals(oneLine, ink(two, 0, line));
        assertEquals(oneLine, ink(two, step, 400));
    }

    @Test
    public void aLabelPutsItsTextBoxOnItsImageAndNeedsBothFiles() {
        ShadowTextRenderer label = new LabelItem(context, "label/newyear/1").createRenderer("2025");
        // 1.json: a 240x80 box at 30,20 on a 300x120 container, the size of 1.png
        assertEquals(300, label.getDrawnWidth());
        assertEquals(120, label.getDrawnHeight());
        assertEquals(30, label.paddingLeft);
        assertEquals(20, label.paddingBottom);
        assertEquals(48f, label.getTextSize(), 0.01f);

        // The second new-year label is expected to yield no renderer.
        assertNull(new LabelItem(context, "label/newyear/2").createRenderer("2025"));
    }

    @Test
    public void aBottomShadowFallsBelowTheTextAndATopShadowAbove() {
        ShadowTextRenderer text = new ShadowTextRenderer(context, "Ab");
        text.setShadowDirection(ShadowTextRenderer.ShadowDirection.BOTTOM);
        // In canvas coordinates y grows downward, so a positive shadow dy puts the shadow below
        // the text and a negative one above it.
        assertTrue(text.getPaint().getShadowLayerDy() > 0);
        text.setShadowDirection(ShadowTextRenderer.ShadowDirection.TOP);
        assertTrue(text.getPaint().getShadowLayerDy() < 0);
    }

    @Test
    public void theFillBitmapSetAgainStillFillsTheText() {
        ShadowTextRenderer text = new ShadowTextRenderer(context, "Ab");
        text.setTextSize(40);
        Bitmap fill = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        fill.eraseColor(Color.RED);
        text.setShaderBitmap(fill);
        // Setting the same bitmap a second time must not recycle it. The red fill then has to come
        // through the shader as exact red pixels.
        text.setShaderBitmap(fill);
        assertFalse(fill.isRecycled());
        assertTrue(ink(text, 0, 400) > 100);
    }
}
