/*
 * Builds the ordered list of sticker packs shown by the vertical sticker panel and places them on
 * one shared page scale. load clears the list and asks a StickerLoader for downloaded packs. It
 * then merges three sources: packs described in the bundled native_sticker_json.json asset, packs
 * reported by the loader, and catalog materials not yet downloaded, for which a background
 * download is started. Each pack goes through createSticker, which fits eight stickers on a page
 * and takes its start page from the running pageCount, so page ranges follow list order. The
 * callback fires once the list is complete.
 */
package com.galmetra.libstickercollage.stickervertical;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.galmetra.libstickercollage.stickervertical.util.BackgroundExecutor;
import com.galmetra.libstickercollage.stickervertical.data.StickerCatalog;
import com.galmetra.libstickercollage.stickervertical.data.StickerData;
import com.galmetra.libstickercollage.stickervertical.data.StickerDataManager;
import com.galmetra.libstickercollage.stickervertical.data.StickerLoader;
import com.galmetra.libstickercollage.stickervertical.data.StickerMaterial;
import com.galmetra.libstickercollage.stickervertical.cache.DownloadTask;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import org.calmebex.lib.util.PreferenceUtils;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.ResourceItem.ImageSourceType;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

public class NativeStickerSource implements ImageBgResourceManager{
    /**
     * Packs in display order; each one occupies pages startIndex through startIndex + pageCount -
     * 1 on the combined page scale.
     */
    private List<StickerItem> stickers = new ArrayList<>();
    /**
     * Total pages assigned so far; createSticker also uses it as the start page of the next pack
     * added.
     */
    private int pageCount = 0;
    private Context context;

    @Override
    public ResourceItem getRes(int index) {
        return getSticker(index);
    }

    /**
     * Used only to check whether a catalog material already has local files.
     */
    StickerLoader loader;

    public NativeStickerSource(Context context) {
        this.context = context;
        loader = new StickerLoader(context);
    }

    public int getPageCount() {
        return pageCount;
    }
    public void load(LoadCallback callback) {
        loadFromStore(context,callback);
    }

