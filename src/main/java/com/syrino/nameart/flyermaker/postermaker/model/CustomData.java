/*
 * Gson-decoded description of one custom canvas size: a name, an integer width and height, a color
 * string, two ratio strings and an image value. Width and height are primitives, so a reply
 * without those keys leaves them at 0 rather than null.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomData {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("width")
    private int width;
    @Expose
    @SerializedName("height")
    private int height;
    @Expose
    @SerializedName("color")
    private String color;
    /**
     * ratio and showratio are both plain strings; nothing here parses them or checks that they
     * agree with width and height.
     */
    @Expose
    @SerializedName("ratio")
    private String ratio;
    @Expose
    @SerializedName("showratio")
    private String showratio;


    @Expose
    @SerializedName("image")
    private String image;

    public String getColor() {
        return color;
    }

    public int getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getRatio() {
        return ratio;
    }

    public String getShowratio() {
        return showratio;
    }

    public int getWidth() {
        return width;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Takes an Integer and unboxes it into the int field, so passing null throws
     * NullPointerException; setWidth behaves the same way.
     */
    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setShowratio(String showratio) {
        this.showratio = showratio;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }


}
