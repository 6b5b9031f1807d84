/*
 * Shows the persons directly under one branch, under a four-step breadcrumb: enterprise, tenant,
 * organization name and branch. `onCreate` binds the views, adds this activity to
 * `ActivityListManagerUtils.fragmentActivityList`, then runs `initView`, `bindEvent` and
 * `initData`. `initData` parses the branch from the intent's JSON extra and queries the service
 * using that branch's id as the parent. It then shows the returned persons, and the list's click
 * handler reads that same `personList`. The first and second breadcrumbs send "finish_activity" or
 * "finish_part_activity" broadcasts before closing this screen, and `OrganizationFragmentActivity`
 * receives both. The third breadcrumb only closes this screen. Tapping a person opens
 * `PositionActivity`.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.tenant;

import android.content.Intent;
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
import com.tellatec.xntalk.tab.tab_contact.activity.position.PositionActivity;
import com.tellatec.xntalk.tab.tab_contact.adapter.PersonAdapter;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.ActivityListManagerUtils;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织架构下的员工主界面.
 */
public class PositionEmployeeFragmentActivity extends XXXBaseFragmentActivity {

    /**
     * The layout must contain the six ids the view binder looks up.
     */
    private static final int LAYOUT_ID = R.layout.layout_position_employee;

    @Bind(R.id.ll_back_bread_one)
    LinearLayout back_bread_one_ly;
    @Bind(R.id.ll_back_bread_two)
    LinearLayout back_bread_two_ly;
    @Bind(R.id.ll_back_bread_three)
    LinearLayout back_bread_three_ly;
    @Bind(R.id.ll_back_bread_four)
    LinearLayout back_bread_four_ly;

    /**
     * Found in `initView` inside each breadcrumb container by the shared ids `tv_bread_name` and
     * `iv_bread_arrow`. They are filled with text only later, in `initData`.
     */
    TextView bread_one_name_tv;//面包屑信息
    ImageView bread_one_image_iv;//面包屑信息
    TextView bread_two_name_tv;//面包屑信息
    ImageView bread_two_image_iv;//面包屑信息
    TextView bread_three_name_tv;//面包屑信息
    ImageView bread_three_image_iv;//面包屑信息
    TextView bread_four_name_tv;//面包屑信息
    ImageView bread_four_image_iv;//面包屑信息

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar commonTitleBar;

    @Bind(R.id.lv_position_employee)
    ListView positionEmployeeListView;

    //声明intent
    private Intent mIntent;

    //声明branch
    private Branch branch = null;

