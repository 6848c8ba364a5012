/*
 * Gson-decoded pair of URLs for one background, the full image and its thumbnail. The fields are
 * public and there are no setters, so code that needs to change them writes the fields directly.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BackgroundImage {
        @Expose
        @SerializedName("image_url")
        public String image_url;
        @Expose
        @SerializedName("thumb_url")
        public String thumb_url;
    public String getImage_url() {
        return image_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }



}
