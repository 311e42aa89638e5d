package com.galmetra.libfuncview.effect;

/**
 * Names shared by the effect bars.
 */
public class EffectConstants {

    /** A group of this name is chosen like a single item instead of opening its children. */
    public static final String DIRECT_GROUP_NAME = "direct_group";
}
