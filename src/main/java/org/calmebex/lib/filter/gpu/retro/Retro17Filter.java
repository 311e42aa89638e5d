/*
 * Applies a shader-only warm, faded look over an identity table until curves are loaded.
 */
package org.calmebex.lib.filter.gpu.retro;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Retro 17: faded, pale and warm.
 */
public class Retro17Filter extends LookupTableLoader {

    /**
     * A gray of 0.5 fades to 0.54, stays gray through the desaturation, then becomes red 0.567 and
     * blue 0.486.
     */
    private static final String ADJUSTMENT = ""
            + "    color = vec3(0.08) + color * 0.92;\n"
            + "    color = mix(vec3(dot(color, vec3(0.299, 0.587, 0.114))), color, 0.7);\n"
            + "    color = color * vec3(1.05, 1.0, 0.9);\n";

    public Retro17Filter() {
        super("", ADJUSTMENT);
    }
}
