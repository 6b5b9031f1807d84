/*
 * Login screen that reads an account and password, checks both fields, and, only when the network
 * is reachable, shows a wait dialog. It then wipes locally stored tables and preferences and sends
 * a login request carrying an MD5 hash of the password plus device details. On a success with a
 * union, it requests that union's tenants, opens MainActivity and finishes itself; on failure it
 * shows a toast. onCreate sets the layout and binds views before doInit runs, so everything after
 * it can use the bound fields. The back key closes this screen, MainActivity if it is alive, and
 * the app's other activities.
 */
package com.tellatec.xntalk.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.request.xntalk.IdentityCreateRequest;
import com.tellatec.api.request.xntalk.LoginRequest;
import com.tellatec.api.request.xntalk.TenantGetAllListByUnionIdRequest;
import com.tellatec.api.response.xntalk.LoginResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.framework.android.validate.CheckField;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.support.db.EmployeeProfileTask;
import com.tellatec.xntalk.support.db.EmployeeTask;
import com.tellatec.xntalk.support.db.FollowTask;
import com.tellatec.xntalk.support.db.FrequentUserTask;
import com.tellatec.xntalk.support.db.JobTask;
import com.tellatec.xntalk.support.db.NimAttachMessageTask;
import com.tellatec.xntalk.support.db.OrganizationTask;
import com.tellatec.xntalk.support.db.PositionTask;
import com.tellatec.xntalk.support.db.TenantTask;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.db.UserTask;
import com.tellatec.xntalk.support.warpper.AppTextWatcher;
import com.tellatec.xntalk.support.widget.SwitchButton;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.utils.ActivityListManagerUtils;
import com.tellatec.xntalk.utils.DataCleanManager;
import com.tellatec.xntalk.utils.EncryptUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;
import com.tellatec.xntalk.utils.device.location.XnDeviceApiUtils;

/**
 * 登录
 */
public class LoginActivity extends XXXBaseActivity {

    /**
     * Passed to setContentView in onCreate; it must contain every id bound below.
     */
    private final static int LAYOUT_ID = R.layout.layout_security_login;
    @Bind(R.id.iv_union_avatar) XCRoundRectImageView ivUnionAvatar;
    @CheckField(name = R.string.account, notNull = true, order = 1)
    @Bind(R.id.et_account) EditText etAccount;
    @CheckField(name = R.string.password, notNull = true, order = 2)
    @Bind(R.id.et_password) EditText edPassword;
    @Bind(R.id.btn_login) Button btnLogin;
    @Bind(R.id.tv_register) TextView tvRegister;
    @Bind(R.id.tv_reset) TextView tvReset;
    @Bind(R.id.bt_switch) SwitchButton btSwitch;

    /**
     * Trims surrounding whitespace, so "  alice " is read as "alice". This trimmed value is what
     * the login click sends.
     */
    public String getAccount() {
        return this.etAccount.getText().toString().trim();
    }

    /**
     * Writes the text as given, without trimming.
     */
    public void setAccount(String account) {
        this.etAccount.setText(account);
    }

    /**
     * Also trims, so a password typed as " pw1 " is hashed and sent as "pw1".
     */
    public String getPassword() {
        return this.edPassword.getText().toString().trim();
    }

