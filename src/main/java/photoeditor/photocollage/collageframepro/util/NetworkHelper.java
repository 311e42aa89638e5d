/*
 * Static network helpers: a connectivity check through ConnectivityManager, and a blocking OkHttp
 * GET to the hot materials address with a query appended. All requests share one client.
 */
package photoeditor.photocollage.collageframepro.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.calmebex.lib.util.MaterialServer;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network state and the requests to the hot materials service.
 */
public class NetworkHelper {

    public static final String HOT_MATERIALS_URL = "https://s1.materials.example/Material_library/public/V1/GalmeTraPro/getHotMaterials";

    /**
     * Shared by all requests so they reuse its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as no network rather than throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Asks the hot materials service, with the query appended to its URL. */
    public static Response request(String query) throws IOException {
        // The query is appended as given, with no encoding here, before MaterialServer.resolve
        // turns it into the final URL.
        Request request = new Request.Builder().url(MaterialServer.resolve(HOT_MATERIALS_URL + query)).build();
        // execute blocks the calling thread, so this must not run on Android's main thread; the
        // caller owns the Response and must close it.
        return client.newCall(request).execute();
    }
}
