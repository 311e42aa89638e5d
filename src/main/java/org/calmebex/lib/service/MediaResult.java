/*
 * Carries a scan's album lists from a loader to its listener. The list is kept and returned as
 * given, without a copy, so every holder sees the same lists.
 */
package org.calmebex.lib.service;

import java.util.List;

/**
 * The photos of a scan grouped by album, each group in scan order.
 */
public class MediaResult {
    private final List<List<BMImageMediaItem>> groups;

    public MediaResult(List<List<BMImageMediaItem>> groups) {
        this.groups = groups;
    }

    public List<List<BMImageMediaItem>> getGroups() {
        return groups;
    }
}
