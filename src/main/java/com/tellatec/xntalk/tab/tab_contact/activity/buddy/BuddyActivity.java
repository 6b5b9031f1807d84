/*
 * Shows the signed-in user's friends from the NIM SDK, sorted by the pinyin of each friend's alias
 * or name. A letter sidebar jumps through the list, and taps lead to search, system messages or a
 * friend's page. onCreate binds the views and hands off to doInit; loading happens in onResume
 * through initData, so the list is rebuilt each time the screen comes back to the front. initData
 * turns NIM user infos into SortModel rows through filledListData, sorts them, and gives them to a
 * new BuddyAdapter. Both list listeners and the delete callback read sourceDataList by position,
 * so it has to match what the adapter shows.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.buddy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.domain.xntalk.Buddy;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.support.widget.sortlistview.CharacterParser;
import com.tellatec.xntalk.support.widget.sortlistview.PinyinComparator;
import com.tellatec.xntalk.support.widget.sortlistview.SideBar;
import com.tellatec.xntalk.support.widget.sortlistview.SortModel;
import com.tellatec.xntalk.tab.tab_chat.activity.systemmsg.SystemMessageActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;
import com.tellatec.xntalk.tab.tab_contact.adapter.BuddyAdapter;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BuddyActivity extends XXXBaseActivity
{
    private static final int LAYOUT_ID = R.layout.layout_contact_buddy;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;

    @Bind(R.id.lv_common)
    ListView lvCommon;
    @Bind(R.id.ll_no_buddy)
    LinearLayout llNoBuddy;
    @Bind(R.id.view_search)
    ClearEditText viewSearch;
    @Bind(R.id.iv)
    XCRoundRectImageView iv;
    @Bind(R.id.add_friend_ly)
    RelativeLayout addFriendLy;

    /** 汉字转换成拼音的类 */
    private CharacterParser characterParser;

    @Bind(R.id.view_group_sidebar)
    SideBar viewGroupSidebar;

    private PinyinComparator pinyinComparator;

    private List<Buddy> buddyList = new ArrayList<Buddy>();

    /**
     * Shared by both click handlers; each click replaces it before it starts the next activity.
     */
    private Intent mIntent;

    private BuddyAdapter buddyAdapter = null;

    /**
     * Holds the position of the row most recently removed after a successful delete.
     */
    private int index = 0;

    private Buddy buddy = null;

    /**
     * The rows on screen, in sorted order. Each load replaces this list, and list positions from
     * the listeners index into it.
     */
    private List<SortModel> sourceDataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    /**
     * Reloading here, not only at creation, means friends added or deleted on other screens show
     * up when the user comes back.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        initData();
    }

    @Override
    protected void initView()
    {
        // The wait dialog stays up until initData has read the friend data and dismisses it.
        UIUtil.showWaitDialog(this);
        viewCommonTitleBar.setLeftSideVisible(android.view.View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.my_friend));
        viewCommonTitleBar.setRightSearchVisibility(false);

        // Making the box unfocusable stops the keyboard from opening on this screen; the click
        // instead opens SearchBuddyActivity, where the filtering happens.
        viewSearch.setFocusable(false);
        viewSearch.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                startActivity(new Intent(appContext, SearchBuddyActivity.class));
            }
        });

    }

    @Override
    protected void bindEvent()
    {
        addFriendLy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mIntent = new Intent(appContext, SystemMessageActivity.class);
                startActivity(mIntent);
            }
        });

        lvCommon.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // position is an index into sourceDataList, which is the sorted list the current
                // adapter was built from, so it names the tapped friend.
                mIntent = new Intent(appContext, UnionActivity.class);
                mIntent.putExtra("followUnionId", sourceDataList.get(position).getUnionId());
                mIntent.putExtra("fromtype", 4);
                startActivity(mIntent);
            }
        });

        lvCommon.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
        {
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id)
            {
                // Deleting needs a confirmation first. Returning true below consumes the long
                // press, so the ordinary item click does not also open the friend's page.
                new AlertDialog.Builder(BuddyActivity.this)
                        .setTitle(getString(R.string.delete))
                        .setMessage(getString(R.string.confirm_delete))
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener()
                        {

                            public void onClick(DialogInterface dialog, int which)
                            {
                                // The union id goes back to a decimal string to form the NIM
                                // account, the reverse of the Long.parseLong in filledListData.
                                Long unionId = sourceDataList.get(position).getUnionId();
                                NIMClient.getService(FriendService.class).deleteFriend(String.valueOf(unionId)).setCallback(new RequestCallback<Void>()
                                {

                                    @Override
                                    public void onSuccess(Void aVoid)
                                    {
                                        ToastUtils.showToast(BuddyActivity.this,R.string.delete_success);
                                        // The row is removed locally only after the server reports
                                        // success; on failure or an exception the list stays as it
                                        // is and a toast is shown.
                                        index = position;
                                        sourceDataList.remove(index);
                                        buddyAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFailed(int i)
                                    {
                                        ToastUtils.showToast(BuddyActivity.this,R.string.delete_failed);
                                    }

                                    @Override
                                    public void onException(Throwable throwable)
                                    {
                                        ToastUtils.showToast(BuddyActivity.this,R.string.delete_exception);
                                    }
                                });
                                // The dialog closes at once; the server's answer comes later
                                // through the callback above.
                                dialog.dismiss();
                            }
                        }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                }).show();
                return true;
            }
        });

        viewGroupSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener()
        {

            @Override
            public void onTouchingLetterChanged(String s)
            {
                //该字母首次出现的位置
                int position = buddyAdapter.getPositionForSection(s.charAt(0));
                // -1 means no friend is filed under the touched letter, so the list stays where it
                // is.
                if (position != -1)
                {
                    lvCommon.setSelection(position);
                }
            }
        });
    }

    /**
     * Reads the friend accounts and their user infos from NIM by direct calls, then rebuilds the
     * rows. characterParser and pinyinComparator must be set first, because filledListData and the
     * sort use them. If the user list is null or empty, only the no-buddy view is made visible.
     */
    private void initData()
    {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        List<String> accounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        List<NimUserInfo> users = NIMClient.getService(UserService.class).getUserInfoList(accounts);
        UIUtil.dismissDlg();
        if (users != null && users.size() > 0)
        {
            sourceDataList.clear();
            sourceDataList = filledListData(users);
            // This sort fixes the order that the click listeners and the sidebar's position lookup
            // refer to.
            Collections.sort(sourceDataList, pinyinComparator);
            buddyAdapter = new BuddyAdapter(appContext, sourceDataList);
            lvCommon.setAdapter(buddyAdapter);
        }
        else
        {
            llNoBuddy.setVisibility(android.view.View.VISIBLE);
        }
    }

    /**
     * Builds one SortModel per user, in input order. The display name is the friend's alias when
     * one is set, otherwise the user's own name. The sort letter is the first pinyin character in
     * upper case, or "#". For example, if getSelling returns "li" the letter is "L"; if it returns
     * text starting with "7", the check below fails and the letter is "#".
     */
    private List<SortModel> filledListData(List<NimUserInfo> userInfoList)
    {
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (NimUserInfo person : userInfoList)
        {
            String name;
            Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(person.getAccount());
            // TextUtils.isEmpty treats null and "" the same, so a missing or blank alias both fall
            // back to the user's name.
            if (TextUtils.isEmpty(friend.getAlias()))
            {
                name = person.getName();
            }
            else
            {
                name = friend.getAlias();
            }
            SortModel sortModel = new SortModel();
            sortModel.setName(name);
            sortModel.setAvatar(person.getAvatar());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(name);
            // This takes the first pinyin letter, e.g. "zhangsan" gives "Z". Anything outside A–Z,
            // such as a leading digit or an empty name, is grouped under "#".
            String sortString = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]"))
            {
                sortModel.setSortLetters(sortString.toUpperCase());
            }
            else
            {
                sortModel.setSortLetters("#");
            }
            // Each account string is parsed as a long union id. An account that is not a decimal
            // number would throw NumberFormatException and end the whole load.
            sortModel.setUnionId(Long.parseLong(person.getAccount()));
            mSortList.add(sortModel);
        }
        return mSortList;
    }
}
