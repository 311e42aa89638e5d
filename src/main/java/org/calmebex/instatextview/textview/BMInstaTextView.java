/*
 * Adds a label flow on top of the text editor. init, run from the base constructor, shows the
 * Labels button. The button's first press builds the label list and the label editor, stacked over
 * everything else, and shows the list while the text layer is hidden. The label editor reports
 * back through onLabelListClosed and showTextStickers, and handleBackPressed closes these overlays
 * before the base class deals with the text editor.
 */
package org.calmebex.instatextview.textview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import org.calmebex.instatextview.R;
import org.calmebex.instatextview.labelview.BMEditLabelView;
import org.calmebex.instatextview.labelview.BMListLabelView;

/**
 * The text view with labels besides plain texts: the editor's Labels button opens the list of
 * labels; a picked label opens in the label editor, and Done there puts it on the text layer.
 */
public class BMInstaTextView extends StInstaTextView3 {

    protected BMListLabelView listLabelView;
    protected BMEditLabelView editLabelView;

    public BMInstaTextView(Context context) {
        super(context);
    }

    public BMInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        // Runs from the superclass constructor, before this class's own constructor body; the
        // layout's views exist once super.init returns.
        super.init();
        View labelButton = findViewById(R.id.st_text_btn_label);
        labelButton.setVisibility(VISIBLE);
        labelButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showListLabelView();
            }
        });
    }

    /** The label list this view shows; subclasses give their own. */
    public BMListLabelView createListLabelView() {
        return new BMListLabelView(getContext());
    }

    /** Opens the editor on a new text of the default style; subclasses give their own style. */
    public void addDefaultText() {
        addText();
    }

    /**
     * Both views are added after the inflated layout, so they are drawn above it and get touches
     * first. The label editor starts hidden until a label is picked from the list.
     */
    protected void initLabelViews() {
        listLabelView = createListLabelView();
        editLabelView = new BMEditLabelView(getContext());
        addView(listLabelView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(editLabelView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        editLabelView.setVisibility(GONE);
        editLabelView.setInstaTextView(this);
        listLabelView.setInstaTextView(this);
        listLabelView.setShowTextStickerView(showTextView);
        listLabelView.setEditLabelView(editLabelView);
    }

    /** Fits the text layer to the picture, centred as the picture is, so texts stay on it. */
    public void setPhotoFreeSufaceSize(RectF rect) {
        // The rect's sides are truncated to whole pixels, so 720.6 x 540.9 becomes 720 x 540.
        showTextView.setLayoutParams(new LayoutParams((int) rect.width(), (int) rect.height(), Gravity.CENTER));
    }

    /** Leaves the text editor (its new text is dropped) and shows the label list. */
    public void showListLabelView() {
        // closeEditor hides the editor without going through finishEdit, so a new text being typed
        // never reaches the layer.
        if (isEditing()) {
            closeEditor();
        }
        if (listLabelView == null) {
            initLabelViews();
        }
        // INVISIBLE rather than GONE keeps the layer laid out at its size while the list covers
        // it.
        showTextView.setSurfaceVisibility(INVISIBLE);
        listLabelView.setVisibility(VISIBLE);
    }

    /** The label list or the label editor was left. */
    public void onLabelListClosed() {
        // Callable only once initLabelViews has made both views.
        listLabelView.setVisibility(GONE);
        editLabelView.setVisibility(GONE);
    }

    public void showTextStickers() {
        showTextView.setSurfaceVisibility(VISIBLE);
        showTextView.invalidate();
    }

    /** Back leaves the label editor or the label list first, then the text editor. */
    @Override
    public boolean handleBackPressed() {
        // Checking listLabelView alone is enough, since initLabelViews creates both views
        // together.
        if (listLabelView != null && (listLabelView.getVisibility() == VISIBLE || editLabelView.getVisibility() == VISIBLE)) {
            onLabelListClosed();
            showTextStickers();
            return true;
        }
        return super.handleBackPressed();
    }
}
