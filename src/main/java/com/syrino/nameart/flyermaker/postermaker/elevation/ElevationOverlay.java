/*
 * Tints colors for Material-style elevation. A fraction grows with the log of the elevation
 * divided by density; the overlay color is layered in by that fraction, and a faint elevation
 * color is added on top. The enable flag, the three colors and the density are fixed at
 * construction, either from theme attributes or from explicit values. The view variants add the
 * parent's absolute elevation before blending. The IfSurface variants change a color only when the
 * overlay is enabled and the color, made opaque, equals the surface color.
 */
package com.syrino.nameart.flyermaker.postermaker.elevation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialAttributes;
import com.syrino.nameart.R;

public class ElevationOverlay {
    public static final float OVERLAY_FACTOR = 4.5F;
    public static final float BASE_OPACITY = 2.0F;
    /**
     * Rounds to 5, the alpha out of 255 used when layering elevationColor.
     */
    public static final int OVERLAY_THRESHOLD = (int) Math.round(5.1000000000000005d);
    public final boolean enabled;

    @ColorInt
    public final int elevationColor;
    public final float displayDensity;

    @ColorInt
    public final int overlayColor;

    @ColorInt
    public final int surfaceColor;

    public ElevationOverlay(@NonNull Context context) {
        // Theme attributes that are missing fall back to a disabled overlay and to color 0.
        this(MaterialAttributes.resolveBoolean(context, R.attr.overlayEnabled, false), MaterialColors.getColor(context, R.attr.overlayColor, 0), MaterialColors.getColor(context, R.attr.elevationColor, 0), MaterialColors.getColor(context, R.attr.surfaceColor, 0), context.getResources().getDisplayMetrics().density);
    }

    public final boolean isSurfaceColor(@ColorInt int color) {
        // Alpha is forced to 255 before the comparison, so a translucent version of the surface
        // color still matches.
        return ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor;
    }

    public int calculateOverlayAlpha(float elevation) {
        // Scales the fraction to 0 to 255; density 2 and elevation 8 give 0.0924, which becomes
        // alpha 24.
        return Math.round(calculateOverlayFraction(elevation) * 255.0f);
    }

    public float calculateOverlayFraction(float elevation) {
        float fraction;
        // Zero or negative density or elevation gives no overlay. Otherwise fraction = (4.5 * ln(1
        // + e/d) + 2) / 100, capped at 1. For density 2 and elevation 8: ln 5 ≈ 1.609, times 4.5
        // is 7.24, plus 2 is 9.24, giving 0.0924.
        if (this.displayDensity <= 0.0f || elevation <= 0.0f) {
            fraction = 0.0f;
        } else {
            fraction = ((((float) Math.log1p(elevation / this.displayDensity)) * 4.5f) + BASE_OPACITY) / 100.0f;
        }
        return Math.min(fraction, 1.0f);
    }

    @ColorInt
    public int blendOverlay(@ColorInt int color, float elevation) {
        // Blending is done on an opaque copy, and the input's alpha is restored at the end. The
        // elevation color is added at alpha 5 only when some overlay applies and that color is not
        // 0.
        float fraction = calculateOverlayFraction(elevation);
        int alpha = Color.alpha(color);
        int blended = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.overlayColor, fraction);
        if (fraction > 0.0f && this.elevationColor != 0) {
            blended = MaterialColors.layer(blended, ColorUtils.setAlphaComponent(this.elevationColor, OVERLAY_THRESHOLD));
        }
        return ColorUtils.setAlphaComponent(blended, alpha);
    }

    @ColorInt
    public int blendOverlayForView(@ColorInt int color, float elevation, @NonNull View view) {
        // Adds the ancestors' absolute elevation, so a view is tinted for its total height.
        return blendOverlay(color, elevation + getElevationOffset(view));
    }

    @ColorInt
    public int blendOverlayIfSurface(@ColorInt int color, float elevation) {
        return (this.enabled && isSurfaceColor(color)) ? blendOverlay(color, elevation) : color;
    }

    @ColorInt
    public int blendOverlayIfSurfaceForView(@ColorInt int color, float elevation, @NonNull View view) {
        return blendOverlayIfSurface(color, elevation + getElevationOffset(view));
    }

    @ColorInt
    public int blendSurfaceForElevation(float elevation) {
        return blendOverlayIfSurface(this.surfaceColor, elevation);
    }

    @ColorInt
    public int blendSurfaceForElevationView(float elevation, @NonNull View view) {
        return blendSurfaceForElevation(elevation + getElevationOffset(view));
    }

    public float getElevationOffset(@NonNull View view) {
        return ViewUtils.getParentAbsoluteElevation(view);
    }

    @ColorInt
    public int getOverlayColor() {
        return this.overlayColor;
    }

    @ColorInt
    public int getSurfaceColor() {
        return this.surfaceColor;
    }

    public boolean isElevationOverlayEnabled() {
        return this.enabled;
    }

    public ElevationOverlay(boolean overlayEnabled, @ColorInt int overlay, @ColorInt int elevationTint, @ColorInt int surface, float density) {
        this.enabled = overlayEnabled;
        this.overlayColor = overlay;
        this.elevationColor = elevationTint;
        this.surfaceColor = surface;
        this.displayDensity = density;
    }
}
