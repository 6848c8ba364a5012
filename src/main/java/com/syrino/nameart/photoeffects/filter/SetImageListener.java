package com.syrino.nameart.photoeffects.filter;

/**
 * Listener type PhotoEditor keeps for the screens that hand an image back to it.
 */
public interface SetImageListener {
}
