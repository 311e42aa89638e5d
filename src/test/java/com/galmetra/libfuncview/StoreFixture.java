/*
 * Serves a fixed effect list and its zips from the stub material server and makes the EffectStore
 * singleton read them. serve registers the responses first, then watches the store, calls init and
 * pumps the main looper until the store notifies. It then removes its observer so later tests are
 * not woken by it. The list JSON is built by concatenation, one effect() entry per effect, and
 * each entry points at asset URLs under HOST.
 */
package com.galmetra.libfuncview;

import static org.calmebex.Zips.zip;

import android.content.Context;

import com.galmetra.libfuncview.effect.onlinestore.model.EffectStore;

import java.io.IOException;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.calmebex.MainLooper;

import stubs.server.MaterialServerStub;

/** The effect list the store tests serve: what EffectStore reads from the material server. */
public final class StoreFixture {

    /**
     * Every asset URL in the list starts with this base. The zips are registered under the same
     * base, so the requests the store makes match the responses.
     */
    public static final String HOST = "https://s1.materials.example/";

    private StoreFixture() {
    }

    /** Serves the list (serveList) and waits until EffectStore has read it. */
    public static void serve(MaterialServerStub server, Context context) throws IOException, InterruptedException {
        serveList(server);
        AtomicBoolean read = new AtomicBoolean();
        // The observer only records that a notification came and ignores what the store sends.
        Observer observer = (store, data) -> read.set(true);
        // The observer is added before init so that a notification sent during init is not missed.
        EffectStore.getInstance().addObserver(observer);
        EffectStore.getInstance().init(context);
        // Waits until the observer has fired; if the store never notifies, the wait depends
        // entirely on idleUntil.
        MainLooper.idleUntil(read::get);
        EffectStore.getInstance().deleteObserver(observer);
    }

    /**
     * Serves two groups, Film (film1, a banner with two previews, and film2) and Sketch (sketch1,
     * whose zip is not served).
     */
    public static void serveList(MaterialServerStub server) throws IOException {
        String list = "{\"status\":1,\"data\":[{\"name\":\"Film\",\"conf\":[" + effect("film1", "Film one", 1) + ","
                + effect("film2", "Film two", 0) + "]},{\"name\":\"Sketch\",\"conf\":["
                + effect("sketch1", "Sketch one", 0) + "]}]}";
        // The list is sent as UTF-8 bytes: status 1 and a data array of two groups, Film with two
        // effects and Sketch with one.
        server.put(EffectStore.EFFECT_URL, list.getBytes("UTF-8"));
        server.put(HOST + "zip/film1.zip", zip("filter.acv", "icon.png"));
        server.put(HOST + "zip/film2.zip", zip("filter.acv"));
        // film1's icon zip holds two entries, which matches its icon_num of 2. Nothing is served
        // for sketch1's zip or for any icon or banner image.
        server.put(HOST + "icons/film1.zip", zip("1.jdata", "2.jdata"));
    }

    private static String effect(String id, String name, int banner) {
        // Every effect gets the same shape, and each asset URL is derived from HOST and the id.
        // icon_num is always the string 2, whatever is actually served.
        return "{\"uniqid\":\"" + id + "\",\"is_banner\":" + banner + ",\"material\":{\"name\":\"" + name
                + "\",\"icon\":\"" + HOST + "icon/" + id + ".png\",\"banner\":\"" + HOST + "banner/" + id
                + ".png\",\"data_zip\":\"" + HOST + "zip/" + id + ".zip\",\"icon_num\":\"2\",\"icon_zip\":\""
                + HOST + "icons/" + id + ".zip\"}}";
    }
}
