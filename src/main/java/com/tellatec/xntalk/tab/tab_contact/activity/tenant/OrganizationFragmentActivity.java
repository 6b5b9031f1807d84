/*
 * Shows the top level of one tenant's organization: root branches in one list and persons bound to
 * no branch in a second list, under a two-step breadcrumb. `onCreate` binds the views, then runs
 * `initView`, `bindEvent` and `initData` in that order, and finally registers a broadcast
 * receiver. `initData` reads the tenant id from the intent and asks the app service for the branch
 * with parent id -1. The reply fills `branchList` and `personList`, and the two item click
 * handlers index into those same lists. Tapping a branch opens
 * `OrganizationChildFragmentActivity`, and tapping a person opens `UserActivity`. A
 * "finish_activity" broadcast, sent by deeper screens such as `PositionEmployeeFragmentActivity`,
 * closes this screen.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.tenant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.Branch;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.api.request.xntalk.BranchQueryRequest;
import com.tellatec.api.response.xntalk.BranchQueryResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseFragmentActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_contact.activity.user.UserActivity;
import com.tellatec.xntalk.tab.tab_contact.adapter.BranchAdapter;
import com.tellatec.xntalk.tab.tab_contact.adapter.PersonAdapter;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.List;

/**
 * 组织架构主界面.
 */
public class OrganizationFragmentActivity extends XXXBaseFragmentActivity {

    /**
     * The layout must contain all five ids the view binder looks up, or binding fails in
     * `onCreate`.
     */
    private static final int LAYOUT_ID = R.layout.layout_contract_tenant;

