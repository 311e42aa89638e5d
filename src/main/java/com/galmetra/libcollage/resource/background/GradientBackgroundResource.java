/*
 * An ImageResource that can build a GradientDrawable from its stored gradient settings.
 * createDrawable passes startOrientation and colors to the drawable's constructor, then applies
 * gradientType, which defaults to a linear gradient.
 */
package com.galmetra.libcollage.resource.background;

import android.graphics.drawable.GradientDrawable;

import org.calmebex.lib.resource.ImageResource;

public class GradientBackgroundResource  extends ImageResource {
	
	 int gradientType = GradientDrawable.LINEAR_GRADIENT;
	 GradientDrawable.Orientation startOrientation;
	GradientDrawable.Orientation endOrientation;
	 /**
	  * Holds two zero values until setColors replaces the array.
	  */
	 int[] colors = new int[2];

	public void setGradientType(int gradientType) {
		this.gradientType = gradientType;
	}
	public GradientDrawable.Orientation getStartOrientation() {
		return startOrientation;
	}
	public void setStartOrientation(GradientDrawable.Orientation startOrientation) {
		this.startOrientation = startOrientation;
	}
	public GradientDrawable.Orientation getEndOrientation() {
		return endOrientation;
	}
	public void setEndOrientation(GradientDrawable.Orientation endOrientation) {
		this.endOrientation = endOrientation;
	}
	/**
	 * The caller's array reference is stored, so later changes to that array affect drawables
	 * created afterwards.
	 */
	public void setColors(int[] colors) {
		this.colors = colors;
	}
	
	/**
	 * Each call builds a new drawable, so settings changed later affect only drawables created
	 * after the change.
	 */
	public GradientDrawable createDrawable() {
		GradientDrawable drawable = new GradientDrawable(startOrientation,colors);
		drawable.setGradientType(this.gradientType);
		return drawable;
		
	}

}
