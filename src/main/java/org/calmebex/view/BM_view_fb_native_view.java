/*
 * Native ad card view that inflates a position-specific layout into itself and looks up its title,
 * description, icon, image, button, label and media views by id. It takes part in the rotation run
 * by BM_view_native_layout through NativeManagerInterface. The layout asks each card for
 * getIsSuccess, getIsShow and getClassName, shows or hides it, and follows getNextButtonAdManager
 * to the next card in a chain wired up with setNextButtonAdManager. All instances share one static
 * AdCache, created lazily by initView or getAdCache. Visibility is the only display state: show
 * and hide toggle it, and getIsShow reads it back.
 */
package org.calmebex.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;

import org.calmebex.SmartMarker;
import org.calmebex.lib.util.LogUtils;
import org.calmebex.libnativemanager.NativeManagerInterface;
import org.calmebex.libnativemanager.R;
import org.calmebex.libnativemanager.cache.AdCache;
import org.calmebex.libnativemanager.cache.AdItem;

public class BM_view_fb_native_view extends RelativeLayout implements NativeManagerInterface {
    private ImageView imageView;

    private TextView titleView;

    private TextView descView;

    private ImageView iconView;

    private TextView btnView;

    private Context context;
    /**
     * Link to the next card in the rotation; the layout follows this reference both to skip
     * unloaded cards and to advance after showing one.
     */
    NativeManagerInterface nextButtonAdManager;
    private SmartMarker nativeAdLoadSuccessListener;
    private SmartMarker nativeAdLoadSuccessListener1;
    private boolean success = false;
    private boolean canAllViewClick = false;
    private MediaView mediaView;
    private View mediaViewLayout;
    private RelativeLayout bigAdLayout;
    private String placementId = "";
    /**
     * Chooses which layout initView inflates; nothing shown changes it, so it is still HOMETOP
     * when the constructors run initView.
     */
    private AdPosition position = AdPosition.HOMETOP;
    AdItem rateItem = null;
    private boolean bigImageLightShow = false;
    boolean canReload = true;
    /**
     * Shared by every instance of this class and reachable statically, so whichever instance is
     * built first creates it.
     */
    static AdCache adCache;
    Handler handler = new Handler();
    private View labelView;

    public BM_view_fb_native_view(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public BM_view_fb_native_view(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * Inflates the layout and caches child views; any exception is only logged, leaving later
     * lookups unassigned, but the shared cache is still created after the try.
     */
    private void initView() {
        try {
            LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Each AdPosition has its own layout resource; an unmatched position falls back to the
            // home layout.
            if (position == AdPosition.HOMETOP) {
                mInflater.inflate(R.layout.st_view_home_common_native, this, true);
            } else if (position == AdPosition.SHARE) {
                mInflater.inflate(R.layout.st_view_share_common_native, this, true);
            } else if (position == AdPosition.SAVE) {
                mInflater.inflate(R.layout.st_view_save_common_native, this, true);
            } else if (position == AdPosition.BACK) {
                mInflater.inflate(R.layout.st_view_back_common_native, this, true);
            } else if (position == AdPosition.BANNER) {
                mInflater.inflate(R.layout.st_view_banner_common_native, this, true);
            } else if (position == AdPosition.CHARGE) {
                mInflater.inflate(R.layout.st_view_charge_common_native, this, true);
            } else if (position == AdPosition.EXIT) {
                mInflater.inflate(R.layout.st_view_exit_common_native, this, true);
            } else {
                mInflater.inflate(R.layout.st_view_home_common_native, this, true);
            }
            bigAdLayout = (RelativeLayout) findViewById(R.id.big_ad);
            // The empty listener makes the big ad area clickable, so taps on it are consumed here
            // rather than passing to views underneath.
            bigAdLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                }

            });

            titleView = (TextView) findViewById(R.id.card_name);
            iconView = (ImageView) findViewById(R.id.card_icon);
            descView = (TextView) findViewById(R.id.card__des);
            imageView = (ImageView) findViewById(R.id.card_image);
            btnView = (TextView) findViewById(R.id.card_btn);
            labelView = (ImageView) findViewById(R.id.card_label);
            mediaView = (MediaView) findViewById(R.id.fb_ad);
            mediaViewLayout = (View) findViewById(R.id.ly_mediaview);
        } catch (Exception e) {
            LogUtils.error("FaceBookAdActivity", e.toString());
        } catch (Throwable e) {
            LogUtils.error("FaceBookAdActivity", e.toString());
        }
        if (adCache == null)
            adCache = new AdCache();
    }

    public void setPLACEMENT_ID(String placementId) {
        this.placementId = placementId;

    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        // INVISIBLE rather than GONE, so a hidden card still takes its layout space in the frame.
        setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean getIsSuccess() {
        return success;
    }

    public void setNextButtonAdManager(NativeManagerInterface nextButtonAdManager) {
        this.nextButtonAdManager = nextButtonAdManager;
    }

    @Override
    public NativeManagerInterface getNextButtonAdManager() {
        return this.nextButtonAdManager;
    }


    public void setNativeAdLoadSuccessListener(SmartMarker nativeAdLoadSuccessListener) {
        this.nativeAdLoadSuccessListener = nativeAdLoadSuccessListener;
    }

    public void setNativeAdLoadSuccessListener1(SmartMarker nativeAdLoadSuccessListener1) {
        this.nativeAdLoadSuccessListener1 = nativeAdLoadSuccessListener1;
    }

    @Override
    public boolean getIsShow() {
        // The layout reads this when deciding whether an ad is on screen, so show and hide
        // directly drive the result.
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void setBigImageLightShow(boolean flag) {
        bigImageLightShow = flag;
    }

    public boolean getBigImageLightShow() {
        return bigImageLightShow;
    }

    public TextView getBtnView() {
        return btnView;
    }

    @Override
    public String getClassName() {
        // Fixed key that BM_view_native_layout.isManagerEnabled compares against to apply the
        // configured rate for this card's network.
        return "view_fb_native_view";
    }

    public void setIsCanAllViewClick(boolean canAllViewClick) {
        this.canAllViewClick = canAllViewClick;
    }

    /**
     * Returns the shared cache without creating it, so it is null until some instance has been
     * constructed or getAdCache has run.
     */
    public static AdCache getADCache() {
        return adCache;
    }

    public void setIsCanReload(boolean canReload) {
        this.canReload = canReload;
    }

    /**
     * Lazily creating counterpart of getADCache.
     */
    public static AdCache getAdCache() {
        if (adCache == null)
            adCache = new AdCache();
        return adCache;
    }

}
