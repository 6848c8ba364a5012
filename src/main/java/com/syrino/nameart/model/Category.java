/*
 * Holds one category record, built empty and filled by setters or parsed from a JSON object, with
 * every field kept as a string, so priority and type values compare as text, not numbers.
 */
package com.syrino.nameart.model;

import org.json.JSONObject;

public class Category {
    String id,name,category_type,type_id,country_code,priority,sm_icon;

    public  Category(){

    }
    /**
     * getString reads each key in turn; if one is missing the exception is swallowed and that
     * field and every one after it stay null, e.g. an object lacking "country_code" leaves
     * country_code, priority and sm_icon null while id through type_id are set.
     */
    public  Category(JSONObject jobj){

        try{
           id=jobj.getString("id");
            name=jobj.getString("name");
            category_type=jobj.getString("category_type");
            type_id=jobj.getString("type_id");
            country_code=jobj.getString("country_code");
            priority=jobj.getString("priority");
            sm_icon=jobj.getString("sm_icon");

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

    public String getCategory_type() {
        return category_type;
    }

    public void setCategory_type(String category_type) {
        this.category_type = category_type;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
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
}
