/*
 * Callback that receives a finished Bitmap through onCompleted.
 */
package com.syrino.nameart.photocollagemaker.patternresouce;

import android.graphics.Bitmap;

public interface ItfBitmap {
	public void onCompleted(Bitmap bitmap);
}
