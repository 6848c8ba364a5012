/*
 * Pairs a view with its bitmap; text and text colour are public fields callers set separately.
 */
package com.syrino.nameart.photocollagemaker.stickey;

import android.graphics.Bitmap;
import android.view.View;

public class ItemView {
	public View view;
	public Bitmap bm;
	public int textColor;
	public String text;

	public ItemView(View vi, Bitmap bm) {
		view = vi;
		this.bm = bm;
	}
}
