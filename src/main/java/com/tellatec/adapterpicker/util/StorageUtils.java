/*
 * Returns the external storage root as an absolute path when that storage is mounted, and
 * otherwise the app's private files folder.
 */
package com.tellatec.adapterpicker.util;

import android.content.Context;
import android.os.Environment;

/**
 * Where the device's files are.
 */
public class StorageUtils {

    public static String getRootPath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }
}