    /**
     * The merge order depends on the outcome. On success the asset packs come first, then loaded
     * packs, then pending downloads; on failure pending downloads come first, then the asset
     * packs. Start pages are handed out in add order, so this order decides every pack's page
     * range.
     */
    private void loadFromStore(final Context context,final LoadCallback callback) {
        if (stickers != null) {
            stickers.clear();
        }
        // Reset together with the list so the first pack added below starts at page 0.
        pageCount = 0;
        new StickerLoader(context).load(new StickerLoader.StickerListListener() {
            @Override
            public void onLoaded(List<StickerData> stickerDatas) {

                NativeStickerSource.this.parseStickersJson(context);
                if (stickerDatas != null) {
                    try {
                        // If saving or building any item throws, the remaining loaded packs are
                        // skipped, those already added stay, and the callback still runs.
                        StickerDataManager.getInstance().save(context, stickerDatas);
                        for (StickerData data : stickerDatas) {
                            // Path and image are both the pack's folder, and the item is marked
                            // as cached.
                            StickerItem s = createSticker(data.getName(), data.getFolder(), data.getFolder(),
                                    "", 0, data.getStickerNames().length, 0, false,
                                    false, ImageSourceType.CACHE);

                            s.setStickerNames(data.getStickerNames());
                            s.setPosition(data.getPosition());
                            // The page count and the next start page were already fixed from the
                            // length of the names array, so this only changes the stored sticker
                            // number.
                            s.setStickerNumber(data.getStickerCount());
                            NativeStickerSource.this.stickers.add(s);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                addPendingStickers();
                if (callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onFailed() {
                addPendingStickers();
                NativeStickerSource.this.parseStickersJson(context);
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * For each catalog material the loader reports as not downloaded, starts its download and at
     * once adds a one-page placeholder whose path and image point at where the file will be saved.
     * The item is added whether or not the download later succeeds.
     */
    private void addPendingStickers() {
        StickerCatalog sc = StickerCatalog.getInstance();
        List<StickerMaterial> list = sc.getMaterials();
        for (final StickerMaterial material : list) {
            if (!loader.isDownloaded(material)) {
                //download
                downloadSticker(material);
                StickerItem s = createSticker(material.getName(), StickerLoader.getStickerDir(context) + StickerLoader.toLocalName(material.getFileName()),
                        StickerLoader.getStickerDir(context) + StickerLoader.toLocalName(material.getFileName()), "", 0, 1, 0, false,
                        false, ImageSourceType.CACHE);

                s.setCached(true);
                stickers.add(s);
            }
        }
    }

    private void downloadSticker(final StickerMaterial material) {
        // Destination is the sticker directory plus the local form of the remote file name; if
        // that file already exists nothing is downloaded.
        final String path = StickerLoader.getStickerDir(context) + StickerLoader.toLocalName(material.getFileName());
        if (!new File(path).exists()) {
            final DownloadTask task = new DownloadTask();
            // The download runs on the shared background executor, so this method returns before
            // the file exists, and failures are only printed.
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.download(material.getFileName(), path, null);
                    }catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    interface LoadCallback {
        void onComplete();
    }

    /**
     * Adds one online item per entry of the stickers_data array. Keys icon, name, image, stickers,
     * position, sticker_number and version are required: a missing one throws, the empty catch
     * ends the loop, and entries already added stay. isLock is optional and defaults to unlocked.
     */
    private void parseStickersJson(Context mContext) {
        String jsonStr = readJsonAsset(mContext);
        if(jsonStr != null) {
            try {
                JSONObject object = new JSONObject(jsonStr);
                JSONArray stickersArray = object.getJSONArray("stickers_data");
                for(int i = 0; i < stickersArray.length(); i++) {
                    JSONObject jsonObject = stickersArray.getJSONObject(i);
                    String icon = jsonObject.getString("icon");
                    String stickerName = jsonObject.getString("name");
                    // The value is not kept, but the call still throws if the key is absent.
                    jsonObject.getString("image");
                    String stickers = jsonObject.getString("stickers");
                    int ppStiPos = jsonObject.getInt("position");
                    int stickerNum = jsonObject.getInt("sticker_number");
                    int version = jsonObject.getInt("version");
                    int isLock = 0;
                    if(jsonObject.has("isLock")) {
                        isLock = jsonObject.getInt("isLock");
                    }

                    // The item is marked new only when its version is not below the installed
                    // version code and the preference lookup for the name returns null; for
                    // example version 5 with app version 4 and a null lookup gives a new item.
                    if(version < getVersionCode(mContext) || PreferenceUtils.getString(context,"sticker_native_newtag",stickerName)!=null){
                        StickerItem item = createSticker(stickerName, icon, icon, stickers, ppStiPos, stickerNum, isLock, false, true, ImageSourceType.ONLINE);
                        this.stickers.add(item);
                    }else {
                        StickerItem item = createSticker(stickerName, icon, icon, stickers, ppStiPos, stickerNum, isLock, true, true, ImageSourceType.ONLINE);
                        this.stickers.add(item);
                    }
                }
            } catch (Exception e) {

            }
        }

    }

    /**
     * Throws NullPointerException when the package info lookup fails, because getPackageInfo then
     * returns null.
     */
    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pkinfo = null;
        try {
            pkinfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pkinfo;
    }
    /**
     * Reads the asset in 4 KB chunks into memory and decodes it with the platform default charset.
     * After an IOException the bytes read so far are returned, never null, so the caller's null
     * check always passes; text that is not a complete JSON object makes the parse throw, and
     * parseStickersJson swallows that.
     */
    private static String readJsonAsset(Context context) {
        final int BUFFER_SIZE  = 1024 * 4;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BufferedInputStream bos = null;
        try {
            bos = new BufferedInputStream(context.getAssets().open("native_sticker_json.json"));
            byte[] buffer = new byte[BUFFER_SIZE];
            int readed;
            // read returns -1 at end of stream, which ends the loop.
            while((readed = bos.read(buffer)) > 0) {
                baos.write(buffer, 0, readed);
            }
        } catch (IOException e) {
            Log.e("", "IOException :" + e.getMessage());
        } finally {
            closeQuietly(bos);
        }
        return baos.toString();
    }
    private static void closeQuietly(Closeable io) {
        if(io != null) {
            try {
                io.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public int getCount() {
        return (stickers != null)?stickers.size():0;
    }

    public StickerItem getSticker(int position) {
        // Returns null only for an empty list; otherwise the position must be within 0 to
        // getCount() - 1 or get throws.
        return (stickers != null && stickers.size() > 0)?stickers.get(position):null;
    }

    /**
     * Builds a pack item and assigns its pages. The online argument is stored as the native flag,
     * and lock counts as locked only when it equals 1.
     */
    protected StickerItem createSticker(String name, String icon, String image, String stickerList, final int position,final int stickerNumber,final int lock,boolean newTag,boolean online,ImageSourceType iconType) {
        StickerItem item = new StickerItem();
        item.setContext(context);
        item.setName(name);
        item.setIconType(iconType);
        item.setNative(online);
        item.setIconFileName(icon);
        item.setImagePath(image);
        item.setStickerFile(stickerList);
        item.setStickerNumber(stickerNumber);
        item.setPosition(position);
        item.setLocked(lock == 1);
        item.setNew(newTag);
        // eight stickers per page, rounded up
        int count = 0;
        // Example: 20 stickers gives 20 / 8 = 2 with remainder 4, so 3 pages; 16 gives exactly 2;
        // 0 gives 0 pages, so that pack shares its start page with the next one.
        if (stickerNumber % 8 > 0) {
            count = stickerNumber / 8 + 1;
        } else {
            count = stickerNumber / 8;
        }
        item.setPageCount(count);
        // The pack starts at the running total, then the total advances; with packs of 3 and 2
        // pages the ranges are 0-2 and 3-4.
        item.setStartIndex(pageCount);
        pageCount += count;
        return item;
    }

    /**
     * Returns the list index of the pack whose page range contains the given page; with ranges 0-2
     * and 3-4, page 4 gives 1. A pack with zero pages has end below begin and never matches. If no
     * pack matches, the result equals the list size.
     */
    public int findStickerIndex(final int startIndex) {
        int index = 0;
        for (StickerItem category : stickers) {
            int begin = category.getStartIndex();
            int end = category.getStartIndex() + category.getPageCount()-1;
            if (startIndex >= begin && startIndex <= end) {
                break;
            }
            index++;
        }
        return index;
    }

    /**
     * Returns the position of the first pack with an equal name, or -1; name must not be null
     * because equals is called on it.
     */
    public int indexOfSticker(final String name) {
        int index = -1;
        for (StickerItem category : stickers) {
            index++;
            if (name.equals(category.getName())) {
                return index;
            }
        }
        return -1;
    }
}
