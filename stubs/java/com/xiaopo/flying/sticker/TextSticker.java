// Stand-in for the sticker library com.xiaopo.flying.sticker (wuapnjie StickerView): TextSticker,
// text drawn over a background drawable, shrunk to fit it. Used by the name-art screens; the poster
// editor has its own ...postermaker.sticker.TextSticker.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextSticker extends Sticker {
    private final Context context;
    private final Rect realBounds;
    private final Rect textRect;
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private Drawable drawable;
    private StaticLayout staticLayout;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private String text;
    private float maxTextSizePixels;
    private float minTextSizePixels;

    public TextSticker(@NonNull Context context) {
        this(context, null);
    }

    public TextSticker(@NonNull Context context, @Nullable Drawable drawable) {
        this.context = context;
        this.drawable = drawable != null ? drawable : new ColorDrawable(Color.TRANSPARENT);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        minTextSizePixels = 6f * density;
        maxTextSizePixels = 32f * density;
        realBounds = new Rect(0, 0, getWidth(), getHeight());
        textRect = new Rect(0, 0, getWidth(), getHeight());
        textPaint.setTextSize(maxTextSizePixels);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        if (drawable != null) {
            drawable.setBounds(realBounds);
            drawable.draw(canvas);
        }
        if (staticLayout != null) {
            if (textRect.width() == getWidth()) {
                canvas.translate(0, getHeight() / 2f - staticLayout.getHeight() / 2f);
            } else {
                canvas.translate(textRect.left, textRect.top + textRect.height() / 2f - staticLayout.getHeight() / 2f);
            }
            staticLayout.draw(canvas);
        }
        canvas.restore();
    }

    /** A drawable without its own size (e.g. a colour) gets 200 × 100. */
    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 200;
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 100;
    }

    @NonNull
    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public TextSticker setDrawable(@NonNull Drawable drawable) {
        this.drawable = drawable;
        realBounds.set(0, 0, getWidth(), getHeight());
        textRect.set(0, 0, getWidth(), getHeight());
        return this;
    }

    @Override
    public TextSticker setAlpha(int alpha) {
        super.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        return this;
    }

    @NonNull
    public TextSticker setTypeface(@Nullable Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    @NonNull
    public TextSticker setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    @NonNull
    public TextSticker setTextAlign(@NonNull Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    /** In sp, like the library. */
    @NonNull
    public TextSticker setMaxTextSize(float size) {
        textPaint.setTextSize(size * context.getResources().getDisplayMetrics().scaledDensity);
        maxTextSizePixels = textPaint.getTextSize();
        return this;
    }

    @NonNull
    public TextSticker setMinTextSize(float size) {
        minTextSizePixels = size * context.getResources().getDisplayMetrics().scaledDensity;
        return this;
    }

    @NonNull
    public TextSticker setText(@Nullable String text) {
        this.text = text;
        return this;
    }

    @Nullable
    public String getText() {
        return text;
    }

    /** Lays the text out in the drawable, shrinking it from the largest size until it fits. */
    @NonNull
    public TextSticker resizeText() {
        int width = textRect.width();
        int height = textRect.height();
        if (text == null || text.length() == 0 || width <= 0 || height <= 0) {
            return this;
        }
        float size = maxTextSizePixels;
        while (measureHeight(width, size) > height && size > minTextSizePixels) {
            size = Math.max(size - 2f, minTextSizePixels);
        }
        textPaint.setTextSize(size);
        staticLayout = new StaticLayout(text, textPaint, width, alignment, 1f, 0f, true);
        return this;
    }

    private int measureHeight(int width, float size) {
        textPaint.setTextSize(size);
        return new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true).getHeight();
    }

    @Override
    public void release() {
        super.release();
        drawable = null;
    }
}
