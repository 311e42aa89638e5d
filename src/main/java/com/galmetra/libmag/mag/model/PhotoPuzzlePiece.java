/*
 * Mutable holder for one photo slot of a puzzle. PuzzleParser fills it between a photoPuzzle start
 * tag and end tag, then appends it to the Puzzle. Its frame list holds the first parsed rectangle
 * and later ones, which the parser may compute from that first rectangle instead of taking them as
 * written.
 */
package com.galmetra.libmag.mag.model;

import java.util.ArrayList;
import java.util.List;

public class PhotoPuzzlePiece {

    private int sequence = -1;
    private String backgroundImagePath = "";
    /**
     * Starts as an all-zero rectangle, so the getter returns null only if a caller sets null.
     */
    private FrameRect backgroundImageInnerFrame = new FrameRect();
    private String maskPath = "";
    private String innerMaskPath = "";
    private String label = "";
    private int filterIndex = 0;

    private List<FrameRect> frameRects = new ArrayList<FrameRect>();

    public PhotoPuzzlePiece(){

    }

    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    public void setBackgroundImagePath(String backgroundImagePath) {
        this.backgroundImagePath = backgroundImagePath;
    }

    public FrameRect getBackgroundImageInnerFrame() {
        return backgroundImageInnerFrame;
    }

    public void setBackgroundImageInnerFrame(FrameRect backgroundImageInnerFrame) {
        this.backgroundImageInnerFrame = backgroundImageInnerFrame;
    }

    public String getMaskPath() {
        return maskPath;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }

    public String getInnerMaskPath() {
        return innerMaskPath;
    }

    public void setInnerMaskPath(String innerMaskPath) {
        this.innerMaskPath = innerMaskPath;
    }

    public int getFilterIndex() {
        return filterIndex;
    }

    public void setFilterIndex(int filterIndex) {
        this.filterIndex = filterIndex;
    }

    /**
     * Live list; the parser reads index 0 and may grow that frame's height and width in place.
     */
    public List<FrameRect> getFrameRects(){
        return frameRects;
    }

    public void addFrameRect(FrameRect rect){
        frameRects.add(rect);
    }
}
