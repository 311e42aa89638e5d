/*
 * Turns entry taps, banner taps and hot-material taps on the home screen into Activity launches,
 * choosing the target screen from the task name and the item's extra type, coin flag and ready
 * flag. Launches from startTask go through startActivityForTask with request code 1 and the task
 * name under "EXTRA_TASK". pendingItem carries the tapped item across a launch so
 * handleActivityResult can refresh its ready flag and repeat the tap. Results 113 and 1638 instead
 * open the single-photo picker with the returned effect or sticker. onViewStarted preloads banner
 * and hot data from the two sources, and onTaskSelected hands it to the view.
 */
package photoeditor.photocollage.collageframepro.hometask;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.galmetra.libfreecollage.Application.LevelHolder;
import com.galmetra.libfreecollage.activity.BgSelectionState;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreResource;
import com.galmetra.libstickercollage.stickervertical.data.StickerMaterial;

import java.util.List;

import photoeditor.photocollage.collageframepro.activity.HomeSettingActivity;
import photoeditor.photocollage.collageframepro.activity.MaterialLibraryActivitySub;
import photoeditor.photocollage.collageframepro.activity.OLSEffectActivitySub;
import photoeditor.photocollage.collageframepro.activity.SinglePhotoSelectorActivity;
import photoeditor.photocollage.collageframepro.activity.StickerMaterialDetailSubActivity;
import photoeditor.photocollage.collageframepro.activity.common.MyPhotoSelectActivity;
import photoeditor.photocollage.collageframepro.activity.theme.ThemeActivity;
import photoeditor.photocollage.collageframepro.homebutton.HomeButtonCounter;
import photoeditor.photocollage.collageframepro.hometask.banner.BannerDataSource;
import photoeditor.photocollage.collageframepro.hometask.model.HotMaterialDataSource;
import photoeditor.photocollage.collageframepro.material.ui.DownloadActivity2;
import photoeditor.photocollage.collageframepro.material.ui.MagMaterialLib;
import photoeditor.photocollage.collageframepro.material.ui.StickerItem;
import photoeditor.photocollage.collageframepro.material.update.UpdateDialog;
import photoeditor.photocollage.collageframepro.notifycoins.SMakerCoinsAct;

