// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK, not served): SDK setup
// entry points. Nothing is initialised, since no ad is ever served in this build.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    /**
     * Gives a new instance on every call here, while the SDK hands out one shared instance.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
