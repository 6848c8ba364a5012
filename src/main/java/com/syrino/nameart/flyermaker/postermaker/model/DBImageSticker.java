/*
 * Plain mutable holder for one image layer of a poster: a file path, a transform kept as a string,
 * an in-memory Bitmap, alpha, hue, an x/y position, an angle, a type code, the owning poster id,
 * and two width/height pairs. It has no JSON mapping and no logic. The fields are package-private,
 * so any class in this package can read them without the getters.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import android.graphics.Bitmap;

public class DBImageSticker {
    int id;
    String filepath;
    String matrix;
    /**
     * Holds a Bitmap reference alongside filepath; nothing in this class keeps the two consistent
     * with each other.
     */
    Bitmap sticker;
    int alpha;
    int hue;
    int imageX;
    int imageY;
    int PosterId;
    /**
     * Starts at 0.0f, so an angle that is never set reads as zero.
     */
    float angle=0.0f;
    /**
     * mainwidth and mainheight are stored separately from width and height, which are declared at
     * the end of the class; the class does not relate the two pairs.
     */
    int mainwidth,mainheight;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    int type;

    public int getAlpha() {
        return alpha;
    }

    public float getAngle() {
        return angle;
    }

    public String getFilepath() {
        return filepath;
    }

    public int getHeight() {
        return height;
    }

    public int getHue() {
        return hue;
    }

    public int getId() {
        return id;
    }

    public int getImageX() {
        return imageX;
    }

    public int getImageY() {
        return imageY;
    }

    public int getMainheight() {
        return mainheight;
    }

    public int getMainwidth() {
        return mainwidth;
    }

    public String getMatrix() {
        return matrix;
    }

    public int getPosterId() {
        return PosterId;
    }

    public Bitmap getSticker() {
        return sticker;
    }

    public int getWidth() {
        return width;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageX(int imageX) {
        this.imageX = imageX;
    }

    public void setImageY(int imageY) {
        this.imageY = imageY;
    }

    public void setMainheight(int mainheight) {
        this.mainheight = mainheight;
    }

    public void setMainwidth(int mainwidth) {
        this.mainwidth = mainwidth;
    }

    public void setMatrix(String matrix) {
        this.matrix = matrix;
    }

    public void setPosterId(int posterId) {
        PosterId = posterId;
    }

    public void setSticker(Bitmap sticker) {
        this.sticker = sticker;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    int height;
    int width;
}
