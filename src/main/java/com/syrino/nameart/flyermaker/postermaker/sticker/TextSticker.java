/*
 * Draws editable text as a sticker on a poster canvas, either laid out in straight lines through
 * StaticLayout or bent along a circle. Two TextPaints share the text settings: fillPaint paints
 * the glyphs, and strokePaint paints an outline drawn beneath them. In straight modes, draw uses
 * layout and strokeLayout, which fitTextToBounds builds after sizing the background drawable,
 * whose size in turn sets textBounds. setCurveAngle picks the curve mode and derives radius from
 * the text width. The curved draw routines then compute contentWidth and contentHeight, which
 * getWidth and getHeight report in modes 1 and 2. Many setters change the paints at once, while
 * others only store a value for later reads.
 */
package com.syrino.nameart.flyermaker.postermaker.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.syrino.nameart.R;
import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.compat.ContextColorResolver;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.model.TextInfo;
import com.xiaopo.flying.sticker.Sticker;

import java.io.File;

/**
 * getMatrix, getCenterPoint and borderPadding are not declared here, so they come from the Sticker
 * base class, which draw and the curved routines rely on for placement.
 */
public class TextSticker extends Sticker {
    /**
     * The horizontal ellipsis character that fitTextToBounds appends when it must cut text at the
     * minimum size.
     */
    public static final String ELLIPSIS = "\u2026";
    /**
     * Carries everything the fill pass needs: colour, shader, shadow layer, underline and
     * strike-through. measureHeight changes its text size while fitting is tried, so its size is
     * only final after fitTextToBounds ends.
     */
    public final TextPaint fillPaint;
    /**
     * Scratch rectangle reused by both curved routines; each writes it with stroke bounds and then
     * fill bounds, so the fill measurement is the one kept.
     */
    public final Rect measureBounds;
    /**
     * Fixed at 0 by the constructor; the curved height formulas add it rounded.
     */
    public final float curveOffset;

    public int outlineAlpha;
    public int bias;
    public int spacing;
    public Drawable drawable;
    /**
     * drawableBounds and textBounds are reset together to (0, 0, getWidth(), getHeight()) in each
     * place shown; textBounds' width is the wrap width and its height the room fitTextToBounds
     * fits into.
     */
    public final Rect drawableBounds;
    public final Rect textBounds;
    public String text;
    public Layout.Alignment alignment;
    public int textRotation;
    public Typeface typeface;
    public int color;
    public float minTextSize;
    /**
     * fitTextToBounds replaces the background with one sized to the text only while this is 0 and
     * resourceName is null or empty.
     */
    public int textMode = 0;
    public int textSize;
    public String resourceName;
    public String imagePath;
    public BitmapShader shader;
    public String subtitle;
    public String label;
    public int borderWidth;
    public int textAlpha = 255;
    public boolean bold = false;
    public boolean fitted = false;
    public boolean strikeThrough;
    public boolean underline = false;
    public boolean flipped = false;
    public int layer = 1;
    // 0 = straight text, 1 = curved for a positive angle, 2 = curved for a negative angle, 3 = zero angle
    public int curveMode;
    /**
     * Written by the curved draw routines and read by getWidth and getHeight in modes 1 and 2;
     * they start at 0 and afterwards hold the values from the last curved draw.
     */
    public double contentWidth;
    public double contentHeight;
    public TextInfo textInfo;
    /**
     * Passed to StaticLayout as the extra spacing added to each line; setLineSpacingMultiplier
     * copies the multiplier into it.
     */
    public float lineSpacingAdd = 1.0F;
    public float lineSpacingMultiplier = 1.0F;
    /**
     * Set by setCurveAngle for a nonzero angle; the curved routines divide by it and use it for
     * the circle's size.
     */
    public float radius = 0.0F;
    public int strokeWidth = 1;
    public int strokeColor = Color.RED;
    public int fillAlpha = 255;
    public int shadowDx = 0;
    public int shadowDy = 0;
    public int shadowRadius = 1;
    public int shadowColor = Color.RED;
    public float letterSpacing = 0.0F;
    public float extraSpacing;
    public int offsetX = 0;
    public boolean stroked = false;
    public boolean shadowEnabled = false;
    /**
     * Records the outline's dash style: 1 after clearPathEffect, 2 after setDashPattern, 3 after
     * setUniformDash.
     */
    public int pathMode = 1;
    public float shadowStrength;
    public int shadowAlpha = 255;
    /**
     * Margin in pixels that the curved size formulas add twice to both height and width.
     */
    public final int padding;
    public int offsetY = 0;
    /**
     * Rounded width of the text measured as one line, kept by setCurveAngle to derive radius.
     */
    public float measuredWidth;
    public int stickerId;
    /**
     * Not final, because initPaints replaces it with a new paint; anything set on the old paint,
     * such as typeface or dashes, is not carried over.
     */
    public TextPaint strokePaint;
    public StaticLayout strokeLayout;
    public StaticLayout layout;

    public final Context context;

    /**
     * Passing a null drawable makes the main constructor fall back to the transparent background.
     */
    public TextSticker(@NonNull Context context) {
        this(context, null);
    }

    public TextSticker(@NonNull Context context, int x, int y) {
        this(context, (Drawable) null);
        this.offsetX = x;
        this.offsetY = y;
    }

