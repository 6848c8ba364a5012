/*
 * Single callback that receives both the list position and the AdjustItem that was tapped.
 */
package com.syrino.nameart.flyermaker.postermaker.listener;

import com.syrino.nameart.flyermaker.postermaker.model.AdjustItem;

/**
 * The adjust panel: an adjustment tapped in its list.
 */
public interface ToolAdjustListener {
    void onAdjustItemSelected(int position, AdjustItem item);
}
