/*
 * Shows the messages sent to a tenant's mobile web applications, with a drop-down that filters
 * them by application. During setup, two independent server calls run when the network is up. The
 * first looks up the tenant's passport and, if one exists, pulls history from the NIM P2P session
 * named by the tenant id, collecting each message's attachment payload into nimAttachMessageList.
 * The second fills applicationInstallBeanList with an "all messages" entry followed by the
 * tenant's applications. Picking an entry in the popup stores its name in type and redraws the
 * list through updateView, using either every message or only that application's messages.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.appmessage;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tellatec.api.domain.xntalk.ApplicationInstallBean;
import com.tellatec.api.domain.xntalk.NimAttachMessage;
import com.tellatec.api.enumeration.ApplicationTypeEnum;
import com.tellatec.api.request.xntalk.ApplicationGetAllListByUserIdRequest;
import com.tellatec.api.request.xntalk.UserApplicationSearchRequest;
import com.tellatec.api.response.xntalk.ApplicationGetAllListByUserIdResponse;
import com.tellatec.api.response.xntalk.UserApplicationSearchResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_chat.adapter.AppReceiveMessagetAdapter;
import com.tellatec.xntalk.uikit.chat.extension.SystemTenantAttachment;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class AppReceiveMessageActivity extends XXXBaseActivity {
    private static final int LAYOUT_ID = R.layout.layout_app_receive_message;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.tv_appMessageType)
    TextView tvAppMessageType;
    @Bind(R.id.tv_doChoiceAppMessage)
    TextView tvDoChoiceAppMessage;
    @Bind(R.id.lv_appMessage)
    ListView lvAppMessage;
    @Bind(R.id.rl_app_message_type)
    RelativeLayout rlAppMessageType;
    @Bind(R.id.no_data_ly)
    RelativeLayout noDataLy;
    private String tenantName = "";
    /**
     * Tenant id read from the "tenantId" extra. It scopes both server requests, names the session
     * whose history is pulled, and is handed to every adapter.
     */
    private Long tenanrId = 0l;
    /**
     * Name of the application chosen in the popup. It stays null until the popup first draws, when
     * convert sets it to the all-messages label.
     */
    private String type;

    /**
     * Popup entries. Only the application list callback adds to this list: first the synthetic
     * all-messages bean, then the server's results. The popup is therefore empty until that call
     * succeeds.
     */
    private List<ApplicationInstallBean> applicationInstallBeanList = new ArrayList<ApplicationInstallBean>();
    /**
     * Every attachment payload from the pulled history, unfiltered. Filtering builds new lists and
     * leaves this one intact, so "all messages" can restore it.
     */
    private List<NimAttachMessage> nimAttachMessageList = new ArrayList<>();
    private AppReceiveMessagetAdapter messagetAdapter;
    /**
     * Set only from a positive passport id, before the history is pulled. It is therefore present
     * whenever updateView passes it to a new adapter.
     */
    private Long passportId;

    /**
     * ARGB colour for the popup background: black with alpha 0xB0, so partly transparent.
     */
    public static final int COLOR = 0xB0000000;

    @Override
    public void onCreate(Bundle savedInstanteState) {
        super.onCreate(savedInstanteState);
        setContentView(LAYOUT_ID);
        // Must follow setContentView, because the generated binder looks each view up in the
        // inflated layout. It must also precede doInit so that later setup finds the bound fields
        // set.
        ButterKnife.bind(this);
        doInit(savedInstanteState);

    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        // A missing "tenantName" extra yields null here, which replaces the empty default and goes
        // to setTitle.
        tenantName = getIntent().getStringExtra("tenantName");
        viewCommonTitleBar.setTitle(tenantName);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void bindEvent() {
        // Each tap builds a new popup whose rows are whatever applicationInstallBeanList holds at
        // that moment.
        tvDoChoiceAppMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initChoiceMessageDialog();
            }
        });
    }

    /**
     * A null or empty list counts as no data: the list is hidden and the no-data layout shown.
     * Otherwise a new adapter is built over exactly the list passed, so a filtered list never
     * alters nimAttachMessageList.
     */
    private void updateView(List<NimAttachMessage> nimAttachMessageList) {
        if (nimAttachMessageList != null && nimAttachMessageList.size() > 0) {
            lvAppMessage.setVisibility(View.VISIBLE);
            messagetAdapter = new AppReceiveMessagetAdapter(nimAttachMessageList, this, tenanrId, passportId);
            lvAppMessage.setAdapter(messagetAdapter);
            noDataLy.setVisibility(View.GONE);
        } else {
            lvAppMessage.setVisibility(View.GONE);
            noDataLy.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData(Bundle savedInstatnceState) {
        // getLong returns 0 when the extras hold no "tenantId" entry.
        tenanrId = getIntent().getExtras().getLong("tenantId");

        // When the network is unavailable, both requests are skipped. The lists stay empty and the
        // wait dialog is never shown.
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            UIUtil.showWaitDialog(this);
            UserApplicationSearchRequest userApplicationSearchRequest = new UserApplicationSearchRequest();
            userApplicationSearchRequest.setTenantId(tenanrId);
            userApplicationSearchRequest.setType(ApplicationTypeEnum.MOBILE_WEB);
            appService.searchUserApplication(userApplicationSearchRequest, new ActionCallbackListener<UserApplicationSearchResponse>() {
                @Override
                public void onSuccess(UserApplicationSearchResponse data) {
                    // A null response or a passport id of zero or less means there is no history
                    // to pull.
                    if (data != null && data.getPassportId() > 0) {
                        passportId = data.getPassportId();
                        // Requests up to 50 messages of the P2P session whose account is the
                        // tenant id as text. The anchor is an empty message created with time 0,
                        // and results arrive asynchronously in the callback below.
                        NIMClient.getService(MsgService.class).pullMessageHistory(
                                MessageBuilder.createEmptyMessage(tenanrId + "", SessionTypeEnum.P2P, 0), 50, false).
                                setCallback(new RequestCallback<List<IMMessage>>() {
                                    @Override
                                    public void onSuccess(List<IMMessage> param) {
                                        // Only each message's attachment is kept, cast to the
                                        // system tenant type. Messages without an attachment are
                                        // skipped, so the list can hold fewer than the messages
                                        // pulled. Results are appended to the existing list.
                                        for (IMMessage imMessage : param) {
                                            SystemTenantAttachment systemTenantAttachment = (SystemTenantAttachment) imMessage.getAttachment();
                                            if (systemTenantAttachment != null) {
                                                nimAttachMessageList.add(systemTenantAttachment.getNimAttachMessage());
                                            }
                                        }
                                        UIUtil.dismissDlg();
                                        // The first display uses the whole collected list,
                                        // unfiltered.
                                        updateView(nimAttachMessageList);

                                    }

                                    @Override
                                    public void onFailed(int code) {

                                        // Failure and exception are handled alike: the dialog
                                        // closes, the empty-state layout shows, and a toast
                                        // reports the error.
                                        UIUtil.dismissDlg();
                                        lvAppMessage.setVisibility(View.GONE);
                                        noDataLy.setVisibility(View.VISIBLE);

                                        ToastUtils.showToast(AppReceiveMessageActivity.this, "获取数据出错啦");

                                    }

                                    @Override
                                    public void onException(Throwable exception) {

                                        UIUtil.dismissDlg();
                                        lvAppMessage.setVisibility(View.GONE);
                                        noDataLy.setVisibility(View.VISIBLE);
                                        ToastUtils.showToast(AppReceiveMessageActivity.this, "获取数据出错啦");
                                    }
                                });

                    } else {
                        // No passport for this tenant: there is no history to pull.
                        UIUtil.dismissDlg();
                        lvAppMessage.setVisibility(View.GONE);
                        noDataLy.setVisibility(View.VISIBLE);
                    }


                }

                @Override
                public void onFailure(String errorCode, String message) {

                    // Search failure only closes the dialog and shows a toast. The list and
                    // empty-state layout keep their current visibility.
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(AppReceiveMessageActivity.this, "获取信息失败");

                }
            });
        }


        // Runs independently of the search above. It neither shows nor dismisses the wait dialog,
        // and its result feeds only the popup's choices.
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            final ApplicationGetAllListByUserIdRequest applicationGetAllListByUserIdRequest = new ApplicationGetAllListByUserIdRequest();
            applicationGetAllListByUserIdRequest.setTenantId(tenanrId);
            applicationGetAllListByUserIdRequest.setType(ApplicationTypeEnum.MOBILE_WEB);
            appService.getApplicationAllList(applicationGetAllListByUserIdRequest, new ActionCallbackListener<ApplicationGetAllListByUserIdResponse>() {
                @Override
                public void onSuccess(ApplicationGetAllListByUserIdResponse data) {
                    ApplicationInstallBean applicationInstallBean = new ApplicationInstallBean();
                    // Id -1 marks the all-messages entry. The item click handler treats any id not
                    // above zero as "show everything".
                    applicationInstallBean.setId(-1l);
                    applicationInstallBean.setApplicationName("全部消息");
                    applicationInstallBeanList.add(applicationInstallBean);
                    applicationInstallBeanList.addAll(data.getResult());



                }

                @Override
                public void onFailure(String errorCode, String message) {
                    ToastUtils.showToast(AppReceiveMessageActivity.this, "获取微应用类别失败");
                }
            });
        }
    }

    /**
     * Opens a focusable drop-down below the message type bar that lists
     * applicationInstallBeanList, drawing the current choice in blue.
     */
    private void initChoiceMessageDialog() {
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_base_listview, null);
        final PopupWindow window = new PopupWindow(view, ListPopupWindow.MATCH_PARENT, ListPopupWindow.WRAP_CONTENT);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(COLOR);
        window.setBackgroundDrawable(dw);

        // These arguments are pixel offsets from the anchor, so the two constants shift the window
        // by -1 and -2 pixels.
        window.showAsDropDown(rlAppMessageType,
                ListPopupWindow.MATCH_PARENT, ListPopupWindow.WRAP_CONTENT);
        ListView lvCommon = (ListView) view.findViewById(R.id.lv_common);

        QuickAdapter<ApplicationInstallBean> quickAdapter = new QuickAdapter<ApplicationInstallBean>(appContext, R.layout.popupwindow_chat_app_message_type, applicationInstallBeanList) {
            @Override
            protected void convert(BaseAdapterHelper helper, ApplicationInstallBean item) {

                // Before any pick, type takes the all-messages label, so the synthetic entry is
                // the highlighted row.
                if (type == null) {
                    type = "全部消息";
                }
                // Matching is by name, not id, so every entry whose name equals type is drawn blue
                // and the rest black.
                if (item.getApplicationName().equals(type)) {

                    helper.setText(R.id.tv_app_message_type, item.getApplicationName()).setTextColor(R.id.tv_app_message_type, getResources().getColor(R.color.app_blue));

                } else {

                    helper.setText(R.id.tv_app_message_type, item.getApplicationName()).setTextColor(R.id.tv_app_message_type, getResources().getColor(R.color.app_black));
                }
            }
        };
        lvCommon.setAdapter(quickAdapter);
        lvCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                window.dismiss();
                // type is updated here so the title text and the next popup's highlight both
                // reflect this pick.
                type = applicationInstallBeanList.get(position).getApplicationName();
                tvAppMessageType.setText(type);
                // A positive id filters by application. For example, choosing an application with
                // id 7 copies only the messages whose application id equals 7 into a new list, in
                // their original order. The -1 entry goes to the else branch and shows the full
                // list.
                if (applicationInstallBeanList.get(position).getId() > 0) {
                    List<NimAttachMessage> nimAttachMessageFilterList = new ArrayList<>();
                    for (NimAttachMessage nimAttachMessage : nimAttachMessageList) {
                        if (applicationInstallBeanList.get(position).getId().equals(nimAttachMessage.getApplicationId())) {
                            nimAttachMessageFilterList.add(nimAttachMessage);
                        }
                    }
                    updateView(nimAttachMessageFilterList);

                } else {
                    updateView(nimAttachMessageList);
                }
            }
        });
    }

}
