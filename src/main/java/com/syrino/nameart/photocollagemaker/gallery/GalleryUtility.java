package com.syrino.nameart.photocollagemaker.gallery;

import android.content.Context;
import android.graphics.Bitmap;

import com.syrino.nameart.photocollagemaker.collageview.UtilityBitmap;

public class GalleryUtility {
    public static final int THUMB_SIZE = 200;

    /** The MediaStore photo with this id, upright and at most THUMB_SIZE on its longer side; null when it can't be read. */
    public static Bitmap getThumbnailBitmap(Context context, long id, int orientation) {
        return UtilityBitmap.getScaledBitmapFromId(context, id, orientation, THUMB_SIZE, false);
    }
}
