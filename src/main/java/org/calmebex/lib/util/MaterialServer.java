package org.calmebex.lib.util;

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
}
