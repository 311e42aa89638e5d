/*
 * Builds the ordered list of stickers for one type and serves it by index. Types 0, 1 and 2 are
 * fixed sets of asset stickers, each item naming an icon path and a full-image path. Higher types
 * select a store material by subtracting three and list the numbered subfolders of its downloaded
 * content as file-based stickers. The list is filled once in the constructor; getCount and getRes
 * only read it, and StickerGridAdapter slices it into pages of ten.
 */
package com.galmetra.libcollage.widget.sticker;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.calmebex.lib.onlinestore.resource.MaterialResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

/**
 * Implements ImageBgResourceManager so callers can reach the items through getCount and getRes
 * alone.
 */
public class StickerResourceList implements ImageBgResourceManager {

    private Context context;
    /**
     * Order matters: an item's index is its position in the grid, so page p shows items p*10
     * through p*10+9.
     */
    private List<ResourceItem> items = new ArrayList<ResourceItem>();

    /**
     * Values 0, 1 and 2 pick a built-in set, and 3 or more picks entry type-3 of the store
     * materials.
     */
    private int type;

    public StickerResourceList(Context context, int type, List<MaterialResource> stickerRes) {
        this.context = context;

        items.clear();
        this.type = type;
        // Type 0 has twenty asset stickers. Names run from emoji_0000 to emoji_0019 while file
        // numbers run from 1 to 20, so name index n maps to files numbered n+1.
        if (this.type == 0) {
                // With ten per page, this set fills pages 0 and 1 exactly.
                items.add(createSticker(context, "emoji_0000", "stickers/emoji/icons/icon_1.png", "stickers/emoji/1.png"));
                items.add(createSticker(context, "emoji_0001", "stickers/emoji/icons/icon_2.png", "stickers/emoji/2.png"));
                items.add(createSticker(context, "emoji_0002", "stickers/emoji/icons/icon_3.png", "stickers/emoji/3.png"));
                items.add(createSticker(context, "emoji_0003", "stickers/emoji/icons/icon_4.png", "stickers/emoji/4.png"));
                items.add(createSticker(context, "emoji_0004", "stickers/emoji/icons/icon_5.png", "stickers/emoji/5.png"));
                items.add(createSticker(context, "emoji_0005", "stickers/emoji/icons/icon_6.png", "stickers/emoji/6.png"));
                items.add(createSticker(context, "emoji_0006", "stickers/emoji/icons/icon_7.png", "stickers/emoji/7.png"));
                items.add(createSticker(context, "emoji_0007", "stickers/emoji/icons/icon_8.png", "stickers/emoji/8.png"));
                items.add(createSticker(context, "emoji_0008", "stickers/emoji/icons/icon_9.png", "stickers/emoji/9.png"));
                items.add(createSticker(context, "emoji_0009", "stickers/emoji/icons/icon_10.png", "stickers/emoji/10.png"));
                items.add(createSticker(context, "emoji_0010", "stickers/emoji/icons/icon_11.png", "stickers/emoji/11.png"));
                items.add(createSticker(context, "emoji_0011", "stickers/emoji/icons/icon_12.png", "stickers/emoji/12.png"));
                items.add(createSticker(context, "emoji_0012", "stickers/emoji/icons/icon_13.png", "stickers/emoji/13.png"));
                items.add(createSticker(context, "emoji_0013", "stickers/emoji/icons/icon_14.png", "stickers/emoji/14.png"));
                items.add(createSticker(context, "emoji_0014", "stickers/emoji/icons/icon_15.png", "stickers/emoji/15.png"));
                items.add(createSticker(context, "emoji_0015", "stickers/emoji/icons/icon_16.png", "stickers/emoji/16.png"));
                items.add(createSticker(context, "emoji_0016", "stickers/emoji/icons/icon_17.png", "stickers/emoji/17.png"));
                items.add(createSticker(context, "emoji_0017", "stickers/emoji/icons/icon_18.png", "stickers/emoji/18.png"));
                items.add(createSticker(context, "emoji_0018", "stickers/emoji/icons/icon_19.png", "stickers/emoji/19.png"));
                items.add(createSticker(context, "emoji_0019", "stickers/emoji/icons/icon_20.png", "stickers/emoji/20.png"));
        } else if (this.type == 1) {
                // Type 1 has twenty-four stickers, so with ten per page the third page (page 2)
                // holds only heart_0020 to heart_0023.
                items.add(createSticker(context, "heart_0000", "stickers/heart/icons/icon_1.png", "stickers/heart/1.png"));
                items.add(createSticker(context, "heart_0001", "stickers/heart/icons/icon_2.png", "stickers/heart/2.png"));
                items.add(createSticker(context, "heart_0002", "stickers/heart/icons/icon_3.png", "stickers/heart/3.png"));
                items.add(createSticker(context, "heart_0003", "stickers/heart/icons/icon_4.png", "stickers/heart/4.png"));
                items.add(createSticker(context, "heart_0004", "stickers/heart/icons/icon_5.png", "stickers/heart/5.png"));
                items.add(createSticker(context, "heart_0005", "stickers/heart/icons/icon_6.png", "stickers/heart/6.png"));
                items.add(createSticker(context, "heart_0006", "stickers/heart/icons/icon_7.png", "stickers/heart/7.png"));
                items.add(createSticker(context, "heart_0007", "stickers/heart/icons/icon_8.png", "stickers/heart/8.png"));
                items.add(createSticker(context, "heart_0008", "stickers/heart/icons/icon_9.png", "stickers/heart/9.png"));
                items.add(createSticker(context, "heart_0009", "stickers/heart/icons/icon_10.png", "stickers/heart/10.png"));
                items.add(createSticker(context, "heart_0010", "stickers/heart/icons/icon_11.png", "stickers/heart/11.png"));
                items.add(createSticker(context, "heart_0011", "stickers/heart/icons/icon_12.png", "stickers/heart/12.png"));
                items.add(createSticker(context, "heart_0012", "stickers/heart/icons/icon_13.png", "stickers/heart/13.png"));
                items.add(createSticker(context, "heart_0013", "stickers/heart/icons/icon_14.png", "stickers/heart/14.png"));
                items.add(createSticker(context, "heart_0014", "stickers/heart/icons/icon_15.png", "stickers/heart/15.png"));
                items.add(createSticker(context, "heart_0015", "stickers/heart/icons/icon_16.png", "stickers/heart/16.png"));
                items.add(createSticker(context, "heart_0016", "stickers/heart/icons/icon_17.png", "stickers/heart/17.png"));
                items.add(createSticker(context, "heart_0017", "stickers/heart/icons/icon_18.png", "stickers/heart/18.png"));
                items.add(createSticker(context, "heart_0018", "stickers/heart/icons/icon_19.png", "stickers/heart/19.png"));
                items.add(createSticker(context, "heart_0019", "stickers/heart/icons/icon_20.png", "stickers/heart/20.png"));
                items.add(createSticker(context, "heart_0020", "stickers/heart/icons/icon_21.png", "stickers/heart/21.png"));
                items.add(createSticker(context, "heart_0021", "stickers/heart/icons/icon_22.png", "stickers/heart/22.png"));
                items.add(createSticker(context, "heart_0022", "stickers/heart/icons/icon_23.png", "stickers/heart/23.png"));
                items.add(createSticker(context, "heart_0023", "stickers/heart/icons/icon_24.png", "stickers/heart/24.png"));
        } else if (this.type == 2) {
                // Type 2 has twenty stickers with the same naming offset as type 0: cute_0000 uses
                // icon_1.png and 1.png.
                items.add(createSticker(context, "cute_0000", "stickers/cute/icons/icon_1.png", "stickers/cute/1.png"));
                items.add(createSticker(context, "cute_0001", "stickers/cute/icons/icon_2.png", "stickers/cute/2.png"));
                items.add(createSticker(context, "cute_0002", "stickers/cute/icons/icon_3.png", "stickers/cute/3.png"));
                items.add(createSticker(context, "cute_0003", "stickers/cute/icons/icon_4.png", "stickers/cute/4.png"));
                items.add(createSticker(context, "cute_0004", "stickers/cute/icons/icon_5.png", "stickers/cute/5.png"));
                items.add(createSticker(context, "cute_0005", "stickers/cute/icons/icon_6.png", "stickers/cute/6.png"));
                items.add(createSticker(context, "cute_0006", "stickers/cute/icons/icon_7.png", "stickers/cute/7.png"));
                items.add(createSticker(context, "cute_0007", "stickers/cute/icons/icon_8.png", "stickers/cute/8.png"));
                items.add(createSticker(context, "cute_0008", "stickers/cute/icons/icon_9.png", "stickers/cute/9.png"));
                items.add(createSticker(context, "cute_0009", "stickers/cute/icons/icon_10.png", "stickers/cute/10.png"));
                items.add(createSticker(context, "cute_0010", "stickers/cute/icons/icon_11.png", "stickers/cute/11.png"));
                items.add(createSticker(context, "cute_0011", "stickers/cute/icons/icon_12.png", "stickers/cute/12.png"));
                items.add(createSticker(context, "cute_0012", "stickers/cute/icons/icon_13.png", "stickers/cute/13.png"));
                items.add(createSticker(context, "cute_0013", "stickers/cute/icons/icon_14.png", "stickers/cute/14.png"));
                items.add(createSticker(context, "cute_0014", "stickers/cute/icons/icon_15.png", "stickers/cute/15.png"));
                items.add(createSticker(context, "cute_0015", "stickers/cute/icons/icon_16.png", "stickers/cute/16.png"));
                items.add(createSticker(context, "cute_0016", "stickers/cute/icons/icon_17.png", "stickers/cute/17.png"));
                items.add(createSticker(context, "cute_0017", "stickers/cute/icons/icon_18.png", "stickers/cute/18.png"));
                items.add(createSticker(context, "cute_0018", "stickers/cute/icons/icon_19.png", "stickers/cute/19.png"));
                items.add(createSticker(context, "cute_0019", "stickers/cute/icons/icon_20.png", "stickers/cute/20.png"));
        } else {
            // Downloaded sticker groups come after the three built-in ones
            if ((stickerRes != null) && (this.type < stickerRes.size() + 3)) {
                // The bound check lets type run up to stickerRes.size()+2. For example, with two
                // materials type 3 reads entry 0 and type 4 reads entry 1, while type 5 adds
                // nothing and the list stays empty.
                MaterialResource res = stickerRes.get(type - 3);
                // Adds nothing unless the material's content has been downloaded.
                appendStoreStickers(res);
            }
        }
    }

