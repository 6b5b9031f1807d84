/*
 * Shows the About screen: after the layout is inflated and its views bound, the title bar gets a
 * back action, the app version is shown, and each row gets a click handler. Rows either start a
 * network-gated update check, show a not-yet-available toast, or open another activity. Three rows
 * share AboutStatementActivity and differ only in the title and bundled HTML page they pass to it.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.framework.android.upgrade.UpdateHelper;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.Utility;

/**
 * 关于界面
 */
public class AboutActivity extends XXXBaseActivity{
    private static final int LAYOUT_ID = R.layout.layout_about;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar commonTitleBar;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.rl_check_update)
    RelativeLayout rlCheckUpdate;
    @Bind(R.id.ll_function)
    RelativeLayout llFunction;
    @Bind(R.id.ll_service)
    RelativeLayout llService;
    @Bind(R.id.ll_privacy)
    RelativeLayout llPrivacy;
    @Bind(R.id.ll_version)
    RelativeLayout llVersion;
    @Bind(R.id.ll_tools)
    RelativeLayout llTools;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView so the views exist, and must come before doInit so
        // the bound fields are already set when the base class's initialisation runs.
        setContentView(R.layout.layout_about);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }


    @Override
    protected void initView() {
        // The left side closes this activity, and the right-hand controls and search are hidden,
        // leaving only back and the title.
        commonTitleBar.setLeftSideVisible(View.VISIBLE);
        commonTitleBar.setLeftClickFinish(this);
        commonTitleBar.setRightVisibility(false);
        commonTitleBar.setTitle(getString(R.string.about));
        commonTitleBar.setRightSearchVisibility(false);

        tvVersion = (TextView) findViewById(R.id.tv_version);
        // The version text comes from Utility.getVersionName for this context.
        tvVersion.setText(Utility.getVersionName(this));
    }

    @Override
    protected void bindEvent() {
        // 检测更新
        rlCheckUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The update check starts only when the network is available; otherwise a toast
                // reports it and nothing is requested. A new UpdateHelper is built on each tap.
                if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
                    UpdateHelper updateHelper = new UpdateHelper.Builder(appContext).checkUrl("https://static.example/soft/chat/chat_android.json").build();
                    updateHelper.check();
                } else {
                    ToastUtils.showToast(AboutActivity.this, R.string.network_is_not_available);
                }
            }
        });
        // 功能说明
        llFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row has no screen yet and only shows a not-open toast.
                ToastUtils.showToast(AboutActivity.this, R.string.no_open_please_waiting);
            }
        });
        // 服务条款
        llService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutActivity.this,AboutStatementActivity.class);
                intent.putExtra("about_type_name", getString(R.string.service));
                intent.putExtra("WEB_URL", "file:///android_asset/xntalk_service.html");
                startActivity(intent);
            }
        });
        // 隐私政策
        llPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutActivity.this,AboutStatementActivity.class);
                intent.putExtra("about_type_name", getString(R.string.privacy_policy));
                intent.putExtra("WEB_URL", "file:///android_asset/xntalk_policy.html");
                startActivity(intent);
            }
        });
        // 版权声明
        llVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutActivity.this, AboutStatementActivity.class);
                intent.putExtra("about_type_name", getString(R.string.copyright));
                intent.putExtra("WEB_URL", "file:///android_asset/xntalk_copyright.html");
                startActivity(intent);
            }
        });
        llTools.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ToolActivity with no extras.
                Intent intent = new Intent(AboutActivity.this, ToolActivity.class);
                startActivity(intent);
            }
        });
    }
}
