/*
 * Three callbacks. applyEffect receives an EffectItem; the two selection calls carry the tapped
 * position along with a group name or a key string.
 */
package com.syrino.nameart.flyermaker.postermaker.listener;

import com.syrino.nameart.flyermaker.postermaker.model.EffectItem;

/**
 * An effect panel fed by the effect lists: an item to apply (its texture downloaded), a tap on an
 * effect group (FilterItemGroupAdapter) and a tap on a group header (FilterGroupAdapter).
 */
public interface EffectComponent {
    void applyEffect(EffectItem item);

    void onEffectGroupSelected(int position, String groupName);

    void onGroupSelected(int position, String key);
}
