/*
 * Image resource whose icon and blurred preview both come from a source bitmap set after
 * construction; the preview uses a fixed blur radius of 27.
 */
package com.galmetra.libbecommoncollage.widget.blur;

import android.graphics.Bitmap;

import org.calmebex.lib.filter.core.blur.BlurFilter;
import org.calmebex.lib.resource.ImageResource;

public class BlurBackgroundItem extends ImageResource {

    private Bitmap sourceBitmap;

    public void setSourceBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    public Bitmap getIconBitmap() {
        return Bitmap.createBitmap(this.sourceBitmap);
    }

    public Bitmap getBlurredBitmap(){
        // Returns null until a source bitmap is set.
        return this.sourceBitmap != null? BlurFilter.blur(this.sourceBitmap, 27, false):null;
    }
}
