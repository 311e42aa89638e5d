/*
 * Builds the magazine fixtures that tests put on MaterialServerStub. serveList writes the
 * library's JSON list at the group-magazines URL, and TRAVEL holds Travel's puzzle XML. travelZip
 * packs that XML with a PNG thumbnail into a zip, which a test can serve at any magazine's
 * data_zip URL. magazine and slot are string builders that keep the JSON entries and photo slots
 * uniform.
 */
package photoeditor.photocollage.collageframepro.material.ui;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.server.MaterialServerStub;

/**
 * The magazine library the tests serve: group "Sunshine" (which the two built-in magazines join)
 * with Travel (a banner) and Broken, whose zip is never served; and Travel itself: a 600 x 800 page,
 * two photo slots of 250 x 600 side by side at (50, 100) and (300, 100) over a blue background.
 */
public final class Magazines {

    public static final String HOST = "https://s1.materials.example/";

    private Magazines() {
    }

    public static void serveList(MaterialServerStub server) throws IOException {
        // One group with id 1, whose conf array holds Travel (sort 1, banner 1) and Broken (sort
        // 2, banner 0), inside the status-1 wrapper.
        String list = "{\"status\":1,\"data\":[{\"id\":1,\"name\":\"Sunshine\",\"sort_num\":1,\"conf\":["
                + magazine("travel", "Travel", 1, 1) + "," + magazine("broken", "Broken", 2, 0) + "]}]}";
        // put drops the "?statue=2" query when it picks the file, so a request for this path gets
        // the list whatever query it carries.
        server.put(HOST + "Material_library/public/V1/GalmeTraPro/getGroupMagazines?statue=2", list.getBytes("UTF-8"));
    }

    /**
     * The id serves both as the uniqid and as the zip's file name, so magazine("travel", ...)
     * points at HOST + "mag/travel.zip".
     */
    private static String magazine(String id, String name, int sort, int banner) {
        return "{\"uniqid\":\"" + id + "\",\"sort_num\":" + sort + ",\"is_m_banner\":" + banner
                + ",\"material\":{\"name\":\"" + name + "\",\"image\":\"\",\"banner\":\"\",\"data_zip\":\""
                + HOST + "mag/" + id + ".zip\"}}";
    }

    /**
     * Each frameRect reads {{left,top},{width,height}}: slot(50) spans x 50 to 300 and slot(300)
     * spans x 300 to 550, both from y 100 to 700, inside the 600 x 800 page.
     */
    public static final String TRAVEL = "<puzzle><width>600</width><height>800</height><photoAmount>2</photoAmount>"
            + "<backgroundColor>#FF0000FF</backgroundColor><photoPuzzlePieces>" + slot(50) + slot(300)
            + "</photoPuzzlePieces></puzzle>";

    private static String slot(int left) {
        return "<photoPuzzle><frameRectArray><frameRect>{{" + left + ",100},{250,600}}</frameRect>"
                + "</frameRectArray></photoPuzzle>";
    }

    /**
     * putNextEntry closes the entry before it, so the XML ends where the thumbnail begins.
     * compress writes the PNG of a blank 4 x 4 bitmap straight into the open entry. close must run
     * before toByteArray, because it finishes the last entry and writes the zip's directory;
     * without it the bytes are not a readable zip.
     */
    public static byte[] travelZip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.putNextEntry(new ZipEntry("PuzzleInfo.xml"));
        zip.write(TRAVEL.getBytes("UTF-8"));
        zip.putNextEntry(new ZipEntry("thumbnail.post"));
        Bitmap thumbnail = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        thumbnail.compress(Bitmap.CompressFormat.PNG, 100, zip);
        zip.close();
        return bytes.toByteArray();
    }
}
