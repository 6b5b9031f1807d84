/*
 * Holds the code and message of one error reported by the API, set either through the setters or
 * through the two-argument constructor.
 */
package com.tellatec.api;

/**
 * One error of an API answer.
 */
public class XiniuError {
    private String code;
    private String message;

    public XiniuError() {
    }

    public XiniuError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Returns only the message, without the code.
        return message;
    }
}
