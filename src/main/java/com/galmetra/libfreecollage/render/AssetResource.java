/*
 * Extends ImageResource with a helper that decodes a bitmap from an app asset path.
 */
package com.galmetra.libfreecollage.render;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.calmebex.lib.resource.ImageResource;

public class AssetResource extends ImageResource {

    public boolean visible = false;

    protected Bitmap loadBitmap(Context context, String fileName) {
        Bitmap bitmap = null;
        AssetManager am = context.getAssets();
        try {
            // Returns null after printing the stack trace if the asset cannot be opened, and also
            // returns null if BitmapFactory cannot decode the stream.
            InputStream is = am.open(fileName);
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
