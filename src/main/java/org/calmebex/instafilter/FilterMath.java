/*
 * Maps a 0–100 percent linearly onto a range; percentToScale uses 0 to 2, so 50 gives 1.
 */
package org.calmebex.instafilter;

public class FilterMath {
    public static float interpolate(int percent, float min, float max) {
        return min + (percent * (max - min)) / 100.f;
    }

    public static float percentToScale(int percent) {
        return FilterMath.interpolate(percent, 0, 2);
    }
}
