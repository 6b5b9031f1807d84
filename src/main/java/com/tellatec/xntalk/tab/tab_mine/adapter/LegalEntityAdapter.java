package com.tellatec.xntalk.tab.tab_mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tellatec.api.domain.xntalk.Legalentity;
import com.tellatec.xntalk.support.widget.RowViews;

import java.util.List;

/**
 * The billing companies by name.
 */
public class LegalEntityAdapter extends BaseAdapter {
    private final Context context;
    private final List<Legalentity> list;

    public LegalEntityAdapter(Context context, List<Legalentity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Legalentity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowViews row = new RowViews(context, parent);
        row.avatar.setVisibility(View.GONE);
        row.title.setText(list.get(position).getLegalentityName());
        return row.view;
    }
}
