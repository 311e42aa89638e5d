/*
 * Chains filters by flattening nested groups into one list and handing that list to GPUImage's
 * filter group. The group is built in onInit and then receives every size change, draw and
 * destroy. The member list is shared with callers through getFilters and addFilter, so members
 * added after init reach the drawing only when onInit runs again.
 */
package org.calmebex.lib.filter.gpu.father;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * Filters run one after the other, each on the output of the one before. Nested groups are drawn
 * as their members, in order, through GPUImage's filter group.
 */
public class FilterGroup extends GPUImageFilter {

    private final List<GPUImageFilter> filters;
    private GPUImageFilterGroup merged;

    public FilterGroup(List<GPUImageFilter> filters) {
        // A null list becomes an empty one; a given list is used as it is, not copied, so the
        // caller's later changes show through.
        this.filters = filters != null ? filters : new ArrayList<GPUImageFilter>();
    }

    public void addFilter(GPUImageFilter filter) {
        // Null members are dropped here, and getMergedFilters also skips any null that the
        // caller's list already holds.
        if (filter != null) {
            filters.add(filter);
        }
    }

    public List<GPUImageFilter> getFilters() {
        return filters;
    }

    /** The filters that draw, nested groups replaced by their members. */
    private List<jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter> getMergedFilters() {
        // Flattens depth first, so [A, [B, C], D] gives A, B, C, D.
        List<jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter> out = new ArrayList<>();
        for (GPUImageFilter filter : filters) {
            if (filter instanceof FilterGroup) {
                out.addAll(((FilterGroup) filter).getMergedFilters());
            } else if (filter != null) {
                out.add(filter);
            }
        }
        return out;
    }

    @Override
    public void onInit() {
        super.onInit();
        for (GPUImageFilter filter : filters) {
            if (filter != null && !(filter instanceof FilterGroup)) {
                // Only direct members that are not groups are initialised here; members of nested
                // groups are left to the merged group's own init.
                filter.ifNeedInit();
            }
        }
        List<jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter> steps = getMergedFilters();
        // An empty chain gets one plain GPUImage filter, so the group still draws the input
        // through unchanged.
        if (steps.isEmpty()) {
            steps.add(new jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter());
        }
        merged = new GPUImageFilterGroup(steps);
        // A new merged group is built on every init, so it always reflects the member list at that
        // moment.
        merged.ifNeedInit();
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // The merged group is null before onInit and after onDestroy, so size changes arriving
        // then are dropped.
        if (merged != null) {
            merged.onOutputSizeChanged(width, height);
        }
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // Runs this filter's own queued tasks, because the base onDraw is not called here and the
        // merged group does the drawing.
        runPendingOnDrawTasks();
        if (merged != null) {
            merged.onDraw(textureId, cubeBuffer, textureBuffer);
        }
    }

    @Override
    public void onDestroy() {
        if (merged != null) {
            // Destroyed and cleared before the base teardown, so a later init builds a new group.
            merged.destroy();
            merged = null;
        }
        super.onDestroy();
    }
}
