/*
 * Container view that rotates a set of native ad cards inside one frame. On construction it
 * inflates its frame and calls loadAdRate, which reads per-page network rates from preferences or
 * a file and rolls one random value from 0 to 99. isManagerEnabled then admits a card only when
 * that roll is at or below its network's rate. scheduleLoop posts loopRunnable on a Handler with a
 * delay that depends on what is loaded and visible. Each pass hides every card, shows the next
 * eligible one by following getNextButtonAdManager links, and may schedule itself again.
 * AdLayoutListener hears onAdReady whenever a pass finds a loaded card.
 */
package org.calmebex.view;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.calmebex.lib.storage.FileTextReader;
import org.calmebex.lib.util.LogUtils;
import org.calmebex.lib.util.PreferenceUtils;
import org.calmebex.libnativemanager.NativeManagerInterface;
import org.calmebex.libnativemanager.R;
import org.calmebex.libnativemanager.rate.AdRateItem;

public class BM_view_native_layout extends RelativeLayout
{
    /**
     * Card the next pass starts searching from; each pass moves it on to the link after the card
     * it showed.
     */
    NativeManagerInterface currentManager;
    /**
     * Preferred card: it is chosen first when its rate admits it, and its load state selects the
     * longer fbLoopDelay.
     */
    BM_view_fb_native_view fbNativeView;
    AdLayoutListener layoutListener;
    private Context context;
    private FrameLayout nativeLayout;
    /**
     * Cards in the rotation; passes hide all of them and search them for one that is both loaded
     * and enabled.
     */
    private List<NativeManagerInterface> adManagers = new ArrayList<NativeManagerInterface>();
    private boolean isStopped = false;
    private final String logTag = "view_native_layout";
    /**
     * Delays are in milliseconds: 10 s between passes normally, and 15 s when the fbNativeView
     * card is loaded or current.
     */
    private int nativeLoopDelay = 10000;
    private int fbLoopDelay = 15000;
    boolean isLoop = true;
    private boolean bigImageLightShow = false;
    AdRateItem adRateItem = new AdRateItem();
    /**
     * Roll from 0 to 99 made in loadAdRate and used by every isManagerEnabled check until the next
     * load, so all cards see the same roll.
     */
    int randomValue = 0;
    Handler handler = new Handler();
    int loopDelay = 10000;
    boolean isLoopRunning = false;
    /**
     * Caps reschedules from the runnable at 100; loadAdRate resets it.
     */
    int loopCount = 0;
    // Shows the next loaded and enabled ad manager, then reschedules itself
    Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            if (adManagers != null) {
                try {
                    if (adManagers.size() > 0) {
                        // With no current card, the preferred card is used when it exists and the
                        // roll admits it; otherwise the first card in the list is used.
                        if (currentManager == null) {
                            if (fbNativeView != null && randomValue <= adRateItem.getFbRate())
                                currentManager = fbNativeView;
                            else
                                currentManager = adManagers.get(0);
                        }
                        boolean isSuccess = false;
                        for (int i = 0; i < adManagers.size(); i++) {
                            // True when at least one card is both enabled for this roll and
                            // loaded; the ternary keeps any earlier true.
                            isSuccess = (isManagerEnabled(adManagers.get(i)) && adManagers.get(i).getIsSuccess()) ? true : isSuccess;
                        }
                        if (isSuccess) {
                            if (layoutListener != null)
                                layoutListener.onAdReady();
                            // Follows next links from the current card until it reaches one that
                            // is enabled and loaded, skipping cards whose network lost the roll or
                            // has nothing loaded.
                            while (!(isManagerEnabled(currentManager) && currentManager.getIsSuccess())) {
                                currentManager = currentManager.getNextButtonAdManager();
                            }
                            // Hiding every card first leaves only the chosen one visible.
                            for (int i = 0; i < adManagers.size(); i++) {
                                adManagers.get(i).hide();
                            }
                            if (isManagerEnabled(currentManager) && currentManager.getIsSuccess())
                                currentManager.show();

                            // Advancing past the shown card makes the next pass start with the
                            // following card, so successive passes rotate. Example: a chain A to B
                            // to C with all cards loaded shows A, then B, then C.
                            currentManager = currentManager.getNextButtonAdManager();
                        }
                    }

                    // The pass reschedules only when the layout is not stopped and hasVisibleAd is
                    // false. That flag comes from the scheduleLoop call that posted this run,
                    // before the card above was shown. Example: the first call sees nothing
                    // visible and posts at 500 ms; that run shows a card and reschedules; the next
                    // call sees it, posts at 10 or 15 s and sets hasVisibleAd, so that run rotates
                    // once and posts nothing more.
                    if (!hasVisibleAd || isLoop) {
                        if (!isStopped && !hasVisibleAd) {
                            // Post-increment: reschedules while the count before this run is below
                            // 100, so at most 100 times between loadAdRate calls.
                            if (loopCount++ < 100) {
                                scheduleLoop();
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.error(logTag, e.toString());
                } catch (Throwable e) {
                    LogUtils.error(logTag, e.toString());
                }

            }
        }
    };
    boolean hasVisibleAd = false;

    public BM_view_native_layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public BM_view_native_layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mInflater.inflate(R.layout.st_view_home_native_layout, this, true);
        nativeLayout = (FrameLayout) findViewById(R.id.native_layout);

        adManagers.clear();
        isLoop = true;
        isStopped = false;
        try {
            loadAdRate(NativeManagerInterface.AdPosition.HOMETOP);
        } catch (Exception e) {
            LogUtils.error(logTag, e.toString());
        } catch (Throwable e) {
            LogUtils.error(logTag, e.toString());
        }

    }