    @Bind(R.id.lv_organization)
    ListView lvOrganization;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.lv_none)
    ListView lvNone;
    @Bind(R.id.ll_back_bread_one)
    LinearLayout llBackBreadOne;
    @Bind(R.id.ll_back_bread_two)
    LinearLayout llBackBreadTwo;

    /**
     * Filled in `initView` by searching inside each breadcrumb container. Both containers hold
     * views with the same ids, `tv_bread_name` and `iv_bread_arrow`, so the search has to be
     * limited to each container.
     */
    TextView  tvBreadOneName;//面包屑信息
    ImageView ivBreadOneName;//面包屑信息
    TextView  tvBreadTwoName;//面包屑信息
    ImageView ivBreadTwoName;//面包屑信息

    //声明intent对象
    private Intent mIntent = null;

    //企业id
    private Long tenantId = 0L;

    //部门集合
    private List<Branch> branchList = null;

    //人员集合
    private List<Person> personList = null;

    private BranchAdapter branchAdapter = null;

    private PersonAdapter personAdapter = null;


    //广播接收者
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // "finish_activity" is sent when the first breadcrumb on
            // `PositionEmployeeFragmentActivity` is tapped, so this screen closes together with
            // that one.
            if("finish_activity".equals(intent.getAction())){
                OrganizationFragmentActivity.this.finish();
            }
            // Nothing is done for this action, so this screen stays open when the employee
            // screen's second breadcrumb is tapped.
            if("finish_part_activity".equals(intent.getAction())){

            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LAYOUT_ID);

        // Has to run after `setContentView`, because it searches the inflated content. Every step
        // in `doInit` uses the fields it fills.
        ButterKnife.bind(this);

        doInit();

        // Called from every `onCreate`, which keeps it paired with the single `unregisterReceiver`
        // call in `onDestroy`.
        doIntentFilter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(receiver);
    }

    /**
     * 初始化.
     */
    private void doInit() {
        // `initView` and `bindEvent` use only the bound views. `initData` then starts the request
        // whose reply fills the lists that the click handlers read.
        initView();

        bindEvent();

        initData();
    }


    /**
     * 初始化控件.
     */
    private void initView() {
        tvBreadOneName       = (TextView) llBackBreadOne.findViewById(R.id.tv_bread_name);
        ivBreadOneName       = (ImageView) llBackBreadOne.findViewById(R.id.iv_bread_arrow);
        tvBreadTwoName       = (TextView) llBackBreadTwo.findViewById(R.id.tv_bread_name);
        ivBreadTwoName       = (ImageView) llBackBreadTwo.findViewById(R.id.iv_bread_arrow);
        // The second breadcrumb is the current level, so its arrow is hidden. The first breadcrumb
        // keeps its arrow.
        ivBreadTwoName.setVisibility(View.GONE);

        tvBreadOneName.setText(getString(R.string.contact_enterprise_name));
        tvBreadOneName.setTextColor(getResources().getColor(R.color.mine_fragment_top_bg));
        // The tenant name comes from the launching intent. It is also forwarded unchanged when a
        // branch is opened.
        tvBreadTwoName.setText(getIntent().getStringExtra("tenantName"));
        tvBreadTwoName.setTextColor(getResources().getColor(R.color.black));
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setTitle(getString(R.string.tab_contact));
        viewCommonTitleBar.setRightVisibility(false);
        //设置不显示搜索按钮
        viewCommonTitleBar.setRightSearchVisibility(false);

    }

    private void bindEvent() {

        llBackBreadOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first breadcrumb leads back to the previous screen by finishing this one.
                OrganizationFragmentActivity.this.finish();
            }
        });

        // The second breadcrumb stands for this screen, so it is given no click handler.
        llBackBreadTwo.setOnClickListener(null);

        lvOrganization.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mIntent = new Intent(OrganizationFragmentActivity.this,OrganizationChildFragmentActivity.class);
                // The clicked row's position is used directly as an index into `branchList`,
                // because the adapter was built on that same list. The branch is sent to the next
                // screen as a JSON string extra.
                mIntent.putExtra("branch", JSON.toJSONString(branchList.get(position)));
                mIntent.putExtra("tenantId", tenantId);
                mIntent.putExtra("tenantName", getIntent().getStringExtra("tenantName"));
                startActivity(mIntent);
            }
        });

        lvNone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Works like the branch handler: row positions match `personList`, which backs
                // `personAdapter`.
                Person p  = personList.get(position);

                mIntent = new Intent(OrganizationFragmentActivity.this, UserActivity.class);
                mIntent.putExtra("userId", p.getUserId());
                mIntent.putExtra("tenantId", tenantId);
                startActivity(mIntent);
            }
        });

    }


    /**
     * 填充数据.
     */
    private void initData() {
        //获取企业id
        tenantId = getIntent().getLongExtra("tenantId",0);

        // When there is no network, only a toast is shown: no wait dialog appears and both lists
        // stay without adapters.
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            UIUtil.showWaitDialog(this);

            BranchQueryRequest branchQueryRequest = new BranchQueryRequest();
            branchQueryRequest.setTenantId(tenantId);
            //说明该参数为根部门id
            branchQueryRequest.setParentId(-1L);

            //根据上面获取的请求参数,发起请求组织架构的请求
            appService.queryOrganization(branchQueryRequest, new ActionCallbackListener<BranchQueryResponse>() {
                @Override
                public void onSuccess(BranchQueryResponse response) {

                    // The dialog is closed first, so it goes away on every success path, whether
                    // or not the reply carried data.
                    UIUtil.dismissDlg();
                    //当返回数据成功后,判断返回的部门集合中是否有值
                    if (null != response.getBranchList() && response.getBranchList().size() > 0) {

                        //赋值,给部门集合
                        branchList = response.getBranchList();
                        //创建适配器
                        branchAdapter = new BranchAdapter(appContext,branchList,false);
                        //显示部门
                        lvOrganization.setAdapter(branchAdapter);
                        // Called after `setAdapter` because it works on the rows of the adapter
                        // that was just set.
                        Utility.setListViewHeightBasedOnChildren(lvOrganization);
                        //数据改变,刷新适配器
                        branchAdapter.notifyDataSetChanged();
                    }

                    //判断返回的人员集合数据中是否有值.
                    if (null != response.getPersonList() && response.getPersonList().size() > 0) {
                        //将返回的数据赋值给人员集合变量
                        personList = response.getPersonList();
                        //创建人员列表适配器
                        personAdapter = new PersonAdapter(appContext, personList);
                        //设置未跟部门绑定的人员适配器.
                        lvNone.setAdapter(personAdapter);
                        Utility.setListViewHeightBasedOnChildren(lvNone);
                        //数据改变,刷新适配器.
                        personAdapter.notifyDataSetChanged();
                    }

                    // The no-data toast appears only when both lists are null. For example, a
                    // reply with two empty but non-null lists fills nothing and shows no toast.
                    if (null == response.getBranchList() &&
                            null == response.getPersonList()) {

                        //如果没有获取到数据,则显示没有数据.
                        ToastUtils.showToast(appContext, getString(R.string.no_data));

                    }

                }

                @Override
                public void onFailure(String errorCode, String message) {
                    // On failure the wait dialog is closed and the message from the callback is
                    // shown as a toast, while the lists stay as they were.
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(appContext, message);
                }
            });

        } else {
            ToastUtils.showToast(appContext, getString(R.string.network_is_not_available));
        }


    }

    /**
     * 注册关闭界面的广播接收者.
     */
    private void doIntentFilter() {
        // Both actions are registered, but only "finish_activity" causes a change in `onReceive`.
        IntentFilter filter = new IntentFilter();
        filter.addAction("finish_activity");
        filter.addAction("finish_part_activity");
        registerReceiver(receiver, filter);
    }

}
