// Stand-in for com.isseiaoki.simplecropview.CropImageView (SimpleCropView, not served): shows an image
// fitted in the view with a crop frame of the chosen ratio, at first the largest of that ratio. The
// frame moves by dragging inside it and resizes by dragging its lower-right corner; the cut is the
// frame's part of the image, scaled to the output size. Loading, cropping and saving run
// synchronously (the library's Rx calls need RxJava, which is not served).
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Only the lower-right corner resizes the frame, whereas SimpleCropView gives each of the four
 * corners a handle that can be dragged.
 */
public class CropImageView extends AppCompatImageView {

    public enum CropMode { FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM, CIRCLE, CIRCLE_SQUARE }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);
        private final int value;
        RotateDegrees(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    private Bitmap source;
    private CropMode cropMode = CropMode.FREE;
    private float customX = 1, customY = 1, initialFrameScale = 1f;
    private int outputWidth, outputHeight, outputMaxWidth, outputMaxHeight;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private final RectF imageRect = new RectF();
    private final RectF frame = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;
    private boolean resizing;

    public CropImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public void setImageBitmap(Bitmap bm) {
        source = bm;
        frame.setEmpty();
        invalidate();
    }

    public Bitmap getImageBitmap() { return source; }
    public void setCropMode(CropMode mode) { cropMode = mode; frame.setEmpty(); invalidate(); }
    public void setCustomRatio(int x, int y) { customX = x; customY = y; setCropMode(CropMode.CUSTOM); }
    public void setInitialFrameScale(float scale) { initialFrameScale = scale < 0.01f || scale > 1f ? 1f : scale; }
    public void setOutputWidth(int w) { outputWidth = w; outputHeight = 0; }
    public void setOutputHeight(int h) { outputHeight = h; outputWidth = 0; }
    public void setOutputMaxSize(int maxWidth, int maxHeight) { outputMaxWidth = maxWidth; outputMaxHeight = maxHeight; }
    public void setCompressFormat(Bitmap.CompressFormat format) { compressFormat = format; }

    public void rotateImage(RotateDegrees degrees) {
        if (source == null) return;
        Matrix m = new Matrix();
        m.postRotate(degrees.getValue());
        setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true));
    }

    /** Decodes the image at sourceUri into the view, at most 2048 px on its longer side; the app asks for no thumbnail and no frame rect. */
    public void loadImage(Uri sourceUri, boolean useThumbnail, RectF frameRect) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        try (InputStream is = getContext().getContentResolver().openInputStream(sourceUri)) {
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, opts);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        opts.inSampleSize = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > 2048) opts.inSampleSize *= 2;
        opts.inJustDecodeBounds = false;
        try (InputStream is = getContext().getContentResolver().openInputStream(sourceUri)) {
            setImageBitmap(BitmapFactory.decodeStream(is, null, opts));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Crops the shown image under the frame, scaled to the output size. sourceUri is not re-read. */
    public Bitmap cropImage(Uri sourceUri) {
        return getCroppedBitmap();
    }

    public Uri saveImage(Bitmap bitmap, Uri saveUri) {
        try (OutputStream os = getContext().getContentResolver().openOutputStream(saveUri)) {
            bitmap.compress(compressFormat, 100, os);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return saveUri;
    }

    public Bitmap getCroppedBitmap() {
        if (source == null) return null;
        layoutFrame();
        float s = source.getWidth() / imageRect.width();
        int x = Math.max(0, Math.round((frame.left - imageRect.left) * s));
        int y = Math.max(0, Math.round((frame.top - imageRect.top) * s));
        int w = Math.max(1, Math.min(source.getWidth() - x, Math.round(frame.width() * s)));
        int h = Math.max(1, Math.min(source.getHeight() - y, Math.round(frame.height() * s)));
        Bitmap out = Bitmap.createBitmap(source, x, y, w, h);
        float scale = 1f;
        if (outputWidth > 0) scale = (float) outputWidth / w;
        else if (outputHeight > 0) scale = (float) outputHeight / h;
        if (outputMaxWidth > 0 && outputMaxHeight > 0) scale = Math.min(scale, Math.min((float) outputMaxWidth / w, (float) outputMaxHeight / h));
        if (scale != 1f) out = Bitmap.createScaledBitmap(out, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        if (cropMode == CropMode.CIRCLE) {
            Bitmap round = Bitmap.createBitmap(out.getWidth(), out.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(round);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            c.drawOval(new RectF(0, 0, out.getWidth(), out.getHeight()), p);
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            c.drawBitmap(out, 0, 0, p);
            out = round;
        }
        return out;
    }

    private float ratio() {
        switch (cropMode) {
            case RATIO_4_3: return 4f / 3f;
            case RATIO_3_4: return 3f / 4f;
            case SQUARE: case CIRCLE: case CIRCLE_SQUARE: return 1f;
            case RATIO_16_9: return 16f / 9f;
            case RATIO_9_16: return 9f / 16f;
            case CUSTOM: return customX / customY;
            case FIT_IMAGE: return imageRect.width() / imageRect.height();
            default: return 0f;
        }
    }

    private void layoutFrame() {
        if (source == null || getWidth() == 0) return;
        float vw = getWidth() - getPaddingLeft() - getPaddingRight(), vh = getHeight() - getPaddingTop() - getPaddingBottom();
        float s = Math.min(vw / source.getWidth(), vh / source.getHeight());
        float iw = source.getWidth() * s, ih = source.getHeight() * s;
        imageRect.set(getPaddingLeft() + (vw - iw) / 2, getPaddingTop() + (vh - ih) / 2, getPaddingLeft() + (vw + iw) / 2, getPaddingTop() + (vh + ih) / 2);
        if (!frame.isEmpty()) return;
        float r = ratio();
        float fw = imageRect.width(), fh = imageRect.height();
        if (r > 0) {
            if (fw / fh > r) fw = fh * r; else fh = fw / r;
        }
        fw *= initialFrameScale;
        fh *= initialFrameScale;
        frame.set(imageRect.centerX() - fw / 2, imageRect.centerY() - fh / 2, imageRect.centerX() + fw / 2, imageRect.centerY() + fh / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        frame.setEmpty();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (source == null) return;
        layoutFrame();
        canvas.drawBitmap(source, null, imageRect, paint);
        Path outside = new Path();
        outside.addRect(imageRect, Path.Direction.CW);
        if (cropMode == CropMode.CIRCLE || cropMode == CropMode.CIRCLE_SQUARE) outside.addOval(frame, Path.Direction.CCW);
        else outside.addRect(frame, Path.Direction.CCW);
        paint.setColor(0xAA000000);
        canvas.drawPath(outside, paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        canvas.drawRect(frame, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(frame.right, frame.bottom, 14f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (source == null) return false;
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch within 60 px of the lower-right corner resizes the frame. Any other
                // touch, even one outside the frame, drags it, whereas the library ignores touches
                // that land outside the frame.
                resizing = Math.hypot(x - frame.right, y - frame.bottom) < 60;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX, dy = y - lastY;
                if (resizing) {
                    float r = ratio();
                    float w = Math.max(40, Math.min(frame.width() + dx, imageRect.right - frame.left));
                    float h = r > 0 ? w / r : Math.max(40, Math.min(frame.height() + dy, imageRect.bottom - frame.top));
                    if (frame.top + h > imageRect.bottom) { h = imageRect.bottom - frame.top; if (r > 0) w = h * r; }
                    frame.right = frame.left + w;
                    frame.bottom = frame.top + h;
                } else {
                    dx = Math.max(imageRect.left - frame.left, Math.min(dx, imageRect.right - frame.right));
                    dy = Math.max(imageRect.top - frame.top, Math.min(dy, imageRect.bottom - frame.bottom));
                    frame.offset(dx, dy);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
