/*
 * Checks the online image views against a MaterialServerStub that serves one 7x5 PNG at URL. Each
 * view type must fetch and show the image. The caching view must show it again after the served
 * file is deleted, while the no-cache view reports an error. A missing URL must reach the caller
 * as a failure mentioning 404. Loads finish asynchronously, so the tests poll the main looper with
 * MainLooper.idleUntil.
 */
package org.calmebex.lib.onlineImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import org.calmebex.lib.net.onlineImag.BMNetImageView;
import org.calmebex.MainLooper;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.MaterialServerStub;

@RunWith(RobolectricTestRunner.class)
public class OnlineImageViewsTest {

    private static final String URL = "http://s1.collage-server.example/public/PhotoGalmeTra/pip/icon.png";

    @Rule
    public MaterialServerStub server = new MaterialServerStub();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The file returned by server.put for URL; deleting it makes later requests for URL fail.
     */
    private File served;

    @Before
    public void serveImage() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Only the width of 7 is checked later, so the bitmap's contents do not matter.
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        served = server.put(URL, png.toByteArray());
    }

    @Test
    public void viewsShowTheImageOfTheirUrl() throws Exception {
        // Covers both classes named BMImageButtonOnLine; the one in another package is written
        // with its full name.
        final ImageView[] views = {
                new StImageViewOnline(app, null),
                new BMImageButtonOnLine(app, null),
                new BMImageViewOnlineNoCache(app, null),
                new org.calmebex.lib.net.onlineImag.BMImageButtonOnLine(app, null),
                new BMNetImageView(app)};
        ((StImageViewOnline) views[0]).setImageBitmapFromUrl(URL);
        ((BMImageButtonOnLine) views[1]).setImageBitmapFromUrl(URL);
        ((BMImageViewOnlineNoCache) views[2]).setImageBitmapFromUrl(URL);
        ((org.calmebex.lib.net.onlineImag.BMImageButtonOnLine) views[3]).setImageBitmapFromUrl(URL);
        ((BMNetImageView) views[4]).loadImage(URL, null);
        for (final ImageView view : views) {
            MainLooper.idleUntil(() -> view.getDrawable() != null);
            // A width of 7 shows the view holds the served image.
            assertEquals(7, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        }
    }

    @Test
    public void aFetchedImageIsKeptButTheNoCacheViewFetchesAgain() throws Exception {
        final StImageViewOnline first = new StImageViewOnline(app, null);
        first.setImageBitmapFromUrl(URL);
        MainLooper.idleUntil(() -> first.getDrawable() != null);
        // The served image is removed only after the first view has loaded it.
        assertTrue(served.delete());

        StImageViewOnline second = new StImageViewOnline(app, null);
        second.setImageBitmapFromUrl(URL);
        // This view has a drawable right after the call, with no idling, so the image comes from
        // what the first load kept rather than from a new fetch.
        assertNotNull(second.getDrawable());

        final AtomicReference<String> heard = new AtomicReference<>();
        BMImageViewOnlineNoCache noCache = new BMImageViewOnlineNoCache(app, null);
        noCache.loadImage(URL, new BMImageViewOnlineNoCache.ImageLoadListener() {
            @Override
            public void onLoaded() {
                heard.set("loaded");
            }

            @Override
            public void onError() {
                heard.set("error");
            }
        });
        // The no-cache view requests the image again. With the file gone its listener hears
        // onError, and no drawable is set.
        MainLooper.idleUntil(() -> heard.get() != null);
        assertEquals("error", heard.get());
        assertNull(noCache.getDrawable());
    }

    @Test
    public void aMissingImageReachesTheCallerAsAFailure() throws Exception {
        final AtomicReference<Exception> failure = new AtomicReference<>();
        BMNetImageView view = new BMNetImageView(app);
        // A URL never registered with the stub, so the load fails; the failure message must
        // contain 404.
        view.loadImage(URL + ".missing", new ImageLoader.ImageLoadCallback() {
            @Override
            public void onImageLoaded(Bitmap bitmap) {
            }

            @Override
            public void onImageLoadFailed(Exception e) {
                failure.set(e);
            }
        });
        MainLooper.idleUntil(() -> failure.get() != null);
        assertTrue(failure.get().getMessage().contains("404"));
        assertNull(view.getDrawable());
    }
}
