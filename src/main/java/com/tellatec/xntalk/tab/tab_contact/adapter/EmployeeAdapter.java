/*
 * Binds Employee records to rows whose name, buttons and avatar depend on the static search key in
 * SearchActivity. While that key is non-empty, the name is highlighted with it and a row may show
 * a message button that opens a P2P session and a phone button that starts a call; otherwise both
 * buttons are hidden. The avatar is the NIM avatar for a positive union id when one is set, and
 * comes from showAvatar in every other case.
 */
package com.tellatec.xntalk.tab.tab_contact.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.domain.xntalk.Employee;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.tab.tab_contact.activity.search.SearchActivity;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;

/**
 * 员工列表适配器
 */
public class EmployeeAdapter extends BaseAdapter
{
	private Context mContext;
	private List<Employee> list = null;

	public EmployeeAdapter(Context mContext, List<Employee> list)
	{
		this.mContext = mContext;
		this.list = list;
	}

	@Override
	public int getCount()
	{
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
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder = null;

		// Views are inflated once per row and found through the ViewHolder tag on reuse, so every
		// visibility and listener has to be set again on each bind.
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.layout_employee_item, null);
			viewHolder.tvSearchUnionName = (TextView) view.findViewById(R.id.tv_search_unionName);
			viewHolder.ivGroupIndicator = (XCRoundRectImageView) view.findViewById(R.id.iv_group_indicator);
			viewHolder.iv_do_message = (ImageView) view.findViewById(R.id.iv_do_message);
			viewHolder.iv_do_phone = (ImageView) view.findViewById(R.id.iv_do_phone);
			viewHolder.iv_contact_mobile_arrow = (ImageView) view.findViewById(R.id.iv_contact_mobile_arrow);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		final Employee employee = list.get(position);

		// A null entry leaves a recycled row showing whatever it was last bound to.
		if (employee != null) {
			final String name = employee.getName();
			// SearchActivity.key is shared static state, so each row follows whatever key is
			// current when it is bound.
			if (SearchActivity.key != null && SearchActivity.key.length() > 0) {
				SpannableStringBuilder textString = Utility.highlight(name, SearchActivity.key);
				viewHolder.tvSearchUnionName.setText(textString);

				// Only a positive union id gets a message button; the new listener captures this
				// employee and name and replaces any listener left from an earlier bind.
				if(employee.getUnionId()!=null && employee.getUnionId()>0l) {
					viewHolder.iv_do_message.setVisibility(View.VISIBLE);
					viewHolder.iv_do_message.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							SessionHelper.startP2PSession(mContext, String.valueOf(employee.getUnionId()), name);
						}
					});
				}else {
					viewHolder.iv_do_message.setVisibility(View.GONE);
				}

				if (employee.getMobilePhone() != null && employee.getMobilePhone().length() > 0) {
					viewHolder.iv_do_phone.setVisibility(View.VISIBLE);
					viewHolder.iv_do_phone.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// ACTION_CALL places the call directly rather than opening the dialer,
							// which on Android needs the CALL_PHONE permission.
							Intent mIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + employee.getMobilePhone()));
							mContext.startActivity(mIntent);
						}
					});
				}else {
					viewHolder.iv_do_phone.setVisibility(View.GONE);
				}
			} else {
				viewHolder.tvSearchUnionName.setText(name);
				// A row reused from a search keeps no buttons of another employee.
				viewHolder.iv_do_message.setVisibility(View.GONE);
				viewHolder.iv_do_phone.setVisibility(View.GONE);
			}

			// A null or non-positive union id skips the NIM lookup and goes straight to the
			// generated avatar.
			if(employee.getUnionId()!=null && employee.getUnionId()>0l) {
				//加载用户头像
				NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(employee.getUnionId()));
				if (nimUserInfo != null && !TextUtils.isEmpty(nimUserInfo.getAvatar())) {
					LoadImageUtils.loadImage(viewHolder.ivGroupIndicator, nimUserInfo.getAvatar());
				} else {
					showAvatar(viewHolder, employee, name);
				}
			}else {
				showAvatar(viewHolder, employee, name);
			}

			// The arrow is hidden but keeps its space, since INVISIBLE still takes part in layout.
			viewHolder.iv_contact_mobile_arrow.setVisibility(View.INVISIBLE);
		}
		return view;
	}

	/**
	 * Draws the generated name avatar; the color is looked up by union id and, when absent, a
	 * random one is created and stored so that id keeps its color, while a null union id becomes
	 * the key "null", shared by all such employees.
	 */
	private void showAvatar(ViewHolder viewHolder,  Employee employee, String name) {
		//显示默认头像
		String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(employee.getUnionId()));
		if(color==null) {
			color = CommonUtil.createColorCodeByRadomNum();
			ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(employee.getUnionId()), color));
		}
		LoadImageUtils.loadImage(mContext, viewHolder.ivGroupIndicator, R.dimen.space_10, 100, 100, name, color, 2);
	}

	static final class ViewHolder
	{
		/**用户名称*/
		TextView tvSearchUnionName;
		/**用户logo*/
		XCRoundRectImageView ivGroupIndicator;
		/**消息按钮*/
		ImageView iv_do_message;
		/**电话按钮*/
		ImageView iv_do_phone;
		/**列表方向指向内容箭头图标*/
		ImageView iv_contact_mobile_arrow;
	}
}
