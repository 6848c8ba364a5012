package com.syrino.nameart.photocollagemaker.stickey;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker over the collage: a bitmap drawn through a matrix, dragged with one finger and
 * scaled with two. While in edit it shows a frame and a delete corner (top left). Touches that
 * miss the sticker pass to the views below.
 */
public class StickerViewEdit extends View {
    private final boolean fitToView;
    private final Matrix matrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private boolean inEdit, placed;
    private float lastX, lastY, lastSpan;
    private OperationListener operationListener;

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerViewEdit view);

        void onTop(StickerViewEdit view);
    }

    public StickerViewEdit(Context context) {
        this(context, true);
    }

    /** fitToView: an image is first shown at a third of the view's width; text keeps its own size. */
    public StickerViewEdit(Context context, boolean fitToView) {
        super(context);
        this.fitToView = fitToView;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.operationListener = listener;
    }

    private void place() {
        if (placed || bitmap == null || getWidth() == 0) return;
        float scale = fitToView ? getWidth() / 3f / Math.max(bitmap.getWidth(), bitmap.getHeight()) : Math.min(1f, getWidth() / (float) bitmap.getWidth());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    private float[] corners() {
        float[] p = {0, 0, bitmap.getWidth(), bitmap.getHeight()};
        matrix.mapPoints(p);
        return p;
    }

    private float deleteRadius() {
        return 12 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled()) return;
        place();
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] p = corners();
            canvas.drawRect(p[0], p[1], p[2], p[3], framePaint);
            canvas.drawCircle(p[0], p[1], deleteRadius(), deletePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        place();
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = corners();
                float r = deleteRadius();
                if (inEdit && (x - p[0]) * (x - p[0]) + (y - p[1]) * (y - p[1]) <= r * r) {
                    if (operationListener != null) operationListener.onDeleteClick();
                    return true;
                }
                if (x < p[0] || x > p[2] || y < p[1] || y > p[3]) return false;
                if (operationListener != null) {
                    operationListener.onEdit(this);
                    operationListener.onTop(this);
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1 && lastSpan > 0) {
                    float s = span(event);
                    float[] c = corners();
                    matrix.postScale(s / lastSpan, s / lastSpan, (c[0] + c[2]) / 2, (c[1] + c[3]) / 2);
                    lastSpan = s;
                } else {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                lastSpan = 0;
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                return true;
        }
        return true;
    }

    private float span(MotionEvent e) {
        float dx = e.getX(0) - e.getX(1), dy = e.getY(0) - e.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
