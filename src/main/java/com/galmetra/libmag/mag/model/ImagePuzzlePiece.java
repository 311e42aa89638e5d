/*
 * Mutable holder for one image layer of a puzzle. PuzzleParser fills it field by field while
 * reading an imagePuzzle element, then appends it to the Puzzle. Only the image path, mask path
 * and frame list can be read back.
 */
package com.galmetra.libmag.mag.model;

import java.util.ArrayList;
import java.util.List;

public class ImagePuzzlePiece {

    private int type = 0;
    private int backgroundColor = 0;
    private String imagePath = "";
    private double alpha = 1.0;
    private String maskPath = "";
    private String label = "";
    /**
     * Starts as the same ARGB int as Color.WHITE until a weatherColor tag sets it.
     */
    private int weatherColor = 0xFFFFFFFF;

    private List<FrameRect> frameRects = new ArrayList<FrameRect>();

    public ImagePuzzlePiece(){

    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setAlpha(double alpha) {
        this.alpha = alpha;
    }

    public String getMaskPath() {
        return maskPath;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }

    public void setWeatherColor(int weatherColor) {
        this.weatherColor = weatherColor;
    }

    /**
     * Returns the live list, so callers see and can change the stored rectangles.
     */
    public List<FrameRect> getFrameRects(){
        return frameRects;
    }

    public void addFrameRect(FrameRect rect){
        frameRects.add(rect);
    }
}
