/*
 * Holds no state, and release does nothing, so calling it any number of times has no effect.
 */
package com.galmetra.libcollage.filter;

/**
 * The filtered copies of the photos that a filter bar of the collage screen would keep.
 * TemplateCollageActivity only releases its cache when it clears the bars and never makes one, so
 * there is nothing for release to free.
 */
public class FilterCache {

    public void release() {
    }
}
