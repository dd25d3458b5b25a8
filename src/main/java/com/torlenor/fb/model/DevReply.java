/*
 * A reply of type DEV_REPLY that also carries a user name, stored under the user_name JSON key on
 * top of what Reply handles.
 */
package com.torlenor.fb.model;

import org.json.JSONException;
import org.json.JSONObject;

public class DevReply extends Reply {
    
    protected String userName;
    
    private DevReply(String replyId, String content, String date, String sendStatus, String userName) {
        super(replyId, content, date, sendStatus, Reply.TYPE.DEV_REPLY);
        this.userName = userName;
    }

    public DevReply(JSONObject replyJson) throws JSONException {
        super(replyJson);
        
        // Reply has already parsed the type, so JSON of any other type is rejected instead of
        // becoming a mismatched object.
        if (type != Reply.TYPE.DEV_REPLY) {
            throw new JSONException(DevReply.class.getName() + ".type must be " + Reply.TYPE.DEV_REPLY);
        }
        userName = replyJson.optString("user_name", "");
    }
    
    @Override
    public JSONObject toJson() {
        JSONObject replyJson = super.toJson();
        if(replyJson != null) {
            try {
                replyJson.put("user_name", userName);
                return replyJson;
            } catch(JSONException e) {
                e.printStackTrace();
            } 
        }
        // Reached when Reply returns null or the put fails; callers get null, not a partial
        // object.
        return null;
    }
}
