/*
 * Builds the home screen's hot material groups on one worker thread. A gate task queued at
 * construction keeps the worker waiting until three distinct Observables have called update(), and
 * loads queue behind it. Each load clears the lists and adds a scrapbook group built from local
 * backgrounds. It then reads a JSON list of online groups, downloaded when a daily check is due or
 * no cache file exists and otherwise read from the cache, and resolves each entry to a magazine,
 * sticker or effect. Finally it sorts, merges the online groups among the local ones, publishes
 * copies and notifies the listener on the main thread, while getGroups and loadItemIcons read only
 * the published copies.
 */
package photoeditor.photocollage.collageframepro.hometask.model;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.galmetra.libfreecollage.model.BackgroundItem;
import com.galmetra.libfreecollage.resource.background.catalog.BackgroundCatalog;
import com.galmetra.libfuncview.effect.onlinestore.model.EffectStore;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreResource;
import com.galmetra.libstickercollage.stickervertical.data.StickerCatalog;
import com.galmetra.libstickercollage.stickervertical.data.StickerLoader;
import com.galmetra.libstickercollage.stickervertical.data.StickerMaterial;

import org.calmebex.lib.util.EventReporter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.Response;
import okhttp3.ResponseBody;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.hometask.HomeTaskDataSource;
import photoeditor.photocollage.collageframepro.hometask.HomeTaskItem;
import photoeditor.photocollage.collageframepro.material.ui.MaterialManager;
import photoeditor.photocollage.collageframepro.material.ui.StickerItem;
import photoeditor.photocollage.collageframepro.material.ui.StickerManager;
import photoeditor.photocollage.collageframepro.util.DailyCheckHelper;
import photoeditor.photocollage.collageframepro.util.MainThreadUtils;
import photoeditor.photocollage.collageframepro.util.NetworkHelper;
import photoeditor.photocollage.collageframepro.util.StorageUtils;

/**
 * Hot materials data source.
 */

public class HotMaterialDataSource implements HomeTaskDataSource<HotMaterialGroup> {
    /**
     * Local groups; loadGroups adds just the scrapbook group.
     */
    private List<HotMaterialGroup> groups = new ArrayList<>();
    private List<HotMaterialGroup> materialGroups = new ArrayList<>(); // the online groups

    /**
     * Local and online groups merged in display order, rebuilt on each load.
     */
    private List<HotMaterialGroup> displayGroups = new ArrayList<>();
    // What the getters hand out: copies published when a load finishes, as the lists above are
    // rebuilt on the worker.
    private volatile List<HotMaterialGroup> shownGroups = new ArrayList<>();
    private volatile List<HotMaterialGroup> shownMaterialGroups = new ArrayList<>();

    private final Executor executor;
    // the lists that have reported, each from its own thread
    private final Set<Observable> updated = Collections.synchronizedSet(new HashSet<Observable>());

    /**
     * Orders both the groups and the items inside each group.
     */
    private final HomeTaskDataSource.TaskOrderComparator comparator;

    /**
     * Holder idiom: the instance is created once, when Holder is first initialized.
     */
    public static class Holder {
        private static HotMaterialDataSource instance = new HotMaterialDataSource();

        public static HotMaterialDataSource getInstance() {
            return instance;
        }
    }

