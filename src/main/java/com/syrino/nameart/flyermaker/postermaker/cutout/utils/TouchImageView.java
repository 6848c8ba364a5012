/*
 * matrix is the only mapping from bitmap to view. fitImage sets it, a pinch scales it and a drag
 * translates it, all through setImageMatrix. EraserActivity reads the same matrix, through
 * toImagePoint to turn touches into bitmap pixels and through getScale to size its strokes.
 */
package com.syrino.nameart.flyermaker.postermaker.cutout.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The eraser's image view. The image is fitted and centred; while zoomEnabled is set, a pinch zooms
 * it and a drag moves it. toImagePoint maps a view point to the bitmap's pixels.
 */
public class TouchImageView extends AppCompatImageView {
    public final Matrix matrix = new Matrix();
    public boolean zoomEnabled;
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales about the pinch focus, so the point between the fingers stays in place.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Only the first bitmap is fitted, so when EraserActivity swaps in an edited bitmap of the
        // same size the zoom and pan stay as they were.
        boolean first = getDrawable() == null;
        super.setImageBitmap(bm);
        if (first) {
            fitImage();
        }
    }

    /** Scales the image to fit the view and centres it. */
    public void fitImage() {
        Drawable d = getDrawable();
        // Before layout the size is 0; onSizeChanged calls this again once the view has a size.
        if (d == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The smaller ratio makes the whole image fit. A 2000×1000 image in a 1000×800 view gives
        // min(0.5, 0.8) = 0.5, so 1000×500 on screen, moved down by (800 - 500) / 2 = 150.
        float scale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2f, (getHeight() - d.getIntrinsicHeight() * scale) / 2f);
        setImageMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** The current zoom: view pixels per bitmap pixel. */
    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Fitting and pinching scale x and y by the same factor, and nothing rotates the matrix,
        // so the x scale alone is the zoom.
        return values[Matrix.MSCALE_X];
    }

    public float[] toImagePoint(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While zoom is off, this returns false and does not use the touch.
        if (!zoomEnabled) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        // Panning runs only with one finger and no pinch in progress, so the two gestures never
        // move the image at once.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // When the first pointer lifts, the position comes from the second, so the next move does
        // not jump by the gap between the fingers.
        int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        return true;
    }
}
