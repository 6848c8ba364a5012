/*
 * items is filled only by deserialization, since there is no setter, and stays null when the key
 * is missing.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import java.util.List;

/**
 * An effect list read from an asset (light.json, texture.json, weather.json, blend.json): one
 * source per effect group.
 */
public class EffectConfig {

    private List<EffectSource> items;

    public List<EffectSource> getItems() {
        return items;
    }
}
