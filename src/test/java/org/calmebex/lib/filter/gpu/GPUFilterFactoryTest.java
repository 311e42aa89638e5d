/*
 * Runs GPUFilterFactory.createFilter against the real assets for every GPUFilterType. Types in
 * NO_CASE must throw IllegalStateException, every other type must give a filter, and no leaf step
 * of that filter may be a bare GPUImageFilter. Further tests pin the class built for each kind of
 * case and the layout of grouped filters. They also check the pass-through filters FilterFactory
 * returns for files that cannot be read.
 */
package org.calmebex.lib.filter.gpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.calmebex.lib.filter.gpu.base.ToneFilter;
import org.calmebex.lib.filter.gpu.blend.MultiplyBlendFilter;
import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;
import org.calmebex.lib.filter.gpu.father.FilterGroup;
import org.calmebex.lib.filter.gpu.father.GPUImageFilter;
import org.calmebex.lib.filter.gpu.film.Film18Filter;
import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;
import org.calmebex.lib.filter.gpu.vignette.BrightnessVignetteFilter;
import org.calmebex.lib.filter.gpu.vignette.TableDatVignetteFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GPUFilterFactoryTest {

    /** Types the factory has no case for: they throw, as its default branch says. */
    private static final Set<String> NO_CASE = new HashSet<>(Arrays.asList("F0", "GRAYSCALE",
            "LOOKUP_AMATORKA", "FADE_MIST", "FILM_MARINE", "FILM_NASHVILLE", "FILM_PRO_7",
            "FOOD_CUPCAKE", "FOOD_CUSTARD", "FOOD_ICE_COLD", "FOOD_PASTA", "FOOD_WARM_SHARP"));

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyTypeBuildsItsFilterWithItsFilesReadFromTheAssets() {
        for (GPUFilterType type : GPUFilterType.values()) {
            GPUImageFilter filter;
            // Catching the exception lets one run check every type instead of stopping at the
            // first that throws.
            try {
                filter = GPUFilterFactory.createFilter(context, type);
            } catch (IllegalStateException e) {
                // A throw is accepted only for names in NO_CASE, and the message names the type
                // that failed.
                assertTrue(type + " has a case but threw", NO_CASE.contains(type.name()));
                continue;
            }
            // A NO_CASE name that builds a filter also fails, so the set has to match the
            // factory's cases exactly.
            assertTrue(type + " should have no case", !NO_CASE.contains(type.name()));
            assertNotNull(type.name(), filter);
            // Nested groups are flattened first, so a fallback step hidden inside a FilterGroup is
            // still caught.
            for (GPUImageFilter step : steps(filter)) {
                // a plain GPUImageFilter is the factory's fallback when a file fails to load
                assertTrue(type + " fell back to a pass-through step", step.getClass() != GPUImageFilter.class);
            }
        }
    }

    @Test
    public void eachKindOfCaseGivesItsFilterClass() {
        assertSame(ToneFilter.class, GPUFilterFactory.createFilter(context, GPUFilterType.NOFILTER).getClass());
        assertSame(LookupTableLoader.class, GPUFilterFactory.createFilter(context, GPUFilterType.F1).getClass());
        // F51 is a lookup table whose getType reports "dat".
        LookupTableLoader table = (LookupTableLoader) GPUFilterFactory.createFilter(context, GPUFilterType.F51);
        assertEquals("dat", table.getType());
        assertSame(Film18Filter.class, GPUFilterFactory.createFilter(context, GPUFilterType.FILM_18).getClass());

        FilterGroup bokeh = (FilterGroup) GPUFilterFactory.createFilter(context, GPUFilterType.OLD_BK8);
        // OLD_BK8 is a group holding a single multiply blend whose bitmap is 8 pixels wide.
        assertEquals(1, bokeh.getFilters().size());
        MultiplyBlendFilter multiply = (MultiplyBlendFilter) bokeh.getFilters().get(0);
        assertEquals(8, multiply.getBitmap().getWidth());

        // DAT_LOMO is three steps in this order: a table vignette, a brightness vignette, then
        // another table vignette.
        List<GPUImageFilter> lomo = ((FilterGroup) GPUFilterFactory.createFilter(context, GPUFilterType.DAT_LOMO)).getFilters();
        assertEquals(3, lomo.size());
        assertTrue(lomo.get(0) instanceof TableDatVignetteFilter);
        assertTrue(lomo.get(1) instanceof BrightnessVignetteFilter);
        assertTrue(lomo.get(2) instanceof TableDatVignetteFilter);
    }

    @Test
    public void filesThatCannotBeReadGiveAPassThroughFilter() {
        // A missing asset gives a plain GPUImageFilter for curve, dat and bitmap filters alike.
        assertSame(GPUImageFilter.class, FilterFactory.createLutFilter(context, "filter/none.acv").getClass());
        assertSame(GPUImageFilter.class, FilterFactory.createDatLutFilter(context, "filter/none.dat").getClass());
        assertSame(GPUImageFilter.class,
                FilterFactory.createFilterFromAsset(context, "filter/none.png", MultiplyBlendFilter.class).getClass());
        try {
            // A stream that ends before the curve data is complete makes load throw IOException.
            new LookupTableLoader().load(new java.io.ByteArrayInputStream(new byte[]{0, 1, 0, 4, 0, 2}));
            fail("a cut-off curve file reads");
        } catch (java.io.IOException expected) {
            // the factory turns this into the pass-through filter
        }
        // an empty path still gives the vignette, without its map
        BitmapInputFilter vignette = (BitmapInputFilter) GPUFilterFactory.createFilter(context, GPUFilterType.VIGNETTE_MAPSELFBLEND);
        assertNull(vignette.getBitmap());
    }

    /**
     * Recursively collects the leaf filters of nested FilterGroups in order. A filter that is not
     * a group gives a one-element list.
     */
    private static List<GPUImageFilter> steps(GPUImageFilter filter) {
        List<GPUImageFilter> out = new ArrayList<>();
        if (filter instanceof FilterGroup) {
            for (GPUImageFilter child : ((FilterGroup) filter).getFilters()) {
                out.addAll(steps(child));
            }
        } else {
            out.add(filter);
        }
        return out;
    }
}
