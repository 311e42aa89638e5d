/*
 * Horizontal scroller that hosts one LinearLayout row, since a HorizontalScrollView takes a single
 * direct child. Callers add items to that row through getLinearLayout, and both constructors build
 * the same row.
 */
package photoeditor.photocollage.collageframepro.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import org.calmebex.lib.util.DisplayUtils;

public class WHorizontalScrollView extends HorizontalScrollView {
    private LinearLayout contentLayout;
    private OnItemClickListener itemClickListener;
    public WHorizontalScrollView(Context context) {
        super(context);
        initLayout(context);
    }

    public WHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void initLayout(Context context){
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The row fills the width and wraps its height, with 10dp padding at each end so the first
        // and last items are inset; the scroll bar is hidden.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(lp);
        contentLayout.setPadding(DisplayUtils.dipToPx(context, 10.0F), 0, DisplayUtils.dipToPx(context, 10.0F), 0);
        addView(contentLayout);
        setHorizontalScrollBarEnabled(false);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
         this.itemClickListener = itemClickListener;
    }

    /**
     * Returns the row itself, so any views added to it appear inside the scroller.
     */
    public LinearLayout getLinearLayout() {
        return contentLayout;
    }

    public interface OnItemClickListener{

    }
}
