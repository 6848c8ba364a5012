// Stand-in for the sticker library com.xiaopo.flying.sticker (wuapnjie StickerView, as customised
// by the app): Sticker, the base of every sticker.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * A drawable thing placed on a {@link StickerView} through its matrix.
 */
public abstract class Sticker {
    private final float[] matrixValues = new float[9];
    private final Matrix matrix = new Matrix();
    private boolean isFlippedHorizontally;
    private boolean isFlippedVertically;
    private boolean isLocked;
    private int alpha = 255;
    private int color;
    private int stickerId;
    private int stickerType;
    private int colorOption;
    private int imageState;
    private int hueColor;
    private float offsetX;
    private float offsetY;
    private float scaleFactor = 1f;
    StickerView owner;
    /** Extra space drawn around the sticker's bound when its border is shown. */
    public int borderPadding;

    @NonNull
    public Matrix getMatrix() {
        return matrix;
    }

    public Sticker setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    public abstract void draw(@NonNull Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Sticker setDrawable(@NonNull Drawable drawable);

    @NonNull
    public abstract Drawable getDrawable();

    /** Alpha from 0 to 255. */
    public Sticker setAlpha(int alpha) {
        this.alpha = alpha;
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
        return this;
    }

    public int getAlpha() {
        return alpha;
    }

    public boolean isFlippedHorizontally() {
        return isFlippedHorizontally;
    }

    public boolean isFlippedVertically() {
        return isFlippedVertically;
    }

    public Sticker setFlippedHorizontally(boolean flipped) {
        this.isFlippedHorizontally = flipped;
        return this;
    }

    public Sticker setFlippedVertically(boolean flipped) {
        this.isFlippedVertically = flipped;
        return this;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public Sticker setLocked(boolean locked) {
        this.isLocked = locked;
        return this;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getStickerId() {
        return stickerId;
    }

    public void setStickerId(int stickerId) {
        this.stickerId = stickerId;
    }

    /** 1 marks the poster's background layer, which can't be replaced, tinted or flipped. */
    public int getStickerType() {
        return stickerType;
    }

    public void setStickerType(int stickerType) {
        this.stickerType = stickerType;
    }

    public int getColorOption() {
        return colorOption;
    }

    public void setColorOption(int colorOption) {
        this.colorOption = colorOption;
    }

    /** How the colour was put on the image: 1 colour filter, 2 hue overlay, 3 both. */
    public int getImageState() {
        return imageState;
    }

    public void setImageState(int imageState) {
        this.imageState = imageState;
    }

    public int getHueColor() {
        return hueColor;
    }

    public void setHueColor(int hueColor) {
        this.hueColor = hueColor;
    }

    /** Shift applied once when the sticker is added to a view, e.g. so a copy doesn't hide its original. */
    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    /** Scale applied once, about the centre, when the sticker is added to a view. */
    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    /** The id of the view holding the sticker, or -1 while it is in none. */
    public int getViewId() {
        return owner == null ? -1 : owner.getId();
    }

    /** Left edge, in its parent, of the view holding the sticker (0 while it is in none). */
    public float getCurrentX() {
        return owner == null ? 0f : owner.getX();
    }

    public float getCurrentY() {
        return owner == null ? 0f : owner.getY();
    }

    @NonNull
    public float[] getBoundPoints() {
        float[] points = new float[8];
        getBoundPoints(points);
        return points;
    }

    public void getBoundPoints(@NonNull float[] points) {
        if (!isFlippedHorizontally) {
            if (!isFlippedVertically) {
                points[0] = 0f; points[1] = 0f; points[2] = getWidth(); points[3] = 0f;
                points[4] = 0f; points[5] = getHeight(); points[6] = getWidth(); points[7] = getHeight();
            } else {
                points[0] = 0f; points[1] = getHeight(); points[2] = getWidth(); points[3] = getHeight();
                points[4] = 0f; points[5] = 0f; points[6] = getWidth(); points[7] = 0f;
            }
        } else if (!isFlippedVertically) {
            points[0] = getWidth(); points[1] = 0f; points[2] = 0f; points[3] = 0f;
            points[4] = getWidth(); points[5] = getHeight(); points[6] = 0f; points[7] = getHeight();
        } else {
            points[0] = getWidth(); points[1] = getHeight(); points[2] = 0f; points[3] = getHeight();
            points[4] = getWidth(); points[5] = 0f; points[6] = 0f; points[7] = 0f;
        }
    }

    @NonNull
    public RectF getBound() {
        return new RectF(0, 0, getWidth(), getHeight());
    }

    @NonNull
    public RectF getMappedBound() {
        RectF dst = new RectF();
        matrix.mapRect(dst, getBound());
        return dst;
    }

    @NonNull
    public PointF getCenterPoint() {
        return new PointF(getWidth() / 2f, getHeight() / 2f);
    }

    @NonNull
    public PointF getMappedCenterPoint() {
        PointF center = getCenterPoint();
        float[] dst = new float[2];
        matrix.mapPoints(dst, new float[]{center.x, center.y});
        return new PointF(dst[0], dst[1]);
    }

    public float getCurrentScale() {
        return getMatrixScale(matrix);
    }

    /** Scales the sticker about its centre until its scale is the given one. */
    public void setCurrentScale(float scale) {
        float current = getCurrentScale();
        if (current > 0f && scale > 0f) {
            PointF center = getMappedCenterPoint();
            matrix.postScale(scale / current, scale / current, center.x, center.y);
        }
    }

    public float getCurrentWidth() {
        return getMatrixScale(matrix) * getWidth();
    }

    public float getCurrentHeight() {
        return getMatrixScale(matrix) * getHeight();
    }

    /** Rotation in degrees. */
    public float getCurrentAngle() {
        return getMatrixAngle(matrix);
    }

    public float getMatrixScale(@NonNull Matrix matrix) {
        return (float) Math.sqrt(Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2)
                + Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2));
    }

    public float getMatrixAngle(@NonNull Matrix matrix) {
        return (float) Math.toDegrees(-Math.atan2(getMatrixValue(matrix, Matrix.MSKEW_X),
                getMatrixValue(matrix, Matrix.MSCALE_X)));
    }

    public float getMatrixValue(@NonNull Matrix matrix, int valueIndex) {
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }

    public void release() {
    }
}
