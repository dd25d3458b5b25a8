/*
 * Each method is a stateless read of one value from a system service, the package manager, the
 * configuration or a system file. Where a lookup is caught, the method returns an empty string, or
 * -1 for the version code, instead of throwing. getCarrier and getNetworkAccess call their
 * services without any catch.
 */
package com.torlenor.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the device, app and network values that the feedback library reports.
 */
public class DeviceUtil {

    private static TelephonyManager telephony(Context ctx) {
        return (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getDeviceId(Context ctx) {
        try {
            String id = telephony(ctx).getDeviceId();
            // A missing id and a denied phone-state permission both give an empty string.
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getDeviceIdMd5(Context ctx) {
        try {
            StringBuilder hex = new StringBuilder();
            // Hashes the UTF-8 id with MD5 and writes 32 lowercase hex digits. The digest is taken
            // even when getDeviceId gives nothing, so the result is empty only when hashing
            // throws.
            for (byte b : MessageDigest.getInstance("MD5").digest(getDeviceId(ctx).getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A meta-data setting of the manifest's application, as text; "" when it is not set.
     */
    public static String getMetaData(Context ctx, String name) {
        try {
            Bundle metaData = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A value of any type, such as an integer set in the manifest, is turned into text
            // with String.valueOf.
            return metaData == null || metaData.get(name) == null ? "" : String.valueOf(metaData.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppKey(Context ctx) {
        return getMetaData(ctx, "TORLENOR_APPKEY");
    }

    public static String getChannel(Context ctx) {
        return getMetaData(ctx, "TORLENOR_CHANNEL");
    }

    private static PackageInfo getPackageInfo(Context ctx) throws PackageManager.NameNotFoundException {
        return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
    }

    public static String getAppVersionName(Context ctx) {
        try {
            return getPackageInfo(ctx).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getAppVersionCode(Context ctx) {
        try {
            return getPackageInfo(ctx).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static String[] getLocaleInfo(Context ctx) {
        Locale locale = ctx.getResources().getConfiguration().locale;
        return new String[] { locale.getCountry(), locale.getLanguage() };
    }

    /**
     * The offset from UTC in hours.
     */
    public static int getTimezone(Context ctx) {
        // getRawOffset ignores daylight saving, and integer division truncates toward zero, so
        // UTC+5:30 gives 5 and UTC-3:30 gives -3.
        return TimeZone.getDefault().getRawOffset() / 3600000;
    }

    public static String getResolution(Context ctx) {
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        // Width and height in pixels, joined by an asterisk, for example 1080*1920.
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    public static String[] getNetworkAccess(Context ctx) {
        NetworkInfo info = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null) {
            // With no active network, the type is Unknown and the subtype is empty.
            return new String[] { "Unknown", "" };
        }
        String subtype = info.getSubtypeName();
        // Any type other than Wi-Fi gets the mobile label.
        return new String[] { info.getType() == ConnectivityManager.TYPE_WIFI ? "Wi-Fi" : "2G/3G", subtype == null ? "" : subtype };
    }

    public static String getCarrier(Context ctx) {
        return telephony(ctx).getNetworkOperatorName();
    }

    /**
     * The processor named in /proc/cpuinfo, or "" when it names none.
     */
    public static String getCpu() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // The first line that starts with either key wins. Its value is what follows the
                // first colon, trimmed, so "model name : abc" gives "abc".
                if (line.startsWith("Processor") || line.startsWith("model name")) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getPackageName(Context ctx) {
        return ctx.getPackageName();
    }
}
