/*
 * Runs the consent check with the User Messaging Platform. It requests a consent-info update and,
 * when that succeeds, loads and shows the consent form if one is required. Errors from either step
 * are logged. initAds is called whenever the consent information allows ad requests.
 */
package com.syrino.nameart.flyermaker.postermaker.helper;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentHelper {
    /**
     * Log tag shared by both error paths.
     */
    public static String logTag = "GDPR Msg";

    public static void requestConsentUpdate(Activity activity) {
        // Set debug geography and test devices
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(1)
                .addTestDeviceHashedId(AppUtils.testDeviceId1)
                .addTestDeviceHashedId(AppUtils.testDeviceId2)
                .addTestDeviceHashedId(AppUtils.testDeviceId3).build();
        ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(
                activity,
                consentRequestParameters,
                () -> loadConsentForm(activity, consentInformation),
                error -> logConsentError(error));

        // This check runs right after the asynchronous update is requested, so it reflects consent
        // already stored from earlier sessions. handleConsentUpdate checks again after the form
        // step.
        if (consentInformation.canRequestAds()) {
            initAds();
        }
    }

    public static void loadConsentForm(Activity activity, ConsentInformation consentInformation) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                error -> handleConsentUpdate(consentInformation, error));
    }

    /**
     * Runs after the form step finishes. A form error is only logged, and ads still start if the
     * stored consent now allows them.
     */
    public static void handleConsentUpdate(ConsentInformation consentInformation, FormError formError) {
        if (formError != null) {
            Log.w(logTag, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }
        if (consentInformation.canRequestAds()) {
            initAds();
        }
    }

    /**
     * Failure callback of the info update. In that case no form is loaded.
     */
    public static void logConsentError(FormError error) {
        Log.w(logTag, String.format("%s: %s", error.getErrorCode(), error.getMessage()));
    }

    public static void initAds() {

    }
}
