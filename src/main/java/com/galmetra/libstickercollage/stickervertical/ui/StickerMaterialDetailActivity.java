/*
 * Reads the pack from the intent, shows its name and banner, and drives a single action button
 * whose label showState works out from the loader's view of the pack. A click either applies a
 * pack the loader reports ready or starts a download. During a download the button is hidden
 * behind a progress bar until the loader reports completion or failure, when showState runs again.
 * Apply writes the pack's name to preferences before the screen finishes.
 */
package com.galmetra.libstickercollage.stickervertical.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmetra.libstickercollage.stickervertical.data.StickerLoader;
import com.galmetra.libstickercollage.stickervertical.data.StickerMaterial;

import org.calmebex.lib.util.PreferenceUtils;

import photoeditor.photocollage.collageframepro.libstickercollage.R;

/**
 * One pack of the online sticker library ("sticker" extra): downloads and unpacks it, then
 * "apply" keeps it as the pack the sticker panel opens on and returns it, as 1638 with the pack
 * in "for_result" when opened for a result, else as RESULT_OK. A coin pack downloads once it is
 * bought.
 */
public class StickerMaterialDetailActivity extends Activity {

    /**
     * It must be present in the intent, since onCreate reads its name without a check.
     */
    private StickerMaterial material;
    private boolean forResult;
    private StickerLoader loader;
    private TextView actionButton;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_sticker_detail_pro);
        material = (StickerMaterial) getIntent().getSerializableExtra("sticker");
        forResult = getIntent().getBooleanExtra("for_result", false);
        loader = new StickerLoader(this);
        findViewById(R.id.sticker_detail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.sticker_detail_name)).setText(material.getName());
        Glide.with(this).load(material.getBannerUrl())
                .apply(new RequestOptions().placeholder(R.drawable.material_glide_load_default_300))
                .into((ImageView) findViewById(R.id.sticker_detail_banner));
        progressBar = (ProgressBar) findViewById(R.id.sticker_detail_progress);
        actionButton = (TextView) findViewById(R.id.sticker_detail_button);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loader is asked again at click time instead of trusting the label, so the
                // button acts on the pack's current state.
                if (loader.isStickerReady(material)) {
                    apply();
                } else {
                    download();
                }
            }
        });
        showState();
    }

    /** Apply for a downloaded pack, the price for a coin pack not bought, else download. */
    private void showState() {
        // Resets everything a download changed, so the same method serves both the first display
        // and the end of a download.
        progressBar.setVisibility(View.GONE);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setEnabled(true);
        if (loader.isStickerReady(material)) {
            actionButton.setText(R.string.material_apply);
        } else if (material.needsCoins() && !loader.isPurchased(this, material)) {
            actionButton.setText(getString(R.string.material_coins, material.getPrice()));
            actionButton.setEnabled(false);
        } else {
            actionButton.setText(R.string.material_download);
        }
    }

    private void download() {
        // Hiding the button while the download runs keeps a second click from starting another
        // download.
        actionButton.setVisibility(View.GONE);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        loader.download(this, material, new StickerLoader.StickerDownloadListener() {
            @Override
            public void onProgress(int current, int total) {
                // Skips updates while the total is unknown, which avoids a division by zero. For
                // example, 512 of 2048 gives 512 * 100 / 2048 = 25 percent.
                if (total > 0) {
                    progressBar.setProgress(current * 100 / total);
                }
            }

            @Override
            public void onComplete() {
                showState();
            }

            @Override
            public void onError() {
                // After the toast, showState brings the button back so the user can try again.
                Toast.makeText(StickerMaterialDetailActivity.this, R.string.download_failure, Toast.LENGTH_SHORT).show();
                showState();
            }
        });
    }

    private void apply() {
        // Written before setResult and finish, so the choice is kept whether or not the caller
        // reads the result.
        PreferenceUtils.putString(this, "sp_smd", "key_smd_apply", material.getName());
        if (forResult) {
            Intent data = new Intent();
            // The pack itself goes under the for_result key, and MaterialLibraryActivity passes
            // this intent on unchanged.
            data.putExtra("for_result", material);
            setResult(1638, data);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }
}
