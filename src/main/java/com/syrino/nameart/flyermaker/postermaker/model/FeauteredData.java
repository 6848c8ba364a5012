/*
 * Gson-decoded reply for featured content: a status and message, the featured poster list, an app
 * status integer, an app_config string, three strings v1 to v3, and two next-page values,
 * f_next_page and f_next_page_pc. whats_new and is_finished_pc carry no Gson annotation, so when
 * unannotated fields are excluded they hold only what their setters store. featuredPoster, msg,
 * status, app_status and v1 to v3 are public, the rest are private or package-private, and each
 * field has a getter/setter pair.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeauteredData {

    @Expose
    @SerializedName("featuredposter")
    public List<PosterImage> featuredPoster = null;
    @Expose
    @SerializedName("msg")
    public String msg;
    @Expose
    @SerializedName("status")
    public Integer status;
    String whats_new;
    /**
     * An Integer, not an int, so a reply without "app_status" leaves it null, and unboxing that
     * null into an int throws NullPointerException.
     */
    @Expose
    @SerializedName("app_status")
    public Integer app_status;
    @Expose
    @SerializedName("app_config")
    private String app_config;

    /**
     * A second next-page value kept apart from f_next_page, with its own is_finished_pc int, so
     * the two page sequences are tracked independently.
     */
    @Expose
    @SerializedName("f_next_page_pc")
    private String f_next_page_pc;
    int is_finished_pc;
    @Expose
    @SerializedName("f_next_page")
    private String f_next_page;
    @Expose
    @SerializedName("v1")
    public String v1;
    @Expose
    @SerializedName("v2")
    public String v2;
    @Expose
    @SerializedName("v3")
    public String v3;
    public String getApp_config() {
        return app_config;
    }

    public void setApp_config(String app_config) {
        this.app_config = app_config;
    }



    public List<PosterImage> getFeaturedPoster() {
        return featuredPoster;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getStatus() {
        return status;
    }

    public String getWhats_new() {
        return whats_new;
    }

    public void setFeaturedPoster(List<PosterImage> featuredPoster) {
        this.featuredPoster = featuredPoster;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setWhats_new(String whats_new) {
        this.whats_new = whats_new;
    }

    public Integer getApp_status() {
        return app_status;
    }

    public void setApp_status(Integer app_status) {
        this.app_status = app_status;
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

    public String getF_next_page() {
        return f_next_page;
    }

    public void setF_next_page(String f_next_page) {
        this.f_next_page = f_next_page;
    }
    public String getF_next_page_pc() {
        return f_next_page_pc;
    }

    public void setF_next_page_pc(String f_next_page_pc) {
        this.f_next_page_pc = f_next_page_pc;
    }


    public int getIs_finished_pc() {
        return is_finished_pc;
    }

    public void setIs_finished_pc(int is_finished_pc) {
        this.is_finished_pc = is_finished_pc;
    }
}
