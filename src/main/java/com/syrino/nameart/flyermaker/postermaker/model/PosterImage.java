/*
 * Represents one poster template entry in a listing, parsed by Gson from keys such as "id",
 * "sample_image", "is_premium" and four background option objects. Those option objects are kept
 * raw and returned as JSON text. The unannotated fields, such as ads, imagepath, isLike, ratio and
 * merge_template_type, hold state the app sets after parsing. A missing option is reported in two
 * ways: the ratio and size getters return null, while the color and sample getters return an empty
 * string.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

public class PosterImage {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("data_prifix")
    @Expose
    private String data_prifix;
    @SerializedName("height")
    @Expose
    private float height;
    @SerializedName("width")
    @Expose
    private float width;
    @SerializedName("sample_image")
    @Expose
    private String sample_image;
    /**
     * An int, so a missing "is_premium" reads as 0.
     */
    @SerializedName("is_premium")
    @Expose
    private int is_premium ;
    @SerializedName("bg_option_ratio")
    @Expose
    private JsonObject bg_option_ratio;
    @SerializedName("bg_option_size")
    @Expose
    private JsonObject bg_option_size;
    @SerializedName("bg_option_color")
    @Expose
    private JsonObject bg_option_color;
    @SerializedName("bg_option_sample")
    @Expose
    private JsonObject bg_option_sample;
    @SerializedName("color_option")
    @Expose
    private int color_option;

    int ads = 0;

    /**
     * Defaults to "bg_option_1" until setBg_option replaces it. Gson only overwrites it when it
     * binds unannotated fields by name and the JSON has a "bg_option" key.
     */
    String bg_option = "bg_option_1";
    String imagepath;

    String config_key_list;

    /**
     * isLike is declared below its accessors; field order does not matter in Java, and the flag
     * starts false.
     */
    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    boolean isLike;

    public int getMerge_template_type() {
        return merge_template_type;
    }

    public void setMerge_template_type(int merge_template_type) {
        this.merge_template_type = merge_template_type;
    }

    /**
     * Starts at 0, the same as the int default, until setMerge_template_type runs.
     */
    int merge_template_type = 0;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getData_prifix() {
        return data_prifix;
    }

    public void setData_prifix(String data_prifix) {
        this.data_prifix = data_prifix;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public String getSample_image() {
        return sample_image;
    }

    public void setSample_image(String sample_image) {
        this.sample_image = sample_image;
    }

    public int getIs_premium() {
        return is_premium;
    }

    public void setIs_premium(int is_premium) {
        this.is_premium = is_premium;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getConfig_key_list() {
        return config_key_list;
    }

    public void setConfig_key_list(String config_key_list) {
        this.config_key_list = config_key_list;
    }
    /**
     * Returns null when "bg_option_ratio" is missing, otherwise the object's compact JSON text.
     */
    public String getBgOptionRatio() {
        if (bg_option_ratio!=null)
        return bg_option_ratio.toString();
        return null;
    }

    public int getAds() {
        return ads;
    }

    public void setAds(int ads) {
        this.ads = ads;
    }

    public void setBg_option_ratio(JsonObject bg_option_ratio) {
        this.bg_option_ratio = bg_option_ratio;
    }

    public String getBgOptionSize() {
        if (bg_option_size!=null)
        return bg_option_size.toString();
        return null;
    }
    public void setBg_option_size(JsonObject bg_option_size) {
        this.bg_option_size = bg_option_size;
    }

    public String getBg_option() {
        return bg_option;
    }

    public void setBg_option(String bg_option) {
        this.bg_option = bg_option;
    }

    /**
     * Returns "" rather than null when "bg_option_color" is absent, so a caller that tests for
     * null gets a non-null empty string; getBg_option_sample works the same way.
     */
    public String getBg_option_color() {
        if (bg_option_color!=null)
        return bg_option_color.toString();
        return "";
    }

    public void setBg_option_color(JsonObject bg_option_color) {
        this.bg_option_color = bg_option_color;
    }

    public String getBg_option_sample() {
        if (bg_option_sample!=null)
        return bg_option_sample.toString();
        return "";
    }

    public void setBg_option_sample(JsonObject bg_option_sample) {
        this.bg_option_sample = bg_option_sample;
    }

    public int getColor_option() {
        return color_option;
    }

    public void setColor_option(int color_option) {
        this.color_option = color_option;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    /**
     * Has no annotation, and holds whatever setRatio stored, 0f before that.
     */
    float ratio;

}