    /**
     * Picks the delay for the next pass and posts loopRunnable, or shows an ad immediately when
     * looping is off and the preferred card is loaded.
     */
    public void scheduleLoop() {
        try {
            if (fbNativeView != null && (fbNativeView.getIsSuccess() || currentManager == fbNativeView)) {
                loopDelay = fbLoopDelay;
            } else {
                loopDelay = nativeLoopDelay;
            }
            // Recomputed on each call and read by the runnable to decide whether to reschedule.
            hasVisibleAd = false;
            for (int i = 0; i < adManagers.size(); i++) {

                if (isManagerEnabled(adManagers.get(i)) && adManagers.get(i).getIsShow()) {
                    hasVisibleAd = true;
                }
            }
            // With no enabled card on screen, the next pass comes after half a second so an empty
            // frame is filled quickly.
            if (hasVisibleAd == false)
                loopDelay = 500;
            // With looping off, a loaded preferred card is shown directly through showAd and no
            // further pass is posted.
            if (!isLoop && fbNativeView != null && fbNativeView.getIsSuccess()) {
                showAd();
            } else {
                isLoopRunning = true;
                handler.postDelayed(loopRunnable, loopDelay);
            }

        } catch (Exception e) {
            LogUtils.error(logTag, e.toString());
        } catch (Throwable e) {
            LogUtils.error(logTag, e.toString());
        }
    }

