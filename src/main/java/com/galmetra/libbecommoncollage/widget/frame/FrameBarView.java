/*
 * Shows a horizontal list of frame borders from FrameBorderProvider and applies the tapped one to
 * the attached TemplateView. addContent inflates the list and builds an adapter whose highlighted
 * entry is the index read from CollageSettings.getRotation, so list position, provider position
 * and that stored index are one number. setTemplateView snapshots the current flag, index and
 * border, and onCancel writes all three back and redraws. For cancel to restore the state from
 * before editing, setTemplateView must run before the user picks anything. release detaches the
 * list from the adapter and frees the adapter's holders.
 */
package com.galmetra.libbecommoncollage.widget.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.galmetra.libbecommoncollage.CollageSettings;
import com.galmetra.libbecommoncollage.widget.SubToolbarBase;
import com.galmetra.libbecommoncollage.widget.background.CollageItemAdapter;

import org.cyvirix.libcommoncollage.frame.render.FrameResource;
import org.cyvirix.libcommoncollage.view.TemplateView;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

/**
 * 边框选择的界面
 */

public class FrameBarView extends SubToolbarBase implements AdapterView.OnItemClickListener {
    private StWBHorizontalListView templateList;
    private FrameBorderProvider provider;
    private CollageItemAdapter adapter;

    public FrameBarView(Context context) {
        super(context);
    }

    public FrameBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addContent(ViewGroup parent) {
        // Inflated with a null root, so the XML root's layout params are not applied; the view is
        // added to parent only after setupViews has wired the list.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pc_common_collage_template_pro, null, false);
        templateList = (StWBHorizontalListView) view.findViewById(R.id.hrzTemplate);
        setupViews();

        parent.addView(view);
    }

    private int savedOption;
    private FrameResource savedBorder;
    private boolean savedBorderFlag;

    @Override
    public SubToolbarBase setTemplateView(TemplateView view) {
        super.setTemplateView(view);
        // The snapshot is taken only when both a template view and a context exist; otherwise the
        // saved fields keep their old values (0, null and false before the first snapshot).
        if (templateView != null && getContext() != null) {
            savedBorderFlag = CollageSettings.isBlurEnabled();
            savedBorder = templateView.getBorderResource(getContext());
            savedOption = CollageSettings.getRotation();
        }
        return this;
    }

    private void setupViews() {
        provider = new FrameBorderProvider(getContext());
        int count = provider.getCount();
        ResourceItem[] items = new ResourceItem[count];
        for (int i = 0; i < count; i++) {
            items[i] = provider.getRes(i);
        }

        // Frees the holders of an adapter left from an earlier setup before it is replaced; on the
        // first call adapter is null and this is skipped.
        if (adapter != null) adapter.releaseHolders();

        adapter = new CollageItemAdapter(getContext(), items);
        // Highlights the stored index; for example a stored 3 marks "border3", because position 0
        // is the plain "ori" entry.
        adapter.setSelectedIndex(CollageSettings.getRotation());

        templateList.setAdapter(adapter);
        templateList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The highlight moves even with no template attached; the settings and the border change
        // only when templateView is set.
        adapter.setSelectedIndex(position);
        if (templateView != null) {
            CollageSettings.setRotation(position);
            FrameResource res = (FrameResource) provider.getRes(position);
            // The "ori" entry clears the border instead of drawing a frame; because the provider
            // puts it at position 0 and 0 was just stored, the flag written here is false.
            if (res.getName().compareTo("ori") == 0) {
                CollageSettings.setBlurEnabled(CollageSettings.getRotation() != 0);
                templateView.setBorderResource(null);
                templateView.invalidateCollage();
            } else {
                // For any other border the flag is true unless the stored index is 0.
                CollageSettings.setBlurEnabled(CollageSettings.getRotation() != 0);
                templateView.setBorderResource(res);
                templateView.invalidateCollage();
            }
        }
    }

    @Override
    public void release() {
        // The list is detached before the holders are freed and the reference dropped;
        // super.release runs last.
        templateList.setAdapter(null);
        if (adapter != null) {
            adapter.releaseHolders();
            adapter = null;
        }
        super.release();
    }

    @Override
    protected String getTitle() {
        // Falls back to the base class title when there is no context.
        return getContext() == null ? super.getTitle() : getContext().getResources().getString(R.string.common_frame);
    }

    @Override
    protected void onCancel() {
        super.onCancel();

        if (templateView != null) {
            // Puts back the three values saved in setTemplateView, then redraws; skipped when no
            // template view is attached.
            CollageSettings.setBlurEnabled(savedBorderFlag);
            CollageSettings.setRotation(savedOption);
            templateView.setBorderResource(savedBorder);
            templateView.invalidateCollage();
        }
    }
}
