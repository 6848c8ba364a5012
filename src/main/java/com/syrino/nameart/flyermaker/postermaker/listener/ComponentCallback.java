/*
 * Single callback that carries the new state: true on expand, false on collapse.
 */
package com.syrino.nameart.flyermaker.postermaker.listener;

/**
 * Told by a tool panel when its sub-panel expands or collapses, so the main tool strip can make
 * room or come back.
 */
public interface ComponentCallback {
    void onExpandChanged(boolean expanded);
}
