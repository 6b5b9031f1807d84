package com.tellatec.xntalk.support.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

/**
 * The list row that the app's lists share: avatar, title, content, time, unread count and an
 * optional tick.
 */
public class RowViews {
    public final View view;
    public final XCRoundRectImageView avatar;
    public final TextView title;
    public final TextView content;
    public final TextView time;
    public final TextView unread;
    public final CheckBox check;

    public RowViews(Context context, ViewGroup parent) {
        view = LayoutInflater.from(context).inflate(R.layout.item_common_row, parent, false);
        avatar = (XCRoundRectImageView) view.findViewById(R.id.iv_row_avatar);
        title = (TextView) view.findViewById(R.id.tv_row_title);
        content = (TextView) view.findViewById(R.id.tv_row_content);
        time = (TextView) view.findViewById(R.id.tv_row_time);
        unread = (TextView) view.findViewById(R.id.tv_row_unread);
        check = (CheckBox) view.findViewById(R.id.cb_row);
    }

    /** The picture at url, else the name's text avatar in the stored colour of key (this row's avatar). */
    public void avatar(Context context, String url, String name, String key) {
        avatar(context, avatar, url, name, key);
    }

    /** The picture at url, else the name's text avatar in the stored colour of key. */
    public static void avatar(Context context, XCRoundRectImageView avatar, String url, String name, String key) {
        if (!TextUtils.isEmpty(url)) {
            LoadImageUtils.loadImage(avatar, url);
            return;
        }
        String color = ColorTask.getInstance().getColor("UNION_ID", key);
        if (color == null) {
            color = CommonUtil.createColorCodeByRadomNum();
            ColorTask.getInstance().insertOrReplace(new Color(key, color));
        }
        LoadImageUtils.loadImage(context, avatar, R.dimen.text_size2, 180, 180, name, color, 2);
    }

    public void unread(int count) {
        unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        unread.setText(String.valueOf(count));
    }
}