    /**
     * Each sticker lives in a numerically named subfolder under the material's content path,
     * holding icon.pdata and main.pdata. Folder numbers are sorted as integers, so folder 10 comes
     * after folder 9 rather than after folder 1 as a text sort would place it.
     */
    private void appendStoreStickers(MaterialResource res) {
        if (res.isContentDownloaded()) {
            // File.list returns null when the path is not a readable directory, and then no
            // stickers are added.
            String[] files = new File(res.getContentFilePath()).list();
            List<Integer> folders;
            if (files != null) {
                folders = new ArrayList<Integer>();
                for (String str : files) {
                    // Entries with any non-digit character are skipped. Integer.valueOf can still
                    // throw NumberFormatException for digit strings too long for an int.
                    if (isNumeric(str))
                        folders .add(Integer.valueOf(str));
                }
                Collections.sort(folders);
                for (int i : folders) {
                    // The name joins the material's unique name with the folder number. For
                    // example, folder 3 gives uniqueName_name_3, with files content/3/icon.pdata
                    // and content/3/main.pdata.
                    StickerResource resource = createSticker(context, res.getUniqueName() + "_name_" + i, res.getContentFilePath() + "/" + i + "/icon.pdata", res.getContentFilePath() + "/" + i + "/main.pdata");
                    // createSticker marks both files as assets, so they are switched to CACHE and
                    // StickerResource then decodes them from the file system by path.
                    resource.setImageType(ResourceItem.ImageSourceType.CACHE);
                    resource.setIconType(ResourceItem.ImageSourceType.CACHE);
                    items.add(resource);
                }
            }
        }
    }

