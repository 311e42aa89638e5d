/*
 * Runs one download on a background thread through DownloadTask and moves every report to the main
 * thread before calling the callback. Progress arrives as a whole percent, completion as
 * Boolean.TRUE, and any exception from the download as onFailure. With no callback set, the
 * download still runs but nothing is reported.
 */
package com.galmetra.libfuncview.onlinestore.download;

import com.galmetra.libstickercollage.stickervertical.cache.DownloadTask;
import com.galmetra.libstickercollage.stickervertical.util.BackgroundExecutor;

/**
 * Downloads a store resource in the background and reports on the main thread: progress in
 * percent, then onResult(true) when the file is stored, or onFailure.
 */
public class ResourceDownloader {

    public interface DownloadCallback {
        void onProgress(Integer... values);

        void onResult(Object obj);

        void onFailure();
    }

    private DownloadCallback callback;

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    public void download(final String url, final String storedPlace) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A new DownloadTask per call, so two downloads from one downloader share only
                    // the callback.
                    new DownloadTask().download(url, storedPlace, new DownloadTask.DownloadListener() {
                        @Override
                        public void onProgress(final int downloadSize, final int totalSize) {
                            // A total of zero or less is skipped, since the percent would divide
                            // by it.
                            if (totalSize > 0) {
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Integer arithmetic truncates; for example, 512 of 2048
                                        // bytes gives 25.
                                        callback.onProgress(downloadSize * 100 / totalSize);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onComplete() {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onResult(Boolean.TRUE);
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure();
                        }
                    });
                }
            }
        });
    }

    /**
     * The callback is checked here, once per report, so it may be set after download starts.
     */
    private void post(Runnable task) {
        if (callback != null) {
            BackgroundExecutor.UiExecutor.getInstance().execute(task);
        }
    }
}
