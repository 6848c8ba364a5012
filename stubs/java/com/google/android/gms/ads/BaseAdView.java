// Stand-in for com.google.android.gms.ads.BaseAdView (Google Mobile Ads SDK, not served): the banner
// view. It stays empty; loadAd reports "no fill" to the listener, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    private AdListener adListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * There is no check here that a size and unit id were set, which the SDK requires before a
     * load.
     */
    public void loadAd(AdRequest adRequest) {
        LoadAdError.postNoFill(adListener);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }
}
