/*
 * Holds one JSON reply mapped by Gson. Each annotated field takes the value of the key in its
 * @SerializedName, so the font_list array fills data and featuredposter fills featuredPoster, and
 * plain getters and setters expose every field. Keys missing from the reply leave the boxed
 * Integer fields and both lists null, so callers have to check before unboxing or iterating.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Fonts {

    /**
     * Integer rather than int, so a missing status reads as null instead of 0; unboxing that null
     * into an int throws a NullPointerException.
     */
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("v1")
    @Expose
    public String v1;
    @SerializedName("v2")
    @Expose
    public String v2;
    @SerializedName("v3")
    @Expose
    public String v3;
    @SerializedName("app_status")
    @Expose
    public Integer app_status;
    @SerializedName("f_next_page")
    @Expose
    private String f_next_page;
    @SerializedName("app_config")
    @Expose
    private String app_config;
    @SerializedName("font_list")
    @Expose
    public List<FontDetails> data = null;
    @SerializedName("featuredposter")
    @Expose
    public List<PosterImage> featuredPoster = null;
    String whats_new;

    public String getApp_config() {
        return app_config;
    }

    public void setApp_config(String app_config) {
        this.app_config = app_config;
    }

    public Integer getApp_status() {
        return app_status;
    }

    public void setApp_status(Integer app_status) {
        this.app_status = app_status;
    }

    /**
     * Returns the list read from the font_list key, not from a key called data; it is null when
     * the reply had no such key.
     */
    public List<FontDetails> getData() {
        return data;
    }

    public String getF_next_page() {
        return f_next_page;
    }

    public void setF_next_page(String f_next_page) {
        this.f_next_page = f_next_page;
    }

    public void setData(List<FontDetails> data) {
        this.data = data;
    }

    public List<PosterImage> getFeaturedPoster() {
        return featuredPoster;
    }

    public void setFeaturedPoster(List<PosterImage> featuredPoster) {
        this.featuredPoster = featuredPoster;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getV1() {
        return v1;
    }

    public void setV1(String v1) {
        this.v1 = v1;
    }

    public String getV2() {
        return v2;
    }

    public void setV2(String v2) {
        this.v2 = v2;
    }

    public String getV3() {
        return v3;
    }

    public void setV3(String v3) {
        this.v3 = v3;
    }

    public String getWhats_new() {
        return whats_new;
    }

    public void setWhats_new(String whats_new) {
        this.whats_new = whats_new;
    }

}
