/*
 * Shows installed micro applications as items with an icon, a name and a delete badge. The badge
 * appears on at most one item, chosen by setDeleteShow, which stores a flag and a position and
 * redraws the list. getView picks the icon from the item's own URL, from a URL built from the
 * application id, or hides it. It wires the badge to the callback, so whoever supplied it handles
 * the deletion.
 */
package com.tellatec.xntalk.tab.tab_work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellatec.api.domain.xntalk.ApplicationInstallBean;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.tab.tab_work.interf.MicroApplicationCallBack;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.List;

public class MicroApplicationAdapter extends BaseAdapter{


    List<ApplicationInstallBean> mList;
    Context context;
    MicroApplicationCallBack callBack;
    /**
     * True while delete mode is on; together with deletePostion it picks the single row that may
     * show the badge.
     */
    boolean flag;
    int deletePostion;
    /**
     * Returned unchanged by getViewTypeCount and must be at least 1; getItemViewType keeps
     * BaseAdapter's default of 0, so all rows share one type whatever this count is.
     */
    int viewTypeCount;

    public MicroApplicationAdapter(List<ApplicationInstallBean> mList, Context context,int viewTypeCount,MicroApplicationCallBack callBack) {
        this.mList = mList;
        this.context = context;
        this.viewTypeCount=viewTypeCount;
        this.callBack=callBack;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public int getCount() {
        return mList!=null?mList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return  mList!=null?mList.get(position):null;
    }


    /**
     * setDeleteShow(true, 3) shows the badge on row 3 only, and setDeleteShow(false, any position)
     * hides it everywhere; each call rebinds all visible rows.
     */
    public void setDeleteShow(boolean flag,int position){
        this.flag=flag;
        this.deletePostion = position;
        notifyDataSetChanged();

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
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_application_item, parent, false);
            holder.tvApplicationName = (TextView) convertView.findViewById(R.id.tv_application_name);
            holder.ivApplicationIcon = (XCRoundRectImageView) convertView.findViewById(R.id.view_application_icon);
            holder.applicationDeleteImageView  = (ImageView) convertView.findViewById(R.id.applicationDeleteImageView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The icon source goes in order: the item's own icon URL, then, if the name is non-empty,
        // a URL built from the application id, otherwise the icon is hidden. Nothing in this
        // method makes the icon visible again, so a hidden icon stays hidden on a reused view.
        if (mList.get(position).getIconUrl() != null) {
            LoadImageUtils.loadImage(holder.ivApplicationIcon, mList.get(position).getIconUrl());
        } else if(mList.get(position).getApplicationName()!=null&&mList.get(position).getApplicationName().length()>0){
           String  iconUrl = "https://img.appicons.example/icon/application/%s.png@100w_100h_100q.jpg";
            // Fills the %s slot of the fixed template with the application id, so id 42 yields the
            // template with 42 in place of %s.
            String url = String.format(iconUrl, mList.get(position).getApplicationId());
            LoadImageUtils.loadImage(holder.ivApplicationIcon, url);
        }else{
            holder.ivApplicationIcon.setVisibility(View.INVISIBLE);
        }
        holder.tvApplicationName.setText(mList.get(position).getApplicationName() != null ?mList.get(position).getApplicationName():"");
        // The badge shows only when delete mode is on, the item has a name other than 更多, and this
        // is the chosen position. Every other row gets GONE, so reused views never carry an old
        // badge.
        holder.applicationDeleteImageView.setVisibility(flag&&mList.get(position).getApplicationName() != null && !"更多".equals(mList.get(position).getApplicationName())&&deletePostion==position?View.VISIBLE:View.GONE);
        // A new listener is set on each bind so the click reports this row's position and parent
        // to onDeleteClick; callBack must be non-null.
        holder.applicationDeleteImageView.setOnClickListener(new View.OnClickListener() {
          @Override
         public void onClick(View view) {
               callBack.onDeleteClick(view,parent, position);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        XCRoundRectImageView ivApplicationIcon;
        TextView tvApplicationName;
        ImageView applicationDeleteImageView;
    }
}
