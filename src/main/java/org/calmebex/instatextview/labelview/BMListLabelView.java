/*
 * Hosts a swipeable pager of label pages with three tab buttons that stay in step with it, and
 * hands a chosen label on to a separate edit view. Tapping a tab moves the pager, and swiping the
 * pager re-marks the tab, so exactly one tab is selected for pages 0 to 2. Visibility changes are
 * forwarded to the pager adapter as show and hide events. The back button hides this view and
 * returns control to the text sticker surface and the insta text view. The edit view, insta text
 * view and sticker view must be injected through the setters before the features that use them
 * work.
 */
package org.calmebex.instatextview.labelview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import org.calmebex.instatextview.R;
import org.calmebex.instatextview.adapter.LabelPagerAdapter;
import org.calmebex.instatextview.textview.BMInstaTextView;
import org.calmebex.instatextview.textview.BMShowTextStickerView;
import org.calmebex.lib.text.ShadowTextRenderer;

public class BMListLabelView extends FrameLayout {
	protected BMEditLabelView editLabelView;
	private org.calmebex.instatextview.adapter.LabelPagerAdapter pagerAdapter;
	protected View contentView;
	private View newYearButton;
	private View loveButton;
	private View labelButton;
	protected BMInstaTextView instaTextView;
	protected BMShowTextStickerView showTextStickerView;
	private ViewPager labelPager;

	public BMListLabelView(Context context) {
		super(context);
		init();
	}

	public BMListLabelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void init() {
		// The layout is inflated without a parent and attached by the addView call at the end of
		// init, after every listener is wired.
		this.contentView = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.st_text_list_label_view, null);
		this.labelPager = ((ViewPager) this.contentView.findViewById(R.id.label_view_pager));
		this.pagerAdapter = new org.calmebex.instatextview.adapter.LabelPagerAdapter(this);
		this.labelPager.setAdapter(this.pagerAdapter);
		this.labelPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageScrollStateChanged(int state) {
			}

			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			// Page positions 0, 1 and 2 map to the new year, love and label tabs; any other
			// position leaves every tab unselected.
			public void onPageSelected(int position) {
				BMListLabelView.this.clearSelection();
				switch (position) {
					case 0:
						BMListLabelView.this.newYearButton.setSelected(true);
						return;
					case 1:
						BMListLabelView.this.loveButton.setSelected(true);
						return;
					case 2:
						BMListLabelView.this.labelButton.setSelected(true);
						return;
					default:
						return;
				}
			}
		});
		this.contentView.findViewById(R.id.button_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Going invisible here also fires the adapter's onHide through the overridden
				// setVisibility.
				try {
					BMListLabelView.this.setVisibility(4);
				}catch(Exception e){
					e.printStackTrace();
				}
				try {
					// If no sticker view was injected, the exception is caught so the insta text
					// view is still notified.
					BMListLabelView.this.showTextStickerView.setSurfaceVisibility(View.VISIBLE);
				}catch(Exception e){
					new HashMap<String, String>().put("showTextStickerSurfaceView","showTextStickerSurfaceView");
				}
				if (BMListLabelView.this.instaTextView != null) {
					BMListLabelView.this.instaTextView.onLabelListClosed();
					BMListLabelView.this.instaTextView.showTextStickers();
				}
			}
		});
		this.newYearButton = this.contentView.findViewById(R.id.btn_label_new_year);
		this.newYearButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				BMListLabelView.this.clearSelection();
				BMListLabelView.this.newYearButton.setSelected(true);
				// Calling setCurrentItem(0) also triggers onPageSelected, which clears and
				// reselects the same tab, so the two paths agree.
				if (BMListLabelView.this.labelPager != null) {
					BMListLabelView.this.labelPager.setCurrentItem(0);
				}
			}
		});
		this.loveButton = this.contentView.findViewById(R.id.btn_label_love);
		this.loveButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				BMListLabelView.this.clearSelection();
				BMListLabelView.this.loveButton.setSelected(true);
				if (BMListLabelView.this.labelPager != null) {
					BMListLabelView.this.labelPager.setCurrentItem(1);
				}
			}
		});
		this.labelButton = this.contentView.findViewById(R.id.btn_label_label);
		this.labelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				BMListLabelView.this.clearSelection();
				BMListLabelView.this.labelButton.setSelected(true);
				if (BMListLabelView.this.labelPager != null) {
					BMListLabelView.this.labelPager.setCurrentItem(2);
				}
			}
		});
		// Marks the first tab to match the pager's starting page 0.
		this.newYearButton.setSelected(true);
		addView(this.contentView);
	}

	/**
	 * Only VISIBLE and INVISIBLE reach the adapter; GONE hides the view without calling onHide.
	 * The null check covers calls made before init assigns the adapter.
	 */
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if (this.pagerAdapter != null) {
			if (visibility == View.VISIBLE) {
				this.pagerAdapter.onShow();
				return;
			}

			if (visibility == View.INVISIBLE) {
				this.pagerAdapter.onHide();
				return;
			}

		}
	}

	private void clearSelection() {
		this.newYearButton.setSelected(false);
		this.loveButton.setSelected(false);
		this.labelButton.setSelected(false);
	}

	/**
	 * Does nothing unless both an edit view and a renderer are present; otherwise hides this list,
	 * firing onHide, and passes the renderer to the edit view.
	 */
	public void showLabel(ShadowTextRenderer renderer) {
		if ((this.editLabelView == null) || (renderer == null)) {
			return;
		}
		setVisibility(INVISIBLE);
		this.editLabelView.showEditLabel(renderer);
	}

	public BMEditLabelView getEditLabelView() {
		return this.editLabelView;
	}

	public void setEditLabelView(BMEditLabelView editLabelView) {
		this.editLabelView = editLabelView;
	}

	/**
	 * Always reports the touch as handled so it does not fall through to views beneath this
	 * overlay.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		return true;
	}

	public BMInstaTextView getInstaTextView() {
		return this.instaTextView;
	}

	public void setInstaTextView(BMInstaTextView instaTextView) {
		this.instaTextView = instaTextView;
	}

	public BMShowTextStickerView getShowTextStickerView() {
		return this.showTextStickerView;
	}

	public void setShowTextStickerView(BMShowTextStickerView showTextStickerView) {
		this.showTextStickerView = showTextStickerView;
	}
}
