/*
 * Holds one home-screen entry (a banner or hot material) with its task name, extra type, label,
 * payload object and three flags: whether it costs coins, whether its material is ready, and
 * whether the installed app version fits. checkVersion sets the version flag from the installed
 * version name against optional bounds, and resolvePayload refreshes the ready flag by asking the
 * loader that matches the extra type. The presenter reads these flags to choose which screen a tap
 * opens, and it uses the index from setIndex as the item's order, pip index and scrapbook level.
 */
package photoeditor.photocollage.collageframepro.hometask;

import android.content.Context;
import android.text.TextUtils;

import com.galmetra.libfuncview.effect.onlinestore.model.StoreResource;
import com.galmetra.libstickercollage.stickervertical.data.StickerLoader;
import com.galmetra.libstickercollage.stickervertical.data.StickerMaterial;

import org.calmebex.lib.util.AppVersionUtil;

import photoeditor.photocollage.collageframepro.material.ui.MaterialManager;
import photoeditor.photocollage.collageframepro.material.ui.StickerItem;

public class HomeTaskItem implements HomeTaskDataSource.OrderedItem {
    private String taskName;
    private String extraType;
    private String label;
    private boolean needsCoins;
    private int order;
    private Object payload;
    private boolean materialReady;
    /**
     * Starts true, so an item whose checkVersion never runs, or runs with both bounds empty,
     * counts as compatible.
     */
    private boolean versionOk = true;
    /**
     * getOrder reports this value, not the order field.
     */
    private int index = 0;

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setExtraType(String extraType) {
        this.extraType = extraType;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getExtraType() {
        return extraType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }

    public void setMaterialReady(boolean materialReady) {
        this.materialReady = materialReady;
    }

    public boolean isMaterialReady() {
        return materialReady;
    }

    /**
     * Bounds are inclusive and either may be empty to leave that side open. Versions compare
     * numerically part by part: "2.5" passes from "2.4", and "2.10" sorts above "2.9". A
     * non-numeric version part throws NumberFormatException.
     */
    public void checkVersion(Context context, String from, String to) {
        String currentVersion = AppVersionUtil.getVersionName(context);
        if (!TextUtils.isEmpty(from)) {
            // The lower bound assigns the flag outright, so a later call with a non-empty from
            // replaces any earlier result.
            versionOk = compareVersions(currentVersion, from) >= 0;
        }
        if (!TextUtils.isEmpty(to)) {
            // ANDs with the lower-bound result; with current "2.5", from "2.4" and to "2.4.9", the
            // upper comparison gives 1 (5 > 4 in the second part), so versionOk becomes false.
            versionOk = versionOk && compareVersions(currentVersion, to) <= 0;
        }
    }

    private static int compareVersions(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // Missing or blank parts count as 0, so "2" equals "2.0" and "2..1" compares like
            // "2.0.1".
            int va = i < pa.length && !pa[i].trim().isEmpty() ? Integer.parseInt(pa[i].trim()) : 0;
            int vb = i < pb.length && !pb[i].trim().isEmpty() ? Integer.parseInt(pb[i].trim()) : 0;
            if (va != vb) {
                return va < vb ? -1 : 1;
            }
        }
        return 0;
    }

    public boolean isVersionOk() {
        return versionOk;
    }

    /**
     * Recomputes materialReady as "material is ready" for the payload's type. Other extra types leave
     * the flag unchanged. The payload must match the extra type, or the cast throws
     * ClassCastException.
     */
    public void resolvePayload(Context context) {
        if (TextUtils.equals(extraType, "EXTRA_MAG")) {
            boolean materialReady = new MaterialManager(context).isMaterialReady((StickerItem) getPayload());
            setMaterialReady(materialReady);
        } else if (TextUtils.equals(extraType, "EXTRA_STICKER")) {
            boolean materialReady = new StickerLoader(context).isStickerReady((StickerMaterial) getPayload());
            setMaterialReady(materialReady);
        } else if (TextUtils.equals(extraType, "EXTRA_EFFECT")) {
            // Only the effect branch checks for a null payload; the other two hand the payload
            // straight to their loaders.
            boolean materialReady = getPayload() != null && ((StoreResource) getPayload()).isDownloaded();
            setMaterialReady(materialReady);
        }
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getOrder() {
        // Returns the index from setIndex, which the presenter sends as "pip_index" and uses as
        // the scrapbook level.
        return index;
    }

    public void setNeedsCoins(boolean needsCoins) {
        this.needsCoins = needsCoins;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isNeedsCoins() {
        return needsCoins;
    }
}
