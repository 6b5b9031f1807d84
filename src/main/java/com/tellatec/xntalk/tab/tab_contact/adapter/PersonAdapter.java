/*
 * Binds Person records to employee rows that show only the name, an avatar and an invisible arrow.
 * With a union id, the NIM avatar is used when one is set; otherwise a name image is drawn in a
 * color stored in ColorTask under the first non-null of union id, user id and employee id. No
 * search highlighting or action buttons are handled here.
 */
package com.tellatec.xntalk.tab.tab_contact.adapter;

import android.content.Context;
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
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.List;

/**
 * 联系人列表适配器
 */
public class PersonAdapter extends BaseAdapter
{
	private Context mContext;
	/**
	 * Held by reference; the list must not be null, though its entries may be.
	 */
	private List<Person> person = null;

	public PersonAdapter(Context mContext, List<Person> person)
	{
		this.mContext = mContext;
		this.person = person;
	}

	@Override
	public int getCount()
	{
		return person.size();
	}

	@Override
	public Object getItem(int position)
	{
		return person.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		ViewHolder viewHolder = null;

		// Only the name, avatar and arrow views are looked up, because this adapter sets nothing
		// else in the row.
		if (view == null)
		{
			viewHolder = new ViewHolder();

			view = LayoutInflater.from(mContext).inflate(R.layout.layout_employee_item, null);
			viewHolder.tvSearchUnionName = (TextView) view.findViewById(R.id.tv_search_unionName);
			viewHolder.ivGroupIndicator = (XCRoundRectImageView) view.findViewById(R.id.iv_group_indicator);
			viewHolder.iv_contact_mobile_arrow = (ImageView) view.findViewById(R.id.iv_contact_mobile_arrow);
			view.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) view.getTag();
		}

		final Person employee = person.get(position);

		if (employee != null) {
			String name = employee.getName();
			viewHolder.tvSearchUnionName.setText(name);

			// NIM user info is fetched only for a non-null union id; everyone else goes straight
			// to a generated avatar.
			if(employee.getUnionId()!=null) {
				//加载用户头像
				NimUserInfo  nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(employee.getUnionId()));
				if(nimUserInfo!=null && !TextUtils.isEmpty(nimUserInfo.getAvatar())) {
					LoadImageUtils.loadImage(viewHolder.ivGroupIndicator, nimUserInfo.getAvatar());
				}else {
					Long id = null;
					if(employee.getUnionId()!=null) {
						id = employee.getUnionId();
					}else if(employee.getUserId()!=null) {
						id = employee.getUserId();
					}else {
						id = employee.getEmployeeId();
					}
					String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(id));
					// A color created here is stored, so the same id draws in the same color on
					// later binds.
					if(color==null) {
						color = CommonUtil.createColorCodeByRadomNum();
						ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(id), color));
					}
					LoadImageUtils.loadImage(mContext, viewHolder.ivGroupIndicator, R.dimen.space_10, 100, 100, name, color, 2);
				}
			}else {
				// Here the union id is null, so the color key is the user id, or the employee id
				// when that is null too; e.g. a null user id and employee id 42 give the key "42",
				// and both null give "null".
				Long id = null;
				if(employee.getUnionId()!=null) {
					id = employee.getUnionId();
				}else if(employee.getUserId()!=null) {
					id = employee.getUserId();
				}else {
					id = employee.getEmployeeId();
				}
				String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(id));
				if(color==null) {
					color = CommonUtil.createColorCodeByRadomNum();
					ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(id), color));
				}
				LoadImageUtils.loadImage(mContext, viewHolder.ivGroupIndicator, R.dimen.space_10, 100, 100, name, color, 2);

			}
			// The arrow is hidden but still takes its space, since INVISIBLE keeps it in the
			// layout.
			viewHolder.iv_contact_mobile_arrow.setVisibility(View.INVISIBLE);
		}
		return view;
	}

	static final class ViewHolder
	{
		/** 用户名称*/
		TextView tvSearchUnionName;
		/** 用户logo*/
		XCRoundRectImageView ivGroupIndicator;
		/**列表方向指向内容箭头图标*/
		ImageView iv_contact_mobile_arrow;
	}
}
