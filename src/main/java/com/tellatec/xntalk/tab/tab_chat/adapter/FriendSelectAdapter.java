/*
 * Lists sort models, already in pinyin order, as checkable rows and reports each tick change to
 * the picker through FragmentCallBack. Membership is decided by matching the union id, as text,
 * against memberAccounts. The shared selected list decides which other rows start ticked. Each
 * change builds a fresh Person from the row's model and sends it to the picker as JSON with an add
 * flag.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.xntalk.support.widget.RowViews;
import com.tellatec.xntalk.support.widget.sortlistview.SortModel;
import com.tellatec.xntalk.tab.tab_chat.activity.group.FragmentCallBack;

import java.util.List;

/**
 * IM friends by pinyin with a tick each; people already in the group are ticked and fixed. A tick
 * is handed to the picker as a person (setPerList with "add" and "selectID").
 */
public class FriendSelectAdapter extends BaseAdapter {
    private final Context context;
    private final List<SortModel> list;
    private final List<String> memberAccounts;
    private final List<Person> selected;
    private final FragmentCallBack callBack;

    public FriendSelectAdapter(Context context, List<SortModel> list, List<String> memberAccounts, List<Person> selected,
                               FragmentCallBack callBack) {
        this.context = context;
        this.list = list;
        this.memberAccounts = memberAccounts;
        this.selected = selected;
        this.callBack = callBack;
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

    /**
     * Finds the first row whose sort letters start, upper-cased, with the section char, for an
     * alphabet index bar. For example, section 'B' (66) returns the index of the first row
     * starting with 'b' or 'B', and -1 when there is none. Every model needs non-empty sort
     * letters, since charAt(0) is read.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Makes a new Person on every call, so selected.contains only finds it if Person's equals
     * compares content. The account is the union id as text, and the person is marked active.
     */
    private Person person(SortModel model) {
        Person person = new Person();
        person.setUnionId(model.getUnionId());
        person.setName(model.getName());
        person.setAvatar(model.getAvatar());
        person.setAccount(String.valueOf(model.getUnionId()));
        person.setIsUnionActived(true);
        return person;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated for every position and convertView is ignored, so a listener never
        // carries over to another model.
        RowViews row = new RowViews(context, parent);
        final SortModel model = list.get(position);
        row.title.setText(model.getName());
        row.content.setText(model.getSortLetters());
        row.avatar(context, model.getAvatar(), model.getName(), String.valueOf(model.getUnionId()));
        // A null memberAccounts means nobody counts as a member.
        boolean member = memberAccounts != null && memberAccounts.contains(String.valueOf(model.getUnionId()));
        final Person person = person(model);
        row.check.setVisibility(View.VISIBLE);
        // The listener is set only after this, so seeding the tick here never fires setPerList.
        row.check.setChecked(member || selected.contains(person));
        // Members show ticked and cannot be unticked.
        row.check.setEnabled(!member);
        row.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both the model and the sent person record the new state. The add flag tells the
                // picker whether to add or remove the person.
                model.setIsCheck(isChecked);
                person.setCheck(isChecked);
                Bundle bundle = new Bundle();
                bundle.putBoolean("add", isChecked);
                bundle.putString("selectID", JSON.toJSONString(person));
                callBack.setPerList(bundle);
            }
        });
        return row.view;
    }
}
