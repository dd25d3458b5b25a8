/*
 * Maps five layout names, all prefixed torlenor_fb_, to resource ids through the ResourceHelper
 * instance for the given context; each call repeats the lookup.
 */
package com.torlenor.fb.res;

import android.content.Context;

import com.torlenor.common.ResourceHelper;

/**
 * 资源包装类
 *
 */
public class LayoutRes {
    
    public static int getActivityContact(Context ctx) {
        return ResourceHelper.getInstance(ctx).getLayoutId("torlenor_fb_activity_contact");
    }
    
    public static int getActivityConversation(Context ctx) {
        return ResourceHelper.getInstance(ctx).getLayoutId("torlenor_fb_activity_conversation");
    }

    public static int getListItem(Context ctx) {
        return ResourceHelper.getInstance(ctx).getLayoutId("torlenor_fb_list_item");
    }
    
    /**
     * The string must match the layout's resource name exactly, so renaming the layout means
     * changing this string too.
     */
    public static int getNewReplyAlertDialog(Context ctx) {
        return ResourceHelper.getInstance(ctx).getLayoutId("torlenor_fb_new_reply_alert_dialog");
    }
    
    public static int getListHeader(Context ctx) {
        return ResourceHelper.getInstance(ctx).getLayoutId("torlenor_fb_list_header");
    }
}
