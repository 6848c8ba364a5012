/*
 * Holds one background image record, built empty and filled by setters or parsed from a server
 * JSON object, with every field, including id and priority, kept as a string.
 */
package com.syrino.nameart.model;

import org.json.JSONObject;

public class BackgroundImage {
    String id,name,category_id,priority,sm_icon,lg_icon;

    public BackgroundImage(){

    }

    /**
     * Keys are read in declaration order; the first missing key throws, the exception is
     * swallowed, and that field and all later ones stay null, so an object with no "lg_icon" keeps
     * its id through sm_icon but has a null lg_icon.
     */
    public BackgroundImage(JSONObject jObj){

        try {
            id=jObj.getString("id");
            name=jObj.getString("name");
            category_id=jObj.getString("category_id");
            priority=jObj.getString("priority");
            sm_icon=jObj.getString("sm_icon");
            lg_icon=jObj.getString("lg_icon");

        }catch (Exception s){

        }

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getSm_icon() {
        return sm_icon;
    }

    public void setSm_icon(String sm_icon) {
        this.sm_icon = sm_icon;
    }

    public String getLg_icon() {
        return lg_icon;
    }

    public void setLg_icon(String lg_icon) {
        this.lg_icon = lg_icon;
    }
}
