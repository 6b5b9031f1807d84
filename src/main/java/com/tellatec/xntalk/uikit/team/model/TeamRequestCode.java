/*
 * Declares one shared int constant, REQUEST_CODE, with the value 4.
 */
package com.tellatec.xntalk.uikit.team.model;

/**
 * 请求ＣＯＤＥ
 */

public interface TeamRequestCode {
    int REQUEST_CODE = 4;
}
