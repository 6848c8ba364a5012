/*
 * Holds text and background styling values, filled through the nested Builder. The Builder creates
 * one TextStyle when it is constructed, and its with* methods write into that instance through the
 * static setters and return the builder for chaining. build returns that same instance, so calling
 * with* after build changes the object already handed out, and calling build twice yields the same
 * object. Only four fields have setters (textSize, lineSpacing, padding, letterSpacing); the
 * others are public and stay 0 or null unless assigned directly.
 */
package com.syrino.nameart.flyermaker.postermaker.listener;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

public class TextStyle {
    public float textSize;
    public int maxLines;
    public int gravity;
    public ColorDrawable strokeBackground;
    public ColorDrawable shadowBackground;
    public ColorDrawable secondaryBackground;
    public ColorDrawable accentBackground;
    public Typeface typeface;
    public int elevation;
    public int textColor;
    public Typeface bodyTypeface;
    public Typeface captionTypeface;
    public Typeface secondaryTypeface;
    public ColorDrawable background;
    public float lineSpacing;
    public float padding;
    public float letterSpacing;

    /**
     * Static setters take the target explicitly and return the value passed in, unchanged.
     */
    public static float setTextSize(TextStyle textStyle, float textSize) {
        textStyle.textSize = textSize;

        return textSize;
    }

    public static float setLineSpacing(TextStyle textStyle, float lineSpacing) {
        textStyle.lineSpacing = lineSpacing;

        return lineSpacing;
    }

    public static float setPadding(TextStyle textStyle, float padding) {
        textStyle.padding = padding;

        return padding;
    }

    public static float setLetterSpacing(TextStyle textStyle, float letterSpacing) {
        textStyle.letterSpacing = letterSpacing;

        return letterSpacing;
    }

    public ColorDrawable getBackground() {
        return background;
    }

    public float getTextSize() {
        return textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public int getTextColor() {
        return textColor;
    }

    public ColorDrawable getShadowBackground() {
        return shadowBackground;
    }

    public ColorDrawable getSecondaryBackground() {
        return secondaryBackground;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public Typeface getSecondaryTypeface() {
        return secondaryTypeface;
    }

    public int getGravity() {
        return gravity;
    }

    public ColorDrawable getAccentBackground() {
        return accentBackground;
    }

    public float getPadding() {
        return padding;
    }

    public Typeface getBodyTypeface() {
        return bodyTypeface;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public ColorDrawable getStrokeBackground() {
        return strokeBackground;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public Typeface getCaptionTypeface() {
        return captionTypeface;
    }

    public int getElevation() {
        return elevation;
    }

    public static class Builder {
        /**
         * The single instance every with* call mutates and build returns.
         */
        public TextStyle textStyle = new TextStyle();

        /**
         * Returns the live instance, not a copy.
         */
        public TextStyle build() {
            return textStyle;
        }

        /**
         * Lets callers drop the returned builder without an error-prone warning, since the write
         * has already happened.
         */
        @CanIgnoreReturnValue
        public Builder withTextSize(float fontSize) {
            setTextSize(textStyle, fontSize);
            return this;
        }

        @CanIgnoreReturnValue
        public Builder withLineSpacing(float lineSpacing) {
            setLineSpacing(textStyle, lineSpacing);
            return this;
        }

        @CanIgnoreReturnValue
        public Builder withPadding(float padding) {
            setPadding(textStyle, padding);
            return this;
        }

        @CanIgnoreReturnValue
        public Builder withLetterSpacing(float spacing) {
            setLetterSpacing(textStyle, spacing);
            return this;
        }
    }
}
