/*
 * A plain mutable bean whose field names are the JSON keys. Renaming a field changes the stored
 * format, and JSON written under the old name would no longer fill it. Flags such as isBold,
 * isItalic, isUnderLine and isLock are ints, not booleans, so the JSON holds numbers for them.
 * Placement is kept as floats (position, size, angle) beside an optional transformation array.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

/**
 * Saved state of one text layer in a template's "text_json" list, also built from a TextSticker
 * or a tbl_textsticker row. The fields carry no annotations: their Java names are the JSON keys.
 * arcRadius doubles as the background-option tag: a layer tagged n shows with "bg_option_n",
 * one tagged 0 with every option.
 */
public class TextInfo {

    private String text;
    private String fontName;
    private String fontPath;
    /**
     * color is a String, while shadowColor and bgColor are ints, so the two kinds of colour are
     * stored in different forms.
     */
    private String color;
    private int size;
    private int alignment;
    /**
     * Bold, italic, underline and lock are int flags, each written as a number in the JSON.
     */
    private int isBold;
    private int isItalic;
    private int isUnderLine;
    private int opacity;
    private int letterSpacing;
    private int lineSpacing;
    private int shadow;
    private int shadowColor;
    private int bgWidth;
    private int bgHeight;
    private int bgColor;
    private int bgOpacity;
    private int isLock;
    /**
     * There is no setter, so an object filled only through the setters keeps 0 here, which shows
     * the layer with every background option.
     */
    private int arcRadius;
    private float xPos;
    private float yPos;
    private float width;
    private float height;
    private float angle;
    /**
     * May be null when the JSON has no matrixData key or no array was set.
     */
    private float[] matrixData;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setIsBold(int isBold) {
        this.isBold = isBold;
    }

    public void setIsItalic(int isItalic) {
        this.isItalic = isItalic;
    }

    public int getIsUnderLine() {
        return isUnderLine;
    }

    public void setIsUnderLine(int isUnderLine) {
        this.isUnderLine = isUnderLine;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public int getLetterSpacing() {
        return letterSpacing;
    }

    public void setLetterSpacing(int letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public int getShadow() {
        return shadow;
    }

    public void setShadow(int shadow) {
        this.shadow = shadow;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getBgWidth() {
        return bgWidth;
    }

    public void setBgWidth(int bgWidth) {
        this.bgWidth = bgWidth;
    }

    public int getBgHeight() {
        return bgHeight;
    }

    public void setBgHeight(int bgHeight) {
        this.bgHeight = bgHeight;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getBgOpacity() {
        return bgOpacity;
    }

    public void setBgOpacity(int bgOpacity) {
        this.bgOpacity = bgOpacity;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public int getArcRadius() {
        return arcRadius;
    }

    public float getXPos() {
        return xPos;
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

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float[] getMatrixData() {
        return matrixData;
    }

    /**
     * Stores the caller's array without copying. getMatrixData returns that same array, so edits
     * made through either side change this object.
     */
    public void setMatrixData(float[] matrixData) {
        this.matrixData = matrixData;
    }
}
