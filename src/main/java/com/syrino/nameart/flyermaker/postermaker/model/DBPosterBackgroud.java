/*
 * Plain mutable record of one poster's background setup: background, sample, frame and path
 * strings, an overlay number with an isOverlay int and an opacity, an order value, a draft int, an
 * ads value, and two sizes. It has no JSON mapping and no logic; each field has a getter/setter
 * pair, and the fields are package-private, so classes in this package can also use them directly.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

public class DBPosterBackgroud {
    /**
     * Explicitly 0, the same as the int default, so a new record reads 0 until setAds is called.
     */
    int ads=0;
    int id;
    /**
     * posterId is a String here, while DBSticker and DBImageSticker keep PosterId as an int, so
     * matching records across these classes needs a conversion.
     */
    String posterId;
    String bgImage;
    String overlayNo;
    String sampleiImage;
    String imagepath;
    String frameImage;
    /**
     * savewidth and saveheight are floats kept apart from the int width and height; the class does
     * not derive one pair from the other.
     */
    float savewidth;
    float saveheight;
    int isOverlay;
    int order;
    int height;
    int width;

    public int getDraft() {
        return draft;
    }

    public void setDraft(int draft) {
        this.draft = draft;
    }

    int draft;

    public String getBgImage() {
        return bgImage;
    }

    public int getHeight() {
        return height;
    }

    public String getImagepath() {
        return imagepath;
    }

    public int getIsOverlay() {
        return isOverlay;
    }

    public int getOrder() {
        return order;
    }

    public String getSampleiImage() {
        return sampleiImage;
    }

    public int getWidth() {
        return width;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public void setIsOverlay(int isOverlay) {
        this.isOverlay = isOverlay;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSampleiImage(String sampleiImage) {
        this.sampleiImage = sampleiImage;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getId() {
        return id;
    }

    public String getOverlayNo() {
        return overlayNo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOverlayNo(String overlayNo) {
        this.overlayNo = overlayNo;
    }

    public String getPosterId() {
        return posterId;
    }

    public void setPosterId(String posterId) {
        this.posterId = posterId;
    }

    public String getFrameImage() {
        return frameImage;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    public int getOverlayopacity() {
        return overlayopacity;
    }

    public void setOverlayopacity(int overlayopacity) {
        this.overlayopacity = overlayopacity;
    }

    int overlayopacity;

    public float getSavewidth() {
        return savewidth;
    }

    public float getSaveheight() {
        return saveheight;
    }

    public void setSavewidth(float savewidth) {
        this.savewidth = savewidth;
    }

    public void setSaveheight(float saveheight) {
        this.saveheight = saveheight;
    }

    public int getAds() {
        return ads;
    }

    public void setAds(int ads) {
        this.ads = ads;
    }
}
