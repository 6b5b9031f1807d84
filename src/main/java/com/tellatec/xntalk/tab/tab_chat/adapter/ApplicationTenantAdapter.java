package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.xntalk.support.widget.RowViews;

import java.util.List;

/**
 * Tenants to switch to (short name, else name).
 */
public class ApplicationTenantAdapter extends BaseAdapter {
    private final List<Tenant> list;
    private final Context context;

    public ApplicationTenantAdapter(List<Tenant> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Tenant getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowViews row = new RowViews(context, parent);
        Tenant tenant = list.get(position);
        String name = tenant.getNameAlt() != null ? tenant.getNameAlt() : tenant.getName();
        row.title.setText(name);
        row.avatar(context, null, name, String.valueOf(tenant.getId()));
        return row.view;
    }
}
