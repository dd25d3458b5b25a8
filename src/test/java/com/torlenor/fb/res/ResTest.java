/*
 * Resolves each resource of the feedback library through its AnimRes, DrawableRes, LayoutRes,
 * StringRes and ViewRes lookups, and proves that each id is real by loading it. Animations are
 * loaded, drawables are fetched, and layouts are inflated without a parent. Strings are compared
 * against their English text with the format arguments filled in. View ids are checked by their
 * resource type and entry name.
 */
package com.torlenor.fb.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Each resource of the feedback library is found by name and loads
@RunWith(RobolectricTestRunner.class)
public class ResTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void everyLookupFindsAResourceThatLoads() {
        // A lookup that returned 0 or a wrong id would make loadAnimation throw rather than
        // return.
        for (int id : new int[] {AnimRes.getSlideInFromLeft(ctx), AnimRes.getSlideInFromRight(ctx), AnimRes.getSlideOutFromLeft(ctx),
                AnimRes.getSlideOutFromRight(ctx)}) {
            assertNotNull(AnimationUtils.loadAnimation(ctx, id));
        }
        for (int id : new int[] {DrawableRes.getReplyLeftBg(ctx), DrawableRes.getReplyRightBg(ctx), DrawableRes.getStatusbarIcon(ctx)}) {
            // A null theme fetches the drawable without applying any theme attributes.
            assertNotNull(ctx.getResources().getDrawable(id, null));
        }
        for (int id : new int[] {LayoutRes.getActivityContact(ctx), LayoutRes.getActivityConversation(ctx), LayoutRes.getListItem(ctx),
                LayoutRes.getNewReplyAlertDialog(ctx), LayoutRes.getListHeader(ctx)}) {
            assertNotNull(LayoutInflater.from(ctx).inflate(id, null));
        }
        assertEquals("Updated at", ctx.getString(StringRes.getContactUpdateAtString(ctx)));
        assertEquals("New feedback reply", ctx.getString(StringRes.getNotificationTickerText(ctx)));
        // The single-message formatter places its argument after "New reply: ", so "hi" gives "New
        // reply: hi".
        assertEquals("New reply: hi", ctx.getString(StringRes.getNotificationContentFormatterSingleMsg(ctx), "hi"));
        // The multiple-message formatter takes a count, so 3 gives "3 new replies".
        assertEquals("3 new replies", ctx.getString(StringRes.getNotificationContentFormatterMultipleMsg(ctx), 3));
        // views and names are parallel arrays, and entry i of one must match entry i of the other.
        // A lookup added to one array needs its expected name at the same position in the other.
        int[] views = {ViewRes.getReplyList(ctx), ViewRes.getReplyContent(ctx), ViewRes.getConversationContactEntry(ctx), ViewRes.getBack(ctx),
                ViewRes.getSend(ctx), ViewRes.getReplyDate(ctx), ViewRes.getReplyContentRight(ctx), ViewRes.getReplyContentLeft(ctx),
                ViewRes.getSave(ctx), ViewRes.getContactInfo(ctx), ViewRes.getContactUpdateAt(ctx), ViewRes.getConversationTorlenorLogo(ctx)};
        String[] names = {"reply_list", "reply_content", "conversation_contact_entry", "back", "send", "reply_date", "reply_content_right",
                "reply_content_left", "save", "contact_info", "contact_update_at", "conversation_torlenor_logo"};
        for (int i = 0; i < views.length; i++) {
            // A type of "id" shows that each lookup returned a view id, not a layout or drawable
            // of the same name.
            assertEquals("id", ctx.getResources().getResourceTypeName(views[i]));
            // Each view id's entry name carries the torlenor_fb_ prefix in front of the expected
            // name.
            assertEquals("torlenor_fb_" + names[i], ctx.getResources().getResourceEntryName(views[i]));
        }
    }
}
