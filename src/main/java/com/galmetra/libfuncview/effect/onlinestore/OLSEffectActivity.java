/*
 * Switches one RecyclerView between two screens: the home list, built from EffectStore's
 * categories, and an effect's page, where shown holds the effect and the download bar is visible.
 * It registers with the EffectStore singleton for reloads and unregisters in onDestroy. A download
 * runs through the resource's downloader. On success the zip is unpacked and installed, and the
 * button is refreshed only if that effect is still on screen.
 */
package com.galmetra.libfuncview.effect.onlinestore;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galmetra.libfuncview.effect.onlinestore.adapter.ItemAdapter;
import com.galmetra.libfuncview.effect.onlinestore.adapter.StoreHomeAdapter;
import com.galmetra.libfuncview.effect.onlinestore.loader.DesignIconLoader;
import com.galmetra.libfuncview.effect.onlinestore.loader.HomeListBuilder;
import com.galmetra.libfuncview.effect.onlinestore.model.EffectStore;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreResource;
import com.galmetra.libfuncview.onlinestore.download.ResourceDownloader;
import com.galmetra.libfuncview.onlinestore.view.CircleProgressView;

import java.util.Observable;
import java.util.Observer;
import java.util.zip.ZipException;

import photoeditor.photocollage.collageframepro.libfuncview.R;

/**
 * The online effect store over EffectStore. Its home lists the banner effects and, group by group,
 * the effects; an effect's page shows its banner, name and preview icons, downloads its zip and
 * unpacks it where EffectStore looks for it, and once downloaded hands it on through useEffect.
 * Opened with an effect (extra "effect_home_select") it shows that effect's page.
 */
public abstract class OLSEffectActivity extends Activity implements Observer {

    private RecyclerView listView;
    private View downloadBar;
    private TextView downloadButton;
    private CircleProgressView progressView;
    /** The effect whose page is shown, null on the home list. */
    private StoreResource shown;
    /**
     * When true, back closes the activity instead of going to a home list that was never shown.
     */
    private boolean openedOnEffect;

    /** Hands the downloaded effect to the screen that opened the store. */
    protected abstract void useEffect(StoreResource resource);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_ols_effect_pro);
        listView = (RecyclerView) findViewById(R.id.recyclerview);
        downloadBar = findViewById(R.id.ly_download);
        downloadButton = (TextView) findViewById(R.id.txt_download);
        progressView = (CircleProgressView) findViewById(R.id.circleprogressview);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shown is set whenever the download bar that holds this button is visible.
                if (shown.isDownloaded()) {
                    useEffect(shown);
                } else {
                    download(shown);
                }
            }
        });
        StoreResource effect = (StoreResource) getIntent().getSerializableExtra("effect_home_select");
        openedOnEffect = effect != null;
        if (openedOnEffect) {
            showEffect(effect);
        } else {
            showHome();
        }
        // Registered before init, so no notification that init leads to is missed.
        EffectStore.getInstance().addObserver(this);
        EffectStore.getInstance().init(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        // The store is a singleton, so staying registered would keep this activity referenced
        // after it is gone.
        EffectStore.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    /** The store's list was read again (on the loader's thread). */
    @Override
    public void update(Observable observable, Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An effect page being viewed is left alone; the new list appears the next time
                // home is built.
                if (shown == null && !isFinishing()) {
                    showHome();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (shown != null && !openedOnEffect) {
            showHome();
        } else {
            super.onBackPressed();
        }
    }

    private void showHome() {
        shown = null;
        downloadBar.setVisibility(View.GONE);
        // A new adapter each time, so home shows the store's current categories.
        StoreHomeAdapter adapter = new StoreHomeAdapter(this,
                new HomeListBuilder(this, EffectStore.getInstance().getCategories()).getItems());
        adapter.setListener(new StoreHomeAdapter.EffectClickListener() {
            @Override
            public void onEffectClick(StoreResource resource) {
                showEffect(resource);
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
    }

    /** The banner and the name across the page, the preview icons two by two. */
    private void showEffect(StoreResource resource) {
        shown = resource;
        DesignIconLoader loader = new DesignIconLoader(this, resource);
        final ItemAdapter adapter = new ItemAdapter(this, loader.getItems());
        // The loader finishes after the page is shown, and its completion only redraws the
        // adapter.
        loader.setCallback(new DesignIconLoader.Callback() {
            @Override
            public void onComplete() {
                adapter.notifyDataSetChanged();
            }
        });
        GridLayoutManager grid = new GridLayoutManager(this, 2);
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0 and 1, the banner and the name, span both columns; the icons after
                // them go two per row.
                return position < 2 ? 2 : 1;
            }
        });
        listView.setLayoutManager(grid);
        listView.setAdapter(adapter);
        downloadBar.setVisibility(View.VISIBLE);
        showDownloadState();
    }

    private void showDownloadState() {
        progressView.setVisibility(View.GONE);
        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setText(shown.isDownloaded() ? R.string.effect_store_use : R.string.stickerbar_store_downloadget);
    }

    /** Shows the progress while it downloads; a failed download is told in a toast. */
    private void download(final StoreResource resource) {
        // Hidden during the download so it can't be tapped again.
        downloadButton.setVisibility(View.GONE);
        progressView.setProgress(0);
        progressView.setVisibility(View.VISIBLE);
        resource.download(this, new ResourceDownloader.DownloadCallback() {
            @Override
            public void onProgress(Integer... values) {
                progressView.setProgress(values[0]);
            }

            @Override
            public void onResult(Object obj) {
                try {
                    resource.unzip();
                } catch (ZipException e) {
                    e.printStackTrace();
                    // What was unpacked is dropped, so the effect is not counted as downloaded.
                    resource.deleteDirectory(resource.getLocalPath());
                    onFailure();
                    return;
                }
                // Reached only when unzip succeeded.
                resource.finishInstall();
                finished(resource);
            }

            @Override
            public void onFailure() {
                Toast.makeText(OLSEffectActivity.this, R.string.download_failure, Toast.LENGTH_SHORT).show();
                // The button comes back after a failure too, still offering the download.
                finished(resource);
            }
        });
    }

    private void finished(StoreResource resource) {
        // The user may have gone home or to another effect while downloading, and then the bar is
        // left as it is.
        if (resource == shown) {
            showDownloadState();
        }
    }
}
