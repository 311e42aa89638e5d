package photoeditor.photocollage.collageframepro.activity;

import com.galmetra.libstickercollage.stickervertical.ui.MaterialLibraryActivity;

/**
 * The app's sticker library: its packs open the app's detail screen.
 */
public class MaterialLibraryActivitySub extends MaterialLibraryActivity {

    @Override
    public Class getPrimaryFragmentClass() {
        return StickerMaterialDetailSubActivity.class;
    }
}