    public TextSticker(@NonNull Context context, @Nullable Drawable drawable) {
        this.context = context;
        this.drawable = drawable;
        // Keeps drawable non-null so getWidth and getHeight can read it in mode 0 straight away.
        if (drawable == null)
            this.drawable = ContextColorResolver.getDrawable(context, R.drawable.sticker_transparent_background);

        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so glyph edges are smoothed.
        this.fillPaint = new TextPaint(1);
        this.minTextSize = 8.0F;
        this.textSize = 36;
        this.measureBounds = new Rect();
        this.curveMode = 0;
        this.padding = 10;
        this.curveOffset = 0;
        this.contentWidth = 0.0;
        this.contentHeight = 0.0;
        this.alignment = Layout.Alignment.ALIGN_CENTER;
        this.fillPaint.setTextSize((float) this.textSize);

        // getWidth() and getHeight() read the drawable in curve mode 0, so the drawable must be set first.
        this.drawableBounds = new Rect(0, 0, this.getWidth(), this.getHeight());
        this.textBounds = new Rect(0, 0, this.getWidth(), this.getHeight());
        // initPaints creates strokePaint, and applyTextSize then brings both paints to textSize;
        // setLetterSpacing, setTypeface and similar setters need strokePaint to exist.
        initPaints();
        applyTextSize();
    }

    public Layout.Alignment getAlignment() {
        return this.alignment;
    }

    @Override
    @NonNull
    public TextSticker setAlpha(@IntRange(from = 0L, to = 255L) int i) {
        this.textAlpha = i;
        this.fillPaint.setAlpha(i);
        return this;
    }

    /**
     * Turns the outline on even for width 0. With width 3, borderPadding becomes 1. draw switches
     * the paint to STROKE for straight text and drawStrokeAndFill switches it to FILL_AND_STROKE,
     * so the style set here lasts only until the next draw.
     */
    public void setStrokeWidth(int i) {
        this.strokeWidth = i;
        this.borderPadding = this.strokeWidth - 2;
        this.stroked = true;
        if (this.strokePaint != null) {
            if (i == 0) {
                this.strokePaint.setStyle(Style.FILL);
                this.strokePaint.setStrokeWidth(0.0F);
                this.strokePaint.setColor(this.strokeColor);
            } else {
                this.strokePaint.setStyle(Style.FILL_AND_STROKE);
                this.strokePaint.setStrokeWidth((float) this.strokeWidth);
                this.strokePaint.setColor(this.strokeColor);
            }

        }

    }

    public int getTextAlpha() {
        return this.textAlpha;
    }

    public void setTextRotation(int rotation) {
        this.textRotation = rotation;
    }

    /**
     * Applies the shadow at once, whether or not shadowEnabled is set. The colour is shadowColor's
     * RGB with shadowAlpha, so alpha 128 with opaque red gives argb(128, 255, 0, 0).
     */
    public void setShadowRadius(int radius) {
        this.shadowRadius = radius;
        int shadow = Color.argb(this.shadowAlpha, Color.red(this.shadowColor), Color.green(this.shadowColor), Color.blue(this.shadowColor));
        this.fillPaint.setShadowLayer((float) this.shadowRadius, (float) this.shadowDx, (float) this.shadowDy, shadow);
    }

    public int getTextRotation() {
        return this.textRotation;
    }

    /**
     * Clearing resourceName lets fitTextToBounds rebuild the default background when the new mode
     * is 0.
     */
    public void setTextMode(int mode) {
        this.textMode = mode;
        this.resourceName = null;
    }

    public int getTextMode() {
        return this.textMode;
    }

    public void setResourceName(String name) {
        this.resourceName = name;
    }

    public String getResourceName() {
        return this.resourceName;
    }

    /**
     * Stored only; no paint reads fillAlpha in this class.
     */
    public void setFillAlpha(int alpha) {
        this.fillAlpha = alpha;
    }

