// Stand-in for com.yalantis.ucrop.model.ExifInfo (uCrop library, not served): the orientation of a
// decoded image.
package com.yalantis.ucrop.model;

public class ExifInfo {
    private final int exifOrientation;
    private final int exifDegrees;
    private final int exifTranslation;

    public ExifInfo(int exifOrientation, int exifDegrees, int exifTranslation) {
        this.exifOrientation = exifOrientation;
        this.exifDegrees = exifDegrees;
        this.exifTranslation = exifTranslation;
    }

    public int getExifOrientation() { return exifOrientation; }
    public int getExifDegrees() { return exifDegrees; }
    public int getExifTranslation() { return exifTranslation; }
}
