/*
 * Plugs the app's own screens into the inherited sticker library by returning Class objects: the
 * primary class is the sticker pack detail screen and the secondary class is the coins screen.
 */
package photoeditor.photocollage.collageframepro.activity;

import com.galmetra.libstickercollage.stickervertical.ui.MaterialLibraryActivity;

import photoeditor.photocollage.collageframepro.notifycoins.SMakerCoinsAct;

/**
 * The app's sticker library: its packs open the app's detail screen, its coin packs not yet
 * downloaded the coin screen.
 */
public class MaterialLibraryActivitySub extends MaterialLibraryActivity {

    @Override
    public Class getPrimaryFragmentClass() {
        return StickerMaterialDetailSubActivity.class;
    }

    @Override
    public Class getSecondaryFragmentClass() {
        return SMakerCoinsAct.class;
    }
}
