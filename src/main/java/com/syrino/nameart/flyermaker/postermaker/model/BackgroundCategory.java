/*
 * Holds one Gson-decoded reply for background images: a status code, a message, the image list
 * read from the JSON key "data", and the next-page value f_next_page. is_finished has no Gson
 * annotation and reads 0 until setIs_finished is called.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BackgroundCategory {

    @Expose
    @SerializedName("msg")
    public String msg;
    @Expose
    @SerializedName("status")
    public Integer status;
    @Expose
    @SerializedName("data")
    public List<BackgroundImage> category_list = null;
    @Expose
    @SerializedName("f_next_page")
    public String f_next_page;
    public List<BackgroundImage> getCategory_list() {
        return category_list;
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

    int is_finished;

}
