/*
 * Builds the home screen's banner list on one worker thread. Construction seeds a default asset
 * banner. It also queues a task that holds the worker until update() has been called three times,
 * so any loadBanners call made before then waits behind it. A load collects a sketch banner, ready
 * magazine stickers, catalog stickers and matching effect resources into loadingBanners one step
 * at a time. It then publishes them as materialBanners and banners and tells the listener on the
 * main thread, while the getters return whichever published list is current.
 */
package photoeditor.photocollage.collageframepro.hometask.banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.galmetra.libfuncview.effect.onlinestore.model.EffectStore;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreCategory;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreResource;
import com.galmetra.libstickercollage.stickervertical.data.StickerCatalog;
import com.galmetra.libstickercollage.stickervertical.data.StickerLoader;
import com.galmetra.libstickercollage.stickervertical.data.StickerMaterial;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import photoeditor.photocollage.collageframepro.hometask.HomeTaskDataSource;
import photoeditor.photocollage.collageframepro.hometask.HomeTaskItem;
import photoeditor.photocollage.collageframepro.material.ui.StickerItem;
import photoeditor.photocollage.collageframepro.material.ui.StickerManager;
import photoeditor.photocollage.collageframepro.util.MainThreadUtils;

public class BannerDataSource implements HomeTaskDataSource<HomeTaskItem> {
    /**
     * Holds only the default banner the constructor adds; loads copy this list into banners but do
     * not change it.
     */
    private List<HomeTaskItem> allBanners = new ArrayList<>();
    private volatile List<HomeTaskItem> materialBanners = new ArrayList<>();// banners extracted from materials
    private volatile List<HomeTaskItem> banners = new ArrayList<>();
    // Built on the worker during a load and published to materialBanners when it finishes.
    private List<HomeTaskItem> loadingBanners = new ArrayList<>();

    /**
     * Counts update() calls, not distinct sources, so the third call and every later one notifies
     * the worker.
     */
    private int updateCount = 0;
    private final Executor executor;

    /**
     * Holder idiom: the single instance is created when Holder is first initialized, which the JVM
     * does exactly once even under concurrent calls.
     */
    public static class Holder {
        private static BannerDataSource instance = new BannerDataSource();

        public static BannerDataSource getInstance() {
            return instance;
        }
    }

