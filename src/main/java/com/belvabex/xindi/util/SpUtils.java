/*
 * Reads and writes typed values in one private preferences file. put picks the editor method from
 * the value's runtime type, and get picks the getter from the default's type, so a key must be
 * read with a default of the type it was written with. Long and Double have no native slot here:
 * put stores them as text and get parses them back.
 */
package com.belvabex.xindi.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings. A value is read back with the type of the default given to get.
 */
public class SpUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Integer, Boolean and Float keep their type; anything else is stored as its text.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after already sees the value.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            // A Long put as 5L was stored as "5" and comes back as Long 5; an absent key returns
            // the default.
            String text = sp.getString(key, null);
            return text == null ? defaultValue : Long.valueOf(text);
        } else if (defaultValue instanceof Double) {
            String text = sp.getString(key, null);
            return text == null ? defaultValue : Double.valueOf(text);
        }
        // Any other default, null included, reads the key as a String.
        return sp.getString(key, (String) defaultValue);
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
