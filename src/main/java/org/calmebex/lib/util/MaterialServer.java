package org.calmebex.lib.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Where the material servers are reached. By default a URL goes to the host the code names; the
 * system property "material.server" (for example http://127.0.0.1:8080) sends every request to
 * that address instead, with the original host as the first path segment.
 */
public class MaterialServer {

    public static String resolve(String url) {
        String base = System.getProperty("material.server");
        int hostStart = url == null ? -1 : url.indexOf("://");
        if (base == null || base.length() == 0 || hostStart < 0) {
            return url;
        }
        return base + "/" + url.substring(hostStart + 3);
    }

    /** The body of a GET of the URL (resolved as above); an error status throws. */
    public static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                in.close();
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
