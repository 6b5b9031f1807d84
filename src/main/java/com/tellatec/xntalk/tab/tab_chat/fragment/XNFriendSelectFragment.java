/*
 * Lists the user's friends from the NIM SDK, sorted by the first pinyin letter of their names, as
 * a picker page of ContactSelectorActivity. onCreate registers a receiver for
 * "update_select_union" that redraws the list. onCreateView binds views, creates the parser and
 * comparator and wires the letter sidebar. onActivityCreated then loads the friends as Buddy
 * objects, turns them into sorted SortModel rows and hands them, with the host's member accounts
 * and current selection, to FriendSelectAdapter.
 */
package com.tellatec.xntalk.tab.tab_chat.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.domain.xntalk.Buddy;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseFragment;
import com.tellatec.xntalk.support.widget.sortlistview.CharacterParser;
import com.tellatec.xntalk.support.widget.sortlistview.PinyinComparator;
import com.tellatec.xntalk.support.widget.sortlistview.SideBar;
import com.tellatec.xntalk.support.widget.sortlistview.SortModel;
import com.tellatec.xntalk.tab.tab_chat.activity.group.ContactSelectorActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.group.FragmentCallBack;
import com.tellatec.xntalk.tab.tab_chat.adapter.FriendSelectAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XNFriendSelectFragment extends XXXBaseFragment {

    private static final int LAYOUT_ID = R.layout.xnfriend_select_fragment;
    @Bind(R.id.friend_lv)
    ListView lvFriend;

	private List<SortModel> sourceDataList;

	/**
	 * 根据拼音来排列ListView里面的数据类
	 */
	 private PinyinComparator pinyinComparator;
	private FriendSelectAdapter adapter = null;
	private CharacterParser characterParser;

    private Context mContext;
    private List<Buddy> buddyList = new ArrayList<Buddy>();
	@Bind(R.id.view_group_sidebar)
    SideBar viewGroupSidebar;
	private View view;
	Buddy buddy = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mContext=getActivity();
        initIntentFilter();
	}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(LAYOUT_ID, null);
        ButterKnife.bind(this, view);
        // Runs here so characterParser and pinyinComparator exist before initData uses them from
        // onActivityCreated.
        doInit();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private FragmentCallBack fragmentCallBack;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // After super.onAttach, getActivity() returns the same activity; the cast throws if the
        // host is not a ContactSelectorActivity.
        fragmentCallBack= (ContactSelectorActivity)getActivity();
    }

    /** 刷新界面 */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The adapter exists only after friends were loaded; a broadcast before that is
            // ignored.
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    private void doInit()
	{
        initView();
        bindEvent();
	}

	/**
	 * 初始化View控件
	 */
    private void initView() {

		characterParser = CharacterParser.getInstance();

		pinyinComparator = new PinyinComparator();
	}

	private void bindEvent() {
        //sidebar
        viewGroupSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lvFriend.setSelection(position);
                }

            }
        });
	}
	/**
	 * 为ListView填充数据
	 *
	 * @param datalist
	 * @return
	 */
	private List<SortModel> filledListData(List<Buddy> datalist) {
		List<SortModel> mSortList = new ArrayList<SortModel>();

		for (int i = 0; i < datalist.size(); i++) {
            Buddy czry=datalist.get(i);
			SortModel sortModel = new SortModel();
			sortModel.setName(czry.getBuddyUnionName());
			//汉字转换成拼音
			String sortString = characterParser.getSelling(czry.getBuddyUnionName()).substring(0, 1).toUpperCase();
			
			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}
            // The union id travels with each row into the adapter.
            sortModel.setUnionId(czry.getUnionId());
			mSortList.add(sortModel);
			
		
		}
		return mSortList;

	}
	        
	
	private void initData() {
        // Friend accounts come from the friend service and their profiles from the user service; a
        // null or empty result shows a no-data toast and hides the sidebar.
        List<String> friendAccId = NIMClient.getService(FriendService.class).getFriendAccounts();
        List<NimUserInfo> users  = NIMClient.getService(UserService.class).getUserInfoList(friendAccId);
        if (users!=null&&users.size() > 0) {
            for (NimUserInfo userInfo : users) {
                buddy = new Buddy();
                // Accounts are parsed as long union ids; a non-numeric account throws
                // NumberFormatException.
                buddy.setUnionId(Long.valueOf(userInfo.getAccount()));
                buddy.setBuddyUnionName(userInfo.getName());
                buddyList.add(buddy);
            }

            updateView();

        } else {
            ToastUtils.showToast(getActivity(), R.string.no_data);
            viewGroupSidebar.setVisibility(View.GONE);
        }
    }

    private void updateView() {
        if (buddyList != null&&buddyList.size()>0) {
            sourceDataList = filledListData(buddyList);
            // Sorting happens before the adapter is built, so the letter sections and the
            // positions found through the sidebar follow pinyin order.
            Collections.sort(sourceDataList, pinyinComparator);
            adapter = new FriendSelectAdapter(getActivity(), sourceDataList,fragmentCallBack.getMemberAccounts(), fragmentCallBack.getSelectPersonList(),fragmentCallBack);
            lvFriend.setAdapter(adapter);

        }
    }

    /**
     * 初始化广播过滤器
     */
    private void initIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_select_union");
        // Registered in onCreate and unregistered in onDestroy, so the receiver lives for the
        // whole fragment, across view recreation.
        getActivity().registerReceiver(receiver, filter);
    }
}
