/*
 * Clears entries of a flag map in place; prepareEffect is prepareFilter with keep fixed to false.
 */
package com.syrino.nameart.flyermaker.postermaker.util;

import java.util.Map;

/**
 * Prepares a panel before it is applied again: the removed-config flags it was handed (see
 * BaseComponent.setUseParams) have been acted on, so they are cleared.
 */
public class EffectTools {

    /**
     * Unless keep is set, drops the flag for key, or every flag when key is null.
     */
    public static void prepareFilter(boolean keep, Map<String, Boolean> params, String key) {
        // With keep set or a null map nothing changes, so a null map is allowed.
        if (keep || params == null) {
            return;
        }
        // A null key empties the whole map, while a key that is absent leaves it unchanged.
        if (key == null) {
            params.clear();
        } else {
            params.remove(key);
        }
    }

    public static void prepareEffect(Map<String, Boolean> params, String key) {
        prepareFilter(false, params, key);
    }
}
