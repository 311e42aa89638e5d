/*
 * Hosts a MaterialFragment in the library layout and relays its outcome. A RESULT_OK for request
 * code 1 is passed on unchanged and the screen closes. Public accessors expose the "for_result"
 * flag and the launch class and take one MaterialCallback, which fires on every onRestart.
 */
package photoeditor.photocollage.collageframepro.material.ui;

import android.content.Intent;
import android.os.Bundle;

import org.calmebex.lib.activity.BMFragmentActivityTemplate;

import photoeditor.photocollage.collageframepro.R;

/**
 * The magazine library: MaterialFragment over the magazines of StickerManager. Opened by
 * ThemeActivity ("theme_activity"), it hands the magazine that the download screen returns (request
 * code 1) back to it.
 */
public class MagMaterialLib extends BMFragmentActivityTemplate {

    /** Hears that a magazine may have been downloaded meanwhile, so the list shows it anew. */
    public interface MaterialCallback {
        void onReady();
    }

    /**
     * Holds at most one callback; setCallback replaces it, and a null one makes onRestart do
     * nothing.
     */
    private MaterialCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_mag_material_lib_pro);
        findViewById(R.id.mag_library_back).setOnClickListener(new FinishClickListener());
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mag_library_content, new MaterialFragment()).commit();
        }
    }

    public boolean isForResult() {
        // False when the "for_result" extra is absent.
        return getIntent().getBooleanExtra("for_result", false);
    }

    public void setCallback(MaterialCallback callback) {
        this.callback = callback;
    }

    /** The screen a magazine opens in place of the download screen or ThemeActivity; none here. */
    public Class getLaunchClass() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves this screen open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onRestart() {
        // onRestart runs only when the screen returns from being stopped, for example after a
        // screen it started closes, not on first launch.
        super.onRestart();
        if (callback != null) {
            callback.onReady();
        }
    }
}
