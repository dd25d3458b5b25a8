/*
 * A reply whose type is always USER_REPLY: the public constructor fixes it, and the
 * package-private JSON constructor rejects any other type with JSONException. toJson adds nothing
 * to Reply's output.
 */
package com.torlenor.fb.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReply extends Reply {

    public UserReply(String replyId, String content, String date, String sentStatus) {
        super(replyId, content, date, sentStatus, Reply.TYPE.USER_REPLY);
    }
    
    UserReply(JSONObject replyJson) throws JSONException {
        super(replyJson);
        
        if (type != Reply.TYPE.USER_REPLY) {
            throw new JSONException(UserReply.class.getName() + ".type must be " + Reply.TYPE.USER_REPLY);
        }
    }
    
    @Override
    public JSONObject toJson() {
        return super.toJson();
    }

}
