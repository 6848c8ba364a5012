// Stand-in for com.google.android.ump.UserMessagingPlatform (Google User Messaging Platform, not
// served). No consent service is reachable: updates fail with an internet error, no form is shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Consent updates and form loads always fail with an internet error, and canRequestAds stays
 * false; the real platform contacts its consent server instead.
 */
public class UserMessagingPlatform {
    private static final ConsentInformation INFORMATION = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            new Handler(Looper.getMainLooper()).post(() -> onFailure.onConsentInfoUpdateFailure(
                    new FormError(FormError.ERROR_CODE_INTERNET_ERROR, "Consent service not reachable")));
        }

        @Override
        public boolean canRequestAds() {
            return false;
        }
    };

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(
                new FormError(FormError.ERROR_CODE_INTERNET_ERROR, "Consent service not reachable")));
    }
}
