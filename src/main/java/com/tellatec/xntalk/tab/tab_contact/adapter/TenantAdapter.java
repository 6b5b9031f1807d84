/*
 * Binds Tenant records to organization rows, each showing the tenant's name and a fixed
 * organization icon. Rows are recycled through a ViewHolder kept in the row tag. What a row shows
 * depends on the static search key in SearchActivity. While a key is set, the name is highlighted
 * against it and a call button appears for tenants with a phone number; otherwise the plain name
 * is shown and the button is hidden.
 */
package com.tellatec.xntalk.tab.tab_contact.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.tab.tab_contact.activity.search.SearchActivity;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;

public class TenantAdapter extends BaseAdapter {

    private Context mContext;

    private List<Tenant> list = null;

    public TenantAdapter(Context mContext, List<Tenant> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView==null)
        {
            convertView=LayoutInflater.from(mContext).inflate(R.layout.layout_organization_item, null);
            holder=new ViewHolder();
            holder.tvGroupName = (TextView) convertView.findViewById(R.id.tv_group_name);
            holder.tvOnlineCount = (TextView) convertView.findViewById(R.id.tv_online_count);
            holder.ivGroupIndicator = (XCRoundRectImageView) convertView.findViewById(R.id.iv_group_indicator);
            holder.iv_do_message = (ImageView) convertView.findViewById(R.id.iv_do_message);
            holder.iv_do_phone = (ImageView) convertView.findViewById(R.id.iv_do_phone);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }

        final Tenant org = this.list.get(position);

        String name;
        // The alternate name wins whenever it is non-null, even when empty; ContactFragment makes
        // the same choice when it opens a tenant.
        if(org.getNameAlt()!=null) {
            name = org.getNameAlt();
        } else {
            name = org.getName();
        }
        // Highlight mode needs a non-null, non-empty key. ContactFragment clears the key on
        // resume, so the main contact tab takes the plain branch.
        if(SearchActivity.key!=null&&SearchActivity.key.length()>0 && !"".equals(SearchActivity.key)){


            SpannableStringBuilder textString = Utility.highlight(name,SearchActivity.key);
            holder.tvGroupName.setText(textString);
            if(org.getPhone()!=null&&org.getPhone().length()>0) {
                holder.iv_do_phone.setVisibility(View.VISIBLE);
                // The listener is replaced on every bind and captures this row's tenant, so a
                // recycled button never dials a tenant it showed before.
                holder.iv_do_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_CALL places the call at once rather than opening the dialer, and
                        // it needs the CALL_PHONE permission.
                        Intent mIntent = new Intent(Intent.ACTION_CALL, Uri.parse(
                                "tel:" + org.getPhone()));
                        mContext.startActivity(mIntent);
                    }
                });
            }else {
                holder.iv_do_phone.setVisibility(View.GONE);
            }
        } else {
            holder.tvGroupName.setText(name);
            // A row reused from a search keeps no button of another tenant.
            holder.iv_do_phone.setVisibility(View.GONE);
        }

        // Set on every bind, so no row shows a tenant-specific image.
        holder.ivGroupIndicator.setImageResource(R.mipmap.icon_orgnazation);
        return convertView;
    }

    final static class ViewHolder
    {
        TextView tvGroupName;

        TextView tvOnlineCount;

        XCRoundRectImageView ivGroupIndicator;

        ImageView iv_do_message;

        ImageView iv_do_phone;
    }
}
