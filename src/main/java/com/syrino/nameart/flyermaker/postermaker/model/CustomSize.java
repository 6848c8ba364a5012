/*
 * Gson-decoded reply listing custom sizes: a status code, a message and the CustomData entries
 * read from the JSON key "data". The setters let code assemble the same shape without JSON.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomSize {

    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * Remains null, not an empty list, when the reply has no "data" key.
     */
    @Expose
    @SerializedName("data")
    private List<CustomData> data = null;


    public List<CustomData> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getStatus() {
        return status;
    }


    public void setData(List<CustomData> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
