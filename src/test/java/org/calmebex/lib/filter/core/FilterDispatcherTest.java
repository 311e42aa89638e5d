/*
 * Checks that FilterDispatcher.gpuType accepts every FilterType outside the seven preset looks,
 * and spot-checks two mappings onto OLD_ GPU types.
 */
package org.calmebex.lib.filter.core;

import static org.junit.Assert.assertEquals;

import java.util.EnumSet;

import org.calmebex.lib.filter.gpu.GPUFilterType;
import org.junit.Test;

public class FilterDispatcherTest {

    @Test
    public void everyLookWithoutAPresetHasItsGpuFilter() {
        EnumSet<FilterType> presets = EnumSet.of(FilterType.NOFILTER, FilterType.SKETCH, FilterType.CLASSICSKETCH,
                FilterType.COLORSKETCH, FilterType.KRAFT, FilterType.OLDPHOTO, FilterType.OLDMOVIE);
        for (FilterType type : EnumSet.complementOf(presets)) {
            // The result is not checked; only an exception thrown here fails the test.
            FilterDispatcher.gpuType(type);
        }
        assertEquals(GPUFilterType.OLD_BK8, FilterDispatcher.gpuType(FilterType.B8));
        assertEquals(GPUFilterType.OLD_DENIM2_SHOT, FilterDispatcher.gpuType(FilterType.DENIM2_SHOT));
    }
}
