/*
 * Coin store screen with two tabs, stickers and magazine templates, each shown as a two-column
 * grid inside the reward panel. A click on either grid picks one of three steps from the helper's
 * state: use an item that is downloaded, buy one not yet purchased, or download one already
 * purchased. Buying marks the item purchased and refreshes its row, so the next click downloads
 * it, after which Apply uses it. Using either returns the item to the caller or opens the next
 * screen, depending on the extras read in onCreate. The inherited game's win and lose callbacks
 * also log analytics events.
 */
package photoeditor.photocollage.collageframepro.notifycoins;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.galmetra.libmag.mag.material.model.MaterialInfo;
import com.galmetra.libstickercollage.stickervertical.cache.MagazineCache;
import com.galmetra.libstickercollage.stickervertical.cache.MagazineManager;
import com.galmetra.libstickercollage.stickervertical.data.StickerCatalog;
import com.galmetra.libstickercollage.stickervertical.data.StickerLoader;
import com.galmetra.libstickercollage.stickervertical.data.StickerMaterial;
import com.galmerix.libnotifycoins.CoinsGainAct;
import com.galmerix.libnotifycoins.CoinsManager;
import com.galmerix.libnotifycoins.adapter.CoinsPagerAdapter;
import com.galmerix.libnotifycoins.dialog.BuyUseCoinDialog;
import com.galmerix.libnotifycoins.dialog.CoinsExpandDialog;
import com.galmerix.libnotifycoins.dialog.DownloadResDialog;
import com.galmerix.libnotifycoins.view.CoinsRewardView;
import com.galmerix.libnotifycoins.view.TitleRecyclerView;

import org.calmebex.lib.resource.ResourceItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.ad.config.AdConfigPrefs;
import photoeditor.photocollage.collageframepro.ad.config.AnalyticsTracker;
import photoeditor.photocollage.collageframepro.activity.SinglePhotoSelectorActivity;
import photoeditor.photocollage.collageframepro.activity.theme.ThemeActivity;
import photoeditor.photocollage.collageframepro.material.ui.StickerItem;
import photoeditor.photocollage.collageframepro.notifycoins.adapter.MagCoinAdapter;
import photoeditor.photocollage.collageframepro.notifycoins.adapter.StickerCoinAdapter;

public class SMakerCoinsAct extends CoinsGainAct implements StickerCoinAdapter.StickerItemClickListener {
    /**
     * Sticker helper that answers the downloaded and purchased questions and runs downloads;
     * magHelper does the same for magazines.
     */
    private StickerLoader coinHelper;
    private MagazineCache magHelper;

    private StickerCoinAdapter coinAdapter;
    private MagCoinAdapter magAdapter;

    /**
     * Set from the for_result extra: when true, a chosen sticker is returned to the caller instead
     * of opening the photo picker.
     */
    private boolean forResult = false;
    /**
     * Set from the theme_activity extra: when true, a chosen magazine is returned as a result
     * instead of starting ThemeActivity.
     */
    private boolean fromThemeActivity = false;

    /**
     * Filled by the sticker catalog callback and stays null until that load completes.
     */
    private List<StickerMaterial> coinItems;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        coinHelper = new StickerLoader(this);
        magHelper = new MagazineCache(this);

