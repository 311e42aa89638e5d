/*
 * Registers itself as an observer of the StickerCatalog singleton and then asks the catalog to
 * init. Each notification the catalog sends replaces the content area with a fresh
 * MaterialStickerFragment. The for_result flag read in onCreate decides whether the results of
 * child screens are passed back to the caller. A fragment can register a MaterialChangeListener,
 * which is told to refresh each time the activity restarts after another screen covered it.
 */
package com.galmetra.libstickercollage.stickervertical.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galmetra.libstickercollage.stickervertical.data.StickerCatalog;
import com.galmetra.libstickercollage.stickervertical.fragment.MaterialStickerFragment;

import java.util.Observable;
import java.util.Observer;

import photoeditor.photocollage.collageframepro.libstickercollage.R;

/**
 * The online sticker library: shows MaterialStickerFragment over the packs of StickerCatalog once
 * the catalog has read its list. Opened for a result ("for_result"), it hands the pack that a
 * detail or coin screen returns (1638 or 1640, the pack in "for_result") on to its caller.
 */
public class MaterialLibraryActivity extends FragmentActivity implements Observer {

    /** Hears that a pack may have been downloaded or bought, so the list shows it anew. */
    public interface MaterialChangeListener {
        void onRefresh();
    }

    /**
     * Read once from the intent; it decides both what onActivityResult forwards and what
     * isForResult reports to the fragment.
     */
    private boolean forResult;
    /**
     * Only one listener is held, so a second setListener replaces the first.
     */
    private MaterialChangeListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_material_library_pro);
        forResult = getIntent().getBooleanExtra("for_result", false);
        findViewById(R.id.material_library_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The observer is added before init, so a notification that init sends at once is still
        // heard.
        StickerCatalog.getInstance().addObserver(this);
        StickerCatalog.getInstance().init(this);
    }

    /** The catalog has read its list, on any thread: the library is shown anew. */
    @Override
    public void update(Observable observable, Object data) {
        // update may arrive on a background thread, and fragment transactions must run on the main
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A notification that arrives after the activity began finishing is dropped rather
                // than committed onto a closing screen.
                if (!isFinishing()) {
                    // replace drops any earlier fragment, so repeated notifications still leave
                    // one list; allowing state loss keeps a commit after onSaveInstanceState from
                    // throwing.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.material_library_content, new MaterialStickerFragment())
                            .commitAllowingStateLoss();
                }
            }
        });
    }

    public boolean isForResult() {
        return forResult;
    }

    public void setListener(MaterialChangeListener listener) {
        this.listener = listener;
    }

    /** The screen a pack opens; null for StickerMaterialDetailActivity. */
    public Class getPrimaryFragmentClass() {
        return null;
    }

    /** The screen a coin pack not yet downloaded opens; null for StickerMaterialDetailActivity. */
    public Class getSecondaryFragmentClass() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other code, or a library that was not opened for a result, stays open. For example,
        // 1638 from the detail screen with for_result true is passed on with its intent unchanged,
        // and the library closes.
        if (forResult && (resultCode == 1638 || resultCode == 1640)) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs on return from a screen this one covered, such as the detail screen,
        // where a pack may have been downloaded or bought.
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        // The catalog is a singleton that outlives this screen, so the observer must be removed
        // before the activity goes.
        StickerCatalog.getInstance().deleteObserver(this);
        super.onDestroy();
    }
}
