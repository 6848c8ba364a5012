/*
 * The constructor builds the cell path from the points plus offset and then fits the bitmap, in
 * that order, because fitBitmap reads cellBounds. Changing the padding (scalePath) or the corner
 * effect (setRadius) rebuilds the drawn path, bounds and region from the unpadded cell. Grid
 * drawing clips to drawPath; scrapbook drawing concatenates bitmapMatrix instead. Edits such as
 * rotate, flip, zoom and gesture moves post-multiply bitmapMatrix, and the hit tests map touch
 * points through that matrix or its inverse.
 */
package com.syrino.nameart.photocollagemaker.collageview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.NinePatchDrawable;

/**
 * One photo cell of a collage: a polygon in view coordinates (the layout's points moved by the
 * ratio box offset), the photo drawn through bitmapMatrix and clipped to the polygon, shrunk by
 * the padding and rounded by the corner effect. In scrapbook mode the photo is free: drawn
 * whole through bitmapMatrix, with a shadow, and handles to delete it and to rotate/scale it.
 */
public class Shape {
    /**
     * Area of the padded polygon, clipped to its bounds rounded out to whole pixels; rebuilt by
     * updatePath.
     */
    public Region region = new Region();
    /** Bounds of the drawn (padded) polygon. */
    public RectF bounds = new RectF();
    /**
     * Maps bitmap pixels to view coordinates; both drawing modes and all hit tests read it.
     */
    public Matrix bitmapMatrix = new Matrix();

    /**
     * Bounds of the unpadded polygon; sizing in fitBitmap and smallestDistance works from these.
     */
    private final RectF cellBounds = new RectF();
    private final Path cellPath = new Path();
    /**
     * The padded polygon after the corner effect; drawShape clips to it.
     */
    private final Path drawPath = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Only holds the corner path effect; it never draws.
     */
    private final Paint cornerPaint = new Paint();
    /**
     * DST_IN keeps destination pixels only where the mask is opaque.
     */
    private final Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private final Bitmap maskBitmap, btmDelete, btmScale;
    /**
     * Null until initScrapBook; then drawShapeForScrapBook draws it under the photo.
     */
    private NinePatchDrawable shadow;
    private final boolean isScrapBook;
    /**
     * Its parity picks the scrapbook tilt in fitBitmap.
     */
    private final int index;
    /**
     * Inset per side in pixels, 0 until scalePath sets it.
     */
    private float padding;

    /**
     * Same as the full constructor with no mask bitmap.
     */
    public Shape(PointF[] points, Bitmap bitmap, int[] exceptionIndex, int offsetX, int offsetY, boolean isScrapBook,
                 int index, boolean isDelete, Bitmap btmDelete, Bitmap btmScale, int screenWidth) {
        this(points, bitmap, exceptionIndex, offsetX, offsetY, null, isScrapBook, index, isDelete, btmDelete, btmScale, screenWidth);
    }

    /**
     * setPoints must run before fitBitmap, which needs the cell bounds.
     */
    public Shape(PointF[] points, Bitmap bitmap, int[] exceptionIndex, int offsetX, int offsetY, Bitmap maskBitmap,
                 boolean isScrapBook, int index, boolean isDelete, Bitmap btmDelete, Bitmap btmScale, int screenWidth) {
        this.bitmap = bitmap;
        this.maskBitmap = maskBitmap;
        this.isScrapBook = isScrapBook;
        this.index = index;
        this.btmDelete = btmDelete;
        this.btmScale = btmScale;
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        setPoints(points, offsetX, offsetY);
        fitBitmap(true);
    }

    /**
     * The first point starts the path and the rest are joined in order, with offsetX/offsetY added
     * to each. An empty array gives an empty path with zero bounds.
     */
    private void setPoints(PointF[] points, int offsetX, int offsetY) {
        cellPath.reset();
        for (int i = 0; i < points.length; i++) {
            if (i == 0) cellPath.moveTo(points[i].x + offsetX, points[i].y + offsetY);
            else cellPath.lineTo(points[i].x + offsetX, points[i].y + offsetY);
        }
        cellPath.close();
        cellPath.computeBounds(cellBounds, true);
        updatePath();
    }

    /** The cell polygon shrunk about its centre by padding on each side, then rounded. */
    private void updatePath() {
        Path padded = new Path();
        Matrix m = new Matrix();
        float w = cellBounds.width(), h = cellBounds.height();
        // Cell 200x100 with padding 10: scale 180/200 = 0.9 and 80/100 = 0.8 about the centre,
        // which moves each side in by 10. Padding of half a side or more scales that side to 0,
        // and a zero-size side keeps scale 1, which avoids dividing by zero.
        m.setScale(w > 0 ? Math.max(0, w - 2 * padding) / w : 1, h > 0 ? Math.max(0, h - 2 * padding) / h : 1,
                cellBounds.centerX(), cellBounds.centerY());
        cellPath.transform(m, padded);
        padded.computeBounds(bounds, true);
        drawPath.reset();
        // When there is no corner effect, or getFillPath produces nothing, the padded path is used
        // unrounded.
        if (cornerPaint.getPathEffect() == null || !cornerPaint.getFillPath(padded, drawPath)) drawPath.set(padded);
        Rect clip = new Rect();
        bounds.roundOut(clip);
        // Region.setPath needs a clip region; rounding out keeps fractional edges inside the
        // region.
        region.setPath(padded, new Region(clip));
    }

