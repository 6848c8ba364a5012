/*
 * Gson model of one entry in a family's "files" list, naming its file from the path the same way
 * FontFamily does.
 */
package com.syrino.nameart.flyermaker.postermaker.fonts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One extra file of a font family, by its path on the server.
 */
public class FontFile {

    @Expose
    @SerializedName("path")
    public String path;

    /** The file's name: the last segment of path. */
    public String getFileName() {
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }
}
