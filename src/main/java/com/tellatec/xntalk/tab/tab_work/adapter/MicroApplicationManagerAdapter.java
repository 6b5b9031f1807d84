/*
 * Lists micro applications for management, each row with an icon, name, description and one action
 * button. The type given to the constructor fixes the button for the whole list: type 1 shows the
 * cancle_add_index string with hint color and background, and any other value shows add_index.
 * Tapping the icon opens the item's URL in CommonWebViewActivity, with tenant name and id read
 * from shared preferences. Tapping the button passes the row's position and the button's current
 * text to the callback, which decides what to do.
 */
package com.tellatec.xntalk.tab.tab_work.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.ApplicationInstallBean;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.tab.tab_work.interf.MicroApplicationCallBack;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.util.List;

public class MicroApplicationManagerAdapter extends BaseAdapter {

    List<ApplicationInstallBean> mList;
    Context context;
    MicroApplicationCallBack microApplicationCallBack;
    int type;
    /**
     * type selects the button mode for every row; the callback receives the button clicks.
     */
    public MicroApplicationManagerAdapter(List<ApplicationInstallBean> mList, Context context, int type,MicroApplicationCallBack microApplicationCallBack) {
        this.mList = mList;
        this.context = context;
        this.type=type;
        this.microApplicationCallBack=microApplicationCallBack;
    }




    @Override
    public int getCount() {
        return mList!=null?mList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return  mList!=null?mList.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_application_manager_item, parent, false);
            holder.viewApplicationIcon = (XCRoundRectImageView) convertView.findViewById(R.id.view_application_icon);
            holder.tvApplicationName = (TextView) convertView.findViewById(R.id.tv_application_name);
            holder.tvApplicationState= (TextView) convertView.findViewById(R.id.tv_application_state);
            holder.tvApplicationDescription= (TextView) convertView.findViewById(R.id.tv_application_description);
            holder.tvApplicationDev= (TextView) convertView.findViewById(R.id.tv_application_dev);
            holder.btApplicationIsOpen = (Button) convertView.findViewById(R.id.bt_application_isOpen);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Serialises and logs the whole list on each row bind, so the cost grows with list size
        // times the number of rows drawn.
        KLog.json( JSON.toJSONString(mList));
        // The icon always comes from the id-based template, even when the item has an icon URL of
        // its own.
        String iconUrl = "https://img.appicons.example/icon/application/%s.png@100w_100h_100q.jpg";
        String url = String.format(iconUrl,mList.get(position).getApplicationId());
        LoadImageUtils.loadImage(holder.viewApplicationIcon, url);
        holder.tvApplicationName.setText(mList.get(position).getApplicationName() != null ?mList.get(position).getApplicationName():"");
        holder.tvApplicationDescription.setText(mList.get(position).getDescription() != null ?mList.get(position).getDescription():"");
       // Because type is fixed per adapter, every row takes the same branch, so the else branch
       // never meets a view styled by the type-1 branch.
       if( type==1){
           holder.btApplicationIsOpen.setText(context.getString(R.string.cancle_add_index));
           holder.btApplicationIsOpen.setTextColor(context.getResources().getColor(R.color.color_txt_hint));
           holder.btApplicationIsOpen.setBackground(context.getResources().getDrawable(R.drawable.buttonhintshape));
       }else{
           holder.btApplicationIsOpen.setText(context.getString(R.string.add_index));
       }
        holder.viewApplicationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the screen from GlobalContext's current activity rather than the
                // adapter's context, so that activity must be set when the icon is tapped.
                Activity mContext = GlobalContext.getInstance().getActivity();
                Intent mIntent  = new Intent(mContext, CommonWebViewActivity.class);
                mIntent.putExtra("WEB_URL", mList.get(position).getUrl());
                // Missing preferences fall back to an empty tenant name and a tenant id of 0.
                mIntent.putExtra("tenantName", (String) SharedPreferenceUtils.getValue(context,"updateTenantName", ""));
                // The cast assumes the stored tenant id is a Long.
                mIntent.putExtra("tenantId", (Long) SharedPreferenceUtils.getValue(context,"updateTenantId", 0L));
                mContext.startActivity(mIntent);
            }
        });
        holder.btApplicationIsOpen.setOnClickListener(new View.OnClickListener() {
           @Override
          public void onClick(View view) {
                // The button's text at click time is the only sign the callback gets of which
                // action was offered, so it has to compare against the same string resources used
                // above.
                microApplicationCallBack.onButtonClick(view,parent,position,holder.btApplicationIsOpen.getText().toString());
            }
        });


        return convertView;
    }

    private class ViewHolder {
        XCRoundRectImageView viewApplicationIcon;
        TextView tvApplicationName;
        TextView tvApplicationState;
        TextView tvApplicationDescription;
        TextView tvApplicationDev;
        Button btApplicationIsOpen;
    }
}
