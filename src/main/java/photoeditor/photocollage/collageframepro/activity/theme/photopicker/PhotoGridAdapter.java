/*
 * Turns an album's media items into square PhotoItemView cells and keeps a list of chosen paths
 * that sets each cell's count badge. Callers replace the list, add to it or remove from it, and
 * each change redraws the grid. getView reuses recycled cells, sets their size and remove control,
 * loads the thumbnail, and wires the remove button to drop one copy of the path and report the
 * item to the listener.
 */
package photoeditor.photocollage.collageframepro.activity.theme.photopicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.calmebex.lib.service.BMImageMediaItem;
import org.calmebex.lib.sysphotoselector.ThumbnailAdapter;

import photoeditor.photocollage.collageframepro.R;

/**
 * The photos of one album as PhotoItemView cells, each showing how many slots hold its photo (the
 * chosen paths count once a slot). A cell's remove button goes to the item listener.
 */
public class PhotoGridAdapter extends ThumbnailAdapter {

    public interface ItemListener {
        void onItemSelected(BMImageMediaItem media, PhotoItemView itemView);
    }

    /**
     * A list rather than a set, because one photo may fill several slots; duplicates are kept and
     * counted.
     */
    private final List<String> selectedPaths = new ArrayList<String>();
    /**
     * Whether cells show the remove control; the one-argument constructor turns it on.
     */
    private final boolean removable;
    private ItemListener itemListener;

    public PhotoGridAdapter(Context context) {
        this(context, true);
    }

    public PhotoGridAdapter(Context context, boolean removable) {
        super(context);
        this.removable = removable;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setSelectedPaths(List<String> paths) {
        selectedPaths.clear();
        selectedPaths.addAll(paths);
        notifyDataSetChanged();
    }

    public void addSelectedPath(String path) {
        selectedPaths.add(path);
        notifyDataSetChanged();
    }

    public void removeSelectedPath(String path) {
        // List.remove drops only the first copy, so a photo that filled three slots shows 2
        // afterwards.
        selectedPaths.remove(path);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells come back holding an earlier photo's state, so every property below is
        // set again on each call.
        final PhotoItemView cell = convertView != null ? (PhotoItemView) convertView : new PhotoItemView(context);
        // Cells are square, with both sides itemWidth from the base adapter.
        cell.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
        cell.setIsCanRemover(removable);
        final BMImageMediaItem item = (BMImageMediaItem) getItem(position);
        showThumbnail((ImageView) cell.findViewById(R.id.imgView), item);
        // The badge is the number of times the path appears; for example, the list [a, b, a] gives
        // 2 for a, 1 for b and 0 for any other photo.
        cell.setSelectBgVisible(Collections.frequency(selectedPaths, item.getPath()));
        cell.setOnPhotoGradviewItemListener(new PhotoItemView.RemoveListener() {
            @Override
            public void onRemove() {
                // One copy of the path is removed before the listener is told, so the listener
                // already sees the shorter list.
                selectedPaths.remove(item.getPath());
                if (itemListener != null) {
                    itemListener.onItemSelected(item, cell);
                }
            }
        });
        return cell;
    }
}
