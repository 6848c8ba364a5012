/*
 * Rebuilds the bordered picture from ToolActivity's unchanged source on every swatch tap or slider
 * move, so borders never stack.
 */
package com.syrino.nameart.photoeffects.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

/**
 * Draws a border of the chosen colour along the picture's edges; the slider sets its width in
 * percent of the shorter side. The picture keeps its size.
 */
public class BorderActivity extends ToolActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts black, with the slider running 0 to 20 percent from 4. Nothing is drawn until the
        // first change.
        useSwatches(Color.BLACK, 20, 4, this::apply);
    }

    private void apply() {
        // An 800x600 picture at 4 percent gets a stroke 24 pixels wide.
        float width = Math.min(source.getWidth(), source.getHeight()) * seekBar.getProgress() / 100f;
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        // The stroke is centred on the rectangle, so insetting it by half the width keeps the
        // whole border inside the bitmap.
        new Canvas(out).drawRect(width / 2, width / 2, out.getWidth() - width / 2, out.getHeight() - width / 2, paint);
        show(out);
    }
}
