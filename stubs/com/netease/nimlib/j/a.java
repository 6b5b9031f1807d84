/* Stand-in for the NetEase IM SDK (pre-V2 API): the SDK's internal log. */
package com.netease.nimlib.j;

import android.util.Log;

public final class a {
    private a() {
    }

    public static void a(String tag, String msg) {
        Log.i("NIM-" + tag, msg);
    }
}
