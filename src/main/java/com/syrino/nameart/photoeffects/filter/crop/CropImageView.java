package com.syrino.nameart.photoeffects.filter.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a bitmap (fit centre) with a crop window over it. Dragging moves the window's nearest
 * edge; getCroppedImage cuts the window's part out of the bitmap. The window starts as the whole
 * bitmap.
 */
public class CropImageView extends AppCompatImageView {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    /** The crop window in bitmap pixels. */
    private final RectF crop = new RectF();
    private Bitmap bitmap;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
        shadePaint.setColor(0x88000000);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        if (bm != null) crop.set(0, 0, bm.getWidth(), bm.getHeight());
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        int l = Math.max(0, Math.round(crop.left)), t = Math.max(0, Math.round(crop.top));
        int w = Math.min(bitmap.getWidth() - l, Math.round(crop.width())), h = Math.min(bitmap.getHeight() - t, Math.round(crop.height()));
        return w > 0 && h > 0 ? Bitmap.createBitmap(bitmap, l, t, w, h) : bitmap;
    }

    private RectF viewCrop() {
        RectF r = new RectF(crop);
        getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        return r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF r = viewCrop();
        canvas.drawRect(0, 0, getWidth(), r.top, shadePaint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, shadePaint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, shadePaint);
        canvas.drawRect(r, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Matrix inverse = new Matrix();
        if (bitmap == null || !getImageMatrix().invert(inverse)) return false;
        float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        inverse.mapPoints(p);
        float x = Math.max(0, Math.min(bitmap.getWidth(), p[0])), y = Math.max(0, Math.min(bitmap.getHeight(), p[1]));
        float[] d = {Math.abs(x - crop.left), Math.abs(x - crop.right), Math.abs(y - crop.top), Math.abs(y - crop.bottom)};
        int edge = 0;
        for (int i = 1; i < 4; i++) if (d[i] < d[edge]) edge = i;
        if (edge == 0 && x < crop.right - 1) crop.left = x;
        if (edge == 1 && x > crop.left + 1) crop.right = x;
        if (edge == 2 && y < crop.bottom - 1) crop.top = y;
        if (edge == 3 && y > crop.top + 1) crop.bottom = y;
        invalidate();
        return true;
    }
}
