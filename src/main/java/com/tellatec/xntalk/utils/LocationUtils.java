/*
 * Tells whether the GPS provider is enabled; a null LocationManager counts as disabled.
 */
package com.tellatec.xntalk.utils;

import android.location.LocationManager;

/**
 * Location helpers.
 */
public class LocationUtils {

    public static boolean isGpsAble(LocationManager locationManager) {
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
