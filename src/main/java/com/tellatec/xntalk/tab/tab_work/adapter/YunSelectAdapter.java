/*
 * Base for the cloud-disk lists: subclasses say how to get an item's id, name, time and icon, and
 * this class draws the rows and tracks the selection. Selection is kept in isSelected, keyed by
 * row position, and its put also updates the shared ids list. Because of that, a tap on a box and
 * an outside put through getIsSelected both keep ids current. initDate and clear reset both
 * structures together, because clearing the map does not go through put.
 */
package com.tellatec.xntalk.tab.tab_work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellatec.xntalk.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Rows of the cloud disk with a tick each in select mode; the ids of the ticked rows are kept in
 * step with the ticks, whether set by a tap or through getIsSelected().put.
 */
abstract class YunSelectAdapter<T> extends BaseAdapter {
    protected final List<T> list;
    protected final Context context;
    private boolean normal = true;
    private final List<Long> ids;
    /**
     * Keys are positions, not ids, so they point at other items if the list is reordered or
     * shortened without a clear.
     */
    private final Map<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>() {
        @Override
        public Boolean put(Integer position, Boolean checked) {
            // position must be inside list, or list.get throws.
            Long id = idOf(list.get(position));
            // Removing first keeps each id at most once: ticking the same row twice leaves one
            // entry, and unticking removes it. id is a Long, so this calls remove(Object), not
            // remove by index.
            ids.remove(id);
            if (checked) {
                ids.add(id);
            }
            return super.put(position, checked);
        }
    };

    YunSelectAdapter(List<T> list, Context context, List<Long> ids) {
        this.list = list;
        this.context = context;
        this.ids = ids;
    }

    abstract Long idOf(T item);

    abstract String nameOf(T item);

    abstract Date timeOf(T item);

    abstract int iconOf(T item);

    /** true: plain rows; false: select mode, nothing ticked. */
    public void initDate(boolean normal) {
        // Both modes start with nothing ticked, so switching from select mode back to plain rows
        // drops every tick and empties ids.
        this.normal = normal;
        isSelected.clear();
        ids.clear();
        notifyDataSetChanged();
    }

    public Map<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public void clear() {
        // Empties the data list itself, which the subclass and the caller share.
        list.clear();
        isSelected.clear();
        ids.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call builds a fresh row, so each checkbox listener is bound only to its own
        // position.
        View view = LayoutInflater.from(context).inflate(R.layout.item_yun_file, parent, false);
        T item = list.get(position);
        ((ImageView) view.findViewById(R.id.iv_yun_item)).setImageResource(iconOf(item));
        ((TextView) view.findViewById(R.id.tv_yun_item_name)).setText(nameOf(item));
        // A null time shows as empty text; any other time is formatted as year-month-day
        // hours:minutes.
        Date time = timeOf(item);
        ((TextView) view.findViewById(R.id.tv_yun_item_time)).setText(time == null ? ""
                : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(time));
        CheckBox check = (CheckBox) view.findViewById(R.id.cb_yun_item);
        check.setVisibility(normal ? View.GONE : View.VISIBLE);
        // The checked state is set before the listener is attached, so restoring it does not call
        // put.
        check.setChecked(Boolean.TRUE.equals(isSelected.get(position)));
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Goes through the overridden put, so ids follow the tap.
                isSelected.put(position, isChecked);
            }
        });
        return view;
    }
}
