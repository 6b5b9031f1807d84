/*
 * Shows the signed-in account on a phone-change screen and asks for the account's password in a
 * popup before going further. The password is checked by sending a login request for the cached
 * account. Only a success response that carries a union opens RegisterOrFindPasswordActivity with
 * jumpFlag 3. The union field is read from UnionTask in initView and reused later by check, so
 * initView must run before any click can reach check.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.request.xntalk.IdentityCreateRequest;
import com.tellatec.api.request.xntalk.LoginRequest;
import com.tellatec.api.response.xntalk.LoginResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.common.activity.RegisterOrFindPasswordActivity;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.utils.EncryptUtil;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;
import com.tellatec.xntalk.utils.device.location.XnDeviceApiUtils;

public class ModifyPhoneActivity extends XXXBaseActivity {
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.phone_tv)
    TextView phoneTv;
    @Bind(R.id.bt_modify)
    Button btModifyt;
    /**
     * Account record cached in initView; check reads its account again when it builds the login
     * request.
     */
    Union union;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phonenumber);
        // Binding must come before doInit, since initView and bindEvent use the bound views and
        // would meet null fields otherwise.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
        bindEvent();
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.modify_phonenumber));
        viewCommonTitleBar.setRightSearchVisibility(false);
        // The shown account text and the later password check both come from this one locally
        // stored record.
        union = UnionTask.getInstance().get();
        phoneTv.setText(union.getAccount());
    }

    @Override
    protected void bindEvent() {
        btModifyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPopupView();


            }
        });
    }

    public void initPopupView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.dialog_input_psw, null);
        // The popup is sized to fill the window in both directions, so a tap on the background
        // lands on popupView itself and is handled by its listener below.
        final PopupWindow popupWindow = new PopupWindow(popupView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAsDropDown(viewCommonTitleBar.findViewById(R.id.ib_fctitlebar_right), -1, -1);
        final EditText psw_et = (EditText) popupView.findViewById(R.id.psw_et);
        final TextView cancel_tv = (TextView) popupView.findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        final TextView sure_tv = (TextView) popupView.findViewById(R.id.sure_tv);
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The popup closes first whichever branch follows; with no connection nothing else
                // happens and the typed password is discarded.
                popupWindow.dismiss();

                // Surrounding spaces are dropped before hashing, so " secret " and "secret" give
                // the same digest.
                String trim = psw_et.getText().toString().trim();
                if (Utility.isConnected(GlobalContext.getInstance())) {
                    // check's callbacks close this wait dialog: onSuccess closes it when a union
                    // is returned, and onFailure closes it in every case.
                    UIUtil.showWaitDialog(ModifyPhoneActivity.this);
                    check(trim);
                }
            }
        });
        /*点击popupwindow外面dismiss窗体*/
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Verifies the password by logging in again with the cached account. The password is sent as
     * its MD5 digest from EncryptUtil, and the request carries device details (IMEI, local IP,
     * manufacturer, model, Android release, app name and version) in an IdentityCreateRequest.
     */
    private void check(String trim) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setAccount(String.valueOf(union.getAccount()));
        loginRequest.setPassword(EncryptUtil.MD5(String.valueOf(trim)));
        loginRequest.setDeviceType("android");
        loginRequest.setDeviceId(Utility.getDeviceIMEI(GlobalContext.getInstance()));
        loginRequest.setIp(Utility.getLocalIPAddress(GlobalContext.getInstance()));
        IdentityCreateRequest identityCreateRequest = new IdentityCreateRequest();
        identityCreateRequest.setIssueClient(XnDeviceApiUtils.getInstance().getManufactrer());
        identityCreateRequest.setIssueIp(Utility.getLocalIPAddress(GlobalContext.getInstance()));
        identityCreateRequest.setDeviceName(XnDeviceApiUtils.getInstance().getBuildModel());
        identityCreateRequest.setDeviceId(Utility.getDeviceIMEI(GlobalContext.getInstance()));
        identityCreateRequest.setDeviceSystemName("ANDROID");
        identityCreateRequest.setDeviceSystemVersion(XnDeviceApiUtils.getInstance().getVersionRelease());
        identityCreateRequest.setDeviceApplicationName(XnDeviceApiUtils.getInstance().getApplicationName(appContext));
        identityCreateRequest.setDeviceApplicationVersion(XnDeviceApiUtils.getInstance().getApplicationVersionName(appContext));
        loginRequest.setIdentityCreateRequest(identityCreateRequest);
        // appService comes from the base activity, and the result arrives through the
        // ActionCallbackListener rather than as a return value.
        appService.login(loginRequest, new ActionCallbackListener<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                if (response != null && response.getUnion() != null) {
                    UIUtil.dismissDlg();
                    Intent intent = new Intent(ModifyPhoneActivity.this, RegisterOrFindPasswordActivity.class);
                    // RegisterOrFindPasswordActivity reads this value under the key jumpFlag, so
                    // both sides must agree on the key and the number 3.
                    intent.putExtra("jumpFlag", 3);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                UIUtil.dismissDlg();
                // Every failure is reported to the user as a wrong password, whatever errorCode
                // says.
                ToastUtils.showToast(ModifyPhoneActivity.this, "密码错误");

            }
        });

    }
}
