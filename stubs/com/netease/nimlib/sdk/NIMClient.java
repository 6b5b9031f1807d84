/* Stand-in for the NetEase IM SDK (pre-V2 API): entry point; hands out the services over the one store (NimServer). */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public final class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<Class<?>, Object>();
    private static SDKOptions options;

    private NIMClient() {
    }

    /**
     * The LoginInfo argument is ignored here; the real SDK uses a non-null one to sign in
     * automatically at start-up.
     */
    public static void init(Context context, LoginInfo info, SDKOptions sdkOptions) {
        NimServer.context = context.getApplicationContext();
        options = sdkOptions;
    }

    public static String lbs() {
        return options == null || options.serverConfig == null ? null : options.serverConfig.lbs;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = SERVICES.get(clazz);
        if (service == null) {
            try {
                service = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException(clazz.getName(), e);
            }
            SERVICES.put(clazz, service);
        }
        return (T) service;
    }
}
