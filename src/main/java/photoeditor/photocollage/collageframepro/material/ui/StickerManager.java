/*
 * Keeps one shared sticker catalogue. loadStickers fetches a JSON document through a
 * RemoteConfigLoader, or reads its cache when not expired, and parseGroups turns it into groups in
 * a sorted map plus flat lists for the banner, horizontal banner, cell, recommended and VIP flags.
 * Fetch callbacks move onto the UI executor before parsing, and every parse attempt ends by
 * notifying observers. filterStickers later walks the parsed groups on a background executor,
 * keeps the stickers MaterialManager reports ready, orders them by sort number and hands them to a
 * listener. The map and lists are shared fields, written by parseGroups and read or rebuilt by
 * filterStickers on different threads.
 */
package photoeditor.photocollage.collageframepro.material.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.calmebex.lib.resource.ResourceItem;

import com.galmetra.libstickercollage.stickervertical.util.BackgroundExecutor;
import com.galmetra.libstickercollage.stickervertical.cache.RemoteConfigLoader;

import photoeditor.photocollage.collageframepro.application.GalmeTraApplication;

/**
 * Observable holder for the sticker catalogue. Observers are told after every parse of the group
 * list, including a failed or empty one, and when the list cannot be fetched, so they must
 * tolerate unchanged or partly filled lists.
 */
public class StickerManager extends Observable {

    /**
     * Created lazily by getInstance; since the constructor is private, only this class can create
     * the instance.
     */
    private static StickerManager instance;

    /**
     * Built on the first loadStickers call and kept afterwards, so the load callback is registered
     * once and holds the Context of that first call.
     */
    private RemoteConfigLoader configLoader;

    /**
     * The category lists are refilled from scratch by a successful parse. A sticker goes into a
     * list only when its flag is exactly 1, and one sticker can sit in several lists.
     */
    private List<StickerItem> bannerStickers = new ArrayList<>();

    /**
     * Result of the last filterStickers run: the same list object is cleared and refilled each
     * time and is also what the listener receives.
     */
    private List<StickerItem> filteredStickers = new ArrayList<>();

    private List<StickerItem> recommendedStickers = new ArrayList<>();

    private List<StickerItem> hBannerStickers = new ArrayList<>();

    private List<StickerItem> hCellStickers = new ArrayList<>();

    private List<StickerItem> vipStickers = new ArrayList<>();

    /**
     * Starts at 2, is reset to 2 by each successful parse, then grows by one per parsed JSON
     * sticker across all groups. For example, groups with 4, 5 and 1 stickers leave it at 12. The
     * two asset stickers added to the Sunshine group are not counted.
     */
    public int dataSize = 2;
    /**
     * Groups are keyed and ordered by MaterialKey height, then name. Each value list is already
     * sorted by sort number when it is put.
     */
    private Map<MaterialKey, List<StickerItem>> groupMap = new TreeMap<MaterialKey, List<StickerItem>>(new Comparator<MaterialKey>() {
        @Override
        public int compare(MaterialKey o1, MaterialKey o2) {
            return compareKeys(o1, o2);
        }

        // Orders keys by height, then by name, then by hash code (which mixes in the width, the
        // one field left to differ), and returns 0 only for keys that are equals(), so a group
        // parsed again replaces its own entry.
        public int compareKeys(MaterialKey o1, MaterialKey o2) {
            // Stays 1 for the case where o1 is taller than o2.
            int flag = 1;
            if (o1.getHeight() <= o2.getHeight()) {
                if (o1.getHeight() < o2.getHeight()) {
                    flag = -1;
                } else if (o1.equals(o2)) {
                    flag = 0;
                } else if (!o1.getName().equals(o2.getName())) {
                    flag = o1.getName().compareTo(o2.getName());
                } else {
                    flag = Integer.compare(o1.hashCode(), o2.hashCode());
                }
            }

            return flag;
        }
    });

    /**
     * java.util.Observable delivers notifyObservers only while the changed flag is set and clears
     * it afterwards; marking it here lets a first notification go out even without a prior
     * setChanged.
     */
    private StickerManager() {
        setChanged();
    }

