package com.syrino.nameart.flyermaker.postermaker.helper;

import android.util.Log;

/**
 * Crash reporting. The crash service is not part of this build, so errors go to the log.
 */
public class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    public static void log(Throwable throwable) {
        Log.e(TAG, "error", throwable);
    }

    public static void logError(Throwable throwable) {
        log(throwable);
    }

    public static void logException(Throwable throwable) {
        log(throwable);
    }
}
