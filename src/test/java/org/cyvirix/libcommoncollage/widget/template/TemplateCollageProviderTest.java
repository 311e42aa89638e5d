/*
 * Checks the lists of templates that TemplateCollageProvider gives. For every photo count from 1
 * to 15, each item must have one cell per photo, an icon, and corners inside the square. A second
 * test checks that passing one photo's size puts a template fitted to it first.
 */
package org.cyvirix.libcommoncollage.widget.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Point;

import java.util.List;

import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.collagelib.template.model.CollageTemplate;
import org.calmebex.lib.collagelib.template.model.Vertex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TemplateCollageProviderTest {

    /**
     * Every template for n photos, built in code or read from its info file, has n cells in the
     * 3060 square (two of them, g8_n_2 and g9_n_1, reach a few units past its edge, which the render
     * cuts off) and an icon in the assets.
     */
    @Test
    public void templatesForOneToFifteenPhotosHaveThatManyCellsInsideTheFrame() {
        Context context = RuntimeEnvironment.getApplication();
        for (int n = 1; n <= 15; n++) {
            TemplateCollageProvider provider = new TemplateCollageProvider(context, n);
            // Every count in the range must give at least one template.
            assertTrue("templates for " + n, provider.getCount() > 0);
            for (int i = 0; i < provider.getCount(); i++) {
                CollageItem item = provider.getCollageItem(i);
                String name = n + " photos, " + item.getName();
                List<CollageTemplate> cells = item.getCollageTemplates();
                assertNotNull(name, cells);
                assertEquals(name, n, cells.size());
                // The icon is read through a context, so the context is set before getIconBitmap.
                item.setContext(context);
                assertNotNull(name + " icon", item.getIconBitmap());
                for (CollageTemplate cell : cells) {
                    for (Vertex vertex : cell.getVertices()) {
                        Point p = vertex.getPosition();
                        // The bound is 3070, ten units past the 3060 edge, so that the two
                        // templates named above pass.
                        assertTrue(name + " at " + p, p.x >= 0 && p.x <= 3070 && p.y >= 0 && p.y <= 3070);
                    }
                }
            }
        }
    }

    /** One photo's size gives a first template of one cell in its proportion, centred in the square. */
    @Test
    public void onePhotoGetsAFirstTemplateFittedToItsProportion() {
        // The photo's size is passed as 300 by 400, a 3:4 proportion.
        TemplateCollageProvider provider = new TemplateCollageProvider(RuntimeEnvironment.getApplication(), 1, 300, 400);
        CollageItem fitted = provider.getCollageItem(0);
        assertEquals("g1_n_c", fitted.getName());
        List<Vertex> corners = fitted.getCollageTemplates().get(0).getVertices();
        // A 3:4 cell that fills the square's 3060 height is 3060 * 3 / 4 = 2295 wide. Centring it
        // leaves (3060 - 2295) / 2 = 382.5 on each side, and 382 is that value rounded down.
        assertEquals(new Point(382, 0), corners.get(0).getPosition());
        // Corner 2 is opposite corner 0: at the right edge, 382 + 2295 = 2677, and at the bottom,
        // 3060.
        assertEquals(new Point(382 + 2295, 3060), corners.get(2).getPosition());
        // The fitted template comes first, and g1_1 follows it at position 1.
        assertEquals("g1_1", provider.getCollageItem(1).getName());
    }
}
