/*
 * Gson-decoded reply for poster listings: status and message, poster lists under both "data" and
 * "encdata_str", a category list under "poster_category", a config_key_list string and the
 * next-page value f_next_page. The three list fields start as null and keep that value when their
 * key is absent. is_finished and next_page carry no Gson annotation, so when unannotated fields
 * are excluded the reply does not set them; setIs_finished sets is_finished, while next_page has a
 * getter but no setter here.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryPoster {

    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("data")
    private List<PosterImage> data = null;
    /**
     * Decoded into the same PosterImage type as data, and it has a getter but no setter.
     */
    @Expose
    @SerializedName("encdata_str")
    private List<PosterImage> encdata_str = null;
    @Expose
    @SerializedName("config_key_list")
    String config_key_list;
    @Expose
    @SerializedName("f_next_page")
    String f_next_page;
    int is_finished;
    String next_page;

    @Expose
    @SerializedName("poster_category")
    private List<Category> posterCategory = null;

    public String getConfig_key_list() {
        return config_key_list;
    }

    public void setConfig_key_list(String config_key_list) {
        this.config_key_list = config_key_list;
    }

    public List<PosterImage> getData() {
        return data;
    }

    public List<PosterImage> getEncdata_str() {
        return encdata_str;
    }

    public String getF_next_page() {
        return f_next_page;
    }

    public void setF_next_page(String f_next_page) {
        this.f_next_page = f_next_page;
    }

    public int getIs_finished() {
        return is_finished;
    }

    public void setIs_finished(int is_finished) {
        this.is_finished = is_finished;
    }

    public String getMsg() {
        return msg;
    }

    public String getNext_page() {
        return next_page;
    }

    public List<Category> getPosterCategory() {
        return posterCategory;
    }

    public Integer getStatus() {
        return status;
    }

    public void setData(List<PosterImage> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
