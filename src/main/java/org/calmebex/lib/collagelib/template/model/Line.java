/*
 * Holds one edge in slope–intercept form plus a point on it. When vertical is set,
 * computeOffsetPoints reads the point's x instead of slope and intercept, whose values carry no
 * meaning for such a line.
 */
package org.calmebex.lib.collagelib.template.model;

import android.graphics.PointF;

public class Line {
	private PointF point;
	private double slope;
	private double intercept;
	private boolean vertical = false;

	public PointF getPoint() {
		return point;
	}

	public void setPoint(PointF point) {
		this.point = point;
	}

	public double getSlope() {
		return slope;
	}

	public void setSlope(double slope) {
		this.slope = slope;
	}

	public double getIntercept() {
		return intercept;
	}

	public void setIntercept(double intercept) {
		this.intercept = intercept;
	}

	public boolean getVertical() {
		return vertical;
	}

	public void setVertical(boolean vertical) {
		this.vertical = vertical;
	}
}
