/*
 * Gson-decoded wrapper around the list under the JSON key "colors"; the list stays null, not
 * empty, when that key is missing.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Colors {

    @Expose
    @SerializedName("colors")
    public ArrayList<Color> colors = null;

    public ArrayList<Color> getColors() {
        return colors;
    }

}
