package com.tellatec.xntalk.tab.tab_work.interf;

import android.view.View;

/**
 * The delete button of a row.
 */
public interface ButtonCallBack {
    void onDeleteClick(View item, View widget, int position);
}
