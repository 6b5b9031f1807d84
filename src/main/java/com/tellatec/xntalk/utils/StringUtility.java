package com.tellatec.xntalk.utils;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * String helpers.
 */
public class StringUtility {

    /** Bounds of the text drawn with a default paint. */
    public static Rect getStrRect(String text) {
        Rect rect = new Rect();
        new Paint().getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    public static String isEmptyForString(String text) {
        return text == null ? "" : text;
    }
}
