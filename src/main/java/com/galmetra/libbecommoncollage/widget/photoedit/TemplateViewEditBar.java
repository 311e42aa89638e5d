/*
 * Inflates the photo-edit button bar into itself and routes its six buttons. Close and filter are
 * reported to a PhotoEditListener, while the mirror and rotate buttons act directly on the
 * TemplateView passed to setTemplateView. Until a listener is set every click is ignored, even the
 * four that never call it. The mirror and rotate buttons also need setTemplateView to have been
 * called first.
 */
package com.galmetra.libbecommoncollage.widget.photoedit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import org.cyvirix.libcommoncollage.view.TemplateView;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

public class TemplateViewEditBar extends RelativeLayout implements View.OnClickListener {
    private TemplateView templateView;
    private PhotoEditListener listener;

    public TemplateViewEditBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // With attachToRoot true the layout becomes this view's children, so the findViewById
        // calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.pc_collage_view_template_photoedit_pro, this, true);

        findViewById(R.id.layout_close).setOnClickListener(this);
        findViewById(R.id.edit_filter).setOnClickListener(this);
        findViewById(R.id.edit_mirror_h).setOnClickListener(this);
        findViewById(R.id.edit_mirror_v).setOnClickListener(this);
        findViewById(R.id.edit_turn_left).setOnClickListener(this);
        findViewById(R.id.edit_turn_right).setOnClickListener(this);
    }

    public void setOnPhotoEditBarListener(PhotoEditListener l) {
        listener = l;
    }

    @Override
    public void onClick(View v) {
        // The listener check wraps all six branches, so mirror and rotate are skipped too while no
        // listener is set.
        if (listener != null) {
            if (v.getId() == R.id.layout_close) {
                listener.onCloseClicked();
            } else if (v.getId() == R.id.edit_filter) {
                listener.onFilterClicked();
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
    }

    public void setTemplateView(TemplateView tv) {
        templateView = tv;
    }

    /**
     * Callback for the two buttons this bar does not handle itself.
     */
    public interface PhotoEditListener {
        void onCloseClicked();
        void onFilterClicked();
    }
}
