/*
 * Hosts the caption frame strip and two buttons, and turns every tap into a call on the one
 * SnapTagListener. A frame tap reports the repository's frame at the tapped position, while the
 * keyboard button and show() both ask for the editor, and the done button ends the edit. The host
 * must feed keyboard size changes to onKeyboardSizeChanged so that the panel follows the keyboard.
 * It must call release when the panel goes away, which frees the strip's icons and closes the
 * keyboard for the editor it was given.
 */
package com.galmetra.libbecommoncollage.widget.snap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.resource.widget.StWBHorizontalListView;

import photoeditor.photocollage.collageframepro.libbecommoncollage.R;

/**
 * The snap panel under the caption editor: the caption frames of SnapTagRepository in a strip, a
 * keyboard button that brings the editor back and a done button. Showing it opens the editor; it
 * rides on the soft keyboard while that is up.
 */
public class SnapTagView extends FrameLayout {

    /**
     * Callbacks to the host; the panel does no editing itself and only reports what was tapped.
     */
    public interface SnapTagListener {
        void onEditRequested();

        void onEditFinished();

        void onTagSelected(ResourceItem item);
    }

    private final EditText editor;
    private final InputMethodManager inputMethodManager;
    private final SnapFrameAdapter adapter;
    /**
     * Null until set; every tap made before then is dropped, and so are show() calls.
     */
    private SnapTagListener listener;

    public SnapTagView(Context context, EditText editor, InputMethodManager inputMethodManager) {
        super(context);
        this.editor = editor;
        this.inputMethodManager = inputMethodManager;
        LayoutInflater.from(context).inflate(R.layout.pc_snap_tag_view_pro, this, true);
        // The repository is shared by the whole process, so the strip's positions line up with
        // getItem in the click handler below.
        final SnapTagRepository repository = SnapTagRepository.getInstance(context.getApplicationContext());
        adapter = new SnapFrameAdapter(context, repository);
        StWBHorizontalListView frameList = (StWBHorizontalListView) findViewById(R.id.snap_frame_list);
        frameList.setAdapter(adapter);
        frameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The adapter and the repository list the same frames in the same order, so
                    // the tapped position picks the frame shown there.
                    listener.onTagSelected(repository.getItem(position));
                }
            }
        });
        findViewById(R.id.snap_keyboard).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEditRequested();
                }
            }
        });
        findViewById(R.id.snap_done).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEditFinished();
                }
            }
        });
    }

    public void setOnTagNewListenerListener(SnapTagListener listener) {
        this.listener = listener;
    }

    /** Opens the caption editor with the panel. */
    public void show() {
        if (listener != null) {
            listener.onEditRequested();
        }
    }

    /**
     * The editor's holder went from oldh to h pixels high: shorter means the keyboard is up, and
     * the panel rises by the difference.
     */
    public void onKeyboardSizeChanged(int w, int h, int oldh) {
        // For example, oldh 1800 and h 1000 move the panel up by 800 pixels. When the holder grows
        // back or keeps its height, the offset returns to 0 rather than going below it.
        setTranslationY(h < oldh ? h - oldh : 0);
    }

    /** Frees the frame icons and puts the keyboard away. */
    public void release() {
        // The icons are freed first; the keyboard is hidden only when an InputMethodManager was
        // given, using the editor's window token.
        adapter.releaseHolders();
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(editor.getWindowToken(), 0);
        }
    }
}
