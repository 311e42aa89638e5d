/*
 * Query options shared by the loaders.
 */
package org.calmebex.lib.service;

import android.provider.MediaStore;

/**
 * What a media scan reads: the order of the photos, newest first by default.
 */
public class MediaConfig {
    /**
     * Used as the query's ORDER BY clause; the items keep this order within each album.
     */
    public String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC";
}
