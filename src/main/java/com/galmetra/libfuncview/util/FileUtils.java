package com.galmetra.libfuncview.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the text of material files (from the assets or from storage) and picks files by their
 * extension.
 */
public class FileUtils {

    /** Accepts the files whose name ends with the extension. */
    public static class ExtensionFilter implements FileFilter {
        private final String extension;

        public ExtensionFilter(String extension) {
            this.extension = extension;
        }

        @Override
        public boolean accept(File file) {
            return file.isFile() && file.getName().endsWith(extension);
        }
    }

    /** The UTF-8 text of an asset, or null when it cannot be read. */
    public static String readAssetText(Context context, String path) {
        try {
            return readText(context.getAssets().open(path));
        } catch (IOException e) {
            return null;
        }
    }

    public static String readFileText(String path) throws IOException {
        return readText(new FileInputStream(path));
    }

    private static String readText(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
