/*
 * Runs the settings screen: it sets up the title bar, shows the app version, sends two rows on to
 * their screens and logs the user out on request. The About and account security rows open
 * AboutActivity and AccountSecurityActivity; the other five rows only show a not-yet-available
 * toast. Logout needs a network connection and a confirmation. It then signs out of the NIM
 * service, wipes local tables and preferences, closes open activities and returns to
 * LoginActivity.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.common.activity.LoginActivity;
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
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.utils.ActivityListManagerUtils;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.DataCleanManager;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.Utility;

public class SettingActivity extends XXXBaseActivity {
    /**
     * Layout resource passed to setContentView; SettingActivity$$ViewBinder expects every id bound
     * below to exist in it.
     */
    private static final int LAYOUT_ID = R.layout.layout_mine_setting;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.rl_account_security)
    RelativeLayout rlAccountSecurity;
    @Bind(R.id.rl_new_message)
    RelativeLayout rlNewMessage;
    @Bind(R.id.rl_buddy_tenant)
    RelativeLayout rlBuddyTenant;
    @Bind(R.id.rl_privacy)
    RelativeLayout rlPrivacy;
    @Bind(R.id.rl_general)
    RelativeLayout rlGeneral;
    @Bind(R.id.rl_feed_back)
    RelativeLayout rlFeedBack;
    @Bind(R.id.rl_about)
    RelativeLayout rlAbout;
    @Bind(R.id.bt_logout)
    Button btLogout;
    @Bind(R.id.tv_about)
    TextView tvAbout;
    /**
     * Shared by the About and account security click handlers; each click replaces it with a new
     * Intent.
     */
    private Intent mIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        // Called only after ButterKnife.bind, so the fields above are set before the base class's
        // initialisation runs.
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.setting));
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void bindEvent() {
        rlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(SettingActivity.this, AboutActivity.class);
                startActivity(mIntent);

            }
        });

        rlFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The feedback, new message, buddy tenant, privacy and general rows all show this
                // same not-available toast and open nothing.
                ToastUtils.showToast(SettingActivity.this, R.string.no_open_please_waiting);

            }
        });

        rlAccountSecurity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(SettingActivity.this, AccountSecurityActivity.class);
                startActivity(mIntent);

            }
        });

        rlNewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(SettingActivity.this, R.string.no_open_please_waiting);
            }
        });

        rlBuddyTenant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(SettingActivity.this, R.string.no_open_please_waiting);
            }
        });

        rlPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(SettingActivity.this, R.string.no_open_please_waiting);
            }
        });

        rlGeneral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(SettingActivity.this, R.string.no_open_please_waiting);
            }
        });
        btLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The confirmation dialog is offered only when a network is available; offline,
                // the user gets a toast and stays signed in.
                if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
                    new android.support.v7.app.AlertDialog.Builder(SettingActivity.this).setTitle(getString(R.string.confirm)).setMessage(getString(R.string.confirm_exit)).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // The NIM session ends first, then the local tables and preferences
                            // are cleared, and only after that is LoginActivity started.
                            NIMClient.getService(AuthService.class).logout();
                            cleanDB();
                            // After cleanSharedPreference wipes the stored preferences, the next
                            // four writes put back fixed values: unionId 0, the account cleared,
                            // isFirstRun true and a set expireTime.
                            DataCleanManager.cleanSharedPreference(appContext);
                            SharedPreferenceUtils.putValue(appContext, "unionId", Long.valueOf(0));
                            SharedPreferenceUtils.putValue(appContext, "account", "");
                            SharedPreferenceUtils.putValue(appContext, "isFirstRun", true);
                            SharedPreferenceUtils.putValue(appContext, "expireTime", Long.valueOf(14639328000000L));
                            // Tracked activities are closed through ActivityListManagerUtils
                            // before the login screen starts; this activity and MainActivity are
                            // finished separately afterwards.
                            ActivityListManagerUtils.exitClient(appContext);
                            ActivityListManagerUtils.exitFragmentActivity(appContext);
                            Intent mIntent = new Intent(SettingActivity.this, LoginActivity.class);
                            mIntent.putExtra("IS_KICKOUT", false);
                            // If a LoginActivity is already in the task, the activities above it
                            // are finished rather than a new copy being stacked on top of them.
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(mIntent);
                            finish();
                            MainActivity.getMainActivity().finish();
                            Utility.clearWebViewCache();

                        }
                    }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only closes the dialog; nothing is cleared.
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    ToastUtils.showToast(SettingActivity.this, R.string.network_is_not_available);
                }
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Prefixes the version name with v, so a version name of 1.2.0 is shown as v1.2.0.
        tvAbout.setText("v" + Utility.getVersionName(this));
    }

    /**
     * Empties eleven local tables through their Task singletons, from union and user down to
     * cached NIM attachment messages. A new table tied to the account needs a call here to be
     * cleared on logout.
     */
    private void cleanDB() {
        UnionTask.getInstance().deleteAll();
        UserTask.getInstance().deleteAll();
        TenantTask.getInstance().deleteAll();
        OrganizationTask.getInstance().deleteAll();
        JobTask.getInstance().deleteAll();
        EmployeeTask.getInstance().deleteAll();
        EmployeeProfileTask.getInstance().deleteAll();
        PositionTask.getInstance().deleteAll();
        FollowTask.getInstance().deleteAll();
        FrequentUserTask.getInstance().deleteAll();
        NimAttachMessageTask.getInstance().deleteAll();
    }


}
