/*
 * A home-screen block of five entry buttons: a material library, a grid collage picker, a
 * scrapbook picker, a single-photo picker and a rate action. All five share one click handler that
 * switches on the view id. The two collage buttons open the same picker with up to 9 photos and
 * the "XTemplate" mode, differ only in the "collage_style" extra, and each logs its own analytics
 * event. Two hint labels stay as inflated until a setter gives them text and shows them.
 */
package photoeditor.photocollage.collageframepro.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import org.calmebex.lib.rate.prompt.RatePrompt;
import org.calmebex.lib.rate.RateManager;

import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.activity.SinglePhotoSelectorActivity;
import photoeditor.photocollage.collageframepro.activity.common.MyPhotoSelectActivity;
import photoeditor.photocollage.collageframepro.material.ui.MagMaterialLib;

/**
 * @description 首页布局上主要对应用基本功能进行操作的区域
 */
public class HomeMainArea extends LinearLayout implements View.OnClickListener {

    private View collageButton;
    private View freeButton;
    private View rateButton;
    private View themeButton;
    private View snapButton;

    private RatePrompt rateHelper;

    private TextView collageHint;
    private TextView freeHint;

    public HomeMainArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.pc_view_home_main_area_pro, this, true);
        collageButton = findViewById(R.id.ly_collage);
        freeButton = findViewById(R.id.ly_free);
        rateButton = findViewById(R.id.ly_rate);
        themeButton = findViewById(R.id.btn_theme);
        snapButton = findViewById(R.id.ly_snap);
        collageHint = (TextView) findViewById(R.id.collage_new_hint);
        freeHint = (TextView) findViewById(R.id.free_new_hint);
        // The context is cast here, so this view must be inflated with an Activity context; any
        // other context throws ClassCastException during construction.
        rateHelper = new RatePrompt((Activity) getContext());
        bindClickListeners();
    }

    private void bindClickListeners() {
        collageButton.setOnClickListener(this);
        freeButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        themeButton.setOnClickListener(this);
        snapButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Built before the switch but used only by the collage, scrapbook and snap cases; the
        // theme case creates its own intent.
        final Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_theme:
                getContext().startActivity(new Intent(getContext(), MagMaterialLib.class));
                break;
            case R.id.ly_collage:
                intent.setClass(getContext(), MyPhotoSelectActivity.class);
                intent.putExtra("max_select_num", 9);
                intent.putExtra("mode", "XTemplate");
                intent.putExtra("collage_style", "Collage");
                getContext().startActivity(intent);
                MobclickAgent.onEvent(getContext(), "Collage");
                break;
            case R.id.ly_free:
                intent.setClass(getContext(), MyPhotoSelectActivity.class);
                intent.putExtra("max_select_num", 9);
                intent.putExtra("mode", "XTemplate");
                intent.putExtra("collage_style", "Scrapbook");
                getContext().startActivity(intent);
                MobclickAgent.onEvent(getContext(), "Scrapbook");
                break;
            // Passes function 1 as the only extra, and no analytics event is logged for this
            // button.
            case R.id.ly_snap:
                intent.setClass(getContext(), SinglePhotoSelectorActivity.class);
                intent.putExtra("function", 1);
                getContext().startActivity(intent);
                break;
            // The rating is recorded through RateManager directly; rateHelper serves only as the
            // null check around that call.
            case R.id.ly_rate:
                if (rateHelper != null) {
                    RateManager.markRated(getContext());
                }
                MobclickAgent.onEvent(getContext(), "Rate");
                break;
        }
    }

    /**
     * Sets the text and shows the hint. Nothing in this class hides it again, so later calls only
     * change the text.
     */
    public void setCollageNewHint(String val) {
        collageHint.setText(val);
        collageHint.setVisibility(View.VISIBLE);
    }

    public void setFreeNewHint(String val) {
        freeHint.setText(val);
        freeHint.setVisibility(View.VISIBLE);
    }


}
