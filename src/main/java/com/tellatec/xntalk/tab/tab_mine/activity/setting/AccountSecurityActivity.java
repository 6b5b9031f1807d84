/*
 * Shows the account security menu: a title bar with a back action and two rows, one opening
 * ChangePasswordActivity and one opening ModifyPhoneActivity. onCreate inflates the layout, binds
 * the views and then runs doInit, which here sets up the title bar before attaching the click
 * handlers.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

/**
 * 账户安全设置
 */
public class AccountSecurityActivity extends XXXBaseActivity {

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.rl_modify_pas)
    RelativeLayout rlModifyPas;
    @Bind(R.id.rl_modify_phone)
    RelativeLayout rlModifyPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }
    /**
     * Overridden to run initView and then bindEvent directly, with nothing else, so both rely on
     * the views bound in onCreate before this call.
     */
    @Override
    protected void doInit(Bundle savedInstanceState){
        initView();
        bindEvent();
    }

    @Override
    protected void initView() {
        // Only back and the account security title stay visible; the right-hand controls and
        // search are hidden.
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.account_security));
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void bindEvent() {
        // Both rows start their screen with a plain intent and no extras.
        rlModifyPas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(AccountSecurityActivity.this,ChangePasswordActivity.class);
                startActivity(mIntent);
            }
        });
        rlModifyPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(AccountSecurityActivity.this,ModifyPhoneActivity.class);
                startActivity(mIntent);
            }
        });
    }
}
