/*
 * Checks that BitmapLoader turns media store rows into bitmaps. addPhoto writes a blank PNG of a
 * given size to a temporary file and inserts a row that points at it with an orientation. The test
 * then asks the loader for three uris and pumps the main looper until the callback hands over the
 * list. The asserts check the order of the list, that a missing row is dropped, and the size each
 * photo comes out at.
 */
package org.cyvirix.libcommoncollage.loader;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.calmebex.MainLooper;
import org.calmebex.lib.sysphotoselector.MediaRows;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapLoaderTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by onLoaded and null until then, which is what the wait below checks.
     */
    private List<Bitmap> loaded;

    /**
     * Returns the uri the content resolver gives for the new row. The row holds only the file path
     * under _data and the orientation in degrees, so the loader has to reach the file through that
     * path.
     */
    private Uri addPhoto(String name, int width, int height, int orientation) throws Exception {
        File file = dir.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("orientation", orientation);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    /**
     * Each photo is decoded at the halving that keeps its short side at the load size, turned by
     * its orientation; a uri without a row gives no bitmap.
     */
    @Test
    public void loadsThePhotosTurnedAndReducedForTheLoadSize() throws Exception {
        // Called before addPhoto, whose inserts go through the content resolver to the media store
        // uri.
        MediaRows.install();
        Uri turned = addPhoto("a.png", 400, 300, 90);
        Uri plain = addPhoto("b.png", 120, 80, 0);
        // No row was inserted under id 99. Putting it between the two real uris shows the result
        // closes up rather than keeping a gap.
        Uri gone = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "99");
        BitmapLoader.load(context, Arrays.asList(turned, gone, plain), 100, new BitmapLoader.Callback() {
            @Override
            public void onLoadStarted() {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onLoaded(List<Bitmap> bitmapList) {
                loaded = bitmapList;
            }
        });
        // The loader answers through the callback rather than by returning, so the main looper is
        // run until onLoaded has set the field.
        MainLooper.idleUntil(() -> loaded != null);
        assertEquals(2, loaded.size());
        // The 400 x 300 photo at load size 100: halving once gives 200 x 150, whose short side 150
        // still covers 100, while a second halving would give 75. Turned by 90 degrees, it becomes
        // 150 wide and 200 high.
        assertEquals(150, loaded.get(0).getWidth());
        assertEquals(200, loaded.get(0).getHeight());
        // The 120 x 80 photo's short side, 80, is already under 100, so it is not halved, and
        // orientation 0 leaves it 120 wide.
        assertEquals(120, loaded.get(1).getWidth());
    }
}
