/*
 * Integer rectangle kept as origin plus size; right and bottom are computed as left+width and
 * top+height, and toRect builds an Android Rect from those four edges.
 */
package com.galmetra.libmag.mag.model;

import android.graphics.Rect;

public class FrameRect {

    public int left = 0;
    public int top = 0;
    public int width = 0;
    public int height = 0;

    public FrameRect(){

    }

    public FrameRect(int left, int top, int width, int height){
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public int getRight(){
        return this.left + this.width;
    }

    public int getBottom(){
        return this.top + this.height;
    }

    public Rect toRect(){
        return new Rect(this.left, this.top, getRight(), getBottom());
    }

    /**
     * Returns a new, separate instance holding the same four values.
     */
    public FrameRect copy(){
        return new FrameRect(this.left, this.top, this.width, this.height);
    }

    @Override
    public Object clone() {
        return copy();
    }
}
