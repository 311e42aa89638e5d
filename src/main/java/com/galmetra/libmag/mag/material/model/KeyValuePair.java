/*
 * Holds a string key and value, set once by the constructor; no method changes them afterwards.
 */
package com.galmetra.libmag.mag.material.model;

/**
 * 键值对数据类
 */
public class KeyValuePair {
    private String key;
    private String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public String getKey() {
        return this.key;
    }
}
