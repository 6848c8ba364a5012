// Stand-in for com.yalantis.ucrop.model.ExifInfo (uCrop library, not served): the EXIF data handed
// over with a decoded image; its caller only keeps it, so it holds nothing.
package com.yalantis.ucrop.model;

public class ExifInfo {
}
