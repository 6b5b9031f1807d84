/* Stand-in for the NetEase IM SDK (pre-V2 API): the SDK's internal link state; signing in takes the server address from the LBS setting through AddressTask. */
package com.netease.nimlib.n.c.b;

public final class b {
    private static final b INSTANCE = new b();
    private String lbs;
    private String serverAddress;
    boolean b_3;
    long e;

    static String access$4700(b owner) {
        return owner.lbs;
    }

    static void access$5400(b owner, String address) {
        owner.serverAddress = address;
    }

    /** Takes the server address from the LBS setting. */
    public static void fetchAddress(String lbs, boolean now) {
        INSTANCE.lbs = lbs;
        new AddressTask(INSTANCE, now).run();
    }

    public static String serverAddress() {
        return INSTANCE.serverAddress;
    }
}
