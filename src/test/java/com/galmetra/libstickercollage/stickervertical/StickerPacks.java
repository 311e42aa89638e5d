/*
 * Fixtures for the sticker panel's online data. serveList registers the group list as JSON on the
 * server rule. zip and png build pack contents in memory, each sticker a small PNG whose colour
 * carries its number.
 */
package com.galmetra.libstickercollage.stickervertical;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.server.MaterialServerStub;

/**
 * The online sticker library the tests serve: group "Cute" with the free packs Hearts (a banner)
 * and Broken, group "Premium" with Gold at 20 coins; and the pack zips they make.
 */
public final class StickerPacks {

    /**
     * Prefix of both the list request and every pack's data_zip address, so pack downloads are
     * asked of the same server rule.
     */
    public static final String HOST = "https://s1.materials.example/";

    private StickerPacks() {
    }

    /**
     * The bytes are registered under this exact address and query, and only a request for that
     * string receives this list.
     */
    public static void serveList(MaterialServerStub server) throws IOException {
        String list = "{\"status\":1,\"data\":["
                + "{\"name\":\"Cute\",\"conf\":[" + pack("hearts", "Hearts", 1, 1, 0) + ","
                + pack("broken", "Broken", 2, 0, 0) + "]},"
                + "{\"name\":\"Premium\",\"conf\":[" + pack("gold", "Gold", 3, 0, 20) + "]}]}";
        server.put(HOST + "Material_library/public/V1/GalmeTraPro/getGroupStickers?statue=2", list.getBytes("UTF-8"));
    }

    /**
     * Builds one pack's JSON by joining strings with no escaping, so id and name must hold no
     * quote or backslash. banner goes to is_m_banner as 1 or 0, and coins goes to vip_value, with
     * 0 for a free pack.
     */
    private static String pack(String id, String name, int sort, int banner, int coins) {
        return "{\"uniqid\":\"" + id + "\",\"sort_num\":" + sort + ",\"is_m_banner\":" + banner
                + ",\"vip_value\":" + coins + ",\"material\":{\"name\":\"" + name
                + "\",\"icon\":\"\",\"banner\":\"\",\"data_zip\":\"" + HOST + "sticker/" + id + ".zip\"}}";
    }

    /** A zip of the stickers 1.png to N.png, sticker n in the colour 0xFF000000 + n. */
    public static byte[] zip(int stickers) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        for (int n = 1; n <= stickers; n++) {
            zip.putNextEntry(new ZipEntry(n + ".png"));
            zip.write(png(0xFF000000 + n));
            zip.closeEntry();
        }
        // Closing the zip writes its central directory, and the bytes taken before that would not
        // form a readable archive; with stickers 0 the archive has no entries.
        zip.close();
        return bytes.toByteArray();
    }

    public static byte[] png(int colour) {
        // PNG is lossless, so every pixel of the 4 by 4 image reads back as exactly colour, for
        // example 0xFF000003 for sticker 3.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
