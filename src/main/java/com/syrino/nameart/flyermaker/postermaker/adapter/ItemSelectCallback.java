/*
 * Listener for PatternAdapter taps, which sends the tapped image's full image_url rather than its
 * thumbnail, plus its position.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

/**
 * Receives a tapped pattern item: its relative image path and its position.
 */
public interface ItemSelectCallback {
    void onItemSelected(String imgPath, int index);
}
