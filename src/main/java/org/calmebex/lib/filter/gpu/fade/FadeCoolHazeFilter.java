/*
 * Hands the lookup-table loader a snippet that lifts blacks and then shifts the colour towards
 * blue.
 */
package org.calmebex.lib.filter.gpu.fade;

import org.calmebex.lib.filter.gpu.filters.LookupTableLoader;

/**
 * Cool haze: faded with a cool cast.
 */
public class FadeCoolHazeFilter extends LookupTableLoader {

    /**
     * Mid grey 0.5 becomes 0.54 and then (0.513, 0.54, 0.567), so blue rises and red falls.
     */
    private static final String ADJUSTMENT = ""
            + "    color = vec3(0.08) + color * 0.92;\n"
            + "    color = color * vec3(0.95, 1.0, 1.05);\n";

    public FadeCoolHazeFilter() {
        super("", ADJUSTMENT);
    }
}
