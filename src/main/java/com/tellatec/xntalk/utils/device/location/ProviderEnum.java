package com.tellatec.xntalk.utils.device.location;

/**
 * Where a location came from.
 */
public enum ProviderEnum {
    GPS, NETWORK
}
