/*
 * Resolves string resource ids by name through ResourceHelper; callers get an id, not text, and
 * must load the string from it themselves.
 */
package com.torlenor.fb.res;

import android.content.Context;

import com.torlenor.common.ResourceHelper;

/**
 * 资源包装类
 *
 */
public class StringRes {

    /**
     * Shares its name with ViewRes.getContactUpdateAt but is resolved as a string, so the two
     * return different ids.
     */
    public static int getContactUpdateAtString(Context ctx) {
        return ResourceHelper.getInstance(ctx).getStringId("torlenor_fb_contact_update_at");
    }
    
    public static int getNotificationTickerText(Context ctx) {
        return ResourceHelper.getInstance(ctx).getStringId("torlenor_fb_notification_ticker_text");
    }
    
    public static int getNotificationContentFormatterSingleMsg(Context ctx) {
        return ResourceHelper.getInstance(ctx).getStringId("torlenor_fb_notification_content_formatter_single_msg");
    }
    
    public static int getNotificationContentFormatterMultipleMsg(Context ctx) {
        return ResourceHelper.getInstance(ctx).getStringId("torlenor_fb_notification_content_formatter_multiple_msg");
    }
}
