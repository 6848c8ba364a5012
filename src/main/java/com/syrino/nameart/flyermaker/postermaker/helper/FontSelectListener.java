/*
 * Callback that receives the font the user picked, as a string.
 */
package com.syrino.nameart.flyermaker.postermaker.helper;

public interface FontSelectListener {
    void onFontSelected(String font);
}
