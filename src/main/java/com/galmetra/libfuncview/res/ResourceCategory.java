/*
 * Wraps one group of a bar: an ordered list of children, an origin that starts as assets, an open
 * flag, a folder path and an integer order value. The value is either set directly through
 * setPriority or read back by loadValue from the preferences, where it is kept as text under the
 * group's name.
 */
package com.galmetra.libfuncview.res;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.calmebex.lib.resource.ResourceItem;
import org.calmebex.lib.util.PreferenceUtils;

/**
 * A group of resources shown as one entry of a bar: its children, where it comes from, whether it
 * is open, and its order value, which the settings screen keeps in the preferences file its
 * provider names, keyed by the group's name.
 */
public class ResourceCategory extends ResourceItem {

    public enum ResourceSource {
        /**
         * The default for a new group; ONLINE marks downloaded ones.
         */
        ASSERT,
        ONLINE
    }

    /**
     * Children keep the order they were added in; duplicates are allowed.
     */
    private final List<ResourceItem> children = new ArrayList<>();
    private ResourceSource source = ResourceSource.ASSERT;
    private String rootPath;
    private boolean selected;
    private int value;

    public ResourceCategory(Context context) {
        // The context is kept so that loadValue can reach the preferences.
        setContext(context);
    }

    public List<ResourceItem> getChildren() {
        return children;
    }

    public void addChild(ResourceItem child) {
        children.add(child);
    }

    public ResourceSource getSource() {
        return source;
    }

    public void setSource(ResourceSource source) {
        this.source = source;
    }

    /** The folder the group's files are in. */
    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    /** The group's folder, which the settings screen clears when the group is deleted. */
    public String getLabel() {
        return rootPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getValue() {
        return value;
    }

    public void setPriority(int priority) {
        // Writes the same value that getValue returns and loadValue overwrites.
        this.value = priority;
    }

    /** Reads the order value stored under the group's name; none or a bad one leaves 0. */
    public void loadValue(String preferenceName) {
        String stored = PreferenceUtils.getValue(context, preferenceName, getName());
        try {
            // A stored "3" gives 3, while "abc" fails to parse and gives 0.
            value = stored == null ? 0 : Integer.parseInt(stored);
        } catch (NumberFormatException e) {
            value = 0;
        }
    }
}
