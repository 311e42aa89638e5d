/*
 * Holds an ordered list of asset-backed ImageResource entries for one background group and serves
 * them by index through ImageBgResourceManager. Subclasses fill the list in loadItems, which the
 * constructor calls.
 */
package com.galmetra.libbecommoncollage.widget.background;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

public abstract class BackgroundProviderBase implements ImageBgResourceManager{
    private Context context;
    /**
     * Filled only through addItem, normally from loadItems during construction.
     */
    private final List<ImageResource> items;

    protected BackgroundProviderBase(final Context context,final int groupIndex) {
        this.context = context;
        this.items = new ArrayList<ImageResource>();
        // Runs inside the base constructor, so a subclass's loadItems executes before that
        // subclass's own fields are initialized.
        loadItems(groupIndex);
    }

    protected abstract void loadItems(final int groupIndex);

    /**
     * Builds an entry whose icon and full image are both read from assets by file name.
     */
    protected ImageResource createItem(final String name, final ImageResource.ScaleType scaleType,
                                       final String iconFileName,
                                       final String bigFileName) {
        ImageResource imageResource = new ImageResource();
        imageResource.setContext(context);
        imageResource.setName(name);
        imageResource.setIconFileName(iconFileName);
        imageResource.setIconType(ResourceItem.ImageSourceType.ASSERT);
        imageResource.setImageFileName(bigFileName);
        imageResource.setImageType(ResourceItem.ImageSourceType.ASSERT);
        imageResource.setScaleType(scaleType);
        return imageResource;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    /**
     * Returns null, instead of throwing, for a position outside 0 to count − 1.
     */
    @Override
    public ResourceItem getRes(final int position) {
        int size = getCount();
        ImageResource result = null;
        if(position >= 0 && position < size){
            result = this.items.get(position);
        }
        return result;
    }

    protected void addItem(final ImageResource item) {
        this.items.add(item);
    }

    /**
     * Returns null rather than an empty array when there are no items; otherwise it returns a new
     * array in list order.
     */
    public ImageResource[] getItemArray() {
        ImageResource[] result = null;
        if(this.items.size()>0){
            result = new ImageResource[this.items.size()];
            result = this.items.toArray(result);
        }
        return result;
    }
}