    // True when the random roll falls within the configured rate of the manager's ad network
    public boolean isManagerEnabled(NativeManagerInterface manager) {
        // Example: with rates of fb 60 and self 20, a roll of 45 enables the fb card but not the
        // self card. A roll of 0 enables every listed network, even at rate 0, because the test is
        // at-or-below. Unknown class names and null managers are never enabled.
        boolean returnval = false;
        if (manager != null && manager.getClassName() != null) {
            if ((manager.getClassName().equals("view_fb_native_view") && randomValue <= adRateItem.getFbRate()) ||
                    (manager.getClassName().equals("view_dap_native_view") && randomValue <= adRateItem.getDapRate()) ||
                    (manager.getClassName().equals("view_kika_native_view") && randomValue <= adRateItem.getKikaRate()) ||
                    (manager.getClassName().equals("view_batmobi_native_view") && randomValue <= adRateItem.getBatmobiRate()) ||
                    (manager.getClassName().equals("view_pingstart_native_view") && randomValue <= adRateItem.getPingstartRate()) ||
                    (manager.getClassName().equals("view_altamob_native_view") && randomValue <= adRateItem.getAltamobRate()) ||
                    (manager.getClassName().equals("view_mobjoy_native_view") && randomValue <= adRateItem.getMobjoyRate()) ||
                    (manager.getClassName().equals("view_pubnative_native_view") && randomValue <= adRateItem.getPubnativeRate()) ||
                    (manager.getClassName().equals("view_mobvista_native_view") && randomValue <= adRateItem.getMobvistaRate()) ||
                    (manager.getClassName().equals("view_yeahmobi_native_view") && randomValue <= adRateItem.getYeahmobiRate()) ||
                    (manager.getClassName().equals("view_mobpower_native_view") && randomValue <= adRateItem.getMobpowerRate()) ||
                    (manager.getClassName().equals("view_self_native_view") && randomValue <= adRateItem.getSelfRate())) {
                returnval = true;
            }
        }
        return returnval;
    }

    /**
     * Affects only the delay chosen by scheduleLoop calls made after this one.
     */
    public void setNatvieLoopDelayed(int loopDelay) {
        nativeLoopDelay = loopDelay;
    }

    public void setFbLoopDelayed(int loopDelay) {
        fbLoopDelay = loopDelay;
    }

    /**
     * Shows one loaded card once without rescheduling; unlike the loop, it does not consult
     * isManagerEnabled, so rates play no part here.
     */
    private void showAd() {
        for (int i = 0; i < adManagers.size(); i++) {
            // Drops null entries before the list is scanned and each card is called.
            if (adManagers.get(i) == null)
                adManagers.remove(i);
        }
        if (adManagers.size() > 0) {
            if (currentManager == null) {
                if (fbNativeView != null) {
                    currentManager = fbNativeView;
                } else {
                    currentManager = adManagers.get(0);
                }
            }

            boolean isSucess = false;
            for (int i = 0; i < adManagers.size(); i++) {
                if (adManagers.get(i) != null && adManagers.get(i).getIsSuccess())
                    isSucess = true;
            }
            if (isSucess) {
                if (layoutListener != null)
                    layoutListener.onAdReady();
                // A loaded preferred card always wins and is shown directly.
                if (fbNativeView != null && fbNativeView.getIsSuccess()) {
                    currentManager = fbNativeView;
                    for (int i = 0; i < adManagers.size(); i++) {
                        adManagers.get(i).hide();
                    }
                    currentManager.show();
                    currentManager = fbNativeView;
                } else {
                    // Otherwise the chain is walked from the current card to the first loaded one.
                    while (!currentManager.getIsSuccess()) {
                        currentManager = currentManager.getNextButtonAdManager();
                    }
                    for (int i = 0; i < adManagers.size(); i++) {
                        adManagers.get(i).hide();
                    }
                    currentManager.show();
                    // Both branches reset the starting point to the preferred card, so a later
                    // pass begins there rather than rotating on.
                    currentManager = fbNativeView;
                }
            }
        }

    }

