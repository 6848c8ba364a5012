/*
 * Shrinks bitmaps to a maximum side length while keeping the aspect ratio; a null bitmap passes
 * through as null.
 */
package com.syrino.nameart.photocollagemaker.util;

import android.graphics.Bitmap;

public class UtilLibs {

    /**
     * Scales the bitmap down so its longer side is at most maxDim; smaller bitmaps come back as
     * they are.
     */
    public static Bitmap resampleImage(Bitmap bitmap, int maxDim) {
        if (bitmap == null) return null;
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxDim) return bitmap;
        // A 4000x3000 bitmap with maxDim 1000 gives a scale of 0.25 and a 1000x750 result. Each
        // side stays at least 1 pixel, since a zero side is not a valid bitmap.
        float scale = maxDim / (float) longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
