/*
 * Shows the label picker that overlays the text editor. init inflates a layout holding a view
 * pager of label pages, three tab buttons kept in step with the pager in both directions, a back
 * button and a text button. The edit label view, the text sticker view and the insta text view are
 * injected through setters. The back and text handlers and showLabel use them to hide this panel,
 * reveal the sticker surface and pass a chosen label on for editing. Visibility changes go to the
 * pager adapter and, on INVISIBLE, to the insta text view.
 */
package com.galmetra.libcollage.widget.label;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;

import org.calmebex.instatextview.adapter.LabelPagerAdapter;
import org.calmebex.instatextview.labelview.BMEditLabelView;
import org.calmebex.instatextview.labelview.BMListLabelView;
import org.calmebex.instatextview.textview.BMInstaTextView;
import org.calmebex.instatextview.textview.BMShowTextStickerView;
import org.calmebex.lib.text.ShadowTextRenderer;
import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libcollage.R;

public class ISBMListLabelView extends BMListLabelView {
    protected View labelContentView;
    private ViewPager viewPager;
    private LabelPagerAdapter labelAdapter;
    private View loveButton2;
    private View labelButton2;
    private View newYearButton2;
    protected BMEditLabelView editLabelView2;
    protected BMShowTextStickerView showTextStickerView2;
    protected BMInstaTextView instaTextView2;


    public ISBMListLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // clearSelection reads labelContentView without a null check, so the layout must already
        // have been inflated by init before this line runs.
        clearSelection();
    }

    public ISBMListLabelView(Context context) {
        super(context);
        clearSelection();
    }

    /**
     * Builds the whole panel. The three tab fields are assigned here, and both the page listener
     * and clearTabSelection dereference them.
     */
    @Override
    public void init() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, then attached at the end through addView.
        labelContentView = layoutInflater.inflate(R.layout.pc_collage_list_label_view_pro, null);
        viewPager = (ViewPager) labelContentView.findViewById(R.id.label_view_pager);
        labelAdapter = new LabelPagerAdapter(this);
        viewPager.setAdapter(labelAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears every tab first, so positions other than 0, 1 and 2 leave no tab
                // selected.
                clearTabSelection();
                switch (position) {
                    case 0:
                        newYearButton2.setSelected(true);
                        break;
                    case 1:
                        loveButton2.setSelected(true);
                        break;
                    case 2:
                        labelButton2.setSelected(true);
                        break;
                }
            }

        });


        labelContentView.findViewById(R.id.button_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each step has its own try block, so a failure while hiding the panel still lets
                // the sticker surface come back. Hiding goes through the overridden setVisibility,
                // which notifies the adapter and the insta text view.
                try {
                    ISBMListLabelView.this.setVisibility(View.INVISIBLE);
                }catch (Exception e)
                {
                    HashMap<String,String> sa = new HashMap<String,String>();
                    sa.put("Text_SetVisible","Text_SetVisible");
                }

                try {
                    showTextStickerView2.setSurfaceVisibility(View.VISIBLE);
                }catch (Exception e)
                {
                    HashMap<String,String> sa = new HashMap<String,String>();
                    sa.put("showTextStickerSurfaceView","showTextStickerSurfaceView");
                }
                // Stickers are redrawn only when an insta text view has been injected.
                if (instaTextView2 != null) {
                    instaTextView2.showTextStickers();
                }
            }
        });


        newYearButton2 = labelContentView.findViewById(R.id.btn_label_new_year);
        newYearButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the page changes, setCurrentItem also fires onPageSelected, which selects
                // the same tab again, so both paths leave exactly this tab selected.
                clearTabSelection();
                newYearButton2.setSelected(true);
                if (viewPager != null) {
                    viewPager.setCurrentItem(0);
                }
            }
        });

        loveButton2 = labelContentView.findViewById(R.id.btn_label_love);
        loveButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearTabSelection();
                loveButton2.setSelected(true);
                if (viewPager != null) {
                    viewPager.setCurrentItem(1);
                }
            }
        });

        labelButton2 = labelContentView.findViewById(R.id.btn_label_label);
        labelButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearTabSelection();
                labelButton2.setSelected(true);
                if (viewPager != null) {
                    viewPager.setCurrentItem(2);
                }
            }
        });
        // Matches the pager's initial page 0 before any page event fires.
        newYearButton2.setSelected(true);

        addView(labelContentView);
    }

    /**
     * Wires the text button and sizes the content area, both through labelContentView.
     */
    private void clearSelection() {
        labelContentView.findViewById(R.id.btn_label_text).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text button reuses the back button's handler through performClick, which
                // closes this panel and shows the stickers, and then starts a default text.
                // Nothing happens if the layout has no back button.
                if (ISBMListLabelView.this.labelContentView != null) {
                    View button_backView = ISBMListLabelView.this.labelContentView.findViewById(R.id.button_back);
                    if (button_backView != null) {
                        button_backView.performClick();
                        if (ISBMListLabelView.this.instaTextView2 != null) {
                            ISBMListLabelView.this.instaTextView2.addDefaultText();
                        }
                    }
                }

            }
        });
        RelativeLayout content_layout = (RelativeLayout)labelContentView.findViewById(R.id.content_layout);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) content_layout.getLayoutParams();
        // The height is the screen height divided by 2.3 and truncated, e.g. 1920 px gives 834.
        // The existing params object is changed in place.
        layoutParams.height = (int) (DisplayUtils.getScreenHeight(getContext())/2.3);

    }

    /**
     * labelAdapter is null until init has run, hence the guard. Only VISIBLE and INVISIBLE are
     * forwarded; GONE reaches neither the adapter nor the insta text view.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (labelAdapter != null) {
            if (visibility == View.VISIBLE) {
                labelAdapter.onShow();
            } else if (visibility == View.INVISIBLE) {
                labelAdapter.onHide();
            }
        }
        if(instaTextView2 != null)
        {
            if(visibility == View.INVISIBLE)
            {
                instaTextView2.onLabelListClosed();
            }
        }
    }

    /**
     * Leaves every tab unselected; each caller selects one afterwards.
     */
    private void clearTabSelection() {

        newYearButton2.setSelected(false);
        loveButton2.setSelected(false);
        labelButton2.setSelected(false);

    }

    @Override
    public void showLabel(ShadowTextRenderer tvs)
    {
        // A null label or a missing edit view makes this a no-op. showTextStickerView2 is not
        // checked, so it must be set whenever the edit view is. The panel is hidden through
        // setVisibility, so the hide notifications run before editing starts.
        if(editLabelView2 != null && tvs != null)
        {
            showTextStickerView2.setSurfaceVisibility(View.INVISIBLE);
            setVisibility(View.INVISIBLE);
            editLabelView2.showEditLabel(tvs);
        }
    }

    @Override
    public BMEditLabelView getEditLabelView() {
        return editLabelView2;
    }

    @Override
    public void setEditLabelView(BMEditLabelView editLabelView2) {
        this.editLabelView2 = editLabelView2;
    }
    /**
     * Always reports the touch as handled, so touches on the panel are consumed and don't reach
     * views beneath it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);

        return true;
    }

    @Override
    public BMInstaTextView getInstaTextView() {
        return instaTextView2;
    }

    @Override
    public void setInstaTextView(BMInstaTextView instatextlist) {
        this.instaTextView2 = instatextlist;
    }
    @Override
    public BMShowTextStickerView getShowTextStickerView() {
        return showTextStickerView2;
    }
    @Override
    public void setShowTextStickerView(BMShowTextStickerView showTextStickerViews) {
        this.showTextStickerView2 = showTextStickerViews;
    }

}
