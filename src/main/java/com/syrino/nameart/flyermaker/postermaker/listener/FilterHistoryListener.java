/*
 * One callback, invoked with the ConfigFilter of the history row that was toggled.
 */
package com.syrino.nameart.flyermaker.postermaker.listener;

import org.wysaid.models.ConfigFilter;

/**
 * A history row toggled on or off (a null key stands for "Reset all").
 */
public interface FilterHistoryListener {
    void onFilterToggled(ConfigFilter filter);
}
