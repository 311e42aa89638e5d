/*
 * Supplies the bg4 background group as a single lazily created instance whose items point to icon
 * and image assets under common_bg/bg4.
 */
package com.galmetra.libbecommoncollage.widget.background;

import android.content.Context;

import org.calmebex.lib.resource.ImageResource;

public class Bg4BackgroundProvider extends BackgroundProviderBase{
    private static Bg4BackgroundProvider instance;

    protected Bg4BackgroundProvider(final Context context,final int groupIndex) {
        super(context, groupIndex);
    }

    /**
     * The first call fixes groupIndex, and later calls return the same instance and ignore their
     * arguments. The application context is stored, so no Activity is retained.
     */
    public static Bg4BackgroundProvider getInstance(final Context context,final int groupIndex){
        if(instance == null){
            instance = new Bg4BackgroundProvider(context.getApplicationContext(), groupIndex);
        }
        return instance;
    }

    @Override
    protected void loadItems(final int groupIndex){
        // Adds groupIndex items numbered from 1. For example, 3 yields bg4_1 to bg4_3 with
        // bg_icon_1.png to bg_icon_3.png and bg_main_1.jpg to bg_main_3.jpg, while 0 or less adds
        // none.
        for(int i = 1;i<= groupIndex;i++){
            String name = "bg4_" + String.valueOf(i);
            String iconFileName = "common_bg/bg4/bg_icon_" + String.valueOf(i)+".png";
            String imageFileName = "common_bg/bg4/bg_main_" + String.valueOf(i)+".jpg";
            addItem(createItem(name, ImageResource.ScaleType.SCALE,iconFileName,imageFileName));
        }
    }
}
