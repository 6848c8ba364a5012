/*
 * A DrawableSticker subtype that adds nothing but its type, so code can tell the background apart
 * from other stickers.
 */
package com.syrino.nameart.flyermaker.postermaker.sticker;

import android.graphics.drawable.Drawable;

import com.xiaopo.flying.sticker.DrawableSticker;

/**
 * The poster's background picture held as a sticker, so it can take an opacity like the others.
 */
public class BackgroundLayer extends DrawableSticker {

    /**
     * The sticker's size and bounds come from the drawable, as DrawableSticker sets them.
     */
    public BackgroundLayer(Drawable drawable) {
        super(drawable);
    }
}
