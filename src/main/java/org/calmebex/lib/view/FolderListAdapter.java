/*
 * Backs a ListView of albums. getView inflates or reuses a row, fills the name and the count from
 * the album's first item, and loads that item's thumbnail through BitmapLoader. The thumbnail view
 * is tagged with a prefix plus the image id, so a bitmap that arrives later is placed by searching
 * the list given to setListView. release drops the data and the list, so callbacks still running
 * afterwards do nothing. Every album must hold at least one item, since the title and the row read
 * its first one.
 */
package org.calmebex.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.imageloader.BitmapLoadCallback;
import org.calmebex.lib.imageloader.BitmapLoader;
import org.calmebex.lib.service.BMImageMediaItem;
import org.calmebex.lib.service.MediaResult;
import org.calmebex.lib.sysphotoselector.R;

/**
 * The albums of a media scan: one row each with the first photo, the album name and its photo
 * count. An item is the album's list of photos.
 */
public class FolderListAdapter extends BaseAdapter {
    private static final String TAG_PREFIX = "FolderListImageView";
    private final Context context;
    private List<List<BMImageMediaItem>> groups = new ArrayList<List<BMImageMediaItem>>();
    private ListView listView;

    public FolderListAdapter(Context context) {
        this.context = context;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setData(MediaResult result, List<List<BMImageMediaItem>> groups) {
        // Null becomes an empty list; otherwise the caller's list is held as it is, so its changes
        // show on the next redraw.
        this.groups = groups != null ? groups : new ArrayList<List<BMImageMediaItem>>();
        notifyDataSetChanged();
    }

    /**
     * An empty album makes get(0) throw.
     */
    public String getTitle(int position) {
        return groups.get(position).get(0).getAlbumName();
    }

    public void release() {
        groups = new ArrayList<List<BMImageMediaItem>>();
        listView = null;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.st_ps_folder_item, parent, false);
        }
        List<BMImageMediaItem> album = groups.get(position);
        BMImageMediaItem first = album.get(0);
        ((TextView) row.findViewById(R.id.st_ps_folder_name)).setText(first.getAlbumName());
        ((TextView) row.findViewById(R.id.st_ps_folder_count)).setText(String.valueOf(album.size()));
        ImageView image = (ImageView) row.findViewById(R.id.st_ps_folder_thumb);
        // Retagging a recycled row's image keeps a load still running for its previous album from
        // landing there.
        image.setTag(TAG_PREFIX + first.getImgId());
        image.setImageBitmap(null);
        // The size comes from the row layout's declared width, so that layout must give the
        // thumbnail a fixed pixel width.
        int size = image.getLayoutParams().width;
        Bitmap bmp = BitmapLoader.getInstance().load(context, first, size, 0, new BitmapLoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bmp, String imgId) {
                if (listView == null || bmp == null || bmp.isRecycled()) {
                    return;
                }
                // Searching the list, instead of keeping the view, places a late bitmap only on a
                // row that still shows this album.
                ImageView view = (ImageView) listView.findViewWithTag(TAG_PREFIX + imgId);
                if (view != null) {
                    view.setImageBitmap(bmp);
                }
            }
        });
        if (bmp != null && !bmp.isRecycled()) {
            image.setImageBitmap(bmp);
        }
        return row;
    }
}
