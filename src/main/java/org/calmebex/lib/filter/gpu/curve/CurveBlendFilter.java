/*
 * Gives the intensity base an empty first GLSL piece and an overlay snippet as its second.
 */
package org.calmebex.lib.filter.gpu.curve;

import org.calmebex.lib.filter.gpu.intensity.IntensityFilter;

/**
 * A curve whose output is overlay-blended onto the image instead of replacing it, at the filter's
 * intensity.
 */
public class CurveBlendFilter extends IntensityFilter {

    /**
     * The snippet uses textureColor and color, so the base shader must declare both. Per channel,
     * a base below 0.5 gives 2*base*color and otherwise 1-2*(1-base)*(1-color): base 0.25 with
     * color 0.5 gives 0.25, and base 0.75 with color 0.5 gives 0.75.
     */
    private static final String OVERLAY = ""
            + "    lowp vec3 base = textureColor.rgb;\n"
            + "    color = mix(2.0 * base * color, vec3(1.0) - 2.0 * (vec3(1.0) - base) * (vec3(1.0) - color), step(0.5, base));\n";

    public CurveBlendFilter() {
        super("", OVERLAY);
    }
}
