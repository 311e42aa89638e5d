/*
 * Holds a list of image resources for a preset pack and serves them by position or name through
 * the ImageBgResourceManager interface. Subclasses fill the list in populate using createItem,
 * which marks both icon and image as asset files and gives each item the pack's context.
 */
package org.calmebex.lib.sticker.preset;

import android.content.Context;

import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

import java.util.ArrayList;
import java.util.List;

public abstract class StickerPack implements ImageBgResourceManager{

    Context context;
    List<ImageResource> stickers = new ArrayList<ImageResource>();

    public abstract void populate();

    @Override
    public  ResourceItem getRes(int index){
        // An index outside 0 to getCount()-1 throws from the backing ArrayList.
        return getItem(index);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return stickers.size();
    }

    public ImageResource getItem(int position) {
        return stickers.get(position);
    }

    public ImageResource findByName(String name){
        for (int i=0; i<stickers.size();i++){
            ImageResource s = stickers.get(i);
            // compareTo returning 0 means exact string equality; the loop returns the first match,
            // or null when no item has the name.
            if (s.getName().compareTo(name)==0){
                return s;
            }
        }
        return null;
    }

    protected ImageResource createItem(Context context, String name, String iconFileName, String imageFileName) {
        ImageResource sticker = new ImageResource();
        // Uses the field, not the context parameter.
        sticker.setContext(this.context);
        sticker.setName(name);
        sticker.setIconFileName(iconFileName);
        sticker.setIconType(ResourceItem.ImageSourceType.ASSERT);
        sticker.setImageFileName(imageFileName);
        sticker.setImageType(ResourceItem.ImageSourceType.ASSERT);
        return sticker;
    }
}
