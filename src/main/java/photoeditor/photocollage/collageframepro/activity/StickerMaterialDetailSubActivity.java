package photoeditor.photocollage.collageframepro.activity;

import com.galmetra.libstickercollage.stickervertical.ui.StickerMaterialDetailActivity;

/**
 * The app's sticker pack screen, opened from the home screen and the app's sticker library.
 */
public class StickerMaterialDetailSubActivity extends StickerMaterialDetailActivity {
}
