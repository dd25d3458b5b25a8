/*
 * Resolves view ids by name through the ResourceHelper instance for the given context. Every
 * method repeats the lookup. A returned id is only useful against a layout that holds a view with
 * that name.
 */
package com.torlenor.fb.res;

import android.content.Context;

import com.torlenor.common.ResourceHelper;

/**
 * 资源包装类
 *
 */
public class ViewRes {
    
    public static int getReplyList(Context ctx) {
        return ResourceHelper.getInstance(ctx).getViewId("torlenor_fb_reply_list");
    }
    
    public static int getReplyContent(Context ctx) {
        return ResourceHelper.getInstance(ctx).getViewId("torlenor_fb_reply_content");
    }
    
    public static int getConversationContactEntry(Context ctx) {
        return ResourceHelper.getInstance(ctx).getViewId("torlenor_fb_conversation_contact_entry");
    }

    public static int getBack(Context ctx) {
        return ResourceHelper.getInstance(ctx).getViewId("torlenor_fb_back");
    }

    public static int getSend(Context ctx) {
        return ResourceHelper.getInstance(ctx).getViewId("torlenor_fb_send");
    }

    public static int getReplyDate(Context ctx) {
        return ResourceHelper.getInstance(ctx).getViewId("torlenor_fb_reply_date");
    }
    
    public static int getReplyContentRight(Context ctx) {
        return ResourceHelper.getInstance(ctx).getViewId("torlenor_fb_reply_content_right");
    }
    
    public static int getReplyContentLeft(Context ctx) {
        return ResourceHelper.getInstance(ctx).getViewId("torlenor_fb_reply_content_left");
    }
    
    public static int getSave(Context ctx) {
        return ResourceHelper.getInstance(ctx).getViewId("torlenor_fb_save");
    }
    
    public static int getContactInfo(Context ctx) {
        return ResourceHelper.getInstance(ctx).getViewId("torlenor_fb_contact_info");
    }
    
    /**
     * Same name as StringRes.getContactUpdateAtString, but this resolves the view id, not the
     * string, so the two are not interchangeable.
     */
    public static int getContactUpdateAt(Context ctx) {
        return ResourceHelper.getInstance(ctx).getViewId("torlenor_fb_contact_update_at");
    }
    
    public static int getConversationTorlenorLogo(Context ctx) {
        return ResourceHelper.getInstance(ctx).getViewId("torlenor_fb_conversation_torlenor_logo");
    }
}
