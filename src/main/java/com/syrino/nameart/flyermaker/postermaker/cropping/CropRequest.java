/*
 * Collects the options for loading an image into a CropImageView and starts the load in execute;
 * the setters return this for chaining. With no crop rect, initialFrameScale sets the starting
 * frame, and it stays 0 unless assigned directly. With a rect, the scale is skipped and the rect
 * goes to loadImage.
 */
package com.syrino.nameart.flyermaker.postermaker.cropping;

import android.graphics.RectF;
import android.net.Uri;

import com.isseiaoki.simplecropview.CropImageView;

public class CropRequest {
    public CropImageView cropView;
    public Uri sourceUri;
    public boolean fixAspectRatio;
    public float initialFrameScale;
    public android.graphics.RectF rectF;
    public CropRequest(CropImageView cropView, Uri sourceUri) {
        this.cropView = cropView;
        this.sourceUri = sourceUri;
    }

    public void execute() {
        if (rectF == null) {
            cropView.setInitialFrameScale(initialFrameScale);
        }
        cropView.loadImage(sourceUri, fixAspectRatio, rectF);
    }

    public CropRequest setCropRect(RectF cropRect) {
        this.rectF = cropRect;
        return this;
    }

    public CropRequest setFixAspectRatio(boolean fixedAspectRatio) {
        this.fixAspectRatio = fixedAspectRatio;
        return this;
    }
}
