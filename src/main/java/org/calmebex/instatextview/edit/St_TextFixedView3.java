/*
 * Adds nothing to St_TextFixedView: both constructors pass straight to its own, so the two behave
 * alike.
 */
package org.calmebex.instatextview.edit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The text preview under the name the colour, font and background lists of the text editor use.
 */
public class St_TextFixedView3 extends St_TextFixedView {

	public St_TextFixedView3(Context context) {
		super(context);
	}

	public St_TextFixedView3(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
