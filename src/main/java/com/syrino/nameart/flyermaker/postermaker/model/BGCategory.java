/*
 * Gson fills id and name from the JSON keys of the same name. id has no setter, while the shown
 * name can be replaced through setName.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a category list for backgrounds, stickers, shapes or text art: the id the server
 * pages by and the name shown on its tab.
 */
public class BGCategory {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
