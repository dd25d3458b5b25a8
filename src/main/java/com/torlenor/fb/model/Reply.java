/*
 * Base for a feedback reply that can be built from values or from JSON and written back with the
 * same keys. The JSON constructor requires reply_id, content and a type that names a TYPE
 * constant. date and status default to empty, and an unknown type becomes a JSONException.
 */
package com.torlenor.fb.model;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Reply {

    public enum TYPE { USER_REPLY, DEV_REPLY }

    protected String replyId;
    protected String content;
    protected String date;
    protected String status;
    protected TYPE type;

    protected Reply(String replyId, String content, String date, String status, TYPE type) {
        this.replyId = replyId;
        this.content = content;
        this.date = date;
        this.status = status;
        this.type = type;
    }

    protected Reply(JSONObject replyJson) throws JSONException {
        replyId = replyJson.getString("reply_id");
        content = replyJson.getString("content");
        date = replyJson.optString("date", "");
        status = replyJson.optString("status", "");
        try {
            // valueOf is case-sensitive, so "dev_reply" is rejected.
            type = TYPE.valueOf(replyJson.getString("type"));
        } catch (IllegalArgumentException e) {
            throw new JSONException("unknown reply type " + replyJson.getString("type"));
        }
    }

    /**
     * Null when a put fails.
     */
    public JSONObject toJson() {
        try {
            JSONObject replyJson = new JSONObject();
            replyJson.put("reply_id", replyId);
            replyJson.put("content", content);
            replyJson.put("date", date);
            replyJson.put("status", status);
            // Writing the enum by name lets the JSON constructor read it back.
            replyJson.put("type", type.name());
            return replyJson;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
