/*
 * Resource item carrying a float ratio, 0 until set, which ScaleBarView passes to applyRatio.
 */
package com.galmetra.libbecommoncollage.widget.scale;

import org.calmebex.lib.resource.ResourceItem;

public class ScaleItem extends ResourceItem {
    private float ratio = 0;

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
