/*
 * A frame layout that makes its size follow a width-to-height aspect ratio, 1.0 by default.
 * onMeasure takes the size from the incoming spec minus padding. It limits the width if the height
 * allows less than the ratio, derives the height from the width, and passes exact specs back to
 * FrameLayout, so children are measured against the forced size. setCollageViewRatio accepts only
 * positive ratios and asks for a new layout when the ratio changes.
 */
package com.syrino.nameart.flyermaker.postermaker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MyCardView extends FrameLayout {
    /**
     * Width divided by height; a value of 0 hands measuring back to FrameLayout.
     */
    public double aspectRatio = 1.0;

    public MyCardView(Context context) {
        super(context);
    }

    public MyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            if (aspectRatio == 0) {
                // no fixed aspect ratio, let superclass logic handle measurement
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            // When both spec sizes are 0 there is nothing to scale from, so the superclass measures.
            if (widthSize != 0 || heightSize != 0) {
                // The ratio applies to the content area inside the padding. Padding is added back
                // when the exact specs are built.
                int paddingWidth = getPaddingLeft() + getPaddingRight();
                int paddingHeight = getPaddingTop() + getPaddingBottom();
                widthSize -= paddingWidth;
                heightSize -= paddingHeight;

                // A limit is applied only when there is a positive height to measure against. With
                // no padding, a spec of 1000 by 400 and a ratio of 1.5 gives a width of 400*1.5 =
                // 600.
                if (heightSize > 0 && widthSize > heightSize * aspectRatio) {
                    widthSize = (int) ((heightSize * aspectRatio) + 0.5);
                    int widthMS = MeasureSpec.makeMeasureSpec(widthSize + paddingWidth, MeasureSpec.EXACTLY);
                    int heightMS = MeasureSpec.makeMeasureSpec(heightSize + paddingHeight, MeasureSpec.EXACTLY);
                    super.onMeasure(widthMS, heightMS);
                }
                // The height comes from the width, rounded by adding 0.5. Continuing the example,
                // 600/1.5 gives 400, so the view measures 600 by 400. A spec of 300 by 400 keeps
                // width 300 and gets height 200.
                int newHeight = (int) ((widthSize / aspectRatio) + 0.5);
                int widthMS = MeasureSpec.makeMeasureSpec(widthSize + paddingWidth, MeasureSpec.EXACTLY);
                int heightMS = MeasureSpec.makeMeasureSpec(newHeight + paddingHeight, MeasureSpec.EXACTLY);
                super.onMeasure(widthMS, heightMS);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }catch (Exception e){
            // Any exception during measuring is only logged, so onMeasure can return without a
            // measured size being set.
            e.printStackTrace();
        }
    }
     public void setCollageViewRatio(float ratio) {
        // Zero and negative ratios are rejected here, so this setter can never turn the
        // free-measuring mode on. That mode is reached only by writing 0 to the field directly.
        if (ratio <= 0.0) {
            throw new IllegalArgumentException("aspect ratio must be positive");
        }
        if (aspectRatio != (double) ratio) {
            aspectRatio = (double) ratio;
            requestLayout();
        }
    }
}
