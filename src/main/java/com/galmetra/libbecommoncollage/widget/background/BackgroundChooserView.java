/*
 * Inflates a background picker into this frame, sizes its root to at least 110dp, fills a
 * horizontal list with image items from the provider that type selects, and reports taps to a
 * listener. A tap first marks the position in the adapter and then fetches the item again from the
 * same provider by position, so the list order must match that provider's getRes order. The back
 * button frees the adapter's bitmaps before telling the listener. Everything is built in the
 * constructor, so type and groupId cannot change later.
 */
package com.galmetra.libbecommoncollage.widget.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.calmebex.lib.util.DisplayUtils;
import org.calmebex.lib.resource.ImageResource;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.manager.ImageBgResourceManager;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import com.galmetra.libcollage.widget.ResourceItemAdapter;

import org.cyvirix.libcommoncollage.widget.background.ScaleBackgroundSet;
import org.cyvirix.libcommoncollage.widget.background.TitleBackgroundSet1;
import org.cyvirix.libcommoncollage.widget.background.TitleBackgroundSet2;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

/**
 * Horizontal picker of background images; type selects which provider supplies the list: types
 * 1 to 3 the background sets of common_bg/bg1 to bg3, and for types 4 to 8 groupId is passed to
 * the provider as its item count.
 */
public class BackgroundChooserView extends FrameLayout {

    private StWBHorizontalListView listView;
    /**
     * Null until the setter is called; taps made before then still move the selection but report
     * nothing.
     */
    private BackgroundChooseListener listener;
    /**
     * Set to null by releaseAdapter, though the list view keeps its own reference.
     */
    private ResourceItemAdapter adapter;
    private Context context;

    /**
     * Requested root height in pixels; initView raises it to the 110dp minimum when smaller.
     */
    int height = 0;
    /**
     * Any value outside 1 to 8 loads no provider and never reports a choice.
     */
    private int type = 1;
    /**
     * Read only for types 4 to 8, where it is handed to the provider's getInstance.
     */
    private int groupId = 0;

    /**
     * The click handler reads this field at tap time, so the listener may be set any time after
     * construction.
     */
    public void setOnCommonCollageBackgroundImageChooseListener(BackgroundChooseListener listener) {
        this.listener = listener;
    }

    /**
     * initView runs here and reads height, type and groupId, which is why they are stored before
     * the call.
     */
    public BackgroundChooserView(Context context, AttributeSet attrs, int height, int type, int groupId) {
        super(context, attrs);
        this.context = context;
        this.height = height;
        this.type = type;
        this.groupId = groupId;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.pc_common_collage_background_image_pro,
                this, true);

        // The root's existing layout params are changed in place. Example: if 110dp converts to
        // 220 px, a requested height of 180 becomes 220 and 300 stays 300.
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.ly_root);
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
        int minHeight = DisplayUtils.dip2px(context, 110);
        if (this.height > minHeight) {
            frameParams.height = this.height;
        } else {
            frameParams.height = minHeight;
        }

        listView = (StWBHorizontalListView) findViewById(R.id.hrzBackgroundImage);
        // Stays null for a type outside 1 to 8 and is passed to the adapter as it is.
        ImageResource[] resourceItems = null;
        switch (type) {
            case 1:
                // Types 1 to 3 copy the set into an array in getRes order, the same order the
                // click handler uses.
                resourceItems = itemsOf(TitleBackgroundSet1.getInstance(context));
                break;
            case 2:
                resourceItems = itemsOf(ScaleBackgroundSet.getInstance(context));
                break;
            case 3:
                resourceItems = itemsOf(TitleBackgroundSet2.getInstance(context));
                break;
            case 4:
                resourceItems = Bg4BackgroundProvider.getInstance(context, groupId).getItemArray();
                break;
            case 5:
                // getInstance returns the provider already cached if there is one, so a different
                // groupId passed later has no effect.
                resourceItems = Bg5Backgrounds.getInstance(context, groupId).getItemArray();
                break;
            case 6:
                resourceItems = Bg6Backgrounds.getInstance(context, groupId).getItemArray();
                break;
            case 7:
                resourceItems = Bg7Backgrounds.getInstance(context, groupId).getItemArray();
                break;
            case 8:
                resourceItems = Bg8Backgrounds.getInstance(context, groupId).getItemArray();
                break;
            default:
                break;
        }
        adapter = new ResourceItemAdapter(context, resourceItems);
        adapter.setItemSize(110, 70, 70);
        adapter.setBorderColor(getResources().getColor(R.color.app_theme_color));
        adapter.setBorderWidth(DisplayUtils.dip2px(context, 2));
        adapter.setGradient(false, DisplayUtils.dip2px(getContext(), 5));
        listView.setAdapter(adapter);
        // -1 matches no item, so the list opens with nothing marked.
        adapter.selectPosition(-1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The selection moves even when no listener is set.
                adapter.selectPosition(position);
                if (listener != null) {
                    if (type == 1) {
                        ResourceItem item = TitleBackgroundSet1.getInstance(context).getRes(position);
                        listener.onBackgroundChosen(item);
                    } else if (type == 2) {
                        ResourceItem item = ScaleBackgroundSet.getInstance(context).getRes(position);
                        listener.onBackgroundChosen(item);
                    } else if (type == 3) {
                        ResourceItem item = TitleBackgroundSet2.getInstance(context).getRes(position);
                        listener.onBackgroundChosen(item);
                    } else if (type == 4) {
                        ResourceItem item = Bg4BackgroundProvider.getInstance(context, groupId).getRes(position);
                        listener.onBackgroundChosen(item);
                    } else if (type == 5) {
                        ResourceItem item = Bg5Backgrounds.getInstance(context, groupId).getRes(position);
                        listener.onBackgroundChosen(item);
                    } else if (type == 6) {
                        ResourceItem item = Bg6Backgrounds.getInstance(context, groupId).getRes(position);
                        listener.onBackgroundChosen(item);
                    } else if (type == 7) {
                        ResourceItem item = Bg7Backgrounds.getInstance(context, groupId).getRes(position);
                        listener.onBackgroundChosen(item);
                    } else if (type == 8) {
                        ResourceItem item = Bg8Backgrounds.getInstance(context, groupId).getRes(position);
                        listener.onBackgroundChosen(item);
                    }
                }
            }
        });
        findViewById(R.id.ly_background_back).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Bitmaps are released before onBackClicked, so the listener receives a picker
                // whose images are already gone.
                releaseAdapter();
                if (listener != null) {
                    listener.onBackClicked();
                }
            }
        });

    }

    /** The items of a background set, in its order. */
    private static ImageResource[] itemsOf(ImageBgResourceManager set) {
        // A count of 0 gives an empty array. Each item must be an ImageResource or the cast throws
        // ClassCastException.
        ImageResource[] items = new ImageResource[set.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = (ImageResource) set.getRes(i);
        }
        return items;
    }

    /**
     * The null check makes a second call do nothing.
     */
    public void releaseAdapter() {
        if (adapter != null) {
            adapter.releaseBitmaps();
            adapter = null;
        }
    }

    /**
     * onBackgroundChosen gets one item per tap. onBackClicked fires after releaseAdapter.
     */
    public interface BackgroundChooseListener {
        void onBackgroundChosen(ResourceItem item);

        void onBackClicked();
    }
}
