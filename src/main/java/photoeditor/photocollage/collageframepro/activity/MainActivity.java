/*
 * Hosts the grid collage editor and connects its top bar, the collage fragment and saving.
 * onCreate gives the bar this activity, the container id, the photo uris from the "uris" extra and
 * itself as the listener; the bar then drives the fragment. The bar calls back into onBackClick
 * and onSaveResult. Saving shows a progress dialog and, when it finishes, opens ShareActivity.
 * Activity results and the fragment's visibility notices arrive through onActivityResult and
 * update.
 */
package photoeditor.photocollage.collageframepro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

import org.calmebex.lib.activity.BMFragmentActivityTemplate;
import org.calmebex.lib.bitmap.output.save.ImageSaver;
import org.calmebex.lib.bitmap.output.save.SaveCallback;
import org.calmebex.lib.bitmap.output.save.SaveDirectory;

import photoeditor.photocollage.collageframepro.AppUtils;
import photoeditor.photocollage.collageframepro.R;
import photoeditor.photocollage.collageframepro.application.GalmeTraApplication;
import photoeditor.photocollage.collageframepro.widget.MainTopBar;

/**
 * The grid collage editor: MainTopBar (back, save, mode) over the container where the bar puts
 * the collage fragment made from the photos' uris (the extra "uris"). Save writes the collage as
 * a JPEG and opens ShareActivity with its path; back asks before leaving. While a panel or an
 * editor is open the fragment tells this screen (as its Observer) to hide the top bar.
 */
public class MainActivity extends BMFragmentActivityTemplate implements MainTopBar.TopBarListener, Observer {

    private MainTopBar topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pc_activity_main_pro);
        topBar = (MainTopBar) findViewById(R.id.main_top_bar);
        // the bar's mode spinner builds the fragment from these once it has laid out
        topBar.setActivity(this)
                .setContainerId(R.id.ly_collage_fragment)
                .setPaths(getIntent().getStringArrayListExtra("uris"))
                .setListener(this);
    }

    @Override
    public void onBackClick() {
        // The cast assumes the manifest declares the app's own Application subclass; any other
        // application class throws here.
        AppUtils.showExitDialog(this, (GalmeTraApplication) getApplication());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key takes the same confirmation path as the bar's back button, and
        // returning true stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveResult(Bitmap result, View v) {
        // The dialog stays up until one of the two callbacks below hides it, so every outcome of
        // the save must reach hideProcessDialog.
        showProcessDialog();
        ImageSaver.save(this, result, SaveDirectory.PICTURESAPPDIR, getResources().getString(R.string.app_name),
                Bitmap.CompressFormat.JPEG, new SaveCallback() {
                    @Override
                    public void onSaved(String path, Uri uri) {
                        hideProcessDialog();
                        Intent intent = new Intent(MainActivity.this, ShareActivity.class);
                        // ShareActivity reads "share_uri" back and opens it as a file, so the file
                        // path is sent here, not the content uri.
                        intent.putExtra("share_uri", path);
                        startActivity(intent);
                    }

                    @Override
                    public void onSaveFailed(Exception e) {
                        hideProcessDialog();
                        // On failure the user stays in the editor with the collage intact and sees
                        // a snackbar; -1 is passed through as its last argument.
                        AppUtils.showSnackbar(getWindow().getDecorView(), R.string.photoSaveFail, -1);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // results of the fragment's own requests (their codes carry its index above the low 16
        // bits) have reached it already
        if ((requestCode >> 16) == 0) {
            // Only codes this activity issued itself reach the bar; for example, code 7 gives 7 >>
            // 16 == 0 and is forwarded, while a fragment-issued code such as 0x10007 shifts to 1
            // and is skipped.
            topBar.forwardActivityResult(requestCode, resultCode, data);
        }
    }

    /** The fragment's editing state: View.GONE while a panel or an editor is open, else VISIBLE. */
    @Override
    public void update(Observable observable, Object visibility) {
        // The observed value must be an Integer that holds a View visibility constant; any other
        // type throws on the cast.
        topBar.setVisibility((Integer) visibility);
    }
}
