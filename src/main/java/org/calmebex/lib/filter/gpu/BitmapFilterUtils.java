/*
 * Runs a GPU filter over a bitmap offscreen and frees bitmaps held by bitmap-input filters.
 * processBitmap first sets the default rotation on the filter and, for a group, on each direct
 * child. It then wraps the filter in a FilterRenderer, draws it through an OffscreenRenderer sized
 * to the input and reads the result back as a new bitmap. processBitmapDefault is processBitmap
 * with the filter destroyed afterwards. recycleFilterBitmaps is separate cleanup for the extra
 * bitmaps those filters carry.
 */
package org.calmebex.lib.filter.gpu;

import android.graphics.Bitmap;

import java.util.List;

import org.calmebex.lib.filter.gpu.renderer.FilterRenderer;
import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;
import org.calmebex.lib.filter.gpu.father.FilterGroup;
import org.calmebex.lib.filter.gpu.father.GPUImageFilter;
import org.calmebex.lib.filter.gpu.util.OffscreenRenderer;
import org.calmebex.lib.filter.gpu.util.Rotation;

public class BitmapFilterUtils {

    /**
     * Returns a filtered copy rendered offscreen at the input's size, or the input itself when
     * filter or input is null, input is recycled, or any step throws. The input bitmap is never
     * recycled here; recycle only controls the filter.destroyIfInitialized() call.
     */
    public static Bitmap processBitmap(Bitmap input, GPUImageFilter filter, boolean recycle) {
        if (filter != null &&
                input != null && !input.isRecycled()) {
            Bitmap buffer = null;

            FilterRenderer renderer = null;
            OffscreenRenderer screenRenderer = null;
            try {
                // Only direct children of a group get the rotation; a group nested inside a group
                // keeps its children's rotation unchanged.
                applyDefaultRotation(filter);
                if (filter instanceof FilterGroup) {
                    List<GPUImageFilter> filters = ((FilterGroup) filter).getFilters();
                    for (int i = 0; i < filters.size(); i++) {
                        GPUImageFilter childFilter = filters.get(i);
                        applyDefaultRotation(childFilter);
                    }
                }

                renderer = new FilterRenderer(filter);
                renderer.setImage(input, false);
                renderer.setRotation(Rotation.NORMAL, false, true);

                // Output size matches the input, so a 640x480 input yields a 640x480 result.
                screenRenderer = new OffscreenRenderer(input.getWidth(), input.getHeight());
                screenRenderer.setFilter(renderer);
                buffer = screenRenderer.getBitmap();

                renderer.destroy();
                screenRenderer.release();

                // Locals are cleared after a successful release so the finally block does not
                // destroy or release them a second time.
                input = buffer;
                buffer = null;
                renderer = null;
                screenRenderer = null;
            } catch (Throwable e) {
                // do nothing
            } finally {
                try {
                    // Runs whether rendering succeeded or threw.
                    if (recycle) {
                        filter.destroyIfInitialized();
                    }
                    if (renderer != null) {
                        renderer.destroy();
                    }
                    if (screenRenderer != null) {
                        screenRenderer.release();
                    }
                } catch (Throwable e) {
                    // do nothing
                }
            }

            // buffer is still set only when rendering produced a bitmap but renderer.destroy() or
            // screenRenderer.release() then threw; the rendered bitmap is returned rather than the
            // input.
            if (buffer != null) {
                input = buffer;
            }
        }
        return input;
    }

    public static Bitmap processBitmapDefault(Bitmap input, GPUImageFilter filter) {
        if (filter != null &&
                input != null && !input.isRecycled()) {
            Bitmap buffer = null;
            // On any failure processBitmap hands back the input, so the caller gets either a new
            // bitmap or its own one.
            buffer = processBitmap(input, filter, true);
            input = buffer;
        }
        return input;
    }

    // In a group, stops at the first child whose bitmap is missing or already recycled.
    public static void recycleFilterBitmaps(GPUImageFilter filter, boolean recycle) {
        // For a group the recycle flag is ignored, children that are not bitmap-input filters are
        // skipped without ending the loop, and nested groups are not descended into.
        if (filter instanceof FilterGroup) {
            List<GPUImageFilter> filters = ((FilterGroup) filter).getFilters();
            for (GPUImageFilter childFilter : filters) {
                if (childFilter instanceof BitmapInputFilter) {
                    BitmapInputFilter bitmapFilter = (BitmapInputFilter) childFilter;
                    Bitmap bmp = bitmapFilter.getBitmap();
                    if (bmp != null && !bmp.isRecycled()) {
                        bmp.recycle();
                    } else {
                        break;
                    }
                }
            }
        } else if (filter instanceof BitmapInputFilter) {
            BitmapInputFilter bitmapFilter = (BitmapInputFilter) filter;
            Bitmap bmp = bitmapFilter.getBitmap();
            if (recycle && bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
    }

    public static void applyDefaultRotation(final GPUImageFilter filter) {
        // Filters of any other kind are left untouched.
        if (filter instanceof BitmapInputFilter){
            BitmapInputFilter input = (BitmapInputFilter) filter;
            input.setRotation(Rotation.NORMAL, false, true);
        }
    }
}
