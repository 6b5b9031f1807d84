/*
 * Lets the user enter an 11-digit mobile number, confirm it in a dialog, check with the server
 * whether that account exists, then request a verification code and move on to CheckCodeActivity.
 * One activity serves three flows chosen by the jumpFlag intent extra: 1 for registration, 2 for
 * finding a password, and any other value for changing the phone number. Flag 3 is also barred
 * from reusing the current account. The flag read in initView decides the title and the outcome of
 * the account lookup, and it is passed on to the next screen. Control runs from the next button
 * through doValidate, a format check, the dialog, the lookup and finally the code request.
 */
package com.tellatec.xntalk.common.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.enumeration.VerificationTypeEnum;
import com.tellatec.api.request.xntalk.UnionGetByAccountRequest;
import com.tellatec.api.request.xntalk.VefificationCodeCreateRequest;
import com.tellatec.api.response.xntalk.UnionGetByAccountResponse;
import com.tellatec.api.response.xntalk.VefificationCodeCreateResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.framework.android.validate.CheckField;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.warpper.AppTextWatcher;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

/**
 * 请求验证码
 */
public class RegisterOrFindPasswordActivity extends XXXBaseActivity {

    private static final int LAYOUT_ID = R.layout.layout_security_register;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.btn_register_next)
    Button btnRegisterNext;
    /**
     * Declares 11 as both the minimum and the maximum length, matching the text watcher's
     * 11-character threshold for enabling the next button.
     */
    @CheckField(order = 1, name = R.string.mobile_phone, max = 11, min = 11, notNull = true)
    @Bind(R.id.et_register_mobilePhone)
    EditText etRegisterMobilePhone;
    @Bind(R.id.notice_tv)
    TextView noticeTv;

    /**
     * Trims surrounding spaces, so the number that is checked, sent and passed on may be shorter
     * than the raw text the text watcher counts.
     */
    public String getMobilePhone() {
        return etRegisterMobilePhone.getText().toString().trim();
    }

    public void setMobilePhone(String mobilePhone) {
        etRegisterMobilePhone.setText(mobilePhone);
    }

    /**
     * Stays 0 only until initView replaces it with the intent extra, which defaults to 1 when
     * absent.
     */
    private int jumpFlag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind can find its views, and initView and
        // bindEvent read the bound fields, so binding stays ahead of doInit.
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);

        // Example: with no extra the value is 1 and the register title shows. A value of 2 shows
        // the find-password title. A value of 3 or any other shows the new-phone title and reveals
        // the notice text.
        jumpFlag = getIntent().getIntExtra("jumpFlag", 1);
        if (jumpFlag == 1) {
            viewCommonTitleBar.setTitle(getString(R.string.new_user_register));
        } else if (jumpFlag == 2) {
            viewCommonTitleBar.setTitle(getString(R.string.find_password));
        } else {
            viewCommonTitleBar.setTitle(getString(R.string.input_new_phone));
            noticeTv.setVisibility(View.VISIBLE);
        }

        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);

        // Starts disabled; only the text watcher below enables it, once 11 characters are present.
        btnRegisterNext.setEnabled(false);
    }

    @Override
    protected void bindEvent() {
        btnRegisterNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Base validation runs first, then Utility.isMobileNO. A failed format check marks
                // the field with an error and refocuses it instead of opening the dialog.
                if (!doValidate()) {
                    return;
                }

                String mobile = getMobilePhone();
                boolean isMobile;
                isMobile = Utility.isMobileNO(mobile);
                if (isMobile) {
                    initDialog(mobile);
                } else {
                    etRegisterMobilePhone.setError(getString(R.string.wrong_format_mobilephone));
                    etRegisterMobilePhone.requestFocus();
                }
            }
        });

        etRegisterMobilePhone.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts raw characters, not the trimmed value. "13800138000" (11 characters)
                // enables the button with the pressed background, while "1380013800" (10
                // characters) or an empty field disables it with the normal background.
                if (!TextUtils.isEmpty(s)) {
                    if (s.toString().length() >= 11) {
                        btnRegisterNext.setTextColor(getResources().getColor(R.color.white));
                        btnRegisterNext.setBackground(getResources().getDrawable(R.drawable.button_bg_pressed));
                        btnRegisterNext.setEnabled(true);
                    } else {
                        btnRegisterNext.setTextColor(getResources().getColor(R.color.white));
                        btnRegisterNext.setBackground(getResources().getDrawable(R.drawable.button_bg_normal));
                        btnRegisterNext.setEnabled(false);
                    }
                } else {
                    btnRegisterNext.setTextColor(getResources().getColor(R.color.white));
                    btnRegisterNext.setBackground(getResources().getDrawable(R.drawable.button_bg_normal));
                    btnRegisterNext.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * The message appends the country code string and the number to the prompt text. The button
     * labelled cancel only dismisses the dialog. The one labelled confirm checks the network,
     * shows a wait dialog and queries the account, and every callback path dismisses that wait
     * dialog before acting.
     */
    private void initDialog(final String data) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.dialog_confirm_mobilephone))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage(getString(R.string.send_verifycode_to_mobilephone) + getString(R.string.country_code) + data)//数字+手机号
                .setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                }).setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                    UIUtil.showWaitDialog(RegisterOrFindPasswordActivity.this);
                    UnionGetByAccountRequest request = new UnionGetByAccountRequest();
                    request.setAccount(data);
                    appService.getUnionByAccount(request, new ActionCallbackListener<UnionGetByAccountResponse>() {
                        @Override
                        public void onSuccess(UnionGetByAccountResponse response) {
                            UIUtil.dismissDlg();
                            // A positive result blocks registration and phone change with a toast,
                            // while password recovery requires it. A null or non-positive result
                            // reverses each case: for example, flag 2 with result 0 shows the
                            // new_register toast.
                            if (jumpFlag == 1) {
                                if (response.getResult() != null && response.getResult() > 0) {
                                    ToastUtils.showToast(RegisterOrFindPasswordActivity.this, R.string.repeat_register);
                                } else
                                    toCreateVefificationCode();
                            } else if (jumpFlag == 2) {
                                if (response.getResult() != null && response.getResult() > 0) {
                                    toCreateVefificationCode();
                                } else
                                    ToastUtils.showToast(RegisterOrFindPasswordActivity.this, R.string.new_register);
                            } else {//设置更换手机号
                                if (response.getResult() != null && response.getResult() > 0) {
                                    ToastUtils.showToast(RegisterOrFindPasswordActivity.this, R.string.repeat_phone);
                                } else
                                    toCreateVefificationCode();
                            }

                        }

                        @Override
                        public void onFailure(String errorCode, String message) {
                            UIUtil.dismissDlg();
                            ToastUtils.showToast(RegisterOrFindPasswordActivity.this, message);
                        }
                    });

                } else {
                    ToastUtils.showToast(RegisterOrFindPasswordActivity.this, R.string.network_is_not_available);
                    return;
                }
            }
        }).show();
    }

    /**
     * Re-reads the trimmed number from the field rather than using the dialog's value, and shows
     * no wait dialog of its own. On success, CheckCodeActivity receives the number and the same
     * jumpFlag. Any failure shows the network-unavailable message, whatever message the server
     * returns.
     */
    private void toCreateVefificationCode() {
        VefificationCodeCreateRequest request = new VefificationCodeCreateRequest();
        request.setVerificationType(VerificationTypeEnum.MOBILE);
        request.setObject(getMobilePhone());
        appService.createVefificationCode(request, new ActionCallbackListener<VefificationCodeCreateResponse>() {
            @Override
            public void onSuccess(VefificationCodeCreateResponse data) {
                //到验证码界面
                Intent intent = new Intent(RegisterOrFindPasswordActivity.this, CheckCodeActivity.class);
                intent.putExtra("mobile", getMobilePhone());
                intent.putExtra("jumpFlag", jumpFlag);
                startActivity(intent);
            }

            @Override
            public void onFailure(String errorCode, String message) {
                ToastUtils.showToast(RegisterOrFindPasswordActivity.this, R.string.network_is_not_available);
            }
        });
    }

    @Override
    protected boolean doValidate() {
        // In the phone-change flow (3), a number equal to the stored account is rejected with a
        // toast before base validation runs; other flags go straight to the base check.
        if (jumpFlag == 3 && getMobilePhone().equals(UnionTask.getInstance().get().getAccount())) {
            ToastUtils.showToast(appContext, "请勿输入相同的号码");
            return false;
        }
        return super.doValidate();
    }
}
