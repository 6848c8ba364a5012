/*
 * Serves both as a LitePal-persisted row and as a plain in-memory list item. The persisted columns
 * come from the non-transient fields. selected and thumbnail are transient, so Gson and Java
 * serialization leave them out. Which fields are filled depends on the constructor used, and
 * setters fill the rest later, such as the texture path after a download.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import android.graphics.Bitmap;

import org.litepal.crud.LitePalSupport;

/**
 * One effect row. Filters are stored in the LitePal table (name, display name, group, CGE filter
 * config, visible flag); light, texture, weather and blend items carry a blend mode (and an
 * optional second one), the remote file and, once downloaded, its local texture path and an
 * intensity value. An item made from a name, a path and a blend mode (an effect group, or the
 * group's own tile in an effect list) belongs to the group of that name.
 */
public class EffectItem extends LitePalSupport {

    private String name;
    private String displayName;
    private String groupName;
    private String filterConfig;
    /**
     * Every new item starts visible, whichever constructor builds it.
     */
    private boolean visible = true;
    private String category;
    private String path;
    private String remotePath;
    private String texture;
    private String blendMode;
    private String secondBlendMode;
    /**
     * Intensity defaults to 100 for every new item. setValue accepts any int without range checks.
     */
    private int value = 100;
    private transient boolean selected;
    private transient Bitmap thumbnail;

    /**
     * Leaves every field at its default (visible true, value 100). A public no-arg constructor
     * lets reflective loaders such as LitePal create instances.
     */
    public EffectItem() {
    }

    /**
     * Sets only name and category. groupName, path and both blend modes stay null.
     */
    public EffectItem(String name, String category) {
        this.name = name;
        this.category = category;
    }

    /**
     * Delegates with a null second blend mode, so getSecondBlendMode() returns null for items
     * built this way.
     */
    public EffectItem(String name, String path, String blendMode) {
        this(name, path, blendMode, null);
    }

    public EffectItem(String name, String path, String blendMode, String secondBlendMode) {
        this.name = name;
        // groupName starts equal to name, so the item is its own group until setGroupName changes
        // it. For example, new EffectItem("Rain", path, mode) reports group "Rain".
        this.groupName = name;
        this.path = path;
        this.blendMode = blendMode;
        this.secondBlendMode = secondBlendMode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getFilterConfig() {
        return filterConfig;
    }

    public void setFilterConfig(String filterConfig) {
        this.filterConfig = filterConfig;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPath() {
        return path;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public String getTexture() {
        return texture;
    }

    public void setTexture(String texture) {
        this.texture = texture;
    }

    public String getBlendMode() {
        return blendMode;
    }

    public void setBlendMode(String blendMode) {
        this.blendMode = blendMode;
    }

    public String getSecondBlendMode() {
        return secondBlendMode;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }
}