        forResult = getIntent().getBooleanExtra("for_result", false);
        fromThemeActivity = getIntent().getBooleanExtra("theme_activity", false);
        getIntent().getStringExtra("from");
    }

    @Override
    public View createPanelExtraView(CoinsRewardView subPanel) {
        // Without a sub-panel the inherited view is used and no tabs are built.
        if (subPanel == null) {
            return super.createPanelExtraView(null);

        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.pc_view_coin_material_pro, subPanel, false);
            TabLayout tabLayout = (TabLayout) view.findViewById(R.id.coin_tl_libs);
            ViewPager viewPager = (ViewPager) view.findViewById(R.id.coin_vp_libs);

            final TitleRecyclerView itemsView = new TitleRecyclerView(this);
            itemsView.setTitle(getString(R.string.common_sticker));
            itemsView.setLayoutManager(new GridLayoutManager(this, 2));
            // Each grid gets its adapter only when its load calls back, so a tab stays empty until
            // then; a null magazine list leaves that tab with no adapter.
            StickerCatalog.getInstance().loadStickers(new StickerCatalog.LoadCallback() {
                @Override public void onLoaded(List<StickerMaterial> items) {
                    coinItems = items;
                    coinAdapter = new StickerCoinAdapter(SMakerCoinsAct.this, coinItems);
                    coinAdapter.setOnItemClickListener(SMakerCoinsAct.this);
                    itemsView.setAdapter(coinAdapter);
                }
            });

            final TitleRecyclerView magazinesView = new TitleRecyclerView(this);
            magazinesView.setTitle(getString(R.string.common_template));
            magazinesView.setLayoutManager(new GridLayoutManager(this, 2));
            MagazineManager.getInstance().sortVipMagazines(new MagazineManager.SortedCallback() {
                @Override public void onSorted(List<MaterialInfo> items) {
                    if (items != null) {
                        magAdapter = new MagCoinAdapter(SMakerCoinsAct.this, items);
                        magAdapter.setOnItemClickListener(magClickListener);
                        magazinesView.setAdapter(magAdapter);
                    }
                }
            });

            // Page order sets tab order: stickers first, then templates.
            List<View> pageViews = new ArrayList<>();
            pageViews.add(itemsView);
            pageViews.add(magazinesView);
            viewPager.setAdapter(new CoinsPagerAdapter(this, pageViews));

            tabLayout.setupWithViewPager(viewPager);

            return view;
        }
    }

    @Override
    public void onItemClick(final StickerMaterial sticker, final int position) {
        trackEvent(this, "coin_store_click", sticker.getName() + "_click");

        // Order matters: a downloaded sticker is used whatever its purchase flag says, and only
        // items not downloaded reach the purchase check.
        if (coinHelper.isDownloaded(sticker)) {
            useCoinItem(sticker, position);

        } else if (!coinHelper.isDownloaded(sticker) && !coinHelper.isPurchased(this, sticker)) {
            buyCoinItem(sticker, position);

        } else if (!coinHelper.isDownloaded(sticker) && coinHelper.isPurchased(this, sticker)) {
            downloadCoinItem(sticker, position);
        }
    }

    private void buyCoinItem(final StickerMaterial sticker, final int position) {
        //buy
        if (CoinsManager.getCoins(this) >= sticker.getPrice()) {
            // Reached only when the balance is at least the price; for example, 50 coins buy a
            // 50-coin sticker, while 49 coins open the expand dialog instead.
            BuyUseCoinDialog buyView = new BuyUseCoinDialog(this, sticker.getPrice());
            buyView.setOnBuyUseCoinDialogListener(new BuyUseCoinDialog.BuyUseCoinListener() {
                @Override public void onOkClicked() {
                    // Coins are spent only when the dialog's OK is pressed; the purchase flag and
                    // row refresh follow, so the next click downloads the sticker.
                    CoinsManager.spendCoins(getApplicationContext(), sticker.getPrice());
                    coinHelper.setPurchased(SMakerCoinsAct.this, sticker, true);
                    coinAdapter.notifyItemChanged(position);
                    refreshCoins();
                    trackEvent(SMakerCoinsAct.this, "coin_store_get", sticker.getName() + "_get");
                }
            });
            getCoinsPanel().addView(buyView);

        } else {
            // Not enough coins: this dialog's OK removes the whole coins panel.
            CoinsExpandDialog expandView = new CoinsExpandDialog(this);
            expandView.setOnCoinsExpandDialogListener(new CoinsExpandDialog.CoinsExpandListener() {
                @Override public void onOkClicked() {
                    removeCoinsPanel();
                }
            });
            getCoinsPanel().addView(expandView);
        }
    }

    private void downloadCoinItem(final StickerMaterial sticker, final int position) {
        //download
        final DownloadResDialog downloadView = new DownloadResDialog(this);
        // The dialog is shown before the download starts, and its Apply button appears only after
        // onComplete.
        downloadView.setOnDownloadResDialogListener(new DownloadResDialog.DownloadListener() {
            @Override public void onApplyClicked() {
                useCoinItem(sticker, position);
            }
        });
        getCoinsPanel().addView(downloadView);

        coinHelper.download(SMakerCoinsAct.this, sticker, new StickerLoader.StickerDownloadListener() {
            @Override public void onProgress(int current, int total) {
                // Progress as a whole percent: 512 of 2048 gives 0.25 * 100 = 25.
                downloadView.updateProgress((int) (current * 1f / total * 100));
            }

            @Override public void onComplete() {
                // Refreshes the row so it shows the downloaded state.
                coinAdapter.notifyItemChanged(position);
                downloadView.showApplyButton();
            }

            @Override public void onError() {
                downloadView.showDownloadError();
            }
        });
    }

    private void useCoinItem(StickerMaterial sticker, int position) {
        //apply
        if (forResult) {
            // The sticker travels under the for_result key with result code 1640, which the caller
            // must match.
            Intent result = new Intent();
            result.putExtra("for_result", sticker);
            setResult(1640, result);
            finish();
        } else {
            // Otherwise the sticker goes to the photo picker as sticker_home; both branches finish
            // this screen.
            Intent intent = new Intent();
            intent.setClass(SMakerCoinsAct.this, SinglePhotoSelectorActivity.class);
            intent.putExtra("sticker_home", sticker);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Magazine grid clicks follow the same use, buy or download order as sticker clicks.
     */
    private MagCoinAdapter.MagItemClickListener magClickListener = new MagCoinAdapter.MagItemClickListener() {
        @Override
        public void onItemClick(final MaterialInfo material, final int position) {
            trackEvent(SMakerCoinsAct.this, "coin_mag_click", material.getName() + "_click");

            // isMaterialCached acts as the "downloaded and ready" test and can run up to three times
            // on one click.
            if (magHelper.isMaterialCached(material)) {  //downloaded and ready
                //use in theme activity
                useMagItem(material, position);

            } else if (!magHelper.isMaterialCached(material) && !magHelper.isPurchased(SMakerCoinsAct.this, material)) {
                buyMagItem(material, position);

            } else if (!magHelper.isMaterialCached(material) && magHelper.isPurchased(SMakerCoinsAct.this, material)) {
                downloadMagItem(material, position);
            }
        }
    };

    private void downloadMagItem(final MaterialInfo material, final int position) {
        final DownloadResDialog downloadView = new DownloadResDialog(this);
        downloadView.setOnDownloadResDialogListener(new DownloadResDialog.DownloadListener() {
            @Override public void onApplyClicked() {
                useMagItem(material, position);
            }
        });
        getCoinsPanel().addView(downloadView);

        magHelper.downloadMaterial(this, material, new MagazineCache.DownloadCallback() {
            @Override public void onProgress(int current, int total) {
                downloadView.updateProgress((int) (current * 1f / total * 100));
            }

            @Override public void onComplete() {
                magAdapter.notifyItemChanged(position);
                downloadView.showApplyButton();
            }

            @Override public void onError() {
                downloadView.showDownloadError();
            }
        });
    }

    private void buyMagItem(final MaterialInfo material, final int position) {
        //buy
        if (CoinsManager.getCoins(this) >= material.getFileSize()) {
            // The same amount is checked against the balance, shown in the dialog and spent on OK.
            BuyUseCoinDialog buyView = new BuyUseCoinDialog(this, material.getFileSize());
            buyView.setOnBuyUseCoinDialogListener(new BuyUseCoinDialog.BuyUseCoinListener() {
                @Override public void onOkClicked() {
                    CoinsManager.spendCoins(getApplicationContext(), material.getFileSize());
                    magHelper.setPurchased(SMakerCoinsAct.this, material, true);
                    magAdapter.notifyItemChanged(position);
                    refreshCoins();
                    trackEvent(SMakerCoinsAct.this, "coin_mag_get", material.getName() + "_get");
                }
            });
            getCoinsPanel().addView(buyView);
        } else {
            CoinsExpandDialog expandView = new CoinsExpandDialog(this);
            expandView.setOnCoinsExpandDialogListener(new CoinsExpandDialog.CoinsExpandListener() {
                @Override public void onOkClicked() {
                    removeCoinsPanel();
                }
            });
            getCoinsPanel().addView(expandView);
        }
    }

    private void useMagItem(MaterialInfo material, int position) {
        // Does nothing unless the magazine is cached.
        if (magHelper.isMaterialCached(material)) {
            if (fromThemeActivity) {
                Intent result = new Intent();
                result.putExtra("magres", toMagres(material));
                // -1 is Activity.RESULT_OK; the caller reads the item under the magres key.
                setResult(-1, result);
                finish();
            } else {
                Intent intent = new Intent(SMakerCoinsAct.this, ThemeActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing ThemeActivity in
                // the task; this screen itself is not finished here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("magres", toMagres(material));
                startActivity(intent);
            }
        }
    }

    /** ThemeActivity reads a magazine as a StickerItem: here, the folder MagazineCache unpacked. */
    private static StickerItem toMagres(MaterialInfo material) {
        // Maps category to name, title to unique id and icon URL to resource path, and marks the
        // item as a cached source.
        StickerItem magres = new StickerItem();
        magres.setName(material.getCategory());
        magres.setUniqueId(material.getTitle());
        magres.setSourceType(ResourceItem.ImageSourceType.CACHE);
        magres.setResourcePath(material.getIconUrl());
        return magres;
    }

    @Override
    public boolean isAdReady() {
        // Ads always report ready, and showInterstitialAd only clears adShown without showing
        // anything.
        return true;
    }

    @Override
    protected void showInterstitialAd() {
        adShown = false;
    }

    @Override public void onWin(int index) {
        Random random = new Random();
        // randomRate runs from 1 to 100; rate stays 0 when the configured value is missing or not
        // a number.
        int randomRate = random.nextInt(100) + 1;

        int rate = 0;
        try {
            rate = Integer.valueOf(AdConfigPrefs.getInstance().getOabAdRate(this));
        } catch (Exception e) {
        }

        if (randomRate <= rate) {
            super.onWin(index);
        } else {
            super.onWin(index);
        }
        // Logs the won amount only for an index inside rewardAmounts; for example, index 1 logs
        // oab_win_ followed by rewardAmounts[1].
        if (index >= 0 && index < rewardAmounts.length) {
            AnalyticsTracker.getInstance(this)
                    .logEventWithParam("coins", "coins", "oab_win_" + rewardAmounts[index]);
        }
    }

    @Override public void onLose() {
        Random random = new Random();
        int randomRate = random.nextInt(100) + 1;

        int rate = 0;
        try {
            rate = Integer.valueOf(AdConfigPrefs.getInstance().getOabAdRate(this));
        } catch (Exception e) {
        }

        if (randomRate <= rate) {
            super.onLose();
        } else {
            super.onLose();
        }
        // Every loss is logged under the same oab_lose value.
        AnalyticsTracker.getInstance(this)
                .logEventWithParam("coins", "coins", "oab_lose");
    }

    @Override public void onNoMoreChances() {
        super.onNoMoreChances();

    }
}
