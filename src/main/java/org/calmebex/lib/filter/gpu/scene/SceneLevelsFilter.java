/*
 * Passes one set of levels to setRgbLevels, so every channel gets the same black point, gamma and
 * range.
 */
package org.calmebex.lib.filter.gpu.scene;

import org.calmebex.lib.filter.gpu.adjust.LevelsFilter;

/**
 * Levels of a scene preset, the same for all channels.
 */
public class SceneLevelsFilter extends LevelsFilter {

    /** Input black point, gamma, input white point and the output range, on 0..1. */
    public void setLevels(float min, float mid, float max, float minOut, float maxOut) {
        setRgbLevels(min, mid, max, minOut, maxOut);
    }
}
