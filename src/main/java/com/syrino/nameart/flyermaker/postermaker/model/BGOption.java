/*
 * A read-only Gson value holder. The four floats are filled from the keys xPos, yPos, width and
 * height, and stay 0 when a key is absent, since the class has no setters.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A layer's place and size under one background option: the value stored for a "bg_option_N" key
 * in a sticker's "bg_option" object, in the template's own pixel units.
 */
public class BGOption {

    @Expose
    @SerializedName("xPos")
    private float xPos;
    @Expose
    @SerializedName("yPos")
    private float yPos;
    @Expose
    @SerializedName("width")
    private float width;
    @Expose
    @SerializedName("height")
    private float height;

    public float getxPos() {
        return xPos;
    }

    public float getyPos() {
        return yPos;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
