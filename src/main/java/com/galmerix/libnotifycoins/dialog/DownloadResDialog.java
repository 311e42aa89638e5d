package com.galmerix.libnotifycoins.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galmerix.libnotifycoins.R;

/**
 * Shows, over the coin store, how an item's download goes; once it is done, Apply tells the
 * listener. Close (or Apply) takes it away.
 */
public class DownloadResDialog extends FrameLayout {

    public interface DownloadListener {
        void onApplyClicked();
    }

    private DownloadListener listener;
    private final TextView progressText;
    private final View applyButton;

    public DownloadResDialog(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_download_res_dialog, this, true);
        progressText = (TextView) findViewById(R.id.txt_download_progress);
        applyButton = findViewById(R.id.btn_download_apply);
        updateProgress(0);
        applyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                if (listener != null) {
                    listener.onApplyClicked();
                }
            }
        });
        findViewById(R.id.btn_download_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    public void setOnDownloadResDialogListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void updateProgress(int percent) {
        progressText.setText(getContext().getString(R.string.coins_download_progress, percent));
    }

    public void showApplyButton() {
        progressText.setText(R.string.coins_download_done);
        applyButton.setVisibility(VISIBLE);
    }

    public void showDownloadError() {
        progressText.setText(R.string.coins_download_failed);
    }

    private void close() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
