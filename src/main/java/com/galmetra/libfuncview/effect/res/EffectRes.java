/*
 * Adds to the common resource item the effect's group name and the path of its downloaded files in
 * the online folder.
 */
package com.galmetra.libfuncview.effect.res;

import org.calmebex.lib.resource.ResourceItem;

/**
 * An effect of a group; a downloaded one keeps its files in its online folder.
 */
public class EffectRes extends ResourceItem {

    private String groupName;
    private String olFilePath;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getOlFilePath() {
        return olFilePath;
    }

    public void setOlFilePath(String olFilePath) {
        this.olFilePath = olFilePath;
    }
}
