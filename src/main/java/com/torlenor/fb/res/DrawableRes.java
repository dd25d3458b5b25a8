/*
 * Looks up drawable ids by name through ResourceHelper: a left and a right reply background and a
 * status bar icon.
 */
package com.torlenor.fb.res;

import android.content.Context;

import com.torlenor.common.ResourceHelper;

/**
 * 资源包装类
 *
 */
public class DrawableRes {
    
    public static int getReplyRightBg(Context ctx) {
        return ResourceHelper.getInstance(ctx).getDrawableId("torlenor_fb_reply_right_bg");
    }
    
    public static int getReplyLeftBg(Context ctx) {
        return ResourceHelper.getInstance(ctx).getDrawableId("torlenor_fb_reply_left_bg");
    }
    public static int getStatusbarIcon(Context ctx){
	return ResourceHelper.getInstance(ctx).getDrawableId("torlenor_fb_statusbar_icon");
    }
}
