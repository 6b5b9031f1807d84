/*
 * Holds device and client details as plain strings. Unlike the request classes around it, it does
 * not extend XiniuRequest; LoginRequest carries it as a field.
 */
package com.tellatec.api.request.xntalk;

/**
 * Device data of the identity that a login creates.
 */
public class IdentityCreateRequest {
    /**
     * All eight fields default to null and accept any string, because no setter validates its
     * input.
     */
    private String issueClient;
    /**
     * LoginRequest keeps its own ip and deviceId fields, and nothing here keeps those copies equal
     * to issueIp and deviceId.
     */
    private String issueIp;
    private String deviceName;
    private String deviceId;
    /**
     * System and application names are each paired with a version as separate free-form strings,
     * so a version only has meaning next to its name.
     */
    private String deviceSystemName;
    private String deviceSystemVersion;
    private String deviceApplicationName;
    private String deviceApplicationVersion;

    public String getIssueClient() {
        return issueClient;
    }

    public void setIssueClient(String issueClient) {
        this.issueClient = issueClient;
    }

    public String getIssueIp() {
        return issueIp;
    }

    public void setIssueIp(String issueIp) {
        this.issueIp = issueIp;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceSystemName() {
        return deviceSystemName;
    }

    public void setDeviceSystemName(String deviceSystemName) {
        this.deviceSystemName = deviceSystemName;
    }

    public String getDeviceSystemVersion() {
        return deviceSystemVersion;
    }

    public void setDeviceSystemVersion(String deviceSystemVersion) {
        this.deviceSystemVersion = deviceSystemVersion;
    }

    public String getDeviceApplicationName() {
        return deviceApplicationName;
    }

    public void setDeviceApplicationName(String deviceApplicationName) {
        this.deviceApplicationName = deviceApplicationName;
    }

    public String getDeviceApplicationVersion() {
        return deviceApplicationVersion;
    }

    public void setDeviceApplicationVersion(String deviceApplicationVersion) {
        this.deviceApplicationVersion = deviceApplicationVersion;
    }
}
