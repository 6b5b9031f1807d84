/*
 * Lists importable entities as text-only rows, each with a tick that mirrors the item's ischeck
 * flag.
 */
package com.tellatec.xntalk.tab.tab_mine.adapter;

import android.app.Activity;
import android.view.View;

import com.tellatec.xntalk.bean.MyImportLegalEntityInfo;
import com.tellatec.xntalk.support.widget.RowAdapter;
import com.tellatec.xntalk.support.widget.RowViews;

import java.util.List;

/**
 * Company names that can be imported, each with its tick.
 */
public class ImportLegalEntityAdapter extends RowAdapter<MyImportLegalEntityInfo> {

    public ImportLegalEntityAdapter(Activity activity, List<MyImportLegalEntityInfo> list) {
        super(activity, list);
    }

    @Override
    protected void bind(RowViews row, MyImportLegalEntityInfo item, int position) {
        row.avatar.setVisibility(View.GONE);
        row.title.setText(item.getLegalname());
        row.check.setVisibility(View.VISIBLE);
        // Not clickable, so ticking is left to the owner: it changes the item's flag and refreshes
        // the list to redraw the tick.
        row.check.setClickable(false);
        row.check.setChecked(item.ischeck());
    }
}
