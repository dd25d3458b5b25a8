/*
 * Converts the feedback models to JSON and back, and checks that the output text matches. UserInfo
 * must also leave fields that were never set out of its JSON. Each reply class must refuse JSON
 * whose type belongs to the other class.
 */
package com.torlenor.fb.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The feedback models to and from JSON
@RunWith(RobolectricTestRunner.class)
public class ModelTest {
    @Test
    public void userInfoSurvivesJsonAndLeavesUnsetFieldsOut() throws Exception {
        UserInfo info = new UserInfo();
        info.setAgeGroup(2);
        info.setGender("female");
        info.getContact().put("email", "a@b.c");
        info.getRemark().put("note", "hi");
        // Parsing the printed text, rather than passing the same object, makes the copy rebuild
        // its contact and remark maps from JSON alone.
        UserInfo back = new UserInfo(new JSONObject(info.toJson().toString()));
        assertEquals(info.toJson().toString(), back.toJson().toString());
        assertEquals("a@b.c", back.getContact().get("email"));
        assertEquals("hi", back.getRemark().get("note"));
        // A UserInfo with nothing set serializes to an empty JSON object.
        assertEquals(0, new UserInfo().toJson().length());
        // Parsing an empty object must not bring back age_group, even though it is a number field.
        assertFalse(new UserInfo(new JSONObject()).toJson().has("age_group"));
    }

    @Test
    public void repliesSurviveJsonAndRefuseTheOtherType() throws Exception {
        JSONObject user = new UserReply("RP1", "hello", "2026-01-01", "sent").toJson();
        assertEquals(user.toString(), new UserReply(user).toJson().toString());
        // User reply JSON carries the user type, so the DevReply constructor throws JSONException.
        assertThrows(JSONException.class, () -> new DevReply(user));

        // This copies the user reply JSON, switches its type to DEV_REPLY and adds the user_name
        // that only developer replies carry.
        JSONObject dev = new JSONObject(user.toString()).put("type", Reply.TYPE.DEV_REPLY.name()).put("user_name", "dev");
        JSONObject devBack = new DevReply(dev).toJson();
        assertEquals("dev", devBack.getString("user_name"));
        assertEquals(dev.toString(), new DevReply(devBack).toJson().toString());
        // The reverse also holds: UserReply refuses developer reply JSON.
        assertThrows(JSONException.class, () -> new UserReply(dev));
    }
}
