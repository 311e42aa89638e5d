/*
 * Dialog fragment that builds a progress dialog carrying the message from its "text" argument, in
 * one of two styles.
 */
package org.calmebex.lib.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import org.calmebex.lib.dialog.DialogFactory;

public class ProcessDialogFragment extends DialogFragment {
	
	/**
	 * Read only in onCreateDialog, so it must be set before the fragment is shown.
	 */
	int dialogStyle = 0;

	public void setDialogStyle(int style) {
		this.dialogStyle = style;
	}

	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The caller must supply arguments holding "text"; the activity template puts the
		// processing string there.
		Bundle bundle = getArguments();
		String text = bundle.getString("text");
		Dialog dialog = null;
		// Style 0 uses the platform progress dialog, any other style the custom one
		if (this.dialogStyle == 0) {
			dialog = new ProgressDialog(getActivity());
			final ProgressDialog progressDialog = (ProgressDialog)dialog;
			progressDialog.setMessage(text);
		} else {
			dialog = DialogFactory.createProgressDialog(this.getContext(), text, false, null);
		}
		// Applies to both styles, so taps outside never dismiss the dialog.
		dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
	
	@Override
	public void show(FragmentManager fragmentManager, String tag) {
		super.show(fragmentManager, tag);
	}
	
	@Override
	public int show(FragmentTransaction fragmentTransction, String tag) {
		return super.show(fragmentTransction, tag);
	}
}
