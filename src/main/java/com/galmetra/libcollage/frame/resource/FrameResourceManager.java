/*
 * Exposes FrameBorderProvider's frames to the collage frame bar under this package's name; the
 * constructor hands only the context on to the provider.
 */
package com.galmetra.libcollage.frame.resource;

import android.content.Context;

import com.galmetra.libbecommoncollage.widget.frame.FrameBorderProvider;

/**
 * The frames of the collage's frame bar: the nine-piece borders, the first of them ("ori") no
 * frame at all.
 */
public class FrameResourceManager extends FrameBorderProvider {

    /** The sets of frames; the collage offers the basic one. */
    public enum FrameType {
        BASIC
    }

    public FrameResourceManager(Context context, FrameType type) {
        super(context);
    }
}
