/*
 * Lists people for selection into a group, each with a checkbox, a name and an avatar. Every
 * getView inflates a new row and stores its holder in the shared viewHolder field, which
 * showAvatar then draws into, so showAvatar relies on being called during that same getView.
 * People whose union id appears in memberAccounts get a selected-style checkbox and lose their
 * view tag. The click listener posts TenantSelectFragment.SELECTPERSON with the Person to the
 * Handler only for rows that still carry a tag.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.tab.tab_chat.activity.group.FragmentCallBack;
import com.tellatec.xntalk.tab.tab_chat.fragment.TenantSelectFragment;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class FrequenPersonSelectAdapter extends BaseAdapter {

    private Context mContext;

    private List<Person> list = null;

    /**
     * This is a field, not a local, so showAvatar can reach the holder of the row currently being
     * built.
     */
    ViewHolder viewHolder = null;

    private List<Person> hasSelectList = new ArrayList<Person>();

    private List<String> memberAccounts;

    private Handler handler;

    private FragmentCallBack fragmentCallBack;

    public static boolean SELECTALL = false;

    public FrequenPersonSelectAdapter(Context mContext, List<Person> list, List<String> memberAccounts,List<Person> hasSelectList,
                                      FragmentCallBack fragmentCallBack, Handler handler) {
        this.mContext = mContext;
        this.list = list;
        this.hasSelectList = hasSelectList;
        this.fragmentCallBack = fragmentCallBack;
        this.memberAccounts = memberAccounts;
        this.handler = handler;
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
        // No view recycling: convertView is ignored and a fresh row is inflated on every call, so
        // each bind pays for inflation and the findViewById lookups.
        viewHolder = null;
        viewHolder = new ViewHolder();
        convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_select_userlist_item, null);
        viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
        viewHolder.tvSearchUnionName = (TextView) convertView.findViewById(R.id.tv_search_unionName);
        viewHolder.ivGroupIndicator = (XCRoundRectImageView) convertView.findViewById(R.id.iv_group_indicator);

        final Person person = list.get(position);
        // Logs each person as JSON on every bind.
        KLog.json("person:", JSON.toJSONString(person));
        if (person != null) {
            String name = person.getName();
            viewHolder.tvSearchUnionName.setText(name);

            //从数据库中查找UNION_ID对应的Avatar
            if (person.getUnionId()!=null && person.getUnionId() > 0) {
                NimUserInfo nimUserInfo=NIMClient.getService(UserService.class).getUserInfo(String.valueOf(person.getUnionId()));
                if(nimUserInfo!=null && !TextUtils.isEmpty(nimUserInfo.getAvatar())) {
                    LoadImageUtils.loadImage(viewHolder.ivGroupIndicator,nimUserInfo.getAvatar());
                }else {
                    showAvatar(person, name);
                }
            } else {
                showAvatar(person, name);
            }
        }

        // The tag is set in both branches; it marks the row as clickable for the listener below
        // unless the member check clears it.
        if (person.isCheck()) {
            viewHolder.checkBox.setChecked(true);
            convertView.setTag(viewHolder);
        } else {
            viewHolder.checkBox.setChecked(false);
            convertView.setTag(viewHolder);
        }

        //是否是群成员
        if(memberAccounts.size()>0){
            for(String str:memberAccounts){
                if(str.equals(String.valueOf(person.getUnionId()!=null?person.getUnionId():0))){
                    viewHolder.checkBox.setButtonDrawable(R.drawable.nim_picker_image_selected);
                    convertView.setTag(null);
                    break;
                }
            }
        }

        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Rows whose tag was cleared as existing members ignore taps; the rest hand the
                // person to the Handler, which decides the selection.
                if(v.getTag()!=null){
                    Message message = new Message();
                    message.what = TenantSelectFragment.SELECTPERSON;
                    message.obj = person;
                    handler.sendMessage(message);
                }
            }
        });
        return convertView;
    }

    /**
     * Gets or creates the color for the person's union id, keyed by its string form, so a null id
     * uses the key null. A stored value of the text null counts as missing and is replaced by a
     * new random color, which is saved for later binds.
     */
    private void showAvatar(Person person, String name) {
        String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(person.getUnionId()));
        if (color == null || "null".equals(color)) {
            color = CommonUtil.createColorCodeByRadomNum();
            ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(person.getUnionId()), color));
        }
        LoadImageUtils.loadImage(mContext, viewHolder.ivGroupIndicator, R.dimen.space_10, 100, 100, name, color, 2);
    }

    static final class ViewHolder {

        CheckBox checkBox;

        TextView tvSearchUnionName;

        XCRoundRectImageView ivGroupIndicator;

    }
}
