package com.galmerix.libnotifycoins.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galmerix.libnotifycoins.R;

/**
 * Says, over the coin store, that there are too few coins for an item; OK (earn more) tells the
 * listener, and either answer closes the message.
 */
public class CoinsExpandDialog extends FrameLayout {

    public interface CoinsExpandListener {
        void onOkClicked();
    }

    private CoinsExpandListener listener;

    public CoinsExpandDialog(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_coins_expand_dialog, this, true);
        findViewById(R.id.btn_expand_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                if (listener != null) {
                    listener.onOkClicked();
                }
            }
        });
        findViewById(R.id.btn_expand_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    public void setOnCoinsExpandDialogListener(CoinsExpandListener listener) {
        this.listener = listener;
    }

    private void close() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
