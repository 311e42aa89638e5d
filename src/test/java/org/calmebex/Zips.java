/*
 * Builds zip archives in memory for tests that serve them as downloads.
 */
package org.calmebex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Zips that tests serve as downloads. */
public final class Zips {

    private Zips() {
    }

    /** A zip of the named entries, each holding its own name as text. */
    public static byte[] zip(String... names) throws IOException {
        // A null content makes each entry hold its own name.
        return zip(null, names);
    }

    /** A zip of the named entries, each holding the content, or its own name when that is null. */
    public static byte[] zip(byte[] content, String... names) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        for (String name : names) {
            zip.putNextEntry(new ZipEntry(name));
            // When content is given, every entry gets the same bytes; otherwise the name is
            // encoded as UTF-8.
            zip.write(content != null ? content : name.getBytes("UTF-8"));
            zip.closeEntry();
        }
        // close writes the central directory, and before that the bytes are not a complete
        // archive.
        zip.close();
        return bytes.toByteArray();
    }
}
