/*
 * Gson-decoded reply with a status code, a message and a list of Data items from the JSON key
 * "data". Each item has an id, a link_id and a title, all strings. Setters on both levels let code
 * build the same shape by hand.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HowToUse {
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("data")
    private List<Data> data = null;

    public List<Data> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getStatus() {
        return status;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }


    /**
     * A non-static inner class, so Java code that creates one directly needs an enclosing HowToUse
     * instance, written as outer.new Data().
     */
    public class Data {

        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("link_id")
        private String link_id;
        @Expose
        @SerializedName("title")
        private String title;


        public String getId() {
            return id;
        }

        public String getLink_id() {
            return link_id;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLink_id(String link_id) {
            this.link_id = link_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }




}
