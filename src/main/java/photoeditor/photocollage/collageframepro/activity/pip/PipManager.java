/*
 * Supplies picture-in-picture layouts: a fixed set of four bundled asset items built at
 * construction, plus online items parsed from a JSON response that is fetched once and then cached
 * through PreferenceUtils under the request URL. load() reads the cache or downloads, and both
 * paths end in parseResponse(), which fills onlineItems and hands them to the listener. The
 * listener must therefore be set before load() to receive the result. release() discards the
 * singleton so the next getInstance() builds a fresh one with the defaults reloaded.
 */
package photoeditor.photocollage.collageframepro.activity.pip;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.calmebex.lib.http.NetworkLoader;
import org.calmebex.lib.util.PreferenceUtils;
import org.calmebex.lib.resource.ResourceItem;

public class PipManager {
    private static PipManager instance;
    private List<PipItem> items = new ArrayList<PipItem>();
    private List<PipItem> onlineItems = new ArrayList<PipItem>();

    private PipLoadListener listener;

    private PipManager() {
        loadDefaultItems();
    }

    private void loadDefaultItems() {
        // The first item has no title image and spans the whole 612 by 612 area; the others give
        // the photo window as left, top, right and bottom within that area.
        items.add(createItem("shapeOri", "pip/pipicon_ori.png", "pip/pip_overlayori.png", "pip/pip_maskori.png", "", 0, 0, 612, 612));

        items.add(createItem("On the road", "pip/icon1.png", "pip/frame1.png", "pip/mask1.png", "pip/img_home_1.png", 77, 80, 535, 532));

        items.add(createItem("Recording life", "pip/icon2.png", "pip/frame2.png", "pip/mask2.png", "pip/img_home_2.png", 119, 34, 495, 575));

        items.add(createItem("Old memory", "pip/icon3.png", "pip/frame3.png", "pip/mask3.png", "pip/img_home_3.png", 63, 41, 500, 535));
    }

    public static PipManager getInstance() {
        // Double-checked creation. The outer check skips locking once the instance exists, and the
        // inner check stops two threads that both saw null from each building a manager.
        if (instance == null) {
            synchronized (PipManager.class) {
                if (instance == null) {
                    instance = new PipManager();
                }
            }
        }

        return instance;
    }

    public void load(final Context context) {
        String url = "https://s1.collage-server.example/public/PhotoGalmeTra/getPip";
        // An empty or missing cached value is the only case that triggers a network request; any
        // stored text is parsed without contacting the server.
        String response = PreferenceUtils.getString(context, "AsyncImageLoader", url);
        if (TextUtils.isEmpty(response)) {
            NetworkLoader.loadAsync(url, new NetworkLoader.Callback() {
                @Override
                public void onFailure(Exception e) {
                    Toast.makeText(context, "source load failed", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String response) {
                    // The response is cached before parsing, so a malformed response is stored
                    // first and only cleared by the catch block in parseResponse().
                    PreferenceUtils.putString(context, "AsyncImageLoader", url, response);
                    parseResponse(response, context);
                }
            });
        } else {
            parseResponse(response, context);
        }
    }

    private void parseResponse(String response, Context context) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);
                // Items are built only when status equals 1; any other status leaves onlineItems
                // unchanged and does not notify the listener.
                if (1 == obj.getInt("status")) {
                    JSONArray arr = obj.getJSONArray("pip");
                    JSONObject item = arr.getJSONObject(0);
                    String icon = item.getString("icon");
                    String frame = item.getString("frame");
                    String mask = item.getString("mask");

                    int total = item.getInt("total");
                    String ext = item.getString("ext");

                    // File numbers run from 4 to total inclusive, giving total minus 3 items, or
                    // none when total is below 4. With prefix p, i = 5 and ext png, the path is
                    // p5.png.
                    for (int i = 4; i <= total; i++) {
                        PipItem pipItem = new PipItem();
                        pipItem.setFrontPath(frame + i + "." + ext);
                        pipItem.setBackPath(icon  + i + "." + ext);
                        pipItem.setIconPath(mask + i + "." + ext);
                        pipItem.setIconType(ResourceItem.ImageSourceType.ONLINE);
                        onlineItems.add(pipItem);
                    }

                    // coordinates of the online items start at index 3
                    JSONArray arr1 = obj.getJSONArray("coordinate");
                    // Coordinate entry i goes to onlineItems[i - 3]. For total = 6, entries 3, 4
                    // and 5 fill items 0, 1 and 2, which are files 4, 5 and 6. The size check
                    // skips entries with no matching item.
                    for (int i = 3; i < total; i++) {
                        JSONObject coo = arr1.getJSONObject(i);
                        int left = coo.getInt("x1");
                        int top = coo.getInt("y1");
                        int right = coo.getInt("x2");
                        int bottom = coo.getInt("y2");

                        if (i - 3 < onlineItems.size()) {
                            PipItem pipItem = onlineItems.get(i - 3);
                            if (pipItem != null) {
                                pipItem.setLeft(left);
                                pipItem.setTop(top);
                                pipItem.setRight(right);
                                pipItem.setBottom(bottom);
                            }
                        }
                    }

                    if (listener != null) {
                        listener.onItemsLoaded(onlineItems);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the cached value makes the next load() download again instead of
                // reparsing the same text.
                PreferenceUtils.putString(context, "AsyncImageLoader", "https://s1.collage-server.example/public/PhotoGalmeTra/getPip", "");
            }
        }
    }

    private PipItem createItem(String name, String back, String frame, String mask, String icon, float left, float top,
                               float right, float bottom) {
        PipItem item = new PipItem();
        item.setName(name);
        item.setBackPath(back);
        item.setFrontPath(frame);
        // The arguments are stored by position: mask becomes the icon path and icon becomes the
        // title.
        item.setIconPath(mask);
        item.setTitle(icon);

        item.setLeft(left);
        item.setRight(right);
        item.setTop(top);
        item.setBottom(bottom);

        item.setIconType(ResourceItem.ImageSourceType.ASSERT);

        return item;
    }

    public List<PipItem> getItems() {
        return items;
    }

    public void release() {
        // The lists are set to null, so this manager's getItems() returns null afterwards; callers
        // must fetch a new one through getInstance().
        instance = null;
        items.clear();
        items = null;

        onlineItems.clear();
        onlineItems = null;
    }

    public void setListener(PipLoadListener listener) {
        this.listener = listener;
    }

    interface PipLoadListener {
        void onItemsLoaded(List<PipItem> items);
    }
}
