/*
 * Base activity that, on creation, takes the shared AppService from GlobalContext, keeps itself as
 * appContext and adds itself to ActivityListManagerUtils.activityList, then reports page start/end
 * and session resume/pause to Umeng analytics around each visible period. A subclass that calls
 * doInit gets initView, bindEvent and initData run in that order, with views set up before events
 * are bound and data loaded last.
 */
package com.tellatec.xntalk.base.xxx;

import android.content.Context;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.svc.AppService;
import com.tellatec.xntalk.utils.ActivityListManagerUtils;

public class XXXBaseActivity extends BaseNetworkActivity {

    /**
     * A constant, so every subclass is reported to analytics under this same page name rather than
     * its own.
     */
    private final String mPageName = "XXXBaseActivity";
    protected AppService appService;
    protected Context appContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appService = GlobalContext.getInstance().getAppService();
        appContext = this;
        ActivityListManagerUtils.activityList.add(this);
    }

    protected void doInit(Bundle savedInstanceState) {
        this.initView();
        this.bindEvent();
        this.initData(savedInstanceState);
    }

    protected void initView() {

    }

    protected void bindEvent() {

    }

    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName);
        MobclickAgent.onResume(appContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);
        MobclickAgent.onPause(appContext);
    }


}
