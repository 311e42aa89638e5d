/*
 * Base class for collage screen tests. A subclass passes its activity class, and each test calls
 * start or open and then drives the screen with view, click and choose. start installs MediaRows
 * and adds one photo per colour, each in a fresh file under the temporary folder. It then builds
 * the activity with those uris under the "uris" extra. showCollage polls the main looper until
 * templateView exists and has a current template, idles one second more, and keeps the view in
 * collage. close tears the activity down after each test.
 */
package org.calmebex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.InputStream;
import java.util.ArrayList;

import org.calmebex.lib.sysphotoselector.MediaRows;
import org.cyvirix.libcommoncollage.view.TemplateView;
import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import photoeditor.photocollage.collageframepro.R;

/**
 * The tests of a collage screen: the screen started as the app starts it, with the uris of photos
 * in the media store under "uris", and its collage view (templateView).
 */
public abstract class CollageScreen<T extends Activity, V extends TemplateView> {

    /**
     * A JUnit rule, so each test gets its own folder, which is deleted after the test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    protected final Application app = RuntimeEnvironment.getApplication();
    /**
     * controller and activity stay null until start runs, and collage stays null until showCollage
     * runs.
     */
    protected ActivityController<T> controller;
    protected T activity;
    protected V collage;
    /**
     * The activity class given to Robolectric both as the class to build and as the target of the
     * intent.
     */
    private final Class<T> type;

    protected CollageScreen(Class<T> type) {
        this.type = type;
    }

    /** Starts the screen on photos of the colours, as MediaRows.addPhoto makes them. */
    protected void start(int... colors) throws Exception {
        MediaRows.install();
        ArrayList<String> uris = new ArrayList<String>();
        for (int color : colors) {
            // Every colour gets its own new file, so two photos of the same colour are still two
            // separate rows.
            uris.add(MediaRows.addPhoto(app, dir.newFile(), color));
        }
        controller = Robolectric.buildActivity(type, new Intent(app, type).putStringArrayListExtra("uris", uris)).setup();
        activity = controller.get();
    }

    /** Starts the screen on the photos and waits until its collage view lays them out on a template. */
    protected void open(int... colors) throws Exception {
        start(colors);
        showCollage();
    }

    /** Waits until the screen's collage view lays its photos out on a template. */
    @SuppressWarnings("unchecked")
    protected void showCollage() throws Exception {
        // The view may not exist yet while the photos load, so it is checked for null before its
        // template is read.
        MainLooper.idleUntil(() -> view(R.id.templateView) != null
                && ((TemplateView) view(R.id.templateView)).currentTemplate != null);
        // An extra second lets posted work and animations finish after the template is set.
        Screens.idle();
        // The cast is unchecked because V is erased at runtime; a wrong V fails only where collage
        // is used as that type.
        collage = (V) view(R.id.templateView);
    }

    @After
    public void close() {
        // controller is null when a test never started the screen, and then there is nothing to
        // tear down.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    protected View view(int id) {
        return activity.findViewById(id);
    }

    protected void click(int id) {
        Screens.click(activity, id);
    }

    protected void choose(int listId, int position) {
        Screens.choose(activity, listId, position);
    }

    /** The colour of the first pixel of a picture in the assets. */
    protected int assetColor(String path) throws Exception {
        try (InputStream in = app.getAssets().open(path)) {
            // Decodes the whole asset and reads pixel 0,0; the stream is closed by the try block
            // even when decoding throws.
            return BitmapFactory.decodeStream(in).getPixel(0, 0);
        }
    }
}
