/*
 * Robolectric tests of GPUFilterHelper and InstaFilterApplier, run with native graphics so bitmaps
 * hold real pixels. Asynchronous calls go through await, which passes an AtomicReference setter as
 * the BitmapCallback and runs the main looper until the setter has been called. The tests check
 * the sizes of the results, that a preset changes pixels without recycling its source, and that
 * releasing a filter recycles the bitmap the filter holds.
 */
package org.calmebex.instafilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicReference;

import org.calmebex.lib.callback.BitmapCallback;
import org.calmebex.lib.filter.core.FilterType;
import org.calmebex.lib.filter.gpu.GPUFilterType;
import org.calmebex.lib.filter.gpu.father.GPUImageFilter;
import org.calmebex.MainLooper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * GL does not render on the JVM: the GPU path runs to its callback with the input's size (the
 * input itself, as processBitmap returns it when rendering fails).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GPUFilterHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void gpuFilterRunsToItsCallbackWithABitmapOfTheInputSize() throws Exception {
        Bitmap src = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The asynchronous path must deliver through the callback on the main looper, and the
        // result must keep the 40 by 30 size of the input.
        Bitmap result = await(callback -> GPUFilterHelper.applyGpuFilterAsync(context, src, GPUFilterType.AMARO, callback));
        assertEquals(40, result.getWidth());
        assertEquals(30, result.getHeight());

        // The synchronous call returns a bitmap directly and must also keep the input size.
        Bitmap direct = GPUFilterHelper.applyGpuFilter(context, src, GPUFilterType.LOMO4);
        assertEquals(40, direct.getWidth());
        assertEquals(30, direct.getHeight());
    }

    @Test
    public void instaFilterRunsAPresetOrTheGpuLookToItsCallback() throws Exception {
        Bitmap src = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        // A single colour fills the source, so a difference at one pixel shows that the filter
        // changed it.
        src.eraseColor(0xFF8040C0);
        Bitmap kraft = await(callback -> InstaFilterApplier.applyFilterAsync(context, src, FilterType.KRAFT, callback));
        assertEquals(20, kraft.getWidth());
        assertEquals(10, kraft.getHeight());
        // The pixel differs from the source, and the source is still usable after the call.
        assertTrue(kraft.getPixel(5, 5) != src.getPixel(5, 5));
        assertFalse(src.isRecycled());

        // A second filter type takes another route through applyFilterAsync and is checked only
        // for size.
        Bitmap curve = await(callback -> InstaFilterApplier.applyFilterAsync(context, src, FilterType.T7AM, callback));
        assertEquals(20, curve.getWidth());
        assertEquals(10, curve.getHeight());
    }

    @Test
    public void releasingAFilterRecyclesTheImageItHolds() {
        Bitmap layer = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        GPUImageFilter filter = GPUFilterHelper.createFilterWithBitmap(context, GPUFilterType.BLEND_SCREEN, layer);
        // A false flag leaves the held bitmap alone.
        GPUFilterHelper.releaseFilterFlag(filter, false);
        assertFalse(layer.isRecycled());
        // releaseFilter recycles the bitmap the filter was made with.
        GPUFilterHelper.releaseFilter(filter);
        assertTrue(layer.isRecycled());

        // a recycled image gives a pass-through filter
        assertSame(GPUImageFilter.class,
                GPUFilterHelper.createFilterWithBitmap(context, GPUFilterType.BLEND_SCREEN, layer).getClass());
    }

    /**
     * Lets a test wrap any asynchronous call as a lambda that receives the callback to pass on.
     */
    public interface Start {
        void run(BitmapCallback callback);
    }

    /** Starts the work, then lets the main looper deliver until the callback has run. */
    public static Bitmap await(Start start) throws InterruptedException {
        // An AtomicReference keeps the write made by the callback visible to the test thread, even
        // if it is made on another thread.
        AtomicReference<Bitmap> result = new AtomicReference<>();
        start.run(result::set);
        // The wait ends only on a non-null bitmap, so a callback that delivers null runs until the
        // 30-second limit fails the test.
        MainLooper.idleUntil(() -> result.get() != null);
        return result.get();
    }
}
