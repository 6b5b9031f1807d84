package com.tellatec.api;

import java.util.List;

/**
 * Common part of every API answer: an error code, a message and the list of errors.
 */
public class XiniuResponse {
    private String errorCode;
    private String msg;
    private List<XiniuError> errors;

    /** True when the server reported an error code or errors. */
    public boolean hasError() {
        return (errorCode != null && !errorCode.isEmpty()) || (errors != null && !errors.isEmpty());
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<XiniuError> getErrors() {
        return errors;
    }

    public void setErrors(List<XiniuError> errors) {
        this.errors = errors;
    }
}
