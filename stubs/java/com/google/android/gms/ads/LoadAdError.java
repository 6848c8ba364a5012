// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK, not served): the error
// every load reports here, since no ad is ever served ("no fill").
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    private static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show.", "com.google.android.gms.ads");
    }

    /** Load results arrive later on the main thread, as with the real SDK. */
    private static void postFailure(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    /** What every full-screen ad's load reports to its callback. */
    public static void postNoFill(AdLoadCallback<?> callback) {
        postFailure(() -> callback.onAdFailedToLoad(noFill()));
    }

    /** What every banner, native and old-style interstitial load reports to its listener, if any. */
    static void postNoFill(AdListener listener) {
        postFailure(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(noFill());
            }
        });
    }
}
