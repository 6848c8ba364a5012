package com.syrino.nameart;

/**
 * Callback that receives a chosen color as an int.
 */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
