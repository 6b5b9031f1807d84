/*
 * Feeds a list of flow steps into rows built from the item_flow layout, one row per step. getCount
 * and getItem read the list the constructor was given. getView reuses the holder stored as the
 * view's tag, or inflates and tags a new one, then sets the type icon, title, start time and a
 * coloured status text from the step at that position. clear empties that same list and asks the
 * list view to redraw.
 */
package com.tellatec.xntalk.tab.tab_work.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellatec.api.domain.xntalk.FlowStep;
import com.tellatec.api.enumeration.FlowStepStatusEnum;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.uikit.common.util.sys.TimeUtil;
import com.tellatec.xntalk.utils.StringUtility;

import java.util.List;

public class CommMyFlowStepAdapter extends BaseAdapter {
    List<FlowStep> mList;
    Context context;

    private class ViewHolder {
        ImageView flow_icon_iv;
        TextView title_tv, time_tv, staus_tv;
    }

    /**
     * Keeps the given list by reference, so changes the caller makes to it, and clear here, act on
     * one shared list; the list view picks them up after notifyDataSetChanged.
     */
    public CommMyFlowStepAdapter(List<FlowStep> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    /**
     * Needs a non-null list, unlike getCount and getItem, which treat null as empty.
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
        // List.get throws for a position outside 0 to size-1; a null list gives null.
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.i(CommMyFlowStepAdapter.class.getName(), "position==" + position);
        final ViewHolder holder;
        // A recycled view without a tag is treated like a new one and inflated again, so the cast
        // from getTag in the else branch always finds a ViewHolder.
        if ((convertView == null) || (convertView.getTag() == null)) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_flow, parent, false);
            holder.flow_icon_iv = (ImageView) convertView.findViewById(R.id.flow_icon_iv);
            holder.title_tv = (TextView) convertView.findViewById(R.id.title_tv);
            holder.time_tv = (TextView) convertView.findViewById(R.id.time_tv);
            holder.staus_tv = (TextView) convertView.findViewById(R.id.staus_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows are recycled, so anything not written on this pass keeps the value from the row the
        // view showed before. That covers the icon of a step with no category, the time, and the
        // status when it matches none of the four cases below.
        if (mList != null && mList.size() > 0) {
            FlowStep flow = mList.get(position);
            // The test is a substring check: a category containing 请假 anywhere gets the leave
            // icon, and any other non-null category gets the document icon.
            if (flow.getCategoryType() != null && !flow.getCategoryType().contains("请假")) {
                holder.flow_icon_iv.setImageResource(R.mipmap.icon_flow_type_document);
            } else if (flow.getCategoryType() != null) {
                holder.flow_icon_iv.setImageResource(R.mipmap.icon_flow_type_leave);
            }
            holder.title_tv.setText(flow.getCategoryType());
            if (flow.getBeginTime() != null) {
                holder.time_tv.setText(TimeUtil.getTimeShowString(flow.getBeginTime().getTime(), false));
            }
            // The shown title is the submitter name, 的, then the category as returned by
            // StringUtility.isEmptyForString; submitter A with category B shows A的B, replacing the
            // text set two steps above.
            holder.title_tv.setText(flow.getSubmitUserName() + "的" + StringUtility.isEmptyForString(flow.getCategoryType()));
            // Comparing from the enum constant means a null step status matches no branch instead
            // of throwing.
            if (FlowStepStatusEnum.CANCEL.equals(flow.getStepStatus())) {
                holder.staus_tv.setText("已撤销");
                holder.staus_tv.setTextColor(context.getResources().getColor(R.color.color_green_11cd6e));
            } else if (FlowStepStatusEnum.WAITING.equals(flow.getStepStatus())) {
                holder.staus_tv.setText("待审批");
                holder.staus_tv.setTextColor(context.getResources().getColor(R.color.color_txt_yellow));
            } else if (FlowStepStatusEnum.RUNNING.equals(flow.getStepStatus())) {
                holder.staus_tv.setText("审批中");
                holder.staus_tv.setTextColor(context.getResources().getColor(R.color.color_txt_yellow));
            } else if (FlowStepStatusEnum.EXECUTED.equals(flow.getStepStatus())) {
                holder.staus_tv.setText("已完成");
                holder.staus_tv.setTextColor(context.getResources().getColor(R.color.color_green_11cd6e));
            }
        }
        return convertView;
    }
}
