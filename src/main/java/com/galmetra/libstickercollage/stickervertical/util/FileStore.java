/*
 * The constructor creates the folder if needed and fixes where the config file lives. recordPath
 * appends a folder's path as one line after checking the current list, and getRecordedPaths reads
 * the lines back, skipping empty ones and those whose folder is gone. Both methods are
 * synchronized on the store, so on one object a check-and-append cannot interleave with another.
 * Subclasses supply removeSelected, and deleteFile removes a whole tree, depth first.
 */
package com.galmetra.libstickercollage.stickervertical.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A folder of downloaded materials with a config file in it that lists, one per line, the
 * folders that were unpacked there.
 */
public abstract class FileStore {

    private final File configFile;

    public FileStore(Context context, File directory, String configName) {
        directory.mkdirs();
        this.configFile = new File(directory, configName);
    }

    /** Deletes the material that is selected for removal. */
    protected abstract void removeSelected();

    /** Adds an unpacked folder to the config file, once. */
    public synchronized void recordPath(String path) {
        List<String> paths = getRecordedPaths();
        // The check is against folders that still exist, so a path whose folder was deleted is
        // appended again, and its old line stays in the file.
        if (paths.contains(path)) {
            return;
        }
        try {
            // true opens the file for append, so the lines already written stay.
            FileWriter writer = new FileWriter(configFile, true);
            writer.write(path + "\n");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void loadFromDir(String path) {
        recordPath(path);
    }

    /** The folders listed in the config file that still exist. */
    public synchronized List<String> getRecordedPaths() {
        List<String> paths = new ArrayList<>();
        if (!configFile.exists()) {
            return paths;
        }
        try {
            BufferedReader reader = new BufferedReader(new FileReader(configFile));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.length() > 0 && new File(line).exists()) {
                    paths.add(line);
                }
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return paths;
    }

    /** Deletes a file, or a folder with everything in it. */
    public void deleteFile(File file) {
        // listFiles gives null for a plain file, which ends the recursion there. Children are
        // removed first because a folder must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
