/*
 * Hosts the template-based free collage editor and adds this app's wiring around the base
 * activity. The low-memory flag is set before super.onCreate, so it is already in place while the
 * base class creates itself. Afterwards views are bound, and a launch whose "from" extra equals
 * "home" opens the background panel at once. The base class passes the finished collage to
 * onSaveBitmap, which writes it as a JPEG and, on success, sends the saved path to ShareActivity.
 * The back key is consumed while the trigger loading view is visible.
 */
package photoeditor.photocollage.collageframepro.activity.free;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.galmetra.libfreecollage.Application.CollageMakerGalmeRixApplication;
import com.galmetra.libfreecollage.activity.TemplateFreeCollageActivity;
import com.umeng.analytics.MobclickAgent;

import org.calmebex.lib.bitmap.output.save.ImageSaver;
import org.calmebex.lib.bitmap.output.save.SaveCallback;
import org.calmebex.lib.bitmap.output.save.SaveDirectory;

import photoeditor.photocollage.collageframepro.AppUtils;
import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.activity.MaterialLibraryActivitySub;
import photoeditor.photocollage.collageframepro.activity.ShareActivity;
import photoeditor.photocollage.collageframepro.ad.config.AdConfigPrefs;
import photoeditor.photocollage.collageframepro.application.GalmeTraApplication;
import photoeditor.photocollage.collageframepro.widget.TriggerLoadView;

import pl.droidsonroids.gif.GifImageView;

public class FreeCollageActivity extends TemplateFreeCollageActivity {

    private GifImageView giftView;
    private boolean isBusy = false;
    private FrameLayout adContainer;

    private TriggerLoadView loadView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CollageMakerGalmeRixApplication.setLowMemory(GalmeTraApplication.isLowMemory);
        super.onCreate(savedInstanceState);

        if (AdConfigPrefs.getInstance().shouldShowAd(this, "trigger_ad")) {
        }
        // initBgManager looks views up by id, so it has to run after super.onCreate has built the
        // layout.
        initBgManager();
        // TextUtils.equals handles a missing extra: null compared with "home" is false, so the
        // panel stays closed.
        if (TextUtils.equals(getIntent().getStringExtra("from"), "home")) {
             showBgPanel(true);
        }
        GalmeTraApplication application = (GalmeTraApplication) getApplication();
        if (application != null) {
            application.onActivityStop(this);
        }
    }

    /**
     * Binds the loading view, the gift animation and the banner container.
     */
    private void initBgManager() {
        loadView = (TriggerLoadView) findViewById(R.id.trigger_loading);
        giftView = (GifImageView) findViewById(R.id.image_gift_anim);
        // The animation is loaded here but starts GONE, so it takes no space in the layout until
        // something makes it visible.
        giftView.setImageResource(R.drawable.ad_home_gif);
        giftView.setVisibility(View.GONE);
        giftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adContainer = (FrameLayout) findViewById(R.id.ly_banner_ad_container);
    }

    @Override
    protected void showExitDialog() {
        AppUtils.showExitDialog(this, (GalmeTraApplication) getApplication());
    }

    @Override
    public void onSaveBitmap(Bitmap bitmap) {
        saveBitmap(bitmap);
    }

    private void saveBitmap(Bitmap colleageBitmap) {
        // Without a window or decor view the save is skipped, since the failure snackbar needs the
        // decor view to attach to.
        if (getWindow() == null || getWindow().getDecorView() == null) {
            return;
        }
        // Saves as JPEG into the app's pictures directory, passing the app_name string along; the
        // callback below decides what happens next.
        ImageSaver.save(getWindow().getContext(), colleageBitmap, SaveDirectory.PICTURESAPPDIR, getResources().getString(R.string.app_name), Bitmap.CompressFormat.JPEG,
                new SaveCallback() {
                    @Override
                    public void onSaved(String path, Uri uri) {
                        // Both callbacks hide the progress dialog first, so it closes after either
                        // outcome.
                        hideProcessDialog();
                        Intent intent = new Intent(FreeCollageActivity.this, ShareActivity.class);
                        // The file path string, not the content Uri, is what ShareActivity
                        // receives under "share_uri".
                        intent.putExtra("share_uri", path);
                        startActivity(intent);
                    }

                    @Override
                    public void onSaveFailed(Exception e) {
                        hideProcessDialog();
                        AppUtils.showSnackbar(getWindow().getDecorView(), R.string.photoSaveFail, -1);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
    }

    @Override
    protected void onBackgroundPanelShown() {
        super.onBackgroundPanelShown();
    }

    @Override
    protected void onFramePanelShown() {
        super.onFramePanelShown();
    }

    @Override
    protected void onBlurPanelShown() {
        super.onBlurPanelShown();
    }

    @Override
    protected void onStickerPanelShown() {
        super.onStickerPanelShown();
    }

    @Override
    protected void onRatioChanged() {
        super.onRatioChanged();
    }

    @NonNull
    @Override
    protected Class getMaterialLibraryClass() {
        // Tells the base editor which activity to open for the material library; here it is this
        // app's subclass.
        return MaterialLibraryActivitySub.class;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean interceptBackKey() {
        // Returning true tells the base class the back press has been handled, so a visible loader
        // is reset instead of the editor closing; otherwise the base class decides.
        if (loadView != null && loadView.getVisibility() == View.VISIBLE) {
            loadView.reset();
            return true;
        }
        return super.interceptBackKey();
    }

}
