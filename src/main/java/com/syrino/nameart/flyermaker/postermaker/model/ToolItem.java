/*
 * An immutable description of a tool strip entry, with every field final and set once in a
 * constructor. The four-argument constructor makes a non-action item by passing action as false.
 */
package com.syrino.nameart.flyermaker.postermaker.model;

import com.syrino.nameart.flyermaker.postermaker.component.BaseComponent;

/**
 * One entry of a tool strip: its key, title, icon and the panel it opens. An action item runs
 * without taking the selection highlight.
 */
public class ToolItem {

    private final String key;
    private final boolean action;
    private final String title;
    private final int iconRes;
    /**
     * Held by reference, so the item shares the component instance it was built with rather than
     * creating its own.
     */
    private final BaseComponent component;

    public ToolItem(String key, boolean action, String title, int iconRes, BaseComponent component) {
        this.key = key;
        this.action = action;
        this.title = title;
        this.iconRes = iconRes;
        this.component = component;
    }

    public ToolItem(String key, String title, int iconRes, BaseComponent component) {
        this(key, false, title, iconRes, component);
    }

    public String getKey() {
        return key;
    }

    public boolean isAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public BaseComponent getComponent() {
        return component;
    }
}
