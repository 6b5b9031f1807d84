package com.tellatec.xntalk.tab.tab_mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tellatec.xntalk.bean.MyImportLegalEntityInfo;
import com.tellatec.xntalk.support.widget.RowViews;

import java.util.List;

/**
 * Company names that can be imported, each with its tick.
 */
public class ImportLegalEntityAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<MyImportLegalEntityInfo> list;

    public ImportLegalEntityAdapter(Activity activity, List<MyImportLegalEntityInfo> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MyImportLegalEntityInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowViews row = new RowViews(activity, parent);
        MyImportLegalEntityInfo info = list.get(position);
        row.avatar.setVisibility(View.GONE);
        row.title.setText(info.getLegalname());
        row.check.setVisibility(View.VISIBLE);
        row.check.setClickable(false);
        row.check.setChecked(info.ischeck());
        return row.view;
    }
}
