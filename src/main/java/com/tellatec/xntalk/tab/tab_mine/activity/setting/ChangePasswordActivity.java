/*
 * Lets the user change the login password. On submit, the three inputs are read trimmed, checked
 * by doValidate and compared for an exact match of the two new entries. Only with a working
 * network are they sent through appService, with both passwords MD5-hashed. A positive result from
 * the server shows success and closes the screen; a null reply, a non-positive result or a request
 * failure shows only an update-failed toast and leaves the form as it is.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.request.xntalk.LoginPasswordChangeRequest;
import com.tellatec.api.response.xntalk.LoginPasswordChangeResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.framework.android.validate.CheckField;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.EncryptUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

/**
 * 修改登录密码。
 */
public class ChangePasswordActivity extends XXXBaseActivity {
    private static final int LAYOUT_ID = R.layout.layout_setting_change_password;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;

    /**
     * The CheckField values give each input an order (old password first) and length bounds: 1 to
     * 50 for the old password and 6 to 16 for both new entries, with all three marked notNull.
     */
    @CheckField(order = 1, max = 50, min = 1, notNull = true, name = R.string.oldPassword)
    @Bind(R.id.et_old_password)
    EditText etOldPassword;
    @CheckField(order = 2, max = 16, min = 6, notNull = true, name = R.string.newPassword)
    @Bind(R.id.et_new_password)
    EditText etNewPassword;
    @CheckField(order = 3, max = 16, min = 6, notNull = true, name = R.string.reg_password_make_sure)
    @Bind(R.id.et_new_password_again)
    EditText etNewPasswordAgain;
    @Bind(R.id.bt_submit_password)
    Button btSubmitPassword;

    /**
     * Trims surrounding whitespace, so " abc123 " is read as "abc123"; the submit handler and
     * changePassword only ever see trimmed values.
     */
    public String getOldPassword() {
        return etOldPassword.getText().toString().trim();
    }
    /**
     * Sets the raw text; whitespace is removed only when the value is read back through the
     * getter.
     */
    public void setOldPassword(String oldPassword) {
        this.etOldPassword.setText(oldPassword);
    }

    public String getNewPassword() {
        return etNewPassword.getText().toString().trim();
    }
    public void setNewPassword(String newPassword) {
        this.etNewPassword.setText(newPassword);
    }

    public String getNewPasswordAgain() {
        return etNewPasswordAgain.getText().toString().trim();
    }

    public void setNewPasswordAgain(String newPasswordAgain) {
        this.etNewPasswordAgain.setText(newPasswordAgain);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_setting_change_password);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.change_login_password));
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void bindEvent() {
        btSubmitPassword.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                String oldPassword = getOldPassword();
                String newPassword = getNewPassword();
                String newPasswordAgain = getNewPasswordAgain();

                // The values are read before validation but used only after it passes. A mismatch
                // sets an inline error on the confirm field rather than showing a toast, so the
                // user sees which field to fix.
                if (doValidate()) {
                    // -------- 判断两次输入的新密码是否一致 ---------
                    if (!newPasswordAgain.equals(newPassword)) {
                        etNewPasswordAgain.setError(getString(R.string.password_not_same));
                    } else {
                        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                            // The id is the unionId stored in shared preferences, falling back to
                            // 0 when none is saved; newPasswordAgain is passed, and at this point
                            // it equals newPassword.
                            Long id = SharedPreferenceUtils.getValue(appContext, "unionId", Long.valueOf(0L));
                            changePassword(id, oldPassword, newPasswordAgain);
                        } else {
                            ToastUtils.showToast(ChangePasswordActivity.this, R.string.network_is_not_available);
                        }

                    }
                }
            }
        });
    }

    //修改密码
    public void changePassword(Long id, String oldPassword, String password) {
        LoginPasswordChangeRequest request = new LoginPasswordChangeRequest();
        request.setId(id);
        // The request carries both passwords only as EncryptUtil.MD5 digests, not as the typed
        // text.
        request.setOldLoginPassword(EncryptUtil.MD5(oldPassword));
        request.setLoginPassword(EncryptUtil.MD5(password));
        appService.changeLoginPassword(request, new ActionCallbackListener<LoginPasswordChangeResponse>() {
            @Override
            public void onSuccess(LoginPasswordChangeResponse data) {
                // Success needs a non-null reply whose getResult is above 0; for example, a result
                // of 1 closes the screen, while 0 or a negative value counts as failure.
                if (data != null && data.getResult() > 0L) {
                    ToastUtils.showToast(ChangePasswordActivity.this, R.string.update_success);
                    ChangePasswordActivity.this.finish();
                } else {
                    ToastUtils.showToast(ChangePasswordActivity.this, R.string.update_failed);
                }

            }

            @Override
            public void onFailure(String errorCode, String message) {
                // errorCode and message are not shown; every failure gives the same update-failed
                // toast.
                ToastUtils.showToast(ChangePasswordActivity.this, R.string.update_failed);
            }
        });
    }


}
