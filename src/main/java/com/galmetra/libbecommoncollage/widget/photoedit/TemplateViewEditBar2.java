/*
 * Photo-edit bar built on SubToolbarBase: it wires no close button, has no listener, and takes its
 * TemplateView from the base class. It opens a PhotoEditFilterBarView itself when the filter
 * button is pressed. The filter bar is tracked so that isShown reports true while it is visible
 * and dismiss releases it before the base dismissal. Every click does nothing while no template
 * view is set.
 */
package com.galmetra.libbecommoncollage.widget.photoedit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmetra.libbecommoncollage.widget.SubToolbarBase;
import com.galmetra.libbecommoncollage.widget.filter.PhotoEditFilterBarView;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

public class TemplateViewEditBar2 extends SubToolbarBase implements View.OnClickListener {
    private PhotoEditFilterBarView filterBar;

    public TemplateViewEditBar2(Context context) {
        super(context);
    }

    public TemplateViewEditBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addContent(ViewGroup parent) {
        // Inflated against parent so its layout params are built, but not attached; addView below
        // attaches it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pc_collage_view_template_photoedit_pro, parent, false);

        view.findViewById(R.id.edit_filter).setOnClickListener(this);
        view.findViewById(R.id.edit_mirror_h).setOnClickListener(this);
        view.findViewById(R.id.edit_mirror_v).setOnClickListener(this);
        view.findViewById(R.id.edit_turn_left).setOnClickListener(this);
        view.findViewById(R.id.edit_turn_right).setOnClickListener(this);

        parent.addView(view);
    }

    @Override
    public void onClick(View v) {
        // This check covers every button, the filter one included.
        if (templateView == null) return;
        if (v.getId() == R.id.edit_filter) {
            // Each press builds a new filter bar and attaches it to the ly_filter_bar container
            // found in this view's hierarchy; the field is overwritten with the latest one.
            filterBar = (PhotoEditFilterBarView) new PhotoEditFilterBarView(getContext())
                    .setTemplateView(templateView)
                    .attachTo((ViewGroup) findViewById(R.id.ly_filter_bar));
        } else if (v.getId() == R.id.edit_mirror_h) {
            templateView.mirrorImage(-180);
        } else if (v.getId() == R.id.edit_mirror_v) {
            templateView.mirrorImage(0);
        } else if (v.getId() == R.id.edit_turn_left) {
            templateView.rotateImage(-90);
        } else if (v.getId() == R.id.edit_turn_right) {
            templateView.rotateImage(90);
        }
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public boolean isShown() {
        // Reports true while the filter bar is visible, even if this bar itself is not.
        return (filterBar != null && filterBar.isShown()) ? true : super.isShown();
    }

    @Override
    public void dismiss() {
        // The filter bar is released and cleared before the base dismissal runs.
        if (filterBar != null) {
            filterBar.release();
            filterBar = null;
        }

        super.dismiss();
    }
}
