/*
 * A single-value enum that ImageSaver.save takes beside the folder name.
 */
package org.calmebex.lib.bitmap.output.save;

/**
 * Where ImageSaver puts a picture: PICTURESAPPDIR is a folder of the given name under the shared
 * Pictures folder.
 */
public enum SaveDirectory {
    PICTURESAPPDIR
}
