/*
 * Describes a font resource that comes either from the app's assets or from a file on disk, and
 * builds a Typeface from it on request. setFontType must be called first: ASSERT treats fontPath
 * as a path inside assets, ONLINE treats it as a file system path, and fileExists checks it the
 * same way. iconBitmap is not assigned anywhere in this class, so getIconBitmap returns a new
 * blank 100x100 RGB_565 bitmap on each call.
 */
package org.calmebex.instatextview.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import java.io.File;

import org.calmebex.lib.resource.ResourceItem;

public class FontResource extends ResourceItem {
    private Bitmap iconBitmap;
    private String fontPath;
    private ImageSourceType fontType;
    private int fontSize;

    public void setAssetFileName(String assetFileName) {
        this.assetFileName = assetFileName;
    }

    private String assetFileName;
    public String getAssetFileName(){
        return assetFileName;
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public ImageSourceType getFontType() {
        return fontType;
    }

    public void setFontType(ImageSourceType type) {
        this.fontType = type;
    }

    @Override
    public String getType() {
        // A fixed identifier shared by every instance.
        return "BMWBFontRes";
    }

    @Override
    public Bitmap getIconBitmap() {
        if(iconBitmap == null){
            return Bitmap.createBitmap(100,100, Bitmap.Config.RGB_565);
        }
        return iconBitmap;
    }


    /**
     * Loads the typeface from the assets or from a downloaded file.
     * @param context
     * @return the typeface, or null if it could not be loaded
     */
    public Typeface loadTypeface(Context context){
        // Stays null when fontType is null or of another type, when an ONLINE font has no path, or
        // when loading throws.
        Typeface typeface = null;

        if(fontType != null){

            if(fontType == ImageSourceType.ASSERT){
                try {
                    // A resource named "Default" uses the system default typeface and ignores
                    // fontPath.
                    if("Default".equals(getName())){
                        typeface = Typeface.DEFAULT;
                    }
                    else{
                        // A missing or unreadable asset is printed and leaves the result null.
                        typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
            else if(fontType == ImageSourceType.ONLINE && getFontPath() != null){
                try {
                    // Both exceptions and errors from reading the file are swallowed silently, so
                    // the caller sees only a null result.
                    typeface = Typeface.createFromFile(getFontPath());
                }
                catch (Exception e){}
                catch (Throwable throwable){

                }
            }
        }
        return typeface;
    }
    public void setFontSize(int size){
        fontSize = size;
    }

    /**
     * Treats fontPath as a file system path, so it does not look inside assets and returns false
     * for a null path.
     */
    public boolean fileExists(){

        if(fontPath != null){
            File file = new File(fontPath);

            return  file.exists();
        }
        return false;
    }

}
