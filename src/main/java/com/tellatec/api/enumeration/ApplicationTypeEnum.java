/*
 * Application types a request can name; MOBILE_WEB is the only one.
 */
package com.tellatec.api.enumeration;

public enum ApplicationTypeEnum {
    MOBILE_WEB
}
