/*
 * A thin subclass of SimpleCropView's view; getCroppedImage forwards to getCroppedBitmap under the
 * name CropActivity calls.
 */
package com.syrino.nameart.photoeffects.filter.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/** The collage's and the photo editor's crop view: SimpleCropView's, whose cut getCroppedImage hands back. */
public class CropImageView extends com.isseiaoki.simplecropview.CropImageView {

    public CropImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public Bitmap getCroppedImage() { return getCroppedBitmap(); }
}
