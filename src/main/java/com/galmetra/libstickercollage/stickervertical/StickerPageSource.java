/*
 * Holds the sticker items of one page of a pack for StickerGridAdapter. addOnlinePage and
 * addCachedPage each walk the pack's stickers from startIndex and stop at the pack's sticker
 * number or once the list holds eight items, whichever comes first.
 */
package com.galmetra.libstickercollage.stickervertical;

import android.content.Context;

import java.util.ArrayList;

import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.ResourceItem.ImageSourceType;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

public class StickerPageSource implements ImageBgResourceManager {
    private ArrayList<StickerItem> stickers;
    private Context context;
    public StickerPageSource(Context context) {
        this.context = context;
        stickers = new ArrayList<>();
    }
    @Override
    public ResourceItem getRes(int position) {
        return getPageItem(position);
    }

    public void addOnlinePage(StickerItem sticker,int startIndex) {
        int index = startIndex;
        // Example: startIndex 8 with 20 stickers adds indices 8 to 15; with 12 stickers it adds 8
        // to 11. The cap counts every item in the list, so a second call on the same source adds
        // nothing once eight are present.
        for (;index < sticker.getStickerNumber();) {
            // File names are one-based, so index 8 produces the pack's sticker file prefix
            // followed by 9.png, while the item name uses the zero-based index.
            stickers.add(createOnlineItem(sticker.getName()+index, sticker.getStickerFile()+ (index+1) +".png",
                    sticker.getName(),sticker.isNative()));
            index ++;
            if(stickers.size() >= 8) {
                break;
            }

        }

    }

    @Override
    public int getCount() {
        return (stickers.size() <= 0) ? 0 : stickers.size();
    }

    public StickerItem getPageItem(int position) {
        return (stickers != null && stickers.size() > 0)?stickers.get(position):null;
    }

    /**
     * The isOnline argument is stored as the native flag; icon and image are both typed ONLINE.
     */
    protected StickerItem createOnlineItem(String name, String icon, String imgName,boolean isOnline) {
        StickerItem item = new StickerItem();
        item.setContext(context);
        item.setName(name);
        item.setIconFileName(icon);
        item.setIconType(ImageSourceType.ONLINE);
        item.setNative(isOnline);
        item.setImageFileName(imgName);
        item.setImageType(ImageSourceType.ONLINE);
        return item;
    }
    protected StickerItem createCachedItem(String name, String imgName) {
        StickerItem item = new StickerItem();
        item.setContext(context);
        item.setName(name);
        item.setIconFileName(imgName);
        item.setIconType(ImageSourceType.CACHE);
        item.setNative(false);
        item.setImageFileName(imgName);
        item.setImageType(ImageSourceType.CACHE);
        return item;
    }

    public void addCachedPage(StickerItem sticker,int startIndex) {
        int index = startIndex;
        for(;index < sticker.getStickerNumber();) {
            // Cached items use the sticker's file name as their name, and the base path, folder
            // name and file name joined together as both icon and image; the names array must hold
            // at least getStickerNumber() entries.
            stickers.add(createCachedItem(sticker.getStickerNames()[index], sticker.getBasePath()+sticker.getFolderName()+"/"+sticker.getStickerNames()[index]));
            index ++;
            if(stickers.size() >= 8) {
                break;
            }
        }
    }


}
