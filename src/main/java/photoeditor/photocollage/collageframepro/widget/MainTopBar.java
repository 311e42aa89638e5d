/*
 * A top bar with back and save buttons and a mode spinner; it puts the collage editing fragment
 * into a host container and passes results on to a listener. Before any mode is chosen, the caller
 * must supply the host activity, container id and photo paths through the chained setters, because
 * onItemSelected uses them to build and commit the fragment. Save asks the current fragment for a
 * rendered bitmap and hands it on through TopBarListener together with the clicked view. The
 * fragment's bottom-bar callbacks are answered here by logging each chosen feature to analytics.
 */
package photoeditor.photocollage.collageframepro.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.galmetra.libbecommoncollage.activity.BaseCollageFragment;
import com.galmetra.libbecommoncollage.activity.TemplateCollageFragment;
import com.galmetra.libbecommoncollage.widget.collage.BestViewTemplateBottomBar;

import java.util.ArrayList;

import photoeditor.photocollage.collageframepro.AppUtils;
import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.activity.MaterialLibraryActivitySub;
import photoeditor.photocollage.collageframepro.ad.config.AnalyticsTracker;
import photoeditor.photocollage.collageframepro.widget.mode.ModeSpinnerAdapter;

public class MainTopBar extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private int containerId;
    private ArrayList<String> paths;
    private FragmentActivity activity;
    private Spinner modeSpinner;
    private BaseCollageFragment currentFragment;
    private TopBarListener listener;
    /**
     * Spinner labels and icons are paired by index, so both arrays must keep the same length and
     * order.
     */
    private String[] modeNames = {"Collage", "Free"};
    private int[] modeIcons = new int[]{R.drawable.icon_main_top_collage, R.drawable.icon_main_top_free};
    /**
     * Each callback logs one analytics event under the collage screen name, with the same fixed
     * action label and the feature's name; getMaterialActivityClass also returns the activity
     * class the fragment opens for stickers.
     */
    private BestViewTemplateBottomBar.BottomFunctionListener bottomBarListener = new BestViewTemplateBottomBar.BottomFunctionListener() {
        @Override
        public void onTemplateSelected() {
            AnalyticsTracker.getInstance(getContext()).logEventWithParam(AnalyticsTracker.collageActivityName, "点击", "Template");
        }

        @Override
        public void onAdjustSelected() {
            AnalyticsTracker.getInstance(getContext()).logEventWithParam(AnalyticsTracker.collageActivityName, "点击", "Adjust");
        }

        @Override
        public void onBlurSelected() {
            AnalyticsTracker.getInstance(getContext()).logEventWithParam(AnalyticsTracker.collageActivityName, "点击", "Blur");
        }

        @Override
        public void onBgSelected() {
            AnalyticsTracker.getInstance(getContext()).logEventWithParam(AnalyticsTracker.collageActivityName, "点击", "Background");
        }

        @Override
        public void onScaleSelected() {
            AnalyticsTracker.getInstance(getContext()).logEventWithParam(AnalyticsTracker.collageActivityName, "点击", "Scale");
        }

        @Override
        public Class getMaterialActivityClass() {
            AnalyticsTracker.getInstance(getContext()).logEventWithParam(AnalyticsTracker.collageActivityName, "点击", "Sticker");
            return MaterialLibraryActivitySub.class;
        }

        @Override
        public void onFilterSelected() {
            AnalyticsTracker.getInstance(getContext()).logEventWithParam(AnalyticsTracker.collageActivityName, "点击", "Filter");
        }

        @Override
        public void onTextSelected() {
            AnalyticsTracker.getInstance(getContext()).logEventWithParam(AnalyticsTracker.collageActivityName, "点击", "Text");
        }

        @Override
        public void onSnapSelected() {
            AnalyticsTracker.getInstance(getContext()).logEventWithParam(AnalyticsTracker.collageActivityName, "点击", "Snap");
        }

        @Override
        public void onFrameSelected() {
            AnalyticsTracker.getInstance(getContext()).logEventWithParam(AnalyticsTracker.collageActivityName, "点击", "Frame");
        }
    };

    public MainTopBar(Context context) {
        super(context);
        initView();
    }

    public MainTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The layout is inflated directly into this view, so the child ids below are looked up on
        // it.
        LayoutInflater.from(getContext()).inflate(R.layout.pc_view_main_top_bar, this, true);
        findViewById(R.id.main_back).setOnClickListener(this);
        findViewById(R.id.main_save).setOnClickListener(this);
        modeSpinner = (Spinner) findViewById(R.id.mode_select);
        modeSpinner.setAdapter(new ModeSpinnerAdapter(getContext(),
                android.R.layout.simple_list_item_1, android.R.id.text1, modeNames, modeIcons));
        // A Spinner reports its initial selection after layout, so this listener can fire and
        // build a fragment without a tap; the setters must have been called before then.
        modeSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.main_back:
                if (listener != null) {
                    listener.onBackClick();
                }
                break;
            case R.id.main_save:
                // Saving does nothing until a fragment exists. The bitmap arrives later through a
                // callback and is passed on with the clicked view.
                if (currentFragment != null) {
                    currentFragment.requestBitmap(new BaseCollageFragment.BitmapCallback() {
                        @Override
                        public void onBitmapReady(Bitmap bitmap) {
                            if (listener != null) {
                                listener.onSaveResult(bitmap, v);
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Relies on the activity passed to setActivity; if none was set, this call fails with a
        // null reference.
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction tx = manager.beginTransaction();
        switch (position) {
            case 0:
                currentFragment = TemplateCollageFragment.newInstance(paths, AppUtils.isSmallScreen(getContext()));
                ((TemplateCollageFragment) currentFragment).setFuncListener(bottomBarListener);
                break;
        }
        // replace swaps out whatever the container held. commitAllowingStateLoss lets this run
        // after the activity has saved its state, but the change may then be lost on restore.
        tx.replace(containerId, currentFragment);
        tx.commitAllowingStateLoss();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Falls back to the first mode when the selection is cleared.
        modeSpinner.setSelection(0);
    }

    public void setMode(String text) {
        // Rebuilds the first-mode fragment directly without touching the spinner; the text
        // argument is not read.
        onItemSelected(null, null, 0, 0);
    }

    public MainTopBar setContainerId(int containerId) {
        this.containerId = containerId;
        return this;
    }

    public MainTopBar setPaths(ArrayList<String> paths) {
        this.paths = paths;
        return this;
    }

    public MainTopBar setActivity(FragmentActivity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Removes the fragment built by onItemSelected, so one must have been created first.
     */
    public void removeFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction tx = manager.beginTransaction();
        tx.remove(currentFragment);
        tx.commitAllowingStateLoss();
    }

    /**
     * Hands activity results received by the host to the current fragment; with no fragment yet
     * they are dropped.
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public MainTopBar setListener(TopBarListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Receives back clicks and the rendered collage bitmap produced by save.
     */
    public interface TopBarListener {
        void onBackClick();

        void onSaveResult(Bitmap result, View v);
    }

    public BaseCollageFragment getFragment(){
        return currentFragment;
    }
}
