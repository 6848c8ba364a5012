/*
 * Saves an already cropped Bitmap to a Uri through a CropImageView. saveTo first applies the
 * compress format to the view, then calls saveImage and returns the Uri it gives back. A null
 * format leaves the view's current format as it was, so setCompressFormat must be called before
 * saveTo for the format to take effect.
 */
package com.syrino.nameart.flyermaker.postermaker.cropping;

import android.graphics.Bitmap;
import android.net.Uri;

import com.isseiaoki.simplecropview.CropImageView;

public class CropSaveRequest {
    public final CropImageView cropView;
    public final Bitmap bitmap;
    public final int quality = -1;
    public Bitmap.CompressFormat compressFormat;

    public CropSaveRequest(CropImageView cropView, Bitmap bitmap) {
        this.cropView = cropView;
        this.bitmap = bitmap;
    }

    /**
     * Set compress format
     *
     * @see Bitmap.CompressFormat
     */
    public CropSaveRequest setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    /**
     * Save cropped Bitmap to the given uri
     */
    public Uri saveTo(Uri saveUri) {
        applyCompressFormat();
        return cropView.saveImage(bitmap, saveUri);
    }

    public final void applyCompressFormat() {
        if (compressFormat != null) cropView.setCompressFormat(compressFormat);
    }
}
