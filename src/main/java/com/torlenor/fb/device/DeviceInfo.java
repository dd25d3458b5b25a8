/*
 * Builds identifiers and a device description for feedback requests. The values come from
 * DeviceUtil, Build and Constants. Both id builders append the current time in milliseconds and a
 * random four-digit number to a prefix. buildFbId also puts the app key and hashed device id into
 * that prefix. buildDeviceJson collects every value into one flat JSON object.
 */
package com.torlenor.fb.device;

import android.content.Context;
import android.os.Build;

import com.torlenor.common.DeviceUtil;
import com.torlenor.fb.model.Constants;

import org.json.JSONObject;

public class DeviceInfo {
    private static final String TAG = DeviceInfo.class.getName();
    
    public static String buildFbId(Context ctx) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Math.random is in [0,1), so this is always 1000 to 9999 and the suffix always has four
        // digits; for example 0.5 gives 5500.
        int rand = (int)(1000 + 9000 * Math.random());
        String random = String.valueOf(rand);
        
        // Two calls in the same millisecond on the same device differ only in the four-digit
        // suffix.
        return "FB[" + DeviceUtil.getAppKey(ctx) + "_" + DeviceUtil.getDeviceIdMd5(ctx) + "]" + timestamp + random;
    }
    
    public static String createReplyId() {
        String timestamp = String.valueOf(System.currentTimeMillis());
        int rand = (int)(1000 + 9000 * Math.random());
        String random = String.valueOf(rand);
        
        // Same scheme as buildFbId, but the prefix is only RP, with no device part.
        return "RP" + timestamp + random;
    }
    
    public static JSONObject buildDeviceJson(Context ctx) {
        JSONObject device_json = new JSONObject();
        // Any exception stops filling at that key and is only printed, so the caller gets a partly
        // filled object rather than an error.
        try {
            device_json.put("device_id", DeviceUtil.getDeviceId(ctx));
            device_json.put("idmd5", DeviceUtil.getDeviceIdMd5(ctx));
            device_json.put("device_model", Build.MODEL);
            device_json.put("appkey", DeviceUtil.getAppKey(ctx));
            device_json.put("channel", DeviceUtil.getChannel(ctx));

            device_json.put("app_version", DeviceUtil.getAppVersionName(ctx));
            device_json.put("version_code", DeviceUtil.getAppVersionCode(ctx));
            device_json.put("sdk_type", Constants.SDK_TYPE);
            device_json.put("sdk_version", Constants.SDK_VERSION);

            device_json.put("os", Constants.OS);
            device_json.put("os_version", Build.VERSION.RELEASE);

            // getLocaleInfo runs once per field: index 0 feeds country and index 1 feeds language,
            // as getNetworkAccess does for access and access_subtype.
            device_json.put("country", DeviceUtil.getLocaleInfo(ctx)[0]);
            device_json.put("language", DeviceUtil.getLocaleInfo(ctx)[1]);
            device_json.put("timezone", DeviceUtil.getTimezone(ctx));

            device_json.put("resolution", DeviceUtil.getResolution(ctx));
            device_json.put("access", DeviceUtil.getNetworkAccess(ctx)[0]);
            device_json.put("access_subtype", DeviceUtil.getNetworkAccess(ctx)[1]);
            device_json.put("carrier", DeviceUtil.getCarrier(ctx));

            device_json.put("cpu", DeviceUtil.getCpu());
            device_json.put("package", DeviceUtil.getPackageName(ctx));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return device_json;
    }
}
