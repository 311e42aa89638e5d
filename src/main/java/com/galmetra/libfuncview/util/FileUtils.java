/*
 * Two file helpers: a filter that keeps plain files with a given name ending, and a reader that
 * returns a whole file as UTF-8 text.
 */
package com.galmetra.libfuncview.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the text of material files in storage and picks files by their extension.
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
            // Directories are never accepted, and the match is case-sensitive.
            return file.isFile() && file.getName().endsWith(extension);
        }
    }

    /** The UTF-8 text of the file at path. */
    public static String readFileText(String path) throws IOException {
        // A missing file throws FileNotFoundException, which is an IOException.
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the file, which stops the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded only after all are read, so a multi-byte character split
            // across two buffers stays whole.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
