/*
 * Keeps one process-wide integer level, zero until set, through a static getter and setter.
 */
package com.galmetra.libfreecollage.Application;

public class LevelHolder {
    private static int level = 0;

    public static int getLevel() {
        return level;
    }

    public static void setLevel(int level) {
        LevelHolder.level = level;
    }
}
