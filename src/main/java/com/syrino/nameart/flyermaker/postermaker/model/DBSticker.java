/*
 * Plain mutable holder for a sticker layer: a file path, a transform stored as a string, a Bitmap,
 * alpha, the owning poster id as an int, a size and a lock value. It has no JSON mapping and no
 * logic, and every field has a getter and a setter.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import android.graphics.Bitmap;

public class DBSticker {
    int id;
    String filepath;
    /**
     * Kept as text; this class neither parses nor validates it.
     */
    String matrix;
    Bitmap sticker;
    int alpha;
    int PosterId;
    int height;
    int width;

    public int getAlpha() {
        return alpha;
    }

    public String getFilepath() {
        return filepath;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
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

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    /**
     * Explicitly 0, matching the int default; the class does not restrict it to 0 or 1.
     */
    int isLock=0;
}