    //人员信息集合
    private List<Person> personList = new ArrayList<>();
    //人员适配器
    private PersonAdapter personAdapter = null;
    //企业Id
    private Long tenantId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LAYOUT_ID);

        ButterKnife.bind(this);
        //添加到全局变量中
        ActivityListManagerUtils.fragmentActivityList.add(this);

        // `initView` has to run before `initData`, because `initData` writes the breadcrumb texts
        // into the views `initView` finds.
        doInit(savedInstanceState);

    }

    /**
     * 进行初始化操作.
     *
     * @param savedInstanceState 传递的数据.
     */
    private void doInit(Bundle savedInstanceState) {

        //初始化相应控件.
        initView();

        bindEvent();

        initData(savedInstanceState);
    }

    /**
     * 初始化控件.
     */
    private void initView() {

        commonTitleBar.setLeftSideVisible(View.VISIBLE);
        commonTitleBar.setLeftClickFinish(this);
        commonTitleBar.setTitle(getString(R.string.tab_contact));
        commonTitleBar.setRightVisibility(false);
        //设置不显示搜索按钮
        commonTitleBar.setRightSearchVisibility(false);


        bread_one_name_tv = (TextView) back_bread_one_ly.findViewById(R.id.tv_bread_name);
        bread_one_image_iv = (ImageView) back_bread_one_ly.findViewById(R.id.iv_bread_arrow);

        bread_two_name_tv = (TextView) back_bread_two_ly.findViewById(R.id.tv_bread_name);
        bread_two_image_iv = (ImageView) back_bread_two_ly.findViewById(R.id.iv_bread_arrow);

        bread_three_name_tv = (TextView) back_bread_three_ly.findViewById(R.id.tv_bread_name);
        bread_three_image_iv = (ImageView) back_bread_three_ly.findViewById(R.id.iv_bread_arrow);

        bread_four_name_tv = (TextView) back_bread_four_ly.findViewById(R.id.tv_bread_name);
        bread_four_image_iv = (ImageView) back_bread_four_ly.findViewById(R.id.iv_bread_arrow);

        // The fourth breadcrumb is the current branch, so only its arrow is hidden.
        bread_four_image_iv.setVisibility(View.GONE);

    }

    private void bindEvent() {

        // Sends "finish_part_activity" and then closes this screen. `OrganizationFragmentActivity`
        // registers that action but takes no action on it, so it stays open.
        back_bread_two_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setAction("finish_part_activity");
                appContext.sendBroadcast(intent);
                PositionEmployeeFragmentActivity.this.finish();
            }
        });

        // Sends "finish_activity" and then closes this screen. Any screen registered for that
        // action, such as `OrganizationFragmentActivity`, finishes too.
        back_bread_one_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setAction("finish_activity");
                appContext.sendBroadcast(intent);
                PositionEmployeeFragmentActivity.this.finish();

            }
        });

        // The third breadcrumb only closes this screen, returning one step back.
        back_bread_three_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PositionEmployeeFragmentActivity.this.finish();
            }
        });

        positionEmployeeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row position indexes `personList`, which is the same list the adapter was
                // built on.
                Person p = personList.get(position);

                mIntent = new Intent(PositionEmployeeFragmentActivity.this, PositionActivity.class);
                // The person's employee id is sent under the key "positionId", not as a user id.
                mIntent.putExtra("positionId", p.getEmployeeId());
                mIntent.putExtra("tenantId", tenantId);
                startActivity(mIntent);
            }
        });
    }


    /**
     * 填充数据.
     */
    private void initData(Bundle savedInstanceState) {
        // `branch` must be set before the breadcrumb texts and the request below read `getName`
        // and `getId` from it.
        String json = getIntent().getStringExtra("branch");
        branch = JSON.parseObject(json,Branch.class);

        bread_one_name_tv.setText(getString(R.string.contact_enterprise_name));
        bread_one_name_tv.setTextColor(getResources().getColor(R.color.mine_fragment_top_bg));
        bread_two_name_tv.setText(getIntent().getStringExtra("tenantName"));
        bread_two_name_tv.setTextColor(getResources().getColor(R.color.mine_fragment_top_bg));
        // The organization name is read from the launching intent only for the third breadcrumb.
        bread_three_name_tv.setText(getIntent().getStringExtra("organizationName"));
        bread_three_name_tv.setTextColor(getResources().getColor(R.color.mine_fragment_top_bg));
        bread_four_name_tv.setText(branch.getName());
        bread_four_name_tv.setTextColor(getResources().getColor(R.color.black));

        //获取企业Id
        tenantId = getIntent().getLongExtra("tenantId",0);


        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            UIUtil.showWaitDialog(this);

            BranchQueryRequest branchQuery = new BranchQueryRequest();
            branchQuery.setTenantId(tenantId);
            // The branch's own id is the parent, so the reply holds what sits directly under this
            // branch.
            branchQuery.setParentId(branch.getId());


            appService.queryOrganization(branchQuery, new ActionCallbackListener<BranchQueryResponse>() {

                @Override
                public void onSuccess(BranchQueryResponse response) {

                    UIUtil.dismissDlg();

                    // Branches in the reply are not shown; only persons fill the list. An empty or
                    // null person list leaves the list without an adapter.
                    if (response.getPersonList() != null && response.getPersonList().size() > 0) {

                        personList = response.getPersonList();

                        personAdapter = new PersonAdapter(appContext, personList);

                        //显示下级人员
                        positionEmployeeListView.setAdapter(personAdapter);

                    }

                    // The no-data toast appears only when both reply lists are null. Non-null
                    // empty lists show nothing.
                    if ( null == response.getBranchList() &&
                            null == response.getPersonList()) {

                        //如果没有获取到数据,则显示没有数据.
                        ToastUtils.showToast(appContext, getString(R.string.no_data));

                    }

                }

                @Override
                public void onFailure(String errorCode, String message) {
                    // On failure the wait dialog is closed and the message from the callback is
                    // shown as a toast.
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(appContext, message);
                }
            });

        } else {
            // Without a network, only a toast is shown and no request is made, but the breadcrumbs
            // are already filled.
            ToastUtils.showToast(appContext, getString(R.string.network_is_not_available));
        }
    }
}
