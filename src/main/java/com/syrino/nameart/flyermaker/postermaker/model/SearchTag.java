/*
 * Gson model for a search-tag response: a list of Data entries, each pairing an "english_str" with
 * a "search_str", plus a message and a status code.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchTag {

    /**
     * Null when "data" is absent, and setData can also store null, so callers check before
     * iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = null;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("status")
    @Expose
    private Integer status;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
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

    /**
     * A non-static inner class, so each Data instance holds a reference to an enclosing SearchTag,
     * and creating one in code needs an outer instance, as in tag.new Data().
     */
    public class Data {

        @SerializedName("english_str")
        @Expose
        private String englishStr;
        @SerializedName("search_str")
        @Expose
        private String searchStr;

        public String getEnglishStr() {
            return englishStr;
        }

        public void setEnglishStr(String englishStr) {
            this.englishStr = englishStr;
        }

        public String getSearchStr() {
            return searchStr;
        }

        public void setSearchStr(String searchStr) {
            this.searchStr = searchStr;
        }

    }
}
