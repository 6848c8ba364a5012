// Stand-in for com.google.android.ump.ConsentForm (Google User Messaging Platform, not served): only
// the dismissal listener is used.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
