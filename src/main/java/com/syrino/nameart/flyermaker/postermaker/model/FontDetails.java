/*
 * Gson fills name and path from the keys of the same name. With no setters, the values come only
 * from parsing.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the server's "font_list": a font's name and its file path on the server.
 */
public class FontDetails {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("path")
    private String path;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
