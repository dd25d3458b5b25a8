/*
 * Holds optional user profile data (an age group, a gender and two string maps) and converts it to
 * and from JSON. The JSON constructor reads each field with a default, so absent keys leave -1, an
 * empty gender and empty maps. toJson writes a field only when it holds a value: an age group
 * above -1, a non-empty gender, or a non-empty map.
 */
package com.torlenor.fb.model;

import com.torlenor.common.Log;
import com.torlenor.common.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private static final String TAG = UserInfo.class.getName();
    
    /**
     * 用户年龄分组
     */
    int ageGroup = -1;
    /**
     * 用户性别
     */
    String gender = "";
    /**
     * 用户联系信息
     */
    Map<String, String> contact;
    /**
     * 用户备注
     */
    Map<String, String> remark;
    
    public UserInfo() {
        // Both maps start empty, so the getters return non-null maps until a setter passes null.
        contact = new HashMap<String, String>();
        remark = new HashMap<String, String>();
    }
    
    /**
     * Package-private, so only this package builds a UserInfo from JSON. Example:
     * {"age_group":2,"contact":{"qq":"123"}} gives ageGroup 2, gender "", contact {qq=123} and an
     * empty remark.
     */
    UserInfo(JSONObject userInfo) throws JSONException {
        ageGroup = userInfo.optInt("age_group", -1);
        gender = userInfo.optString("gender", "");
        contact = new HashMap<String, String>();
        remark = new HashMap<String, String>();
        
        JSONObject contactJson = userInfo.optJSONObject("contact");
        if(contactJson != null) {
            @SuppressWarnings("unchecked")
            Iterator<String> iterator = contactJson.keys();
            while(iterator.hasNext()) {
                String key = iterator.next();
                // getString can throw JSONException, which leaves the constructor and discards the
                // whole object.
                contact.put(key, contactJson.getString(key));
            }
        }
        
        JSONObject remarkJson = userInfo.optJSONObject("remark");
        Log.debug(TAG, "" + remarkJson);
        if(remarkJson != null) {
            @SuppressWarnings("unchecked")
            Iterator<String> iterator = remarkJson.keys();
            while(iterator.hasNext()) {
                String key = iterator.next();
                remark.put(key, remarkJson.getString(key));
            }
        }
    }
    
    public JSONObject toJson() {
        JSONObject userInfoJson = new JSONObject();
        try{
            if(ageGroup > -1) {
                userInfoJson.put("age_group", ageGroup);
            }
            
            if(!StringUtil.isEmpty(gender)) {
                userInfoJson.put("gender", gender);
            }
            
            // The null check matters because setContact and setRemark accept null; an empty map is
            // left out just like a null one.
            if(contact != null && contact.size() > 0) {
                JSONObject contactJson = new JSONObject();
                Iterator<Map.Entry<String, String>> iterator = contact.entrySet().iterator();
                while(iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    contactJson.put(entry.getKey(), entry.getValue());
                }
                userInfoJson.put("contact", contactJson);
            }
            
            if(remark != null && remark.size() > 0) {
                JSONObject remarkJson = new JSONObject();
                Iterator<Map.Entry<String, String>> iterator = remark.entrySet().iterator();
                while(iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    remarkJson.put(entry.getKey(), entry.getValue());
                }
                userInfoJson.put("remark", remarkJson);
            }
            
        } catch(JSONException e) {
            // On failure the keys written so far are still returned.
            e.printStackTrace();
        }
        return userInfoJson;
    }
    
    public int getAgeGroup() {
        return ageGroup;
    }
    
    public void setAgeGroup(int ageGroup) {
        this.ageGroup = ageGroup;
    }
    
    public String getGender() {
        return gender;
    }
    
    public void setGender(String gender) {
        this.gender = gender;
    }
    
    /**
     * Returns the live map, so changes made by the caller show up in later toJson output.
     */
    public Map<String, String> getContact() {
        return contact;
    }
    
    public void setContact(Map<String, String> contact) {
        this.contact = contact;
    }
    
    public Map<String, String> getRemark() {
        return remark;
    }
    
    public void setRemark(Map<String, String> remark) {
        this.remark = remark;
    }

}
