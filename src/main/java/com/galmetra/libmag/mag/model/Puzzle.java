/*
 * Root model of a parsed puzzle layout: canvas size, photo count, background settings, and three
 * ordered lists of photo, image and text pieces. PuzzleParser creates one instance per document
 * and sets scalar fields from top-level tags. It appends each finished piece through the add
 * methods and flags the instance as failed if parsing throws. The list getters return the live
 * lists, so pieces added later are visible to earlier callers.
 */
package com.galmetra.libmag.mag.model;

import android.graphics.Color;

import org.calmebex.lib.storage.ImageSource;

import java.util.ArrayList;
import java.util.List;

public class Puzzle {

    private ImageSource logLevel = ImageSource.ASSERT;
    private String description = "";

    /**
     * Set to true by the parser when an exception stops parsing; the other fields then hold
     * whatever was read before the error.
     */
    private boolean failed = false;
    private String resId = "";
    private int version = 1;
    private String name = "";
    private String iconPath = "";
    private int width = 0;
    private int height = 0;
    /**
     * Read by the parser while deriving extra photo frames, to pick an inset border. Values 2 to 6
     * and 8 select specific borders; any other count, including this default of 1, uses the
     * fallback.
     */
    private int photoAmount = 1;
    private int formatAmount = 1;

    /**
     * Opaque white unless a backgroundColor tag replaces it.
     */
    private int backgroundColor = Color.WHITE;
    private String backgroundImagePath = "";
    private String backgroundTile = "";

    /**
     * Kept in insertion order, which is the order in which the pieces' end tags appear in the
     * document.
     */
    private List<PhotoPuzzlePiece> photoPuzzles = new ArrayList<PhotoPuzzlePiece>();
    private List<ImagePuzzlePiece> imagePuzzles = new ArrayList<ImagePuzzlePiece>();
    private List<TextPuzzlePiece> textPuzzles = new ArrayList<TextPuzzlePiece>();

    public Puzzle(){

    }

    public ImageSource getLogLevel() {
        return logLevel;
    }

    public void setImageSource(ImageSource logLevel) {
        this.logLevel = logLevel;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getPhotoAmount() {
        return photoAmount;
    }

    public void setPhotoAmount(int photoAmount) {
        this.photoAmount = photoAmount;
    }

    public void setFormatAmount(int formatAmount) {
        this.formatAmount = formatAmount;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    public void setBackgroundImagePath(String backgroundImagePath) {
        this.backgroundImagePath = backgroundImagePath;
    }

    public String getBackgroundTile() {
        return backgroundTile;
    }

    public void setBackgroundTile(String backgroundTile) {
        this.backgroundTile = backgroundTile;
    }

    public List<PhotoPuzzlePiece> getPhotoPuzzles(){
        return photoPuzzles;
    }

    public void addPhotoPuzzle(PhotoPuzzlePiece photoPuzzle){
        photoPuzzles.add(photoPuzzle);
    }

    public List<ImagePuzzlePiece> getImagePuzzles(){
        return imagePuzzles;
    }

    public void addImagePuzzle(ImagePuzzlePiece imagePuzzle){
        imagePuzzles.add(imagePuzzle);
    }

    public List<TextPuzzlePiece> getTextPuzzles(){
        return textPuzzles;
    }

    public void addTextPuzzle(TextPuzzlePiece textPuzzle){
        textPuzzles.add(textPuzzle);
    }
}
