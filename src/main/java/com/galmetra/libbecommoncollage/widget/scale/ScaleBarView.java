/*
 * Shows a horizontal list of aspect ratios from ScaleItemProvider and resizes the attached
 * TemplateView to the tapped ratio within the bounds given to setMaxSize. The chosen position is
 * stored in CollageSettings through setSpacing, and the resulting size through setScreenSize.
 * setTemplateView snapshots the stored index and screen size so onCancel can restore them.
 * setMaxSize must run before any item is tapped: the max fields start at 0, and applyRatio then
 * yields a width and height of 0. Redraws are posted to a Handler so they run after the current
 * call returns.
 */
package com.galmetra.libbecommoncollage.widget.scale;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galmetra.libbecommoncollage.CollageSettings;
import com.galmetra.libbecommoncollage.widget.SubToolbarBase;
import com.galmetra.libbecommoncollage.widget.background.CollageItemAdapter;

import org.cyvirix.libcommoncollage.view.TemplateView;
import org.calmebex.lib.collagelib.model.CollageItem;
import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

public class ScaleBarView extends SubToolbarBase implements AdapterView.OnItemClickListener {
    private StWBHorizontalListView templateList;
    private CollageItemAdapter adapter;
    private ScaleItemProvider provider;
    /**
     * Set by setMaxSize; both stay 0 until then.
     */
    private int maxWidth;
    private int maxHeight;

    public ScaleBarView(Context context) {
        super(context);
    }

    public ScaleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addContent(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pc_common_collage_template_pro, null, false);

        templateList = (StWBHorizontalListView) view.findViewById(R.id.hrzTemplate);
        setupViews();

        parent.addView(view);
    }

    private void setupViews() {
        provider = new ScaleItemProvider(getContext());
        int count = provider.getCount();
        ResourceItem[] items = new ResourceItem[count];
        for (int i = 0; i < count; i++) {
            items[i] = provider.getRes(i);
        }

        if (adapter != null) adapter.releaseHolders();

        adapter = new CollageItemAdapter(getContext(), items);
        // Highlights the stored index, which matches positions in ScaleItemProvider.
        adapter.setSelectedIndex(CollageSettings.getSpacing());

        templateList.setAdapter(adapter);
        templateList.setOnItemClickListener(this);
    }

    public ScaleBarView setMaxSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;

        return this;
    }

    private int savedScaleIndex;

    private int savedWidth;

    private int savedHeight;

    @Override
    public SubToolbarBase setTemplateView(TemplateView templateView) {
        super.setTemplateView(templateView);
        // Saved with no null check, since the values come from CollageSettings alone. savedWidth
        // takes getScreenHeight and savedHeight takes getScreenWidth, and onCancel passes
        // savedHeight first.
        savedScaleIndex = CollageSettings.getSpacing();
        savedWidth = CollageSettings.getScreenHeight();
        savedHeight = CollageSettings.getScreenWidth();

        return this;
    }

    public void applyRatio(float ratio) {
        // The cast requires the template view's params to be FrameLayout.LayoutParams; lp is
        // changed in place.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) templateView.getLayoutParams();
        // With maxWidth 1000 and maxHeight 800: ratio 0.5 gives 800*0.5+0.5 = 400.5, cast to 400;
        // 1000 > 400, so width is 800 and height 400. Ratio 1.5 gives 1200, the test fails, so
        // width is (int)(1000/1.5+0.5) = 667 and height 1000. The +0.5f rounds to the nearest int
        // before the cast.
        if (maxWidth > (int) (maxHeight * ratio + 0.5f)) {
            lp.width = maxHeight;
            lp.height = (int) (maxHeight * ratio + 0.5f);
        } else {
            lp.width = (int) (maxWidth / ratio + 0.5f);
            lp.height = maxWidth;
        }

        // Height goes before width here and in setScreenSize below.
        templateView.setTemplate((CollageItem) null, lp.height, lp.width);

        CollageSettings.setScreenSize(lp.height, lp.width);

        // The no-argument Handler uses the calling thread's Looper, so the redraw runs on a later
        // message, after the new size has been given to the template.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                templateView.invalidateCollage();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The cast holds because ScaleItemProvider builds every item as a ScaleItem.
        ScaleItem item = (ScaleItem) provider.getRes(pos);

        adapter.setSelectedIndex(pos);
        // The index is stored before resizing, so it is already current while applyRatio runs.
        CollageSettings.setSpacing(pos);
        applyRatio(item.getRatio());
    }

    @Override
    public void release() {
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
        return getContext() == null ? super.getTitle() : getContext().getResources().getString(R.string.common_scale);
    }

    @Override
    protected void onCancel() {
        super.onCancel();

        if (templateView != null) {
            // Restores the index and size saved in setTemplateView, then posts a redraw as
            // applyRatio does; skipped when no template view is attached.
            CollageSettings.setSpacing(savedScaleIndex);

            templateView.setTemplate((CollageItem) null, savedHeight, savedWidth);
            CollageSettings.setScreenSize(savedHeight, savedWidth);

            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    templateView.invalidateCollage();
                }
            });
        }
    }
}
