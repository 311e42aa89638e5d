/*
 * Subclass of BMInstaTextView that adds no behaviour of its own and only passes the context and
 * XML attributes to the base constructor.
 */
package com.galmetra.libsquare.widget.label;

import android.content.Context;
import android.util.AttributeSet;

import org.calmebex.instatextview.textview.BMInstaTextView;

public class ISInstaTextView extends BMInstaTextView {
	
	public ISInstaTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
