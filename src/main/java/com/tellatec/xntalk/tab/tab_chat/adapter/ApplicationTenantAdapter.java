/*
 * Shows each tenant as one row of the shared row layout. The title is the alternate name when it
 * is set and the plain name otherwise, and the same text and the tenant id go to the avatar
 * loader.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;

import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.xntalk.support.widget.RowAdapter;
import com.tellatec.xntalk.support.widget.RowViews;

import java.util.List;

/**
 * Tenants to switch to (short name, else name).
 */
public class ApplicationTenantAdapter extends RowAdapter<Tenant> {

    public ApplicationTenantAdapter(List<Tenant> list, Context context) {
        super(context, list);
    }

    @Override
    protected void bind(RowViews row, Tenant item, int position) {
        // Only null falls back to the name; an empty alternate name is still used as the title.
        String name = item.getNameAlt() != null ? item.getNameAlt() : item.getName();
        row.title.setText(name);
        row.avatar(context, null, name, String.valueOf(item.getId()));
    }
}
