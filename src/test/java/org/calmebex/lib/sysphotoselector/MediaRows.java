/*
 * Serves an in-memory images table under the media-store authority, so the pickers under test read
 * rows the tests write, and addPhoto writes real PNG files for the pickers to decode. install must
 * run first in every test: it replaces the static database and registers the provider, and all
 * other helpers use that database. The pick and picker helpers drive a picker or the home screen
 * end to end, then return the activity or intent whose shadow the test reads.
 */
package org.calmebex.lib.sysphotoselector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.locks.LockSupport;

import org.calmebex.MainLooper;
import org.calmebex.Screens;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import photoeditor.photocollage.collageframepro.activity.common.MyPhotoSelectActivity;
import photoeditor.photocollage.collageframepro.hometask.HomeActivity;

/**
 * Test input: the media store's images table in an in-memory database, served under the "media"
 * authority, and the photo files its rows point at.
 */
public class MediaRows extends ContentProvider {
    /**
     * Static, so the provider instance Robolectric creates and the static helpers share one table.
     */
    private static SQLiteDatabase db;

    public static void install() {
        // A null path gives an in-memory database; each install drops every earlier row.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id TEXT,"
                + " bucket_display_name TEXT, datetaken INTEGER, mime_type TEXT, orientation INTEGER)");
        // Registered under MediaStore.AUTHORITY, so media-store uris resolved through the content
        // resolver reach this class.
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
    }

    /** Writes a small PNG into dir/album and adds its row; returns the file's path. */
    public static String addPhoto(File dir, String album, long dateTaken) throws IOException {
        File folder = new File(dir, album);
        folder.mkdirs();
        // The file is named by its date, so two photos of one album with the same date share one
        // file although each adds its own row.
        File file = new File(folder, "IMG_" + dateTaken + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        // Rows of the same album name get the same bucket id; mime_type and orientation stay null.
        row.put("bucket_id", String.valueOf(album.hashCode()));
        row.put("bucket_display_name", album);
        row.put("datetaken", dateTaken);
        db.insert("images", null, row);
        return file.getPath();
    }

    /**
     * Opens the one-photo picker of the given type with the intent, taps the first photo the
     * picker shows and closes the picker, which is returned: its shadow tells what it answered
     * or started.
     */
    public static Activity pickFirstPhoto(Class<? extends BMCommonSinglePhotoSelectorActivity> type, Intent intent)
            throws InterruptedException {
        // setClassName points the intent at the given subclass whatever component the caller's
        // intent named.
        ActivityController<? extends BMCommonSinglePhotoSelectorActivity> controller =
                Robolectric.buildActivity(type, intent.setClassName("photoeditor.photocollage.collageframepro", type.getName())).setup();
        final BMCommonSinglePhotoSelectorActivity picker = controller.get();
        // firstGrid stays null until a page's grid shows at least one photo, which happens only
        // after the delayed list query.
        MainLooper.idleUntil(() -> firstGrid(picker) != null);
        firstGrid(picker).performItemClick(null, 0, 0);
        // The picker is closed but still returned, because its shadow keeps the result it set and
        // the activities it started.
        controller.pause().stop().destroy();
        return picker;
    }

    /**
     * Opens the multi-photo picker the intent names, taps the photos of its first grid at the
     * positions, then OK, and closes the picker, which is returned: its shadow tells what it started.
     */
    public static MyPhotoSelectActivity pickPhotos(Intent intent, int... positions) throws InterruptedException {
        ActivityController<MyPhotoSelectActivity> controller = Robolectric.buildActivity(MyPhotoSelectActivity.class, intent).setup();
        final MyPhotoSelectActivity picker = controller.get();
        MainLooper.idleUntil(() -> firstGrid(picker) != null);
        // Taps happen in the order given, so the order of positions is the order of choice.
        for (int position : positions) {
            firstGrid(picker).performItemClick(null, position, position);
        }
        picker.findViewById(R.id.btOK).performClick();
        controller.pause().stop().destroy();
        return picker;
    }

    /** From the launcher: home's button; returns the intent of the photo picker it starts. */
    public static Intent pickerFromHome(int button) {
        ActivityController<HomeActivity> home = Screens.home().setup();
        Screens.click(home.get(), button);
        // Home starts the picker for a result, so its intent is read from the next activity
        // started for result.
        Intent pick = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        home.pause().stop().destroy();
        return pick;
    }

    /** From the launcher: home's button, then its picker's first n photos chosen; returns the intent of the editor it starts. */
    public static Intent pickFromHome(int button, int n) throws InterruptedException {
        // Positions 0 to n-1; for n = 3 they are {0, 1, 2}.
        int[] positions = new int[n];
        for (int i = 0; i < n; i++) {
            positions[i] = i;
        }
        return shadowOf(pickPhotos(pickerFromHome(button), positions)).getNextStartedActivity();
    }

    /** A photo picker's first grid once it shows a photo. */
    public static GridView firstGrid(FragmentActivity picker) {
        for (Fragment page : picker.getSupportFragmentManager().getFragments()) {
            // Pages whose view is not created yet are skipped instead of failing.
            GridView grid = page.getView() == null ? null : (GridView) page.getView().findViewById(R.id.gridView);
            if (grid != null && grid.getAdapter() != null && grid.getAdapter().getCount() > 0) {
                return grid;
            }
        }
        return null;
    }

    /**
     * Writes a 120 x 90 PNG of the colour into the file (a red one gets a yellow right half, so
     * that a turn or a mirror shows) and adds its row; returns the row's uri.
     */
    public static String addPhoto(Context context, File file, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Only red gets the yellow half, on x 60 to 120, so its left and right differ.
        if (color == Color.RED) {
            Paint yellow = new Paint();
            yellow.setColor(Color.YELLOW);
            new Canvas(bitmap).drawRect(60, 0, 120, 90, yellow);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        // These rows carry no album, date or bucket columns, unlike those of the other addPhoto.
        row.put("orientation", 0);
        // The insert goes through the resolver to insert below, which appends the new row id; the
        // first row of a fresh table gives ".../images/media/1".
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row).toString();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // A uri ending in digits with no selection is read as a single row, found by its id.
        if (selection == null && uri.getLastPathSegment().matches("\\d+")) {
            // one row's uri
            selection = "_id = ?";
            args = new String[]{uri.getLastPathSegment()};
        } else {
            // as on a phone, the list comes after the screen that asked is laid out
            LockSupport.parkNanos(300_000_000L);
        }
        // List queries pass the caller's selection and sort order straight to the table.
        return db.query("images", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Every insert goes into the images table whatever the uri path, and the returned uri is
        // the given one plus the new id.
        return ContentUris.withAppendedId(uri, db.insert("images", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Delete and update change nothing and report zero rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
