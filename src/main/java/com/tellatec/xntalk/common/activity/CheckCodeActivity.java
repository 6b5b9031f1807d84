/*
 * Screen where the user types the six-digit code sent by SMS to the number in the intent's mobile
 * extra. initData reads that number and jumpFlag, shows the formatted number and starts a
 * 60-second countdown that locks the resend link; tapping the link asks appService for a new code
 * and restarts the countdown. The next button sends the typed code to
 * appService.checkVefificationCode behind a wait dialog. When the code is verified, jumpFlag 3
 * changes the account phone to this number and returns to login; any other value opens
 * SetPasswordActivity with the number and flag.
 */
package com.tellatec.xntalk.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jungly.gridpasswordview.GridPasswordView;
import com.jungly.gridpasswordview.PasswordType;
import com.socks.library.KLog;
import com.tellatec.api.enumeration.VerificationTypeEnum;
import com.tellatec.api.request.xntalk.UnionUpdateMobilePhoneRequest;
import com.tellatec.api.request.xntalk.VefificationCodeCheckRequest;
import com.tellatec.api.request.xntalk.VefificationCodeCreateRequest;
import com.tellatec.api.response.xntalk.UnionUpdateMobilePhoneResponse;
import com.tellatec.api.response.xntalk.VefificationCodeCheckResponse;
import com.tellatec.api.response.xntalk.VefificationCodeCreateResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.ActivityListManagerUtils;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.UIUtil;

/**
 * 校验验证码页面
 *
 */
