/*
 * Tints a fresh copy of the source on every change, so tints never stack.
 */
package com.syrino.nameart.photoeffects.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;

/**
 * Lays a colour over the picture; the slider sets its opacity (0 to 255).
 */
public class OverlaysActivity extends ToolActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useSwatches(Color.TRANSPARENT, 255, 100, this::apply);
    }

    private void apply() {
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        // The swatch's own alpha is dropped, so the starting transparent colour shows as black at
        // opacity 100 of 255.
        new Canvas(out).drawColor(Color.argb(seekBar.getProgress(), Color.red(color), Color.green(color), Color.blue(color)));
        show(out);
    }
}
