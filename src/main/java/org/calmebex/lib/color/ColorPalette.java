/*
 * Holds fifteen opaque ARGB colours in a fixed order. getColor indexes the array directly, so
 * valid indexes run from 0 to colorCount - 1 and any other index throws.
 */
package org.calmebex.lib.color;

/**
 * The fixed list of colours offered for picking, in display order.
 */
public class ColorPalette {
	private static final int[] colors = { 0xffffffff, 0xff000000, 0xff9e9e9e, 0xfff44336,
			0xffe91e63, 0xff9c27b0, 0xff3f51b5, 0xff2196f3, 0xff00bcd4, 0xff009688, 0xff4caf50,
			0xffcddc39, 0xffffeb3b, 0xffff9800, 0xff795548 };

	public static final int colorCount = colors.length;

	public static int getColor(int index) {
		return colors[index];
	}
}
