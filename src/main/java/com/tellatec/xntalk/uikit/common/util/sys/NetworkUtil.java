/*
 * Reports connectivity through NetworkUtils. It also sorts the current network into WiFi or a SIM
 * operator code class, using the byte codes listed on getNetworkOperators.
 */
package com.tellatec.xntalk.uikit.common.util.sys;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.tellatec.framework.android.util.NetworkUtils;

/**
 * Network state and operator.
 */
public class NetworkUtil {

    public static boolean isNetAvailable(Context context) {
        return NetworkUtils.isConnected(context);
    }

    /** 0 unknown, 1 WIFI, 10 电信, 11 联通, 12 移动. */
    public static byte getNetworkOperators(Context context) {
        // WiFi is checked first, so a connected WiFi returns 1 whatever SIM is inserted.
        if (NetworkUtils.isWifi(context)) {
            return 1;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        // No telephony service or no operator string gives 0 (unknown).
        if (operator == null) {
            return 0;
        }
        if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011")) {
            return 10;
        }
        if (operator.equals("46001") || operator.equals("46006") || operator.equals("46009")) {
            return 11;
        }
        // The explicit lists must run before this prefix test because "46003" and "46001" also
        // start with "4600". Any other code with that prefix, such as "46002", returns 12.
        if (operator.startsWith("4600")) {
            return 12;
        }
        return 0;
    }
}
