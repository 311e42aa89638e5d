/*
 * Holds the text layer and an editor panel inflated from getLayoutView. Opening the editor through
 * addText or editText loads a renderer into the fixed text view, builds the font, colour and
 * background lists on first use, and records in addFlag whether the text is new. Done runs
 * finishEdit, which uses that flag and whether the typed text is blank to add, remove or just
 * redraw the text on the layer. Back closes the panel without that step, and the callback hears
 * every opening and closing.
 */
package org.calmebex.instatextview.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;

import org.calmebex.instatextview.R;
import org.calmebex.instatextview.adapter.ColorAdapter;
import org.calmebex.instatextview.adapter.FontListAdapter;
import org.calmebex.instatextview.adapter.TextBackgroundAdapter3;
import org.calmebex.instatextview.edit.St_TextFixedView3;
import org.calmebex.lib.text.ShadowTextRenderer;

import java.util.List;

/**
 * Text label view: a layer of text stickers over the picture and the editor that makes them. The
 * editor takes the typed text and a font, colour and background from its lists; Done puts a new
 * text on the layer. The typefaces its font list offers are shared by every instance and set once
 * at start.
 */
public class StInstaTextView3 extends FrameLayout {

    /** Told when the editor opens and when it closes. */
    public interface TextEditCallback {
        void onEditStarted();

        void onEditEnded();
    }

    /**
     * Static, so one setTfList call serves every instance. While it is null or empty, new texts
     * keep the renderer's own typeface.
     */
    private static List<Typeface> tfList;

    protected BMShowTextStickerView showTextView;
    protected View editLayout;
    protected EditText editText;
    protected St_TextFixedView3 textFixedView;
    private FontListAdapter fontAdapter;
    private ColorAdapter colorAdapter;
    /**
     * True while the editor holds a new text, false while it holds one already on the layer.
     */
    private boolean addFlag;
    private TextEditCallback editCallback;

    public StInstaTextView3(Context context) {
        super(context);
        init();
    }

    public StInstaTextView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public static List<Typeface> getTfList() {
        return tfList;
    }

    public static void setTfList(List<Typeface> list) {
        tfList = list;
    }

    /**
     * A subclass may inflate another layout, which must hold the same ids with the same view
     * types, or the casts in init fail.
     */
    public int getLayoutView() {
        return R.layout.st_insta_text_view;
    }

    protected void init() {
        // Runs from the constructors, so a subclass override runs before that subclass's own
        // fields are set.
        LayoutInflater.from(getContext()).inflate(getLayoutView(), this, true);
        showTextView = (BMShowTextStickerView) findViewById(R.id.st_text_show_view);
        showTextView.setInstaTextView(this);
        editLayout = findViewById(R.id.st_text_edit_layout);
        textFixedView = (St_TextFixedView3) findViewById(R.id.st_text_fixed_view);
        editText = (EditText) findViewById(R.id.st_text_edit_input);
        textFixedView.setInput(editText);
        findViewById(R.id.st_text_btn_done).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                finishEdit();
            }
        });
    }

    public BMShowTextStickerView getShowTextView() {
        return showTextView;
    }

    public void setFinishEditTextCall(TextEditCallback callback) {
        this.editCallback = callback;
    }

    /** Opens the editor on a new, empty text in the first typeface. */
    public void addText() {
        // The new text starts empty; pressing Done while it is still blank drops it.
        ShadowTextRenderer renderer = new ShadowTextRenderer(getContext(), "");
        if (tfList != null && !tfList.isEmpty()) {
            renderer.setTypeface(tfList.get(0));
        }
        renderer.setTextSize(getResources().getDimension(R.dimen.st_text_default_size));
        startEdit(renderer, true);
    }

    /** Opens the editor on a new text that the caller has set up; Done puts it on the layer. */
    public void addText(ShadowTextRenderer renderer) {
        startEdit(renderer, true);
    }

    /** Opens the editor on a text already on the layer; changes show on it at once. */
    public void editText(ShadowTextRenderer renderer) {
        startEdit(renderer, false);
    }

    protected void startEdit(ShadowTextRenderer renderer, boolean add) {
        addFlag = add;
        textFixedView.edit(renderer);
        // The adapters are built on the first opening only; later openings reuse them and just
        // reset the selections.
        if (fontAdapter == null) {
            fontAdapter = new FontListAdapter(getContext());
            fontAdapter.setTextView(textFixedView);
            ((ListView) findViewById(R.id.st_text_font_list)).setAdapter(fontAdapter);
            colorAdapter = new ColorAdapter(getContext(), textFixedView);
            GridView colorGrid = (GridView) findViewById(R.id.st_text_color_grid);
            colorGrid.setAdapter(colorAdapter);
            colorGrid.setOnItemClickListener(colorAdapter);
            TextBackgroundAdapter3 bgAdapter = new TextBackgroundAdapter3(getContext(), textFixedView);
            GridView bgGrid = (GridView) findViewById(R.id.st_text_bg_grid);
            bgGrid.setAdapter(bgAdapter);
            bgGrid.setOnItemClickListener(bgAdapter);
        }
        // the font index is kept in the renderer's gap size
        fontAdapter.setSelectedPosition(renderer.getGapSize());
        colorAdapter.clearSelection();
        editLayout.setVisibility(VISIBLE);
        editText.requestFocus();
        if (editCallback != null) {
            editCallback.onEditStarted();
        }
    }

    public boolean isEditing() {
        return editLayout.getVisibility() == VISIBLE;
    }

    /**
     * Closes the editor: a new text goes on the layer unless it is empty; a text from the layer
     * that was emptied leaves it.
     */
    protected void finishEdit() {
        ShadowTextRenderer renderer = textFixedView.getTextDrawer();
        // Whitespace counts as empty: a text of only spaces is blank after trim.
        boolean empty = editText.getText().toString().trim().isEmpty();
        closeEditor();
        // Four cases. A new, filled text is added. An old text that was emptied is removed. A new,
        // blank text is dropped and never reaches the layer. An old, filled text is already there,
        // so only a redraw shows its changes.
        if (addFlag && !empty) {
            showTextView.addText(renderer);
        } else if (!addFlag && empty) {
            showTextView.removeText(renderer);
        } else {
            showTextView.invalidate();
        }
    }

    /**
     * Shared by Done, Back and the label flow. It never touches the layer, so a new text is lost
     * unless finishEdit adds it.
     */
    protected void closeEditor() {
        editLayout.setVisibility(GONE);
        if (editCallback != null) {
            editCallback.onEditEnded();
        }
    }

    /** Back closes an open editor without adding its new text; true when it did. */
    public boolean handleBackPressed() {
        if (!isEditing()) {
            return false;
        }
        // A text opened from the layer stays there; the redraw shows whatever the editor already
        // changed on its renderer.
        closeEditor();
        showTextView.invalidate();
        return true;
    }
}