    /** Fill (centre crop) or inside (fit centre) of the bitmap in the cell. */
    private void fitBitmap(boolean fill) {
        // With no bitmap the matrix is left unchanged.
        if (bitmap == null) return;
        bitmapMatrix.reset();
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        float sx = cellBounds.width() / bw, sy = cellBounds.height() / bh;
        // Cell 400x300 and bitmap 800x800 give sx 0.5 and sy 0.375. Fill takes 0.5, a 400x400
        // image whose excess is clipped. Inside takes 0.375, a 300x300 image. Scrapbook takes
        // 0.375 × 0.8 = 0.3.
        float scale = isScrapBook ? Math.min(sx, sy) * 0.8f : fill ? Math.max(sx, sy) : Math.min(sx, sy);
        bitmapMatrix.postScale(scale, scale);
        bitmapMatrix.postTranslate(cellBounds.centerX() - bw * scale / 2, cellBounds.centerY() - bh * scale / 2);
        // Scrapbook photos lean -8° at even indexes and +8° at odd ones, about the cell centre.
        if (isScrapBook) bitmapMatrix.postRotate(index % 2 == 0 ? -8 : 8, cellBounds.centerX(), cellBounds.centerY());
    }

    public void initScrapBook(NinePatchDrawable shadow) {
        this.shadow = shadow;
    }

    /**
     * In scrapbook mode the matrix is kept, so the new bitmap is drawn with the old placement.
     */
    public void setBitmap(Bitmap bitmap, boolean isScrapBook) {
        this.bitmap = bitmap;
        if (!isScrapBook) fitBitmap(true);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Recomputes the polygon for a new layout; a scrapbook photo keeps its matrix.
     */
    public void changeRatio(PointF[] points, int[] exceptionIndex, int offsetX, int offsetY, boolean isScrapBook, int index, int width, int height) {
        setPoints(points, offsetX, offsetY);
        if (!isScrapBook) fitBitmap(true);
    }

    /** Smaller side of the cell before padding. */
    public float smallestDistance() {
        return Math.min(cellBounds.width(), cellBounds.height());
    }

    /**
     * The drawn path and region are rebuilt with the new effect; null removes rounding.
     */
    public void setRadius(CornerPathEffect effect) {
        cornerPaint.setPathEffect(effect);
        updatePath();
    }

    /**
     * distance becomes the padding on each side.
     */
    public void scalePath(float distance, int width, int height) {
        padding = distance;
        updatePath();
    }

    /**
     * Modes: 0 inside, 1 fill, 2 rotate right, 3 rotate left, 4 flip horizontally, 5 flip
     * vertically, 8 zoom in, 9 zoom out.
     */
    public void setScaleMatrix(int mode) {
        // Rotations, flips and zooms pivot on center(). Other mode values do nothing, and 8
        // followed by 9 returns to the same scale.
        float[] c = center();
        switch (mode) {
            case 0: fitBitmap(false); break;
            case 1: fitBitmap(true); break;
            case 2: bitmapMatrix.postRotate(90, c[0], c[1]); break;
            case 3: bitmapMatrix.postRotate(-90, c[0], c[1]); break;
            case 4: bitmapMatrix.postScale(-1, 1, c[0], c[1]); break;
            case 5: bitmapMatrix.postScale(1, -1, c[0], c[1]); break;
            case 8: bitmapMatrix.postScale(1.1f, 1.1f, c[0], c[1]); break;
            case 9: bitmapMatrix.postScale(1 / 1.1f, 1 / 1.1f, c[0], c[1]); break;
        }
    }

    /**
     * Grid cells pivot on the padded bounds' centre, scrapbook photos on the photo's own mapped
     * centre; the latter is null without a bitmap.
     */
    private float[] center() {
        return isScrapBook ? getMappedCenter() : new float[]{bounds.centerX(), bounds.centerY()};
    }

    public void drawShape(Canvas canvas, int width, int height, int saveCount, boolean plusOne) {
        // Missing or recycled bitmaps are skipped, since drawing a recycled bitmap throws.
        if (bitmap == null || bitmap.isRecycled()) return;
        canvas.save();
        canvas.clipPath(drawPath);
        // With plusOne, whatever is already inside the clip is erased to transparent before the
        // photo is drawn.
        if (plusOne) canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (maskBitmap == null) {
            canvas.drawBitmap(bitmap, bitmapMatrix, paint);
        } else {
            // The photo is drawn into an offscreen layer over bounds so the mask, stretched to
            // bounds, can cut it before the layer is merged back.
            int count = canvas.saveLayer(bounds, null);
            canvas.drawBitmap(bitmap, bitmapMatrix, paint);
            canvas.drawBitmap(maskBitmap, null, bounds, maskPaint);
            canvas.restoreToCount(count);
        }
        canvas.restore();
    }

    public void drawShapeForScrapBook(Canvas canvas, int width, int height, boolean selected) {
        if (bitmap == null || bitmap.isRecycled()) return;
        canvas.save();
        // After concat, drawing happens in bitmap pixel coordinates, so the shadow and border
        // follow the photo's scale and rotation.
        canvas.concat(bitmapMatrix);
        if (shadow != null) {
            // Example: an 800 px wide bitmap gets 800/40 + 1 = 21 px of shadow on every side.
            int pad = bitmap.getWidth() / 40 + 1;
            shadow.setBounds(-pad, -pad, bitmap.getWidth() + pad, bitmap.getHeight() + pad);
            shadow.draw(canvas);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        if (selected) {
            // The stroke is divided by the matrix scale so the border stays about 4 px on screen;
            // at scale 0.5 it is 8 in bitmap units. The 0.01 floor avoids dividing by zero.
            borderPaint.setStrokeWidth(4 / Math.max(0.01f, getScale()));
            canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), borderPaint);
        }
        canvas.restore();
        // Handles are drawn after restore, in view coordinates, so the icons are not scaled or
        // rotated with the photo. Delete sits at the mapped top-left corner and scale at the
        // mapped bottom-right.
        if (selected) {
            drawHandle(canvas, btmDelete, corner(0, 0));
            drawHandle(canvas, btmScale, corner(bitmap.getWidth(), bitmap.getHeight()));
        }
    }

