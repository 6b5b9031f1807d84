/* Stand-in for the NetEase IM SDK (pre-V2 API): the service's addresses; lbs is where the server address is taken from. */
package com.netease.nimlib.sdk;

public class ServerAddresses {
    public String lbs;
}
