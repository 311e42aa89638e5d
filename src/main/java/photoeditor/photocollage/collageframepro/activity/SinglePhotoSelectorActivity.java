/*
 * Routes the single photo picked in the inherited picker: onPhotoPicked reads the integer
 * "function" extra, chooses a destination from it, and always finishes afterwards.
 */
package photoeditor.photocollage.collageframepro.activity;

import android.content.Intent;
import android.net.Uri;

import org.calmebex.lib.sysphotoselector.BMCommonSinglePhotoSelectorActivity;

import photoeditor.photocollage.collageframepro.activity.pip.PIPMainActivity;

/**
 * The app's one-photo picker. By the extra "function" the picked photo goes: 5 to the PIP editor
 * (with "pip_index"), 2 back to the PIP editor that asked for it (result 2, extra "uri"), anything
 * else to the single-photo editor with the extras home sent (a sticker pack, an effect, the
 * sketch). It never answers RESULT_OK, on which home would repeat its pending tap.
 */
public class SinglePhotoSelectorActivity extends BMCommonSinglePhotoSelectorActivity {

    @Override
    public void onPhotoPicked(Uri uri) {
        // A missing extra reads as 0, which falls through to the single-photo editor branch.
        int function = getIntent().getIntExtra("function", 0);
        if (function == 2) {
            // Only this branch sets a result; the other two branches launch an editor and finish
            // without setting one.
            setResult(2, new Intent().putExtra("uri", uri));
        } else if (function == 5) {
            startActivity(new Intent(this, PIPMainActivity.class).putExtra("uri", uri)
                    .putExtra("pip_index", getIntent().getIntExtra("pip_index", 0)));
        } else {
            Intent intent = new Intent(this, SquareActivitySub.class);
            if (getIntent().getExtras() != null) {
                // Copying every incoming extra carries home's choices into the editor; "uri" is
                // put afterwards, so it replaces any "uri" that came in.
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent.putExtra("uri", uri));
        }
        // Finishing in every branch takes the picker off the back stack, so pressing back in the
        // editor skips it.
        finish();
    }
}
