/*
 * Tracks which magazine materials are downloaded and unpacked under a per-package cache folder,
 * and downloads, unpacks and deletes them. Every file path is built from the cache folder plus the
 * zip name or a "<category>_<title>_material/" folder, and each one is checked with
 * isInsideCacheDir before it is written or deleted. downloadMaterial does its work on
 * BackgroundExecutor and reports the result on the UI executor. isMaterialCached both tests a
 * magazine against the files on disk and marks it as a cached source, and loadMagazines uses it to
 * rebuild downloadedMagazines from the list held by MagazineManager.
 */
package com.galmetra.libstickercollage.stickervertical.cache;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.galmetra.libmag.mag.material.model.MaterialInfo;
import com.galmetra.libstickercollage.stickervertical.util.BackgroundExecutor;
import com.galmetra.libstickercollage.stickervertical.util.FileStore;
import org.calmebex.lib.util.PreferenceUtils;
import org.calmebex.lib.zip.ZipUtils;
import org.calmebex.lib.resource.ResourceItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MagazineCache extends FileStore {
    /**
     * Shared by all instances; every call to resolveCacheRoot replaces this starting value with
     * the app's internal files folder, and downloadMaterial builds the download task's folder from
     * it.
     */
    public static String cacheRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + "/materialhub/";
    /**
     * Rebuilt by loadMagazines on each call; removeSelected searches and edits it.
     */
    private List<MaterialInfo> downloadedMagazines = new ArrayList();
    private String cacheDir = null;
    /**
     * Holds the folder of the last material that was checked or downloaded; isMaterialCached and
     * the download thread both write it.
     */
    private String materialDir = null;
    private String selectedId = null;

    /**
     * The base folder passed to FileStore and the cacheDir field come from the same
     * resolveCacheRoot call, so both point at "<filesDir>/materialhub/<package>/mag/".
     */
    public MagazineCache(Context context) {
        super(context,
                new File(resolveCacheRoot(context))
                ,"mag.config");
        this.cacheDir = resolveCacheRoot(context);
    }

    /**
     * Sets the static cacheRoot as a side effect, so calling it also changes the folder that
     * downloadMaterial uses later.
     */
    public static String resolveCacheRoot(Context context) {
        cacheRoot = context.getFilesDir().getAbsolutePath() + "/materialhub/";
        return cacheRoot + context.getPackageName() + "/mag/";
    }

    public void onReady() {
    }

    private boolean isInsideCacheDir(File file) {
        try {
            // The trailing separator stops a sibling such as ".../mag2/x" from matching ".../mag",
            // and it also rejects the cache folder itself; canonical paths resolve any "../"
            // carried in by the zip name, category or title.
            String base = new File(this.cacheDir).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, so callers skip it or fail.
            return false;
        }
    }

    /** The title of the magazine that removeSelected deletes. */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Removes only the first cached magazine whose title equals selectedId, from the list and from
     * disk; a null or empty selectedId matches nothing, so nothing is deleted.
     */
    @Override
    protected void removeSelected() {
        // Refreshes the list first, so only magazines whose files are on disk right now can be
        // found.
        loadMagazines(null);
        boolean found = false;
        int i = 0;
        while (true) {
            if (i < this.downloadedMagazines.size()) {
                if ((!TextUtils.isEmpty(this.selectedId))
                        && (this.selectedId.equals(this.downloadedMagazines.get(i).getTitle()))) {
                    found = true;
                } else {
                    i++;
                    continue;
                }
            } else {
                return;
            }
            MaterialInfo magazine = this.downloadedMagazines.remove(i);
            String fileUrl = magazine.getFileName();
            String zipName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
            File zipFile = new File(this.cacheDir + zipName);
            File materialFolder = new File(this.cacheDir + magazine.getCategory() + "_" + magazine.getTitle() + "_material/");
            // Each deletion is skipped, without error, for a path that resolves outside the cache
            // folder.
            if (isInsideCacheDir(zipFile)) {
                deleteFile(zipFile);
            }
            if (isInsideCacheDir(materialFolder)) {
                deleteFile(materialFolder);
            }
            // Always true here, so the method returns after the first match.
            if (found) {
                return;
            }
        }
    }

    /**
     * A null material returns at once and never calls the callback.
     */
    public void downloadMaterial(Context context, final MaterialInfo material
            , final MagazineCache.DownloadCallback callback) {
        if (material == null)
            return;
        final DownloadTask task = new DownloadTask();
        // Equals cacheDir only while cacheRoot still holds the value set by resolveCacheRoot.
        task.setDirectory(cacheRoot + context.getPackageName() + "/mag/");
        BackgroundExecutor.getInstance().execute(new Runnable()
        {
            public void run() {
                String fileUrl = material.getFileName();
                // An empty file URL also ends the work without any callback.
                if (TextUtils.isEmpty(fileUrl))
                    return;
                try {
                    String zipName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
                    final String targetPath = MagazineCache.this.cacheDir + zipName;
                    final String dir = MagazineCache.this.cacheDir + material.getCategory() + "_" + material.getTitle() + "_material/";
                    // Any path that falls outside the cache folder makes the catch block below
                    // report onError on the UI thread.
                    if (!MagazineCache.this.isInsideCacheDir(new File(targetPath))
                            || !MagazineCache.this.isInsideCacheDir(new File(dir))) {
                        throw new IOException("Material path outside cache folder");
                    }
                    // Written before the download starts, so it points at this material even if
                    // the download later fails.
                    MagazineCache.this.materialDir = dir;
                    task.download(material.getFileName(), targetPath, new DownloadTask.DownloadListener()
                    {
                        public void onProgress(int done, int total) {
                            // Forwarded on whatever thread the download task calls onProgress
                            // from.
                            if (callback != null)
                                callback.onProgress(done, total);
                        }

                        public void onComplete()
                        {
                            // Unpacking runs on the background executor.
                            BackgroundExecutor.getInstance().execute(new Runnable()
                            {
                                public void run() {
                                    if (!ZipUtils.unzip(targetPath, dir)) {
                                        // What a broken zip leaves is dropped, so the magazine is
                                        // not counted as cached.
                                        MagazineCache.this.deleteFile(new File(targetPath));
                                        MagazineCache.this.deleteFile(new File(dir));
                                        BackgroundExecutor.UiExecutor.getInstance().execute(new Runnable()
                                        {
                                            public void run() {
                                                if (callback != null)
                                                    callback.onError();
                                            }
                                        });
                                        return;
                                    }
                                    // Only reached after a successful unzip; onReady then runs
                                    // before the caller's onComplete, both on the UI thread.
                                    MagazineCache.this.recordPath(dir);
                                    BackgroundExecutor.UiExecutor.getInstance().execute(new Runnable()
                                    {
                                        public void run() {
                                            MagazineCache.this.onReady();
                                            if (callback != null)
                                                callback.onComplete();
                                        }
                                    });
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    // Catches the path check and any exception thrown while the download is set
                    // up.
                    BackgroundExecutor.UiExecutor.getInstance().execute(new Runnable()
                    {
                        public void run() {
                            if (callback != null)
                                callback.onError();
                        }
                    });
                }
            }
        });
    }

    /**
     * The callback receives its own new list, filled with the same entries that are kept in
     * downloadedMagazines.
     */
    private void loadMagazines(final MagazineCache.CacheListCallback callback) {
        this.downloadedMagazines.clear();
        List<MaterialInfo> magazines = MagazineManager.getInstance().getMagazines();
        final List<MaterialInfo> cachedMagazines = new ArrayList();
        Iterator<MaterialInfo> iterator = magazines.iterator();
        while (iterator.hasNext()) {
            MaterialInfo magazine = iterator.next();
            if (isMaterialCached(magazine)) {
                cachedMagazines.add(magazine);
                this.downloadedMagazines.add(magazine);
            }
        }
        if (callback != null)
            callback.onLoaded(cachedMagazines);
    }

    /**
     * Returns true at once for an enabled material, such as a bundled asset magazine or one marked
     * by an earlier call.
     */
    public boolean isMaterialCached(MaterialInfo material) {
        boolean cached = true;
        if (!material.isEnabled()) {
            if (material != null) {
                String fileUrl = material.getFileName();
                String zipName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
                String category = material.getCategory();
                File zipFile = new File(this.cacheDir + zipName);
                File materialFolder = new File(this.cacheDir + category + "_" + material.getTitle() + "_material");
                // Both the zip and the unpacked folder must exist inside the cache folder, and the
                // folder must hold at least one entry.
                if (isInsideCacheDir(zipFile) && isInsideCacheDir(materialFolder)
                        && (zipFile.exists()) && (materialFolder.exists())) {
                    boolean hasFiles = materialFolder.list().length > 0;
                    if (hasFiles) {
                        // Points the material's icon URL at the unpacked folder and enables it, so
                        // later calls return true without checking the disk.
                        this.materialDir = this.cacheDir + category + "_" + material.getTitle() + "_material/";
                        material.setIconUrl(this.materialDir);
                        material.setIconType(ResourceItem.ImageSourceType.CACHE);
                        material.setState(ResourceItem.ImageSourceType.CACHE);
                        material.setEnabled(true);
                        return cached;
                    }
                }
            }
            cached = false;
        }
        return cached;
    }

    /**
     * Any value stored under the title and "has_buy_use_coin" counts as bought, whatever that
     * value is.
     */
    public boolean isPurchased(Context context, MaterialInfo material) {
        Object localObject = PreferenceUtils.getValue(context, material.getTitle(), "has_buy_use_coin");
        if (localObject != null) {
            return true;
        }
        return false;
    }

    /**
     * true stores the marker, false removes it, so isPurchased returns the value that was last
     * set.
     */
    public void setPurchased(Context context, MaterialInfo material, boolean result) {
        if (result)
        {
            PreferenceUtils.putValue(context, material.getTitle(), "has_buy_use_coin", "has_buy");
        }
        else
        {
            PreferenceUtils.removeValue(context, material.getTitle(), "has_buy_use_coin");
        }
    }
    public static abstract interface CacheListCallback
    {
        public abstract void onLoaded(List<MaterialInfo> magazines);
    }
    public static abstract interface DownloadCallback
    {
        public abstract void onComplete();

        public abstract void onProgress(int done, int total);

        public abstract void onError();
    }
}
