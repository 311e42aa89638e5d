/*
 * Renders one template for three photos with CollageBuilder and checks each cell through one
 * pixel. solid gives each photo a single colour, so a pixel's colour tells which photo filled that
 * spot.
 */
package org.cyvirix.libcommoncollage.mask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.calmebex.lib.collagelib.model.CollageItem;
import org.cyvirix.libcommoncollage.widget.template.TemplateCollageProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageBuilderTest {

    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** A template's square picture (g3_8: two cells over one) takes one photo a cell, or none. */
    @Test
    public void eachCellGetsItsPhotoAndAnotherCountGivesNoPicture() {
        Context context = RuntimeEnvironment.getApplication();
        TemplateCollageProvider provider = new TemplateCollageProvider(context, 3);
        CollageItem template = null;
        // Keeps the item named g3_8; if no name matched, template would stay null.
        for (int i = 0; i < provider.getCount(); i++) {
            if ("g3_8".equals(provider.getCollageItem(i).getName())) {
                template = provider.getCollageItem(i);
            }
        }
        CollageBuilder builder = new CollageBuilder(context, template);
        List<Bitmap> photos = new ArrayList<Bitmap>(Arrays.asList(solid(Color.RED), solid(Color.GREEN), solid(Color.BLUE)));
        builder.setBitmaps(photos);
        // At 306 pixels wide, pixels 76 and 229 are the middles of the left and right halves, and
        // row 229 lies in the lower half, so each sample below falls inside one cell and away from
        // the lines between cells.
        Bitmap collage = builder.createCollage(306);
        assertEquals(Color.RED, collage.getPixel(76, 76));
        assertEquals(Color.GREEN, collage.getPixel(229, 76));
        assertEquals(Color.BLUE, collage.getPixel(153, 229));

        // The builder is not given the list again; after the removal it sees two photos for three
        // cells, and a count that does not match the cells gives null.
        photos.remove(2);
        assertNull(builder.createCollage(306));
    }
}
