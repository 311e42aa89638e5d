/*
 * Holds a process-wide active flag and counter as mutable static fields.
 */
package org.cyvirix.libcommoncollage.activity;

public class ActivityState {
    public static boolean isActive = false;

    public static int activeCount = 0;
}
