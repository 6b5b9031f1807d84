/*
 * Binds the approval history of one flow as a vertical timeline, one item_flow_step row per FC
 * entry, each of which may carry a comment, a flow step or both. A comment fills name, time and
 * message and hides the status icon. A step then overrides these with the owner, its start time,
 * an action icon and a coloured status text. Connector lines above and below each row are hidden
 * at the two ends of the list. The list is held by reference, and clear empties it.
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

import com.tellatec.api.domain.xntalk.CommentInfo;
import com.tellatec.api.domain.xntalk.FC;
import com.tellatec.api.domain.xntalk.FlowStep;
import com.tellatec.api.enumeration.FlowStatusEnum;
import com.tellatec.api.enumeration.FlowStepStatusEnum;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.uikit.common.util.sys.TimeUtil;

import java.util.List;

//流程审批详情  adapter
public class FlowStepDetaileAdapter extends BaseAdapter {
    List<FC> fcList;
    Context context;

    private class ViewHolder {
        View top_line, bottom_line;
        ImageView status_iv, person_icon_iv;
        TextView person_name_tv, time_tv, message_tv;
    }

    public FlowStepDetaileAdapter(List<FC> fcList, Context context) {
        this.fcList = fcList;
        this.context = context;
    }

    /**
     * Needs a non-null list; empties the caller's list as well.
     */
    public void clear() {
        fcList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fcList != null ? fcList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return fcList != null ? fcList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.i(FlowStepDetaileAdapter.class.getName(), "position==" + position);
        final ViewHolder holder;
        // Untagged views are inflated again, so the cast from getTag in the else branch always
        // finds a ViewHolder.
        if ((convertView == null) || (convertView.getTag() == null)) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_flow_step, parent, false);
            holder.top_line = convertView.findViewById(R.id.top_line);
            holder.bottom_line = convertView.findViewById(R.id.bottom_line);
            holder.status_iv = (ImageView) convertView.findViewById(R.id.status_iv);
            holder.person_icon_iv = (ImageView) convertView.findViewById(R.id.person_icon_iv);
            holder.person_name_tv = (TextView) convertView.findViewById(R.id.person_name_tv);
            holder.time_tv = (TextView) convertView.findViewById(R.id.time_tv);
            holder.message_tv = (TextView) convertView.findViewById(R.id.message_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // fcList is read without a null check; a list view calls getView only for positions below
        // getCount, which is zero for a null list.
        CommentInfo commentInfo = fcList.get(position).getCommentInfo();
        FlowStep flowStep = fcList.get(position).getFlowStep();
        if (commentInfo != null) {
            holder.person_name_tv.setText(commentInfo.getUserName());
            // getPostTime must be non-null for any entry that has a comment.
            holder.time_tv.setText(TimeUtil.getTimeShowString(commentInfo.getPostTime().getTime(), false));
            holder.message_tv.setText(commentInfo.getContent());
            holder.status_iv.setVisibility(View.GONE);
        }
        // Runs after the comment branch, so when an entry has both, the row shows the step's
        // owner, time and status text, with the status icon visible.
        if (flowStep != null) {
            holder.status_iv.setVisibility(View.VISIBLE);
            // The icon follows the step's submit action, compared against flow status values.
            // In-process and withdrawn share one image, while approved and rejected each have
            // their own. Any other action keeps the recycled view's background. The image is set
            // as the background, not as the image source.
            if (FlowStatusEnum.IN_PROCESS.equals(flowStep.getSubmitAction())) {
                holder.status_iv.setBackgroundResource(R.mipmap.sq_icon);
            } else if (FlowStatusEnum.APPROVED.equals(flowStep.getSubmitAction())) {
                holder.status_iv.setBackgroundResource(R.mipmap.zj_icon);
            } else if (FlowStatusEnum.REJECTED.equals(flowStep.getSubmitAction())) {
                holder.status_iv.setBackgroundResource(R.mipmap.icon_option_attatch_delete);
            } else if (FlowStatusEnum.WITHDRAWN.equals(flowStep.getSubmitAction())) {
                holder.status_iv.setBackgroundResource(R.mipmap.sq_icon);
            }
            holder.person_name_tv.setText(flowStep.getOwnerUserName());
            // getBeginTime must be non-null whenever a step is present.
            holder.time_tv.setText(TimeUtil.getTimeShowString(flowStep.getBeginTime().getTime(), false));
            // The message color is set only in this branch, so a comment-only row on a reused view
            // keeps the color its last step row had.
            if (FlowStepStatusEnum.CANCEL.equals(flowStep.getStepStatus())) {
                holder.message_tv.setText("已撤销");
                holder.message_tv.setTextColor(context.getResources().getColor(R.color.color_activity_blue_bg));
            } else if (FlowStepStatusEnum.WAITING.equals(flowStep.getStepStatus())) {
                holder.message_tv.setText("待审批");
                holder.message_tv.setTextColor(context.getResources().getColor(R.color.color_txt_yellow));
            } else if (FlowStepStatusEnum.RUNNING.equals(flowStep.getStepStatus())) {
                holder.message_tv.setText("审批中");
                holder.message_tv.setTextColor(context.getResources().getColor(R.color.color_txt_yellow));
            } else if (FlowStepStatusEnum.EXECUTED.equals(flowStep.getStepStatus())) {
                holder.message_tv.setText("已审批");
                holder.message_tv.setTextColor(context.getResources().getColor(R.color.color_activity_blue_bg));
            }
        }
        // The first row drops its top connector and the last row its bottom one. With three
        // entries, row 0 shows only the bottom line, row 1 both and row 2 only the top; a single
        // entry shows neither.
        if (position == 0) {
            holder.top_line.setVisibility(View.GONE);
        } else {
            holder.top_line.setVisibility(View.VISIBLE);
        }
        if (position == fcList.size() - 1) {
            holder.bottom_line.setVisibility(View.GONE);
        } else {
            holder.bottom_line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
