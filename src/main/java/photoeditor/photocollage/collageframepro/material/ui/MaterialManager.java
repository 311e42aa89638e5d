/*
 * Tracks sticker materials that are downloaded as zip files into an app-private folder and
 * unpacked next to them, extending FileStore with its own config file. downloadMaterial fetches a
 * zip on a background thread, unzips it in a further background task, loads the folder and then
 * reports to the listener on the UI thread. isMaterialReady judges readiness from the files on
 * disk and switches ready items to cached sources. loadMaterials uses that check to rebuild the
 * materials list from StickerManager's filtered stickers. removeSelected rebuilds that list, then
 * deletes the zip and the folder of the item whose id was set with setTargetId.
 */
package photoeditor.photocollage.collageframepro.material.ui;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.galmetra.libstickercollage.stickervertical.cache.DownloadTask;
import com.galmetra.libstickercollage.stickervertical.util.BackgroundExecutor;
import com.galmetra.libstickercollage.stickervertical.util.FileStore;

import org.calmebex.lib.resource.ResourceItem.ImageSourceType;
import org.calmebex.lib.zip.ZipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MaterialManager extends FileStore {

    /**
     * Holds only the ready items found by the latest loadMaterials; removeSelected also removes
     * its match from here.
     */
    private List<StickerItem> materials = new ArrayList<>();

    private String materialDir;
    private String cacheDir;
    /**
     * Starts on external storage, but getMaterialDir overwrites it with the app files folder. Once
     * any MaterialManager is built, the download directory set in downloadMaterial is the same
     * folder as cacheDir.
     */
    private static String sBasePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/picsjoin/";
    private String targetId;

    public MaterialManager(Context context) {
        // The store root and cacheDir are the same folder, which ends with a slash, so file and
        // folder names are appended straight to it.
        super(context, new File(getMaterialDir(context)), "mag.config");

        cacheDir = getMaterialDir(context);
    }

    public static String getMaterialDir(Context context) {
        sBasePath = context.getFilesDir().getAbsolutePath() + "/picsjoin/";
        return sBasePath + context.getPackageName() + "/mag/";
    }

    /** The unique id of the material that removeSelected deletes. */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    protected void removeSelected() {
        // Refreshes materials first, so only items ready on disk can be matched and deleted; an
        // empty or unset targetId deletes nothing.
        loadMaterials(null);

        for (int i = 0; i < materials.size(); i++) {
            if (!TextUtils.isEmpty(targetId) && targetId.equals(materials.get(i).getUniqueId())) {
                StickerItem item = materials.remove(i);
                String zipUrl = item.getZipUrl();
                // The zip name is the text after the last "/" in the zip URL, as downloadMaterial
                // saved it.
                String zipName = zipUrl.substring(zipUrl.lastIndexOf("/") + 1);
                File zipFile = new File(cacheDir + zipName);
                // Same folder name that downloadMaterial unpacks into; for name Cat and id 12 it
                // is cacheDir + Cat_12_material/.
                File unzippedDir = new File(cacheDir + item.getName() + "_" + item.getUniqueId() + "_material/");
                deleteFile(zipFile);
                deleteFile(unzippedDir);
                // Stops at the first match, so the loop does not go on over the list after it has
                // shrunk.
                break;
            }
        }
    }

    public void downloadMaterial(final Context context, final StickerItem item, final DownloadProgressListener listener) {
        if (item == null) {
            return;
        }

        final DownloadTask task = new DownloadTask();
        task.setDirectory(sBasePath + context.getPackageName() + "/mag/");

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String downloadUrl = item.getZipUrl();
                // An empty or null zip URL ends the task with no listener call at all.
                if (!TextUtils.isEmpty(downloadUrl)) {
                    try {
                        String zipName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);//获取zip包文件名
                        final String zipPath = cacheDir + zipName;  //下载包路径或缓存路径
                        // Each download keeps its own folder, so a second download started before
                        // the first finishes unzipping does not change where the first one unpacks.
                        final String itemDir = cacheDir + item.getName() + "_" + item.getUniqueId() + "_material/";
                        materialDir = itemDir;
                        // zipPath is where the download is saved and where the later unzip reads
                        // from, so both steps must use the same path.
                        task.download(item.getZipUrl(), zipPath, new DownloadTask.DownloadListener() {
                            @Override
                            public void onProgress(int downloadSize, int totalSize) {
                                if (listener != null) {
                                    listener.onProgress(downloadSize, totalSize);
                                }
                            }

                            @Override
                            public void onComplete() {
                                // Unzipping runs as a further background task rather than inside
                                // the download callback, and the listener hears of the result only
                                // on the UI thread.
                                BackgroundExecutor.getInstance().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!ZipUtils.unzip(zipPath, itemDir)) {
                                            // What a broken zip leaves is dropped, so the item is
                                            // not counted as ready.
                                            deleteFile(new File(zipPath));
                                            deleteFile(new File(itemDir));
                                            BackgroundExecutor.UiExecutor.getInstance().execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (listener != null) {
                                                        listener.onError();
                                                    }
                                                }
                                            });
                                            return;
                                        }
                                        // loadFromDir runs on the background thread before refresh
                                        // and onComplete are posted, so its work is done by the
                                        // time the listener hears of success.
                                        loadFromDir(itemDir);
                                        BackgroundExecutor.UiExecutor.getInstance().execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                refresh();

                                                if (listener != null) {
                                                    listener.onComplete();
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        });

                    } catch (Exception e) {
                        // Only failures thrown while building the paths or starting the download
                        // land here; a failed unzip reports onError through its own branch.
                        BackgroundExecutor.UiExecutor.getInstance().execute(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        if (listener != null) {
                                            listener.onError();
                                        }
                                    }
                                });
                    }
                }
            }
        });
    }

    public void refresh() {

    }

    private void loadMaterials(final MaterialsLoadListener listener) {
        materials.clear();
        // filtedItems holds the same ready items as materials but is a separate list handed to the
        // listener, so a later clear of materials leaves the listener's list intact.
        List<StickerItem> filtedItems = new ArrayList<>();
        for (StickerItem item : StickerManager.getInstance().getFilteredStickers()) {
            // isMaterialReady may change the item itself, switching it to cached sources and
            // marking it local.
            if (isMaterialReady(item)) {
                filtedItems.add(item);
                materials.add(item);
            }
        }
        if (listener != null) {
            listener.onLoaded(filtedItems);
        }
    }


    /**
     * Local items count as ready straight away. A remote item is ready only when its zip and a
     * non-empty unpacked folder both exist, and then it is switched to CACHE sources and marked
     * local so later checks return true at once.
     */
    public boolean isMaterialReady(StickerItem item) {
        boolean result;
        // A null item, such as a hot item whose id is in no list, is not ready.
        if (item != null && item.isLocal()) {
            return true;
        } else if (item != null) {
            String downloadUrl = item.getZipUrl();
            // Example: a zip URL ending in /packs/cat.zip gives the name cat.zip, which is checked
            // as cacheDir + cat.zip.
            String name = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
            String fileName = item.getName();
            File file = new File(cacheDir + name);
            // The folder is checked without the trailing slash that downloadMaterial and
            // removeSelected add; both forms name the same directory.
            File fileSaved = new File(cacheDir + fileName + "_" + item.getUniqueId() + "_material");
            boolean isExist = file.exists();

            // ready only when the zip is present and its unpacked folder is not empty
            isExist = isExist && fileSaved.exists() && fileSaved.list().length > 0;
            if (isExist) {
                // The ready item now points at its unpacked folder, and materialDir records that
                // same folder.
                materialDir = cacheDir + fileName + "_" + item.getUniqueId() + "_material/";
                item.setResourcePath(materialDir);
                item.setIconType(ImageSourceType.CACHE);
                item.setSourceType(ImageSourceType.CACHE);
                item.setLocal(true);
                result = true;
            } else {
                result = false;
            }
            return result;
        }
        result = false;

        return result;
    }

    /**
     * Callbacks for one download: onError and onComplete are posted to the UI thread, while
     * onProgress passes on whatever DownloadTask reports.
     */
    public interface DownloadProgressListener {
        void onProgress(int progress, int max);

        void onError();

        void onComplete();
    }

    public interface MaterialsLoadListener {
        void onLoaded(List<StickerItem> items);
    }
}
