/* Stand-in for the NetEase IM SDK (pre-V2 API): options of NIMClient.init. */
package com.netease.nimlib.sdk;

public class SDKOptions {
    public ServerAddresses serverConfig;
}
