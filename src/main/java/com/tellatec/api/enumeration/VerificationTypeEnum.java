/*
 * Verification types; MOBILE is the only constant.
 */
package com.tellatec.api.enumeration;

public enum VerificationTypeEnum {
    MOBILE
}
