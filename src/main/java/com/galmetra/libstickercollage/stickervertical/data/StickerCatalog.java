/*
 * Keeps one shared, observable copy of the sticker library. init sets up a RemoteConfigLoader once
 * and asks it for the list at most once a day. Every answer, a failure included, goes through
 * parseStickers, which rebuilds three views of the same packs, all sorted by sort order: the full
 * list, the banner packs and the packs per group. It then notifies observers. Readers get the live
 * lists, which the next parse clears and refills.
 */
package com.galmetra.libstickercollage.stickervertical.data;

import android.content.Context;

import com.galmetra.libstickercollage.stickervertical.cache.RemoteConfigLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * The online sticker library's list of packs, fetched from the material server and refreshed
 * once a day. Observers are told after every parse, a failed one included.
 */
public class StickerCatalog extends Observable {

    public static final String STICKER_URL = "https://s1.materials.example/Material_library/public/V1/GalmeTraPro/getGroupStickers?statue=2";

    /** Hears which packs cost coins. */
    public interface LoadCallback {
        void onLoaded(List<StickerMaterial> stickers);
    }

    /**
     * Created lazily, under the class lock, in getInstance.
     */
    private static StickerCatalog instance;

    private RemoteConfigLoader loader;
    private final List<StickerMaterial> stickers = new ArrayList<>();
    private final List<StickerMaterial> carouselStickers = new ArrayList<>();
    private final Map<StickerGroup, List<StickerMaterial>> groupedStickers = new LinkedHashMap<>();

    private StickerCatalog() {
    }

    public static synchronized StickerCatalog getInstance() {
        if (instance == null) {
            instance = new StickerCatalog();
        }
        return instance;
    }

    /** Parses the cached list while it is fresh, else fetches it again. */
    public void init(final Context context) {
        // The loader and its callback are made only on the first call, with the first context;
        // later calls only ask for the list again.
        if (loader == null) {
            loader = new RemoteConfigLoader(context);
            loader.setLoadCallback(new RemoteConfigLoader.LoadCallback() {
                @Override
                public void onLoaded(String text) {
                    parseStickers(text);
                }

                @Override
                public void onFailed() {
                    parseStickers(null);
                }
            });
        }
        // 86400000 ms is one day, the lifetime given to the cached list.
        loader.loadOrRequest(context, STICKER_URL, 86400000L);
    }

    /**
     * Reads {"status":1,"data":[{"name","conf":[{"uniqid","sort_num","is_m_banner","vip_value",
     * "material":{"name","icon","banner","data_zip"}}]}]}, each entry of data a group of packs;
     * a broken list leaves what was read before it.
     */
    synchronized void parseStickers(String text) {
        // Clearing first means that a failed fetch, passed as null, leaves all three lists empty
        // while observers are still told.
        stickers.clear();
        carouselStickers.clear();
        groupedStickers.clear();
        if (text != null) {
            try {
                JSONObject root = new JSONObject(text);
                // A missing status reads as 0, as does any status other than 1; either way the
                // data is skipped and the lists stay empty.
                if (root.optInt("status") == 1) {
                    JSONArray groups = root.getJSONArray("data");
                    for (int i = 0; i < groups.length(); i++) {
                        List<StickerMaterial> groupStickers = new ArrayList<>();
                        // Each group gets a new key object, so two groups with the same name stay
                        // separate, and the map keeps them in list order.
                        groupedStickers.put(new StickerGroup(groups.getJSONObject(i).optString("name")), groupStickers);
                        JSONArray conf = groups.getJSONObject(i).getJSONArray("conf");
                        for (int j = 0; j < conf.length(); j++) {
                            JSONObject item = conf.getJSONObject(j);
                            JSONObject material = item.getJSONObject("material");
                            StickerMaterial sticker = new StickerMaterial();
                            sticker.setUniqueId(item.optString("uniqid"));
                            sticker.setSortOrder(item.optInt("sort_num"));
                            sticker.setBanner(item.optInt("is_m_banner") == 1);
                            // A negative vip_value is stored as 0. Missing numbers read as 0 and
                            // missing strings as empty text.
                            sticker.setPrice(Math.max(0, item.optInt("vip_value")));
                            sticker.setName(material.optString("name"));
                            sticker.setIconUrl(material.optString("icon"));
                            sticker.setBannerUrl(material.optString("banner"));
                            sticker.setFileName(material.optString("data_zip"));
                            stickers.add(sticker);
                            groupStickers.add(sticker);
                            if (sticker.isBanner()) {
                                carouselStickers.add(sticker);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Collections.sort is stable, so packs with the same sort_num keep their order from the
        // list.
        Comparator<StickerMaterial> bySortOrder = new Comparator<StickerMaterial>() {
            @Override
            public int compare(StickerMaterial a, StickerMaterial b) {
                return Integer.compare(a.getSortOrder(), b.getSortOrder());
            }
        };
        Collections.sort(stickers, bySortOrder);
        Collections.sort(carouselStickers, bySortOrder);
        for (List<StickerMaterial> groupStickers : groupedStickers.values()) {
            Collections.sort(groupStickers, bySortOrder);
        }
        // setChanged is needed before notifyObservers, which otherwise tells no one.
        setChanged();
        notifyObservers();
    }

    public List<StickerMaterial> getStickers() {
        return stickers;
    }

    public List<StickerMaterial> getMaterials() {
        return stickers;
    }

    public List<StickerMaterial> getCarouselStickers() {
        return carouselStickers;
    }

    /** The packs of each group, the groups in the order of the list. */
    public Map<StickerGroup, List<StickerMaterial>> getGroupedStickers() {
        return groupedStickers;
    }

    /** Hands the packs that cost coins, in the order of the list, to the callback at once. */
    public synchronized void loadStickers(LoadCallback callback) {
        // Runs under the same lock as parseStickers, so it never sees a list half rebuilt. The
        // callback runs on the calling thread.
        List<StickerMaterial> coinStickers = new ArrayList<>();
        for (StickerMaterial sticker : stickers) {
            if (sticker.needsCoins()) {
                coinStickers.add(sticker);
            }
        }
        callback.onLoaded(coinStickers);
    }

    /** The pack with the given unique id, or null. */
    public StickerMaterial findSticker(String id) {
        for (StickerMaterial sticker : stickers) {
            // A null id matches nothing, so the result is null.
            if (sticker.getUniqueId() != null && sticker.getUniqueId().equals(id)) {
                return sticker;
            }
        }
        return null;
    }
}