    public void setPassword(String password) {
        this.edPassword.setText(password);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before ButterKnife.bind can find the views,
        // and bind must finish before doInit so the fields are not null.
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void bindEvent() {
        ivUnionAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Register and reset open the same activity; only jumpFlag tells them apart, with 1 for
        // register and 2 for reset.
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, RegisterOrFindPasswordActivity.class);
                intent.putExtra("jumpFlag", 1);
                LoginActivity.this.startActivity(intent);
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, RegisterOrFindPasswordActivity.class);
                intent.putExtra("jumpFlag", 2);
                LoginActivity.this.startActivity(intent);
            }
        });

        // Only the password field drives the button's look. The text colour is white in both
        // branches, and only the background switches between pressed and normal, depending on
        // whether the field is empty.
        edPassword.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    btnLogin.setTextColor(getResources().getColor(R.color.white));
                    btnLogin.setBackground(getResources().getDrawable(R.drawable.button_bg_pressed));
                } else {
                    btnLogin.setTextColor(getResources().getColor(R.color.white));
                    btnLogin.setBackground(getResources().getDrawable(R.drawable.button_bg_normal));
                }
            }
        });
        // Validation runs first, and the network check comes second. The wait dialog appears
        // before cleanData, so local data is wiped before the request and stays wiped even if the
        // login then fails.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doValidate()) {
                    String userName = getAccount();
                    String password = getPassword();
                    if (Utility.isConnected(GlobalContext.getInstance())) {
                        UIUtil.showWaitDialog(LoginActivity.this);
                        cleanData();
                        doLogin(userName, password);
                    } else {
                        ToastUtils.showToast(LoginActivity.this, R.string.network_is_not_available);
                    }
                }
            }
        });

        //添加显示隐藏密码监听
        btSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the text with the visible-password variation; unchecked restores a
                // text class with the password variation, which masks the characters.
                if (isChecked) {
                    //显示密码
                    edPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    //隐藏密码
                    edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor back at the end after the input type changes, so typing
                // continues where it left off.
                edPassword.setSelection(edPassword.getText().length());
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The extra defaults to false, so a plain launch skips the logout dialog and only an
        // intent that sets IS_KICKOUT to true shows it.
        boolean isKicked = getIntent().getBooleanExtra("IS_KICKOUT", false);
        if (isKicked) {
            UIUtil.showLogoutDialog(appContext);
        }

        // The default is an empty string. The null check also covers getValue returning null, and
        // in both cases the account field is left unfilled.
        String loginAccount = SharedPreferenceUtils.getValue(appContext, "loginAccount", "");
        if (loginAccount != null && !TextUtils.isEmpty(loginAccount)) {
            etAccount.setText(loginAccount);
        }
    }

    /**
     * Both arguments go through String.valueOf, so a null would be sent as the text "null". Only
     * the MD5 hash of the password leaves the device.
     */
    private void doLogin(String account, String password) {
        LoginRequest request = new LoginRequest();
        request.setAccount(String.valueOf(account));
        request.setPassword(EncryptUtil.MD5(String.valueOf(password)));
        request.setDeviceType("android");
        request.setDeviceId(Utility.getDeviceIMEI(GlobalContext.getInstance()));
        request.setIp(Utility.getLocalIPAddress(GlobalContext.getInstance()));

        //设置设备信息
        IdentityCreateRequest identityCreateRequest = new IdentityCreateRequest();
        // The identity part carries manufacturer, model, OS version, app name and app version.
        // Device id and IP are fetched again here rather than reused from the outer request.
        identityCreateRequest.setIssueClient(XnDeviceApiUtils.getInstance().getManufactrer());
        identityCreateRequest.setIssueIp(Utility.getLocalIPAddress(GlobalContext.getInstance()));
        identityCreateRequest.setDeviceName(XnDeviceApiUtils.getInstance().getBuildModel());
        identityCreateRequest.setDeviceId(Utility.getDeviceIMEI(GlobalContext.getInstance()));
        identityCreateRequest.setDeviceSystemName("ANDROID");
        identityCreateRequest.setDeviceSystemVersion(XnDeviceApiUtils.getInstance().getVersionRelease());
        identityCreateRequest.setDeviceApplicationName(XnDeviceApiUtils.getInstance().getApplicationName(appContext));
        identityCreateRequest.setDeviceApplicationVersion(XnDeviceApiUtils.getInstance().getApplicationVersionName(appContext));
        request.setIdentityCreateRequest(identityCreateRequest);
        appService.login(request, new ActionCallbackListener<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                // The dialog is dismissed first in both callbacks so it never outlives the
                // request.
                UIUtil.dismissDlg();
                // A null response, or one without a union, only closes the dialog: the user stays
                // here with no message.
                if (response != null && response.getUnion() != null) {
                    TenantGetAllListByUnionIdRequest tenantGetAllListByUnionIdRequest = new TenantGetAllListByUnionIdRequest();
                    tenantGetAllListByUnionIdRequest.setUnionId(response.getUnion().getId());
                    // Tenant loading is started without a callback, and the screen moves on at
                    // once. finish() keeps the back key from returning to this login screen.
                    appService.loadTenant(tenantGetAllListByUnionIdRequest);
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    intent.putExtra("IS_LOGIN", true);
                    LoginActivity.this.startActivity(intent);
                    LoginActivity.this.finish();
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                // The same login_failed text is shown whatever errorCode and message carry.
                UIUtil.dismissDlg();
                ToastUtils.showToast(LoginActivity.this, R.string.login_failed);
            }
        });
    }

    /**
     * 清除数据
     */
    private void cleanData() {
        //删除数据表和SharedPreference文件
        UnionTask.getInstance().deleteAll();
        // Together with the union table above, eleven local tables are emptied, followed by the
        // shared preference files.
        UserTask.getInstance().deleteAll();
        TenantTask.getInstance().deleteAll();
        OrganizationTask.getInstance().deleteAll();
        JobTask.getInstance().deleteAll();
        EmployeeTask.getInstance().deleteAll();
        EmployeeProfileTask.getInstance().deleteAll();
        PositionTask.getInstance().deleteAll();
        FollowTask.getInstance().deleteAll();
        //联系人
        FrequentUserTask.getInstance().deleteAll();
        NimAttachMessageTask.getInstance().deleteAll();
        DataCleanManager.cleanSharedPreference(appContext);

        // Written after cleanSharedPreference so the cleanup does not erase this flag.
        SharedPreferenceUtils.putValue(appContext, "isFirstRun", true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // Back returns true to consume the event. It finishes this screen and MainActivity if one
        // is registered, then runs both exit helpers; every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            flag = true;
            this.finish();
            if (MainActivity.getMainActivity() != null) {
                MainActivity.getMainActivity().finish();
            }
            ActivityListManagerUtils.exitClient(appContext);
            ActivityListManagerUtils.exitFragmentActivity(appContext);
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
