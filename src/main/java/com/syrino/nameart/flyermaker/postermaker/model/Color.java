/*
 * Holds Gson-bound name and rgb fields, public as well as exposed through getters; only rgb has a
 * setter. A file using both this class and android.graphics.Color must qualify one of them.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One swatch of the color lists (asset rgbcolors.json): a name and an "#RRGGBB" string.
 */
public class Color {

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("rgb")
    public String rgb;

    public String getName() {
        return name;
    }

    public String getRgb() {
        return rgb;
    }

    public void setRgb(String rgb) {
        this.rgb = rgb;
    }
}
