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
     * Math.round(5.1) gives 5, which is the alpha applied to elevationColor before compositing.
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
        this(MaterialAttributes.resolveBoolean(context, R.attr.overlayEnabled, false), MaterialColors.getColor(context, R.attr.overlayColor, 0), MaterialColors.getColor(context, R.attr.elevationColor, 0), MaterialColors.getColor(context, R.attr.surfaceColor, 0), context.getResources().getDisplayMetrics().density);
    }

    public final boolean isSurfaceColor(@ColorInt int i) {
        // The alpha of the input is forced to 255 before comparing, so a surfaceColor that is not
        // fully opaque never matches.
        return ColorUtils.setAlphaComponent(i, 255) == this.surfaceColor;
    }

    public int calculateOverlayAlpha(float f) {
        return Math.round(calculateOverlayFraction(f) * 255.0f);
    }

    public float calculateOverlayFraction(float f) {
        float f2;
        // A density or elevation of zero or less yields no overlay and keeps log1p and the
        // division away from bad input.
        if (this.displayDensity <= 0.0f || f <= 0.0f) {
            f2 = 0.0f;
        } else {
            // Example: elevation 8 at density 2 gives log1p(4) = 1.609, times 4.5 = 7.24, plus 2 =
            // 9.24, divided by 100 = 0.0924, which calculateOverlayAlpha rounds to 24.
            f2 = ((((float) Math.log1p(f / this.displayDensity)) * 4.5f) + BASE_OPACITY) / 100.0f;
        }
        // The cap keeps the blend fraction at or below a full overlay.
        return Math.min(f2, 1.0f);
    }

    @ColorInt
    public int blendOverlay(@ColorInt int i, float f) {
        float fCalculateOverlayFraction = calculateOverlayFraction(f);
        int iAlpha = Color.alpha(i);
        // Blending happens on the opaque color, and the original alpha is restored on return, so
        // translucency survives.
        int iT = MaterialColors.layer(ColorUtils.setAlphaComponent(i, 255), this.overlayColor, fCalculateOverlayFraction);
        // An elevationColor of 0 skips the second layer, as does a zero fraction.
        if (fCalculateOverlayFraction > 0.0f && this.elevationColor != 0) {
            iT = MaterialColors.layer(iT, ColorUtils.setAlphaComponent(this.elevationColor, OVERLAY_THRESHOLD));
        }
        return ColorUtils.setAlphaComponent(iT, iAlpha);
    }

    @ColorInt
    public int blendOverlayForView(@ColorInt int i, float f, @NonNull View view) {
        // The view's own elevation is added to the given elevation before the overlay is computed.
        return blendOverlay(i, f + getElevationOffset(view));
    }

    @ColorInt
    public int blendOverlayIfSurface(@ColorInt int i, float f) {
        // Colors other than the surface color come back unchanged. When the overlay is disabled,
        // every color does.
        return (this.enabled && isSurfaceColor(i)) ? blendOverlay(i, f) : i;
    }

    @ColorInt
    public int blendOverlayIfSurfaceForView(@ColorInt int i, float f, @NonNull View view) {
        return blendOverlayIfSurface(i, f + getElevationOffset(view));
    }

    @ColorInt
    public int blendSurfaceForElevation(float f) {
        return blendOverlayIfSurface(this.surfaceColor, f);
    }

    @ColorInt
    public int blendSurfaceForElevationView(float f, @NonNull View view) {
        return blendSurfaceForElevation(f + getElevationOffset(view));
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

    public ElevationOverlay(boolean z, @ColorInt int i, @ColorInt int i2, @ColorInt int i3, float f) {
        this.enabled = z;
        this.overlayColor = i;
        this.elevationColor = i2;
        this.surfaceColor = i3;
        this.displayDensity = f;
    }
}