    private void drawHandle(Canvas canvas, Bitmap icon, float[] p) {
        if (icon != null) canvas.drawBitmap(icon, p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight() / 2f, null);
    }

    /**
     * Maps a point in bitmap pixels to view coordinates through bitmapMatrix.
     */
    private float[] corner(float x, float y) {
        float[] p = {x, y};
        bitmapMatrix.mapPoints(p);
        return p;
    }

    /**
     * The touch point is mapped back into bitmap pixels, so rotated and scaled photos are tested
     * against their true shape. A matrix that cannot be inverted, such as one scaled to 0, selects
     * nothing.
     */
    public boolean isScrapBookSelected(float x, float y) {
        Matrix inverse = new Matrix();
        if (bitmap == null || !bitmapMatrix.invert(inverse)) return false;
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    public float[] getMappedCenter() {
        return bitmap == null ? null : corner(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
    }

    /**
     * True when the touch is within the radius of the mapped bottom-right corner, where the scale
     * handle is drawn.
     */
    public boolean isInCircle(float x, float y) {
        return bitmap != null && near(corner(bitmap.getWidth(), bitmap.getHeight()), x, y, btmScale);
    }

    /**
     * True when the touch is within the radius of the mapped top-left corner, where the delete
     * handle is drawn.
     */
    public boolean isOnCross(float x, float y) {
        return bitmap != null && near(corner(0, 0), x, y, btmDelete);
    }

    private boolean near(float[] p, float x, float y, Bitmap icon) {
        // Half the icon's larger side, for example 30 for a 60x48 icon, or 30 px when there is no
        // icon.
        float r = icon != null ? Math.max(icon.getWidth(), icon.getHeight()) / 2f : 30;
        return (x - p[0]) * (x - p[0]) + (y - p[1]) * (y - p[1]) <= r * r;
    }

    public float getScale() {
        float[] v = new float[9];
        bitmapMatrix.getValues(v);
        // The length of the matrix's first column, which ignores rotation and flips: scale 2
        // rotated 90° has MSCALE_X 0 and MSKEW_Y 2, and still gives 2.
        return (float) Math.sqrt(v[Matrix.MSCALE_X] * v[Matrix.MSCALE_X] + v[Matrix.MSKEW_Y] * v[Matrix.MSKEW_Y]);
    }

    public void bitmapMatrixRotate(float degrees) {
        float[] c = center();
        // Without a scrapbook bitmap there is no centre and the rotation is skipped.
        if (c != null) bitmapMatrix.postRotate(degrees, c[0], c[1]);
    }

    public void bitmapMatrixgGetValues(float[] values) {
        // values must hold at least 9 floats.
        bitmapMatrix.getValues(values);
    }

    public void bitmapMatrixScaleScrapBook(float sx, float sy) {
        float[] c = getMappedCenter();
        // Scales about the photo's mapped centre, so the photo grows in place; skipped when there
        // is no bitmap.
        if (c != null) bitmapMatrix.postScale(sx, sy, c[0], c[1]);
    }

    public void bitmapMatrixTranslate(float dx, float dy) {
        bitmapMatrix.postTranslate(dx, dy);
    }

    /**
     * Scales about the caller's pivot instead of the photo centre.
     */
    public void bitmapMatrixScale(float sx, float sy, float px, float py) {
        bitmapMatrix.postScale(sx, sy, px, py);
    }
}
