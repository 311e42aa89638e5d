/*
 * Mutable style and content holder for one text slot of a puzzle. PuzzleParser fills it from the
 * tags inside a textPuzzle element, then appends it to the Puzzle. Fields keep their initial
 * defaults when a tag is absent, so a piece with no tags still has a font name, suffix, location,
 * size, colour and alignment.
 */
package com.galmetra.libmag.mag.model;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class TextPuzzlePiece {

    private int type = 0;
    private String text = "";
    private String format = "";
    private String language = "";
    /**
     * The parser maps the strings 0, 1 and 2 to LEFT, CENTER and RIGHT; any other value leaves the
     * field unchanged.
     */
    private Paint.Align align = Paint.Align.LEFT;
    private int caseType = 0;
    private boolean editable = false;
    /**
     * The parser's font branch stores null here when the font element has no text, replacing this
     * default.
     */
    private String font = "default";
    private String fontSuffix = ".ttf";
    private String fontLocation = "Assets";
    private float fontSize = 10.f;
    private float lineSpacing = 1.f;
    private int color = Color.WHITE;
    private boolean shadow = false;
    private float shadowOffsetX = 0.f;
    private float shadowOffsetY = 0.f;
    /**
     * Zero until a shadowColor tag sets it; as an ARGB int, that is fully transparent black.
     */
    private int shadowColor = 0;
    private float shadowRadius = 1.f;
    private int maxCount = -1;

    private List<FrameRect> frameRects = new ArrayList<FrameRect>();

    public TextPuzzlePiece(){

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Paint.Align getAlign() {
        return align;
    }

    public void setAlign(Paint.Align align) {
        this.align = align;
    }

    public int getCaseType() {
        return caseType;
    }

    public void setCaseType(int caseType) {
        this.caseType = caseType;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setFontSuffix(String fontSuffix) { this.fontSuffix = fontSuffix; }

    public String getFontSuffix() { return this.fontSuffix; }

    public void setFontLocation(String fontLocation) {
        this.fontLocation = fontLocation;
    }

    public String getFontLocation() {
        return this.fontLocation;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isShadow() {
        return shadow;
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
    }

    public float getShadowOffsetX() {
        return shadowOffsetX;
    }

    public float getShadowOffsetY() {
        return shadowOffsetY;
    }

    /**
     * Both offsets are set together from the x and y of a parsed point; a malformed value in the
     * document leaves both at their previous values.
     */
    public void setShadowOffset(float x, float y) {
        this.shadowOffsetX = x;
        this.shadowOffsetY = y;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Returns the live list that the parser appends parsed frame rectangles to, in document order.
     */
    public List<FrameRect> getFrameRects(){
        return frameRects;
    }

    public void addFrameRect(FrameRect rect){
        frameRects.add(rect);
    }

}
