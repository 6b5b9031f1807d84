package com.tellatec.xntalk.tab.tab_mine;

import android.content.Context;

import com.tellatec.xntalk.app.GlobalContext;

/** Points the app's settings at the test's stand-in server. */
final class GlobalSettings {
    private GlobalSettings() {
    }

    static void pointUpdatesAt(String url) {
        GlobalContext.getInstance().getSharedPreferences(GlobalContext.SERVER_PREFS, Context.MODE_PRIVATE).edit()
                .putString("update_server_url", url).commit();
    }
}
