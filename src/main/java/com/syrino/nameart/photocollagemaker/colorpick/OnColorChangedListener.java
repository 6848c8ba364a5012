package com.syrino.nameart.photocollagemaker.colorpick;

/**
 * Listener notified when the selected color changes.
 */
public interface OnColorChangedListener {
    /**
     * Has one abstract method, so a lambda can implement it.
     */
    void onColorChanged(int color);
}
