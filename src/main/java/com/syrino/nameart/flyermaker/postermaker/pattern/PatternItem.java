/*
 * Gson fills the public name and images fields from the same-named keys. images follows the JSON
 * order and is null if the key is missing.
 */
package com.syrino.nameart.flyermaker.postermaker.pattern;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundImage;

import java.util.ArrayList;

/**
 * A named pattern set from "pattern_data" with its images.
 */
public class PatternItem {

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("images")
    public ArrayList<BackgroundImage> images;

    public String getName() {
        return name;
    }

    public ArrayList<BackgroundImage> getImages() {
        return images;
    }
}
