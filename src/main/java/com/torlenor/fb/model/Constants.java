/*
 * Fixed values that DeviceInfo writes into the sdk and os fields of its device JSON.
 */
package com.torlenor.fb.model;

public class Constants {

    public static final String SDK_TYPE = "Android";
    public static final String SDK_VERSION = "4.3.1.20130620";
    public static final String OS = "Android";
}
