/*
 * Plain mutable holder for one location answer: flags for whether Wi-Fi, mobile data and GPS are
 * enabled, a mock flag, an error code with its message, the provider, and the fix itself as
 * longitude, latitude and accuracy. Each field has one getter and one setter and nothing else, so
 * no field checks another and any combination can be set. Fields that are never set keep Java
 * defaults: false, 0, 0.0 or null.
 */
package com.tellatec.xntalk.utils.device.location;

/**
 * The location answer of the web page's bridge (serialised to JSON).
 */
public class XnLocation {
    private boolean isWifiEnabled;
    private boolean isMobileEnabled;
    private boolean isGpsEnabled;
    private boolean isFromMock;
    private int errorCode;
    private String errorMessage;
    /**
     * Stays null until it is set, so a consumer reading an error answer may find no provider.
     */
    private ProviderEnum provider;
    private double longitude;
    private double latitude;
    /**
     * A float, unlike the double coordinates; a zero here may only mean that the setter was never
     * called.
     */
    private float accuracy;

    public boolean getIsWifiEnabled() {
        return isWifiEnabled;
    }

    public void setIsWifiEnabled(boolean isWifiEnabled) {
        this.isWifiEnabled = isWifiEnabled;
    }

    public boolean getIsMobileEnabled() {
        return isMobileEnabled;
    }

    public void setIsMobileEnabled(boolean isMobileEnabled) {
        this.isMobileEnabled = isMobileEnabled;
    }

    public boolean getIsGpsEnabled() {
        return isGpsEnabled;
    }

    public void setIsGpsEnabled(boolean isGpsEnabled) {
        this.isGpsEnabled = isGpsEnabled;
    }

    public boolean getIsFromMock() {
        return isFromMock;
    }

    public void setIsFromMock(boolean isFromMock) {
        this.isFromMock = isFromMock;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ProviderEnum getProvider() {
        return provider;
    }

    public void setProvider(ProviderEnum provider) {
        this.provider = provider;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }
}
