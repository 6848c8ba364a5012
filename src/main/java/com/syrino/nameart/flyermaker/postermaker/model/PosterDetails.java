/*
 * Describes a whole poster template as parsed by Gson: image stickers, a frame, background options
 * kept as raw JSON objects, and text, sticker and background sections. Each JsonObject getter
 * turns its object into compact JSON text, so callers work with strings and parse them again as
 * needed. The unannotated fields, such as bg_image, overlayname and draft, are set through
 * setters. background_json, text_json and sticker_json match JSON keys of the same names under
 * default Gson, but are skipped if Gson excludes fields without @Expose.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class PosterDetails {

    @SerializedName("image_sticker_json")
    @Expose
    private List<ImageStickerJson> imageStickerJson = null;
    @SerializedName("frame_option_img")
    @Expose
    private JsonObject frame_option_img;
    @SerializedName("frame_json")
    @Expose
    private FrameJson frameJson;
    @SerializedName("bg_option_img")
    @Expose
    private JsonObject bg_option_image;
    /**
     * Public, unlike its siblings, so code can read or replace the JsonObject directly instead of
     * going through the string conversion in getBg_option_color.
     */
    @SerializedName("bg_option_color")
    @Expose
    public JsonObject bg_option_color;
    @SerializedName("bg_option_sample")
    @Expose
    private JsonObject bg_option_sample;

    @SerializedName("bg_option_size")
    @Expose
    private JsonObject bg_option_size;
    @SerializedName("bg_option_ratio")
    @Expose
    private JsonObject bg_option_ratio;

    @SerializedName("color_option")
    @Expose
    private int color_option;
    String bg_image;
    String bg_option;
    String overlayname;
    int overlayOpcity;
    int isOverlay;
    int draft;
    /**
     * Starts at -1 rather than 0 until setDbId stores a value.
     */
    int dbId = -1;

    private BackgroundInfo background_json;
    private ArrayList<TextInfo> text_json;
    private ArrayList<StickerInfo> sticker_json;
    /**
     * width and height have no annotation, so default Gson fills them from "width" and "height";
     * when Gson excludes unexposed fields they stay 0 until their setters run.
     */
    private float width;
    private float height;

    private String sample_image;

    /**
     * Returns null, not an empty string, when "frame_option_img" was absent; the bg_option_img,
     * ratio and size getters follow the same rule.
     */
    public String getFrame_option_img() {
        if (frame_option_img!=null)
            return frame_option_img.toString();
        return null;
    }

    public BackgroundInfo getBackgroundInfo() {
        return background_json;
    }

    public void setBackgroundInfo(BackgroundInfo backgroundInfo) {
        this.background_json = backgroundInfo;
    }

    public ArrayList<TextInfo> getTextInfo() {
        return text_json;
    }

    public void setTextInfo(ArrayList<TextInfo> textInfo) {
        this.text_json = textInfo;
    }

    /**
     * Returns the stored list itself, so adding to it changes this poster's stickers.
     */
    public ArrayList<StickerInfo> getStickerInfo() {
        return sticker_json;
    }

    public void setStickerInfo(ArrayList<StickerInfo> stickerInfo) {
        this.sticker_json = stickerInfo;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getSample_image() {
        return sample_image;
    }

    public List<ImageStickerJson> getImageStickerJson() {
        return imageStickerJson;
    }

    public void setImageStickerJson(List<ImageStickerJson> imageStickerJson) {
        this.imageStickerJson = imageStickerJson;
    }

    public String getBg_image() {
        return bg_image;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public String getBg_option() {
        return bg_option;
    }

    public void setBg_option(String bg_option) {
        this.bg_option = bg_option;
    }

    /**
     * Calls toString with no null check, so bg_option_sample must have been parsed or set before
     * this is called; getBg_option_color has the same requirement.
     */
    public String getBg_option_sample() {
        return bg_option_sample.toString();
    }

    public void setBg_option_sample(JsonObject bg_option_sample) {
        this.bg_option_sample = bg_option_sample;
    }

    public String getBg_optionImage() {
        if (bg_option_image!=null)
        return bg_option_image.toString();
        return null;
    }

    public String getOverlayname() {
        return overlayname;
    }

    public void setOverlayname(String overlayname) {
        this.overlayname = overlayname;
    }

    public int getOverlayOpcity() {
        return overlayOpcity;
    }

    public void setOverlayOpcity(int overlayOpcity) {
        this.overlayOpcity = overlayOpcity;
    }

    public int getIsOverlay() {
        return isOverlay;
    }

    public void setIsOverlay(int isOverlay) {
        this.isOverlay = isOverlay;
    }

    public int getColor_option() {
        return color_option;
    }

    public void setColor_option(int color_option) {
        this.color_option = color_option;
    }

    public String getBg_option_color() {
        return bg_option_color.toString();
    }

    public void setBg_option_color(JsonObject bg_option_color) {
        this.bg_option_color = bg_option_color;
    }

    public void setFrameJson(FrameJson frameJson) {
        this.frameJson = frameJson;
    }

    public FrameJson getFrameJson() {
        return frameJson;
    }

    public String getBgOptionRatio() {

        if (bg_option_ratio!=null)
        return bg_option_ratio.toString();
        return null;
    }


    public int getDraft() {
        return draft;
    }

    public void setDraft(int draft) {
        this.draft = draft;
    }
    public String getBgOptionSize() {
        if (bg_option_size!=null)
        return bg_option_size.toString();
        return null;
    }

    public int getDbId() {
        return dbId;
    }

    public void setDbId(int dbId) {
        this.dbId = dbId;
    }
}
