/*
 * Hosts the person selector: a title bar above a container into which selection fragments are
 * swapped. onCreate publishes the instance in a static field, so fragments reach it through
 * getMainActivity. On a fresh start, it places the first organization fragment, built from the
 * intent's fromtype, tenantId and tenantName. switchFragment replaces the content and adds one
 * back-stack entry with slide animations, and back pops one entry. The back key closes the
 * activity when one entry remains.
 */
package com.tellatec.xntalk.support.widget.choosetenantperson;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.xxx.XXXBaseFragmentActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class CommonPersonSelectorActivity extends XXXBaseFragmentActivity implements CommonPersonSelectFragmentCallBack {
    private static final int LAYOUT_ID = R.layout.layout_common_selector;
    /**
     * Set in onCreate; null until the first instance is created, and afterwards it holds the
     * latest instance.
     */
    public static CommonPersonSelectorActivity commonPersonSelectorActivity = null;

    private FragmentManager manager;

    private FragmentTransaction transaction;
    private CommonPersonSelectFragmentCallBack fragmentCallBack;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    private Long flowId;

    public static CommonPersonSelectorActivity getMainActivity() {
        return commonPersonSelectorActivity;
    }

    public Long getFlowId() {
        return flowId;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public Long getFlowStepId() {
        return flowStepId;
    }

    public void setFlowStepId(Long flowStepId) {
        this.flowStepId = flowStepId;
    }

    private Long flowStepId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        // Published before doInit, so any fragment started during initialization can already reach
        // this activity through getMainActivity.
        commonPersonSelectorActivity = this;
        doInit(savedInstanceState);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With exactly one back-stack entry, the back key finishes the activity instead of popping
        // back to the root fragment; other counts go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && manager.getBackStackEntryCount() == 1) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void doInit(Bundle savedInstanceState) {
        initView();
        bindEvent();
        initData(savedInstanceState);

    }

    private void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setTitle(getString(R.string.tab_contact));
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    private void bindEvent() {
    }

    private void initData(Bundle savedInstanceState) {
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        fragmentCallBack = this;
        Bundle bundle = new Bundle();
        // "fromtype" is copied only when the intent has it, so a fragment's null check on it
        // matches the intent's.
        if (this.getIntent().getStringExtra("fromtype") != null) {
            bundle.putString("fromtype",this.getIntent().getStringExtra("fromtype"));
        }
        // tenantId defaults to 0 when the extra is missing.
        bundle.putLong("tenantId",this.getIntent().getLongExtra("tenantId",0l));
        bundle.putString("tenantName",this.getIntent().getStringExtra("tenantName"));

        // After a recreation the manager has restored the fragments and their back stack itself.
        if (savedInstanceState == null) {
            CommonPersonOrganizationSelectFragment contactFragment = new CommonPersonOrganizationSelectFragment(bundle);
            transaction.replace(R.id.ll_fragment_content, contactFragment);
        }
        // Committed even after a recreation, when the transaction contains no operation.
        transaction.commit();
    }

    @Override
    public void switchFragment(Fragment fragment, Bundle bundle) {
        // Arguments are attached before the fragment is added, because fragments read them in
        // their own lifecycle, as initData does with getArguments.
        fragment.setArguments(bundle);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.push_right_in,
                R.anim.push_left_out, R.anim.push_left_in, R.anim.push_right_out);
        transaction.replace(R.id.ll_fragment_content, fragment);
        // Each switch adds one unnamed entry, so a single back() undoes it and the breadcrumb
        // handlers count pops per level.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void back(Bundle arg) {
        // The pop is queued, so several back() calls in a row pop that many entries. It runs the
        // pop animations the entry was added with.
        manager.popBackStack();
    }


}
