/*
 * Builds a larger picture: the source centred on a mount of the chosen colour, with a line in the
 * inverse colour halfway across the mount. Every change rebuilds from the unchanged source, so
 * mounts never nest.
 */
package com.syrino.nameart.photoeffects.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

/**
 * Puts the picture in a mount of the chosen colour with a thin inner line; the slider sets the
 * mount's width in percent of the picture's shorter side.
 */
public class FramesActivity extends ToolActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useSwatches(Color.WHITE, 20, 8, this::apply);
    }

    private void apply() {
        // This uses integer arithmetic: an 800x600 picture at 8 percent gives 600*8/100 = 48, so
        // the output is 896x696.
        int margin = Math.min(source.getWidth(), source.getHeight()) * seekBar.getProgress() / 100;
        Bitmap out = Bitmap.createBitmap(source.getWidth() + 2 * margin, source.getHeight() + 2 * margin, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(color);
        canvas.drawBitmap(source, margin, margin, null);
        // Mounts of 2 pixels or less get no line.
        if (margin > 2) {
            Paint line = new Paint();
            line.setStyle(Paint.Style.STROKE);
            // Each RGB channel is inverted, so a white mount gets a black line.
            line.setColor(Color.rgb(255 - Color.red(color), 255 - Color.green(color), 255 - Color.blue(color)));
            line.setStrokeWidth(Math.max(1, margin / 8));
            canvas.drawRect(margin / 2f, margin / 2f, out.getWidth() - margin / 2f, out.getHeight() - margin / 2f, line);
        }
        show(out);
    }
}
