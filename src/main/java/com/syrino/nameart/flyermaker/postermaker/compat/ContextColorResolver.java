/*
 * Static pass-throughs to ContextCompat, so callers resolve colour and drawable resource ids
 * without doing their own API-level checks.
 */
package com.syrino.nameart.flyermaker.postermaker.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Colour and drawable lookups that work on every API level. */
public class ContextColorResolver {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
