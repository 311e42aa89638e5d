/*
 * Holds data parsed from a group's info.json. It has no setters, so fastjson fills its private
 * fields through non-public field support.
 */
package com.galmetra.libfuncview.background;

public class BgInfo {
    private String name;
    private String showText;
    private int scaleType;      //缩放模式，1对应TITLE，2对应SCALE，其他为默认

    public String getName() {
        return name;
    }

    public int getScaleType() {
        return scaleType;
    }

    public String getShowText() {
        return showText;
    }
}
