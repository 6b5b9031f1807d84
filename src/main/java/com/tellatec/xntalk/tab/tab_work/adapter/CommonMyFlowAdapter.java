/*
 * Shows a list of whole flows in item_flow rows, one row per flow, with submitter and category as
 * the title, the submit time, and a status text coloured by the flow's state. The holder is kept
 * in the view's tag, and each bind overwrites title and time and, for the four known states, the
 * status. clear empties the shared list and redraws.
 */
package com.tellatec.xntalk.tab.tab_work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellatec.api.domain.xntalk.Flow;
import com.tellatec.api.enumeration.FlowStatusEnum;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.uikit.common.util.sys.TimeUtil;

import java.util.List;

public class CommonMyFlowAdapter extends BaseAdapter {
    /** The list this adapter shows, its caller's own. */
    List<Flow> mList;
    Context context;

    public CommonMyFlowAdapter(List<Flow> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    private class ViewHolder {
        ImageView flow_icon_iv;
        TextView title_tv, time_tv, staus_tv;
    }

    /**
     * Throws if the list is null, and clears the caller's list as well, since it is the same
     * object.
     */
    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only the three text views are looked up; the icon view in item_flow is never touched, so
        // it shows whatever the layout defines.
        if ((convertView == null) || (convertView.getTag() == null)) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_flow, parent, false);
            holder.title_tv = (TextView) convertView.findViewById(R.id.title_tv);
            holder.time_tv = (TextView) convertView.findViewById(R.id.time_tv);
            holder.staus_tv = (TextView) convertView.findViewById(R.id.staus_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mList != null && mList.size() > 0) {
            Flow flow = mList.get(position);
            // String concatenation turns a null name or category into the text null; a null
            // category gives A的null.
            holder.title_tv.setText(flow.getSubmitUserName() + "的" + flow.getCategoryType());
            // getSubmitTime must be non-null here, or this line throws.
            holder.time_tv.setText(TimeUtil.getTimeShowString(flow.getSubmitTime().getTime(), false));
            // In-process flows read as pending in yellow. Approved and rejected both read as
            // completed, with the outcome in brackets, in green and red. Withdrawn is shown in
            // green. Any other status leaves the recycled view's status text and color as they
            // were.
            if (FlowStatusEnum.IN_PROCESS.equals(flow.getFlowStatus())) {
                holder.staus_tv.setText("待审批");
                holder.staus_tv.setTextColor(context.getResources().getColor(R.color.color_txt_yellow));
            } else if (FlowStatusEnum.APPROVED.equals(flow.getFlowStatus())) {
                holder.staus_tv.setText("已完成(同意)");
                holder.staus_tv.setTextColor(context.getResources().getColor(R.color.color_green_11cd6e));
            } else if (FlowStatusEnum.REJECTED.equals(flow.getFlowStatus())) {
                holder.staus_tv.setText("已完成(拒绝)");
                holder.staus_tv.setTextColor(context.getResources().getColor(R.color.color_red));
            } else if (FlowStatusEnum.WITHDRAWN.equals(flow.getFlowStatus())) {
                holder.staus_tv.setText("被撤回");
                holder.staus_tv.setTextColor(context.getResources().getColor(R.color.color_green_11cd6e));
            }
        }
        return convertView;
    }
}
