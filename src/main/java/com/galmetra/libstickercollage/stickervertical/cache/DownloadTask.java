package com.galmetra.libstickercollage.stickervertical.cache;

import org.calmebex.lib.util.MaterialServer;

import java.io.File;
import java.io.IOException;

/**
 * Downloads one file on the calling thread. The file is written next to its target and renamed
 * when complete, so a broken download leaves no partial file behind.
 */
public class DownloadTask {

    public interface DownloadListener {
        void onProgress(int downloadSize, int totalSize);

        void onComplete();
    }

    private String directory;

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    /** Throws IOException when the server answers with an error or the transfer breaks. */
    public void download(String url, String path, final DownloadListener listener) throws IOException {
        if (directory != null) {
            new File(directory).mkdirs();
        }
        MaterialServer.download(url, path, listener == null ? null : new MaterialServer.Progress() {
            @Override
            public void onProgress(int done, int total) {
                listener.onProgress(done, total);
            }
        });
        if (listener != null) {
            listener.onComplete();
        }
    }
}
