/*
 * Holds the fields every resource shares and picks how to load the icon from iconType. loadBitmap
 * and getAsyncIconBitmap both fall back to getIconBitmap, so a subclass changes how a resource
 * draws by overriding them. Icon reads go through getResources, which needs a context set by
 * setContext.
 */
package org.calmebex.lib.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.calmebex.lib.bitmap.BitmapLoader;
import org.calmebex.lib.callback.BitmapCallback;

import java.io.Serializable;

/**
 * Base of every selectable resource: a name, an icon taken from resources, assets or a file, and
 * the caption settings that the list adapters read. It travels in intents; its context stays behind.
 */
public class ResourceItem implements Serializable {

    /** Where a file name points: resources, assets, a filtered copy, a URL or the local cache. */
    public enum ImageSourceType { RES, ASSERT, FILTERED, ONLINE, CACHE }

    /**
     * Transient, so a resource read back from an intent has a null context until setContext is
     * called; RES icons come back null until then.
     */
    protected transient Context context;
    private String name;
    private String iconFileName;
    /**
     * Read only for RES icons.
     */
    private int iconID;
    private ImageSourceType iconType;
    private String showText;
    private boolean isShowText = false;
    /**
     * 0 unless set.
     */
    private int textColor = 0;
    private int textBgColor;
    /**
     * Tells an explicitly set background colour from the default, since 0 is itself a valid colour
     * value.
     */
    private boolean setTextBgColor = false;
    private boolean circle = false;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return context == null ? null : context.getResources();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Type key of the resource class. */
    public String getType() {
        return "ResourceItem";
    }

    public String getIconFileName() {
        return iconFileName;
    }

    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    public int getIconID() {
        return iconID;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    public ImageSourceType getIconType() {
        return iconType;
    }

    public void setIconType(ImageSourceType iconType) {
        this.iconType = iconType;
    }

    /**
     * RES icons come from the resource id, ASSERT icons from the assets and CACHE icons from the
     * file path; other types and failed reads give null.
     */
    public Bitmap getIconBitmap() {
        if (iconType == ImageSourceType.RES) {
            // Without a context the result is null rather than an exception.
            return getResources() == null ? null : BitmapFactory.decodeResource(getResources(), iconID);
        }
        if (iconFileName == null) {
            return null;
        }
        if (iconType == ImageSourceType.ASSERT) {
            // BitmapLoader receives the resources and the asset path; the resources are null when
            // no context is set.
            return BitmapLoader.loadBitmap(getResources(), iconFileName);
        }
        if (iconType == ImageSourceType.CACHE) {
            return BitmapFactory.decodeFile(iconFileName);
        }
        // ONLINE and FILTERED icons are not read here.
        return null;
    }

    /** The resource's picture as a view draws it; the icon unless a subclass keeps another. */
    public Bitmap loadBitmap() {
        return getIconBitmap();
    }

    /** Hands the icon to the callback; subclasses that render icons override it. */
    public void getAsyncIconBitmap(BitmapCallback callback) {
        // Runs the callback at once, on the calling thread, with the icon, which may be null;
        // nothing happens without a callback.
        if (callback != null) {
            callback.onBitmapReady(getIconBitmap());
        }
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public boolean getIsShowText() {
        return isShowText;
    }

    public void setIsShowText(boolean isShowText) {
        this.isShowText = isShowText;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextBgColor() {
        return textBgColor;
    }

    public void setTextBgColor(int textBgColor) {
        this.textBgColor = textBgColor;
        // Any call, even one with 0, marks the colour as set.
        this.setTextBgColor = true;
    }

    public boolean isSetTextBgColor() {
        return setTextBgColor;
    }

    public boolean isCircle() {
        return circle;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public boolean getAsyncIcon() {
        // False here; the base class returns its icon synchronously through getIconBitmap.
        return false;
    }
}
