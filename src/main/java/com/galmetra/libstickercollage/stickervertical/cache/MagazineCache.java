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
    public static String cacheRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + "/materialhub/";
    private List<MaterialInfo> downloadedMagazines = new ArrayList();
    private String cacheDir = null;
    private String materialDir = null;
    private String selectedId = null;

    public MagazineCache(Context context) {
        super(context,
                new File(resolveCacheRoot(context))
                ,"mag.config");
        this.cacheDir = resolveCacheRoot(context);
    }

    public static String resolveCacheRoot(Context context) {
        cacheRoot = context.getFilesDir().getAbsolutePath() + "/materialhub/";
        return cacheRoot + context.getPackageName() + "/mag/";
    }

    public void onReady() {
    }

    private boolean isInsideCacheDir(File file) {
        try {
            String base = new File(this.cacheDir).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void removeSelected() {
        loadMagazines(null);
        boolean bool = false;
        int i = 0;
        while (true) {
            if (i < this.downloadedMagazines.size()) {
                if ((!TextUtils.isEmpty(this.selectedId))
                        && (this.selectedId.equals(((MaterialInfo)this.downloadedMagazines.get(i)).getTitle()))) {
                    bool = true;
                } else {
                    i++;
                    continue;
                }
            } else {
                return;
            }
            MaterialInfo localMaterialInfo = (MaterialInfo)this.downloadedMagazines.remove(i);
            String str1 = localMaterialInfo.getFileName();
            String str2 = str1.substring(str1.lastIndexOf("/") + 1);
            File file1 = new File(this.cacheDir + str2);
            File file2 = new File(this.cacheDir + localMaterialInfo.getCategory() + "_" + localMaterialInfo.getTitle() + "_material/");
            if (isInsideCacheDir(file1)) {
                deleteFile(file1);
            }
            if (isInsideCacheDir(file2)) {
                deleteFile(file2);
            }
            if (bool) {
                return;
            }
        }
    }

    public void downloadMaterial(Context paramContext, final MaterialInfo material
            , final MagazineCache.DownloadCallback callback) {
        if (material == null)
            return;
        Context localContext = paramContext;
        final DownloadTask task = new DownloadTask();
        task.setDirectory(cacheRoot + localContext.getPackageName() + "/mag/");
        BackgroundExecutor.getInstance().execute(new Runnable()
        {
            public void run() {
                String fileUrl = material.getFileName();
                if (TextUtils.isEmpty(fileUrl))
                    return;
                try {
                    String localZipFile = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
                    final String targetPath = MagazineCache.this.cacheDir + localZipFile;
                    final String dir = MagazineCache.this.cacheDir + material.getCategory() + "_" + material.getTitle() + "_material/";
                    if (!MagazineCache.this.isInsideCacheDir(new File(targetPath))
                            || !MagazineCache.this.isInsideCacheDir(new File(dir))) {
                        throw new IOException("Material path outside cache folder");
                    }
                    MagazineCache.this.materialDir = dir;
                    task.download(material.getFileName(), targetPath, new DownloadTask.DownloadListener()
                    {
                        public void onProgress(int paramInt1, int paramInt2) {
                            if (callback != null)
                                callback.onProgress(paramInt1, paramInt2);
                        }

                        public void onComplete()
                        {
                            BackgroundExecutor.getInstance().execute(new Runnable()
                            {
                                public void run() {
                                    ZipUtils.unzip(targetPath, dir);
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
                } catch (Exception localException) {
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

    private void loadMagazines(final MagazineCache.CacheListCallback callback) {
        this.downloadedMagazines.clear();
        List localList1 = MagazineManager.getInstance().getMagazines();
        final List localList2 = new ArrayList();
        Iterator localIterator = localList1.iterator();
        while (localIterator.hasNext()) {
            MaterialInfo localMaterialInfo = (MaterialInfo)localIterator.next();
            if (isMaterialCached(localMaterialInfo)) {
                localList2.add(localMaterialInfo);
                this.downloadedMagazines.add(localMaterialInfo);
            }
        }
        if (callback != null)
            callback.onLoaded(localList2);
    }

    public boolean isMaterialCached(MaterialInfo paramMaterialInfo) {
        boolean bool1 = true;
        if (!paramMaterialInfo.isEnabled()) {
            if (paramMaterialInfo != null) {
                String str1 = paramMaterialInfo.getFileName();
                String str2 = str1.substring(str1.lastIndexOf("/") + 1);
                String str3 = paramMaterialInfo.getCategory();
                File localFile1 = new File(this.cacheDir + str2);
                File localFile2 = new File(this.cacheDir + str3 + "_" + paramMaterialInfo.getTitle() + "_material");
                if (isInsideCacheDir(localFile1) && isInsideCacheDir(localFile2)
                        && (localFile1.exists()) && (localFile2.exists())) {
                    boolean bool2 = localFile2.list().length > 0;
                    if (bool2) {
                        this.materialDir = this.cacheDir + str3 + "_" + paramMaterialInfo.getTitle() + "_material/";
                        paramMaterialInfo.setIconUrl(this.materialDir);
                        paramMaterialInfo.setIconType(ResourceItem.ImageSourceType.CACHE);
                        paramMaterialInfo.setState(ResourceItem.ImageSourceType.CACHE);
                        paramMaterialInfo.setEnabled(true);
                        return bool1;
                    }
                }
            }
            bool1 = false;
        }
        return bool1;
    }

    public boolean isPurchased(Context context, MaterialInfo material) {
        Object localObject = PreferenceUtils.getValue(context, material.getTitle(), "has_buy_use_coin");
        if (localObject != null) {
            return true;
        }
        return false;
    }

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
        public abstract void onLoaded(List<MaterialInfo> paramList);
    }
    public static abstract interface DownloadCallback
    {
        public abstract void onComplete();

        public abstract void onProgress(int paramInt1, int paramInt2);

        public abstract void onError();
    }
}
