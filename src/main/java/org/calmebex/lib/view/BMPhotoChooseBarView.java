/*
 * Keeps the chosen media items in a list and mirrors them as thumbnails in a horizontal
 * LinearLayout inside a HorizontalScrollView. addItem checks the limit, appends the item and a
 * placeholder thumbnail, and swaps in the bitmap once BitmapLoader supplies it. Tapping a
 * thumbnail removes both its view and its item and reports the item through onCountChanged.
 * confirm builds uris from the list in order and calls onUrisChosen, then onPhotosChosen. The list
 * and the views must stay in step; removeAll and dispose clear both together.
 */
package org.calmebex.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.imageloader.BitmapLoadCallback;
import org.calmebex.lib.imageloader.BitmapLoader;
import org.calmebex.lib.service.BMImageMediaItem;
import org.calmebex.lib.sysphotoselector.R;

/**
 * The row of chosen photos under a multi-photo picker. It takes photos up to its maximum, drops
 * one when its thumbnail is tapped, and on confirm hands the chosen photos to its listener.
 */
public class BMPhotoChooseBarView extends FrameLayout {
    private final LinearLayout container;
    private final List<BMImageMediaItem> items = new ArrayList<BMImageMediaItem>();
    /**
     * The limit stays 9 until setMax is called.
     */
    private int max = 9;
    private OnChooseClickListener listener;

    public interface OnChooseClickListener {
        void onUrisChosen(List<Uri> uris);

        void onPhotosChosen(List<Uri> uris, List<BMImageMediaItem> items);

        void onCountChanged(BMImageMediaItem item);
    }

    public BMPhotoChooseBarView(Context context) {
        this(context, null);
    }

    public BMPhotoChooseBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        scroll.addView(container);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnChooseClickListener(OnChooseClickListener listener) {
        this.listener = listener;
    }

    public void setMax(int max) {
        // Lowering the limit below the current count removes nothing; it only blocks further adds.
        this.max = max;
    }

    public int getItemCount() {
        return items.size();
    }

    /** Adds the photo, or tells the user the maximum is reached and adds nothing. */
    public void addItem(final BMImageMediaItem item) {
        // For example, with the limit at 9 and 9 items held, the tenth tap shows the message and
        // returns.
        if (items.size() >= max) {
            Toast.makeText(getContext(),
                    getResources().getString(R.string.photo_choose_max, max), Toast.LENGTH_SHORT).show();
            return;
        }
        // Nothing checks for duplicates, so a photo tapped twice is held and shown twice.
        items.add(item);
        int size = getResources().getDimensionPixelSize(R.dimen.st_ps_choose_thumb);
        final ImageView thumb = new ImageView(getContext());
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumb.setImageResource(R.drawable.st_ps_choose_placeholder);
        thumb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(thumb);
                // Removes the first entry equal to this item, so with duplicates one copy stays.
                items.remove(item);
                if (listener != null) {
                    listener.onCountChanged(item);
                }
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(4, 4, 4, 4);
        container.addView(thumb, params);
        // Queue size 0 is passed, unlike the grid, which passes its own queue size.
        Bitmap bmp = BitmapLoader.getInstance().load(getContext(), item, size, 0, new BitmapLoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bmp, String imgId) {
                // The bitmap is set on the captured thumbnail directly, whether or not it is still
                // in the bar.
                if (bmp != null && !bmp.isRecycled()) {
                    thumb.setImageBitmap(bmp);
                }
            }
        });
        // A bitmap returned at once replaces the placeholder without waiting for the callback.
        if (bmp != null && !bmp.isRecycled()) {
            thumb.setImageBitmap(bmp);
        }
    }

    /**
     * Hands the chosen photos' media-store uris, in the order they were chosen, to the listener;
     * nothing when none is.
     */
    public void confirm() {
        if (listener == null || items.isEmpty()) {
            return;
        }
        List<Uri> uris = new ArrayList<Uri>();
        for (BMImageMediaItem item : items) {
            uris.add(item.getUri());
        }
        listener.onUrisChosen(uris);
        // The items go out as a copy, so later removals from the bar do not change the list the
        // listener holds.
        listener.onPhotosChosen(uris, new ArrayList<BMImageMediaItem>(items));
    }

    /** Drops every chosen photo. */
    public void removeAll() {
        items.clear();
        container.removeAllViews();
    }

    public void dispose() {
        // After dispose, confirm and taps on thumbnails report nothing.
        listener = null;
        removeAll();
    }
}
