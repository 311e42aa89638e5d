/*
 * Provides a background group with no entries as a single lazily created instance. loadItems adds
 * nothing, so getCount is 0 and getRes and getItemArray return null.
 */
package com.galmetra.libbecommoncollage.widget.background;

import android.content.Context;

public class BlankBackgroundProvider extends BackgroundProviderBase {
    private static BlankBackgroundProvider instance;

    protected BlankBackgroundProvider(Context context, int groupIndex) {
        super(context, groupIndex);
    }

    public static BlankBackgroundProvider getInstance(final Context context,final int groupIndex){
        if(instance == null){
            instance = new BlankBackgroundProvider(context.getApplicationContext(), groupIndex);
        }
        return instance;
    }

    @Override
    protected void loadItems(int groupIndex) {
    }

}
