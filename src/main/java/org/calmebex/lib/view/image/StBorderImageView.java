package org.calmebex.lib.view.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view used for resource and colour thumbnails.
 */
public class StBorderImageView extends ImageView {

	public StBorderImageView(Context context) {
		super(context);
	}

	public StBorderImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
