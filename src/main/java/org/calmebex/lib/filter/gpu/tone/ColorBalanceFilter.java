/*
 * Wraps GPUImage's colour balance filter as this library's filter type; every setter forwards to
 * that delegate, reached through balance().
 */
package org.calmebex.lib.filter.gpu.tone;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Photoshop-style colour balance: red, green and blue shifts (-1..1) for the shadows, midtones
 * and highlights, keeping the luminosity unless told not to. The arrays are copied. GPUImage's
 * GPUImageColorBalanceFilter draws it.
 */
public class ColorBalanceFilter extends GPUImageFilter {

    public ColorBalanceFilter() {
        super(new GPUImageColorBalanceFilter());
    }

    /**
     * Keeps the luminosity by default.
     */
    public ColorBalanceFilter(float[] shadows, float[] midtones, float[] highlights) {
        this(shadows, midtones, highlights, true);
    }

    /**
     * Starts from the delegate's defaults, then applies each setting in turn; a null array throws
     * NullPointerException from clone().
     */
    public ColorBalanceFilter(float[] shadows, float[] midtones, float[] highlights, boolean preserveLuminosity) {
        this();
        setShadows(shadows);
        setMidtones(midtones);
        setHighlights(highlights);
        setPreserveLuminosity(preserveLuminosity);
    }

    /**
     * The delegate handed to the super constructor, typed for the colour balance setters.
     */
    private GPUImageColorBalanceFilter balance() {
        return getDelegate();
    }

    public void setShadows(float[] shadows) {
        // The delegate's method is spelled setShowdows; the copy keeps later changes to the
        // caller's array out of the filter.
        balance().setShowdows(shadows.clone());
    }

    public void setMidtones(float[] midtones) {
        balance().setMidtones(midtones.clone());
    }

    public void setHighlights(float[] highlights) {
        balance().setHighlights(highlights.clone());
    }

    public void setPreserveLuminosity(boolean preserveLuminosity) {
        balance().setPreserveLuminosity(preserveLuminosity);
    }
}
