/*
 * A one-field Gson holder whose frameImage can be read or replaced; the field is null when the
 * JSON has no such key.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "frame_json" part of a template: the frame image path, relative to the server's base url,
 * or a local file path for a saved poster.
 */
public class FrameJson {

    @Expose
    @SerializedName("frameImage")
    private String frameImage;

    public String getFrameImage() {
        return frameImage;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }
}
