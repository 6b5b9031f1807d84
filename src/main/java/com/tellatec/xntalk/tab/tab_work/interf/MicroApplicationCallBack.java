package com.tellatec.xntalk.tab.tab_work.interf;

import android.view.View;

/**
 * Buttons of the application tiles and rows.
 */
public interface MicroApplicationCallBack {
    void onButtonClick(View view, View parent, int position, String label);

    void onDeleteClick(View view, View parent, int position);
}
