package com.syrino.nameart.flyermaker.postermaker.model;

import com.syrino.nameart.flyermaker.postermaker.pd.a;
import com.syrino.nameart.flyermaker.postermaker.pd.c;

/**
 * One preset size entry. width and height are primitive ints, so a missing value reads as 0, never
 * null.
 */
public class CustomData {
    @a
    @c("name")
    private String name;
    @a
    @c("width")
    private int width;
    @a
    @c("height")
    private int height;
    @a
    @c("color")
    private String color;
    /**
     * ratio and showratio are kept as strings, not numbers.
     */
    @a
    @c("ratio")
    private String ratio;
    @a
    @c("showratio")
    private String showratio;


    @a
    @c("image")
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
     * Takes an Integer but stores an int, so passing null throws NullPointerException on unboxing.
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

    /**
     * Same unboxing rule as setHeight: null throws instead of clearing the width.
     */
    public void setWidth(Integer width) {
        this.width = width;
    }


}
