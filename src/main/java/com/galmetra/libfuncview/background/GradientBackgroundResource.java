/*
 * Describes a two-color gradient background item and builds a GradientDrawable from it on demand.
 */
package com.galmetra.libfuncview.background;

import android.graphics.drawable.GradientDrawable;

import org.calmebex.lib.resource.ResourceItem;

public class GradientBackgroundResource extends ResourceItem {

    /**
     * Until the setters run, the defaults give a linear, top-to-bottom gradient between two zero
     * (transparent) colors.
     */
    int gradientType = 0;
    GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
    int[] colors = new int[2];


    public void setGradientType(int gradientType){
        this.gradientType = gradientType;
    }

    public void setOrientation(GradientDrawable.Orientation orientation){
        this.orientation = orientation;
    }

    /**
     * Keeps the caller's array itself. createDrawable needs at least two entries.
     */
    public void setColors(int[] colors){
        this.colors = colors;
    }

    public GradientDrawable createDrawable(){
        GradientDrawable gradrawable = new GradientDrawable(orientation,colors);
        // For a sweep, the start color is repeated at the end so the sweep finishes on the color
        // it began with.
        if(gradientType == GradientDrawable.SWEEP_GRADIENT){
            int [] colors2 = new int[3];
            colors2[0] = colors[0];
            colors2[1] = colors[1];
            colors2[2] = colors[0];
            gradrawable = new GradientDrawable(orientation,colors2);
        }

        // For a radial fill, the colors are swapped so the end color sits at the center, and the
        // radius is fixed at 360 pixels.
        if (gradientType == GradientDrawable.RADIAL_GRADIENT) {
            int [] colors2 = new int[2];
            colors2[0] = colors[1];
            colors2[1] = colors[0];
            gradrawable = new GradientDrawable(orientation,colors2);
            gradrawable.setGradientRadius(360f);
        }
        gradrawable.setGradientType(gradientType);
        return gradrawable;
    }


}
