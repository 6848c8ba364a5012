/*
 * Single callback that carries the tapped tool's position, its key string and the BaseComponent to
 * show.
 */
package com.syrino.nameart.flyermaker.postermaker.listener;

import com.syrino.nameart.flyermaker.postermaker.component.BaseComponent;

/**
 * A tool tapped in a tool strip: its position, key and the panel it opens.
 */
public interface ToolClickListener {
    void onToolClicked(int position, String key, BaseComponent component);
}
