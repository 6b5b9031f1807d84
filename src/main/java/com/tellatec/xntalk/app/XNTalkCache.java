package com.tellatec.xntalk.app;

/**
 * The IM account signed in on this device.
 */
public class XNTalkCache {
    private static String account;

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        XNTalkCache.account = account;
    }
}
