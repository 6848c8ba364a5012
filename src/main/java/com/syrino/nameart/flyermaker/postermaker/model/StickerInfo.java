/*
 * Records one sticker's placement and styling: position, size, angle, opacity, flips, scale,
 * colour, hue, stroke, an optional transform array and a raw bg_option JSON object. Only
 * color_option, islock, bg_option and dropShadowDistance carry @SerializedName. The rest are bound
 * by field name under default Gson, or filled through setters. Unlike ImageStickerJson, positions
 * here are ints and opacity has no default of 100, so an unset value reads as 0.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

public class StickerInfo {

    /**
     * Has no annotation, so default Gson binds it to the key "stickerImage", the same key
     * ImageStickerJson maps explicitly.
     */
    private String stickerImage;

    public String getStickerImage() {
        return stickerImage;
    }

    public void setStickerImage(String stickerImage) {
        this.stickerImage = stickerImage;
    }

    /**
     * These are ints, so a float position needs an explicit cast before setXPos, and the
     * fractional part is lost.
     */
    private int xPos;
    private int yPos;
    private float width;
    private float angle;
    private float height;
    private int opacity;
    private String order;

    /**
     * Serialized as "color_option" while the Java name is colorOption, so renaming the field
     * leaves the JSON key unchanged.
     */
    @SerializedName("color_option")
    @Expose
    private int colorOption;

    @SerializedName("islock")
    @Expose
    private int islock;

    /**
     * scale, xFlip and yFlip start at 0f and false until their setters run.
     */
    float scale;
    boolean xFlip;
    boolean yFlip;

    public void setxFlip(boolean xFlip) {
        this.xFlip = xFlip;
    }

    public void setyFlip(boolean yFlip) {
        this.yFlip = yFlip;
    }

    public boolean isxFlip() {
        return xFlip;
    }

    public boolean isyFlip() {
        return yFlip;
    }

    public int getStrokeSize() {
        return strokeSize;
    }

    public void setStrokeSize(int strokeSize) {
        this.strokeSize = strokeSize;
    }

    int strokeSize;
    /**
     * Null until setMatrixData is called; the getter returns that same array, not a copy.
     */
    float[] matrixData;
    @SerializedName("bg_option")
    @Expose
    private JsonObject bgOption;

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public int getXPos() {
        return xPos;
    }

    public void setXPos(int xPos) {
        this.xPos = xPos;
    }

    public int getYPos() {
        return yPos;
    }

    public void setYPos(int yPos) {
        this.yPos = yPos;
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

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Returns the compact JSON text of the stored object, or null when none was parsed or set.
     */
    public String getBgOption() {
        if (bgOption!=null)
        return bgOption.toString();
        return null;
    }

    public void setBgOption(JsonObject bgOption) {
        this.bgOption = bgOption;
    }

    public int getColorOption() {
        return colorOption;
    }

    public void setColorOption(int colorOption) {
        this.colorOption = colorOption;
    }
    public float[] getMatrixData() {
        return matrixData;
    }

    public void setMatrixData(float[] matrixData) {
        this.matrixData = matrixData;
    }

    public int getIslock() {
        return islock;
    }

    public void setIslock(int islock) {
        this.islock = islock;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    int type;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    int color;


    int hue;

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int getIndexOf() {
        return indexOf;
    }

    public void setIndexOf(int indexOf) {
        this.indexOf = indexOf;
    }

    int indexOf;

    public int getStickertype() {
        return stickertype;
    }

    public void setStickertype(int stickertype) {
        this.stickertype = stickertype;
    }

    /**
     * Explicitly 0, the same as the int default.
     */
    int stickertype = 0;


    @SerializedName("dropShadowDistance")
    @Expose
    private int dropShadowDistance;

    public int getDropShadowDistance() {
        return dropShadowDistance;
    }

    public void setDropShadowDistance(int dropShadowDistance) {
        this.dropShadowDistance = dropShadowDistance;
    }
}
