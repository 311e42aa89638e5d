/*
 * Main bottom toolbar of the free collage screen. It inflates five tappable areas and maps each to
 * a BottomBarItem value passed to one OnFreeBottomBarItemClickListener; taps made before a
 * listener is set are ignored. The button row's minimum width is derived from the number of enum
 * values, so adding or removing a value changes it.
 */
package com.galmetra.libfreecollage.widget.free;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.calmebex.lib.util.DisplayUtils;

import photoeditor.photocollage.collageframepro.libfreecollage.R;

public class ViewFreeBottomBar extends LinearLayout {

    private View backgroundLayout;
	private View frameLayout;
	private View stickerLayout;
    private View labelLayout;
    private View commonLayout;

	private ImageView backgroundImage;
	private ImageView frameImage;
	private ImageView stickerImage;
    private ImageView commonImage;
    private ImageView labelImage;

	public enum BottomBarItem {
		Filter, Background, label, Frame, BMSticker,Common
	};

	public interface OnFreeBottomBarItemClickListener {
		public void onItemClicked(BottomBarItem item);
	}

	private OnFreeBottomBarItemClickListener listener;

	private int itemCount = 5;

	public void setOnFreeBottomBarItemClickListener(
			OnFreeBottomBarItemClickListener l) {
		listener = l;
	}

	/**
	 * The only constructor takes an AttributeSet, the form that layout inflation calls.
	 */
	public ViewFreeBottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * The inflated content is attached to this LinearLayout. Every findViewById below depends on
	 * it, so inflation must come first.
	 */
	protected void init() {
		((LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.pc_view_free_bottom_bar_pro, this, true);

		backgroundLayout = this.findViewById(R.id.ly_bg);
		backgroundLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onItemClicked(BottomBarItem.Background);
			}
		});

        labelLayout = this.findViewById(R.id.ly_label);
        labelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClicked(BottomBarItem.label);
            }
        });

        commonLayout = this.findViewById(R.id.ly_common);
        commonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClicked(BottomBarItem.Common);
            }
        });

		frameLayout = this.findViewById(R.id.ly_frame);
		frameLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onItemClicked(BottomBarItem.Frame);
			}
		});

		stickerLayout = this.findViewById(R.id.ly_sticker);
		stickerLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onItemClicked(BottomBarItem.BMSticker);
			}
		});

		backgroundImage = (ImageView) this.findViewById(R.id.img_bg);
		frameImage = (ImageView) this.findViewById(R.id.img_frame);
		stickerImage = (ImageView) this.findViewById(R.id.img_sticker);
		commonImage = (ImageView) this.findViewById(R.id.img_common);
        labelImage = (ImageView) this.findViewById(R.id.img_label);

        // Stretch the button row to the screen width, or to 56dp per item if the screen is narrower
        LinearLayout bottom_button_fl = (LinearLayout) findViewById(R.id.bottom_button_fl);
        int width = DisplayUtils.screenWidthDp(getContext());
        // Six enum values give 56 * 5 = 280dp.
        int minWidthBottom = 56*(BottomBarItem.values().length-1);
        // The comparison is in dp but the width is set in pixels. A 360dp-wide screen gets the
        // full screen width in px; a 240dp screen gets 280dp converted to px, wider than the
        // screen.
        if(width> minWidthBottom){
            bottom_button_fl.setMinimumWidth(DisplayUtils.screenWidthPx(getContext()));
        }else{
            bottom_button_fl.setMinimumWidth(DisplayUtils.dpToPx(getContext(), minWidthBottom));
        }
	}

}
