/*
 * Gson model for a response that holds a list of MoreAppAd entries, a message and a status code.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoreApps {

    @SerializedName("ads_data")
    @Expose
    private List<MoreAppAd> adsData = null;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("status")
    @Expose
    private Integer status;

    public List<MoreAppAd> getAdsData() {
        return adsData;
    }

    public String getMsg() {
        return msg;
    }


    public Integer getStatus() {
        return status;
    }

}
