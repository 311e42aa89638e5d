/*
 * Gives the inherited single-photo editor the app's own classes, namely the sticker library and
 * the pack detail screen it opens, and uses onSaveDone to pass the saved file's path to
 * ShareActivity.
 */
package photoeditor.photocollage.collageframepro.activity;

import android.content.Intent;

import com.galmetra.snappic.activity.SquareActivity;

/**
 * The app's single-photo editor: its sticker panel opens the app's sticker library and detail
 * screens, and a saved photo opens ShareActivity.
 */
public class SquareActivitySub extends SquareActivity {

    @Override
    protected Class getMaterialLibraryClass() {
        return MaterialLibraryActivitySub.class;
    }

    @Override
    protected Class getStickerDetailClass() {
        return StickerMaterialDetailSubActivity.class;
    }

    @Override
    protected void onSaveDone(String path) {
        // The path goes under "share_uri", the key that ShareActivity reads.
        startActivity(new Intent(this, ShareActivity.class).putExtra("share_uri", path));
    }
}
