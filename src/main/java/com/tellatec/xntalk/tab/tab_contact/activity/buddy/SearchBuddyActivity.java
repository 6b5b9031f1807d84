/*
 * Lets the user filter their NIM friends by part of the user name and open a matching friend's
 * page. doInit runs initView, bindEvent and initData in that order, so the user infos and the
 * comparator are loaded once at creation, before any typing can reach them. Each non-empty text
 * change rebuilds sourceDataList from the cached users through getData, sorts it, and installs a
 * new BuddyAdapter. The item click handler reads that same list by position.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.buddy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.warpper.AppTextWatcher;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.sortlistview.CharacterParser;
import com.tellatec.xntalk.support.widget.sortlistview.PinyinComparator;
import com.tellatec.xntalk.support.widget.sortlistview.SortModel;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;
import com.tellatec.xntalk.tab.tab_contact.adapter.BuddyAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchBuddyActivity extends XXXBaseActivity
{
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.view_search)
    ClearEditText viewSearch;
    @Bind(R.id.lv_common)
    ListView lvCommon;

    /**
     * Friend user infos are loaded once in initData, and every search filters this list without
     * calling NIM again.
     */
    List<NimUserInfo> users = new ArrayList<>();

    private CharacterParser characterParser;

    private PinyinComparator pinyinComparator;

    private List<SortModel> sourceDataList = new ArrayList<>();

    private BuddyAdapter buddyAdapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_buddy);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void doInit(Bundle savedInstanceState)
    {
        initView();
        bindEvent();
        initData(savedInstanceState);
    }

    @Override
    protected void initView()
    {
        viewCommonTitleBar.setLeftSideVisible(android.view.View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle("好友搜索");
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void bindEvent()
    {
        viewSearch.addTextChangedListener(new AppTextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Clearing the box leaves the last results on screen; only non-empty text replaces
                // them.
                if (s.toString().length() > 0)
                {
                    sourceDataList.clear();
                    // Each keystroke makes a new list object, so the click handler always reads
                    // the list behind the adapter that is showing.
                    sourceDataList = getData(s.toString());

                    Collections.sort(sourceDataList, pinyinComparator);
                    buddyAdapter = new BuddyAdapter(appContext, sourceDataList);
                    lvCommon.setAdapter(buddyAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                super.afterTextChanged(s);
            }
        });

        lvCommon.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {
                Intent mIntent = new Intent(appContext, UnionActivity.class);
                mIntent.putExtra("followUnionId", sourceDataList.get(position).getUnionId());
                mIntent.putExtra("fromtype", 4);
                startActivity(mIntent);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        List<String> accounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        users = NIMClient.getService(UserService.class).getUserInfoList(accounts);
    }

    /**
     * Keeps the users whose name contains s, matched with case-sensitive String.contains on the
     * user name only. For example, s = "li" keeps "Eli" but drops "Lily", because "L" differs in
     * case. The sort letter is the first pinyin character in upper case, or "#" when it is not
     * A–Z.
     */
    private List<SortModel> getData(String s)
    {
        List<SortModel> mSortList = new ArrayList<SortModel>();
        for (NimUserInfo nimUserInfo : users)
        {
            if (nimUserInfo.getName().contains(s))
            {
                SortModel sortModel = new SortModel();
                sortModel.setName(nimUserInfo.getName());
                sortModel.setAvatar(nimUserInfo.getAvatar());
                String sortString = characterParser.getSelling(nimUserInfo.getName()).substring(0,1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]"))
                {
                    sortModel.setSortLetters(sortString.toUpperCase());
                }
                else
                {
                    sortModel.setSortLetters("#");
                }
                // The account has to parse as a long, because UnionActivity receives it as
                // followUnionId, just as it does from BuddyActivity.
                sortModel.setUnionId(Long.parseLong(nimUserInfo.getAccount()));
                mSortList.add(sortModel);
            }
        }
        return mSortList;
    }
}
