/*
 * Adapts MaterialInfo entries to the coin grid. The icon URL comes from getPackageName, the name
 * from getCategory and the price from getFileSize. A MagazineCache made for this adapter answers
 * whether each entry is downloaded or bought.
 */
package photoeditor.photocollage.collageframepro.notifycoins.adapter;

import android.content.Context;

import com.galmetra.libmag.mag.material.model.MaterialInfo;
import com.galmetra.libstickercollage.stickervertical.cache.MagazineCache;

import java.util.List;

/** The magazine templates that coins buy; a magazine's price is its file size field. */
public class MagCoinAdapter extends CoinMaterialAdapter<MaterialInfo> {

    public interface MagItemClickListener extends ItemClickListener<MaterialInfo> {
    }

    /**
     * One cache per adapter, built from the adapter's context and used for both state checks on
     * every bind.
     */
    private final MagazineCache cache;

    public MagCoinAdapter(Context context, List<MaterialInfo> magazines) {
        super(context, magazines);
        cache = new MagazineCache(context);
    }

    @Override
    String getIconUrl(MaterialInfo material) {
        return material.getPackageName();
    }

    @Override
    String getName(MaterialInfo material) {
        return material.getCategory();
    }

    @Override
    int getPrice(MaterialInfo material) {
        return material.getFileSize();
    }

    @Override
    boolean isDownloaded(MaterialInfo material) {
        // Checked before the purchase test, so a cached magazine shows the "use" state.
        return cache.isMaterialCached(material);
    }

    @Override
    boolean isPurchased(MaterialInfo material) {
        return cache.isPurchased(context, material);
    }
}
