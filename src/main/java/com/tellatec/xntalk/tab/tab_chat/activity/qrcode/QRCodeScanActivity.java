/*
 * A camera screen scans QR codes and acts on the decoded text according to the marker it contains.
 * A login marker or unmarked text opens a login button dialog, a union marker asks whether to send
 * a friend request through the NIM friend service, and a team marker only shows the id and closes
 * the screen. Other text opens in a viewer when Utility.getUrlFromHtml can extract a URL from it.
 * Scanning starts half a second after each resume and stops as soon as a non-empty result arrives.
 * The scanner is created in initData and must exist before onResume runs.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.qrcode;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.yoojia.zxing.qrcode.QRCodeSupport;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.request.xntalk.ScanLoginUpdateRequest;
import com.tellatec.api.response.xntalk.ScanLoginUpdateResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.Utility;

public class QRCodeScanActivity extends XXXBaseActivity {
    private static final int LAYOUT_ID = R.layout.layout_scanner;
    /**
     * Created in initData, and used by the lifecycle methods and every dialog and request callback
     * below, so it must not be touched before initData has run.
     */
    private QRCodeSupport qrCodeSupport;
    @Bind(R.id.sv_capture_preview)
    SurfaceView svCapturePreview;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    /**
     * Holds only the latest login dialog so that onDestroy can dismiss it; the friend dialog is
     * not stored here.
     */
    private AlertDialog dialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen from turning off while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    /*
     * 在 onResume() 里恢复扫描
     */
    @Override
    protected void onResume() {
        super.onResume();
        qrCodeSupport.onResume();
        // Auto scanning starts 500 ms after resume through mRunnable; onPause removes the task if
        // it is still pending, so a quick pause does not start scanning on a paused scanner.
        mHandler.postDelayed(mRunnable, 500);
    }

    /**
     * 在 onPause() 里暂停扫描
     */
    @Override
    protected void onPause() {
        super.onPause();
        qrCodeSupport.onPause();
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here avoids leaking the dialog window if the login dialog is still showing
        // when the activity is destroyed.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(this.getString(R.string.setting_pannel_scann));
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        qrCodeSupport = new QRCodeSupport(svCapturePreview, new QRCodeSupport.OnResultListener() {
            @Override
            public void onScanResult(String notNullResult) {
                if (!TextUtils.isEmpty(notNullResult)) {
                    // Stopping auto scan first keeps further results from arriving while this one
                    // is handled; scanning resumes only where a later step calls startAuto again.
                    qrCodeSupport.stopAuto();
                    // Markers are checked in this order and contains matches them anywhere in the
                    // text, so text holding both a login and a union marker is treated as a login.
                    if (notNullResult.contains("xn_login_scan_qrcode_")) {
                        KLog.e("System.out:截取前数据:", notNullResult);
                        // replace removes every occurrence of the marker, not only a leading one;
                        // for example "xn_login_scan_qrcode_12345" becomes "12345" before
                        // trimming.
                        String tmp = notNullResult.replace("xn_login_scan_qrcode_","").trim().toString();
                        KLog.e("System.out:截取后数据:",tmp);
                        loadLoginDialog(tmp);
                    } else if (notNullResult.contains("xn_union_qrcode_")) {
                        KLog.e("System.out:截取前数据:", notNullResult);
                        // For example "xn_union_qrcode_abc" becomes "abc", which is then used as
                        // the account for the friend check and request.
                        String tmp = notNullResult.replace("xn_union_qrcode_","").trim().toString();
                        KLog.e("System.out:截取后数据:",tmp);
                        loadAddBuddyDialog(tmp);
                    }else if (notNullResult.contains("xn_team_qrcode_")){
                        KLog.e("System.out:截取前数据:", notNullResult);
                        String tmp = notNullResult.replace("xn_team_qrcode_","").trim().toString();
                        KLog.e("System.out:截取后数据:",tmp);
                        // A team code only shows the extracted id and closes the scanner; no team
                        // action is taken.
                        ToastUtils.showToast(QRCodeScanActivity.this,"群的ID："+tmp);
                        finish();
                    } else if (!TextUtils.isEmpty(Utility.getUrlFromHtml(notNullResult))) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(Utility.getUrlFromHtml(notNullResult));
                        intent.setData(content_url);
                        startActivity(intent);
                        finish();
                    } else {
                        // Any other text falls through to the login dialog, whose button rejects
                        // it unless it consists only of digits.
                        loadLoginDialog(notNullResult);
                    }
                }
            }
        });
    }

    /**
     * Created together with the activity, so it is bound to the main thread's looper and mRunnable
     * runs there.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Starts automatic scanning; 1000 is the same argument that every restart in this
            // class passes to startAuto.
            qrCodeSupport.startAuto(1000);
        }
    };

    /**
     * Asks for confirmation before adding the scanned account; Yes checks the network and then the
     * friend list, while No resumes scanning.
     */
    private void loadAddBuddyDialog(final String notNullResult) {
        new AlertDialog.Builder(this).setTitle(getString(R.string.add_friend))
                .setMessage(getString(R.string.dialog_confirm_add))
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a network the dialog closes and scanning resumes instead of
                        // calling the friend service.
                        if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
                            checkIsMyFriend(notNullResult);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            ToastUtils.showToast(QRCodeScanActivity.this, R.string.network_is_not_available);
                            qrCodeSupport.startAuto(1000);
                        }
                    }
                }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                qrCodeSupport.startAuto(1000);
            }
        }).show();
    }

    private void checkIsMyFriend(String notNullResult) {
        // An account that is already a friend gets a repeat-add notice and scanning resumes; any
        // other account gets a verification request.
        boolean isMyFriend = NIMClient.getService(FriendService.class).isMyFriend(notNullResult);
        if (isMyFriend) {
            ToastUtils.showToast(QRCodeScanActivity.this, R.string.repeat_add_friend);
            qrCodeSupport.startAuto(1000);
        } else {
            VerifyType verifyType = VerifyType.VERIFY_REQUEST;
            // The request message is built from the stored union's nick name, and the result of
            // get() is dereferenced directly.
            Union union = UnionTask.getInstance().get();
            final String msg = getString(R.string.request_to_add_friend, union.getNickName());
            // On success the screen closes; a failure code and an exception each show their own
            // notice and resume scanning.
            NIMClient.getService(FriendService.class).addFriend(new AddFriendData(notNullResult, verifyType, msg)).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    ToastUtils.showToast(QRCodeScanActivity.this, R.string.request_send_success);
                    QRCodeScanActivity.this.finish();
                }

                @Override
                public void onFailed(int code) {
                    ToastUtils.showToast(QRCodeScanActivity.this, R.string.request_send_failed);
                    qrCodeSupport.startAuto(1000);
                }

                @Override
                public void onException(Throwable throwable) {
                    ToastUtils.showToast(QRCodeScanActivity.this, R.string.request_send_exception);
                    qrCodeSupport.startAuto(1000);
                }
            });
        }
    }

    /**
     * Shows a single green Login button as the whole dialog content; nothing is sent to the server
     * until it is tapped.
     */
    private void loadLoginDialog(final String notNullResult) {
        Button button = new Button(appContext);
        button.setBackgroundColor(getResources().getColor(R.color.green));
        button.setTextColor(getResources().getColor(R.color.white));
        button.setText(getString(R.string.login));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is no number is no login id, so the scan login fails.
                if (!notNullResult.matches("\\d+")) {
                    ToastUtils.showToast(QRCodeScanActivity.this, R.string.login_failed);
                } else if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                    ScanLoginUpdateRequest scanLoginUpdateRequest = new ScanLoginUpdateRequest();
                    // notNullResult is a decimal number here. The union id falls back to 0 when
                    // none is stored.
                    scanLoginUpdateRequest.setId(Long.valueOf(notNullResult));
                    scanLoginUpdateRequest.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId", 0L));
                    appService.updateScanLogin(scanLoginUpdateRequest, new ActionCallbackListener<ScanLoginUpdateResponse>() {
                        @Override
                        public void onSuccess(ScanLoginUpdateResponse data) {
                            // Only a non-null result above zero counts as logged in: 1 closes the
                            // screen, while 0 or null shows login failed and leaves the dialog
                            // open.
                            if (data.getResult() != null && data.getResult() > 0) {
                                finish();
                            } else {
                                ToastUtils.showToast(QRCodeScanActivity.this, R.string.login_failed);
                            }
                        }

                        @Override
                        public void onFailure(String errorCode, String message) {
                            // The message from the failure callback is shown unchanged.
                            ToastUtils.showToast(QRCodeScanActivity.this, message);
                        }
                    });
                } else {
                    ToastUtils.showToast(QRCodeScanActivity.this, R.string.network_is_not_available);
                    qrCodeSupport.startAuto(1000);
                }

            }
        });
        // Stored in the dialog field for onDestroy; touching outside the dialog does not close it.
        dialog = new AlertDialog.Builder(this).setView(button).show();
        dialog.setCanceledOnTouchOutside(false);
    }
}
