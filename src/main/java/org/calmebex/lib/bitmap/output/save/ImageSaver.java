/*
 * An AsyncTask that writes a bitmap to a timestamped file under the shared Pictures folder and
 * inserts a matching media store row. save builds the path and starts the task. doInBackground
 * does the file and database work and turns any exception into its result. onPostExecute then
 * passes either that exception or the path and uri to the callback on the main thread.
 */
package org.calmebex.lib.bitmap.output.save;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Saves a bitmap as a picture file and adds it to the media store.
 */
public class ImageSaver extends AsyncTask<Void, Void, Exception> {

    private final ContentResolver resolver;
    private final Bitmap bitmap;
    private final File file;
    private final Bitmap.CompressFormat format;
    private final SaveCallback callback;
    /**
     * Written by doInBackground and read only in onPostExecute, which runs after it.
     */
    private Uri uri;

    private ImageSaver(Context context, Bitmap bitmap, File file, Bitmap.CompressFormat format, SaveCallback callback) {
        this.resolver = context.getContentResolver();
        this.bitmap = bitmap;
        this.file = file;
        this.format = format;
        this.callback = callback;
    }

    /**
     * Writes the bitmap in the given format as a new file in folderName under the shared Pictures
     * folder, on a worker thread, and adds its row to the media store. The callback hears the path
     * and the row's uri, or the failure, on the main thread.
     */
    public static void save(Context context, Bitmap bitmap, SaveDirectory directory, String folderName,
                            Bitmap.CompressFormat format, SaveCallback callback) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
        // JPEG gets the jpg extension; other formats use their lower-case name, so PNG becomes
        // png.
        String extension = format == Bitmap.CompressFormat.JPEG ? "jpg" : format.name().toLowerCase(Locale.US);
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + "." + extension);
        new ImageSaver(context, bitmap, file, format, callback).execute();
    }

    @Override
    protected Exception doInBackground(Void... params) {
        try {
            // If the folder is still missing afterwards, opening the stream throws and the failure
            // reaches the callback.
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Quality 100. A false return from compress becomes an IOException, so it reaches
                // onSaveFailed like any other failure.
                if (!bitmap.compress(format, 100, out)) {
                    throw new IOException("the bitmap could not be compressed");
                }
            } finally {
                out.close();
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            // The MIME type follows the format name, so JPEG gives image/jpeg.
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + format.name().toLowerCase(Locale.US));
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Exception failure) {
        if (failure != null) {
            callback.onSaveFailed(failure);
        } else {
            callback.onSaved(file.getPath(), uri);
        }
    }
}
