/*
 * A single instance, built once from the application context, whose loadItems ignores groupIndex
 * and adds no items. This leaves a count of 0 and null from getRes and getItemArray.
 */
package com.galmetra.libbecommoncollage.widget.background;

import android.content.Context;

public class EmptyBackgroundProvider extends BackgroundProviderBase {
    private static EmptyBackgroundProvider instance;

    protected EmptyBackgroundProvider(Context context, int groupIndex) {
        super(context, groupIndex);
    }

    public static EmptyBackgroundProvider getInstance(final Context context,final int groupIndex){
        if(instance == null){
            instance = new EmptyBackgroundProvider(context.getApplicationContext(), groupIndex);
        }
        return instance;
    }

    @Override
    protected void loadItems(int groupIndex) {
    }

}
