/*
 * Keeps one process-wide list of store categories, rebuilt from the JSON that RemoteConfigLoader
 * hands back, either its cached copy or a fresh download. init must run first: it fixes the folder
 * that every effect's local paths are built from, then starts the load, whose callback runs the
 * parse. Each parse replaces the whole list, so a failed load leaves it empty. Readers get the
 * live list and look effects up by unique id.
 */
package com.galmetra.libfuncview.effect.onlinestore.model;

import android.content.Context;

import com.galmetra.libstickercollage.stickervertical.cache.RemoteConfigLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * The online effect store: its categories of downloadable effects, fetched from the material
 * server and refreshed once a day. Observers are told after every parse, a failed one included.
 */
public class EffectStore extends Observable {

    /**
     * Address of the group list; the loader is given it together with the cache age.
     */
    public static final String EFFECT_URL = "https://s1.materials.example/Material_library/public/V1/GalmeTraPro/getGroupEffects?statue=2";

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static EffectStore instance;

    private String storeDir;
    private final List<StoreCategory> categories = new ArrayList<>();

    private EffectStore() {
    }

    public static synchronized EffectStore getInstance() {
        if (instance == null) {
            instance = new EffectStore();
        }
        return instance;
    }

    /** Parses the list cached for this context while it is fresh, else fetches it again. */
    public void init(Context context) {
        // Must be set before the load starts, because the callback's parse builds every local path
        // from it.
        storeDir = context.getFilesDir().getAbsolutePath() + "/effect_store/";
        RemoteConfigLoader loader = new RemoteConfigLoader(context);
        loader.setLoadCallback(new RemoteConfigLoader.LoadCallback() {
            @Override
            public void onLoaded(String text) {
                parseCategories(text);
            }

            @Override
            public void onFailed() {
                parseCategories(null);
            }
        });
        // 86400000 ms is 24 hours, the age after which the cached list counts as stale.
        loader.loadOrRequest(context, EFFECT_URL, 86400000L);
    }

    /**
     * Reads {"status":1,"data":[{"name","desc","conf":[{"uniqid","is_banner","material":{"name",
     * "desc","icon","banner","data_zip","icon_num","icon_zip"}}]}]}. An effect unpacks into the
     * store folder under its unique id; its icon_num preview icons (the files of icon_zip) beside
     * it, in ID.icons.
     */
    synchronized void parseCategories(String text) {
        // Cleared first, so a null text or a status other than 1 leaves no categories; a JSON
        // error midway keeps the groups already added.
        categories.clear();
        if (text != null) {
            try {
                JSONObject root = new JSONObject(text);
                // optInt gives 0 when status is missing, which counts as a failed reply.
                if (root.optInt("status") == 1) {
                    JSONArray data = root.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject group = data.getJSONObject(i);
                        StoreCategory category = new StoreCategory();
                        category.setTitle(group.optString("name"));
                        category.setSubtitle(group.optString("desc"));
                        JSONArray conf = group.getJSONArray("conf");
                        for (int j = 0; j < conf.length(); j++) {
                            JSONObject item = conf.getJSONObject(j);
                            JSONObject material = item.getJSONObject("material");
                            StoreResource res = new StoreResource();
                            // The unique id becomes the effect's name, which findResource matches
                            // on; for example, uniqid "a1" unpacks to storeDir + "a1" and its
                            // icons to storeDir + "a1.icons".
                            String id = item.optString("uniqid");
                            res.setName(id);
                            res.setTitle(material.optString("name"));
                            res.setDescription(material.optString("desc"));
                            // the banner flag, which home's banners read as the file size and the
                            // store's home list as the category
                            res.setFileSize(item.optInt("is_banner") == 1 ? "1" : "0");
                            res.setCategory(res.getFileSize());
                            res.setIconUrl(material.optString("icon"));
                            res.setSavePath(material.optString("banner"));
                            res.setDownloadUrl(material.optString("data_zip"));
                            res.setLocalPath(storeDir + id);
                            // The icon count is kept as text in the icon path, with "0" when it is
                            // absent.
                            res.setIconPath(material.optString("icon_num", "0"));
                            res.setUnzipPath(material.optString("icon_zip"));
                            res.setPreviewPath(storeDir + id + ".icons");
                            category.addItem(res);
                        }
                        if (category.getItems() != null) {
                            categories.add(category);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Observers are told even after a failure, so they can drop what they showed.
        setChanged();
        notifyObservers();
    }

    public List<StoreCategory> getCategories() {
        // The same list that each parse clears and refills, not a copy.
        return categories;
    }

    /** The effect with the given unique id, or null. */
    public StoreResource findResource(String id) {
        for (StoreCategory category : categories) {
            for (StoreResource res : category.getItems()) {
                // A null id never matches, so it returns null.
                if (res.getName() != null && res.getName().equals(id)) {
                    return res;
                }
            }
        }
        return null;
    }
}