    /**
     * This listener receives onAdReady on each pass or showAd call that finds a loaded card.
     */
    public void setNatvieAdManagerlayoutInterface(AdLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    /**
     * Stores the flag and pushes it to each card currently in the list.
     */
    public void setBigImageLightShow(boolean flag) {
        bigImageLightShow = flag;
        if (adManagers != null && adManagers.size() > 0) {
            for (int i = 0; i < adManagers.size(); i++) {
                adManagers.get(i).setBigImageLightShow(bigImageLightShow);
            }
        }
    }

    /**
     * Loads rates for the given position and rolls a new random value, so calling it again can
     * change which networks are enabled; it also resets the loopCount cap.
     */
    public void loadAdRate(NativeManagerInterface.AdPosition type) {
        String s = PreferenceUtils.getString(getContext(), "ad_rate_info", "rate_info_json");
        loopCount = 0;
        // With no saved preference value, falls back to a text file at <external
        // storage>/.<package>/rate_info_json/rate_info_json, creating the folder if it is absent.
        if (s == null) {

            try {
                File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/." + context.getPackageName()
                        + "/rate_info_json");
                if (!folder.exists()) {

                    folder.mkdirs();
                }
                String pathUrl = folder.getPath() + "/" + "rate_info_json";
                FileTextReader textReader = new FileTextReader(context);
                String text = textReader.readFileToString(pathUrl);
                s = text;
            } catch (Exception e) {
                LogUtils.error(logTag, e.toString());
            } catch (Throwable e) {
                LogUtils.error(logTag, e.toString());
            }
        }
        try {
            Random random = new Random();
            randomValue = random.nextInt(100);
            // Text shorter than 5 characters counts as no configuration and leaves the current
            // adRateItem, which starts as a default AdRateItem.
            if (s != null && s.length() >= 5) {
                JSONObject json = new JSONObject(s);
                List<AdRateItem> list = AdRateItem.parseList(json);
                if (list != null && list.size() >= 1) {
                    // The first item is the default, and the loop replaces it with each item whose
                    // page type matches, so the last match wins. HOMETOP maps to HomeTop, EXIT to
                    // ExitApp, SHARE and SAVE to SharePage, and BANNER and CHARGE to MainPage.
                    // Other positions, such as BACK, keep the first item.
                    adRateItem = list.get(0);
                    for (AdRateItem adRateItem2 : list) {
                        if (type == NativeManagerInterface.AdPosition.HOMETOP) {
                            if (adRateItem2.getPageType() == AdRateItem.PageType.HomeTop)
                                adRateItem = adRateItem2;
                        } else if (type == NativeManagerInterface.AdPosition.EXIT) {
                            if (adRateItem2.getPageType() == AdRateItem.PageType.ExitApp)
                                adRateItem = adRateItem2;
                        } else if (type == NativeManagerInterface.AdPosition.SHARE) {

                            if (adRateItem2.getPageType() == AdRateItem.PageType.SharePage)
                                adRateItem = adRateItem2;
                        } else if (type == NativeManagerInterface.AdPosition.BANNER) {

                            if (adRateItem2.getPageType() == AdRateItem.PageType.MainPage)
                                adRateItem = adRateItem2;
                        } else if (type == NativeManagerInterface.AdPosition.CHARGE) {

                            if (adRateItem2.getPageType() == AdRateItem.PageType.MainPage)
                                adRateItem = adRateItem2;
                        } else if (type == NativeManagerInterface.AdPosition.SAVE) {

                            if (adRateItem2.getPageType() == AdRateItem.PageType.SharePage)
                                adRateItem = adRateItem2;
                        }

                    }
                    LogUtils.debug("view_native_layout", "getYeahmobRate2:" + adRateItem.getYeahmobiRate());
                }
            }
        } catch (JSONException e) {
            LogUtils.error(logTag, e.toString());
        } catch (Exception e) {
            LogUtils.error(logTag, e.toString());
        } catch (Throwable e) {
            LogUtils.error(logTag, e.toString());
        }
    }

    public AdRateItem getAdRateItem() {
        return adRateItem;
    }

    public NativeManagerInterface getCurrentNatvieManagerInterface() {
        return currentManager;
    }

    /**
     * Returns the first card whose view is VISIBLE, or null if there is none; each manager must be
     * a View because of the cast.
     */
    public NativeManagerInterface getVisiableInterface() {
        NativeManagerInterface returnView = null;
        for (NativeManagerInterface adv : adManagers) {
            if (((View) adv).getVisibility() == View.VISIBLE) {
                returnView = adv;
                break;
            }
        }
        return returnView;
    }

    /**
     * Callback that tells the host a loaded card is about to be shown.
     */
    public interface AdLayoutListener {
        void onAdReady();
    }
}
