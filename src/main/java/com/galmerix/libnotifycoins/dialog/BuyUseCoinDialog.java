/*
 * Shows the price in the question text. Cancel only closes the dialog, while OK closes it and then
 * calls the listener, which is read at click time, so it may be set after construction.
 */
package com.galmerix.libnotifycoins.dialog;

import android.content.Context;
import android.widget.TextView;

import com.galmerix.libnotifycoins.R;

/**
 * Asks, over the coin store, whether to spend the price on an item; OK tells the listener.
 */
public class BuyUseCoinDialog extends PanelDialog {

    /**
     * Called after the dialog has already been removed from its parent.
     */
    public interface BuyUseCoinListener {
        void onOkClicked();
    }

    private BuyUseCoinListener listener;

    public BuyUseCoinDialog(Context context, int price) {
        super(context, R.layout.view_buy_use_coin_dialog, R.id.btn_buy_cancel);
        ((TextView) findViewById(R.id.txt_buy_coins)).setText(context.getString(R.string.coins_buy_ask, price));
        onButton(R.id.btn_buy_ok, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onOkClicked();
                }
            }
        });
    }

    /**
     * The listener may be null, in which case OK only closes the dialog.
     */
    public void setOnBuyUseCoinDialogListener(BuyUseCoinListener listener) {
        this.listener = listener;
    }
}
