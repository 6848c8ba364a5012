/*
 * Draws the image as usual, then draws a white outline along the view's bounds on top, unless
 * setControlItemsHidden(true) was called.
 */
package com.syrino.nameart.photoeffects.filter.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image sticker placed over the photo. While its controls show, a frame marks it as selected.
 */
public class StickerImageView extends AppCompatImageView {
    private final Paint framePaint = new Paint();
    /**
     * False by default, so a new sticker shows its frame.
     */
    private boolean controlItemsHidden;

    public StickerImageView(Context context) {
        this(context, null);
    }

    public StickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        // Converts 2 dp to pixels, for example 6 pixels on a density-3 screen.
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setControlItemsHidden(boolean hidden) {
        controlItemsHidden = hidden;
        // invalidate makes the frame appear or vanish on the next draw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!controlItemsHidden) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), framePaint);
        }
    }
}
