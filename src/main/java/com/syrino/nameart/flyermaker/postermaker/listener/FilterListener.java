/*
 * Two callbacks: onFilterSelected gets the tapped EffectItem, and onFilterGroupSelected gets the
 * tab position and its group name.
 */
package com.syrino.nameart.flyermaker.postermaker.listener;

import com.syrino.nameart.flyermaker.postermaker.model.EffectItem;

/**
 * The filter panel: a filter tapped in the list, or a filter group tapped in the tabs.
 */
public interface FilterListener {
    void onFilterSelected(EffectItem item);

    void onFilterGroupSelected(int position, String groupName);
}
