/*
 * Cancel only closes the dialog, while OK closes it and then calls the listener, which is looked
 * up when the button is clicked, so setting it later is enough.
 */
package com.galmerix.libnotifycoins.dialog;

import android.content.Context;

import com.galmerix.libnotifycoins.R;

/**
 * Says, over the coin store, that there are too few coins for an item; OK (earn more) tells the
 * listener.
 */
public class CoinsExpandDialog extends PanelDialog {

    /**
     * Called after the dialog has already been taken off the store panel.
     */
    public interface CoinsExpandListener {
        void onOkClicked();
    }

    private CoinsExpandListener listener;

    public CoinsExpandDialog(Context context) {
        super(context, R.layout.view_coins_expand_dialog, R.id.btn_expand_cancel);
        onButton(R.id.btn_expand_ok, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onOkClicked();
                }
            }
        });
    }

    public void setOnCoinsExpandDialogListener(CoinsExpandListener listener) {
        this.listener = listener;
    }
}