public class CheckCodeActivity extends XXXBaseActivity {
    private static final int LAYOUT_ID = R.layout.layout_security_checkcode;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.btn_checkcode_next)
    Button btnCheckcodeNext;
    @Bind(R.id.tv_send_mobile_msg)
    TextView tvSendMobileMsg;
    @Bind(R.id.tv_reload_verification_code)
    TextView tvReloadVerificationCode;
    @Bind(R.id.pswView)
    GridPasswordView pswView;
    /**
     * The number used for the check, for resend requests and, in the phone-change path, as the new
     * account phone; initData replaces it with the intent extra.
     */
    String mobile = "";

    //导航到此页面的标记，3 表示修改手机号
    private int jumpFlag = 0;  //默认为0

    /**
     * The countdown now driving the resend link; a successful resend replaces it with a fresh
     * 60-second one.
     */
    private TimeCount time;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        // Binding comes before doInit so the annotated view fields are already set when later
        // setup code uses them.
        ButterKnife.bind(this);
        doInit(savedInstanceState);

    }


    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setTitle(getString(R.string.check_verify_code));
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void bindEvent() {
        tvReloadVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toCreateVefificationCode(mobile);
            }
        });

        pswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Only exactly six characters switch the button to the pressed background; for
                // example, five digits keep the normal one. The text stays white either way, and
                // the click handler checks the length again.
                if (!TextUtils.isEmpty(psw) && psw.length() == 6) {
                    btnCheckcodeNext.setTextColor(getResources().getColor(R.color.white));
                    btnCheckcodeNext.setBackground(getResources().getDrawable(R.drawable.button_bg_pressed));
                } else {
                    btnCheckcodeNext.setTextColor(getResources().getColor(R.color.white));
                    btnCheckcodeNext.setBackground(getResources().getDrawable(R.drawable.button_bg_normal));
                }
            }

            @Override
            public void onInputFinish(String psw) {

            }
        });

        btnCheckcodeNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wait dialog appears before validation, so each exit below must dismiss it,
                // including the early return for a code that is not six characters long.
                UIUtil.showWaitDialog(CheckCodeActivity.this);
                if (TextUtils.isEmpty(pswView.getPassWord()) || pswView.getPassWord().length() != 6) {
                    UIUtil.dismissDlg();
                    return;
                }

                // Network availability is checked locally first. No request is sent when it is
                // down, and the same not-available toast covers that case and a failed check call.
                if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {

                    VefificationCodeCheckRequest vefificationCodeCheckRequest = new VefificationCodeCheckRequest();
                    vefificationCodeCheckRequest.setType(VerificationTypeEnum.MOBILE);
                    vefificationCodeCheckRequest.setObject(mobile);
                    vefificationCodeCheckRequest.setCode(pswView.getPassWord());
                    appService.checkVefificationCode(vefificationCodeCheckRequest, new ActionCallbackListener<VefificationCodeCheckResponse>() {
                        @Override
                        public void onSuccess(VefificationCodeCheckResponse response) {
                            // A call can succeed yet report the code as unverified, which shows
                            // the wrong-code toast rather than the network one.
                            if (response.getIsVerified()) {
                                KLog.json("check", JSON.toJSONString(response));
                                //修改手机号
                                if (jumpFlag == 3) {
                                    // The dialog stays open here; updateUnionPhone's callbacks
                                    // dismiss it when the phone change answers.
                                    updateUnionPhone();
                                }
                                else {
                                    UIUtil.dismissDlg();
                                    // SetPasswordActivity receives the verified number and the
                                    // flag unchanged. This activity is not finished, so it stays
                                    // on the back stack.
                                    Intent intent = new Intent(CheckCodeActivity.this, SetPasswordActivity.class);
                                    intent.putExtra("mobile", mobile);
                                    intent.putExtra("jumpFlag", jumpFlag);
                                    startActivity(intent);
                                }

                            } else {
                                UIUtil.dismissDlg();
                                ToastUtils.showToast(CheckCodeActivity.this, R.string.check_verify_code_failed);
                            }
                        }

                        @Override
                        public void onFailure(String errorCode, String message) {
                            UIUtil.dismissDlg();
                            ToastUtils.showToast(CheckCodeActivity.this, R.string.network_is_not_available);
                        }
                    });
                } else {
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(CheckCodeActivity.this, R.string.network_is_not_available);
                }


            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mobile = getIntent().getStringExtra("mobile");
        tvSendMobileMsg.setText(CommonUtil.formatPhoneForInternational(mobile));
        KLog.i("mobile", mobile);
        // An intent without jumpFlag yields 1, not the field's initial 0. Only 3 selects the
        // phone-change branch.
        jumpFlag = getIntent().getIntExtra("jumpFlag", 1);
        // 60000 ms in 1000 ms steps. onTick shows the whole seconds left, for example 42300 ms
        // shows (42s), and onFinish re-enables the link after a minute.
        time = new TimeCount(60000, 1000);
        time.start();//开始计时
        pswView.setPasswordVisibility(true);//设置显示密码
        pswView.setPasswordType(PasswordType.NUMBER); //设置显示为数字
    }

    /**
     * Asks appService to send a new SMS code to the given number. On success the countdown
     * restarts, locking the link for another 60 seconds; on failure the network toast is shown
     * without the service's message.
     */
    private void toCreateVefificationCode(String mobile) {
        //发送短信验证码
        final VefificationCodeCreateRequest vefificationCodeCreateRequest = new VefificationCodeCreateRequest();
        vefificationCodeCreateRequest.setVerificationType(VerificationTypeEnum.MOBILE);
        vefificationCodeCreateRequest.setObject(mobile);

        appService.createVefificationCode(vefificationCodeCreateRequest, new ActionCallbackListener<VefificationCodeCreateResponse>() {
            @Override
            public void onSuccess(VefificationCodeCreateResponse data) {
                ToastUtils.showToast(CheckCodeActivity.this, "验证码已发送!");
                time = new TimeCount(60000, 1000);
                time.start();//开始计时
            }

            @Override
            public void onFailure(String errorCode, String message) {
                ToastUtils.showToast(CheckCodeActivity.this, R.string.network_is_not_available);
            }
        });
    }

    @Override
    protected boolean doValidate() {
        return super.doValidate();
    }

    /**
     * CountDownTimer delivers onTick and onFinish on the looper of the thread that creates it, and
     * these callbacks update the resend TextView directly.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,and 计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvReloadVerificationCode.setText("重新获取验证码");
            tvReloadVerificationCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Clickable is forced to false on every tick, so the link stays locked for the whole
            // countdown. For example, 59999 ms left shows (59s).
            tvReloadVerificationCode.setClickable(false);
            tvReloadVerificationCode.setText("重新获取验证码" + "(" + millisUntilFinished / 1000 + "s)");
        }

    }

    /**
     * 更换手机号码
     */
    private void updateUnionPhone() {
        // The new number is the one just verified on this screen, and the old number is the
        // account of the current UnionTask record.
        UnionUpdateMobilePhoneRequest updateMobilePhone = new UnionUpdateMobilePhoneRequest();
        updateMobilePhone.setNewMobilePhone(mobile);
        updateMobilePhone.setOldMobilePhone(UnionTask.getInstance().get().getAccount());
        updateMobilePhone.setTimestamp(System.currentTimeMillis());

        appService.updateUnionMobilePhone(updateMobilePhone, new ActionCallbackListener<UnionUpdateMobilePhoneResponse>() {
            @Override
            public void onSuccess(UnionUpdateMobilePhoneResponse response) {
                // The dialog is dismissed before either outcome. A null or error response counts
                // as failure; success runs toLogin before the success toast, which uses appContext
                // rather than this activity.
                UIUtil.dismissDlg();
                if (response == null || response.hasError()) {
                    ToastUtils.showToast(appContext, "更换手机号码失败");
                } else {
                    toLogin();
                    ToastUtils.showToast(appContext, "更换手机号码成功");
                }
            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                // Unlike the code check, this failure shows the message passed back by the
                // service.
                ToastUtils.showToast(appContext, message);
            }
        });

    }

    /**
     * 去登录
     */
    private void toLogin() {

        // After a phone change, exitClient is run with this activity first, then LoginActivity is
        // started from it with IS_KICKOUT set to false.
        ActivityListManagerUtils.exitClient(CheckCodeActivity.this);
        Intent i = new Intent(CheckCodeActivity.this, LoginActivity.class);
        i.putExtra("IS_KICKOUT", false);
        startActivity(i);

    }
}
