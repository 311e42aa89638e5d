/*
 * Adapts StickerMaterial entries to the coin grid, taking icon URL, name and price straight from
 * the sticker. A StickerLoader made for this adapter answers whether each pack is downloaded or
 * bought.
 */
package photoeditor.photocollage.collageframepro.notifycoins.adapter;

import android.content.Context;

import com.galmetra.libstickercollage.stickervertical.data.StickerLoader;
import com.galmetra.libstickercollage.stickervertical.data.StickerMaterial;

import java.util.List;

/** The sticker packs that coins buy. */
public class StickerCoinAdapter extends CoinMaterialAdapter<StickerMaterial> {

    public interface StickerItemClickListener extends ItemClickListener<StickerMaterial> {
    }

    /**
     * One loader per adapter, built from the adapter's context and consulted on every bind.
     */
    private final StickerLoader loader;

    public StickerCoinAdapter(Context context, List<StickerMaterial> stickers) {
        super(context, stickers);
        loader = new StickerLoader(context);
    }

    @Override
    String getIconUrl(StickerMaterial sticker) {
        return sticker.getIconUrl();
    }

    @Override
    String getName(StickerMaterial sticker) {
        return sticker.getName();
    }

    @Override
    int getPrice(StickerMaterial sticker) {
        return sticker.getPrice();
    }

    @Override
    boolean isDownloaded(StickerMaterial sticker) {
        // Consulted first by the bind, so a downloaded pack shows the "use" state whatever its
        // purchase state.
        return loader.isDownloaded(sticker);
    }

    @Override
    boolean isPurchased(StickerMaterial sticker) {
        return loader.isPurchased(context, sticker);
    }
}
