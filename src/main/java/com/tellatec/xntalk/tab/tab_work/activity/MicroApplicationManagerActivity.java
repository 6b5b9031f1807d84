/*
 * Screen that sorts a tenant's mobile-web applications into a common group and an other group.
 * initData fetches every application for the tenant id passed in the intent. It splits them by the
 * common ids held in ApplicationFragment and shows each non-empty group in its own ListView with
 * its own adapter. Adapter button clicks call onButtonClick, which moves one entry between the
 * groups, hands the new id list to ApplicationFragment and sends it to the server. The four list
 * fields are shared by the load callback and the click handler, so clicks rely on the load having
 * filled them first.
 */
package com.tellatec.xntalk.tab.tab_work.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.domain.xntalk.ApplicationInstallBean;
import com.tellatec.api.enumeration.ApplicationTypeEnum;
import com.tellatec.api.request.xntalk.ApplicationGetAllListByUserIdRequest;
import com.tellatec.api.request.xntalk.UserApplicationUpdateRequest;
import com.tellatec.api.response.xntalk.ApplicationGetAllListByUserIdResponse;
import com.tellatec.api.response.xntalk.UserApplicationUpdateResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_work.adapter.MicroApplicationManagerAdapter;
import com.tellatec.xntalk.tab.tab_work.fragment.ApplicationFragment;
import com.tellatec.xntalk.tab.tab_work.interf.MicroApplicationCallBack;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class MicroApplicationManagerActivity extends XXXBaseActivity implements MicroApplicationCallBack {

    private MicroApplicationManagerAdapter commonAdapter = null;//常用应用
    private MicroApplicationManagerAdapter otherAdapter = null;//其它应用

    private List<ApplicationInstallBean> applicationInstallBeanList = null;//所有应用数据
    private List<Long> applicationId = null;//常用应用id
    private List<ApplicationInstallBean> commonApplicationInstallBeanList = null;//常用应用数据
    private List<ApplicationInstallBean> otherApplicationInstallBeanList = null;//其它应用数据

    private static final int LAYOUT_ID = R.layout.layout_application_manager;

    /**
     * ButterKnife.bind in onCreate fills these fields through the ViewBinder, so they stay
     * non-private.
     */
    @Bind(R.id.lv_applications)
    ListView lvApplications;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;

    @Bind(R.id.lv_applications_other)
    ListView lvApplicationsOther;

    @Bind(R.id.tv_other)
    TextView tvOther;

    @Bind(R.id.tv_common)
    TextView tvCommon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before bind, because bind looks up its views in that
        // layout. doInit runs only once the views are bound.
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // The wait dialog opened here is closed by dismissDlg in initData, either on the offline
        // branch or in one of the two response callbacks.
        UIUtil.showWaitDialog(this);
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.management_applications));

        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        applicationInstallBeanList = new ArrayList<>();
        applicationId = new ArrayList<>();
        applicationId = ApplicationFragment.getApplicationId();

        // When offline, no request is sent: the dialog is closed and a toast is shown.
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            ApplicationGetAllListByUserIdRequest applicationGetAllListByUserIdRequest = new ApplicationGetAllListByUserIdRequest();
            // If the intent carries no "tenantId" extra, the id defaults to 0.
            applicationGetAllListByUserIdRequest
                    .setTenantId(getIntent().getLongExtra("tenantId", 0));//设置公司id
            applicationGetAllListByUserIdRequest.setType(ApplicationTypeEnum.MOBILE_WEB);//设置应用类型
            appService.getApplicationAllList(applicationGetAllListByUserIdRequest,
                    new ActionCallbackListener<ApplicationGetAllListByUserIdResponse>() {
                        @Override
                        public void onSuccess(ApplicationGetAllListByUserIdResponse data) {
                            UIUtil.dismissDlg();
                            applicationInstallBeanList = data.getResult();
                            commonApplicationInstallBeanList = new ArrayList<>();
                            otherApplicationInstallBeanList = new ArrayList<>();

                            // Each application is checked against every common id with
                            // Long.equals, which compares values. A match goes to the common group
                            // and anything else goes to the other group. For example, ids [3, 7]
                            // and applications 3, 5, 7 give common [3, 7] and other [5].
                            if (applicationId.size() > 0) {
                                // 分组
                                for (ApplicationInstallBean applicationInstallBean : applicationInstallBeanList) {
                                    boolean isHasFind = false;
                                    for (Long ids : applicationId) {
                                        if (ids.equals(applicationInstallBean.getApplicationId())) {
                                            isHasFind = true;
                                            break;
                                        }
                                    }
                                    if (isHasFind) {
                                        commonApplicationInstallBeanList.add(applicationInstallBean);
                                    } else {
                                        otherApplicationInstallBeanList.add(applicationInstallBean);
                                    }
                                }
                            } else {
                                // With no common ids, the other group is the same list object as
                                // the full list, not a copy.
                                otherApplicationInstallBeanList = applicationInstallBeanList;
                            }
                            // 设置适配器
                            if (commonApplicationInstallBeanList.size() > 0) {
                                tvCommon.setVisibility(View.VISIBLE);
                                // The common adapter is given 1 and the other adapter 2, with this
                                // activity as its callback, so its button clicks arrive in
                                // onButtonClick.
                                commonAdapter = new MicroApplicationManagerAdapter(commonApplicationInstallBeanList, appContext, 1, MicroApplicationManagerActivity.this);
                                lvApplications.setAdapter(commonAdapter);
                            } else {
                                tvCommon.setVisibility(View.GONE);
                            }
                            if (otherApplicationInstallBeanList.size() > 0) {
                                tvOther.setVisibility(View.VISIBLE);
                                otherAdapter = new MicroApplicationManagerAdapter(otherApplicationInstallBeanList, appContext, 2, MicroApplicationManagerActivity.this);
                                lvApplicationsOther.setAdapter(otherAdapter);
                            } else {
                                tvOther.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(String errorCode, String message) {
                            UIUtil.dismissDlg();
                            ToastUtils.showToast(MicroApplicationManagerActivity.this, message);
                        }
                    });

            // These writes happen right after the request is sent, without waiting for its answer.
            // onButtonClick later reads "updateTenantId" back to address its update.
            SharedPreferenceUtils.putValue(appContext, "updateTenantId", getIntent().getLongExtra("tenantId", 0));
            SharedPreferenceUtils.putValue(appContext, "updateTenantName", getIntent().getStringExtra("tenantName"));

            // The offline toast in onButtonClick is shown on the activity registered here.
            GlobalContext.getInstance().setActivity(this);
        } else {
            // 关闭进度对话框
            UIUtil.dismissDlg();
            ToastUtils.showToast(this, R.string.network_is_not_available);
        }
    }


    /**
     * If url equals the cancel-add string, position indexes the common list; otherwise it indexes
     * the other list. The lists are changed before the request is sent, and onFailure puts them
     * back as they were.
     */
    @Override
    public void onButtonClick(View view, View v, int position, String url) {
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            // What the lists held before this change, for a failed update.
            final List<Long> oldIds = new ArrayList<>(applicationId);
            final List<ApplicationInstallBean> oldCommon = new ArrayList<>(commonApplicationInstallBeanList);
            final List<ApplicationInstallBean> oldOther = new ArrayList<>(otherApplicationInstallBeanList);
            //点击添加或者取消添加照成的数据转移
            if (appContext.getString(R.string.cancle_add_index).equals(url)) {
                applicationId.remove(commonApplicationInstallBeanList.get(position).getApplicationId());
                otherApplicationInstallBeanList.add(commonApplicationInstallBeanList.get(position));
                commonApplicationInstallBeanList.remove(commonApplicationInstallBeanList.get(position));

            } else {
                // When adding, the id is appended and the entry goes to the end of the common
                // list.
                applicationId.add(otherApplicationInstallBeanList.get(position).getApplicationId());
                commonApplicationInstallBeanList.add(otherApplicationInstallBeanList.get(position));
                otherApplicationInstallBeanList.remove(otherApplicationInstallBeanList.get(position));
            }

            //将修改传出去
            ApplicationFragment.setApplicationId(applicationId);
            //更新后台数据
            UserApplicationUpdateRequest userApplicationUpdateRequest = new UserApplicationUpdateRequest();
            // If no tenant id was ever stored, 0 is sent.
            userApplicationUpdateRequest.setTenantId(SharedPreferenceUtils.getValue(appContext, "updateTenantId", 0L));
            userApplicationUpdateRequest.setList(applicationId);
            userApplicationUpdateRequest.setType(ApplicationTypeEnum.MOBILE_WEB);
            // The lists are already changed at this point. The adapters are only told about the
            // change when the response arrives.
            appService.updateUserApplication(userApplicationUpdateRequest,
                    new ActionCallbackListener<UserApplicationUpdateResponse>() {

                        @Override
                        public void onSuccess(UserApplicationUpdateResponse data) {

                            // 设置适配器
                            if (commonAdapter != null) {
                                commonAdapter.notifyDataSetChanged();
                            } else {
                                commonAdapter = new MicroApplicationManagerAdapter(commonApplicationInstallBeanList, appContext, 1, MicroApplicationManagerActivity.this);
                                lvApplications.setAdapter(commonAdapter);
                            }

                            if (otherAdapter != null) {
                                otherAdapter.notifyDataSetChanged();
                            } else {
                                otherAdapter = new MicroApplicationManagerAdapter(otherApplicationInstallBeanList, appContext, 2, MicroApplicationManagerActivity.this);
                                lvApplicationsOther.setAdapter(otherAdapter);
                            }
                            ToastUtils.showToast(MicroApplicationManagerActivity.this, "操作成功");
                        }

                        @Override
                        public void onFailure(String errorCode, String message) {
                            // The server keeps the old lists, so the screen goes back to them.
                            applicationId.clear();
                            applicationId.addAll(oldIds);
                            commonApplicationInstallBeanList.clear();
                            commonApplicationInstallBeanList.addAll(oldCommon);
                            otherApplicationInstallBeanList.clear();
                            otherApplicationInstallBeanList.addAll(oldOther);
                            if (commonAdapter != null) {
                                commonAdapter.notifyDataSetChanged();
                            }
                            if (otherAdapter != null) {
                                otherAdapter.notifyDataSetChanged();
                            }
                            ToastUtils.showToast(MicroApplicationManagerActivity.this, "操作失败");
                        }
                    });
        } else
            ToastUtils.showToast(GlobalContext.getInstance().getActivity(), R.string.network_is_not_available);
    }

    /**
     * Delete clicks do nothing on this screen.
     */
    @Override
    public void onDeleteClick(View view, View v, int position) {
    }

}
