/*
 * Drives the work tab: a title bar naming the current tenant, a draggable grid of that tenant's
 * installed mobile web applications, and a fixed grid of common entries. onCreateView binds the
 * views and builds the common grid. Each onStart clears the app list and ids, reloads tenants and
 * asks appService for the tenant's apps, and updateView fills the grid from the answer. Both grids
 * are padded with nameless blank beans to whole rows of four, and the click handlers skip nameless
 * cells. The index field picks the tenant for titles, requests and launched screens.
 */
package com.tellatec.xntalk.tab.tab_work.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.ApplicationInstallBean;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.api.enumeration.ApplicationTypeEnum;
import com.tellatec.api.request.xntalk.UserApplicationSearchRequest;
import com.tellatec.api.request.xntalk.UserApplicationUpdateRequest;
import com.tellatec.api.response.xntalk.UserApplicationSearchResponse;
import com.tellatec.api.response.xntalk.UserApplicationUpdateResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseFragment;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.DragAdapter;
import com.tellatec.xntalk.support.widget.DragGrid;
import com.tellatec.xntalk.support.widget.MyGridView;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_chat.adapter.ApplicationTenantAdapter;
import com.tellatec.xntalk.tab.tab_work.activity.MicroApplicationManagerActivity;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.tab.tab_work.activity.taskcenter.ApprovalPendingTaskActivity;
import com.tellatec.xntalk.tab.tab_work.activity.yundisk.YunDiskActivity;
import com.tellatec.xntalk.tab.tab_work.adapter.MicroApplicationAdapter;
import com.tellatec.xntalk.tab.tab_work.interf.MicroApplicationCallBack;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class ApplicationFragment extends XXXBaseFragment implements MicroApplicationCallBack {

    private static final int LAYOUT_ID = R.layout.layout_application;

    View view;

    @Bind(R.id.view_banner_pager)
    BGABanner viewBannerPager;

    @Bind(R.id.gv_applications)
    DragGrid gvApplications;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar commonTitleBar;

    @Bind(R.id.gv_applications_common)
    MyGridView gvApplicationsCommon;

    private List<View> mList = null;

    private MicroApplicationAdapter applicationAdapter = null;

    private MicroApplicationAdapter applicationCommonAdapter = null;

    /**
     * Cells of the draggable grid in display order: the fetched apps, then the "更多" entry, then
     * blank padding beans. updateView only appends, so callers clear the list before each fetch.
     */
    private List<ApplicationInstallBean> mApplicationList = null;

    /**
     * Fixed common entries. The click handler treats positions 0, 1 and 2 specially, so the order
     * built in initData matters.
     */
    private List<ApplicationInstallBean> commonApplicationList = null;

    private Intent mIntent = null;

    private DragAdapter dragAdapter;

    public static boolean isMove = false;

    /**
     * Ids of the fetched apps, appended in step with mApplicationList. onDeleteClick sends what
     * remains as the user's new app list.
     */
    private List<Long> applicationId = null;

    private List<Tenant> tenants = null;

    /**
     * The last instance to run onCreateView. The static accessors below go through it, so calling
     * them before any onCreateView throws NullPointerException.
     */
    private static ApplicationFragment applicationFragment;

    private ApplicationTenantAdapter applicationTenantAdapter;

    /**
     * Position in tenants of the chosen tenant. It starts at 0 and changes only when a row in the
     * tenant popup is picked.
     */
    private int index = 0;

    public static List<Long> getApplicationId() {
        return applicationFragment.applicationId;
    }

    public static void setApplicationId(List<Long> applicationId) {
        applicationFragment.applicationId = applicationId;
    }

    /**
     * Background colour of the tenant popup.
     */
    public static final int COLOR = 0xB0000000;
    private ImageView titleImageView;
    private boolean isShowDelete = false;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        view = inflater.inflate(LAYOUT_ID, container, false);
        // Loaded here as well as in onStart because initData, run from doInit below, reads tenants
        // to build the common entries.
        tenants = TenantTask.getInstance().getList();

        applicationFragment = this;
        // Binding must come before doInit, which uses the bound title bar and grids.
        ButterKnife.bind(this, view);
        doInit(savedInstanceState);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each branch below dismisses this dialog: on success, on failure, with no network and
        // with no tenants.
        UIUtil.showWaitDialog(getActivity());

        // updateView appends to this list and to applicationId. Without clearing them, each return
        // to the tab would stack a second copy of the apps.
        if (mApplicationList != null && mApplicationList.size() > 0) {
            mApplicationList.clear();
            // The grid shows this list, so it drops the old cells at once.
            if (dragAdapter != null) {
                dragAdapter.notifyDataSetChanged();
            }
        }

        if (applicationId != null && applicationId.size() > 0) {
            applicationId.clear();
        }

        // Reloaded on every start so the title and the request follow the current tenant store;
        // index must still be a valid position in it.
        tenants = TenantTask.getInstance().getList();
        KLog.json(JSON.toJSONString(tenants));

        titleImageView = (ImageView) commonTitleBar.findViewById(R.id.iv_fctitlebar_title);

        if (tenants != null && tenants.size() > 0) {
            if (tenants.size() > 1) {
                commonTitleBar.setTitle(tenants.get(index).getNameAlt() != null ? tenants.get(index).getNameAlt() : tenants.get(index).getName());
                // The image beside the title shows only when there is more than one tenant to
                // choose from.
                titleImageView.setVisibility(View.VISIBLE);
            } else {
                commonTitleBar.setTitle(tenants.get(index).getNameAlt() != null ? tenants.get(index).getNameAlt() : tenants.get(index).getName());
            }

            commonTitleBar.setTitleOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tenants is read at click time, so this follows the list loaded by the latest
                    // onStart.
                    if(tenants.size()>1){
                        initDialog(tenants);
                    }
                }
            });

            // Without a network no request is made, and the grid stays empty after the clear
            // above.
            if(NetworkUtil.isNetAvailable(GlobalContext.getInstance())){
                UserApplicationSearchRequest request = new UserApplicationSearchRequest();
                request.setTenantId(tenants.get(index).getId());
                request.setType(ApplicationTypeEnum.MOBILE_WEB);
                appService.searchUserApplication(request, new ActionCallbackListener<UserApplicationSearchResponse>() {
                    @Override
                    public void onSuccess(UserApplicationSearchResponse data) {
                        UIUtil.dismissDlg();
                        updateView(data);
                    }

                    @Override
                    public void onFailure(String errorEvent, String message) {
                        UIUtil.dismissDlg();
                        ToastUtils.showToast(GlobalContext.getInstance(), message);
                    }
                });
            }else {
                UIUtil.dismissDlg();
                ToastUtils.showToast(getActivity(),R.string.network_is_not_available);

            }

        }else{
            // With no tenant there is nothing to fetch, so only a generic title is set.
            commonTitleBar.setTitle(getString(R.string.tab_work));
            UIUtil.dismissDlg();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called once per view creation from onCreateView. The wait dialog that initView shows is
     * dismissed only by the branches of onStart.
     */
    private void doInit(final Bundle savedInstanceState) {
        initView();
        bindEvent();
        initData(savedInstanceState);
    }

    private void initView() {
        UIUtil.showWaitDialog(getActivity());

        commonTitleBar.setLeftSideVisible(View.GONE);
        commonTitleBar.setRightVisibility(false);
        commonTitleBar.setRightSearchVisibility(false);
    }

    private void bindEvent() {

        gvApplications.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                    // Padding beans have no name, so taps on blank cells do nothing.
                    if (mApplicationList.get(position).getApplicationName() != null) {
                        // The "更多" entry that updateView adds last is recognised by its name and
                        // opens the manager for the current tenant.
                        if (mApplicationList.get(position).getApplicationName().equals("更多")) {
                            //打开更多应用
                            if (tenants != null && tenants.size() > 0) {
                                mIntent = new Intent(getActivity(), MicroApplicationManagerActivity.class);
                                mIntent.putExtra("tenantId", tenants.get(index).getId());
                                mIntent.putExtra("tenantName", tenants.get(index).getNameAlt() != null ? tenants.get(index).getNameAlt() : tenants.get(index).getName());
                                startActivity(mIntent);
                            }

                        } else {
                            ApplicationInstallBean app = (ApplicationInstallBean) parent.getItemAtPosition(position);
                            // A cell flagged for deletion leaves that state on tap instead of
                            // opening the app, and the grid is redrawn.
                            if (app.getIsDelete() != null && app.getIsDelete()) {
                                app.setIsDelete(false);
                                dragAdapter.notifyDataSetChanged();
                            } else {//跳转到对应的应用
                                // Apps open in CommonWebViewActivity with the bean's URL plus the
                                // current tenant's display name and id.
                                if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
                                    mIntent = new Intent(getActivity(), CommonWebViewActivity.class);
                                    mIntent.putExtra("WEB_URL", mApplicationList.get(position).getUrl());
                                    mIntent.putExtra("tenantName", tenants.get(index).getNameAlt() != null ? tenants.get(index).getNameAlt() : tenants.get(index).getName());
                                    mIntent.putExtra("tenantId", tenants.get(index).getId());
                                    startActivity(mIntent);
                                } else {
                                    ToastUtils.showToast(getActivity(), R.string.network_is_not_available);
                                }
                            }
                        }
                    }
                }
        });



        gvApplicationsCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Blank padding cells have no name and are ignored.
                    if (commonApplicationList.get(position).getApplicationName() != null) {
                        // This network check covers every position, including the two that open
                        // native activities.
                        if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
                            // Entry 0 carries its own tenant id, and its application name is
                            // passed in place of a tenant name.
                            if (position == 0) {
                                mIntent = new Intent(getActivity(), CommonWebViewActivity.class);
                                mIntent.putExtra("WEB_URL", commonApplicationList.get(position).getUrl());
                                mIntent.putExtra("tenantName",commonApplicationList.get(position).getApplicationName());
                                mIntent.putExtra("tenantId", commonApplicationList.get(position).getTenantId());
                                startActivity(mIntent);
                            } else if (position == 1) {
                                //任务中心
                                mIntent = new Intent(getActivity(), ApprovalPendingTaskActivity.class);
                                startActivity(mIntent);
                            } else if (position == 2) {
                                //云盘
                                mIntent = new Intent(getActivity(), YunDiskActivity.class);
                                startActivity(mIntent);
                            } else {
                                // Positions from 3 on, such as the feedback entry, open as web
                                // pages for the current tenant.
                                if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
                                    mIntent = new Intent(getActivity(), CommonWebViewActivity.class);
                                    mIntent.putExtra("WEB_URL", commonApplicationList.get(position).getUrl());
                                    mIntent.putExtra("tenantName", tenants.get(index).getNameAlt() != null ? tenants.get(index).getNameAlt() : tenants.get(index).getName());
                                    mIntent.putExtra("tenantId", tenants.get(index).getId());
                                    startActivity(mIntent);
                                } else {
                                    ToastUtils.showToast(getActivity(), R.string.network_is_not_available);
                                }
                            }
                        } else {
                            ToastUtils.showToast(getActivity(), R.string.network_is_not_available);
                        }
                    }
                }
        });
    }


    /**
     * Resets the lists and builds the common grid. It runs once per view creation, before any
     * fetch, so onStart and updateView work on non-null lists.
     */
    private void initData(final Bundle savedInstanceState) {
        mList = new ArrayList<>();
        applicationId = new ArrayList<>();
        mApplicationList = new ArrayList<>();



        // The chosen tenant (index) becomes the global tenant each time the view is built.
        List<Tenant> tenantList = TenantTask.getInstance().getList();
        if (tenantList != null && tenantList.size() > 0) {
            // An index past the end falls back to the first tenant. For example, index 2 with two
            // tenants uses position 0.
            Tenant tenant = tenantList.get(index < tenantList.size() ? index : 0);
            if (tenant != null) {
                GlobalContext.getInstance().setTenantId(tenant.getId());
            }
        }

        commonApplicationList = new ArrayList<>();
        // The first common entry is always present, with fixed ids and URL, whether or not any
        // tenant exists.
        ApplicationInstallBean applicationInstallBean = new ApplicationInstallBean();
        applicationInstallBean.setApplicationName("松鼠小邮局");
        applicationInstallBean.setTenantId(732380406833614848l);
        applicationInstallBean.setApplicationId(731037385647067136l);
        applicationInstallBean.setUrl("https://ps.vendor.example/mobile/index");
        commonApplicationList.add(applicationInstallBean);

        // The other three entries need a current tenant with an id, so the list holds either one
        // entry or four before padding.
        if (tenants != null && tenants.size() > 0&&tenants.get(index).getId()!=null) {
            ApplicationInstallBean taskCenterApplication = new ApplicationInstallBean();
            taskCenterApplication.setApplicationName("任务中心");
            taskCenterApplication.setTenantId(tenants.get(index).getId());
            taskCenterApplication.setApplicationId(745912508644462592l);
            // Task center and disk have no URL because their positions open native activities.
            taskCenterApplication.setUrl("");
            commonApplicationList.add(taskCenterApplication);

            ApplicationInstallBean diskApplication = new ApplicationInstallBean();
            diskApplication.setApplicationName("云盘");
            diskApplication.setTenantId(tenants.get(index).getId());
            diskApplication.setApplicationId(754881632682774528l);
            diskApplication.setUrl("");
            commonApplicationList.add(diskApplication);


            ApplicationInstallBean feedbackApplication = new ApplicationInstallBean();
            feedbackApplication.setApplicationName("问题反馈");
            feedbackApplication.setTenantId(tenants.get(index).getId());
            feedbackApplication.setApplicationId(770913328041435136l);
            feedbackApplication.setUrl("https://service.vendor.example/tmFeedback/index");
            commonApplicationList.add(feedbackApplication);
        }

        // Pads to a whole row of four. One entry gives no = 1 and three blanks; four entries give
        // no = 0 and none.
        int no = commonApplicationList.size() % 4;
        if(no!=0){
            for(int i=0;i<4-no;i++){
                commonApplicationList.add(new ApplicationInstallBean());
            }
        }

        // The third argument is 4 - no. That is 3 blank cells in the one-entry case, and 4 when
        // the four built-in entries fill the row.
        applicationCommonAdapter = new MicroApplicationAdapter(commonApplicationList, getActivity(), 4-no,this);
        gvApplicationsCommon.setAdapter(applicationCommonAdapter);
    }





    /**
     * Wraps a drawable resource in a centre-cropped ImageView.
     */
    private View getPageView(int resid) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(resid);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }


    /**
     * Shows the tenant list as a popup under the title. Picking a row makes that tenant current
     * and reloads its apps.
     */
    public void initDialog(final List<Tenant> tenants) {
        String[] data = new String[tenants.size()];

        for (int i = 0; i < tenants.size(); i++) {
            data[i] = tenants.get(i).getNameAlt() != null ? tenants.get(i).getNameAlt() : tenants.get(i).getName();
        }

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_base_listview, null);
        // Width is a fixed 600 pixels; height fits the list.
        final PopupWindow window = new PopupWindow(view, 600,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 获得焦点，否则列表无法点击
        window.setFocusable(true);
        // 半透明背景
        window.setBackgroundDrawable(new ColorDrawable(COLOR));

        // 在标题下方居中显示
        window.showAtLocation((View) commonTitleBar.findViewById(R.id.ll_fctitlebar_title), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 220);
        // The adapter lists the same tenants in the same order, so a row's position is its index
        // in tenants.
        ListView listView = (ListView) view.findViewById(R.id.lv_common);
        applicationTenantAdapter = new ApplicationTenantAdapter(tenants, getActivity());
        listView.setAdapter(applicationTenantAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                window.dismiss();
                Tenant tenant = (Tenant) parent.getItemAtPosition(position);
                String s = tenant.getNameAlt() != null ? tenant.getNameAlt() : tenant.getName();
                // From here on, every tenants.get(index) lookup uses the picked tenant: in
                // onStart, in the click handlers and in onDeleteClick.
                index = position;
                GlobalContext.getInstance().setTenantId(tenant.getId());
                commonTitleBar.setTitle(s);
                // Both lists are cleared before the fetch because updateView appends to them.
                mApplicationList.clear();
                applicationId.clear();

                //切换组织后更新常用应用的组织
                ApplicationInstallBean applicationInstallBean = commonApplicationList.get(1);
                // Position 1 is the task center entry when initData had a tenant. Padding keeps
                // the list at least four long, so get(1) exists.
                applicationInstallBean.setTenantId(tenant.getId());
                applicationCommonAdapter.notifyDataSetChanged();

                UserApplicationSearchRequest request = new UserApplicationSearchRequest();
                // tenants.get(position) is the same tenant as the one taken from the adapter
                // above.
                request.setTenantId(tenants.get(position).getId());
                request.setType(ApplicationTypeEnum.MOBILE_WEB);

                // Handled as in onStart: the answer fills the grid, and a failure shows the
                // server's message.
                appService.searchUserApplication(request, new ActionCallbackListener<UserApplicationSearchResponse>() {
                    @Override
                    public void onSuccess(UserApplicationSearchResponse data) {
                        UIUtil.dismissDlg();
                        updateView(data);
                    }

                    @Override
                    public void onFailure(String errorEvent, String message) {
                        UIUtil.dismissDlg();
                        ToastUtils.showToast(GlobalContext.getInstance(), message);
                    }
                });
            }
        });
    }

    /**
     * Appends the answer's apps to mApplicationList and applicationId, adds the "更多" entry, pads
     * the row and gives the grid a new DragAdapter.
     */
    private void updateView(UserApplicationSearchResponse data) {
        // The tab's views are gone when the answer comes after they were destroyed.
        if (gvApplications == null) {
            return;
        }

        for (int i = 0; i < data.getResult().size(); i++) {
            // Each result item is turned back into JSON text with toString and parsed into a bean.
            // Order is kept, and the bean's id goes into applicationId in the same step.
            ApplicationInstallBean application = JSON.parseObject(data.getResult().get(i).toString(), ApplicationInstallBean.class);
            mApplicationList.add(application);
            applicationId.add(application.getApplicationId());
        }
        //添加最后一项：更多应用
        ApplicationInstallBean applicationInstallBean = new ApplicationInstallBean();
        // The click handler recognises this entry by its name, so the label must match the one
        // there.
        applicationInstallBean.setApplicationName("更多");
        applicationInstallBean.setIconUrl("http://soft.vendor.example/app/android/more_icon_pressed.png");
        mApplicationList.add(applicationInstallBean);


        //用空项补满一行
        int no = mApplicationList.size() % 4;
        // Example: five apps plus "更多" make 6 cells, so no = 2 and two blanks bring the total to
        // 8.
        if(no!=0){
            for(int i=0;i<4-no;i++){
                mApplicationList.add(new ApplicationInstallBean());
            }
        }

        // The third argument counts the trailing cells after the last app. For 6 cells it is 4 - 2
        // + 1 = 3 (two blanks and "更多"); with no = 0 it is 1, only "更多".
        dragAdapter = new DragAdapter(getActivity(),
                mApplicationList,
                no==0?no+1:4-no+1,
                this, tenants.get(index).getId());
        gvApplications.setAdapter(dragAdapter);
    }

    @Override
    public void onButtonClick(View view, View v, int position, String str) {

    }

    /**
     * Removes the app at position from the user's list on the server, then rebuilds the grid
     * without it.
     */
    @Override
    public void onDeleteClick(View view, View v, final int position) {
        if(NetworkUtil.isNetAvailable(GlobalContext.getInstance())){
            UIUtil.showWaitDialog(getActivity());
            // The id leaves applicationId before the request, so the request carries only the
            // remaining ids; the failure branch puts it back.
            applicationId.remove(mApplicationList.get(position).getApplicationId());
            UserApplicationUpdateRequest request = new UserApplicationUpdateRequest();
            request.setTenantId(tenants.get(index).getId());
            request.setList(applicationId);
            request.setType(ApplicationTypeEnum.MOBILE_WEB);


            appService.updateUserApplication(request, new ActionCallbackListener<UserApplicationUpdateResponse>() {
                @Override
                public void onSuccess(UserApplicationUpdateResponse data) {
                    UIUtil.dismissDlg();
                    KLog.e("System.out","原来mApplicationList的大小："+mApplicationList.size());
                    // The delete flag is cleared before the bean is taken out of the list.
                    mApplicationList.get(position).setIsDelete(false);
                    mApplicationList.remove(mApplicationList.get(position));

                    //去掉补位用的空项
                    List<ApplicationInstallBean> temp = new ArrayList<>();
                    // Blank padding beans are the ones without a name; the "更多" entry has a name
                    // and stays.
                    for(ApplicationInstallBean b:mApplicationList){
                        if(b.getApplicationName()!=null){
                           temp.add(b);
                        }
                    }

                    // The field now points to a new list, and the adapter built below is the one
                    // that shows it.
                    mApplicationList = temp;


                    KLog.e("System.out","当前mApplicationList的大小："+mApplicationList.size());
                    // Example: 8 cells with one app removed leave 7. Stripping the blanks leaves 5
                    // (four apps and "更多"), so no = 1, three blanks make 8 again, and the adapter
                    // gets 4.
                    int no = mApplicationList.size() % 4;
                    if(no!=0){
                        for(int i=0;i<4-no;i++){
                            mApplicationList.add(new ApplicationInstallBean());
                        }
                    }

                    dragAdapter = new DragAdapter(getActivity(),//列表中已含有"更多"项
                            mApplicationList,
                            no==0?no+1:4-no+1,
                            ApplicationFragment.this, tenants.get(index).getId());
                    gvApplications.setAdapter(dragAdapter);

                    KLog.e("System.out","最终mApplicationList的大小："+mApplicationList.size());
                    dragAdapter.notifyDataSetChanged();
                    ToastUtils.showToast(getActivity(), "操作成功");
                }

                @Override
                public void onFailure(String errorEvent, String message) {
                    UIUtil.dismissDlg();
                    // Restores the removed id, appended at the end of applicationId rather than at
                    // its old place.
                    applicationId.add(mApplicationList.get(position).getApplicationId());
                    ToastUtils.showToast(getActivity(), "操作失败");
                }
            });
        }else {
            ToastUtils.showToast(getActivity(),R.string.network_is_not_available);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which updateView's null check on gvApplications
        // detects when an answer arrives after the views are gone.
        ButterKnife.unbind(this);
    }
}
