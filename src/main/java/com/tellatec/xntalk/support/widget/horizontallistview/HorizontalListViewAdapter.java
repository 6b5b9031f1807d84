/*
 * Turns a list of names into breadcrumb text views: each name after the first gets a "› " prefix,
 * and the last one is drawn in the dark text colour while the earlier ones are blue.
 */
package com.tellatec.xntalk.support.widget.horizontallistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tellatec.xntalk.R;

import java.util.List;

/**
 * The names of the breadcrumb, joined by "›".
 */
public class HorizontalListViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> names;

    public HorizontalListViewAdapter(Context context, List<String> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = new TextView(context);
        text.setPadding(12, 12, 12, 12);
        // For ["A", "B", "C"] only "C" is dark; a single name is both first and last, so it is
        // dark and has no prefix.
        text.setTextColor(context.getResources().getColor(position == names.size() - 1 ? R.color.app_text_dark : R.color.app_blue));
        text.setText(position == 0 ? names.get(position) : "› " + names.get(position));
        return text;
    }
}
