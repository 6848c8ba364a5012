/*
 * Holds one pattern: a thumbnail resource id and an array of image ids, as public fields with
 * getters and setters that return this for chaining.
 */
package com.syrino.nameart.photocollagemaker.patternresouce;

public class PatternObject {
	public int thumbnail = 0;
	public int[] listimages;

	public PatternObject(int thumbnail, int[] listimages) {
		this.thumbnail = thumbnail;
		this.listimages = listimages;
	}
	public int getThumbnail() {
		return thumbnail;
	}
	public PatternObject setThumbnail(int thumbnail) {
		this.thumbnail = thumbnail;
		return this;
	}
	public int[] getListimages() {
		return listimages;
	}
	public PatternObject setListimages(int[] listimages) {
		this.listimages = listimages;
		return this;
	}
}
