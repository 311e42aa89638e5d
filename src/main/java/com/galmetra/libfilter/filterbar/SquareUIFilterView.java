/*
 * Wraps an ExpandableFilterView with cancel and confirm buttons and passes everything on to one
 * host listener. The inner bar reports filter taps to this view, which forwards them unchanged, so
 * groupPosition and groupName arrive as categoryId and categoryTitle. Taps are dropped until the
 * host sets its listener. release frees the inner bar's list and drops the host listener, after
 * which the buttons report nothing.
 */
package com.galmetra.libfilter.filterbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.calmebex.lib.resource.ResourceItem;

import photoeditor.photocollage.collageframepro.libfilter.R;

/**
 * The filter bar with cancel and confirm under it; the host applies each filter as it is tapped
 * and closes the bar on cancel or confirm.
 */
public class SquareUIFilterView extends FrameLayout implements ExpandableFilterView.OnExpandableFilterViewListener {

    private ExpandableFilterView filterView;
    private OnSquareUiFilterToolBarViewListener listener;

    /**
     * The host's callbacks; filter taps arrive through onFilterSelected as soon as they happen,
     * before any confirm.
     */
    public interface OnSquareUiFilterToolBarViewListener {
        void onCancel();

        void onConfirm();

        void onDismiss();

        void onFilterSelected(ResourceItem item, int position, int categoryId, String categoryTitle);
    }

    /** mode is the host's bar style; this bar has one. */
    public SquareUIFilterView(Context context, int mode) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pc_filter_square_ui_view, this, true);
        filterView = (ExpandableFilterView) findViewById(R.id.expandable_filter_view);
        // The inner bar reports to this view rather than to the host, so the host listener can be
        // set or cleared later without touching the inner bar.
        filterView.setOnExpandableFilterViewListener(this);
        findViewById(R.id.btn_filter_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        findViewById(R.id.btn_filter_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    public void setOnSquareUiFilterToolBarViewListener(OnSquareUiFilterToolBarViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFilterSelected(ResourceItem item, int position, int groupPosition, String groupName) {
        if (listener != null) {
            listener.onFilterSelected(item, position, groupPosition, groupName);
        }
    }

    public void release() {
        // The inner bar's own listener is dropped too, so a tap that still arrives stops at this
        // view.
        filterView.release();
        listener = null;
    }
}
