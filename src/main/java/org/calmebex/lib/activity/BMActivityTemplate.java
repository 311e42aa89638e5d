/*
 * Fixes the startup order for subclass activities: base window setup, then subclass content, then
 * a container lookup.
 */
package org.calmebex.lib.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

public abstract class BMActivityTemplate extends BMFragmentActivityTemplate {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		
		super.onCreate(savedInstanceState);
		
		// Content must exist before verifyContainer asks for it.
		this.initContent();
		
		this.verifyContainer();
	}
	
	protected void verifyContainer() {
		final LinearLayout container = this.getContainer();
		if (container == null) {
		}
	}
	
	protected abstract LinearLayout getContainer();
	
	protected abstract void initContent();
	
	
}
