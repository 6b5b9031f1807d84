/*
 * Presents the first page of the contact picker hosted by ContactSelectorActivity: a list of
 * tenants, up to three frequent contacts with a check state, and a row leading to the friends
 * picker. The host is kept as a FragmentCallBack from onAttach and views are bound in
 * onCreateView; onActivityCreated then loads data, sets up views and binds listeners, in that
 * order. Tapping a tenant or the friends row asks the callback to switch fragments with a Bundle.
 * Checking a frequent contact arrives as a SELECTPERSON message, which flips its check state and
 * reports it through setPerList.
 */
package com.tellatec.xntalk.tab.tab_chat.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Contacts;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseFragment;
import com.tellatec.xntalk.config.SysConstant;
import com.tellatec.xntalk.support.db.FrequentUserTask;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.tab.tab_chat.activity.group.ContactSelectorActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.group.FragmentCallBack;
import com.tellatec.xntalk.tab.tab_chat.adapter.FrequenPersonSelectAdapter;
import com.tellatec.xntalk.tab.tab_contact.adapter.TenantAdapter;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业取出界面显示
 */
public class TenantSelectFragment extends XXXBaseFragment implements Handler.Callback {
    private static final int LAYOUT_ID = R.layout.fragment_tenant_select;
    /**
     * Message code for a tap on a frequent contact; the handler is passed to
     * FrequenPersonSelectAdapter, and handleMessage expects msg.obj to be the tapped Person.
     */
    public static final int SELECTPERSON = 0x001;
    @Bind(R.id.lv_tenant)
    ListView lvTenant;// 企业列表
    private List<Tenant> tenantList = new ArrayList<>();
    private TenantAdapter tenantAdapter = null;
    private View view;

    @Bind(R.id.ll_qytxl)
    LinearLayout llqytxlLy;// 企业通讯录布局
    @Bind(R.id.rl_contact_mobile)
    RelativeLayout rlMobileContact;// 手机通讯录
    @Bind(R.id.rl_contact_buddy)
    RelativeLayout rlBuddyContact;// 好友录


