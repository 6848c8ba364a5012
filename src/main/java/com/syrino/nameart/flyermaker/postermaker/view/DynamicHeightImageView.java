/*
 * An image view whose measured size follows a ratio set in code instead of its content. A positive
 * heightRatio makes height follow the given width. Otherwise a positive widthRatio makes width
 * follow the given height. With neither set, normal measuring applies. Each setter asks for a new
 * layout only when the ratio actually changes.
 */
package com.syrino.nameart.flyermaker.postermaker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class DynamicHeightImageView extends AppCompatImageView {

    public double heightRatio;
    public double widthRatio;

    public DynamicHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicHeightImageView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // heightRatio is checked first, so if both ratios are positive widthRatio is ignored. For
        // example, a spec width of 400 with heightRatio 1.5 measures 400 by 600.
        if (heightRatio > 0.0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width * heightRatio);
            setMeasuredDimension(width, height);
        } else if (widthRatio > 0.0) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // The cast truncates: a height of 301 with widthRatio 0.5 gives a width of 150.
            int width = (int) (height * widthRatio);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setHeightRatio(double ratio) {
        // Setting the same ratio again skips requestLayout, so no extra layout pass runs.
        if (ratio != this.heightRatio) {
            this.heightRatio = ratio;
            requestLayout();
        }
    }

    public void setWidthRatio(double ratio) {
        if (ratio != this.widthRatio) {
            this.widthRatio = ratio;
            requestLayout();
        }
    }
}
