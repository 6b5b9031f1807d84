/*
 * Binds Follow records to employee rows using the followed account's name and union id. With a
 * non-empty SearchActivity.key the name is highlighted, and a positive union id gets a message
 * button that opens a P2P session; without a key the message button is hidden. The avatar is the
 * NIM avatar when one is set, otherwise a name image colored from ColorTask, and the arrow icon is
 * made invisible.
 */
package com.tellatec.xntalk.tab.tab_contact.adapter;

import android.content.Context;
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
import com.tellatec.api.domain.xntalk.Follow;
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
 * @title 关注列表适配器
 */
public class FollowAdapter extends BaseAdapter
{
	private Context mContext;
	/**
	 * Kept by reference and must not be null; a null entry leaves its row as it was last bound.
	 */
	private List<Follow> list = null;

	public FollowAdapter(Context mContext, List<Follow> list)
	{
		this.mContext = mContext;
		this.list = list;

	}

	public int getCount()
	{
		return list.size();
	}

	public Object getItem(int position)
	{
		return list.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder = null;

		// Inflation and view lookup happen once per row; recycled rows reuse the holder, so each
		// visible state is set again below.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_employee_item, null);

			viewHolder = new ViewHolder();
			viewHolder.tvSearchUnionName = (TextView) convertView.findViewById(R.id.tv_search_unionName);
			viewHolder.ivGroupIndicator = (XCRoundRectImageView) convertView.findViewById(R.id.iv_group_indicator);
			viewHolder.iv_do_message = (ImageView) convertView.findViewById(R.id.iv_do_message);
			viewHolder.iv_do_phone = (ImageView) convertView.findViewById(R.id.iv_do_phone);
			viewHolder.iv_contact_mobile_arrow = (ImageView) convertView.findViewById(R.id.iv_contact_mobile_arrow);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final Follow follow = list.get(position);
		
		if (follow != null)
		{
			final String name = follow.getFollowUnionName();
			
			if (SearchActivity.key != null && SearchActivity.key.length() > 0)
			{
				SpannableStringBuilder textString = Utility.highlight(name, SearchActivity.key);
				viewHolder.tvSearchUnionName.setText(textString);
				
				// The click listener captures this follow and name, and setting it on each bind
				// keeps a recycled row from opening a session for the account it showed before.
				if(follow.getFollowUnionId()!=null && follow.getFollowUnionId()>0l) {
					viewHolder.iv_do_message.setVisibility(View.VISIBLE);
					viewHolder.iv_do_message.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							SessionHelper.startP2PSession(mContext, String.valueOf(follow.getFollowUnionId()), name);
						}
					});
				}else {
					viewHolder.iv_do_message.setVisibility(View.GONE);
				}
			}
			else
			{
				viewHolder.tvSearchUnionName.setText(name);
				// A row reused from a search keeps no button of another account.
				viewHolder.iv_do_message.setVisibility(View.GONE);
			}

			//加载用户头像
			NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(follow.getFollowUnionId()));
			// The NIM lookup runs even for a null union id, which String.valueOf turns into
			// "null".
			if(nimUserInfo!=null && !TextUtils.isEmpty(nimUserInfo.getAvatar())) {
				LoadImageUtils.loadImage(viewHolder.ivGroupIndicator, nimUserInfo.getAvatar());
			}else {
				String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(follow.getFollowUnionId()));
				// The first time an id is seen, a random color is created and stored, so later
				// rows and binds for that id show the same color.
				if(color==null) {
					color = CommonUtil.createColorCodeByRadomNum();
					ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(follow.getFollowUnionId()), color));
				}
				LoadImageUtils.loadImage(mContext, viewHolder.ivGroupIndicator, R.dimen.space_10, 100, 100, name, color, 2);
			}

			// This adapter never changes iv_do_phone, so it keeps the visibility the layout gives
			// it.
			viewHolder.iv_contact_mobile_arrow.setVisibility(View.INVISIBLE);
		}

		return convertView;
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