    /**
     * Returns at once after queueing the work on BackgroundExecutor's executor. The filtered,
     * sorted list reaches the caller only through the listener, on that executor's thread, and the
     * returned map is always null.
     */
    public Map<MaterialKey, List<StickerItem>> filterStickers(final StickerManager.OnStickersLoadedListener listener){
        BackgroundExecutor.getExecutor().execute(new Runnable() {
            public void run() {
                // Cleared before refilling, so a run that finds no ready stickers leaves an empty
                // list unless a listener is present and the fallback fills it.
                filteredStickers.clear();

                // A new MaterialManager is built for each run, on the application context rather
                // than on a caller's Context.
                MaterialManager materialManager = new MaterialManager(GalmeTraApplication.getAppContext());

                // Groups are walked in the map's height-then-name order, so stickers with equal
                // sort numbers keep that group order through the stable Collections.sort below.
                for (Map.Entry<MaterialKey, List<StickerItem>> entry : groupMap.entrySet()) {
                    List<StickerItem> stickerItems = entry.getValue();
                    for (StickerItem stickerItem : stickerItems) {
                        if (materialManager.isMaterialReady(stickerItem)) {
                            filteredStickers.add(stickerItem);
                        }
                    }
                }

                // Orders across all groups by sort number alone. For example, sort numbers 5, -1
                // and 0 come out as -1, 0, 5: -1 is what a sticker without sort_num gets, and 0 is
                // an asset sticker's unset value.
                Collections.sort(filteredStickers, new Comparator<StickerItem>() {
                    @Override
                    public int compare(StickerItem o1, StickerItem o2) {
                        return compareStickers(o1, o2);
                    }

                    public int compareStickers(StickerItem o1, StickerItem o2) {
                        return Integer.compare(o1.getSortNum(), o2.getSortNum());
                    }
                });

                // The fallback is added only when a listener is given; without one the list may
                // stay empty and nothing is reported.
                if(null != listener){
                    // Fall back to the two built-in asset stickers
                    if(filteredStickers.size() == 0) {
                        // The argument expressions evaluate to name "1n" with path "1/1/" here and
                        // name "2n" with path "1/2/" below, both in folder "1".
                        filteredStickers.add(StickerManager.this.createAssetSticker("1", String.valueOf(1) + "n", "1/" + String.valueOf(1) + "/"));
                        filteredStickers.add(StickerManager.this.createAssetSticker("1", String.valueOf(2) + "n", "1/" + String.valueOf(2) + "/"));
                    }
                    listener.onStickersLoaded(filteredStickers);
                }
            }
        });

        return null;
    }

    /**
     * Double-checked creation: the unlocked null test skips the lock once the instance exists, and
     * the second test inside the lock keeps two racing first calls from each creating an instance.
     */
    public static StickerManager getInstance() {
        if (instance == null) {
            synchronized (StickerManager.class) {
                if (instance == null) {
                    instance = new StickerManager();
                }
            }
        }
        return instance;
    }

