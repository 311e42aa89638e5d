/*
 * Holds one mutable, app-wide default font index, starting at 0.
 */
package org.calmebex.instatextview.font;

public class FontDefaults {

    public static int defaultIndex = 0;
}
