// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK, not served): banner sizes in
// dp, converted to pixels with the display density.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, AUTO_HEIGHT);

    private final int height;

    public AdSize(int width, int height) {
        this.height = height;
    }

    /** Anchored adaptive banner: the given width, and a height of about 15% of it, 50 to 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, Math.round(width * 0.15f))));
    }

    public int getHeightInPixels(Context context) {
        // SMART_BANNER is always 50 dp here, while the SDK picks 32, 50 or 90 by screen height.
        return dp(context, height == AUTO_HEIGHT ? 50 : height);
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