    /**
     * When the loader reports the entry expired, it is requested again; otherwise the cached text
     * is parsed right away.
     */
    public void loadStickers(final Context context) {
        if (configLoader == null) {
            configLoader = new RemoteConfigLoader(context);
            configLoader.setLoadCallback(new RemoteConfigLoader.LoadCallback() {
                // The loader calls back on its own thread; the observers are screens, so the
                // list is parsed and announced on the main thread.
                @Override
                public void onLoaded(final String url) {
                    BackgroundExecutor.UiExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            StickerManager.this.parseGroups(url, context);
                        }
                    });
                }

                @Override
                public void onChanged() {
                    BackgroundExecutor.UiExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            setChanged();
                            notifyObservers();
                        }
                    });
                }

                // Nothing fetched and no cache: observers are told too, so screens stop waiting.
                @Override
                public void onFailed() {
                    onChanged();
                }
            });
        }
        // Before re-requesting, the cache state is recorded as 1 when a cached copy exists and as
        // 0 when none does.
        if (configLoader.isExpired(context, "https://s1.materials.example/Material_library/public/V1/GalmeTraPro/getGroupMagazines?statue=2")) {
            if (configLoader.hasCache(context, "https://s1.materials.example/Material_library/public/V1/GalmeTraPro/getGroupMagazines?statue=2")) {
                configLoader.setCacheState("https://s1.materials.example/Material_library/public/V1/GalmeTraPro/getGroupMagazines?statue=2", 1);
            } else {
                configLoader.setCacheState("https://s1.materials.example/Material_library/public/V1/GalmeTraPro/getGroupMagazines?statue=2", 0);
            }
            // 86400000 ms is 24 hours; the requests started from parseGroups pass 0 here instead.
            configLoader.request(context, "https://s1.materials.example/Material_library/public/V1/GalmeTraPro/getGroupMagazines?statue=2", 86400000L);
        } else {
            // Parsed synchronously on this path, so observers are notified on whatever thread
            // called loadStickers.
            String stickers = configLoader.getCache("https://s1.materials.example/Material_library/public/V1/GalmeTraPro/getGroupMagazines?statue=2");
            parseGroups(stickers, context);
        }
    }

    /**
     * url is parsed as the JSON document itself. Synchronized on this instance so that two parses
     * cannot interleave their clears and appends.
     */
    private synchronized void parseGroups(String url, Context context) {
        // Null or empty text skips parsing and starts a fresh request through a new
        // RemoteConfigLoader; observers are still notified at the end.
        if (!TextUtils.isEmpty(url)) {
            try {
                JSONObject jsonRoot = new JSONObject(url);

                // Only status 1 replaces data. Any other status leaves the lists, the map and
                // dataSize as they were and still falls through to the notification.
                if (jsonRoot.getInt("status") == 1) {

                    JSONArray jsonData = jsonRoot.getJSONArray("data");
                    dataSize = 2;
                    bannerStickers.clear();
                    hBannerStickers.clear();
                    hCellStickers.clear();
                    recommendedStickers.clear();
                    vipStickers.clear();
                    for (int i = 0; i < jsonData.length(); ++i) {
                        JSONObject jsonGroup = jsonData.getJSONObject(i);
                        // Missing or JSON-null numbers become -1 and strings become "" through the
                        // helpers below. A missing data, conf or material entry, or a value that
                        // cannot be read as a number, throws and aborts the rest of the parse.
                        int groupId = getIntOrDefault(jsonGroup, "id");
                        String groupName = getStringOrEmpty(jsonGroup, "name");
                        String groupIcon = getStringOrEmpty(jsonGroup, "icon");
                        int sortNum = getIntOrDefault(jsonGroup, "sort_num");

                        MaterialKey groupKey = new MaterialKey(groupName, groupId, sortNum);
                        groupKey.setTag(groupIcon);

                        List<StickerItem> stickerList = new ArrayList<>();
                        // If conf or a later material is missing, the exception leaves the
                        // category lists holding only the stickers parsed so far and groupMap
                        // holding only the groups put before it.
                        JSONArray jsonConf = jsonGroup.getJSONArray("conf");
                        // Only the group named exactly Sunshine gets the two built-in asset
                        // stickers first. With their unset sort number of 0, they sort after
                        // stickers at -1 and before positive sort numbers, and the stable sort
                        // keeps their relative order.
                        if(groupName.equals("Sunshine")){
                            stickerList.add(StickerManager.this.createAssetSticker("1", String.valueOf(1) + "n", "1/" + String.valueOf(1) + "/"));
                            stickerList.add(StickerManager.this.createAssetSticker("1", String.valueOf(2) + "n", "1/" + String.valueOf(2) + "/"));
                        }
                        for (int j = 0; j < jsonConf.length(); ++j) {
                            StickerItem stickerItem = new StickerItem();

                            JSONObject jsonSteaker = jsonConf.getJSONObject(j);
                            int isMBanner = getIntOrDefault(jsonSteaker, "is_m_banner");
                            int isHBanner = getIntOrDefault(jsonSteaker, "is_h_banner");
                            int isHCell = getIntOrDefault(jsonSteaker, "is_h_cell");
                            int isRec = getIntOrDefault(jsonSteaker, "is_rec");
                            int isVip = getIntOrDefault(jsonSteaker, "is_vip");
                            int vipValue = getIntOrDefault(jsonSteaker, "vip_value");
                            int sort = getIntOrDefault(jsonSteaker, "sort_num");

                            stickerItem.setHBanner(isHBanner);
                            stickerItem.setMBanner(isMBanner);
                            stickerItem.setHCell(isHCell);
                            stickerItem.setRecommended(isRec);
                            stickerItem.setLockState(getIntOrDefault(jsonSteaker, "is_lock"));
                            stickerItem.setUniqueId(getStringOrEmpty(jsonSteaker, "uniqid"));
                            stickerItem.setGroupId(getIntOrDefault(jsonSteaker, "g_id"));
                            stickerItem.setSortNum(sort);

                            JSONObject jsonSteakerMaterial = jsonSteaker.getJSONObject("material");
                            stickerItem.setIconUrl(getStringOrEmpty(jsonSteakerMaterial, "icon"));
                            stickerItem.setBannerUrl(getStringOrEmpty(jsonSteakerMaterial, "banner"));
                            stickerItem.setImageUrl(getStringOrEmpty(jsonSteakerMaterial, "image"));
                            stickerItem.setDescription(getStringOrEmpty(jsonSteakerMaterial, "desc"));
                            stickerItem.setName(getStringOrEmpty(jsonSteakerMaterial, "name"));
                            stickerItem.setZipUrl(getStringOrEmpty(jsonSteakerMaterial, "data_zip"));
                            stickerItem.setDataNumber(getIntOrDefault(jsonSteakerMaterial, "data_number"));
                            stickerItem.setThumbsUrl(getStringOrEmpty(jsonSteakerMaterial, "thumbs"));
                            // Only an is_vip of exactly 1 marks a VIP sticker; 0 or a missing
                            // value (-1) gives false.
                            stickerItem.setVip(isVip == 1);
                            stickerItem.setVipValue(vipValue);

                            stickerList.add(stickerItem);
                            dataSize = dataSize + 1;
                            // The category lists are cleared at the start of each successful parse
                            // and appended to here.
                            if (isMBanner == 1) {
                                bannerStickers.add(stickerItem);
                            }
                            if (isHBanner == 1) {
                                hBannerStickers.add(stickerItem);
                            }
                            if (isHCell == 1) {
                                hCellStickers.add(stickerItem);
                            }
                            if (isRec == 1) {
                                recommendedStickers.add(stickerItem);
                            }
                            if (isVip == 1) {
                                vipStickers.add(stickerItem);
                            }
                        }

                        // Each group is sorted before the put, which is what groupMap's values
                        // rely on.
                        Collections.sort(stickerList, new Comparator<StickerItem>() {
                            @Override
                            public int compare(StickerItem o1, StickerItem o2) {
                                return compareStickers(o1, o2);
                            }

                            public int compareStickers(StickerItem o1, StickerItem o2) {
                                return Integer.compare(o1.getSortNum(), o2.getSortNum());
                            }
                        });

                        Log.i("getDataSizeStickers", "" + dataSize);

                        // groupMap is never cleared. A key that compares equal to an existing one
                        // replaces its list, while groups absent from the new data stay in the map
                        // from earlier parses.
                        groupMap.put(groupKey, stickerList);
                    }
                }
            } catch (JSONException e) {
                // The request below builds its own RemoteConfigLoader rather than using
                // configLoader and passes 0 as its last argument.
                e.printStackTrace();
                RemoteConfigLoader configLoader = new RemoteConfigLoader(context);
                configLoader.request(context, "https://s1.materials.example/Material_library/public/V1/GalmeTraPro/getGroupMagazines?statue=2", 0l);
            }
        } else {
            RemoteConfigLoader configLoader = new RemoteConfigLoader(context);
            configLoader.request(context, "https://s1.materials.example/Material_library/public/V1/GalmeTraPro/getGroupMagazines?statue=2", 0l);
        }
        // Reached on every path (success, a status other than 1, bad JSON or empty text), so
        // observers hear about each parse attempt.
        setChanged();
        notifyObservers();
    }

    /**
     * org.json's isNull is true both for an absent key and for JSON null, so either case yields an
     * empty string; any other value goes through getString.
     */
    private String getStringOrEmpty(JSONObject json, String name) throws JSONException {
        return (json.isNull(name) ? "" : json.getString(name));
    }

    /**
     * Absent or JSON-null numbers give -1, which the flag checks treat as not set; a value that
     * cannot be read as an int throws JSONException.
     */
    public int getIntOrDefault(JSONObject json, String name) throws JSONException {
        return (json.isNull(name) ? -1 : json.getInt(name));
    }

    /** The magazine of the list with the unique id; null when none has it. */
    public StickerItem findMagazine(String id) {
        for (List<StickerItem> stickers : groupMap.values()) {
            for (StickerItem sticker : stickers) {
                // Calls equals on id, so a null id throws NullPointerException; the first match in
                // the map's key order is returned.
                if (id.equals(sticker.getUniqueId())) {
                    return sticker;
                }
            }
        }
        return null;
    }

    /**
     * Returns the live list, not a copy, so a later parse clears and refills the very list the
     * caller holds.
     */
    public List<StickerItem> getBannerStickers() {
        return bannerStickers;
    }

    public List<StickerItem> getFilteredStickers(){
        return filteredStickers;
    }

    /**
     * The live sorted map itself, not a copy.
     */
    public Map<MaterialKey, List<StickerItem>> getGroupMap() {
        return groupMap;
    }

    /**
     * Builds a local sticker read from assets: both the icon type and the source type are ASSERT,
     * folderId and the file name identify it, and resourcePath holds an asset path such as "1/2/".
     * No sort number is set, so it stays 0.
     */
    public StickerItem createAssetSticker(String folderId, String name, String resourcePath){
        StickerItem stickerItem = new StickerItem();
        stickerItem.setFolderId(folderId);
        stickerItem.setResourcePath(resourcePath);
        stickerItem.setFileName(name);
        stickerItem.setIconType(ResourceItem.ImageSourceType.ASSERT);
        stickerItem.setSourceType(ResourceItem.ImageSourceType.ASSERT);
        stickerItem.setLocal(true);

        return stickerItem;
    }

    /**
     * Called on the background executor's thread, not the UI thread.
     */
    public interface OnStickersLoadedListener{
        void onStickersLoaded(List<StickerItem> list);
    }
}
