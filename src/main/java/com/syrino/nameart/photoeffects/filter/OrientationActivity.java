/*
 * Each button transforms the current result, not the original, so taps accumulate: Left twice
 * turns the picture 180 degrees.
 */
package com.syrino.nameart.photoeffects.filter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;

/**
 * Rotates the picture by quarter turns and flips it.
 */
public class OrientationActivity extends ToolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colour 0 keeps the default button look.
        addTool("Left", 0, v -> transform(-90, 1, 1));
        addTool("Right", 0, v -> transform(90, 1, 1));
        addTool("Flip H", 0, v -> transform(0, -1, 1));
        addTool("Flip V", 0, v -> transform(0, 1, -1));
    }

    private void transform(float degrees, float sx, float sy) {
        Matrix m = new Matrix();
        m.postRotate(degrees);
        // The scale is applied after the rotation. A quarter turn swaps the sides, so 800x600
        // becomes 600x800.
        m.postScale(sx, sy);
        show(Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), m, true));
    }
}
