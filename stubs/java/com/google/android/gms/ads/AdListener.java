// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK, not served): banner,
// native and old-style interstitial events; both the int and the LoadAdError failure forms exist.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
        onAdFailedToLoad(adError.getCode());
    }

    public void onAdLoaded() {
    }
}
