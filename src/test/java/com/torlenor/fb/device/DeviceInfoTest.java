/*
 * Sets the active network to a connected Wi-Fi network and builds the device JSON from the
 * application context. The test checks that each expected key is present and that the app key,
 * channel, package, access type and version values are fixed. It then checks that idmd5 is the MD5
 * of device_id, and that the feedback id and reply id follow their digit layouts.
 */
package com.torlenor.fb.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

// The device JSON and the feedback ids
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void buildsTheDeviceJsonAndIds() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The "access" field reads "Wi-Fi" only because the active network is set here to a
        // connected TYPE_WIFI network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        JSONObject json = DeviceInfo.buildDeviceJson(ctx);
        for (String key : new String[] {"device_id", "idmd5", "device_model", "appkey", "channel", "app_version", "version_code",
                "sdk_type", "sdk_version", "os", "os_version", "country", "language", "timezone", "resolution", "access",
                "access_subtype", "carrier", "cpu", "package"}) {
            assertTrue(key, json.has(key));
        }
        assertEquals("garlelio_key", json.getString("appkey"));
        assertEquals("main", json.getString("channel"));
        assertEquals("com.garlelio", json.getString("package"));
        assertEquals("Wi-Fi", json.getString("access"));
        assertEquals("1.0", json.getString("app_version"));
        assertEquals(1, json.getInt("version_code"));
        // BigInteger drops leading zeros, so %032x pads the hash back to 32 hex digits; a digest
        // whose first byte is 0x0a would otherwise print only 31.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(json.getString("device_id").getBytes("UTF-8"))));
        assertEquals(md5, json.getString("idmd5"));

        // The feedback id is "FB[", the app key, "_", the MD5, "]" and then 17 digits, matched as
        // 13 followed by 4.
        assertTrue(DeviceInfo.buildFbId(ctx).matches("FB\\[garlelio_key_" + md5 + "\\]\\d{13}\\d{4}"));
        // A reply id is "RP" followed by exactly 17 digits.
        assertTrue(DeviceInfo.createReplyId().matches("RP\\d{17}"));
    }
}
