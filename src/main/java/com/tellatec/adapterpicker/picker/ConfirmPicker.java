package com.tellatec.adapterpicker.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * A picker shown as a dialog with its view and 确定 / 取消.
 */
abstract class ConfirmPicker {
    protected final Activity activity;
    protected AlertDialog dialog;

    ConfirmPicker(Activity activity) {
        this.activity = activity;
    }

    abstract View makeView();

    abstract void onConfirm();

    /** Top line of the dialog's title area; the dialog draws none. */
    public void setTopLineVisible(boolean visible) {
    }

    public void show() {
        dialog = new AlertDialog.Builder(activity)
                .setView(makeView())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onConfirm();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    static String two(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
