/*
 * Plain mutable record of one text layer: the text and font name, colors for the text, shadow and
 * background, spacing values, the sizes of the text and its background, style ints, alpha, a lock
 * value, a version, a text size, the owning poster id and a transform stored as a string. It has
 * no JSON mapping and no logic. Every field has one getter and one setter, and the fields are
 * package-private.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

public class DBTextSticker {
    int id;
    String text;
    String font;
    int color;
    int shadowColor;
    String matrix;
    float letterspacing;
    float linespacing;
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Starts at 0 explicitly; nothing here changes it, so any other version has to be set by the
     * caller.
     */
    int version=0;

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    /**
     * shadow is a float amount held apart from the int shadowColor; the class does not tie one to
     * the other.
     */
    float shadow;
    int height;

    public int getBgOpacity() {
        return bgOpacity;
    }

    public void setBgOpacity(int bgOpacity) {
        this.bgOpacity = bgOpacity;
    }

    /**
     * bgOpacity, bgColor, bgHeight and bgWidth are separate from the text's own color, width and
     * height, and all of them start at 0 until set.
     */
    int bgOpacity;
    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    int bgColor;

    public int getBgHeight() {
        return bgHeight;
    }

    public void setBgHeight(int bgHeight) {
        this.bgHeight = bgHeight;
    }

    int bgHeight;



    int width;
    /**
     * bold, italic, aligment and underline are ints rather than booleans or an enum, so the code
     * that sets and reads them decides which values mean what.
     */
    int  bold;
    int  italic;
    int  aligment;
    int  underline;
    int  alpha;
    /**
     * Holds the owning poster id as an int, like PosterId in DBSticker and unlike the String
     * posterId in DBPosterBackgroud.
     */
    int KEY_POSTER_ID;
    int textsize;

    public int getBgWidth() {
        return bgWidth;
    }

    public void setBgWidth(int bgWidth) {
        this.bgWidth = bgWidth;
    }

    int bgWidth;

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    /**
     * Has no initializer, so it reads 0 until setIsLock is called; DBSticker sets the same start
     * value explicitly.
     */
    int isLock;
    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getFont() {
        return font;
    }

    public int getColor() {
        return color;
    }

    public float getLetterspacing() {
        return letterspacing;
    }

    public float getLinespacing() {
        return linespacing;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getBold() {
        return bold;
    }

    public int getItalic() {
        return italic;
    }

    public int getAligment() {
        return aligment;
    }

    public int getUnderline() {
        return underline;
    }

    public int getAlpha() {
        return alpha;
    }

    public String getMatrix() {
        return matrix;
    }

    public int getKEY_POSTER_ID() {
        return KEY_POSTER_ID;
    }

    public int getTextsize() {
        return textsize;
    }

    public float getShadow() {
        return shadow;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLetterspacing(float letterspacing) {
        this.letterspacing = letterspacing;
    }

    public void setLinespacing(float linespacing) {
        this.linespacing = linespacing;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setBold(int bold) {
        this.bold = bold;
    }

    public void setItalic(int italic) {
        this.italic = italic;
    }

    public void setAligment(int aligment) {
        this.aligment = aligment;
    }

    public void setUnderline(int underline) {
        this.underline = underline;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setMatrix(String matrix) {
        this.matrix = matrix;
    }

    public void setKEY_POSTER_ID(int KEY_POSTER_ID) {
        this.KEY_POSTER_ID = KEY_POSTER_ID;
    }

    public void setTextsize(int textsize) {
        this.textsize = textsize;
    }

    public void setShadow(float shadow) {
        this.shadow = shadow;
    }
}
