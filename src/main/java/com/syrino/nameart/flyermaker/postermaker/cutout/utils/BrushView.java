/*
 * EraserActivity sets the public fields and calls invalidate; onDraw only reads them. lassoPath is
 * the same Path the activity extends during a lasso gesture, so each redraw shows the path as it
 * stands then.
 */
package com.syrino.nameart.flyermaker.postermaker.cutout.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws over the eraser's image: the brush circle, which sits offset pixels above the finger, a dot
 * at the finger, and the lasso path while one is drawn.
 */
public class BrushView extends View {
    /**
     * centerX and centerY are the finger position in view pixels; the circle is drawn offset
     * pixels above it.
     */
    public float centerX, centerY, radius = 30f, offset;
    public boolean showBrush;
    public Path lassoPath;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushView(Context context) {
        this(context, null);
    }

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (lassoPath != null) {
            canvas.drawPath(lassoPath, paint);
        }
        if (showBrush) {
            canvas.drawCircle(centerX, centerY - offset, radius, paint);
            canvas.drawCircle(centerX, centerY, 6f, paint);
        }
    }
}