    public int getFillAlpha() {
        return this.fillAlpha;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setImagePath(String path) {
        this.imagePath = path;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    /**
     * Unlike setStrokeColorOnly, this also pushes the colour, the current width and
     * FILL_AND_STROKE to the paint at once.
     */
    public void setStrokeColor(int color) {
        this.strokeColor = color;
        if (this.strokePaint != null) {
            this.strokePaint.setStyle(Style.FILL_AND_STROKE);
            this.strokePaint.setStrokeWidth((float) this.strokeWidth);
            this.strokePaint.setColor(this.strokeColor);
        }

    }

    public String getImagePath() {
        return this.imagePath;
    }

    public void setBorderWidth(int width) {
        this.borderWidth = width;
    }

    @Override
    public int getStickerId() {
        return this.stickerId;
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    /**
     * Dashes apply to strokePaint only, so just the outline is broken up while the fill stays
     * solid.
     */
    public void setDashPattern(float[] intervals, float phase) {
        this.pathMode = 2;
        if (this.strokePaint != null) {
            this.strokePaint.setPathEffect(new DashPathEffect(intervals, phase));
        }

    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Dash on and off lengths are equal: interval 10 gives 10 pixels drawn, then 10 skipped,
     * repeating.
     */
    public void setUniformDash(float interval, float phase) {
        this.pathMode = 3;
        if (this.strokePaint != null) {
            float[] intervals = new float[]{interval, interval};
            this.strokePaint.setPathEffect(new DashPathEffect(intervals, phase));
        }

    }

    public int getSpacing() {
        return this.spacing;
    }

    /**
     * Recreates strokePaint if it is missing, which resets it to strokeColor and FILL_AND_STROKE,
     * and then sets textSize on both paints.
     */
    public void applyTextSize() {
        if (this.fillPaint == null || this.strokePaint == null) {
            this.initPaints();
        }

        this.fillPaint.setTextSize((float) this.textSize);
        this.strokePaint.setTextSize((float) this.textSize);
    }

    public int getBias() {
        return this.bias;
    }

    @Override
    public TextSticker setDrawable(@NonNull Drawable drawable) {
        this.drawable = drawable;
        this.drawableBounds.set(0, 0, this.getWidth(), this.getHeight());
        this.textBounds.set(0, 0, this.getWidth(), this.getHeight());
        return this;
    }

    @Override
    public int getWidth() {
        if (this.curveMode == 1)
            return (int) this.contentWidth;
        else if (this.curveMode == 2)
            return (int) this.contentWidth;

        return this.drawable.getIntrinsicWidth();
    }

    public int getOutlineAlpha() {
        return this.outlineAlpha;
    }

    public void setBias(int bias) {
        this.bias = bias;
    }

    public String getLabel() {
        return this.label;
    }

    public void setOutlineAlpha(int alpha) {
        this.outlineAlpha = alpha;
    }

    public boolean isStrikeThrough() {
        return this.strikeThrough;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public float getLetterSpacing() {
        return this.letterSpacing;
    }

    public void setFitted(boolean fitted) {
        this.fitted = fitted;
    }

    public float getExtraSpacing() {
        return this.extraSpacing;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    /**
     * Compares ink bounds from getTextBounds, not advance widths. On a tie the earlier line is
     * kept, so ["ab", "abcd", "xy"] gives "abcd". The array must have at least one element.
     */
    public String findLongestLine(String[] lines) {
        String longest = lines[0];
        Rect longestBounds = new Rect();
        this.fillPaint.getTextBounds(longest, 0, longest.length(), longestBounds);

        for (String line : lines) {
            Rect bounds = new Rect();
            this.fillPaint.getTextBounds(line, 0, line.length(), bounds);
            if (bounds.width() > longestBounds.width()) {
                longest = line;
                longestBounds = bounds;
            }
        }

        return longest;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public float getMinTextSize() {
        return this.minTextSize;
    }

    /**
     * Letter spacing is in ems, as Paint defines it, and goes to both paints so the outline tracks
     * the fill.
     */
    public TextSticker setLetterSpacing(float spacing) {
        this.letterSpacing = spacing;
        this.fillPaint.setLetterSpacing(spacing);
        this.strokePaint.setLetterSpacing(spacing);
        return this;
    }

    public int getPaintAlpha() {
        return this.fillPaint.getAlpha();
    }

    @NonNull
    public TextSticker setLineSpacingMultiplier(float mult) {
        this.lineSpacingMultiplier = mult;
        this.lineSpacingAdd = this.lineSpacingMultiplier;
        return this;
    }

    @Override
    public void release() {
        super.release();
        if (this.drawable != null) {
            this.drawable = null;
        }
    }

    public int getShadowAlpha() {
        return this.shadowAlpha;
    }

    public void setExtraSpacing(float spacing) {
        this.extraSpacing = spacing;
    }

    public int getShadowDx() {
        return this.shadowDx;
    }

    public void clearPathEffect() {
        this.pathMode = 1;
        if (this.strokePaint != null) {
            this.strokePaint.setPathEffect(null);
        }

    }

    public int getShadowDy() {
        return this.shadowDy;
    }

    /**
     * Updates the field and both paints; the straight layouts keep the old size until
     * fitTextToBounds runs again.
     */
    public void setTextSize2(@Dimension(unit = 2) int size) {
        this.textSize = size;
        this.fillPaint.setTextSize((float) size);
        this.strokePaint.setTextSize((float) size);
    }

    @Override
    public void setColor(int color) {
        this.color = color;
    }

    public int getStrokeAlpha() {
        return this.strokePaint.getAlpha();
    }

    public void setMinTextSize(float size) {
        this.minTextSize = size;
    }

    public int getPathMode() {
        return this.pathMode;
    }

    /**
     * Sets both paints but leaves textAlpha, so getTextAlpha can differ from getPaintAlpha
     * afterwards.
     */
    public void setPaintAlpha(int alpha) {
        this.fillPaint.setAlpha(alpha);
        this.strokePaint.setAlpha(alpha);
    }

    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    /**
     * Treats strength as a percentage: 50 gives scale 0.5, blur radius 5 and an offset of 2.5 on
     * both axes. The colour is used as given, without shadowAlpha. While shadowEnabled is true,
     * draw replaces this layer with one built from shadowRadius, shadowDx and shadowDy.
     */
    public void setShadowStrength(float strength, int color) {

        float scale = 0.01F * strength;
        float offset = 5.0F * scale;
        try {
            this.fillPaint.setShadowLayer(scale * 10.0F, offset, offset, color);
            this.shadowStrength = strength;
            this.shadowColor = color;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public int getStrokeColor() {
        return this.strokeColor;
    }

    /**
     * Enabling only sets the flag, and draw builds the layer; disabling removes the layer from
     * fillPaint at once.
     */
    public void setShadowEnabled(boolean enabled) {
        this.shadowEnabled = enabled;
        if (!enabled) {
            this.fillPaint.clearShadowLayer();
        }

    }

    @Nullable
    public String getText() {
        return this.text;
    }

    public void setShadowAlpha(int alpha) {
        this.shadowAlpha = alpha;
    }

    /**
     * Also rebuilds layout as a side effect, using fillPaint's current size and textBounds'
     * current width. With no text, it returns the sticker height plus 10.
     */
    public int getLayoutHeight() {
        if (this.text == null) {
            return this.getHeight() + 10;
        } else {
            this.layout = new StaticLayout(this.text, this.fillPaint, this.textBounds.width(), this.alignment, this.lineSpacingMultiplier, this.lineSpacingAdd, true);
            return this.layout.getHeight();
        }
    }

    public void setShadowDx(int dx) {
        this.shadowDx = dx;
    }

    /**
     * Leaves both paints at the trial size; fitTextToBounds sets the final size afterwards.
     * Alignment does not change height, so ALIGN_NORMAL is used here.
     */
    public int measureHeight(@NonNull CharSequence source, int width, float size) {
        this.fillPaint.setTextSize(size);
        this.strokePaint.setTextSize(size);
        StaticLayout measureLayout = new StaticLayout(source, this.fillPaint, width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingAdd, true);
        return measureLayout.getHeight();
    }

    public void setShadowDy(int dy) {
        this.shadowDy = dy;
    }

    /**
     * Serialises the snapshot last stored by updateTextInfo or setTextInfoFrom; it is not rebuilt
     * here.
     */
    public String describeTextInfo() {
        JsonParser parser = new JsonParser();
        return parser.toJson(this.textInfo);
    }

    /**
     * The height wraps at textBounds' old width, because getLayoutHeight runs before the
     * rectangles are reset. A one-line text 120 pixels wide with a 50-pixel layout gives a 120 by
     * 50 background.
     */
    public void applyDefaultDrawable() {
        int width = this.getTextWidth();
        int height = this.getLayoutHeight();
        GradientDrawable background = new GradientDrawable();
        background.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        background.setShape(GradientDrawable.RECTANGLE);
        // A GradientDrawable reports its setSize values as its intrinsic size, so getWidth() and getHeight()
        // below return them outside modes 1 and 2.
        background.setSize(width, height);
        this.drawable = background;
        this.drawableBounds.set(0, 0, this.getWidth(), this.getHeight());
        this.textBounds.set(0, 0, this.getWidth(), this.getHeight());
    }

    /**
     * Splits on "\n" or "\r\n". The longest line is chosen by ink bounds and then measured by
     * advance width, so "Hi\nHello" measures "Hello". Null text measures the empty string.
     */
    public int getTextWidth() {
        int width;
        float measured;
        if (this.getText() != null) {
            String current = this.getText();
            String[] lines = current.split("\\r?\\n");
            if (lines.length > 1) {
                measured = this.fillPaint.measureText(this.findLongestLine(lines));
            } else {
                measured = this.fillPaint.measureText(this.getText());
            }

            width = (int) measured;
        } else {
            width = (int) this.fillPaint.measureText("");
        }

        return width;
    }

    /**
     * Strike-through is set on fillPaint only, so the outline pass draws no line.
     */
    public void setStrikeThrough(boolean strikeThrough) {
        this.strikeThrough = strikeThrough;
        this.fillPaint.setStrikeThruText(strikeThrough);
    }

    @Override
    public void draw(@NonNull Canvas viewer) {
        int saveCount = viewer.getSaveCount();
        try {
            Matrix matrix = this.getMatrix();
            viewer.save();
            viewer.concat(matrix);
            if (this.drawable != null) {
                this.drawable.setBounds(this.drawableBounds);
                this.drawable.draw(viewer);
            }

            if (this.curveMode == 1) {
                this.drawCurvedTextTop(viewer);
            } else if (this.curveMode == 2) {
                this.drawCurvedTextBottom(viewer);
            } else {
                if (this.layout != null) {
                    // The outline is drawn first so the fill covers its inner half; STROKE here
                    // draws only the glyph edges.
                    if (this.stroked) {
                        this.strokePaint.setStyle(Style.STROKE);
                        this.strokeLayout.draw(viewer);
                    }

                    this.fillPaint.setStyle(Style.FILL);
                    // The shadow is rebuilt from the fields on each frame, so changes to offsets,
                    // radius, colour or alpha show on the next draw.
                    if (this.shadowEnabled) {
                        int shadow = Color.argb(this.shadowAlpha, Color.red(this.shadowColor), Color.green(this.shadowColor), Color.blue(this.shadowColor));
                        this.fillPaint.setShadowLayer((float) this.shadowRadius, (float) this.shadowDx, (float) this.shadowDy, shadow);
                    }

                    this.layout.draw(viewer);
                }

                viewer.restore();
            }
        } catch (Exception e) {
            viewer.restoreToCount(saveCount);
            e.printStackTrace();
        }

    }

    public int getShadowRadius() {
        return this.shadowRadius;
    }

    /**
     * Sets the flag only; the next draw reads it to decide whether the outline pass runs.
     */
    public void setStrokeEnabled(boolean enabled) {
        this.stroked = enabled;
    }

    public Typeface getTypeface() {
        return this.typeface;
    }

    public void setStrokeAlpha(int alpha) {
        this.strokePaint.setAlpha(alpha);
    }

    public int getShadowColor() {
        return this.shadowColor;
    }

    /**
     * Stores the colour without touching the paint; setStrokeColor, setStrokeWidth or initPaints
     * later apply it.
     */
    public void setStrokeColorOnly(int color) {
        this.strokeColor = color;
    }

    public float getShadowStrength() {
        return this.shadowStrength;
    }

    @NonNull
    public TextSticker setText(@Nullable String text) {
        this.text = text;
        return this;
    }

    @Override
    public int getColor() {
        return this.color;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    /**
     * Being final, it cannot be overridden, so the constructor always runs this exact setup.
     */
    public final void initPaints() {
        this.strokePaint = new TextPaint(1);
        this.strokePaint.setTextSize((float) this.textSize);
        this.strokePaint.setStyle(Style.FILL_AND_STROKE);
        this.strokePaint.setColor(this.strokeColor);
    }

    @NonNull
    public TextSticker setTextColor(@ColorInt int color) {
        this.color = color;
        this.clearShader();
        this.fillPaint.setColor(color);
        return this;
    }

    public boolean isFitted() {
        return this.fitted;
    }

    /**
     * For a text 314 pixels wide at 90 degrees, radians is about 1.5708 and radius about 199.9. A
     * negative angle is made positive after choosing mode 2. At zero, only the mode changes and
     * radius keeps its old value. The text must be set before a nonzero angle.
     */
    public void setCurveAngle(float angle) {
        if (angle > 0.0F) {
            this.curveMode = 1;
        } else if (angle < 0.0F) {
            this.curveMode = 2;
            angle = Math.abs(angle);
        } else {
            this.curveMode = 3;
        }

        // degrees to radians
        float radians = (float) (angle * 0.0174532925199444D);
        if ((double) radians != 0.0D) {
            if (!this.hasNewline(this.getText())) {
                this.measuredWidth = (float) Math.round(this.fillPaint.measureText(this.getText()));
            } else {
                // Newlines are swapped for spaces only in a copy used for measuring; the curved
                // draw flattens the text field itself.
                String copy = String.copyValueOf(this.getText().toCharArray());
                String singleLine = copy.replace("\n", " ");
                this.measuredWidth = (float) Math.round(this.fillPaint.measureText(singleLine));
            }

            // radius of the circle whose arc of this angle is as long as the text
            this.radius = this.measuredWidth / radians;
        }

    }

    public boolean isBold() {
        return this.bold;
    }

    @NonNull
    public TextSticker clearShader() {
        this.setImagePath((String) null);
        this.shader = null;
        this.fillPaint.setShader((Shader) null);
        this.strokePaint.setShader((Shader) null);
        return this;
    }

    public boolean isFlipped() {
        return this.flipped;
    }

    @NonNull
    public TextSticker setBackgroundImage(String path) {
        this.setImagePath(path);
        if (path != null && !path.equalsIgnoreCase("")) {
            Bitmap bitmap = AppUtils.decodeBitmap(this.context, Uri.fromFile(new File(path)), this.getWidth(), this.getHeight());
            this.shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            this.fillPaint.setShader(this.shader);
        }
        return this;
    }

    @Override
    @NonNull
    public Drawable getDrawable() {
        return this.drawable;
    }

    public boolean isUnderline() {
        return this.underline;
    }

    /**
     * Stores the radius without rebuilding the shadow layer, unlike setShadowRadius.
     */
    public void setRawShadowRadius(int radius) {
        this.shadowRadius = radius;
    }

    @Override
    public void setStickerId(int stickerId) {
        this.stickerId = stickerId;
    }

    public boolean isShadowEnabled() {
        return this.shadowEnabled;
    }

    @NonNull
    public TextSticker setTypeface(@Nullable Typeface typeface) {
        this.typeface = typeface;
        this.fillPaint.setTypeface(typeface);
        this.strokePaint.setTypeface(typeface);
        return this;
    }

    public boolean isStroked() {
        return this.stroked;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
        this.fillPaint.setUnderlineText(underline);
    }

    @Override
    public int getHeight() {
        // Height follows the same rule as getWidth().
        if (this.curveMode == 1)
            return (int) this.contentHeight;
        else if (this.curveMode == 2)
            return (int) this.contentHeight;

        return this.drawable.getIntrinsicHeight();
    }

    // Draws the text along a circle, counter-clockwise and rotated by 270 degrees.
    public final void drawCurvedTextBottom(Canvas viewer) {
        PointF center = this.getCenterPoint();
        Path path = new Path();
        // The flattened single line is stored in text, so the newlines are gone if the sticker
        // returns to straight mode.
        if (this.hasNewline(this.getText()) && this.getText().contains("\n")) {
            this.text = this.getText().replace("\n", " ");
        }

        this.strokePaint.getTextBounds(this.text, 0, this.text.length(), this.measureBounds);
        this.fillPaint.getTextBounds(this.text, 0, this.text.length(), this.measureBounds);
        // The arc's sweep in degrees is the text width as a share of the circumference, times 360:
        // width 314 with radius 200 gives 113040 / 1256.6, about 90.
        double sweepAngle = Math.round(this.measureBounds.width() * 360) / (this.radius * 6.283185307179586D);
        double halfAngle = Math.toRadians(sweepAngle) / 2.0D;
        double cos = Math.cos(halfAngle);
        double sin = Math.sin(halfAngle);
        double sagitta = 1.0D - cos;
        // Height is the arc's sagitta r(1 − cos(sweep/2)), plus one text height and two paddings;
        // past 180 degrees each extra degree adds height/180. With radius 200, sweep 90 and text
        // height 40 this is 58.6 + 50 + 10, about 118.6, which getHeight() truncates to 118.
        this.contentHeight = this.radius * sagitta + (double) (this.measureBounds.height() + this.padding)
                + (sweepAngle > 180.0D ? (sweepAngle - 180.0D) * ((double) this.measureBounds.height() / 180.0D) : 0.0D)
                + (double) this.padding + (double) Math.round(this.curveOffset);
        double heightStep = (double) this.measureBounds.height() / 180.0D;
        int comparison;
        // The sign records whether the sweep is below, at or above a half circle, and selects the
        // width formulas.
        if (sweepAngle > 180.0D) {
            comparison = 1;
        } else if (sweepAngle == 180.0D) {
            comparison = 0;
        } else {
            comparison = -1;
        }

        // Up to 180 degrees the extra width is 2 × height × sweep / 180, so height 40 at 90
        // degrees adds 40; above 180 it stays at twice the height.
        double extraWidth = comparison <= 0 ? heightStep * 2.0D * sweepAngle : (double) (this.measureBounds.height() * 2);
        // Below a half circle the width is the chord 2r·sin(sweep/2); otherwise it is the diameter
        // plus sin(π/2), which is 1. With radius 200 at 90 degrees: 282.8 + 20 + 40 ≈ 342.8.
        this.contentWidth = (comparison < 0 ? this.radius * 2.0F * sin : Math.sin(Math.toRadians(180.0D) / 2.0D) + this.radius * 2.0F)
                + (double) (this.padding * 2) + extraWidth;
        this.measureBounds.width();
        float radius = this.radius;
        float offset;
        // When the center point's y is 0, the shift uses half the content height and half the
        // sagitta instead of the center.
        if (center.y == 0.0F) {
            offset = radius - (float) this.contentHeight / 2.0F + (float) this.measureBounds.height();
            offset -= (float) (radius * sagitta) / 2.0F;
        } else {
            offset = radius - center.y + (float) this.measureBounds.height();
        }

        // The shift and rotation apply on top of the canvas state saved in draw(). The restore below
        // undoes them together with the sticker matrix.
        viewer.translate(0.0F, -offset);
        viewer.rotate(270.0F, center.x, center.y);
        path.addCircle(center.x, center.y, this.radius, Direction.CCW);
        this.strokePaint.setTextAlign(Align.CENTER);
        this.fillPaint.setTextAlign(Align.CENTER);

        if (this.text != null) {
            // The vertical offset of half the text height moves the glyphs off the circle line by
            // that amount. The stroked and fill passes then repeat on the same path and offset.
            this.drawStrokeAndFill(viewer, path, (float) this.measureBounds.height() / 2.0F);
            if (this.stroked) {
                viewer.drawTextOnPath(this.text, path, 0.0F, (float) this.measureBounds.height() / 2.0F, this.strokePaint);
            }
            viewer.drawTextOnPath(this.text, path, 0.0F, (float) this.measureBounds.height() / 2.0F, this.fillPaint);
            // This restore pairs with the save in draw(), which has no restore of its own for curved
            // modes. It runs only when text is non-null.
            viewer.restore();
        }

    }

    public void updateTextInfo() {
        this.textInfo = AppUtils.createTextInfo(this);
    }

    // Draws the text along a circle, clockwise and rotated by 90 degrees.
    public final void drawCurvedTextTop(Canvas viewer) {
        PointF center = this.getCenterPoint();
        Path path = new Path();
        // fillPaint is reset to FILL because the outline pass of the straight branch may have left
        // paint styles changed.
        this.fillPaint.setStyle(Style.FILL);
        if (this.hasNewline(this.getText()) && this.getText().contains("\n")) {
            this.text = this.getText().replace("\n", " ");
        }

        this.strokePaint.getTextBounds(this.text, 0, this.text.length(), this.measureBounds);
        this.fillPaint.getTextBounds(this.text, 0, this.text.length(), this.measureBounds);
        double sweepAngle = Math.round(this.measureBounds.width() * 360) / (this.radius * 6.283185307179586D);
        double halfAngle = Math.toRadians(sweepAngle) / 2.0D;
        double cos = Math.cos(halfAngle);
        double sin = Math.sin(halfAngle);
        // Uses the same height rule as drawCurvedTextBottom: sagitta, one text height, two
        // paddings, and height/180 per degree beyond 180.
        this.contentHeight = (1.0D - cos) * this.radius + (double) (this.measureBounds.height() + this.padding)
                + (sweepAngle > 180.0D ? (sweepAngle - 180.0D) * ((double) this.measureBounds.height() / 180.0D) : 0.0D)
                + (double) this.padding + (double) Math.round(this.curveOffset);
        double heightStep = (double) this.measureBounds.height() / 180.0D;
        int comparison;
        if (sweepAngle > 180.0D) {
            comparison = 1;
        } else if (sweepAngle == 180.0D) {
            comparison = 0;
        } else {
            comparison = -1;
        }

        // Width follows the same rule as drawCurvedTextBottom.
        double extraWidth = comparison <= 0 ? heightStep * 2.0D * sweepAngle : (double) (this.measureBounds.height() * 2);
        this.contentWidth = (comparison < 0 ? this.radius * 2.0F * sin : Math.sin(Math.toRadians(180.0D) / 2.0D) + this.radius * 2.0F)
                + (double) (this.padding * 2) + extraWidth;
        this.measureBounds.width();
        this.measureBounds.height();
        // The shift depends on the sticker's center point; the 90-degree rotation about it turns
        // the circle so the text sits on the arc meant for a positive angle.
        viewer.translate(0.0F, this.radius - center.y + (float) this.measureBounds.height());
        viewer.rotate(90.0F, center.x, center.y);
        path.addCircle(center.x, center.y, this.radius, Direction.CW);
        this.strokePaint.setTextAlign(Align.CENTER);
        this.fillPaint.setTextAlign(Align.CENTER);
        if (this.text != null) {
            // A zero vertical offset puts the baseline on the circle itself; the restore that
            // follows balances the save in draw.
            this.drawStrokeAndFill(viewer, path, 0.0F);
            if (this.stroked) {
                viewer.drawTextOnPath(this.text, path, 0.0F, 0.0F, this.strokePaint);
            }
            viewer.drawTextOnPath(this.text, path, 0.0F, 0.0F, this.fillPaint);
            viewer.restore();
        }

    }

    /**
     * Copies another sticker's state into this sticker's snapshot, which describeTextInfo later
     * serialises.
     */
    public void setTextInfoFrom(TextSticker sticker) {
        this.textInfo = AppUtils.createTextInfo(sticker);
    }

    /**
     * Returns false for null, so callers can test text before it is set.
     */
    public final boolean hasNewline(String value) {
        boolean result = false;
        if (value != null) {
            result = value.contains("\n");
        }

        return result;
    }

    public void setShadowColor(int color) {
        this.shadowColor = color;
    }

    /**
     * Null text is drawn as an empty string. Any mask filter on either paint serves this pass and
     * is then removed, so it does not carry over to later drawing.
     */
    public final void drawStrokeAndFill(Canvas canvas, Path path, float vOffset) {
        this.fillPaint.setStyle(Style.FILL);
        this.strokePaint.setStyle(Style.FILL_AND_STROKE);
        String text = this.getText() != null ? this.getText() : "";
        if (this.stroked) {
            canvas.drawTextOnPath(text, path, 0.0F, vOffset, this.strokePaint);
        }
        text = this.getText() != null ? this.getText() : "";
        canvas.drawTextOnPath(text, path, 0.0F, vOffset, this.fillPaint);
        this.fillPaint.setMaskFilter(null);
        this.strokePaint.setMaskFilter(null);
    }

    /**
     * Stores the value only, without changing the shadow layer.
     */
    public void setShadowStrengthValue(float strength) {
        this.shadowStrength = strength;
    }

    // Shrinks the text size until the text fits the bounds; at the minimum size the text is cut and ellipsized.
    @NonNull
    public TextSticker fitTextToBounds() {
        // Resizing the background to the text's natural size also resets textBounds, which sets
        // the room the loop below must fit into.
        if (this.textMode == 0 && (this.resourceName == null || this.resourceName.equalsIgnoreCase(""))) {
            this.applyDefaultDrawable();
        }

        int availableHeight = this.textBounds.height();
        int availableWidth = this.textBounds.width();
        // With null or empty text, empty bounds or a zero size, nothing is measured and the old
        // layouts stay.
        if (this.text != null && this.text.length() > 0 && availableHeight > 0 && availableWidth > 0 && this.textSize > 0) {
            float targetSize = (float) this.textSize;
            int textHeight;
            // Steps down 2 at a time, clamped to minTextSize. With size 36 and minimum 8, if the
            // text first fits at 30, the sizes tried are 36, 34, 32 and 30.
            for (textHeight = this.measureHeight(this.text, availableWidth, targetSize); textHeight > availableHeight; textHeight = this.measureHeight(this.text, availableWidth, targetSize)) {
                if (!(targetSize > this.minTextSize)) {
                    break;
                }
                targetSize = Math.max(targetSize - 2.0F, this.minTextSize);
            }

            // Exact equality holds because Math.max clamps to minTextSize itself. A textSize that
            // starts below the minimum leaves the loop at once and is not cut.
            if (targetSize == this.minTextSize && textHeight > availableHeight) {
                this.strokePaint.setTextSize(targetSize);
                this.fillPaint.setTextSize(targetSize);
                StaticLayout layout = new StaticLayout(this.text, this.strokePaint, availableWidth, this.alignment, this.lineSpacingMultiplier, this.lineSpacingAdd, false);
                if (layout.getLineCount() > 0) {
                    int keptLine = layout.getLineForVertical(availableHeight) - 1;
                    if (keptLine >= 0) {
                        int lineStart = layout.getLineStart(keptLine);
                        int lineEnd = layout.getLineEnd(keptLine);
                        float lineWidth = layout.getLineWidth(keptLine);
                        float ellipsisWidth = this.strokePaint.measureText(ELLIPSIS);

                        // Drops one character at a time from the kept line and remeasures until
                        // the line plus the ellipsis fits the width.
                        while ((float) availableWidth < lineWidth + ellipsisWidth) {
                            --lineEnd;
                            lineWidth = this.strokePaint.measureText(this.text.subSequence(lineStart, lineEnd + 1).toString());
                        }

                        // The text field itself is rewritten, so everything after the cut is lost
                        // from the sticker.
                        this.setText(this.text.subSequence(0, lineEnd) + ELLIPSIS);
                    }
                }

                // Repeats the cut with fillPaint on the already-cut text, so the result fits as
                // the fill pass measures it too.
                StaticLayout layout1 = new StaticLayout(this.text, this.fillPaint, availableWidth, this.alignment, this.lineSpacingMultiplier, this.lineSpacingAdd, false);
                if (layout1.getLineCount() > 0) {
                    int lastLine = layout1.getLineForVertical(availableHeight) - 1;
                    if (lastLine >= 0) {
                        int lineStart = layout1.getLineStart(lastLine);
                        int lineEnd = layout1.getLineEnd(lastLine);
                        float lineWidth = layout1.getLineWidth(lastLine);
                        float ellipsisWidth = this.fillPaint.measureText(ELLIPSIS);
                        while ((float) availableWidth < lineWidth + ellipsisWidth) {
                            --lineEnd;
                            lineWidth = this.fillPaint.measureText(this.text.subSequence(lineStart, lineEnd + 1).toString());
                        }
                        this.setText(this.text.subSequence(0, lineEnd) + ELLIPSIS);
                    }
                }
            }

            // Both layouts use the chosen size and textBounds' width, so the outline follows the
            // same line breaks as the fill.
            this.strokePaint.setTextSize(targetSize);
            this.fillPaint.setTextSize(targetSize);
            this.strokeLayout = new StaticLayout(this.text, this.strokePaint, textBounds.width(), this.alignment, this.lineSpacingMultiplier, this.lineSpacingAdd, true);
            this.layout = new StaticLayout(this.text, this.fillPaint, this.textBounds.width(), this.alignment, this.lineSpacingMultiplier, this.lineSpacingAdd, true);
            return this;
        }

        return this;
    }

    /**
     * Offsets add up: two calls with dx 2 leave shadowDx at 4. The layer is applied at once.
     */
    public void offsetShadow(int dx, int dy) {
        this.shadowDx += dx;
        this.shadowDy += dy;
        int shadow = Color.argb(this.shadowAlpha, Color.red(this.shadowColor), Color.green(this.shadowColor), Color.blue(this.shadowColor));
        this.fillPaint.setShadowLayer((float) this.shadowRadius, (float) this.shadowDx, (float) this.shadowDy, shadow);
    }

    /**
     * Stored only; other code reads it through getLayer.
     */
    public void setLayer(int layer) {
        this.layer = layer;
    }

    /**
     * Stores alpha and rebuilds the layer with it and shadowColor's RGB, so alpha 0 hides the
     * shadow.
     */
    public void setShadowAlphaAndApply(int alpha) {
        this.shadowAlpha = alpha;
        int shadow = Color.argb(alpha, Color.red(this.shadowColor), Color.green(this.shadowColor), Color.blue(this.shadowColor));
        this.fillPaint.setShadowLayer((float) this.shadowRadius, (float) this.shadowDx, (float) this.shadowDy, shadow);
    }

    public int getLayer() {
        return this.layer;
    }

    /**
     * Same effect as setAlignment; it applies when a layout is next built.
     */
    public void setLayoutAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    /**
     * Also enables the shadow and applies it at once with the stored alpha, radius and offsets.
     */
    public void setShadowColorEnabled(int color) {
        this.shadowColor = color;
        this.shadowEnabled = true;
        int shadow = Color.argb(this.shadowAlpha, Color.red(color), Color.green(this.shadowColor), Color.blue(this.shadowColor));
        this.fillPaint.setShadowLayer((float) this.shadowRadius, (float) this.shadowDx, (float) this.shadowDy, shadow);
    }

    // Members the re-editor of a saved poster (MyPosterEditorActivity) calls. Like bold, italic is
    // a flag the caller pairs with the typeface it builds.
    public boolean italic = false;
    /**
     * Stored only; this class does not change the text's case.
     */
    public boolean capitalized = false;
    /**
     * The default of 36 matches the default textSize, so the cap has no effect until it is
     * lowered.
     */
    public float maxTextSize = 36.0F;

    public boolean isItalic() {
        return this.italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    /** Whether the all-caps button last upper-cased the text. */
    public boolean isCapitalized() {
        return this.capitalized;
    }

    public void setCapitalized(boolean capitalized) {
        this.capitalized = capitalized;
    }

    // The sticker never sizes its text on its own, only when fitTextToBounds is called, so there is
    // no automatic resizing or scaling to switch: these two keep their callers and do nothing.
    public void setAutoResize(boolean autoResize) {
    }

    public void setAutoScale(boolean autoScale) {
    }

    public float getMaxTextSize() {
        return this.maxTextSize;
    }

    /** The largest size the text may take; a larger current size comes down to it. */
    public void setMaxTextSize(float size) {
        // The cast truncates, so 30.7 becomes 30. With textSize 36, a cap of 24 brings both paints
        // to 24, but the layouts wait for fitTextToBounds.
        this.maxTextSize = size;
        if (this.textSize > size) {
            this.setTextSize2((int) size);
        }
    }

    // The sticker library's names that the name-art editors call.

    @NonNull
    public TextSticker setTextAlign(@NonNull Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    /** Lays the text out at the largest size that fits, down to the minimum size. */
    @NonNull
    public TextSticker resizeText() {
        return this.fitTextToBounds();
    }
}
