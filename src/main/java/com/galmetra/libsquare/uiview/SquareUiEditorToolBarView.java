/*
 * Toolbar of six tap targets inflated from a layout, each passing a click to one method of
 * EditorActionListener: fill, square, horizontal, vertical, left and right. It holds no state
 * besides the listener. Every handler reads that field at click time, so the listener can be set
 * or replaced after construction, and taps are ignored while it is null. All six item views must
 * exist in the layout, because their lookups are used without a null check.
 */
package com.galmetra.libsquare.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import photoeditor.photocollage.collageframepro.libsquare.R;

public class SquareUiEditorToolBarView extends FrameLayout {
    /**
     * This is the only state. The click handlers read it at click time rather than capturing it.
     */
    private EditorActionListener listener;

    public SquareUiEditorToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setOnSquareUiEditorToolBarViewListner(EditorActionListener listener) {
        this.listener = listener;
    }

    /**
     * Inflation must come first. Attaching the layout to this frame is what lets the findViewById
     * calls below find the items.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pc_square_ui_editor_toolbar_view_pro, this, true);

        View fillLayout = findViewById(R.id.item_fill);
        fillLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onFill();
            }
        });

        View squareLayout = findViewById(R.id.item_square);
        squareLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onSquare();
            }
        });

        View horizontalLayout = findViewById(R.id.item_horizontal);
        horizontalLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onHorizontal();
            }
        });

        // The id must match the layout's spelling exactly, or the lookup returns null and setting
        // the handler throws.
        View vertialLayout = findViewById(R.id.item_vertial);
        vertialLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onVertical();
                    }
                }
        );

        View leftLayout = findViewById(R.id.item_left);
        leftLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onLeft();
                    }
                }
        );

        View rightLayout = findViewById(R.id.item_right);
        rightLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onRight();
                    }
                }
        );
    }

    /**
     * Each method stands for one toolbar item and is called on the UI thread from that item's
     * click handler.
     */
    public static interface EditorActionListener {

        void onFill();

        void onSquare();

        void onHorizontal();

        void onVertical();

        void onLeft();

        void onRight();
    }

}
