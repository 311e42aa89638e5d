/*
 * Saves a solid blue 40x30 bitmap through ImageSaver into the app-named folder under public
 * Pictures. It then checks the written file and its MediaStore row, or, when the folder cannot be
 * made, the failure callback. The SaveCallback stores its results in fields, and save() polls
 * those fields with MainLooper.idleUntil because the outcome arrives asynchronously.
 * MediaRows.install() runs in setUp before any save.
 */
package org.calmebex.lib.bitmap.output.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import org.calmebex.MainLooper;
import org.calmebex.lib.sysphotoselector.MediaRows;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.photocollage.collageframepro.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSaverTest {
    private Application app;
    private File folder;
    /**
     * Set only by onSaved, so it stays null when the save fails; the failure test asserts exactly
     * that.
     */
    private String savedPath;
    private Uri savedUri;
    private Exception failure;

    private final SaveCallback callback = new SaveCallback() {
        @Override
        public void onSaved(String path, Uri uri) {
            savedPath = path;
            savedUri = uri;
        }

        @Override
        public void onSaveFailed(Exception e) {
            failure = e;
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MediaRows.install();
        // The expected target folder: the app_name string under public Pictures, the same name
        // passed with SaveDirectory.PICTURESAPPDIR.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                app.getString(R.string.app_name));
    }

    private void save() throws InterruptedException {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ImageSaver.save(app, bitmap, SaveDirectory.PICTURESAPPDIR, app.getString(R.string.app_name),
                Bitmap.CompressFormat.JPEG, callback);
        // Stops waiting once either callback has set its field.
        MainLooper.idleUntil(() -> savedPath != null || failure != null);
    }

    @Test
    public void savesAJpegInTheAppsPicturesFolderAndListsItInTheMediaStore() throws Exception {
        save();
        assertNull(failure);
        File file = new File(savedPath);
        assertEquals(folder, file.getParentFile());
        // Decodes only the header, which is enough to read the MIME type and the 40x30 size
        // without allocating pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(savedPath, bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        assertEquals(40, bounds.outWidth);
        assertEquals(30, bounds.outHeight);

        // Looks the row up by the returned Uri and by the _data path, so a row for any other file
        // would not match.
        try (Cursor row = app.getContentResolver().query(savedUri, null, "_data = ?", new String[] {savedPath}, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("image/jpeg", row.getString(row.getColumnIndexOrThrow("mime_type")));
        }
    }

    @Test
    public void aSaveThatCannotWriteReportsItsFailure() throws Exception {
        // A plain file created at the folder's path prevents making a directory there, so the
        // write has to fail and reach onSaveFailed.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        save();
        assertNull(savedPath);
        assertNotNull(failure);
    }
}