    protected HotMaterialDataSource() {
        displayGroups.addAll(groups);

        executor = Executors.newSingleThreadExecutor();
        comparator = new HomeTaskDataSource.TaskOrderComparator();

        // Blocks the single worker until each of the three lists has called update(), so loads
        // queued earlier wait for it.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (executor) {
                    // wait for notify here
                    try {
                        Log.i("Executor", "run: before notify.");
                        // Counting distinct sources in a loop means the wait is skipped if all
                        // three reported before the worker got here, and a wakeup with fewer than
                        // three keeps waiting.
                        while (updated.size() < 3) {
                            executor.wait();
                        }
                        Log.i("Executor", "run: after notify.");

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        // update: 3
        Log.i("Executor", "be notify? ");
        updated.add(o);
        // The worker is released once three lists have reported; a list may report more than
        // once (StickerManager on a load and on a change). Later notifies find no waiter.
        if (updated.size() < 3) {
            return;
        }

        // Notifying requires holding the monitor; only the gate task waits on it.
        synchronized (executor) {
            Log.i("Executor", "notify.");
            executor.notify();
        }
    }

    /**
     * Load materials in background thread here
     */
    public void loadHotMaterials(final Context context, @Nullable final TaskListener listener) {
        // On the worker thread, all three lists are cleared and rebuilt, then published as copies,
        // so readers on other threads never see them part-filled.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.i("Executor", "run: init hot materials.");

                // Every list here is appended to, so without clearing, a second load would
                // duplicate its groups.
                displayGroups.clear();
                materialGroups.clear();
                groups.clear();

                // Local groups go in first because parseHotMaterials inserts the online groups
                // among what displayGroups already holds.
                loadGroups(context);
                fetchHotMaterials(context);
                // This runs even when fetching failed, since fetchHotMaterials catches its own
                // exceptions; the published lists may then hold only the local groups.
                shownMaterialGroups = new ArrayList<>(materialGroups);
                shownGroups = new ArrayList<>(displayGroups);

                MainThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null listener is allowed; the load still publishes.
                        if (listener != null) {
                            listener.onTaskSelected("hot");
                        }
                    }
                });
            }
        });
    }

    protected void loadGroups(Context context) {
        addScrapbookGroup(context);

        displayGroups.addAll(groups);
    }

    private void addScrapbookGroup(Context context) {
        /// add scrapbook entry
        HotMaterialGroup scrapbook = new HotMaterialGroup();
        scrapbook.setName(context.getResources().getString(R.string.hot_scrapbook));
        scrapbook.setIconUrl("scrapbook");

        BackgroundCatalog mCatalog = new BackgroundCatalog(context, 11);
        mCatalog.load();
        HashMap<BackgroundItem, Integer> mScrapbookBackgroundMap = mCatalog.getBackgroundMap();
        // Items follow the HashMap's key order, which is unspecified, and each map value becomes
        // the item's index.
        Set<BackgroundItem> bgItems = mScrapbookBackgroundMap.keySet();
        for (BackgroundItem bg : bgItems) {
            HomeTaskItem item = new HomeTaskItem();
            item.setLabel("");
            item.setMaterialReady(true);
            item.setPayload(bg);
            // Icons come from assets, so these items are marked ready.
            item.setTaskName("file:///android_asset/" + bg.getIconFileName());
            item.setIndex(mScrapbookBackgroundMap.get(bg));
            item.setExtraType("EXTRA_SCRAPBOOK");

            scrapbook.addItem(item);
        }

        groups.add(scrapbook);
    }

    protected void fetchHotMaterials(Context context) {
        File cacheFile = new File(StorageUtils.getAppCacheDir(context, "home"), "hot_materials.json");

        Reader reader = null;
        FileWriter fileWriter = null;
        try {
            // A download happens only when the check is due or no cache exists; otherwise, and
            // also when offline or on a failed response, the existing cache is read.
            if (DailyCheckHelper.isDailyCheckDue(context, "HotMaterials", "24hour") || !cacheFile.exists()) {
                if (NetworkHelper.isNetworkAvailable(context)) {
                    Response response = NetworkHelper.request("");
                    if (response != null && response.isSuccessful()) {
                        // response body
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            // The body is streamed straight into the cache file in 2048-char
                            // chunks, overwriting its earlier contents.
                            reader = responseBody.charStream();
                            char[] tmp = new char[2048];
                            int len;
                            fileWriter = new FileWriter(cacheFile);
                            while ((len = reader.read(tmp)) != -1) {
                                fileWriter.write(tmp, 0, len);
                            }
                            fileWriter.flush();

                            // The check time is recorded only after the copy has finished, and not
                            // when any step above throws.
                            DailyCheckHelper.recordCheckTime(context, "HotMaterials", "24hour");
                        }
                    }
                }
            }

            // The network reader is closed before the variable is reused, so finally only has the
            // file reader left to close.
            if (reader != null) {
                reader.close();
            }

            // Parsing always reads the cache file, even right after a download. A missing file
            // throws FileNotFoundException, which is caught below and leaves no online groups.
            reader = new FileReader(cacheFile);
            parseHotMaterials(context, reader);

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    private void parseHotMaterials(Context context, Reader reader) {
        // Read data.
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader bufferedReader = new BufferedReader(reader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // A read error keeps whatever was read so far and leaves the outcome to the JSON
            // parse.
            e.printStackTrace();
        }
        HotMaterialsResponse response = JSON.parseObject(sb.toString(), HotMaterialsResponse.class);
        if (response == null) {
            EventReporter.report("ss", "ss");
        }
        // A null result or any code other than 1 drops the whole online part; fetchHotMaterials
        // catches this exception.
        if (response == null || response.getCode() != 1) {
            throw new IllegalStateException("Request failed.");
        }
        List<HotMaterialsResponse.HotMaterialEntry> entries = response.getEntries();
        MaterialManager mgr = new MaterialManager(context);
        StickerLoader stickerLoader = new StickerLoader(context);

        // The locale picks the name: language zh with country CN uses the cn name, other zh
        // locales use the zh name, and every other language uses the en name. For example, zh_TW
        // gives getZhName().
        String country = context.getResources().getConfiguration().locale.getCountry();

        String lang = context.getResources().getConfiguration().locale.getLanguage();

        HotMaterialGroup group;
        for (HotMaterialsResponse.HotMaterialEntry entry : entries) {
            group = new HotMaterialGroup();
            group.setKey(entry.getKey());
            group.setEnabled(true);
            // Sort orders arrive as strings. A non-numeric one throws NumberFormatException, which
            // ends parsing with the groups added so far left in materialGroups but not merged into
            // displayGroups.
            group.setSortOrder(Integer.parseInt(entry.getSortOrder()));
            if (TextUtils.equals("zh", lang)) {
                if ("CN".equals(country)) {
                    group.setName(entry.getCnName());
                } else {
                    group.setName(entry.getZhName());
                }
            } else {
                group.setName(entry.getEnName());
            }
            group.setIconUrl(entry.getIcon());

            List<HotMaterialsResponse.HotMaterialEntry.EntryItem> itemList = entry.getItems();
            // A group with a null or empty item list is still added, with no items.
            if (itemList != null && itemList.size() > 0) {
                for (HotMaterialsResponse.HotMaterialEntry.EntryItem itemData : itemList) {
                    HomeTaskItem item = new HomeTaskItem();
                    item.setLabel(itemData.getLabel());
                    item.setIndex(Integer.parseInt(itemData.getSortOrder()));

                    if (TextUtils.equals(itemData.getType(), "magazine")) {
                        item.setExtraType("EXTRA_MAG");
                        item.setPayload(StickerManager.getInstance().findMagazine(itemData.getId()));
                        // A type not matching any branch leaves the payload and extra type unset.
                        // A missing id leaves a null payload, counted as not ready and free.
                        item.setMaterialReady(mgr.isMaterialReady((StickerItem) item.getPayload()));
                        item.setNeedsCoins(item.getPayload() != null && ((StickerItem) item.getPayload()).isVip());
                    } else if (TextUtils.equals(itemData.getType(), "sticker")) {
                        item.setExtraType("EXTRA_STICKER");
                        item.setPayload(StickerCatalog.getInstance().findSticker(itemData.getId()));
                        item.setMaterialReady(stickerLoader.isStickerReady((StickerMaterial) item.getPayload()));
                        item.setNeedsCoins(item.getPayload() != null && ((StickerMaterial) item.getPayload()).needsCoins());
                    } else if (TextUtils.equals(itemData.getType(), "filter")) {
                        item.setExtraType("EXTRA_EFFECT");
                        item.setPayload(EffectStore.getInstance().findResource(itemData.getId()));
                        // Effects get no coin flag, so it keeps HomeTaskItem's default.
                        item.setMaterialReady(item.getPayload() != null && ((StoreResource) item.getPayload()).isDownloaded());
                    }
                    item.setTaskName(itemData.getIcon());

                    item.checkVersion(context, itemData.getMinVersion(), itemData.getMaxVersion());

                    group.addItem(item);
                }

                // The group's own list is sorted in place.
                Collections.sort(group.getItems(), comparator);
            }

            materialGroups.add(group);
        }

        // Groups are sorted before merging, so the first two after sorting take the front display
        // positions.
        Collections.sort(materialGroups, comparator);

        // With only the scrapbook group, as loadGroups leaves it, the else branch runs and the
        // online groups go before it. With at least two local and three online groups, local
        // [A,B,C] and online [m0,m1,m2,m3] become [A,m0,m1,B,m2,m3,C]; index 4 is valid because
        // the list holds at least four groups after the two inserts.
        if (displayGroups.size() > 1 && materialGroups.size() > 2) {
            displayGroups.add(1, materialGroups.get(0));
            displayGroups.add(2, materialGroups.get(1));

            displayGroups.addAll(4, materialGroups.subList(2, materialGroups.size()));
        } else {
            // otherwise, just add all to the head.
            displayGroups.addAll(0, materialGroups);
        }
    }

    public List<HotMaterialGroup> getGroups() {
        // Returns the copy published by the last finished load, which is empty before then.
        return shownGroups;
    }

    /**
     * Load item's icons
     */
    public void loadItemIcons(Context context) {
        // Only online groups are walked, so scrapbook items are not resolved here.
        for (HotMaterialGroup group : shownMaterialGroups) {
            List<HomeTaskItem> items = group.getItems();
            for (HomeTaskItem item : items) {
                item.resolvePayload(context);
            }
        }
    }
}
