/*
 * Shows three pages of text labels in a ViewPager with one tab button per page, and keeps the tab
 * highlight and the page in step from both sides: tapping a tab moves the pager, and swiping the
 * pager re-highlights the tab. init inflates the content and adds it to this view, and the owner
 * then injects the insta text view, edit label view and sticker view through the setters. The back
 * button hides the list and hands control back to the sticker surface. showLabel swaps the list
 * for the label editor, and visibility changes are forwarded to the pager adapter as show and hide
 * events.
 */
package com.galmetra.libfreecollage.widget.label;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;

import org.calmebex.instatextview.adapter.LabelPagerAdapter;
import org.calmebex.instatextview.labelview.BMEditLabelView;
import org.calmebex.instatextview.labelview.BMListLabelView;
import org.calmebex.instatextview.textview.BMInstaTextView;
import org.calmebex.instatextview.textview.BMShowTextStickerView;
import org.calmebex.lib.text.ShadowTextRenderer;

import photoeditor.photocollage.collageframepro.libfreecollage.R;

public class ISListLabelView extends BMListLabelView {

    protected View contentView2;
    protected BMInstaTextView instaTextView4;
    protected BMEditLabelView editLabelView3;
    protected BMShowTextStickerView showTextStickerView3;
    private View newYearButton3;
    private View loveButton3;
    private View labelButton3;

    private ViewPager viewPager;
    private LabelPagerAdapter pagerAdapter2;

    public ISListLabelView(Context context) {
        super(context);
        clearSelection();
    }

    public ISListLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearSelection();
    }

    @Override
    public void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and attached by addView at the end of init, after every button
        // is wired.
        contentView2 = inflater.inflate(R.layout.st_text_list_label_view, null);

        // ViewPager相关
        viewPager = (ViewPager) contentView2.findViewById(R.id.label_view_pager);
        pagerAdapter2 = new LabelPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter2);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                clearTabSelection();
                switch (position) {
                    case 0:
                        newYearButton3.setSelected(true);
                        break;
                    case 1:
                        loveButton3.setSelected(true);
                        break;
                    case 2:
                        labelButton3.setSelected(true);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 返回按钮
        contentView2.findViewById(R.id.button_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each step sits in its own try, so a failure in one, such as a null sticker view,
                // still lets the insta text view below be notified.
                try {
                    ISListLabelView.this.setVisibility(View.INVISIBLE);
                } catch (Exception ex) {
                }
                try {
                    ISListLabelView.this.showTextStickerView3.setSurfaceVisibility(View.VISIBLE);
                } catch (Exception ex2) {
                    HashMap<String, String> params2 = new HashMap<String, String>();
                    params2.put("showTextStickerSurfaceView", "showTextStickerSurfaceView");
                }
                // Skipped when setInstaTextView was never called.
                if (instaTextView4 != null) {
                    instaTextView4.onLabelListClosed();
                    instaTextView4.showTextStickers();
                }
            }
        });

        newYearButton3 = contentView2.findViewById(R.id.btn_label_new_year);
        newYearButton3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing all three tabs first keeps exactly one highlighted; if the page
                // changes, setCurrentItem also fires onPageSelected, which makes the same
                // selection again.
                clearTabSelection();
                newYearButton3.setSelected(true);
                if (viewPager != null) {
                    viewPager.setCurrentItem(0);
                }
            }
        });
        loveButton3 = contentView2.findViewById(R.id.btn_label_love);
        loveButton3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clearTabSelection();
                loveButton3.setSelected(true);
                if (viewPager != null) {
                    viewPager.setCurrentItem(1);
                }
            }
        });
        labelButton3 = contentView2.findViewById(R.id.btn_label_label);
        labelButton3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clearTabSelection();
                labelButton3.setSelected(true);
                if (viewPager != null) {
                    viewPager.setCurrentItem(2);
                }
            }
        });

        // Page 0 is the pager's starting page, so its tab starts highlighted.
        newYearButton3.setSelected(true);
        addView(contentView2);
    }

    private void clearSelection() {

    }

    @Override
    public void setVisibility(int visibility) {
        // Before init has created the adapter, only the view itself changes; afterwards VISIBLE
        // maps to onShow and INVISIBLE to onHide, while GONE sends neither.
        super.setVisibility(visibility);
        if (pagerAdapter2 != null) {
            if (visibility == View.VISIBLE) {
                pagerAdapter2.onShow();
            } else if (visibility == View.INVISIBLE) {
                pagerAdapter2.onHide();
            }
        }
    }

    private void clearTabSelection() {
        // Relies on init having run, since the buttons are assigned there.
        newYearButton3.setSelected(false);
        loveButton3.setSelected(false);
        labelButton3.setSelected(false);
    }

    /**
     * 显示标签修改界面
     */
    @Override
    public void showLabel(ShadowTextRenderer renderer) {
        // Does nothing until setEditLabelView has been called, or when no renderer is given.
        if (editLabelView3 == null || renderer == null) {
            return;
        }
        // Hiding the list first also sends onHide to the pager adapter through the setVisibility
        // override.
        this.setVisibility(View.INVISIBLE);
        // 设置editLabelView
        editLabelView3.showEditLabel(renderer);
    }

    @Override
    public BMEditLabelView getEditLabelView() {
        return editLabelView3;
    }

    @Override
    public void setEditLabelView(BMEditLabelView editLabelView) {
        this.editLabelView3 = editLabelView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true whatever the base class did consumes every touch, so none falls through
        // to views beneath the list.
        super.onTouchEvent(event);
        return true;
    }

    @Override
    public BMInstaTextView getInstaTextView() {
        return instaTextView4;
    }

    @Override
    public void setInstaTextView(BMInstaTextView instaTextView) {
        this.instaTextView4 = instaTextView;
    }

    @Override
    public BMShowTextStickerView getShowTextStickerView() {
        return showTextStickerView3;
    }

    @Override
    public void setShowTextStickerView(BMShowTextStickerView showTextStickerView) {
        this.showTextStickerView3 = showTextStickerView;
    }

}
