/*
 * Checks the filter bar's data source. A FilterListProvider built from a context and a group index
 * yields that group's items, as SketchFilter or FilterBarItem, and the sketch items build GPU
 * filter chains. The first test reads counts, names, filter types, like-icon flags and alphas
 * across three groups, and renders one icon asynchronously. The second unpacks the filter groups
 * that the two sketch items create, and also builds a plain item by hand. Robolectric supplies the
 * application context and bitmaps without a device.
 */
package com.galmetra.libfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.galmetra.libfilter.filterbar.FilterBarItem;
import com.galmetra.libfilter.filterbar.FilterListProvider;
import com.galmetra.libfilter.sketch.SketchFilter;
import com.galmetra.libfilter.sketch.SketchFilterGroup;
import com.galmetra.libfilter.sketch.SketchTextureFilter;

import java.util.List;

import org.calmebex.instafilter.GPUFilterHelperTest;
import org.calmebex.lib.filter.gpu.GPUFilterType;
import org.calmebex.lib.filter.gpu.base.TextureMapFilter;
import org.calmebex.lib.filter.gpu.blend.ScreenBlendFilter;
import org.calmebex.lib.filter.gpu.father.FilterGroup;
import org.calmebex.lib.filter.gpu.father.GPUImageFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterListProviderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listsTheFiltersOfAGroupWithTheirIcons() throws Exception {
        // Group 0 is built with a comma-separated string of a name, a filter type and an asset
        // path. The assertions below pin what this yields: eight items, the first named C1 with
        // type GINGHAM and a loaded source bitmap.
        FilterListProvider classic = new FilterListProvider(context, 0, "C2," + GPUFilterType.CHARMES + ",filter/image/classic.png");
        assertEquals(8, classic.getCount());
        SketchFilter first = (SketchFilter) classic.getRes(0);
        assertEquals("C1", first.getName());
        assertSame(GPUFilterType.GINGHAM, first.getFilterType());
        assertNotNull(first.getSRC());
        // The first item hides the like icon and the second shows it, so the flag is set per item.
        assertFalse(first.getIsShowLikeIcon());
        assertTrue(((SketchFilter) classic.getRes(1)).getIsShowLikeIcon());

        // the icon is the item's filter over its source, at the source's size
        Bitmap icon = GPUFilterHelperTest.await(first::getAsyncIconBitmap);
        assertEquals(first.getSRC().getWidth(), icon.getWidth());

        // Group 7 takes null for the string argument. Its twelve items carry their own alpha: 40
        // on the first and 30 on the last.
        FilterListProvider winter = new FilterListProvider(context, 7, null);
        assertEquals(12, winter.getCount());
        assertEquals(40, ((FilterBarItem) winter.getRes(0)).getAlpha());
        assertEquals(30, ((FilterBarItem) winter.getRes(11)).getAlpha());

        // An index past the known groups gives an empty provider rather than an exception.
        assertEquals(0, new FilterListProvider(context, 9, null).getCount());
    }

    @Test
    public void sketchItemsBuildTheSketchChain() {
        FilterListProvider sketches = new FilterListProvider(context, 1, null);
        assertEquals(2, sketches.getCount());

        // The cast to SketchFilterGroup proves the item built the sketch chain. The colorful chain
        // has six stages, with a screen blend at index 3 and a sketch texture at index 5, and both
        // must hold a loaded bitmap.
        List<GPUImageFilter> colorful = ((SketchFilterGroup) ((SketchFilter) sketches.getRes(0)).createFilter()).getFilters();
        assertEquals(6, colorful.size());
        assertNotNull(((ScreenBlendFilter) colorful.get(3)).getBitmap());
        assertNotNull(((SketchTextureFilter) colorful.get(5)).getBitmap());

        // the classic sketch adds three highlights, grey and the Glacial tone map
        List<GPUImageFilter> classic = ((SketchFilterGroup) ((SketchFilter) sketches.getRes(1)).createFilter()).getFilters();
        assertEquals(11, classic.size());
        // Index 10 is the last of the eleven stages, the tone map, and its bitmap must be loaded.
        assertNotNull(((TextureMapFilter) classic.get(10)).getBitmap());

        // with sketch off an item gives the factory's filter for its type
        SketchFilter plain = new SketchFilter();
        // A no-arg SketchFilter has no context until this call, and createFilter needs one to
        // reach the factory.
        plain.setContext(context);
        plain.setFilterType(GPUFilterType.INKWELL);
        // Each createFilter call builds a new filter, and both checks need a plain FilterGroup
        // that is not the sketch subclass.
        assertTrue(plain.createFilter() instanceof FilterGroup);
        assertFalse(plain.createFilter() instanceof SketchFilterGroup);
    }
}
