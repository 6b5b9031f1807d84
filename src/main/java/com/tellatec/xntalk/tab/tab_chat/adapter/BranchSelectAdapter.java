/*
 * Lists branches for selection, showing each as a checkbox, a name with its count, a generated
 * indicator image and a next button. A checked branch greys out and disables its next button, and
 * an unchecked one enables it in blue. Tapping next posts a Message with what set to
 * BranchPersonFragment.TONEXT and the Branch as obj to the supplied Handler, so whoever owns that
 * Handler decides what follows.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellatec.api.domain.xntalk.Branch;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.tab.tab_chat.activity.group.FragmentCallBack;
import com.tellatec.xntalk.tab.tab_chat.fragment.BranchPersonFragment;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.List;

public class BranchSelectAdapter extends BaseAdapter {
    private List<Branch> list = null;
    private Context mContext;

    /**
     * Shared field rather than a local: each getView call overwrites it with the holder of the row
     * being bound, so it only refers to that row during the call.
     */
    private BranchSelectAdapter.ViewHolder holder;
    private FragmentCallBack fragmentCallBack;
    private Handler handler;

    public BranchSelectAdapter(Context mContext, List<Branch> list,
                               FragmentCallBack fragmentCallBack, Handler handler){
        this.mContext = mContext;
        this.list = list;
        this.handler=handler;
        this.fragmentCallBack=fragmentCallBack;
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
        // Inflates and caches the child views on first use; recycled rows reuse the holder taken
        // from the view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.layout_organization_select_item, null);
            holder = new BranchSelectAdapter.ViewHolder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            holder.tvGroupName = (TextView) convertView
                    .findViewById(R.id.tv_group_name);
            holder.next_tv=(TextView)convertView.findViewById(R.id.bt_next);
            holder.ivGroupIndicator = (XCRoundRectImageView) convertView
                    .findViewById(R.id.iv_group_indicator);
            convertView.setTag(holder);
        } else {
            holder = (BranchSelectAdapter.ViewHolder) convertView.getTag();
        }
        final Branch branch=list.get(position);
        // Checkbox and next button state are set in both branches so a recycled row never keeps
        // another branch's values.
        holder.checkBox.setVisibility(View.VISIBLE);
        if (branch.isCheck()) {
            holder.checkBox.setChecked(true);
            holder.next_tv.setTextColor(mContext.getResources().getColor(R.color.gray));
            holder.next_tv.setEnabled(false);
        } else {
            holder.checkBox.setChecked(false);
            holder.next_tv.setTextColor(mContext.getResources().getColor(R.color.app_blue));
            holder.next_tv.setEnabled(true);
        }
        // The listener captures this position's branch; because next is disabled for checked
        // branches, only unchecked branches get posted from here.
        holder.next_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message message = new Message();
                message.what = BranchPersonFragment.TONEXT;
                message.obj = branch ;
                handler.sendMessage(message);
            }
        });
        String name=branch.getName();
        // A null count falls back to 0, e.g. name Sales with count 12 shows Sales(12), and with no
        // count Sales(0).
        holder.tvGroupName.setText(name + "("
                + String.valueOf(branch.getCount()!=null ? branch.getCount() : 0) + ")");
        LoadImageUtils.loadImage(mContext,
                holder.ivGroupIndicator, R.dimen.space_18, 180, 180, name,
                String.valueOf(branch.getId()), 1);
        // Replaces the indicator's layout params with a width and height of 0 and an 80-pixel left
        // margin; setMargins takes pixels, not dp.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);
        layoutParams.setMargins(80, 0, 0, 0);
        holder.ivGroupIndicator.setLayoutParams(layoutParams);
        return convertView;
    }
    final static class ViewHolder {
        CheckBox checkBox;
        TextView tvGroupName,next_tv;
        XCRoundRectImageView ivGroupIndicator;

    }
}
