/*
 * Base for adapters that show each item of a list in a RowViews row: subclasses supply only bind,
 * and getView inflates a row, hands it the item and returns its view.
 */
package com.tellatec.xntalk.support.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list of items shown in the shared row (RowViews).
 */
public abstract class RowAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final List<T> list;

    protected RowAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Fills the row's views for one item; getView calls it once per row it builds.
     */
    protected abstract void bind(RowViews row, T item, int position);

    @Override
    public int getCount() {
        // A null list reads as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowViews row = new RowViews(context, parent);
        bind(row, list.get(position), position);
        return row.view;
    }
}
