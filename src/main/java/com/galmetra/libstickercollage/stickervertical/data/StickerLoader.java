package com.galmetra.libstickercollage.stickervertical.data;

import android.content.Context;

import java.io.File;

/**
 * Where the packs of the online sticker library are kept on the device: each pack's zip is
 * unpacked into its own folder under the sticker directory.
 */
public class StickerLoader {

    private final Context context;

    public StickerLoader(Context context) {
        this.context = context;
    }

    public static String getStickerDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/sticker_library/";
    }

    /** The local name of a pack: the last part of its zip URL. */
    public static String toLocalName(String url) {
        return url == null ? "" : url.substring(url.lastIndexOf("/") + 1);
    }

    /** The folder a pack is unpacked into. */
    public static File getUnpackedDir(Context context, StickerMaterial material) {
        String name = toLocalName(material.getFileName());
        if (name.endsWith(".zip")) {
            name = name.substring(0, name.length() - 4);
        }
        return new File(getStickerDir(context), name);
    }

    /** Ready when the pack is unpacked into a folder that is not empty. */
    public boolean isStickerReady(StickerMaterial material) {
        if (material == null) {
            return false;
        }
        String[] files = getUnpackedDir(context, material).list();
        return files != null && files.length > 0;
    }

    public boolean isDownloaded(StickerMaterial material) {
        return isStickerReady(material);
    }
}
