/*
 * Binds a list of Position records to employee rows in a ListView, each showing the record's name
 * and a generated avatar. getView reuses rows through a ViewHolder stored in the row's tag. It
 * then resolves the employee to a User through UserTask to choose the key for the avatar color.
 * Colors come from ColorTask and are created at random and saved when absent, so this color store
 * is shared with UserAdapter, which makes the same calls.
 */
package com.tellatec.xntalk.tab.tab_contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellatec.api.domain.xntalk.Position;
import com.tellatec.api.domain.xntalk.User;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.db.UserTask;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.List;

public class PositionAdapter extends BaseAdapter {

    private Context mContext;

    private List<Position> list = null;

    /**
     * Holder of the row being bound; getView resets and reassigns it on every call, so it carries
     * no state from one row to the next.
     */
    ViewHolder viewHolder = null;

    public PositionAdapter(Context mContext, List<Position> list) {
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
        // The position serves as the id, so an id stays stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder=null;
        if(convertView==null)
        {
            viewHolder=new ViewHolder();
            // Inflated without a parent, so the parent's layout parameters are not applied to the
            // row root.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_employee_item, null);
            viewHolder.ivUnionAvatar = (ImageView) convertView.findViewById(R.id.iv_union_avatar);
            viewHolder.tvSearchUnionName = (TextView) convertView.findViewById(R.id.tv_search_unionName);
            viewHolder.ivGroupIndicator = (XCRoundRectImageView) convertView.findViewById(R.id.iv_group_indicator);
            convertView.setTag(viewHolder);
        }else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
            Position item=list.get(position);
            // A null last name becomes empty, and the first name follows with no separator: last
            // name "Wang" and first name "Fang" give "WangFang".
            String name = (item.getLastName()!=null?item.getLastName():"") + item.getFirstName();

            viewHolder.tvSearchUnionName.setText(name);
            // When the employee maps to a stored user, the color is keyed by that user's union id,
            // the same key UserAdapter uses, so both lists read the same stored color for that id.
            User user = UserTask.getInstance().getByEmpLoyeeId(item.getEmployeeId());
            if(user != null) {
                String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(user.getUnionId()));
                if(color == null) {
                    color = CommonUtil.createColorCodeByRadomNum();
                    ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(user.getUnionId()), color));
                }
                // Draws the avatar from the name and color instead of loading a photo.
                LoadImageUtils.loadImage(mContext, viewHolder.ivGroupIndicator, R.dimen.space_10, 100, 100, name, color, 2);
            } else {
                // With no matching user, the color is keyed by the employee id; on a miss a
                // random color is created and stored.
                String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(item.getEmployeeId()));
                if(color == null) {
                    color = CommonUtil.createColorCodeByRadomNum();
                    ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(item.getEmployeeId()), color));
                }
                LoadImageUtils.loadImage(mContext, viewHolder.ivGroupIndicator, R.dimen.space_10, 100, 100, name, color, 2);
            }

        return convertView;
    }

    final static class ViewHolder
    {
        ImageView ivUnionAvatar;

        TextView tvSearchUnionName;

        XCRoundRectImageView ivGroupIndicator;
    }
}
