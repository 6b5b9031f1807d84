/*
 * Shows search results grouped by conversation: each row gives the contact or team name, its
 * avatar and how many matching messages that conversation holds. Row order comes from the
 * recentContacts list, while match counts come from the map keyed by the same RecentContact
 * objects, so both must hold the same entries. getCount uses the map size and getView indexes the
 * list. P2P contacts get their NIM avatar or a generated image with a color stored per contact,
 * teams get their icon or a generated image, and names are highlighted against the static search
 * key.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.tab.tab_chat.activity.search.SearchForChatActivity;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;
import java.util.Map;

public class ConversationAdapter extends BaseAdapter {
    private List<RecentContact> recentContacts;
    private Context mContext;
    private Map<RecentContact,Integer> list = null;

    public ConversationAdapter(Context mContext, Map<RecentContact,Integer> list, List<RecentContact> relist) {
        this.mContext = mContext;
        this.list = list;
        this.recentContacts = relist;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_search_for_chat_conversation_item, null);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView
                    .findViewById(R.id.tv_name);
            holder.tvMsg = (TextView) convertView
                    .findViewById(R.id.tv_msg);
            holder.ivIndicator = (XCRoundRectImageView) convertView.findViewById(R.id.iv_indicator);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        // The position indexes the ordered list, and that contact object is then used as the map
        // key to fetch its match count; a contact missing from the map yields null.
        RecentContact recentContact=recentContacts.get(position);
        Integer record= list.get(recentContact);
        String displayName = "";
        if (recentContact != null) {
            if (recentContact.getSessionType() == SessionTypeEnum.P2P) {
                displayName = NimUserInfoCache.getInstance().getUserDisplayName(recentContact.getContactId());
                NimUserInfo nimUserInfo=NIMClient.getService(UserService.class).getUserInfo(recentContact.getContactId());
                if(nimUserInfo!=null){
                    // Without a NIM avatar the contact gets a generated image. Its background
                    // color is read by contact id, and if none is stored a random one is created
                    // and saved so later binds reuse the same color.
                    if(TextUtils.isEmpty(nimUserInfo.getAvatar())) {
                        // 单聊没头像 显示小人
                        String backGroundColor= ColorTask.getInstance().getColor("UNION_ID",recentContact.getContactId());
                        if(backGroundColor==null){
                            backGroundColor= CommonUtil.createColorCodeByRadomNum();
                            ColorTask.getInstance().insertOrReplace(new Color(recentContact.getContactId(),backGroundColor));
                        }
                        LoadImageUtils.loadImage(mContext, holder.ivIndicator, R.dimen.space_18, 180, 180, displayName, backGroundColor, 2);
                    }else {
                        LoadImageUtils.loadImage(holder.ivIndicator,nimUserInfo.getAvatar());
                    }
                }
            } else if (recentContact.getSessionType() == SessionTypeEnum.Team) {
                // A team not found in TeamDataCache is shown by its raw contact id.
                Team team= TeamDataCache.getInstance().getTeamById(recentContact.getContactId());
                if(team==null){
                    displayName=recentContact.getContactId();
                }else {
                    displayName=team.getName();
                }
                // With no cached team or no icon, a generated image is drawn with the contact id
                // as its key; inside this Team branch the ternary always takes the 讨论组 label.
                if(team==null||team.getIcon() == null||team.getIcon().isEmpty()) {
                    LoadImageUtils.loadImage(mContext, holder.ivIndicator, R.dimen.space_18, 180, 180, recentContact.getSessionType().equals(SessionTypeEnum.Team) ? "讨论组" : displayName, recentContact.getContactId(), 3);
                }else {
                    LoadImageUtils.loadImage(holder.ivIndicator,team.getIcon());
                }
            }
            // SearchForChatActivity.key is a static field shared with the search screen. When it
            // is non-empty the matching parts of the name are highlighted; otherwise plain text is
            // set, so a recycled row drops its old highlighting.
            if (SearchForChatActivity.key != null && SearchForChatActivity.key.length() > 0) {
                SpannableStringBuilder textString = Utility.highlight(displayName, SearchForChatActivity.key);
                holder.tvName.setText(textString);
            } else {
                holder.tvName.setText(displayName);
            }
            // Builds the count line from record, e.g. 3 gives 共3条相关信息; string concatenation prints
            // a null count as null.
            holder.tvMsg.setText("共" + record + "条相关信息");
        }
        return convertView;
    }
    /**
     * Caches the avatar and the two text views for reuse across recycled rows.
     */
    final static class ViewHolder {
        XCRoundRectImageView ivIndicator;
        TextView tvName,tvMsg;
    }
}
