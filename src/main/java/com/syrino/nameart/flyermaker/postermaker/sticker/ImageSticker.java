/*
 * A DrawableSticker whose reported size can be pinned at creation and which carries the path of
 * its source file. getWidth and getHeight return the pinned size when it is positive and the
 * drawable's own size otherwise.
 */
package com.syrino.nameart.flyermaker.postermaker.sticker;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.xiaopo.flying.sticker.DrawableSticker;

/**
 * A picture on the poster: a picked photo, a library sticker or shape, or the white background
 * layer. It remembers the file it came from.
 */
public class ImageSticker extends DrawableSticker {
    /**
     * The path set by setImagePath; it is null until a caller sets it.
     */
    public String imagePath;
    // A size given at creation (a copy keeps its original's size); 0 uses the drawable's own size.
    public final int fixedWidth;
    /**
     * Read by getHeight and treated the same way as fixedWidth.
     */
    public final int fixedHeight;

    public ImageSticker(Drawable drawable) {
        this(drawable, 0, 0);
    }

    /**
     * The sizes are stored before setDrawable runs, so the override sees final values.
     */
    public ImageSticker(Drawable drawable, int width, int height) {
        super(drawable);
        this.fixedWidth = width;
        this.fixedHeight = height;
        // The bounds were set by the super constructor from the drawable's size.
        setDrawable(drawable);
    }

    /**
     * With fixedWidth 300 this returns 300 whatever the drawable measures; with 0 or a negative
     * value it returns the drawable's width.
     */
    @Override
    public int getWidth() {
        return fixedWidth > 0 ? fixedWidth : super.getWidth();
    }

    @Override
    public int getHeight() {
        return fixedHeight > 0 ? fixedHeight : super.getHeight();
    }

    /**
     * The override returns ImageSticker rather than the base type, so calls can be chained without
     * a cast.
     */
    @Override
    public ImageSticker setDrawable(@NonNull Drawable drawable) {
        super.setDrawable(drawable);
        return this;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    // The editors hand a colour code and a place in the drawing order here, but nothing reads
    // them back: the sticker keeps neither.
    public void setColorCode(String colorCode) {
    }

    public void setLayerIndex(int layerIndex) {
    }
}
