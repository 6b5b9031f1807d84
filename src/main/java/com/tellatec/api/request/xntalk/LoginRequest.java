/*
 * Bundles login credentials with device details for a Login call. Device type, device id and ip
 * sit directly on the request. A nested IdentityCreateRequest carries a fuller device description,
 * with its own deviceId and issueIp.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.LoginResponse;

/**
 * Request of the API method Login.
 */
public class LoginRequest extends XiniuRequest<LoginResponse> {
    private String account;
    private String password;
    private String deviceType;
    /**
     * This deviceId and the one inside identityCreateRequest are independent fields; a caller that
     * sets both must keep them consistent.
     */
    private String deviceId;
    private String ip;
    /**
     * Stored by reference and null when the caller never sets it; changes made to the object after
     * setting are visible here.
     */
    private IdentityCreateRequest identityCreateRequest;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public IdentityCreateRequest getIdentityCreateRequest() {
        return identityCreateRequest;
    }

    public void setIdentityCreateRequest(IdentityCreateRequest identityCreateRequest) {
        this.identityCreateRequest = identityCreateRequest;
    }
}
