/*
 * Hosts the contact tab: a title bar with a search button, entry rows for phone contacts, buddies,
 * groups and follows, a list of up to three frequent contacts, and a list of tenant organizations.
 * onCreateView binds the views with Butter Knife, shows a wait dialog and wires the click
 * handlers. onStart reloads tenants from TenantTask and dismisses that dialog. onResume clears the
 * static SearchActivity key shared with the adapters and rebuilds the frequent list. Taps open the
 * follow, group, buddy, search, union and organization screens, and picking a phone contact opens
 * the dialer with its number.
 */
package com.tellatec.xntalk.tab.tab_contact.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.database.Cursor;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.domain.xntalk.User;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseFragment;
import com.tellatec.xntalk.support.db.FrequentUserTask;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.tab.tab_contact.activity.buddy.BuddyActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.follow.FollowActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.group.GroupActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.search.SearchActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.tenant.OrganizationFragmentActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.union.UnionActivity;
import com.tellatec.xntalk.tab.tab_contact.adapter.TenantAdapter;
import com.tellatec.xntalk.tab.tab_contact.adapter.UserAdapter;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class ContactFragment extends XXXBaseFragment {
    private static final int LAYOUT_ID = R.layout.layout_contact;

    @Bind(R.id.lv_tenant)
    ListView lvTenant;
    @Bind(R.id.rl_contact_mobile)
    RelativeLayout rlContactMobile;
    @Bind(R.id.rl_contact_buddy)
    RelativeLayout rlContactBuddy;
    @Bind(R.id.rl_contact_group)
    RelativeLayout rlContactGroup;
    @Bind(R.id.rl_contact_follow)
    RelativeLayout rlContactFollow;
    @Bind(R.id.lv_common)
    ListView rlCommon;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;

    /**
     * Root view inflated in onCreateView; Butter Knife binds the fields above from it.
     */
    private View view;

    private List<Tenant>  tenantList = new ArrayList<>();
    /**
     * Replaced with a new adapter each time onStart finds tenants.
     */
    private TenantAdapter tenantAdapter = null;

    /**
     * Recreated on every onResume around frequenUserList.
     */
    private UserAdapter adapter;

    private List<User> frequenUserList = new ArrayList<>();

    /**
     * The title bar's search button, found in initView and given its click handler in bindEvent,
     * so initView must run first.
     */
    private View showMorePannel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. ButterKnife.bind must run before doInit, which reads the
        // bound fields.
        view = inflater.inflate(LAYOUT_ID, null);
        ButterKnife.bind(this, view);
        doInit();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the shared static key puts TenantAdapter and UserAdapter back into plain mode
        // after returning from a search: no highlight, and the call and message buttons hidden.
        if(SearchActivity.key!=null) {
            KLog.e("System.out", SearchActivity.key);
            SearchActivity.key=null;
        }
        // Runs on every resume, so the frequent list is rebuilt from FrequentUserTask each time
        // the tab shows.
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if(tenantList != null && tenantList.size() > 0){
            tenantList.clear();
        }
        // When the task returns null or an empty list, no new adapter is set and the list view
        // keeps its previous adapter.
        tenantList = TenantTask.getInstance().getList();
        if(tenantList!=null && tenantList.size() > 0){
            tenantAdapter = new TenantAdapter(getActivity(),tenantList);
            lvTenant.setAdapter(tenantAdapter);
            tenantAdapter.notifyDataSetChanged();
            Utility.setListViewHeightBasedOnChildren(lvTenant);
        }
        // Closes the wait dialog opened in initView, which the lifecycle runs before onStart; it
        // closes whether or not tenants were found.
        UIUtil.dismissDlg();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode)
        {
            // Request code of the phone-number picker opened below. Only a picked number opens
            // the dialer.
            case 1000:
                if(data != null) {
                    // Reads only the phone number column of the row the picker returned.
                    Cursor cursor = getActivity().getContentResolver().query(data.getData(), new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                    Uri uri = Uri.parse("tel:" + (cursor != null && cursor.moveToFirst() ? cursor.getString(0) : ""));
                    if (cursor != null) cursor.close();
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call, unlike the adapters' ACTION_CALL buttons.
                    Intent it = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(it);
                }
                break;
        }
    }

    private void doInit() {
        initView();
        bindEvent();
    }

    private void initView() {
        UIUtil.showWaitDialog(getActivity());
        viewCommonTitleBar.setLeftSideVisible(View.GONE);
        viewCommonTitleBar.setTitle(getString(R.string.tab_contact));
        viewCommonTitleBar.setRightSearchVisibility(true);
        viewCommonTitleBar.setRightVisibility(true);
        // The search button sits inside the title bar layout, so it is found through the title bar
        // rather than the fragment root.
        showMorePannel=viewCommonTitleBar.findViewById(R.id.ib_fctitlebar_search);

    }

    private void initData() {
        // Cleared first so that repeated resumes do not append duplicates.
        frequenUserList.clear();
        List<User> frequenusers = new ArrayList<>();
        List<String> frequentUnionIdList = FrequentUserTask.getInstance().getList();
        // Takes at most the first three ids in list order: five ids give ids 0 to 2, and two ids
        // give both.
        if(frequentUnionIdList.size() > 3) {
            for(int i = 0; i < 3; i ++) {
                NimUserInfo nimUserInfo = NimUserInfoCache.getInstance().getUserInfo(frequentUnionIdList.get(i));
                User user = new User();
                // Long.valueOf throws NumberFormatException for an id that is not a decimal
                // number.
                user.setUnionId(Long.valueOf(frequentUnionIdList.get(i)));
                if(nimUserInfo != null) {
                    // A cached user with no name gets an empty nickname, while a user missing from
                    // the cache gets the fixed label "XN".
                    user.setNickName(nimUserInfo.getName() != null?nimUserInfo.getName():"");
                } else {
                    user.setNickName("XN");
                }
                frequenUserList.add(user);
            }
        } else {
            for(String unionId : frequentUnionIdList) {
                NimUserInfo nimUserInfo = NimUserInfoCache.getInstance().getUserInfo(unionId);
                User user = new User();
                user.setUnionId(Long.valueOf(unionId));
                if(nimUserInfo != null) {
                    user.setNickName(nimUserInfo.getName() != null?nimUserInfo.getName():"");
                } else {
                    user.setNickName("XN");
                }
                frequenUserList.add(user);
            }
        }
        // A new adapter wraps the refilled list each time instead of notifying the old one.
        adapter = new UserAdapter(getActivity(),frequenUserList);
        rlCommon.setAdapter(adapter);
        Utility.setListViewHeightBasedOnChildren(rlCommon);
    }

    private void bindEvent() {
        showMorePannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(),SearchActivity.class);
                intent.putExtra("type",0);
                startActivity(intent);
            }
        });
        viewCommonTitleBar.setRightButton(R.id.ib_fctitlebar_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        rlContactFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FollowActivity.class));
            }
        });

        rlContactGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), GroupActivity.class));
            }
        });

        rlContactMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                // Lets the user pick a contact's phone number. The result arrives in
                // onActivityResult under request code 1000.
                intent.setData(ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                ContactFragment.this.startActivityForResult(intent, 1000);
            }
        });

        rlContactBuddy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BuddyActivity.class));
            }
        });

        rlCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from UserAdapter.getItem, so it is a User built in initData; its
                // union id is passed on as followUnionId.
                User user = (User)parent.getItemAtPosition(position);
                Intent intent = new Intent(getActivity(), UnionActivity.class);
                intent.putExtra("followUnionId", user.getUnionId());
                intent.putExtra("fromtype", 5);
                getActivity().startActivity(intent);
            }
        });
        lvTenant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(),OrganizationFragmentActivity.class);
                // Reads the tenantList field at click time, so taps use the list most recently
                // loaded in onStart; the name falls back the same way TenantAdapter's display
                // does.
                intent.putExtra("tenantId",tenantList.get(position).getId());
                intent.putExtra("tenantName",tenantList.get(position).getNameAlt()!=null?tenantList.get(position).getNameAlt():tenantList.get(position).getName());
                startActivity(intent);
            }
        });

    }

}
