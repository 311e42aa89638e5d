package com.galmetra.libstickercollage.stickervertical.cache;

import org.calmebex.lib.util.MaterialServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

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

    public String getDirectory() {
        return directory;
    }

    /** Throws IOException when the server answers with an error or the transfer breaks. */
    public void download(String url, String path, DownloadListener listener) throws IOException {
        if (directory != null) {
            new File(directory).mkdirs();
        }
        File target = new File(path);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        File part = new File(path + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(MaterialServer.resolve(url)).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            int total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (listener != null) {
                        listener.onProgress(done, total);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } catch (IOException e) {
            part.delete();
            throw e;
        } finally {
            connection.disconnect();
        }
        if (!part.renameTo(target)) {
            part.delete();
            throw new IOException("cannot write " + path);
        }
        if (listener != null) {
            listener.onComplete();
        }
    }
}
