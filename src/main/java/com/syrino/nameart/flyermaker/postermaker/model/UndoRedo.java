/*
 * Holds a snapshot of one editing step so it can be undone or redone. It covers text content and
 * styling (typeface, size, spacing, alignment, underline, colour, shadow), background settings, a
 * Drawable, a transform array and the StickerView the step belongs to. It is a plain holder with
 * no serialization annotations: its state is stored and read through getters and setters, and
 * nothing here applies it. Because it keeps references to Typeface, Drawable and StickerView
 * objects, an entry keeps those objects reachable for as long as the entry itself is held.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;

import com.xiaopo.flying.sticker.StickerView;

public class UndoRedo {
    String text;
    Typeface typeface;
    /**
     * Explicitly 0, matching the float default, until setTextsize runs.
     */
    float textsize = 0;

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    /**
     * Declared after its accessors; it starts false.
     */
    boolean isDelete;

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public float getShadowDistance() {
        return shadowDistance;
    }

    public void setShadowDistance(float shadowDistance) {
        this.shadowDistance = shadowDistance;
    }

    int shadowColor;
    float shadowDistance;

    public float getLinespacing() {
        return linespacing;
    }

    public void setLinespacing(float linespacing) {
        this.linespacing = linespacing;
    }

    float linespacing;

    public float getLatterSpacing() {
        return latterSpacing;
    }

    public void setLatterSpacing(float latterSpacing) {
        this.latterSpacing = latterSpacing;
    }

    float latterSpacing;

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    /**
     * An Android Layout.Alignment value that stays null until set, so callers must handle a
     * missing alignment.
     */
    Layout.Alignment alignment;

    public int getReplaceid() {
        return replaceid;
    }

    public void setReplaceid(int replaceid) {
        this.replaceid = replaceid;
    }

    int replaceid;

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    boolean isNew;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    int color;


    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getType_bg() {
        return type_bg;
    }

    public void setType_bg(int type_bg) {
        this.type_bg = type_bg;
    }

    int bgColor;
    /**
     * type_bg and blur start at 0 explicitly, the same as the int default.
     */
    int type_bg = 0;

    int blur = 0;

    public int getBlur() {
        return blur;
    }

    public void setBlur(int blur) {
        this.blur = blur;
    }

    /**
     * Null until setDrawable runs; the entry holds the same Drawable object the caller passed.
     */
    Drawable drawable;

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public float[] getMatrixarray() {
        return matrixarray;
    }

    /**
     * Stores the caller's array reference, not a copy, so later writes to that array also change
     * this recorded step.
     */
    public void setMatrixarray(float[] matrixarray) {
        this.matrixarray = matrixarray;
    }

    float[] matrixarray;

    public StickerView getStickerView() {
        return stickerView;
    }

    public void setStickerView(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    /**
     * A live view reference, so the entry is tied to that view instance rather than to an id.
     */
    StickerView stickerView;




    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public float getTextsize() {
        return textsize;
    }

    public void setTextsize(float textsize) {
        this.textsize = textsize;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public int getExtraWidth() {
        return extraWidth;
    }

    public void setExtraWidth(int extraWidth) {
        this.extraWidth = extraWidth;
    }

    public int getExtraHeight() {
        return extraHeight;
    }

    public void setExtraHeight(int extraHeight) {
        this.extraHeight = extraHeight;
    }

    int alpha;
    int extraWidth;
    int extraHeight;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    /**
     * The accessors are named isIsunderLine and setIsunderLine; the field they use starts false.
     */
    public boolean isIsunderLine() {
        return isunderLine;
    }

    public void setIsunderLine(boolean isunderLine) {
        this.isunderLine = isunderLine;
    }

    boolean isunderLine = false;

    public int getBgOpacity() {
        return bgOpacity;
    }

    public void setBgOpacity(int bgOpacity) {
        this.bgOpacity = bgOpacity;
    }

    public boolean isColor() {
        return isColor;
    }

    /**
     * The setter is named setISColor while the getter is isColor; both use the isColor field.
     */
    public void setISColor(boolean isColor) {
        this.isColor = isColor;
    }

    int bgOpacity;
    boolean isColor;


    public String getFontname() {
        return fontname;
    }

    public void setFontname(String fontname) {
        this.fontname = fontname;
    }

    String fontname;

    /**
     * The capitalised Id backs getId and setId and starts at 0.
     */
    int Id;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    String file;
}
