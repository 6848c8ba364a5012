/*
 * Holds the settings for one crop of a CropImageView to a Bitmap. cropToBitmap first pushes the
 * output size onto the view, then asks the view to crop the image at sourceUri. Width and height
 * are applied only when positive, while offsetX and offsetY are always passed as the maximum
 * output size.
 */
package com.syrino.nameart.flyermaker.postermaker.cropping;

import android.graphics.Bitmap;
import android.net.Uri;

import com.isseiaoki.simplecropview.CropImageView;

public class BitmapCropRequest {
    public final Uri sourceUri;
    public final CropImageView cropView;
    public int offsetX;
    public int offsetY;
    public int outputWidth;
    public int outputHeight;

    public BitmapCropRequest(CropImageView cropView, Uri sourceUri) {
        this.cropView = cropView;
        this.sourceUri = sourceUri;
    }

    public Bitmap cropToBitmap() {
        applyOutputSize();
        Bitmap result = cropView.cropImage(sourceUri);
        return result;
    }

    public final void applyOutputSize() {
        if (outputWidth > 0) cropView.setOutputWidth(outputWidth);
        if (outputHeight > 0) cropView.setOutputHeight(outputHeight);
        cropView.setOutputMaxSize(offsetX, offsetY);
    }
}
