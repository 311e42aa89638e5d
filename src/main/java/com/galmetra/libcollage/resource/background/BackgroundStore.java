/*
 * Holds a context and an integer type, reports the group count for that type, and builds
 * BackgroundResourceList loaders from cached store materials.
 */
package com.galmetra.libcollage.resource.background;

import android.content.Context;

import org.calmebex.lib.onlinestore.activity.BMOnlineBgStoreActivity;
import org.calmebex.lib.onlinestore.manager.MaterialCache;

public class BackgroundStore {

    private Context context;

    /**
     * Stays 0 with the one-argument constructor; it is passed on to
     * BackgroundGroupProvider.getColumnCount.
     */
    private int type = 0;


    public BackgroundStore(Context context) {
        this.context = context;
    }

    public BackgroundStore(Context context,int type) {
        this.context = context;

        this.type = type;

    }

    public int getBackgroundCount() {
        return BackgroundGroupProvider.getColumnCount(type);
    }

    public String getLabel(int index) {
        return "";
    }

    public BackgroundResourceList createLoader(int index,int backgroundo) {
        // The materials are read from MaterialCache at each call, so each loader gets whatever is
        // cached then for that material type.
        return new BackgroundResourceList(context,backgroundo,MaterialCache.getMaterials(BMOnlineBgStoreActivity.materialType));
    }

}
