/*
 * Holds one image sticker as parsed from JSON by Gson, with each annotated field bound to its JSON
 * key, and lets the editing code read and overwrite those values through getters and setters. The
 * fields marked @Expose come from the JSON. scale, xFlip, yFlip, type and hue carry no
 * annotations, so default Gson binds them by field name and skips them when built with
 * excludeFieldsWithoutExposeAnnotation. Missing numeric keys leave 0, except opacity, which keeps
 * 100, and values, which keeps a nine-slot zero array.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

public class ImageStickerJson {

    /**
     * Gson runs the implicit no-argument constructor, so this initializer survives when "opacity"
     * is absent: {"id":3} yields opacity 100, not 0.
     */
    @SerializedName("opacity")
    @Expose
    private int opacity = 100;

    /**
     * Kept as a raw JsonObject so any nested shape is accepted; getBgOption hands it back as JSON
     * text.
     */
    @SerializedName("bg_option")
    @Expose
    private JsonObject bgOption;

    @SerializedName("color_option")
    @Expose
    int color_option;

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("stickerImage")
    @Expose
    private String imageStickerImage;

    /**
     * Boxed Float, so it stays null when "width" is missing, and getWidth then returns
     * 0. xPos behaves the same way.
     */
    @SerializedName("width")
    @Expose
    private Float width;

    /**
     * Primitive, so a missing "height" already reads as 0f without the null mapping that width
     * needs; yPos behaves the same way.
     */
    @SerializedName("height")
    @Expose
    private float height;

    @SerializedName("xPos")
    @Expose
    private Float xPos;

    @SerializedName("yPos")
    @Expose
    private float yPos;

    @SerializedName("angle")
    @Expose
    private float angle;

    /**
     * Holds nine zeros when "values" is missing; setValues replaces the array reference rather
     * than copying into it.
     */
    @SerializedName("values")
    @Expose
    private float[] values = new float[9];


    @SerializedName("dropShadowDistance")
    @Expose
    private int dropShadowDistance;

    float scale;
    boolean xFlip;
    boolean yFlip;
    int type;

    public int getDropShadowDistance() {
        return dropShadowDistance;
    }

    public void setDropShadowDistance(int dropShadowDistance) {
        this.dropShadowDistance = dropShadowDistance;
    }
    int hue;

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    /**
     * Returns the object's compact JSON text, or null when "bg_option" was absent or never set.
     */
    public String getBgOption() {
        if (bgOption!=null)
        return bgOption.toString();
        return null;
    }

    public void setBgOption(JsonObject bgOption) {
        this.bgOption = bgOption;
    }

    public int getColor_option() {
        return color_option;
    }

    public void setColor_option(int color_option) {
        this.color_option = color_option;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImageStickerImage() {
        return imageStickerImage;
    }

    public void setImageStickerImage(String imageStickerImage) {
        this.imageStickerImage = imageStickerImage;
    }

    /**
     * Unboxes the stored Float and maps null to 0f, so a missing key never throws on unboxing.
     */
    public float getWidth() {
        return width == null ? 0f : width;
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

    public float getXPos() {
        return xPos == null ? 0f : xPos;
    }

    public void setXPos(float xPos) {
        this.xPos = xPos;
    }

    public float getYPos() {
        return yPos;
    }

    public void setYPos(float yPos) {
        this.yPos = yPos;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    /**
     * Returns the live array, so writes into it change this sticker.
     */
    public float[] getValues() {
        return values;
    }

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public void setValues(float[] values) {
        this.values = values;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
    public void setyFlip(boolean yFlip) {
        this.yFlip = yFlip;
    }
    public boolean isxFlip() {
        return xFlip;
    }

    public void setxFlip(boolean xFlip) {
        this.xFlip = xFlip;
    }

    public boolean isyFlip() {
        return yFlip;
    }
    public float getScale() {
        return scale;
    }

}