    private List<Person> frequenUserList = new ArrayList<>();
    @Bind(R.id.lv_common)
    ListView lvCommon;// 最近常用联系人列表
    private FrequenPersonSelectAdapter adapter;
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntentFilter();
        // Created on the thread running onCreate with this fragment as its Callback, so
        // SELECTPERSON messages are dispatched to handleMessage there.
        handler = new Handler(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(LAYOUT_ID, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Initialisation waits until here because initData uses fragmentCallBack and may already
        // switch fragments, while initView needs the views bound in onCreateView.
        doInit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    FragmentCallBack fragmentCallBack = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a ContactSelectorActivity, so this
        // fragment works only inside that activity.
        fragmentCallBack = (ContactSelectorActivity) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * Order matters: initView reads the lists filled by initData, and bindEvent sets listeners on
     * the views that initView configured.
     */
    private void doInit() {

        initData();
        initView();
        bindEvent();
    }

    /*
    *初始化数据
     */
    private void initData() {
        frequenUserList.clear();
        tenantList.clear();
        // The list from TenantTask replaces the field and may be null; initView checks for that
        // before showing the tenant section.
        tenantList = TenantTask.getInstance().getList();
        List<Person> personList = new ArrayList<>();
        List<String> frequentUnionIdList = FrequentUserTask.getInstance().getList();
        NimUserInfo nimUserInfo = null;
        // At most the first three ids become entries: with five ids only indices 0 to 2 are used,
        // and with two ids the loop below takes both.
        if (frequentUnionIdList.size() > 3) {
            for (int i = 0; i < 3; i++) {
                nimUserInfo = NimUserInfoCache.getInstance().getUserInfo(frequentUnionIdList.get(i));
                Person person = new Person();
                // The id is parsed as a long, so an id that is not a number throws
                // NumberFormatException here.
                person.setUnionId(Long.valueOf(frequentUnionIdList.get(i)));
                person.setIsUnionActived(true);
                if (nimUserInfo != null) {
                    person.setName(nimUserInfo.getName() != null ? nimUserInfo.getName() : "");
                } else {
                    // Without cached user info the entry is named "XN"; with info but a null name
                    // it gets an empty name.
                    person.setName("XN");
                }
                frequenUserList.add(person);
            }
        } else {
            for (String unionId : frequentUnionIdList) {
                nimUserInfo = NimUserInfoCache.getInstance().getUserInfo(unionId);
                Person person = new Person();
                person.setUnionId(Long.valueOf(unionId));
                person.setIsUnionActived(true);
                if (nimUserInfo != null) {
                    person.setName(nimUserInfo.getName() != null ? nimUserInfo.getName() : "");
                } else {
                    person.setName("XN");
                }
                frequenUserList.add(person);
            }
        }
        // When tenant selection is switched off, the page jumps straight to the branch list of the
        // configured tenant, with branchId -1 just as for a tapped tenant.
        if (!SysConstant.IS_NEED_TENANT) {
            Bundle bundledata = new Bundle();
            bundledata.putLong("branchId",-1);
            bundledata.putLong("tenantId",SysConstant.IS_NEED_TENANT_ID);
            bundledata.putString("breadName",SysConstant.IS_NEED_TENANT_NAME);
            fragmentCallBack.switchFragment(new BranchPersonFragment(), bundledata);
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        // The whole tenant section is hidden for a null or empty list.
        if (tenantList != null && tenantList.size() > 0) {
            llqytxlLy.setVisibility(View.VISIBLE);
            tenantAdapter = new TenantAdapter(getActivity(), tenantList);
            lvTenant.setAdapter(tenantAdapter);
            tenantAdapter.notifyDataSetChanged();
            Utility.setListViewHeightBasedOnChildren(lvTenant);
        } else {
            llqytxlLy.setVisibility(View.GONE);
        }

        if (frequenUserList != null && frequenUserList.size() > 0) {
            // Must run before the adapter is built so that frequent contacts already in the
            // selection start out checked.
            comparPersonList();
            adapter = new FrequenPersonSelectAdapter(getActivity(), frequenUserList,fragmentCallBack.getMemberAccounts(), fragmentCallBack.getSelectPersonList(),fragmentCallBack, handler);
            lvCommon.setAdapter(adapter);
            Utility.setListViewHeightBasedOnChildren(lvCommon);
        }
        // The mobile contacts row is hidden here whatever the data.
        rlMobileContact.setVisibility(View.GONE);
    }

    private void bindEvent() {
        lvTenant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Bundle for BranchPersonFragment: tenant id, branchId -1, and a breadcrumb name
                // that prefers getNameAlt and falls back to getName when it is null.
                bundle.putLong("tenantId", tenantList.get(position).getId());
                bundle.putLong("branchId", -1);
                bundle.putString("breadName", tenantList.get(position).getNameAlt() != null ? tenantList.get(position).getNameAlt() : tenantList.get(position).getName());
                fragmentCallBack.switchFragment(new BranchPersonFragment(), bundle);
            }
        });

        // 调取手机联系人
        rlMobileContact.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Contacts.People.CONTENT_URI);
                startActivityForResult(intent, 1000);
            }
        });

        // 好友联系人
        rlBuddyContact.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundledata = new Bundle();
                bundledata.putString("breadName", "好友");
                fragmentCallBack.switchFragment(new XNFriendSelectFragment(), bundledata);
            }
        });
    }

    /**
     * 初始化广播过滤器
     */
    private void initIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_select_union");
        // getActivity() is already set here because onAttach runs before onCreate; the receiver
        // stays registered until onDestroy.
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case SELECTPERSON:// 选人监听
                Person buddy = (Person) msg.obj;
                Bundle bundle = new Bundle();
                // Toggles the person: a checked person is reported with add=false and unchecked,
                // and an unchecked one with add=true and checked.
                if (buddy.isCheck()) {
                    bundle.putBoolean("add", false);
                    buddy.setCheck(false);
                } else {
                    bundle.putBoolean("add", true);
                    buddy.setCheck(true);
                }
                // The person is serialised after the toggle, so the JSON carries the new check
                // state alongside the add flag.
                bundle.putString("selectID", JSON.toJSONString(buddy));
                fragmentCallBack.setPerList(bundle);
                adapter.notifyDataSetChanged();
                break;
        }
        return false;
    }

    /**
     * 通过对比选中的人员列表和一级列表，设置一级列表选中的值 setCheck(isCheck)
     */
    private void comparPersonList() {
        // For each selected person, the first frequent entry with the same unionId is checked, and
        // entries without a unionId are skipped. With selected ids 7 and 9 and frequent ids 9 and
        // 4, only 9 becomes checked.
        for (Person p : fragmentCallBack.getSelectPersonList()) {
            for (Person b : frequenUserList) {
                if (b.getUnionId() != null && p.getUnionId().longValue() == b.getUnionId().longValue()) {
                    b.setCheck(true);
                    break;
                }
            }
        }
    }
}
