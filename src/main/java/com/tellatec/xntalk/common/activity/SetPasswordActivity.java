/*
 * Collects a password, and for new users a nickname, then either creates an account or resets the
 * password for the mobile number handed over in the intent. bindEvent reads the intent's mobile
 * and jumpFlag extras, and the flag decides which request the complete button sends: flag 1 calls
 * createUnion, and any other value calls resetLoginPassword. Both paths validate, check the
 * network and show a wait dialog, dismiss it in every callback, and on success move to
 * LoginActivity through toLogin.
 */
package com.tellatec.xntalk.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.request.xntalk.LoginPasswordResetRequest;
import com.tellatec.api.request.xntalk.UnionCreateRequest;
import com.tellatec.api.response.xntalk.LoginPasswordResetResponse;
import com.tellatec.api.response.xntalk.UnionCreateResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.framework.android.validate.CheckField;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.SwitchButton;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.ActivityListManagerUtils;
import com.tellatec.xntalk.utils.EncryptUtil;
import com.tellatec.xntalk.utils.UIUtil;

public class SetPasswordActivity extends XXXBaseActivity {

    private static final int LAYOUT_ID = R.layout.layout_security_password;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    /**
     * Declares order 2, after the nickname, with a length of 6 to 16 characters.
     */
    @CheckField(order = 2, name = R.string.password, max = 16, min = 6, notNull = true)
    @Bind(R.id.et_password_password)
    EditText etPassword;
    @CheckField(order = 1, name = R.string.nickname_s, max = 20, min = 1, notNull = true)
    @Bind(R.id.et_password_nickName)
    EditText etPasswordNickName;
    @Bind(R.id.btn_password_complete)
    Button btnComplete;
    @Bind(R.id.bt_switch)
    SwitchButton btSwitch;

    /**
     * Stays empty until bindEvent copies the mobile extra into it; requests then use it as both
     * the account and the mobile phone.
     */
    String account = "";//电话号码

    public String getPassword() {
        return etPassword.getText().toString().trim();
    }

    public void setPassword(String password) {
        etPassword.setText(password);
    }

    public String getNickName() {
        return etPasswordNickName.getText().toString().trim();
    }

    /**
     * Overwritten in bindEvent from the intent; a missing extra keeps the register default of 1.
     */
    private int jumpFlag = 1;//1 注册 2 修改密码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setTitle(getString(R.string.set_password));
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void bindEvent() {
        account = getIntent().getStringExtra("mobile");
        jumpFlag = getIntent().getIntExtra("jumpFlag", 1);

        // Outside registration, the nickname field is filled with a fixed value so it is never
        // empty. Its CheckField still declares min 1 and notNull, even though reset requests never
        // send it.
        if (jumpFlag == 1) {
            etPasswordNickName.setVisibility(View.VISIBLE);
        } else {
            etPasswordNickName.setText("XNTALK");
        }

        btSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the text using the visible-password variation; unchecked restores
                // the text class plus the password variation to mask it. Moving the selection to
                // the text length keeps the cursor at the end after the input type changes.
                if (isChecked) {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                etPassword.setSelection(etPassword.getText().length());
            }
        });

        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation and the network check both return before the wait dialog appears, so
                // neither early exit leaves it showing.
                if (!doValidate())
                    return;

                if (!NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                    ToastUtils.showToast(SetPasswordActivity.this, R.string.network_is_not_available);
                    return;
                }
                UIUtil.showWaitDialog(SetPasswordActivity.this);

                if (jumpFlag == 1) {//注册
                    UnionCreateRequest request = new UnionCreateRequest();
                    request.setAccount(account);
                    request.setMobilePhone(account);
                    request.setNickName(getNickName());
                    // The password is trimmed and passed through EncryptUtil.MD5 before it is
                    // sent; the reset branch does the same with the new password.
                    request.setLoginPassword(EncryptUtil.MD5(getPassword()));
                    appService.createUnion(request, new ActionCallbackListener<UnionCreateResponse>() {
                        @Override
                        public void onSuccess(UnionCreateResponse response) {
                            UIUtil.dismissDlg();
                            Long result = response.getId();
                            // A null or non-positive id counts as failure even though the call
                            // succeeded; for example, id 0 shows register_failed and stays on this
                            // screen.
                            if (result == null || result <= 0L) {
                                ToastUtils.showToast(SetPasswordActivity.this, R.string.register_failed);
                                return;
                            }

                            ToastUtils.showToast(SetPasswordActivity.this, R.string.register_success);
                            toLogin();
                        }

                        @Override
                        public void onFailure(String errorCode, String message) {
                            UIUtil.dismissDlg();
                            ToastUtils.showToast(SetPasswordActivity.this, message);
                        }
                    });

                } else {//更换新密码
                    LoginPasswordResetRequest resetRequest = new LoginPasswordResetRequest();
                    resetRequest.setAccount(account);
                    resetRequest.setNewPassword(EncryptUtil.MD5(getPassword()));
                    appService.resetLoginPassword(resetRequest, new ActionCallbackListener<LoginPasswordResetResponse>() {
                        @Override
                        public void onSuccess(LoginPasswordResetResponse data) {
                            UIUtil.dismissDlg();
                            Long result = data.getResult();
                            // The reset follows the same rule: a result that is null or at most 0
                            // shows reset_password_failed, and only a positive result reaches
                            // toLogin.
                            if (result == null || result <= 0L) {
                                ToastUtils.showToast(SetPasswordActivity.this, R.string.reset_password_failed);
                                return;
                            }

                            ToastUtils.showToast(SetPasswordActivity.this, R.string.reset_password_success);
                            toLogin();
                        }

                        @Override
                        public void onFailure(String errorCode, String message) {
                            UIUtil.dismissDlg();
                            ToastUtils.showToast(SetPasswordActivity.this, message);
                        }
                    });

                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Delegates entirely to the base class's validation.
     */
    @Override
    protected boolean doValidate() {
        return super.doValidate();
    }

    /**
     * Calls exitClient on the activity list, then starts LoginActivity with IS_KICKOUT set to
     * false.
     */
    private void toLogin() {
        ActivityListManagerUtils.exitClient(this);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("IS_KICKOUT", false);
        startActivity(intent);
    }
}