    /**
     * Scans backwards from the last character and returns false at the first non-digit; stepping
     * past index 0 means every character was a digit. For "12" it checks index 1, then index 0,
     * then i becomes -1 and it returns true; for "1a" it stops at index 1 and returns false.
     */
    private boolean isNumeric(String str) {
        int i = str.length();
        do {
            if (--i < 0) {
                return true;
            }
        } while (Character.isDigit(str.charAt(i)));

        return false;
    }

    /**
     * The resource gets this list's own context, which every caller here also passes in. Image and
     * icon both default to asset sources, and callers may override them afterwards.
     */
    protected StickerResource createSticker(Context context, String stickerName, String iconFile, String imageFile) {
        StickerResource resource = new StickerResource();
        resource.setContext(this.context);
        resource.setName(stickerName);
        resource.setIconFileName(iconFile);
        resource.setIconType(ResourceItem.ImageSourceType.ASSERT);
        resource.setImageFileName(imageFile);
        resource.setImageType(ResourceItem.ImageSourceType.ASSERT);
        return resource;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ResourceItem getRes(int index) {
        // Throws IndexOutOfBoundsException outside 0 to getCount()-1, so callers bound their loops
        // by getCount, as StickerGridAdapter.loadPage does.
        return items.get(index);
    }

}
