/*
 * Base fragment that takes the shared AppService from GlobalContext on creation and brackets each
 * resume-to-pause span with Umeng page start and end events under one fixed page name; unlike
 * XXXBaseActivity it makes no session onResume/onPause calls.
 */
package com.tellatec.xntalk.base.xxx;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkFragment;
import com.tellatec.xntalk.svc.AppService;

public class XXXBaseFragment extends BaseNetworkFragment {
    private final String mPageName = "XXXBaseFragment";
    protected AppService appService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appService = GlobalContext.getInstance().getAppService();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName);
    }
}
