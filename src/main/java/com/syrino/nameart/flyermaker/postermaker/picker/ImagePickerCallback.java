/*
 * Two outcomes of a pick, the picked image files or the exception, each passed back with the
 * source and the caller's type.
 */
package com.syrino.nameart.flyermaker.postermaker.picker;

import java.io.File;
import java.util.List;

/**
 * Receives the outcome of ImagePicker.handleActivityResult. type is the int the caller passed when
 * it opened the picker.
 */
public interface ImagePickerCallback {

    void onImagesPicked(List<File> imageFiles, ImagePicker.ImageSource source, int type);

    void onError(Exception e, ImagePicker.ImageSource source, int type);
}
