/*
 * Base fragment activity that, after the parent's onCreate, stores the global AppService and
 * itself as appContext for subclasses; unlike XXXBaseActivity it does no analytics reporting and
 * no activity-list registration.
 */
package com.tellatec.xntalk.base.xxx;

import android.content.Context;
import android.os.Bundle;

import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkFragmentActivity;
import com.tellatec.xntalk.svc.AppService;

public class XXXBaseFragmentActivity extends BaseNetworkFragmentActivity {
    protected AppService appService;
    protected Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appService = GlobalContext.getInstance().getAppService();
        appContext = this;
    }
}
