package com.syrino.nameart.photocollagemaker.gallery;

import android.app.Activity;

/**
 * A cell of the gallery grid: an album (name and photo count) or a photo, with how many times
 * the photo is in the selection.
 */
public class GridViewItem {
    public final Activity activity;
    public final String folderName;
    public final String imageCount;
    public final boolean isDirectory;
    public final long imageIdForThumb;
    public final int orientation;
    public int selectedItemCount = 0;

    public GridViewItem(Activity activity, String folderName, String imageCount, boolean isDirectory, long imageIdForThumb, int orientation) {
        this.activity = activity;
        this.folderName = folderName;
        this.imageCount = imageCount;
        this.isDirectory = isDirectory;
        this.imageIdForThumb = imageIdForThumb;
        this.orientation = orientation;
    }
}
