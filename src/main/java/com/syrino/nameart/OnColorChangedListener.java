/*
 * Places the colorpick package's colour-change callback in this package, redeclaring
 * onColorChanged(int color).
 */
package com.syrino.nameart;

public interface OnColorChangedListener extends com.syrino.nameart.photocollagemaker.colorpick.OnColorChangedListener {
    void onColorChanged(int color);
}
