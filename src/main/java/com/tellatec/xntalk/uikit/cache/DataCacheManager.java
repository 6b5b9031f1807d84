package com.tellatec.xntalk.uikit.cache;

/**
 * Warms the caches after the IM sign-in.
 */
public class DataCacheManager {

    public static void buildDataCacheAsync() {
        TeamDataCache.getInstance().buildCache();
    }
}
