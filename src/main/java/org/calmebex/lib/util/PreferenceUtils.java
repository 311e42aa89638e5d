/*
 * Stores string values in named SharedPreferences files private to the app. Every write uses
 * commit, which writes synchronously on the calling thread; its result is not checked, so a failed
 * write goes unnoticed. The methods after saveMap are aliases of getValue and putValue.
 */
package org.calmebex.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * String values kept in named private SharedPreferences files. A missing value reads as null.
 */
public class PreferenceUtils {

    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getValue(Context context, String name, String key) {
        return prefs(context, name).getString(key, null);
    }

    public static void putValue(Context context, String name, String key, String value) {
        // Each call opens its own editor and commits at once, so several keys written this way
        // mean several disk writes; saveMap batches them into one.
        prefs(context, name).edit().putString(key, value).commit();
    }

    public static void removeValue(Context context, String name, String key) {
        // Removing a key that is absent still commits.
        prefs(context, name).edit().remove(key).commit();
    }

    /** Writes every entry of the map into the file in one commit. */
    public static void saveMap(Context context, String name, Map<String, String> values) {
        // An empty map still commits an editor with no changes.
        SharedPreferences.Editor editor = prefs(context, name).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // A null value removes that key, as putString treats null like remove.
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
    }

    public static String get(Context context, String name, String key) {
        return getValue(context, name, key);
    }

    public static String getString(Context context, String name, String key) {
        return getValue(context, name, key);
    }

    public static void put(Context context, String name, String key, String value) {
        putValue(context, name, key, value);
    }

    public static void putString(Context context, String name, String key, String value) {
        putValue(context, name, key, value);
    }

    public static void setValue(Context context, String name, String key, String value) {
        putValue(context, name, key, value);
    }

    public static void saveString(Context context, String name, String key, String value) {
        putValue(context, name, key, value);
    }
}
