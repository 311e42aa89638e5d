/*
 * Shows the download as a percent text that updateProgress changes. showApplyButton swaps in the
 * done text and makes Apply visible, and Apply closes the dialog before calling the listener;
 * close only closes it.
 */
package com.galmerix.libnotifycoins.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galmerix.libnotifycoins.R;

/**
 * Shows, over the coin store, how an item's download goes; once it is done, Apply tells the
 * listener.
 */
public class DownloadResDialog extends PanelDialog {

    public interface DownloadListener {
        void onApplyClicked();
    }

    private DownloadListener listener;
    private final TextView progressText;

    public DownloadResDialog(Context context) {
        super(context, R.layout.view_download_res_dialog, R.id.btn_download_close);
        progressText = (TextView) findViewById(R.id.txt_download_progress);
        // Starts at 0% so the text is set before the first progress report.
        updateProgress(0);
        onButton(R.id.btn_download_apply, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onApplyClicked();
                }
            }
        });
    }

    public void setOnDownloadResDialogListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * percent is put into the coins_download_progress string; callers pass the value they want
     * shown.
     */
    public void updateProgress(int percent) {
        progressText.setText(getContext().getString(R.string.coins_download_progress, percent));
    }

    public void showApplyButton() {
        progressText.setText(R.string.coins_download_done);
        // Apply is made visible only here.
        findViewById(R.id.btn_download_apply).setVisibility(View.VISIBLE);
    }

    public void showDownloadError() {
        // Only the text changes; Apply keeps whatever visibility it had.
        progressText.setText(R.string.coins_download_failed);
    }
}
