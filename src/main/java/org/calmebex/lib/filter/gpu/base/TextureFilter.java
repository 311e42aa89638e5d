/*
 * Reuses GPUImage's lookup shader with its intensity uniform renamed to mixturePercent, so the
 * lookup table from the second input is blended by this library's mix.
 */
package org.calmebex.lib.filter.gpu.base;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

import org.calmebex.lib.filter.gpu.father.BitmapInputFilter;

/**
 * Colour lookup through a 512x512 table image (8x8 tiles of 64x64, blue picks the tile), with the
 * shader of GPUImage's lookup filter; the mix is its intensity.
 */
public class TextureFilter extends BitmapInputFilter {

    public TextureFilter() {
        super(GPUImageLookupFilter.LOOKUP_FRAGMENT_SHADER.replace("intensity", "mixturePercent"));
    }
}
