/*
 * Gson-decoded poster category with an id, a display name, a list of tag strings and a color code
 * kept as a string. The fields are private, and the setters let code build or edit a category
 * without going through JSON.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("category_tags")
    private List<String> categoryTags;
    /**
     * Kept as raw text from the "color_code" key; nothing in this class parses it into a color
     * value.
     */
    @Expose
    @SerializedName("color_code")
    private String color_code;

    public List<String> getCategoryTags()
    {
        return categoryTags;
    }

    public String getColor_code() {
        return color_code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCategoryTags(List<String> categoryTags) {
        this.categoryTags = categoryTags;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }


}
