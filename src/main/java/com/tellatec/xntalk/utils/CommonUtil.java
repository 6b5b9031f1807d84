/*
 * Static helpers for random or indexed colour strings and for phone numbers. formatPhone splits an
 * 11-character number into 3-4-4 groups, with an optional +86 prefix. The class also offers a
 * network check and a two-item dialog that copies or dials a number.
 */
package com.tellatec.xntalk.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.tellatec.framework.android.util.NetworkUtils;
import com.tellatec.framework.android.util.ToastUtils;

import java.util.Random;

/**
 * Avatar colours, phone formatting and the phone-number menu.
 */
public class CommonUtil {
    /**
     * Ten colours; the indexed overload reduces its index modulo the array length.
     */
    private static final String[] PALETTE = {"#1E88E5", "#43A047", "#FB8C00", "#8E24AA", "#E53935",
            "#00ACC1", "#6D4C41", "#3949AB", "#C0CA33", "#D81B60"};

    /** A random colour "#RRGGBB" whose last character is a digit 0-9 (the palette index). */
    public static String createColorCodeByRadomNum() {
        Random random = new Random();
        // Prints three hex digit pairs' worth of random values, except that the last character is
        // a decimal digit 0-9 rather than 0-F. For example, 255, 0, 10, 7 gives "#FF00A7".
        return String.format("#%02X%02X%01X%d", random.nextInt(256), random.nextInt(256), random.nextInt(16), random.nextInt(10));
    }

    /** Palette entry 0-9. */
    public static String createColorCodeByRadomNum(int index) {
        // For example, index 13 gives entry 3, "#8E24AA", and -4 gives entry 4, "#E53935".
        return PALETTE[Math.abs(index) % PALETTE.length];
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isConnected(context);
    }

    /** "13812345678" → "138 1234 5678"; other values unchanged. */
    public static String formatPhone(String phone) {
        // Only the length is checked, not the digits, so null or "12345" comes back unchanged.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    public static String formatPhoneForInternational(String phone) {
        return "+86 " + formatPhone(phone);
    }

    /** Copy or call the number. */
    public static void showLongClickMenu(final Context context, String phone) {
        // Spaces are removed so that a number formatted by formatPhone copies and dials as plain
        // digits; null becomes an empty string.
        final String number = phone == null ? "" : phone.replace(" ", "");
        new AlertDialog.Builder(context).setItems(new String[]{"复制", "呼叫"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which follows the item order: 0 copies and 1 calls.
                if (which == 0) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("phone", number));
                    ToastUtils.showToast(context, "已复制");
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in and places no call,
                    // so no call permission is needed.
                    context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
                }
            }
        }).show();
    }
}
