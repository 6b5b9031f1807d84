/*
 * Backs a list of SortModel rows grouped by letter, each row with a name, a round avatar and a
 * check box, and reports each check change to the owning screen through a Handler. getView takes
 * the first character of a row's sort letters as its section. It shows that letter as a header
 * only on the first row with that letter, which getPositionForSection finds by a linear scan. The
 * avatar comes from the NIM user record when that record has one. Otherwise an image is drawn from
 * the name in a colour stored per union id in ColorTask, so a person keeps the same colour across
 * redraws.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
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
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.support.widget.sortlistview.SortModel;
import com.tellatec.xntalk.tab.tab_chat.activity.group.PersonSelectActivity;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.List;

public class PersonSelectedAdapter extends BaseAdapter implements SectionIndexer {
    private Context mContext;
    private Activity activity;
    private List<SortModel> list = null;
    private Handler handler;

    public PersonSelectedAdapter(Context mContext, List<SortModel> list,Handler handler) {
        this.mContext = mContext;
        this.list = list;
        this.activity = GlobalContext.getInstance().getActivity();
        this.handler=handler;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     * @param list
     */
    public void updateListView(List<SortModel> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        // The list must be non-null, both from the constructor and from updateListView, or
        // counting throws a NullPointerException.
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        // The id is only the position, so ids shift whenever updateListView supplies a different
        // list.
        return position;
    }
    static final class ViewHolder {
        TextView tvUnionName;
        XCRoundRectImageView ivHead;
        CheckBox checkBox;
        TextView tvCataLog;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final SortModel mContent = list.get(position);
        ViewHolder viewHolder=new ViewHolder();
        convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_common_select_check_item, null);
        viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
        viewHolder.tvCataLog = (TextView) convertView.findViewById(R.id.tv_catalog);
        viewHolder.ivHead = (XCRoundRectImageView) convertView.findViewById(R.id.iv_head);
        viewHolder.tvUnionName = (TextView) convertView.findViewById(R.id.tv_union_name);
        convertView.setTag(viewHolder);
        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);

        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if(position == getPositionForSection(section)){
            viewHolder.tvCataLog.setVisibility(View.VISIBLE);
            viewHolder.tvCataLog.setText(mContent.getSortLetters());
        }else{
            viewHolder.tvCataLog.setVisibility(View.GONE);
        }
        viewHolder.tvUnionName.setText(this.list.get(position).getName());
        // A null colour means none is stored yet for this union id, so a random one is made and
        // saved, and later redraws reuse it.
        String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(mContent.getUnionId()));
        if (color == null) {
            color = CommonUtil.createColorCodeByRadomNum();
            ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(mContent.getUnionId()), color));
        }

        NimUserInfo userInfo= NIMClient.getService(UserService.class).getUserInfo(String.valueOf(mContent.getUnionId()));
        // The user record can be null when NIM has no local copy, and the avatar can be empty;
        // both cases fall through to the generated image.
        if(userInfo!=null&&!TextUtils.isEmpty(userInfo.getAvatar())){
            LoadImageUtils.loadImage(viewHolder.ivHead,userInfo.getAvatar());

        }
        else {
            LoadImageUtils.loadImage(mContext, viewHolder.ivHead, R.dimen.text_size2, 180, 180, mContent.getName(), color, 2);
        }
        // The state is set before the listener is attached, so restoring it from the model does
        // not send a message to the handler.
        if(mContent.isCheck()){
            viewHolder.checkBox.setChecked(true);
        }
        else {
            viewHolder.checkBox.setChecked(false);
        }
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new state is written back to the model so the next redraw shows it. The
                // handler gets what = UPDATE_CHECK, the model in obj and the row position in
                // arg1.
                mContent.setIsCheck(isChecked);
                notifyDataSetChanged();
                Message msg = new Message();
                msg.what = PersonSelectActivity.UPDATE_CHECK;
                msg.obj = mContent;
                msg.arg1=position;
                // The handler must be non-null, since every toggle posts to it.
                handler.sendMessage(msg);
            }
        });
        return convertView;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the character code of the first sort letter as stored, so every row needs
        // non-empty sort letters.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            // Upper-cases the stored letters before comparing; returns -1 when no row starts with
            // the given code.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public Object[] getSections() {
        // No label array is supplied; sections here are only character codes.
        return null;
    }


}
