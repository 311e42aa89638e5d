/*
 * Base activity that runs full screen without a title bar, closes on the back key, and manages one
 * progress dialog fragment. The processDialog field holds the current dialog. showProcessDialog
 * replaces any earlier dialog, and hideProcessDialog dismisses it, removes it and clears the
 * field.
 */
package org.calmebex.lib.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.calmebex.sysutillib.R;

public class BMFragmentActivityTemplate extends FragmentActivity {
	
	protected ProcessDialogFragment processDialog;
	/**
	 * Passed to each new dialog; 0 picks the platform progress dialog in ProcessDialogFragment.
	 */
	private int dialogStyle = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content view is set, so this runs in
		// onCreate before subclasses call setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		
	}
 
	public class FinishClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			finish();
		}
	}
	
	public void showProcessDialog() {
		// Any exception in replacing or showing the dialog is caught and ignored.
		try {
			if (this.processDialog != null) {
				FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
				if (ft != null) {
					ft.remove(processDialog);
					ft.addToBackStack(null);
					ft.commit();
				}
				this.processDialog = null;
			}
			
			if (this.processDialog == null) {
				this.processDialog = new ProcessDialogFragment();
				this.processDialog.setDialogStyle(this.dialogStyle);
				Bundle args = new Bundle();
				args.putString("text", this.getResources().getString(R.string.dlg_processing));
				this.processDialog.setArguments(args);
			}
			this.processDialog.show(this.getSupportFragmentManager(), "process");
		} catch(Exception ex) {
			
		}
	}
	
	public void hideProcessDialog() {
		try {
			if (this.processDialog != null) {		
				this.processDialog.dismissAllowingStateLoss();
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				if (this.processDialog != null && ft != null) {
					ft.remove(processDialog);  
					ft.addToBackStack(null);
					ft.commit();
				}
				this.processDialog = null;
			}
		} catch (Exception e) {
			
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, but false is returned for every key, so the event is
		// reported as not handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}
		return false;
	}

}
