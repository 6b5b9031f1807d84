/*
 * Clears every key in the preferences file that SharedPreferenceUtils uses, writing the change
 * synchronously with commit.
 */
package com.tellatec.xntalk.utils;

import android.content.Context;

/**
 * Wipes what the app stores locally.
 */
public class DataCleanManager {

    public static void cleanSharedPreference(Context context) {
        context.getSharedPreferences(SharedPreferenceUtils.FILE_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
