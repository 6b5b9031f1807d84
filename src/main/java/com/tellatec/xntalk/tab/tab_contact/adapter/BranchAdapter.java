/*
 * Binds a list of Branch records to rows of an AdapterView, reusing each row's views through a
 * ViewHolder kept in the row's tag. Each row shows the branch name, its count (0 when the count is
 * null) and an image loaded from the name and the branch id. A checkbox is shown or hidden for the
 * whole adapter according to the constructor flag.
 */
package com.tellatec.xntalk.tab.tab_contact.adapter;

import android.content.Context;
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
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.List;

/**
 * 部门列表适配器
 */
public class BranchAdapter extends BaseAdapter
{
	private Context mContext;
	private List<Branch> list = null;
	/**
	 * Set once in the constructor and never changed: when true every row shows its checkbox, and
	 * when false every row hides it with GONE.
	 */
	private boolean isCheck;

	/**
	 * 部门列表适配器构造方法
	 * 
	 * @param mContext
	 * @param list
	 */
	public BranchAdapter(Context mContext, List<Branch> list, boolean ischeck)
	{
		this.mContext = mContext;
		this.list = list;
		this.isCheck = ischeck;
	}

	@Override
	public int getCount()
	{
		// The list is kept by reference and must not be null, since it is dereferenced directly
		// here and in getView.
		return list.size();
	}

	@Override
	public Object getItem(int position)
	{
		return list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder = null;

		// A row is inflated only when no recycled view is passed in; the holder stored in its tag
		// lets later binds skip the findViewById lookups.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_organization_item, null);

			viewHolder = new ViewHolder();
			viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			viewHolder.tvGroupName = (TextView) convertView.findViewById(R.id.tv_group_name);
			viewHolder.tvOnlineCount = (TextView) convertView.findViewById(R.id.tv_online_count);
			viewHolder.ivGroupIndicator = (XCRoundRectImageView) convertView.findViewById(R.id.iv_group_indicator);
			
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		
		Branch branch = list.get(position);
		//是否选择处理
		if (isCheck)
		{
			viewHolder.checkBox.setVisibility(View.VISIBLE);
		}
		else
		{
			viewHolder.checkBox.setVisibility(View.GONE);
		}
		//设置部门名称
		String name = branch.getName();
		viewHolder.tvGroupName.setText(name);
		//设置部门人数
		viewHolder.tvOnlineCount.setText(String.valueOf(branch.getCount()!=null?branch.getCount().longValue():0l));
		//设置部门头像
		LoadImageUtils.loadImage(mContext, viewHolder.ivGroupIndicator, R.dimen.space_18, 180,180, name, String.valueOf(branch.getId()), 1);
		
		// After the load call the image view gets zero width and height, so it takes no space in
		// the row.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(0, 0);
		viewHolder.ivGroupIndicator.setLayoutParams(lp);
		return convertView;
	}

	static final class ViewHolder
	{
		/** 部门名称*/
		TextView tvGroupName;
		/**部门人员数量*/
		TextView tvOnlineCount;
		/**部门logo*/
		XCRoundRectImageView ivGroupIndicator;
		/**选择多选按钮*/
		CheckBox checkBox;
	}
}