public class HomeTaskPresenter extends HomeTaskContract.HomeTaskPresenter
        implements HomeTaskDataSource.TaskListener {

    private final BannerDataSource bannerSource;
    private final HotMaterialDataSource hotSource;
    /**
     * The item whose launch is outstanding; startTask overwrites it on every call (null for plain
     * entry taps), and handleActivityResult clears it once it has been handled.
     */
    private HomeTaskItem pendingItem;

    public HomeTaskPresenter(BannerDataSource bannerSource,
                             HotMaterialDataSource hotSource) {
        this.bannerSource = bannerSource;
        this.hotSource = hotSource;
    }

    @Override
    public void onDestroy() {
        if (isViewAttached()) {
            // Both loads need the view's Context and take this presenter as their TaskListener, so
            // they run only while a view is attached.
            bannerSource.loadBanners(getView().getContext(), this);
            hotSource.loadHotMaterials(getView().getContext(), this);
        }
    }

    @Override
    public void onEntryClicked(String taskName) {
        // With no item, pendingItem is cleared and each branch takes its plain-entry path, which
        // opens library screens and bumps the home-button counters.
        startTask(taskName, (HomeTaskItem) null);
    }

    @Override
    public void onHotItemClicked(HomeTaskItem item) {
        if (isViewAttached()) {
            // Checks run in order: a missing payload shows a toast, an out-of-range version shows
            // the update dialog, and only then is the extra type mapped, e.g. an EXTRA_MAG item
            // becomes "template".
            if (item.getPayload() == null) {
                Toast.makeText(getView().getContext(), "Data Error", Toast.LENGTH_SHORT).show();
            } else {
                if (!item.isVersionOk()) {
                    UpdateDialog.show(getView().getContext());
                } else {
                    // Unknown extra types map to null, and startTask then falls through to the
                    // not-ready or single-photo branches.
                    String task = mapExtraToTask(item.getExtraType());
                    startTask(task, item);
                }
            }
        }
    }

    public void startTask(String task, HomeTaskItem item) {
        // Assigned before the attach check, so a call made while no view is attached still
        // replaces pendingItem.
        pendingItem = item;
        if (isViewAttached()) {
            // An "ad" task launches nothing, but pendingItem keeps the tapped item.
            if (TextUtils.equals(task, "ad")) {
                // no-op
                doNothing();
            } else {
                Intent intent = new Intent();
                if (TextUtils.equals(task, "sticker")) {
                    // The coin screen opens only for an item that needs coins. A plain entry opens
                    // the library for a result, and the 1638 branch of handleActivityResult reads
                    // a sticker from the same "for_result" key.
                    if (item == null || !item.isNeedsCoins()) {
                        intent.setClass(getView().getContext(), MaterialLibraryActivitySub.class);
                        intent.putExtra("for_result", true);
                    } else {
                        intent.setClass(getView().getContext(), SMakerCoinsAct.class);
                        intent.putExtra("coin_material", "sticker");
                    }
                    startActivityForTask(task, intent);

                } else if (TextUtils.equals(task, "filter")) {
                    intent.setClass(getView().getContext(), OLSEffectActivitySub.class);
                    intent.putExtra("effect_home_more", "true");
                    startActivityForTask(task, intent);

                } else if (TextUtils.equals(task, "template")) {
                    if (item != null) {
                        Log.i("coin_tl_libs", "coin_tl_libs");
                        // Template items come from EXTRA_MAG, so the payload is cast to
                        // StickerItem; any other payload type throws ClassCastException here.
                        intent.putExtra("magres", (StickerItem) item.getPayload());
                        // A ready material opens ThemeActivity, a free unready one opens
                        // DownloadActivity2, and a coin one opens the coin screen with "magazine".
                        if (item.isMaterialReady()) {
                            intent.setClass(getView().getContext(), ThemeActivity.class);
                        } else if (!item.isNeedsCoins()) {
                            intent.putExtra("theme_activity", false);
                            pendingItem = item;
                            intent.setClass(getView().getContext(), DownloadActivity2.class);
                        } else {
                            intent.setClass(getView().getContext(), SMakerCoinsAct.class);
                            intent.putExtra("coin_material", "magazine");
                        }
                        startActivityForTask(task, intent);

                    } else {
                        intent.setClass(getView().getContext(), MagMaterialLib.class);
                        startActivityForTask(task, intent);
                        // The magazine counter goes up only for plain entry taps, after the
                        // launch.
                        HomeButtonCounter.incrementMagazineCount(getView().getContext());
                    }

                } else if (TextUtils.equals(task, "pip")) {
                    if (item != null) {
                        intent.setClass(getView().getContext(), SinglePhotoSelectorActivity.class);
                        intent.putExtra("function", 5);
                        // The picker receives the item's index as "pip_index"; plain entry taps
                        // send no index.
                        intent.putExtra("pip_index", item.getOrder());
                        startActivityForTask(task, intent);
                    } else {
                        intent.setClass(getView().getContext(), SinglePhotoSelectorActivity.class);
                        intent.putExtra("function", 5);
                        startActivityForTask(task, intent);
                        HomeButtonCounter.incrementPipCount(getView().getContext());
                    }

                } else if (isPhotoTask(task)) {
                    intent.setClass(getView().getContext(), MyPhotoSelectActivity.class);
                    // mapExtraToTask never yields "collage", so this path comes only from entry
                    // taps; each one bumps the counter and allows up to 15 photos.
                    if (TextUtils.equals(task, "collage")) {
                        HomeButtonCounter.incrementCollageCount(getView().getContext());
                        intent.putExtra("max_select_num", 15);
                    } else if (TextUtils.equals(task, "scrapbook")) {
                        // A plain scrapbook entry resets the level and selected background to 0.
                        // An item instead uses its index for both, e.g. index 3 sets level 3 and
                        // background 3. Either way up to 9 photos can be picked.
                        if (item == null) {
                            LevelHolder.setLevel(0);
                            BgSelectionState.selectedIndex = 0;
                            HomeButtonCounter.incrementScrapbookCount(getView().getContext());
                            intent.putExtra("max_select_num", 9);
                        } else {
                            int level = item.getOrder();
                            LevelHolder.setLevel(level);
                            BgSelectionState.selectedIndex = level;
                            intent.putExtra("from", "home");
                            intent.putExtra("max_select_num", 9);
                            intent.setClass(getView().getContext(), MyPhotoSelectActivity.class);
                        }
                    }

                    startActivityForTask(task, intent);

                } else if (item != null && !item.isMaterialReady()) {
                    pendingItem = item;
                    if (TextUtils.equals(item.getExtraType(), "EXTRA_STICKER")) {
                        if (item.isNeedsCoins()) {
                            intent.setClass(getView().getContext(), SMakerCoinsAct.class);
                            intent.putExtra("coin_material", "sticker");
                        } else {
                            intent.setClass(getView().getContext(), StickerMaterialDetailSubActivity.class);
                            intent.putExtra("sticker", (StickerMaterial) item.getPayload());
                        }
                    } else {
                        intent.setClass(getView().getContext(), OLSEffectActivitySub.class);
                        intent.putExtra("effect_home_select", (StoreResource) item.getPayload());
                    }
                    startActivityForTask(task, intent);
                } else {

                    // Only entry taps can carry "setting", since mapExtraToTask never returns it.
                    if (TextUtils.equals(task, "setting")) {
                        intent.setClass(getView().getContext(), HomeSettingActivity.class);
                        startActivityForTask(task, intent);
                    } else {
                        intent.setClass(getView().getContext(), SinglePhotoSelectorActivity.class);
                        if (item != null) {
                            // The payload goes under the key that matches the extra type; a sketch
                            // sends only a flag, and other types add nothing.
                            if (TextUtils.equals(item.getExtraType(), "EXTRA_SKETCH")) {
                                intent.putExtra("sketch_home", true);
                            } else if (TextUtils.equals(item.getExtraType(), "EXTRA_STICKER")) {
                                intent.putExtra("sticker_home", (StickerMaterial) item.getPayload());
                            } else if (TextUtils.equals(item.getExtraType(), "EXTRA_EFFECT")) {
                                intent.putExtra("effect_home_select",
                                        (StoreResource) item.getPayload());
                            }
                            startActivityForTask(task, intent);
                        } else {
                            // The single-photo counter goes up only for plain entry taps.
                            startActivityForTask(task, intent);
                            HomeButtonCounter.incrementSingleCount(getView().getContext());
                        }
                    }
                }
            }
        }
    }

    private void startActivityForTask(String task, Intent intent) {
        // setFlags replaces any flags already on the intent. Request code 1 is the only code
        // handleActivityResult acts on.
        intent.putExtra("EXTRA_TASK", task);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((Activity) getView().getContext()).startActivityForResult(intent, 1);
    }

    private void doNothing() {
    }

    @Override
    public void openSettings() {
        // no-op
    }

    @Override
    public List<HomeTaskItem> getBanners() {
        return bannerSource.getAllBanners();
    }

    @Override
    public void onBannerClicked(int position) {
        // Returns unless there is at least one banner.
        if (bannerSource.getBanners().size() < 1) {
            return;
        }
        // Negative and out-of-range positions are ignored, e.g. with 3 banners, position 3 returns
        // without a tap.
        if (position < 0) {
            return;
        }
        if (position >= bannerSource.getBanners().size()) {
            return;
        }
        HomeTaskItem item = bannerSource.getBanners().get(position);
        onHotItemClicked(item);
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        boolean completed = false;
        // The pending item takes priority over the 113 and 1638 codes. It is cleared once handled,
        // so later results with code 1 do not resolve it again. On RESULT_OK the tap repeats, now
        // with the refreshed ready flag.
        if (isViewAttached() && pendingItem != null && requestCode == 1) {
            // The payload is resolved before the refresh so the view redraws with the new ready
            // flag. If it is still not ready, the repeated tap on RESULT_OK routes to the
            // download, coin or detail screen again.
            pendingItem.resolvePayload(getView().getContext());
            getView().refreshHotItem();
            if (resultCode == Activity.RESULT_OK) {
                onHotItemClicked(pendingItem);
            }
            pendingItem = null;
            completed = true;

        } else if (isViewAttached() && requestCode == 1 && resultCode == 113 && data != null) {
            Intent intent = new Intent();
            // getSerializableExtra gives null when the key is absent, and that null is passed on
            // to the picker unchanged.
            StoreResource resource = (StoreResource) data.getSerializableExtra(
                    "effect_home_select");

            intent.setClass(getView().getContext(), SinglePhotoSelectorActivity.class);
            intent.putExtra("effect_home_select", resource);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ((Activity) getView().getContext()).startActivityForResult(intent, 1);
            completed = true;

        } else if (isViewAttached() && requestCode == 1 && resultCode == 1638 && data != null) {
            Intent intent = new Intent();
            // The sticker is read from "for_result", the same key the sticker library was launched
            // with.
            StickerMaterial material = (StickerMaterial) data.getSerializableExtra("for_result");
            intent.setClass(getView().getContext(), SinglePhotoSelectorActivity.class);
            intent.putExtra("sticker_home", material);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ((Activity) getView().getContext()).startActivityForResult(intent, 1);
            completed = true;
        }
        // False when no branch matched, e.g. no view attached, another request code, or a code-1
        // result other than 113 or 1638 with no pending item.
        return completed;
    }

    @Override
    public void onViewStarted() {
        if (isViewAttached()) {
            // Both sources are preloaded before the view is told to refresh its hot materials.
            bannerSource.preloadBanners(getView().getContext());
            hotSource.loadItemIcons(getView().getContext());
            getView().refreshHotMaterials();
        }
    }

    @Override
    public void onTaskSelected(String task) {
        if (isViewAttached()) {
            // Only "banner" and "hot" are handled; any other task name shows nothing.
            if (TextUtils.equals(task, "banner")) {
                ((HomeTaskContract.HomeTaskView) getView()).showBanners(bannerSource.getMaterialBanners());
            } else if (TextUtils.equals(task, "hot")) {
                ((HomeTaskContract.HomeTaskView) getView()).showHotMaterials(hotSource.getGroups());
            }
        }
    }

    private boolean isPhotoTask(String taskName) {
        // Collage and scrapbook share MyPhotoSelectActivity and differ only in extras and
        // counters.
        return TextUtils.equals(taskName, "collage")
                || TextUtils.equals(taskName, "scrapbook");
    }

    public static String mapExtraToTask(String extraType) {
        // Effect, sticker and sketch all open the single-photo flow; startTask later tells them
        // apart by extra type. Any other value, null included, maps to null.
        if (TextUtils.equals(extraType, "EXTRA_EFFECT")
                || TextUtils.equals(extraType, "EXTRA_STICKER")
                || TextUtils.equals(extraType, "EXTRA_SKETCH")) {
            return "single";

        } else if (TextUtils.equals(extraType, "EXTRA_MAG")) {
            return "template";

        } else if (TextUtils.equals(extraType, "EXTRA_PIP")) {
            return "pip";

        } else if (TextUtils.equals(extraType, "EXTRA_SCRAPBOOK")) {
            return "scrapbook";
        }
        return null;
    }
}
