/*
 * Resolves four slide animations by resource name through the ResourceHelper instance for the
 * given context, returning their int ids. Nothing is cached here; every call repeats the lookup.
 */
package com.torlenor.fb.res;

import android.content.Context;

import com.torlenor.common.ResourceHelper;

/**
 * 资源包装类
 *
 */
public class AnimRes {
    
    public static int getSlideInFromLeft(Context ctx) {
        return ResourceHelper.getInstance(ctx).getAnimId("torlenor_fb_slide_in_from_left");
    }
    
    public static int getSlideInFromRight(Context ctx) {
        return ResourceHelper.getInstance(ctx).getAnimId("torlenor_fb_slide_in_from_right");
    }
    
    public static int getSlideOutFromLeft(Context ctx) {
        return ResourceHelper.getInstance(ctx).getAnimId("torlenor_fb_slide_out_from_left");
    }
    
    public static int getSlideOutFromRight(Context ctx) {
        return ResourceHelper.getInstance(ctx).getAnimId("torlenor_fb_slide_out_from_right");
    }
}
