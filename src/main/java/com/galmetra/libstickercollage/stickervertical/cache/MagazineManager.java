/*
 * Holds the process-wide list of magazines: two bundled asset entries followed by those parsed
 * from a remote JSON catalogue. init creates a RemoteConfigLoader once and fetches the catalogue
 * when the stored copy has expired; otherwise it parses the stored text at once. parseMagazines
 * rebuilds the list, also collects VIP entries, and notifies observers. MagazineCache reads the
 * live list through getMagazines, sortVipMagazines orders the VIP list off the main thread, and
 * findMagazine looks entries up by title.
 */
package com.galmetra.libstickercollage.stickervertical.cache;

import android.content.Context;

import com.galmetra.libmag.mag.material.model.MaterialInfo;
import com.galmetra.libstickercollage.stickervertical.util.BackgroundExecutor;
import org.calmebex.lib.resource.ResourceItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MagazineManager extends Observable
{
    /**
     * Created lazily by getInstance with double-checked locking.
     */
    private static MagazineManager instance = null;
    private RemoteConfigLoader loader;
    private List<MaterialInfo> magazines = new ArrayList();
    private List<MaterialInfo> vipMagazines = new ArrayList();

    private MagazineManager()
    {
        // java.util.Observable clears this flag inside notifyObservers, so only the first
        // notifyObservers call reaches observers unless setChanged is called again.
        setChanged();
    }

    public static MagazineManager getInstance() {
        if (instance == null)
            synchronized (MagazineManager.class) {
                if (instance == null)
                    instance = new MagazineManager();
            }
        return instance;
    }

    /**
     * Only the first call builds the loader and starts loading; later calls do nothing, even with
     * a different context.
     */
    public void init(final Context context) {
        if (this.loader == null) {
            this.loader = new RemoteConfigLoader(context);
            this.loader.setLoadCallback(new RemoteConfigLoader.LoadCallback()
            {
                public void onLoaded(String text) {
                    MagazineManager.this.parseMagazines(text, context);
                }

                public void onFailed()
                {
                }
            });
            // If the stored copy has expired, a load is started with mode 1 when a cached copy
            // exists and mode 0 when none does, and the lifetime is then reset to 43200000 ms (12
            // hours); otherwise the stored text is parsed right away on the calling thread.
            if (this.loader.isExpired(context, "https://s1.materials.example/Material_library/public/V1/GalmeTraPro/getGroupMagazines?statue=2")) {
                if (this.loader.isCacheAvailable(context, "https://s1.materials.example/Material_library/public/V1/GalmeTraPro/getGroupMagazines?statue=2"))
                    this.loader.load("https://s1.materials.example/Material_library/public/V1/GalmeTraPro/getGroupMagazines?statue=2", 1);
                else
                    this.loader.load("https://s1.materials.example/Material_library/public/V1/GalmeTraPro/getGroupMagazines?statue=2", 0);
                // Keep the downloaded list for 12 hours
                this.loader.setCacheDuration(context, "https://s1.materials.example/Material_library/public/V1/GalmeTraPro/getGroupMagazines?statue=2", 43200000L);
            } else {
                parseMagazines(this.loader.readCache("https://s1.materials.example/Material_library/public/V1/GalmeTraPro/getGroupMagazines?statue=2"), context);
            }
        }
    }
    /**
     * Returns before the try block for null input, so finally is not reached and observers are not
     * notified; both bundled entries are still put back in the list.
     */
    private void parseMagazines(String json, Context context) {
        this.magazines.clear();
        // Magazines bundled with the app assets
        this.magazines.add(createMagazine("1", String.valueOf(1) + "n", "1/" + String.valueOf(1) + "/"));
        this.magazines.add(createMagazine("1", String.valueOf(2) + "n", "1/" + String.valueOf(2) + "/"));
        if (json == null) {
            return;
        }
        try {
            JSONObject job = new JSONObject(json);
            // The catalogue is used only when "status" is 1; any other status leaves just the two
            // bundled entries.
            if (job.getInt("status") == 1) {
                JSONArray data = job.getJSONArray("data");
                // Every "conf" entry of every "data" item becomes one MaterialInfo, so the
                // catalogue's groups are flattened into a single list.
                for(int j = 0; j < data.length(); ++j) {
                    JSONObject item = data.getJSONObject(j);
                    JSONArray conf = item.getJSONArray("conf");
                    for (int k = 0; k < conf.length(); ++k) {
                        JSONObject c = conf.getJSONObject(k);
                        MaterialInfo mi = new MaterialInfo();
                        mi.setTitle(getStringOrEmpty(c, "uniqid"));
                        mi.setSortOrder(getIntOrDefault(c, "sort_num"));
                        // A missing "is_paid" reads as -1, which sets downloaded to false, the
                        // same as 0.
                        if (getIntOrDefault(c, "is_paid") == 1) {
                            mi.setDownloaded(true);
                        } else {
                            mi.setDownloaded(false);
                        }
                        mi.setLocalPath(getStringOrEmpty(c, "min_version"));
                        mi.setSourceUrl(getStringOrEmpty(c, "max_version"));
                        JSONObject material = c.getJSONObject("material");
                        mi.setCategory(getStringOrEmpty(material, "name"));
                        mi.setDescription(getStringOrEmpty(material, "icon"));
                        mi.setPackageName(getStringOrEmpty(material, "image"));
                        mi.setMd5Hash(getStringOrEmpty(material, "banner"));
                        mi.setFileName(getStringOrEmpty(material, "data_zip"));
                        // A missing "data_number" becomes the string "-1".
                        mi.setVersion(String.valueOf(getIntOrDefault(material, "data_number")));
                        mi.setGroupName(getStringOrEmpty(material, "desc"));
                        mi.setLocked(getIntOrDefault(c, "is_h_banner"));
                        // VIP entries are appended to vipMagazines as well as to magazines, and
                        // vipMagazines is not cleared here.
                        int isVip = getIntOrDefault(c, "is_vip");
                        int vipValue = getIntOrDefault(c, "vip_value");
                        mi.setFeatured(isVip == 1);
                        mi.setFileSize(vipValue);
                        if (isVip == 1) {
                            this.vipMagazines.add(mi);
                        }
                        this.magazines.add(mi);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On any failure the stored copy's lifetime is set to 0; entries parsed before the
            // failure stay in the list.
            new RemoteConfigLoader(context).setCacheDuration(context, "https://s1.materials.example/Material_library/public/V1/GalmeTraPro/getGroupMagazines?statue=2"
                    , 0L);
        } catch (Exception e) {
            e.printStackTrace();
            new RemoteConfigLoader(context).setCacheDuration(context
                    , "https://s1.materials.example/Material_library/public/V1/GalmeTraPro/getGroupMagazines?statue=2"
                    , 0L);
        } catch (Throwable e) {
            e.printStackTrace();
            new RemoteConfigLoader(context).setCacheDuration(context
                    , "https://s1.materials.example/Material_library/public/V1/GalmeTraPro/getGroupMagazines?statue=2"
                    , 0L);
        } finally {
            // Runs after a success or a caught failure, but it only reaches observers while the
            // Observable changed flag is set.
            notifyObservers();
        }
    }

    /**
     * JSONObject.isNull is true for a missing key as well as for null, so both give "" here and -1
     * in getIntOrDefault; a value that cannot be read as an int still throws.
     */
    private String getStringOrEmpty(JSONObject json, String key)
            throws JSONException {
        String value = "";
        if (!json.isNull(key)) {
            value = json.getString(key);
        }
        return value;
    }
    private int getIntOrDefault(JSONObject json, String key) throws JSONException {
        int value = -1;
        if (!json.isNull(key)) {
            value = json.getInt(key);
        }
        return value;
    }
    /**
     * Builds a bundled asset entry that is already enabled, so isMaterialCached treats it as
     * cached without touching the disk.
     */
    private MaterialInfo createMagazine(String version, String category, String iconUrl) {
        MaterialInfo magazine = new MaterialInfo();
        magazine.setVersion(version);
        magazine.setIconUrl(iconUrl);
        magazine.setCategory(category);
        magazine.setIconType(ResourceItem.ImageSourceType.ASSERT);
        magazine.setState(ResourceItem.ImageSourceType.ASSERT);
        magazine.setEnabled(true);
        return magazine;
    }

    /**
     * Sorts vipMagazines in place, not a copy, and hands the same list to the callback on the UI
     * thread.
     */
    public void sortVipMagazines(MagazineManager.SortedCallback callback) {
        BackgroundExecutor.getInstance().execute(new Runnable()
        {
            public void run() {
                Collections.sort(vipMagazines, new Comparator()
                {
                    public int compare(Object first, Object second) {
                        return compareSortOrder((MaterialInfo)first, (MaterialInfo)second);
                    }

                    public int compareSortOrder(MaterialInfo first, MaterialInfo second)
                    {
                        // Ascending by sort order: 3 against 5 gives -1, so the entry with 3 comes
                        // first.
                        return first.getSortOrder() > second.getSortOrder(
                        ) ? 1 : first.getSortOrder() < second.getSortOrder() ? -1 : 0;
                    }
                });
                // the callback fills a screen's list, so it runs on the main thread
                BackgroundExecutor.UiExecutor.getInstance().execute(new Runnable() {
                    public void run() {
                        if (callback != null)
                            callback.onSorted(vipMagazines);
                    }
                });
            }
        });
    }

    /**
     * Returns the live list, which the next parseMagazines call clears and refills.
     */
    public List<MaterialInfo> getMagazines() {
        return this.magazines;
    }

    public MaterialInfo findMagazine(String title) {
        Object res = null;
        // The bundled titles "1n" and "2n" get a new object on each call, not the one held in the
        // list.
        if (title.equals(String.valueOf(1) + "n")) {
            res = createMagazine("1", String.valueOf(1) + "n", "1/" + String.valueOf(1) + "/");
        }
        else if (title.equals(String.valueOf(2) + "n")) {
            res = createMagazine("1", String.valueOf(2) + "n", "1/" + String.valueOf(2) + "/");
        } else if ((this.magazines != null) && (this.magazines.size() > 0)) {
            Iterator<MaterialInfo> iterator = this.magazines.iterator();
            String title1;
            while (iterator.hasNext()) {
                MaterialInfo mi = iterator.next();
                title1 = mi.getTitle();

                // Entries with a null title are skipped, and the first title that matches wins.
                if ((title1 == null) || (!title1.equals(title))) continue;
                res = mi;
                break;
            }
        }
        // null when no entry matches.
        return (MaterialInfo)res;
    }
    public static abstract interface SortedCallback
    {
        public abstract void onSorted(List<MaterialInfo> magazines);
    }
}
