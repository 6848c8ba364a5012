/*
 * Gson model for one promoted app entry, read from the keys "icon", "name" and "redirect_url".
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoreAppAd {

    /**
     * icon and redirectUrl are private with no setters, so only Gson's reflective field access
     * fills them.
     */
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("redirect_url")
    @Expose
    private String redirectUrl;

    public String getIcon() {
        return icon;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getRedirectUrl() {
        return redirectUrl;
    }

}
