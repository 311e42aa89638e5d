/*
 * Applies a shader-only look over an identity table until curves are loaded.
 */
package org.calmebex.lib.filter.gpu.film;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Rendezvous: faded and desaturated, the base of its chain.
 */
public class FilmRendezvousFilter extends LookupTableLoader {

    /**
     * Fades first, so black becomes 0.06, and the 80% saturation then acts on the faded colour.
     */
    private static final String ADJUSTMENT = ""
            + "    color = vec3(0.06) + color * 0.94;\n"
            + "    color = mix(vec3(dot(color, vec3(0.299, 0.587, 0.114))), color, 0.8);\n";

    public FilmRendezvousFilter() {
        super("", ADJUSTMENT);
    }
}
