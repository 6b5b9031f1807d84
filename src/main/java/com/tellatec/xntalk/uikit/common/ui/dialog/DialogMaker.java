package com.tellatec.xntalk.uikit.common.ui.dialog;

import com.tellatec.xntalk.utils.UIUtil;

/**
 * The progress dialog of the kit: the app's one wait dialog.
 */
public class DialogMaker {

    public static void dismissProgressDialog() {
        UIUtil.dismissDlg();
    }
}
