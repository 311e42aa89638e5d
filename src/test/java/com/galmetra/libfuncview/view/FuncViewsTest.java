/*
 * Robolectric checks of two widgets built straight from code, with no screen hosting them. The tip
 * view's dismissal outlives the instance, so a new tip starts hidden. The rounded image view is
 * drawn into a bitmap, and its pixels show which parts it paints.
 */
package com.galmetra.libfuncview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.photocollage.collageframepro.libfuncview.R;

/** The function views' own widgets: library controls no screen hosts. */
@RunWith(RobolectricTestRunner.class)
public class FuncViewsTest {

    /**
     * JUnit makes a new test instance for each method, so each test gets its own set-up activity
     * as the widgets' context.
     */
    private final Activity context = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aTipShowsUntilItIsDoneAndThenStaysHidden() {
        TipsView tip = new TipsView(context, tipAttributes());
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("Drag to move", ((TextView) tip.findViewById(R.id.text_message)).getText().toString());
        assertNotNull(((ImageView) tip.findViewById(R.id.img_main)).getDrawable());
        tip.findViewById(R.id.txt_done).performClick();
        assertEquals(View.GONE, tip.getVisibility());
        // A second tip built from the same attributes starts GONE, so the done click is remembered
        // outside the first view.
        assertEquals(View.GONE, new TipsView(context, tipAttributes()).getVisibility());
    }

    /**
     * Native graphics make the canvas really paint pixels, and the pixel reads below depend on
     * that.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRoundImageCutsItsCorners() {
        RoundImageView image = new RoundImageView(context);
        image.setImageDrawable(new ColorDrawable(Color.RED));
        // Measuring and laying out at exactly 60 by 60 gives the view the size that draw needs.
        image.measure(View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        image.layout(0, 0, 60, 60);
        Bitmap drawn = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(drawn));
        // The corner pixel stays transparent while the centre and the middle of the top edge are
        // red, so only the corners are cut.
        assertEquals(Color.TRANSPARENT, drawn.getPixel(0, 0));
        assertEquals(Color.RED, drawn.getPixel(30, 30));
        assertEquals(Color.RED, drawn.getPixel(30, 0));
    }

    private AttributeSet tipAttributes() {
        return Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tips_message, "Drag to move")
                .addAttribute(R.attr.tips_drawable, "@drawable/img_stikcerbar_setting")
                .build();
    }
}
