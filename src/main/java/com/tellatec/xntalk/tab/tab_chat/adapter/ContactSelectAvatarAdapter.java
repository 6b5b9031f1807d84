package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.xntalk.support.widget.RowViews;

import java.util.ArrayList;
import java.util.List;

/**
 * The avatars of the chosen receivers.
 */
public class ContactSelectAvatarAdapter extends BaseAdapter {
    private final Context context;
    private final List<Person> list = new ArrayList<Person>();

    public ContactSelectAvatarAdapter(Context context) {
        this.context = context;
    }

    public void addAllContact(List<Person> persons) {
        list.clear();
        list.addAll(persons);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        RowViews row = new RowViews(context, parent);
        Person person = list.get(position);
        row.title.setText(person.getName());
        row.avatar(context, person.getAvatar(), person.getName(), String.valueOf(person.getUnionId()));
        return row.view;
    }
}
