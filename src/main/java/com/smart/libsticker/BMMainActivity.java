/*
 * Activity that only shows the activity_st_main layout and adds no behaviour of its own.
 */
package com.smart.libsticker;

import android.app.Activity;
import android.os.Bundle;

public class BMMainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_st_main);
	}
}
