/*
 * On start-up it stores the app context for static access and sorts the device into low, medium or
 * high memory from the per-app heap limit. It also sets the AutoSave preference to ON when unset.
 * It then loads every FontManager typeface into the shared text view list, plus one UI typeface
 * from assets.
 */
package com.galmetra.libfreecollage.Application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import java.util.LinkedList;
import java.util.List;

import org.calmebex.instatextview.font.FontManager;
import org.calmebex.instatextview.textview.BMInstaTextView;
import org.calmebex.lib.util.PreferenceUtils;

public class CollageMakerGalmeRixApplication extends Application {

    static Context appContext;
    private static Bitmap cachedBitmap;
    static boolean lowMemory = false;
    static boolean highMemory = false;
    static boolean mediumMemory = false;
    public static Typeface typeface;
    int memoryClass;

    public static Context getAppContext() {
        return appContext;
    }


    /**
     * Passing null recycles the held bitmap, unless it is already recycled, and drops it; passing
     * a bitmap replaces the held one without recycling the previous.
     */
    public static void setCachedBitmap(Bitmap bitmap) {
        if (bitmap == null && cachedBitmap != null) {
            if (!cachedBitmap.isRecycled())
                cachedBitmap.recycle();
            cachedBitmap = null;
        }
        cachedBitmap = bitmap;
    }

    public static void setLowMemory(boolean lowMemory) {
        CollageMakerGalmeRixApplication.lowMemory = lowMemory;
    }

    public static boolean isLowMemory() {
        return lowMemory;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        ActivityManager am = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);

        memoryClass = am.getMemoryClass();
        // getMemoryClass is the heap limit in megabytes. For example, 48 makes mediumMemory true
        // and both other flags false; 32 sets only lowMemory, and 64 sets only highMemory.
        lowMemory = am.getMemoryClass() <= 32;
        highMemory = am.getMemoryClass() >= 64;
        if (am.getMemoryClass() > 32 && am.getMemoryClass() < 64) {
            mediumMemory = true;
        }

        String autoSave = PreferenceUtils.get(
                (CollageMakerGalmeRixApplication.getAppContext()),
                "Setting", "AutoSave");

        // auto save defaults to on when not set yet
        if (autoSave == null || autoSave.length() <= 0) {
            PreferenceUtils.saveString(
                    (CollageMakerGalmeRixApplication.getAppContext()),
                    "Setting", "AutoSave", "ON");
        }

        // Typefaces are added in FontManager index order, so list position i matches font item i.
        List<Typeface> list = new LinkedList<>();
        FontManager fontManager = new FontManager(getApplicationContext());
        int fontSize = fontManager.getCount();
        for (int i = 0; i < fontSize; i++) {
            list.add(fontManager.getFontItem(i).loadTypeface(getApplicationContext()));
        }
        BMInstaTextView.setTfList(list);
        typeface = Typeface.createFromAsset(getAssets(),
                "ui/home/MavenProLight-200.otf");
    }
}
