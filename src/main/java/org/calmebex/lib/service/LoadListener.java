/*
 * Callback through which both loaders deliver a scan's albums.
 */
package org.calmebex.lib.service;

/**
 * Receives the result of a media scan, null when no photo was found.
 */
public interface LoadListener {
    void onLoaded(MediaResult result);
}
