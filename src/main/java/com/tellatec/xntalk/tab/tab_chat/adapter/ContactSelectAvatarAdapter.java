/*
 * Feeds a strip of round avatars for the people chosen so far. The owner replaces the whole set
 * through addAllContact, which also refreshes the strip, and each cell is built afresh from the
 * person's avatar, name and union id.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.xntalk.support.widget.RowViews;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The avatars of the chosen receivers.
 */
public class ContactSelectAvatarAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Owned by the adapter: addAllContact copies the given people into it, so later additions to
     * or removals from the caller's list do not show until the next call.
     */
    private final List<Person> list = new ArrayList<Person>();

    public ContactSelectAvatarAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clearing first makes each call a replacement, not an append. An empty list empties the
     * strip, and a null list throws in addAll.
     */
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
        // One avatar fills each 46dp cell of the strip.
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, context.getResources().getDisplayMetrics()));
        // convertView is never reused; every call makes a new image view for the shown cell.
        XCRoundRectImageView avatar = new XCRoundRectImageView(context);
        avatar.setLayoutParams(new AbsListView.LayoutParams(size, size));
        // Raw pixels, not dp, so the gap around each avatar stays 2px on every screen density.
        avatar.setPadding(2, 2, 2, 2);
        Person person = list.get(position);
        // Uses the same static avatar loader as the row adapters, keyed by the union id as text.
        RowViews.avatar(context, avatar, person.getAvatar(), person.getName(), String.valueOf(person.getUnionId()));
        return avatar;
    }
}
