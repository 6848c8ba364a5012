/*
 * Gson model of one font family: the @Expose fields map to the JSON keys named in @SerializedName,
 * and the getters read them back. fontFiles starts as an empty list, so a family whose JSON has no
 * "files" key can still be looped over without a null check.
 */
package com.syrino.nameart.flyermaker.postermaker.fonts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A font of the font list: its name, the path of its main file, its type (0 from the server, 1 added
 * by the user), a lock flag and the extra files of the family (bold, italic ...). Stored as JSON in
 * tbl_font.
 */
public class FontFamily {

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("path")
    public String path;

    @Expose
    @SerializedName("type")
    public int type;

    @Expose
    @SerializedName("is_premium")
    public int isPremium;

    @Expose
    @SerializedName("files")
    public ArrayList<FontFile> fontFiles = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsPremium() {
        return isPremium;
    }

    /** The main file's name: the last segment of path. */
    public String getFileName() {
        // lastIndexOf gives -1 when there is no '/', so adding 1 keeps the whole path:
        // "fonts/Roboto.ttf" gives "Roboto.ttf", "Roboto.ttf" stays as it is, and a null path
        // gives null.
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public ArrayList<FontFile> getFontFiles() {
        return fontFiles;
    }
}
