/*
 * Fetches material by HTTP GET, into memory or into a file, through one private get that checks
 * the status, copies the body in 8 KB chunks and reports progress. Every URL passes through
 * resolve first, so the property-based redirect applies to fetch and download alike.
 */
package org.calmebex.lib.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Where the material servers are reached. By default a URL goes to the host the code names; the
 * system property "material.server" (for example http://127.0.0.1:8080) sends every request to
 * that address instead, with the original host as the first path segment.
 */
public class MaterialServer {

    /** Bytes received so far, of total (-1 when the server gives no length). */
    public interface Progress {
        void onProgress(int done, int total);
    }

    public static String resolve(String url) {
        String base = System.getProperty("material.server");
        // A URL without "://" is returned unchanged even when the property is set.
        int hostStart = url == null ? -1 : url.indexOf("://");
        if (base == null || base.length() == 0 || hostStart < 0) {
            return url;
        }
        return base + "/" + url.substring(hostStart + 3);
    }

    /** The body of a GET of the URL (resolved as above); an error status throws. */
    public static byte[] fetch(String url) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        get(url, out, null);
        return out.toByteArray();
    }

    /**
     * Streams the URL into the file at path. The file is written next to its target and renamed
     * when complete, so an error status or a broken transfer throws and leaves no file behind.
     */
    public static void download(String url, String path, Progress progress) throws IOException {
        File target = new File(path);
        if (target.getParentFile() != null) {
            // The result of mkdirs is not checked; a missing directory shows up as
            // FileOutputStream throwing.
            target.getParentFile().mkdirs();
        }
        File part = new File(path + ".part");
        try {
            OutputStream out = new FileOutputStream(part);
            try {
                get(url, out, progress);
            } finally {
                // The stream is closed before the rename, and an error while closing also goes
                // through the delete below.
                out.close();
            }
        } catch (IOException e) {
            part.delete();
            throw e;
        }
        // When the rename fails, the part file is removed and an IOException names the target
        // path.
        if (!part.renameTo(target)) {
            part.delete();
            throw new IOException("cannot write " + path);
        }
    }

    /** Copies the body of a GET of the URL into out; an error status or a short body throws. */
    private static void get(String url, OutputStream out, Progress progress) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // The message names the URL as given, not the resolved one.
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            // -1 when the server sends no length; it is passed to progress as it stands.
            int total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            try {
                byte[] buffer = new byte[8192];
                int done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (progress != null) {
                        // Called on the thread running the transfer, once after each chunk is
                        // written.
                        progress.onProgress(done, total);
                    }
                }
                // Only checked when the length is known; with -1 or 0 any amount read counts as
                // complete.
                if (total > 0 && done < total) {
                    throw new IOException("transfer broken at " + done + " of " + total + " bytes");
                }
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
