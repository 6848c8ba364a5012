/*
 * Builds EffectItem entries from an EffectSource's file list and appends them to the caller's
 * list. addItems is the plain blend case; it forwards to addLayerItems with mode "mix", the
 * source's name and no second mode.
 */
package com.syrino.nameart.flyermaker.postermaker.util;

import com.syrino.nameart.flyermaker.postermaker.model.EffectItem;
import com.syrino.nameart.flyermaker.postermaker.model.EffectSource;

import java.util.List;

/**
 * Turns an effect group read from an asset list into effect items, one per layer file. Each item
 * is named after the group and its number, belongs to the group, and is fetched from
 * path/file on the server.
 */
public class EffectLoader {

    /**
     * Blend layers: the group is the source's own, and the mode starts as CGE's plain "mix".
     */
    public static void addItems(EffectSource source, List<EffectItem> list, String path) {
        addLayerItems(source, list, "mix", source.getName(), path, null);
    }

    /**
     * Appends one item per file in order and never clears the list. With name "Glow", path
     * "fx/glow" and files [a.png, b.png], it adds "Glow 1" with remote path "fx/glow/a.png" and
     * "Glow 2" with "fx/glow/b.png". An empty file list adds nothing.
     */
    public static void addLayerItems(EffectSource source, List<EffectItem> list, String blendMode, String name, String path, String secondBlendMode) {
        List<String> files = source.getFiles();
        for (int i = 0; i < files.size(); i++) {
            // Numbering starts at 1, so item i is named with i+1.
            EffectItem item = new EffectItem(name + " " + (i + 1), path, blendMode, secondBlendMode);
            item.setGroupName(name);
            item.setCategory(name);
            item.setRemotePath(path + "/" + files.get(i));
            list.add(item);
        }
    }
}