    protected BannerDataSource() {
        addDefaultBanner();

        banners.addAll(allBanners);

        executor = Executors.newSingleThreadExecutor();
        // This is the first task on a single-thread executor, so every later task runs only after
        // it returns. Checking the count in a loop also covers update() finishing before this task
        // starts waiting, and wakeups while the count is still below three.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (executor) {
                    // wait for notify here
                    try {
                        Log.i("executor", "run: before notify.");
                        while (updateCount < 3) {
                            executor.wait();
                        }
                        Log.i("executor", "run: after notify.");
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
        Log.i("executor", "be notify? ");
        // The first two calls return here without touching the lock.
        updateCount++;
        if (updateCount < 3) {
            return;
        }

        // notify must hold the same monitor the worker waits on; only that worker task waits on
        // it.
        synchronized (executor) {
            Log.i("executor", "notify.");
            executor.notify();
        }
    }


    /**
     * Load banners asynchronous here
     */
    public void loadBanners(final Context context, final TaskListener listener) {

        // Because the executor has one thread, this runs after the gate task and after any earlier
        // load.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.i("executor", "run: init banners.");

                // These lists are also returned by the getters on other threads, so published
                // lists are replaced rather than changed in place.
                banners = new ArrayList<>(allBanners);
                // Each load starts a fresh list with the sketch banner first, so the later steps
                // append after it.
                loadingBanners = new ArrayList<>();
                loadingBanners.add(createSketchBanner());

                loadBannerStep(context, listener, 0);
            }
        });
    }

    private HomeTaskItem createSketchBanner() {
        HomeTaskItem sketch = new HomeTaskItem();
        sketch.setExtraType("EXTRA_SKETCH");
        sketch.setTaskName("file:///android_asset/home/sketch_bn.jpg");
        sketch.setMaterialReady(true);
        sketch.setNeedsCoins(false);
        sketch.setPayload(new Object());

        return sketch;
    }

    public List<HomeTaskItem> getAllBanners() {
        return allBanners;
    }

    public List<HomeTaskItem> getMaterialBanners() {
        return materialBanners;
    }

    public List<HomeTaskItem> getBanners() {
        return banners;
    }

    /**
     * Preload banners into memory here
     */
    public void preloadBanners(Context context) {
        // Reads the published list, which is empty until a load has finished.
        for (HomeTaskItem item : getMaterialBanners()) {
            item.resolvePayload(context);
        }
    }

    /**
     * The default banner gets only an asset path; no extra type or payload is set.
     */
    protected void addDefaultBanner() {
        HomeTaskItem homeTaskItem = new HomeTaskItem();
        homeTaskItem.setTaskName("file:///android_asset/home/banner.jpg");
        allBanners.add(homeTaskItem);
    }

    /**
     * Each case appends one kind of material and calls the next step, so steps 0, 1 and 2 run in
     * order on the caller's thread, and any step above 2 publishes. For example, loadBanners calls
     * step 0, which recurses to 1, then 2, then 3, which is the default case.
     */
    protected void loadBannerStep(final Context context, final TaskListener listener, final int step) {

        switch (step) {
            case 0:
                // Only stickers whose isReady() is true become banners; a banner is ready when its
                // sticker is local, needs coins when it is online, and is ordered by its vip
                // value.
                for (StickerItem sticker : StickerManager.getInstance().getFilteredStickers()) {
                    if (sticker.isReady()) {
                        HomeTaskItem homeTaskItem = new HomeTaskItem();
                        homeTaskItem.setExtraType("EXTRA_MAG");
                        homeTaskItem.setTaskName(sticker.getBannerUrl());
                        homeTaskItem.setPayload(sticker);
                        homeTaskItem.setMaterialReady(sticker.isLocal());
                        homeTaskItem.setNeedsCoins(sticker.isOnline());
                        homeTaskItem.setOrder(sticker.getVipValue());

                        loadingBanners.add(homeTaskItem);
                    }
                }
                loadBannerStep(context, listener, step + 1);

                break;
            case 1:
                // Every catalog sticker is added whether or not it is ready; StickerLoader decides
                // the ready flag.
                StickerLoader stickerLoader = new StickerLoader(context);

                StickerCatalog catalog = StickerCatalog.getInstance();
                for (StickerMaterial material : catalog.getStickers()) {
                    HomeTaskItem homeTaskItem = new HomeTaskItem();
                    homeTaskItem.setExtraType("EXTRA_STICKER");
                    homeTaskItem.setTaskName(material.getBannerUrl());
                    homeTaskItem.setPayload(material);
                    homeTaskItem.setMaterialReady(stickerLoader.isStickerReady(material));
                    homeTaskItem.setOrder(material.getSortOrder());
                    homeTaskItem.setNeedsCoins(material.needsCoins());
                    loadingBanners.add(homeTaskItem);
                }
                loadBannerStep(context, listener, step + 1);

                break;
            case 2:
                EffectStore store = EffectStore.getInstance();
                for (StoreCategory category : store.getCategories()) {
                    for (StoreResource res : category.getItems()) {
                        // Only resources whose file size is the string "1" become banners, named
                        // by their save path; TextUtils.equals treats a null size as not equal.
                        if (TextUtils.equals(res.getFileSize(), "1")) {
                            HomeTaskItem homeTaskItem = new HomeTaskItem();
                            homeTaskItem.setExtraType("EXTRA_EFFECT");
                            homeTaskItem.setTaskName(res.getSavePath());
                            homeTaskItem.setPayload(res);
                            homeTaskItem.setMaterialReady(res.isDownloaded());

                            loadingBanners.add(homeTaskItem);
                        }
                    }
                }
                loadBannerStep(context, listener, step + 1);

                break;
            default:
                // trigger finished
                materialBanners = loadingBanners;
                // When reached from loadBanners, the list holds at least the sketch banner, so
                // banners is always replaced and the listener is called; the listener must
                // therefore be non-null.
                if (materialBanners.size() > 0) {
                    banners = new ArrayList<>(materialBanners);

                    MainThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onTaskSelected("banner");
                        }
                    });
                }

                break;
        }
    }
}
