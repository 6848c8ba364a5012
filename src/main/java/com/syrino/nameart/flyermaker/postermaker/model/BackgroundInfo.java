/*
 * A mutable Gson holder whose fields map to the JSON keys of the same name. The setters allow any
 * part to be changed after parsing, for example to swap the image path or colour.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "background_json" part of a template: the background image path, relative to the server's
 * base url, or a local file path for a saved poster; or, for a plain background, its colour code
 * ("#RRGGBB" or "#AARRGGBB"); and the blur applied to it.
 */
public class BackgroundInfo {

    @Expose
    @SerializedName("backgroundImage")
    private String backgroundImage;

    @Expose
    @SerializedName("backgroundColor")
    private String backgroundColor;

    /**
     * A primitive int, so it reads as 0 when the key is missing from the JSON rather than null.
     */
    @Expose
    @SerializedName("blur")
    private int blur;

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBlur() {
        return blur;
    }

    public void setBlur(int blur) {
        this.blur = blur;
    }
}
