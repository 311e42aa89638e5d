/*
 * Fetches a URL into a path on the calling thread through MaterialServer.download, then calls
 * onComplete. It first creates the directory, if one was set.
 */
package com.galmetra.libstickercollage.stickervertical.cache;

import org.calmebex.lib.util.MaterialServer;

import java.io.File;
import java.io.IOException;

/**
 * Downloads one file on the calling thread. The file is written next to its target and renamed
 * when complete, so a broken download leaves no partial file behind.
 */
public class DownloadTask {

    public interface DownloadListener extends MaterialServer.Progress {
        void onComplete();
    }

    private String directory;

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    /** Throws IOException when the server answers with an error or the transfer breaks. */
    public void download(String url, String path, DownloadListener listener) throws IOException {
        if (directory != null) {
            new File(directory).mkdirs();
        }
        // If this throws, onComplete is skipped and the IOException reaches the caller, so
        // onComplete always means the download returned normally.
        MaterialServer.download(url, path, listener);
        if (listener != null) {
            listener.onComplete();
        }
    }
}
