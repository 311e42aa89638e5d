/*
 * Builds and holds the single list of sticker groups that the adapters read by index. The
 * constructor adds three fixed asset groups first. It then inserts groups from a JSON string kept
 * in preferences and from a JSON file bundled in assets, placing each at its "position" index.
 * Groups are flagged as new by comparing with the last saved copy of the preference JSON, or with
 * a per-name preference for bundled groups. getInstance builds the instance with no lock manager,
 * so in that path promptUnlock does nothing and showUnlockAd returns false.
 */
package com.smart.libsticker.sticker2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.smart.libsticker.config.LockManager;
import com.smart.libsticker.config.StickerConfig;

import org.calmebex.lib.util.PreferenceUtils;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerManager implements ImageBgResourceManager {
    /**
     * Set by setListener; StickerListener declares no methods.
     */
    private StickerListener listener;
    public interface StickerListener {

    }

    private LockManager lockManager;
    /**
     * promptUnlock sets this to false the first time it finds a locked group with no stored value
     * under its name. After that, no later group prompts during construction.
     */
    private boolean isFirstShow = true;

    /**
     * Created on the first getInstance call and kept, together with the Context it was given.
     */
    private static StickerManager instance = null;

    private Context context;
    private List<StickerData> stickers = new ArrayList<StickerData>();

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
        }
        catch (Exception e) {
            e.printStackTrace();
            info = null;
        }

        return info;
    }

    // Reads the bundled sticker list from assets
    private static String readNativeStickerJson(Context context) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        BufferedInputStream inputStream = null;
        try {
            inputStream = new BufferedInputStream(context.getAssets().open("native_sticker_json.json"));
            byte[] cache = new byte[4096];
            int read;
            while ((read = inputStream.read(cache)) > 0) {
                outputStream.write(cache, 0, read);
            }
        } catch (IOException e) {
            Log.e("", "IOException :" + e.getMessage());
        } finally {
            closeQuietly(inputStream);
        }
        return outputStream.toString();
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * The list order matters: the three asset groups take indices 0 to 2 before anything is
     * inserted, and later inserts at a "position" shift them. For example, a group with position 1
     * lands between "Face U" and "emoji", moving emoji to index 2.
     */
    private StickerManager(Context context, LockManager lockManager) {
        this.context = context;
        if (lockManager != null) {
            this.lockManager = lockManager;
        }

        StickerData sticker0 = createAssetSticker(  "Face U",
                "sticker/group/popular.png", "sticker/group/popular.png");
        stickers.add(sticker0);

        StickerData sticker1 = createAssetSticker(  "emoji",
                "sticker/group/bm_emoji_one.png", "sticker/group/bm_emoji_one_selectect.png");
        stickers.add(sticker1);

        StickerData sticker2 = createAssetSticker(  "heart",
                "sticker/group/bm_emoji_two.png", "sticker/group/bm_emoji_two_select.pngpng");
        stickers.add(sticker2);

        JSONArray oldStickersData = null;
        // Holds the preference JSON as it was saved after the last fully parsed load. Names found
        // in it are treated as already seen.
        String oldStr = PreferenceUtils.getValue(this.context, "config", "stickerconfigold");
        if (oldStr != null) {
            try {
                JSONObject oldObj = new JSONObject(oldStr);
                oldStickersData = oldObj.getJSONArray("stickers_data");
            } catch (Exception e) {
            }
        }

        // The current list of online groups, stored as JSON under the lock item key.
        String str = PreferenceUtils.getValue(this.context, StickerConfig.CONFIG_NAME, StickerConfig.LOCK_ITEM_NAME);
        if (str != null) {
            try {
                JSONObject jsonObj = new JSONObject(str);
                JSONArray stickers_data = jsonObj.getJSONArray("stickers_data");
                for (int i = 0; i < stickers_data.length(); i++) {

                    JSONObject item = stickers_data.getJSONObject(i);
                    String icon = item.getString("icon");
                    String name = item.getString("name");
                    // The value is discarded, but getString throws if the "image" key is absent.
                    // That aborts the remaining items of this list.
                    item.getString("image");
                    String stickerFile = item.getString("stickers");
                    int position = item.getInt("position");
                    int sticker_number = item.getInt("sticker_number");
                   // A missing isLock means unlocked; only the value 1 counts as locked.
                   int isLock = 0;
                   if(item.has("isLock") == true){
                       isLock = item.getInt("isLock");
                   }
                    if (isFirstShow) {
                        promptUnlock(isLock == 1, name);
                    }

                    // When a matching name is found the inner loop breaks with oldName equal to
                    // name, so the check after the loop adds nothing more. When no name matches,
                    // oldName is the last name compared, or null for an empty array, and the group
                    // is added as new. Without any saved data, every group is new.
                    if (oldStickersData != null) {
                        String oldName = null;
                        for (int j = 0; j < oldStickersData.length(); j++) {
                            JSONObject oldItem = oldStickersData.getJSONObject(j);
                            oldName = oldItem.getString("name");
                            if (name.equals(oldName)) {
                                StickerData s1 = createOnlineSticker(name, icon,
                                        icon, stickerFile, position, sticker_number, isLock,false,false);
                                // add at a position larger than the current size throws
                                // IndexOutOfBoundsException. The outer catch then stops this list,
                                // keeping the groups already added.
                                stickers.add(position,s1);
                                Log.e("initsticker", "1");
                                break;
                            }
                        }
                        if (!name.equals(oldName)) {
                            StickerData s1 = createOnlineSticker(name, icon,
                                    icon, stickerFile, position, sticker_number, isLock,true,false);
                            stickers.add(position, s1);
                            Log.e("initsticker", "2");
                        }
                    } else {
                        StickerData s1 = createOnlineSticker(name, icon,
                                icon, stickerFile, position, sticker_number, isLock,true,false);
                        stickers.add(position, s1);
                        Log.e("initsticker", "3");
                    }
                }
                // The snapshot is saved only after every item parsed and inserted. The next
                // construction then treats all these names as seen, while a failed load leaves the
                // previous snapshot in place.
                PreferenceUtils.putValue(this.context, "config", "stickerconfigold", str);
            } catch (Exception e) {
                Log.e("initsticker fail", e.toString());
            }
        }

        // Stickers bundled with the app
        String localJson = readNativeStickerJson(context);
        if (localJson != null) {
            try {
                JSONObject jsonObj = new JSONObject(localJson);
                JSONArray stickers_data = jsonObj.getJSONArray("stickers_data");
                for (int i = 0; i < stickers_data.length(); i++) {

                    JSONObject item = stickers_data.getJSONObject(i);
                    String icon = item.getString("icon");
                    String name = item.getString("name");
                    item.getString("image");
                    String stickerFile = item.getString("stickers");
                    int position = item.getInt("position");
                    int sticker_number = item.getInt("sticker_number");
                    // A bundled item must carry "version"; it is compared with the installed app's
                    // versionCode.
                    int versionCode = item.getInt("version");
                    int isLock = 0;
                    if(item.has("isLock") == true){
                        isLock = item.getInt("isLock");
                    }
                    if (isFirstShow) {
                        promptUnlock(isLock == 1, name);
                    }
                    // A group whose version is at least the app's versionCode is new only the
                    // first time it is seen; a per-name flag in "sticker_native_newtag" records
                    // this. For example, with app version 30 an item of version 30 is new once and
                    // not after that, while an item of version 29 is never new.
                    if (versionCode >= getVersionCode(context)) {
                        String newItem = PreferenceUtils.getValue(this.context, "sticker_native_newtag", name);
                        if( newItem == null){
                            StickerData s1 = createOnlineSticker(name, icon,
                                    icon, stickerFile, position, sticker_number, isLock,true,true);
                            stickers.add(position, s1);
                            PreferenceUtils.putValue(this.context, "sticker_native_newtag",name, name);
                        } else {
                            StickerData s1 = createOnlineSticker(name, icon,
                                    icon, stickerFile, position, sticker_number, isLock,false,true);
                            stickers.add(position, s1);
                        }
                    } else {
                        StickerData s1 = createOnlineSticker(name, icon,
                                icon, stickerFile, position, sticker_number, isLock,false,true);
                        stickers.add(position, s1);
                    }
                }
            } catch(Exception ex) {}
        }
    }

    @Override
    public ResourceItem getRes(int position) {
        return getSticker(position);
    }

    /**
     * Context arguments after the first call are ignored.
     */
    public static StickerManager getInstance(Context context) {
        if (instance == null) {
            instance = new StickerManager(context, null);
        }



        return instance;
    }

    @Override
    public int getCount() {
        return (stickers != null) ? stickers.size() : 0;
    }

    public StickerData getSticker(int position) {
        // Returns null only for an empty list. An index outside the list throws
        // IndexOutOfBoundsException, and the three fixed groups mean the list is not empty after
        // construction.
        return ((stickers != null) && (stickers.size() > 0)) ? stickers.get(position) : null;
    }

    /**
     * Fixed groups get the ASSERT icon type, and the second file name becomes the icon used when
     * the group is selected.
     */
    protected StickerData createAssetSticker(String stickerName,
                                             String iconFileName, String imageFileName) {
        StickerData s = new StickerData();
        s.setContext(context);
        s.setName(stickerName);
        s.setIconFileName(iconFileName);
        s.setIconType(ResourceItem.ImageSourceType.ASSERT);
        s.setSelectIconFileName(imageFileName);

        return s;
    }

    /**
     * Both preference and bundled groups get the ONLINE icon type; isNative tells them apart, and
     * badge becomes the new flag.
     */
    protected StickerData createOnlineSticker(String stickerName,
                                              String iconFileName, String imageFileName, String file,
                                              int position,int number, int isLock, boolean badge, boolean isNative) {
        StickerData s = new StickerData();
        s.setContext(context);
        s.setName(stickerName);
        s.setIconType(ResourceItem.ImageSourceType.ONLINE);
        s.setNative(isNative);
        s.setIconFileName(iconFileName);
        s.setSelectIconFileName(imageFileName);
        s.setStickerFile(file);
        s.setStickerNumber(number);
        s.setPosition(position);
        s.setLocked(isLock == 1);
        s.setNew(badge);

        return s;
    }

    /**
     * Acts only when a lock manager exists, the group is locked and nothing is stored under its
     * name. It then initialises the lock manager with this context and gives it an empty
     * ConfigListener.
     */
    private void promptUnlock(boolean isLocked, final String bgName) {

        if (lockManager != null) {
            if (PreferenceUtils.getValue(context, StickerConfig.CONFIG_NAME, bgName) == null && isLocked) {
                isFirstShow = false;
                lockManager.init(context);
                lockManager.setConfig(new LockManager.ConfigListener() {
                });
            }

        }

    }

    /**
     * Without a lock manager this returns false; otherwise the lock manager's isLocked result for
     * the activity is returned.
     */
    public boolean showUnlockAd(Activity activity){
        if (lockManager == null) {
            return false;
        }
        return lockManager.isLocked(activity);
    }



    public void setListener(StickerListener listener) {
        this.listener = listener;
    }


}
