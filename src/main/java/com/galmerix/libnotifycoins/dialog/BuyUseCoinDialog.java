package com.galmerix.libnotifycoins.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galmerix.libnotifycoins.R;

/**
 * Asks, over the coin store, whether to spend the price on an item; OK tells the listener, and
 * either answer closes the question.
 */
public class BuyUseCoinDialog extends FrameLayout {

    public interface BuyUseCoinListener {
        void onOkClicked();
    }

    private BuyUseCoinListener listener;

    public BuyUseCoinDialog(Context context, int price) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_buy_use_coin_dialog, this, true);
        ((TextView) findViewById(R.id.txt_buy_coins)).setText(context.getString(R.string.coins_buy_ask, price));
        findViewById(R.id.btn_buy_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                if (listener != null) {
                    listener.onOkClicked();
                }
            }
        });
        findViewById(R.id.btn_buy_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    public void setOnBuyUseCoinDialogListener(BuyUseCoinListener listener) {
        this.listener = listener;
    }

    private void close() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
