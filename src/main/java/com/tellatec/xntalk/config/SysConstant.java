package com.tellatec.xntalk.config;

/**
 * Shared switches. IS_NEED_TENANT false makes TenantSelectFragment open the tree of
 * IS_NEED_TENANT_ID at once (enterprise-group picker).
 */
public class SysConstant {
    public static boolean IS_NEED_TENANT = true;
    public static Long IS_NEED_TENANT_ID = 0L;
    public static String IS_NEED_TENANT_NAME = "";
}
