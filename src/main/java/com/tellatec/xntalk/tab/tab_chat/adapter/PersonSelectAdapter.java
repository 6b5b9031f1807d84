package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.xntalk.support.widget.RowAdapter;
import com.tellatec.xntalk.support.widget.RowViews;
import com.tellatec.xntalk.tab.tab_chat.activity.group.FragmentCallBack;

import java.util.List;

/**
 * The persons of a branch, each with a tick; people already in the group are ticked and fixed. A
 * tap on a tick goes to the fragment's handler (what 3, the person); unticking also clears the
 * select-all mark (what 1).
 */
public class PersonSelectAdapter extends RowAdapter<Person> {
    private final List<String> memberAccounts;
    private final Handler handler;

    public PersonSelectAdapter(Context context, List<Person> list, List<String> memberAccounts, List<Person> selected,
                               FragmentCallBack callBack, Handler handler) {
        super(context, list);
        this.memberAccounts = memberAccounts;
        this.handler = handler;
    }

    @Override
    protected void bind(RowViews row, final Person person, int position) {
        row.title.setText(person.getName());
        row.avatar(context, person.getAvatar(), person.getName(), String.valueOf(person.getUnionId()));
        boolean member = memberAccounts != null && memberAccounts.contains(String.valueOf(person.getUnionId()));
        row.check.setVisibility(View.VISIBLE);
        row.check.setChecked(member || person.isCheck());
        row.check.setEnabled(!member && person.getIsUnionActived());
        row.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (person.isCheck()) {
                    handler.sendMessage(Message.obtain(handler, 1));
                }
                handler.sendMessage(Message.obtain(handler, 3, person));
            }
        });
    }
}
