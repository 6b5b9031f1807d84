/*
 * Binds received application messages to list rows: each row shows the tenant logo, application
 * type, shortened title and summary, author, an optional formatted time and an optional picture.
 * getView reuses row views through a ViewHolder kept in the view tag, so every optional field is
 * explicitly shown or hidden on each bind. Tapping the logo or the row body starts
 * CommonWebViewActivity with the message URL plus the passport id as a token, the global tenant
 * name and the message's tenant id. The constructor or initData replaces the whole list reference.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellatec.api.domain.xntalk.NimAttachMessage;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.uikit.common.util.sys.TimeUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class AppReceiveMessagetAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The constructor overwrites this with its argument, so the adapter keeps the caller's list
     * reference rather than this empty list or a copy.
     */
    private List<NimAttachMessage> list =new ArrayList<>();
    private Long tenantId;
    private Long passportId;

    public AppReceiveMessagetAdapter(List<NimAttachMessage> datalist,Context mContext,Long tenantId,Long passportId) {
        this.mContext = mContext;
        this.list = datalist;
        this.tenantId=tenantId;
        this.passportId=passportId;
    }

    /**
     * Swaps in a new list reference and asks the attached view to rebind; getCount and getView
     * read the field directly, so the new list takes effect on the next layout pass.
     */
    public void initData(List<NimAttachMessage> datalist) {
        this.list = datalist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(final int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        // On first use of a row slot, inflates the item layout and caches each child view in a
        // ViewHolder stored as the tag; recycled views skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.layout_app_message_item, null);
            holder = new ViewHolder();
            holder.iv_tenant_avatar = (XCRoundRectImageView) convertView.findViewById(R.id.iv_tenant_avatar);
            holder.tv_nimAttachMessage_appType = (TextView) convertView.findViewById(R.id.tv_nimAttachMessage_appType);
            holder.tv_nimAttachMessage_title = (TextView) convertView.findViewById(R.id.tv_nimAttachMessage_title);
            holder.tv_nimAttachMessage_summary = (TextView) convertView.findViewById(R.id.tv_nimAttachMessage_summary);
            holder.tv_nimAttachMessage_author = (TextView) convertView.findViewById(R.id.tv_nimAttachMessage_author);
            holder.tv_nimAttachMessage_time = (TextView) convertView.findViewById(R.id.tv_nimAttachMessage_time);
            holder.iv_nimAttachMessage_pictureUrl = (ImageView) convertView.findViewById(R.id.iv_nimAttachMessage_pictureUrl);

            holder.rl_nimAttachMessage=(RelativeLayout) convertView.findViewById(R.id.rl_nimAttachMessage);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final NimAttachMessage nimAttachMessage=list.get(position);
        if(nimAttachMessage!=null){

            // The %s is filled with tenantId, the adapter-wide tenant, not the message's own
            // tenant id; String.format writes a null tenantId as the text null.
            String iconUrl="https://img.cdn.example/%s/logo.jpg@100w_100h_100q.jpg";
            String url=String.format(iconUrl,tenantId);
            LoadImageUtils.loadImage(holder.iv_tenant_avatar,url);
            // Listeners are set again on every bind so a recycled row's logo opens this position's
            // message, not the one it showed before. The token is appended as "&token=" plus
            // passportId, e.g. url "...?a=1" and passportId 7 give "...?a=1&token=7".
            holder.iv_tenant_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, CommonWebViewActivity.class);
                    mIntent.putExtra("WEB_URL", nimAttachMessage.getUrl() + "&token=" + String.valueOf(passportId));
                    mIntent.putExtra("tenantName", GlobalContext.getInstance().getTenantName());
                    mIntent.putExtra("tenantId", nimAttachMessage.getTenantId());
                    mContext.startActivity(mIntent);
                }
            });

            holder.tv_nimAttachMessage_appType.setText(nimAttachMessage.getApplicationType());
            // Titles over 40 characters are cut to their first 40 plus an ellipsis, so a
            // 45-character title displays as 41 characters; a null title reaches setText
            // unchanged.
            if (nimAttachMessage.getTitle()!=null&&nimAttachMessage.getTitle().length()>40){
                holder.tv_nimAttachMessage_title.setText(nimAttachMessage.getTitle().substring(0,40)+"…");
            }else {
                holder.tv_nimAttachMessage_title.setText(nimAttachMessage.getTitle());
            }
            // Same rule with a limit of 20 for the summary: a 30-character summary shows its first
            // 20 characters followed by the ellipsis.
            if (nimAttachMessage.getSummary()!=null&&nimAttachMessage.getSummary().length()>20){
                holder.tv_nimAttachMessage_summary.setText(nimAttachMessage.getSummary().substring(0,20)+"…");
            }else {
                holder.tv_nimAttachMessage_summary.setText(nimAttachMessage.getSummary());
            }
            holder.tv_nimAttachMessage_author.setText(nimAttachMessage.getAuthor());
            // The time string goes through Long.parseLong, so it must be a decimal long or
            // NumberFormatException is thrown. When it is absent the view is set GONE rather than
            // left with a recycled row's text.
            if (nimAttachMessage.getTime()!=null){
                holder.tv_nimAttachMessage_time.setVisibility(View.VISIBLE);
                String timeString = TimeUtil.getTimeShowString(Long.parseLong(nimAttachMessage.getTime()), false);
                holder.tv_nimAttachMessage_time.setText(timeString);
            }else {
                holder.tv_nimAttachMessage_time.setVisibility(View.GONE);
            }
            // An empty URL counts as no picture; the image view is hidden so a recycled row does
            // not keep showing the previous picture.
            if (nimAttachMessage.getPictureUrl()!=null&&nimAttachMessage.getPictureUrl().length()>0){
                holder.iv_nimAttachMessage_pictureUrl.setVisibility(View.VISIBLE);
                GlobalContext.imageLoader.displayImage(nimAttachMessage.getPictureUrl(), holder.iv_nimAttachMessage_pictureUrl);
            }else {
                holder.iv_nimAttachMessage_pictureUrl.setVisibility(View.GONE);
            }
            // A tap on the row body builds the same Intent as a tap on the logo.
            holder.rl_nimAttachMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, CommonWebViewActivity.class);
                    mIntent.putExtra("WEB_URL", nimAttachMessage.getUrl() + "&token=" + String.valueOf(passportId));
                    mIntent.putExtra("tenantName", GlobalContext.getInstance().getTenantName());
                    mIntent.putExtra("tenantId", nimAttachMessage.getTenantId());
                    mContext.startActivity(mIntent);
                }
            });
        }

        return convertView;
    }

    /**
     * Holds the row's child views so getView can rebind without searching the view tree.
     */
    final static class ViewHolder {
        XCRoundRectImageView iv_tenant_avatar;
        RelativeLayout rl_nimAttachMessage;
        TextView tv_nimAttachMessage_appType;
        TextView tv_nimAttachMessage_title;
        TextView tv_nimAttachMessage_summary;
        TextView tv_nimAttachMessage_author;
        TextView tv_nimAttachMessage_time;
        ImageView iv_nimAttachMessage_pictureUrl;
    }
}
