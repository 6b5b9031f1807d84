/*
 * Shows SortModel rows in list order, each with the name, a tick box, an avatar and a letter
 * header on the first row holding its letter, so groups only read right when the list is sorted.
 * Ticking a row updates its model and then sends every ticked model to GroupCreateActivity's title
 * bar through its static instance. Avatars come from the IM user profile when it has one;
 * otherwise they are text avatars in a colour stored per unionId.
 */
package com.tellatec.xntalk.support.widget.sortlistview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.tab.tab_chat.activity.group.GroupCreateActivity;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Colleagues sorted by pinyin with a letter header per group and a tick each; the ticked rows go
 * to GroupCreateActivity's title bar.
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private final Context context;
    private List<SortModel> list;

    public SortAdapter(Context context, List<SortModel> list, boolean checkbox) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list reference and redraws; later tick callbacks scan this new list.
     */
    public void updateListView(List<SortModel> list) {
        this.list = list;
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
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call, so no header, tick or listener carries over from
        // an earlier row.
        view = LayoutInflater.from(context).inflate(R.layout.layout_common_select_check_item, null);
        final SortModel model = list.get(position);
        TextView catalog = (TextView) view.findViewById(R.id.tv_catalog);
        // True for the first row with its letter: letters A, A, B give headers at positions 0 and
        // 2 only.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(model.getSortLetters());
        } else {
            catalog.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.tv_union_name)).setText(model.getName());
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        // The tick is set before the listener is attached, so restoring it does not fire the
        // listener.
        checkBox.setChecked(model.isCheck());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                model.setIsCheck(isChecked);
                // The list is rebuilt from the whole adapter list on each change, so the title bar
                // always gets the full current selection.
                List<SortModel> checked = new ArrayList<SortModel>();
                for (SortModel m : list) {
                    if (m.isCheck()) {
                        checked.add(m);
                    }
                }
                GroupCreateActivity.getInstance().setCommonTitleBar(checked);
            }
        });
        XCRoundRectImageView head = (XCRoundRectImageView) view.findViewById(R.id.iv_head);
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(model.getUnionId()));
        if (info != null && !TextUtils.isEmpty(info.getAvatar())) {
            LoadImageUtils.loadImage(head, info.getAvatar());
        } else {
            // A new random colour is stored on first use, so later lookups for this unionId find
            // it.
            String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(model.getUnionId()));
            if (color == null) {
                color = CommonUtil.createColorCodeByRadomNum();
                ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(model.getUnionId()), color));
            }
            LoadImageUtils.loadImage(context, head, R.dimen.text_size2, 180, 180, model.getName(), color, 2);
        }
        return view;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the first letter's char code; for example, 'A' gives 65.
        return list.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns the first position whose upper-cased letter has that code, or -1 when none does.
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
