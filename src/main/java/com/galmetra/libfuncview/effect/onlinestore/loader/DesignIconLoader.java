/*
 * Builds the item list for one store resource's detail screen: a big image from the resource's
 * save path, a title, then one tile per cached icon file. The constructor decides whether the icon
 * files already in the preview directory can be reused. If not, it clears that directory and
 * starts a download whose success handler unpacks the files, appends the tiles and calls the
 * callback. Freshness is a per-resource timestamp in preferences, keyed by icon URL plus name;
 * isCacheExpired keeps it and expireCache resets it.
 */
package com.galmetra.libfuncview.effect.onlinestore.loader;

import android.content.Context;

import com.galmetra.libfuncview.util.FileUtils;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreItem;
import com.galmetra.libfuncview.effect.onlinestore.model.StoreResource;
import com.galmetra.libfuncview.onlinestore.download.ResourceDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipException;

import org.calmebex.lib.util.PreferenceUtils;

public class DesignIconLoader {

    private Context context;
    private StoreResource source;
    private List<StoreItem> items = new ArrayList<>();
    private static String cacheFileExtension = ".jdata";
    /**
     * 24 hours in milliseconds, 86,400,000.
     */
    private long cacheDuration = 24 * 1000 * 60 * 60;

    public interface Callback {
        void onComplete();
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public DesignIconLoader(Context context, final StoreResource resource) {
        this.context = context;
        this.source = resource;

        items.add(createBigImageItem(resource));
        items.add(createTitleItem(resource));

        // The icon path value, parsed as an integer, is taken as the expected number of icon
        // files; a non-numeric value throws NumberFormatException here.
        int iconCount = Integer.parseInt(source.getIconPath());
        // Called whatever the file count turns out to be, and whenever it reports expiry it also
        // stores the current time as the new cache time.
        boolean cacheExpired = isCacheExpired(source.getIconUrl() + source.getName());

        File file = new File(source.getPreviewPath());
        File[] iconFiles = file.listFiles(new FileUtils.ExtensionFilter(cacheFileExtension));

        // Use the cached icons only when all of them are present and the cache has not expired
        if (iconFiles != null && iconFiles.length == iconCount && !cacheExpired) {
            // On this path the list is complete when the constructor returns, and the callback is
            // not called.
            addCachedIcons(source);
        } else {
            resource.clearDirectory(resource.getPreviewPath());
            resource.download(context, resource.getUnzipPath(), resource.getPreviewPath() + ".zip", new ResourceDownloader.DownloadCallback() {

                @Override
                public void onProgress(Integer... values) {

                }

                @Override
                public void onResult(Object obj) {
                    // Only a true result goes on. A false result, or an exception while unpacking,
                    // leaves the list with just the big image and title, and the callback is not
                    // called.
                    if ((Boolean) obj) {
                        if (resource != null) {
                            try {
                                resource.copyFile(resource.getPreviewPath() + ".zip", resource.getPreviewPath());
                                resource.deleteFile(resource.getPreviewPath() + ".zip");
                                addCachedIcons(resource);
                                // The callback field is read here, when the result arrives, not at
                                // construction.
                                if (callback != null)
                                    callback.onComplete();
                            } catch (ZipException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure() {
                    // Resets the timestamp to 0 because isCacheExpired has already stored the
                    // current time. Without this, the next load within 24 hours would treat the
                    // cache as fresh.
                    expireCache(resource.getIconUrl() + resource.getName());
                }
            });
        }
    }

    private void addCachedIcons(StoreResource source) {
        File iconsFile = new File(source.getPreviewPath());
        // A missing directory makes listFiles return null, which adds no tiles; otherwise tiles
        // follow the order listFiles gives.
        File[] files = iconsFile.listFiles(new FileUtils.ExtensionFilter(cacheFileExtension));
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                StoreItem item = new StoreItem();
                item.setStyle(StoreItem.ItemStyle.NORMAL);
                item.setIconFileName(files[i].getPath());
                items.add(item);
            }
        }
    }

    private StoreItem createTitleItem(StoreResource source) {
        StoreItem item = new StoreItem();
        item.setStyle(StoreItem.ItemStyle.TITLE);
        item.setShowText(source.getTitle());
        return item;
    }

    private StoreItem createBigImageItem(StoreResource source) {
        StoreItem item = new StoreItem();
        item.setStyle(StoreItem.ItemStyle.BIGIMAGE);
        item.setIconFileName(source.getSavePath());
        return item;
    }

    private boolean isCacheExpired(String uniqueKey) {
        String preferenceName = "online_store_effect_desicons_cache_expiration";
        String lastCacheTimeMillisString = PreferenceUtils.get(context, preferenceName, uniqueKey);

        // No stored time counts as expired and records the current time as the first cache time.
        if (lastCacheTimeMillisString == null || lastCacheTimeMillisString.equals("")) {
            PreferenceUtils.put(context, preferenceName, uniqueKey, "" + System.currentTimeMillis());
            return true;
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            long lastCacheTimeMillis = Long.parseLong(lastCacheTimeMillisString);
            // Example: stored at T and checked at T plus 23 hours, the cache is fresh; at T plus
            // 25 hours it is expired and the stored time moves to the current time. A stored 0
            // reads as expired.
            if (lastCacheTimeMillis + cacheDuration > currentTimeMillis) {
                return false;
            } else {
                PreferenceUtils.put(context, preferenceName, uniqueKey, "" + currentTimeMillis);
                return true;
            }
        }
    }

    public void expireCache(String uniqueKey) {
        String preferenceName = "online_store_effect_desicons_cache_expiration";
        PreferenceUtils.put(context, preferenceName, uniqueKey, "0");
    }

    /**
     * Returns the internal list itself, so tiles appended after a download show up in a list
     * already handed out.
     */
    public List<StoreItem> getItems() {
        return items;
    }
}
