/*
 * A Gson model for the gradient reply; the background picker reads its list of gradient images
 * through getItems.
 */
package com.syrino.nameart.flyermaker.postermaker.shape;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundImage;

import java.util.ArrayList;

/**
 * The gradient images of the shape/gradient data reply ("gradient_data"), shown by the Gradient tab
 * of the background picker.
 */
public class ShapeCategory {

    /**
     * Filled from the "gradient_data" key; the field has no initial value, so it stays null when
     * the reply lacks that key.
     */
    @Expose
    @SerializedName("gradient_data")
    public ArrayList<BackgroundImage> items;

    public ArrayList<BackgroundImage> getItems() {
        return items;
    }
}
