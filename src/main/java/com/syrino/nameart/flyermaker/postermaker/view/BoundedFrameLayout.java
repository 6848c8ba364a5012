/*
 * FrameLayout that caps its measured size. onMeasure passes each incoming spec through bound
 * before FrameLayout measures itself and its children, and the setters request a new layout so a
 * changed cap takes effect.
 */
package com.syrino.nameart.flyermaker.postermaker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame layout that never measures wider or taller than its bounds (0 means unbounded).
 */
public class BoundedFrameLayout extends FrameLayout {
    /**
     * Maximum width in pixels; 0 or a negative value means no cap.
     */
    public int maxWidth;
    public int maxHeight;

    public BoundedFrameLayout(Context context) {
        super(context);
    }

    public BoundedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * requestLayout makes the next measure pass use the new cap.
     */
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        requestLayout();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(bound(widthMeasureSpec, maxWidth), bound(heightMeasureSpec, maxHeight));
    }

    /**
     * With max 500: EXACTLY 300 is kept; EXACTLY 800 becomes AT_MOST 500, so the view may end up
     * smaller than 500; UNSPECIFIED becomes AT_MOST 500, so an unbounded parent still gets the
     * cap.
     */
    private static int bound(int measureSpec, int max) {
        if (max <= 0 || MeasureSpec.getSize(measureSpec) <= max && MeasureSpec.getMode(measureSpec) != MeasureSpec.UNSPECIFIED) {
            return measureSpec;
        }
        return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
    }
}
