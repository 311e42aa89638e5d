/*
 * Wraps one GPUImageLevelsFilter built with its own defaults and forwards every setter to it
 * through getDelegate, so all changes land on that same wrapped instance. Each channel has a
 * three-argument setter for the input range and gamma, and a five-argument setter that also sets
 * the output range.
 */
package org.calmebex.lib.filter.gpu.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;

import org.calmebex.lib.filter.gpu.father.GPUImageFilter;

/**
 * Photoshop-style levels for all channels or one: input black point, gamma, input white point and
 * the output range, all on 0..1 (gamma 1.0 unchanged). GPUImage's GPUImageLevelsFilter draws it.
 */
public class LevelsFilter extends GPUImageFilter {

    public LevelsFilter() {
        super(new GPUImageLevelsFilter());
    }

    /**
     * Gives the GPUImageLevelsFilter passed to the super constructor, the one object that every
     * setter below changes.
     */
    private GPUImageLevelsFilter levels() {
        return getDelegate();
    }

    /**
     * min, mid and max are the input black point, gamma and white point; with (0.1, 1.0, 0.9),
     * input 0.1 maps to black and 0.9 to white.
     */
    public void setRgbLevels(float min, float mid, float max) {
        levels().setMin(min, mid, max);
    }

    /**
     * minOut and maxOut are the values black and white map to, so 0.2 and 0.8 keep the result
     * between those two.
     */
    public void setRgbLevels(float min, float mid, float max, float minOut, float maxOut) {
        levels().setMin(min, mid, max, minOut, maxOut);
    }

    /**
     * Changes only the red channel's levels; green and blue keep theirs.
     */
    public void setRedLevels(float min, float mid, float max) {
        levels().setRedMin(min, mid, max);
    }

    public void setRedLevels(float min, float mid, float max, float minOut, float maxOut) {
        levels().setRedMin(min, mid, max, minOut, maxOut);
    }

    public void setGreenLevels(float min, float mid, float max) {
        levels().setGreenMin(min, mid, max);
    }

    public void setGreenLevels(float min, float mid, float max, float minOut, float maxOut) {
        levels().setGreenMin(min, mid, max, minOut, maxOut);
    }

    public void setBlueLevels(float min, float mid, float max) {
        levels().setBlueMin(min, mid, max);
    }

    public void setBlueLevels(float min, float mid, float max, float minOut, float maxOut) {
        levels().setBlueMin(min, mid, max, minOut, maxOut);
    }
}
