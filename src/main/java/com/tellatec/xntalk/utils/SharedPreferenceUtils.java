/*
 * Reads and writes single values in the private preferences file "xntalk". The typed getter or
 * putter is chosen from the runtime type of the value or default.
 */
package com.tellatec.xntalk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences ("xntalk"); the type of the default picks the stored type.
 */
public class SharedPreferenceUtils {
    public static final String FILE_NAME = "xntalk";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getValue(Context context, String key, T defaultValue) {
        SharedPreferences sp = prefs(context);
        Object value;
        // The default's type picks the getter: 0L uses getLong and 0 uses getInt. A null default
        // takes the String branch and returns null for a missing key. A key stored with another
        // type makes SharedPreferences throw ClassCastException.
        if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            value = sp.getString(key, (String) defaultValue);
        }
        return (T) value;
    }

    public static void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as text: a Double 1.5 is saved as "1.5" and must be read
            // back with a String default. Putting a null String acts like removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // commit writes synchronously on the calling thread.
        editor.commit();
    }
}
