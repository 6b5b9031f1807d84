/*
 * Binds User records to contact rows that show a name and an avatar, plus message and call buttons
 * in search mode. getView recycles rows through a ViewHolder in the row tag and reads the static
 * search key in SearchActivity to choose between highlighted and plain names. It asks the NIM user
 * service for an avatar by union id. When no avatar URL is known, it draws a colored placeholder
 * from a color stored in ColorTask under the union id, created at random the first time.
 * ContactFragment uses it for the frequent-contacts list.
 */
package com.tellatec.xntalk.tab.tab_contact.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.domain.xntalk.User;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.tab.tab_contact.activity.search.SearchActivity;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;

public class UserAdapter extends BaseAdapter {

    private Context mContext;

    private List<User> list = null;

    public UserAdapter(Context mContext, List<User> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; ContactFragment's click handler reads the item through
        // getItemAtPosition instead.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if(convertView==null)
        {
            viewHolder=new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_employee_item, null);
            viewHolder.tvSearchUnionName = (TextView) convertView.findViewById(R.id.tv_search_unionName);
            viewHolder.ivGroupIndicator = (XCRoundRectImageView) convertView.findViewById(R.id.iv_group_indicator);
            viewHolder.iv_do_message = (ImageView) convertView.findViewById(R.id.iv_do_message);
            viewHolder.iv_do_phone = (ImageView) convertView.findViewById(R.id.iv_do_phone);
            viewHolder.iv_contact_mobile_arrow = (ImageView) convertView.findViewById(R.id.iv_contact_mobile_arrow);
            convertView.setTag(viewHolder);
        }else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Captured as final by the click listeners, which are reattached on each bind, so a
        // recycled row always acts on the user it currently shows.
        final User user=list.get(position);
        if(user!=null){
            // The display name from SessionHelper is also passed as the session title and used to
            // draw the placeholder avatar.
            final String name = SessionHelper.getName(user);
            if(SearchActivity.key!=null&&SearchActivity.key.length()>0) {
                SpannableStringBuilder textString = Utility.highlight(name,SearchActivity.key);
                viewHolder.tvSearchUnionName.setText(textString);
                // The message button needs a positive union id, so a null or zero id hides it; the
                // id, as a string, is the account the P2P session opens with.
                if(user.getUnionId()!=null && user.getUnionId()>0) {
                    viewHolder.iv_do_message.setVisibility(View.VISIBLE);
                    viewHolder.iv_do_message.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SessionHelper.startP2PSession(mContext, String.valueOf(user.getUnionId()),name);
                        }
                    });
                } else {
                    viewHolder.iv_do_message.setVisibility(View.GONE);
                }
                if(user.getMobilePhone()!=null&&user.getMobilePhone().length()>0) {
                    viewHolder.iv_do_phone.setVisibility(View.VISIBLE);
                    viewHolder.iv_do_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Calls directly through ACTION_CALL, which needs the CALL_PHONE
                            // permission, instead of opening the dialer.
                            Intent mIntent = new Intent(Intent.ACTION_CALL, Uri.parse(
                                    "tel:" + user.getMobilePhone()));
                            mContext.startActivity(mIntent);
                        }
                    });
                }else {
                    viewHolder.iv_do_phone.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvSearchUnionName.setText(name);
                // A row reused from a search keeps no buttons of another user.
                viewHolder.iv_do_message.setVisibility(View.GONE);
                viewHolder.iv_do_phone.setVisibility(View.GONE);
            }

            // A null result or an empty avatar URL falls back to the colored placeholder below.
            NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(user.getUnionId()));
            if(nimUserInfo!= null && !TextUtils.isEmpty(nimUserInfo.getAvatar())) {
                LoadImageUtils.loadImage(viewHolder.ivGroupIndicator, nimUserInfo.getAvatar());
            } else {
                // Same key and storage as PositionAdapter's user branch, so one union id gets one
                // color in both lists.
                String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(user.getUnionId()));
                if(color == null) {
                    color = CommonUtil.createColorCodeByRadomNum();
                    ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(user.getUnionId()), color));
                }
                LoadImageUtils.loadImage(mContext,viewHolder.ivGroupIndicator,R.dimen.space_10, 100, 100, name, color, 2);
            }

            // INVISIBLE hides the arrow but keeps its space in the row layout.
            viewHolder.iv_contact_mobile_arrow.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    final static class ViewHolder
    {
        TextView tvSearchUnionName;

        XCRoundRectImageView ivGroupIndicator;

        ImageView iv_do_message;

        ImageView iv_do_phone;

        ImageView iv_contact_mobile_arrow;
    }
}
