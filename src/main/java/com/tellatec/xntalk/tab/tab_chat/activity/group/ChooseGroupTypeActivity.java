/*
 * Screen that offers two ways to create a group. One option loads the tenant list from TenantTask
 * and shows a popup of tenants; picking one opens CreateGroupNameActivity with that tenant passed
 * as JSON. The other option opens ContactSelectorActivity with the stored unionId and type 6.
 * While it exists, the screen listens for a "finish_activitys" broadcast that closes it, so later
 * screens in the flow can close it too.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.config.SysConstant;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.tab.tab_chat.activity.tenantgroup.CreateGroupNameActivity;
import com.tellatec.xntalk.tab.tab_chat.popwindow.SelectTentendPopupWindow;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class ChooseGroupTypeActivity extends XXXBaseActivity {

    private Context                                    context;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar                                     viewCommonTitleBar;
    @Bind(R.id.creat_tiye_group)
    LinearLayout                                       creatTiyeGroup;
    @Bind(R.id.creat_tlz_group)
    LinearLayout                                       creatTlzGroup;
    @Bind(R.id.bottom_line)
    View                                               bottomLine;
    private Tenant                                     tenant;
    private SelectTentendPopupWindow                   popWindow;
    private List<Tenant>                               tenantList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_creat_group);
        // This binding must run before doInit, because initView and bindEvent use the bound fields
        // and would hit null without it.
        ButterKnife.bind(this);
        context = this;
        doInit(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set again on every resume, including when returning from screens this one
        // launched.
        SysConstant.IS_NEED_TENANT = true;
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        // The click listeners are attached before initData loads tenantList, so a click can only
        // see the list once onCreate has finished.
        initView();
        bindEvent();
        initData(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setTitle("创建群");
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setLeftClickFinish(this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This replaces the empty list set at construction, and the result may be null, which is
        // why the click handler checks for null.
        tenantList = TenantTask.getInstance().getList();
        //注册结束该activity广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finish_activitys");
        // This registration is paired with unregisterReceiver in onDestroy.
        registerReceiver(receiver,intentFilter);
    }

    @Override
    protected void bindEvent() {
        creatTiyeGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the list is null or empty, the tap does nothing and no popup opens.
                if (tenantList != null && tenantList.size() > 0) {
                    selectTenant();
                }

            }
        });
        creatTlzGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ContactSelectorActivity.class);
                // If no unionId was ever stored, 0L is sent instead.
                Long unionId = SharedPreferenceUtils.getValue(context, "unionId", 0L);
                intent.putExtra("unionId", unionId);
                intent.putExtra("type", 6);/**为创建lz群*/
                startActivity(intent);
            }
        });
    }

    /**
     * 选择邀请加入群组的企业
     */
    private void selectTenant() {
        popWindow = new SelectTentendPopupWindow(this, tenantList, new SelectTentendPopupWindow.OnItemClickListener() {
            @Override
            public void deal(Tenant t) {
                // The popup is closed first, so it is not left showing when the user returns from
                // the next screen.
                popWindow.dismiss();
                tenant = t;
                Intent intent = new Intent(ChooseGroupTypeActivity.this, CreateGroupNameActivity.class);
                // The tenant travels as a fastjson string, so the receiving activity must parse it
                // back into a Tenant.
                intent.putExtra("tenant", JSON.toJSONString(tenant));
                startActivity(intent);

            }
        });
        // The popup is placed using bottomLine's screen position minus the navigation bar height;
        // for example, y = 1200 and bar = 96 give a y offset of 1104.
        int[] location = new int[2];
        bottomLine.getLocationOnScreen(location);
        int bar = Utility.getNavigationBarHeight(this);
        popWindow.showAtLocation(bottomLine, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, location[0], location[1] - bar);
    }

    /**
     * Any broadcast with the registered action finishes the activity; the intent's extras are
     * ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy and undoes the registration made in initData.
        unregisterReceiver(receiver);
    }
}
