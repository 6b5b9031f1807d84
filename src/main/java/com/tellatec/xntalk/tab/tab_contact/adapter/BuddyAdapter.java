/*
 * Shows SortModel contacts grouped by the first character of their sort letters, and implements
 * SectionIndexer so positions and letter sections map to each other. getView inflates a new row on
 * every call, shows a catalog header only on the first row of each letter, and fills in the name
 * and an avatar. The avatar is the contact's NIM avatar when one is set; otherwise it is a name
 * image in a color read from ColorTask, or created and stored there on first use.
 */
package com.tellatec.xntalk.tab.tab_contact.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.support.widget.sortlistview.SortModel;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.List;

/**
 * 单位列表自定义Adapter
 */
public class BuddyAdapter extends BaseAdapter implements SectionIndexer
{
	private List<SortModel> list = null;
	/**上下文*/
	private Context mContext;
	private Handler handler;
	private Activity activity;

	public BuddyAdapter(Context mContext, List<SortModel> list)
	{
		this.mContext = mContext;
		this.list = list;
		// The activity comes from the GlobalContext singleton at construction, not from the
		// context passed in.
		activity = GlobalContext.getInstance().getActivity();

	}

	/**
	 * 当ListView数据发生变化时,调用此方法来更新ListView
	 * @param list
	 */
	public void updateListView(List<SortModel> list){
		// Replaces the list reference and notifies observers so the view rebinds its rows from the
		// new list.
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.list.size();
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
	public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final SortModel mContent = list.get(position);
        if (viewHolder == null) {
            viewHolder = new ViewHolder();
        }
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_common_select_check_item, null);
        viewHolder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        viewHolder.tvCataLog = (TextView) view.findViewById(R.id.tv_catalog);
		viewHolder.ivHead = (XCRoundRectImageView) view.findViewById(R.id.iv_head);
		viewHolder.tvUnionName = (TextView) view.findViewById(R.id.tv_union_name);
		view.setTag(viewHolder);

		//根据position获取分类的首字母的char ascii值
		int section = getSectionForPosition(position);
		//如果当前位置等于该分类首字母的Char的位置 则认为是第一次出现
		if(position == getPositionForSection(section)){
			// Reached only on the first row of a letter group; e.g. with sort letters A, A, B,
			// position 1 has section 65 ('A'), whose first position is 0, so the header at
			// position 1 stays hidden.
			viewHolder.tvCataLog.setVisibility(View.VISIBLE);
			viewHolder.tvCataLog.setText(mContent.getSortLetters());
		}else{
			viewHolder.tvCataLog.setVisibility(View.GONE);
		}
		viewHolder.tvUnionName.setText(list.get(position).getName());
		viewHolder.checkBox.setVisibility(View.GONE);

		//加载用户头像
		String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(mContent.getUnionId()));
		// A missing color is generated once and stored under the union id, so later binds of the
		// same contact reuse it instead of drawing a new random color.
		if(color==null) {
			color = CommonUtil.createColorCodeByRadomNum();
			ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(mContent.getUnionId()), color));
		}
		NimUserInfo  nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(mContent.getUnionId()));
		if(nimUserInfo!=null && !TextUtils.isEmpty(nimUserInfo.getAvatar())) {
			LoadImageUtils.loadImage(viewHolder.ivHead, nimUserInfo.getAvatar());
		}else {
			LoadImageUtils.loadImage(mContext, viewHolder.ivHead, R.dimen.text_size2, 180, 180, mContent.getName(), color, 2);
		}
		return view;
	}
	
	/**
	 * 根据ListView的当前位置获取分类的首字母的Char ascii值
	 */
	@Override
	public int getSectionForPosition(int position) {
		// Uses the char code of the first sort letter, unchanged, as the section number; an empty
		// sort string throws here.
		return list.get(position).getSortLetters().charAt(0);
	}

	/**
	 * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
	 */
	@Override
	public int getPositionForSection(int section) {
		// Scans from the top, comparing each row's upper-cased first letter with the section, and
		// returns the first match or -1 when no row has that letter; each call is linear in the
		// list size, and getView makes one per row.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public Object[] getSections() {
		return null;
	}


	final static class ViewHolder
	{
		/**拼音分组标题*/
		TextView tvCataLog;
		/**用户logo*/
		XCRoundRectImageView ivHead;
		/**用户名称*/
		TextView tvUnionName;
		CheckBox checkBox;
	}
}
