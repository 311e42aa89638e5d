/*
 * Shows a coin-store panel: it inflates its layout into itself, shows the coin count read from
 * CoinsManager, and places a list view supplied by the caller inside an inner container. The back
 * area, the store image and the hardware back key all go to one RewardPanelListener. The setters
 * return this, so a caller can chain setOnBackListener and addListView right after construction.
 * The count is read once while the view is built, so callers must call updateCoinsText again after
 * the coins change.
 */
package com.galmerix.libnotifycoins.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galmerix.libnotifycoins.CoinsManager;
import com.galmerix.libnotifycoins.R;

/**
 * 金币商店 View
 */

public class CoinsRewardView extends FrameLayout {
    private Context context;
    private RewardPanelListener listener;
    private TextView coinsText;
    private View backView;
    private FrameLayout listContainer;

    public CoinsRewardView(@NonNull Context _context) {
        super(_context);
        context = _context;
        initView();
    }

    public CoinsRewardView setOnBackListener(RewardPanelListener _listener){
        listener = _listener;

        return this;
    }

    /**
     * A null view adds nothing and only shows a long toast. Either way the method returns this for
     * chaining.
     */
    public CoinsRewardView addListView(View view){
        if (view != null){
            listContainer.addView(view);
        } else {
            Toast.makeText(context, "No ListDate", Toast.LENGTH_LONG).show();
        }
        return this;
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activity_coins_store_pro, this, true);
        // The view must be focusable in touch mode and hold focus, or onKeyDown below never sees
        // the back key.
        this.setFocusableInTouchMode(true);
        this.requestFocusFromTouch();

        backView = findViewById(R.id.fl_back);
        listContainer = (FrameLayout) findViewById(R.id.ly_list_container);

        coinsText = (TextView) findViewById(R.id.txt_coins_number);
        // coinsText is assigned on the line above because updateCoinsText dereferences it.
        updateCoinsText();

        findViewById(R.id.fl_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onBack();
                }
            }
        });

        // A tap on the store image acts the same as a tap on the back area.
        findViewById(R.id.store_img).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onBack();
                }
            }
        });
    }

    public void updateCoinsText(){
        coinsText.setText(CoinsManager.getCoins(context)+"");
    }
    public FrameLayout getLyListContainer(){
        return listContainer;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back notifies the listener only when one is set.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(listener != null ){
                listener.onBack();
            }
        }

        // Returns true for every key code, so this view consumes all key-down events and not only
        // back.
        return true;
    }

    public interface RewardPanelListener {
        void onBack();
    }


}
