/*
 * Holder of a point, float x and y offsets and a nullable visibility flag.
 */
package com.galmetra.libfreecollage.data;

import android.graphics.Point;

public class ItemPosition {
	public Point position;
	public float offsetX;
	public float offsetY;
	public Boolean visible;
}
