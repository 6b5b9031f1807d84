/*
 * Keeps one static ProgressDialog for the whole app: showWaitDialog closes any previous one before
 * opening a new one, and dismissDlg, also reached through DialogMaker, closes and forgets it. The
 * class also shows the signed-in-elsewhere alert, formats times and shows short toasts.
 */
package com.tellatec.xntalk.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The one wait dialog of the app, the kicked-out notice, time formatting and toasts.
 */
public class UIUtil {
    /**
     * A shared static field that holds the dialog, and with it the context that showed it, until
     * dismissDlg clears it.
     */
    private static ProgressDialog waitDialog;

    public static void showWaitDialog(Context context) {
        // Closing the previous dialog first keeps at most one wait dialog on screen.
        dismissDlg();
        // The dialog is indeterminate and cancelable. Back can close it while waitDialog still
        // points to it, and the next dismissDlg then finds isShowing false and only clears the
        // field.
        waitDialog = ProgressDialog.show(context, null, "请稍候...", true, true);
    }

    public static void dismissDlg() {
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (RuntimeException e) {
            // the window of the dialog is gone with its activity
        }
        // The field is cleared even when dismiss failed, so the next show starts fresh.
        waitDialog = null;
    }

    public static void showLogoutDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("下线通知")
                .setMessage("你的账号已在其他设备登录，请重新登录")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    public static String formatTime(long millis) {
        // A new formatter per call means callers on different threads never share a
        // SimpleDateFormat instance.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
