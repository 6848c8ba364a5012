/*
 * Writes throwables to the Android log at error level under one tag; logError and logException are
 * aliases that both forward to log.
 */
package com.syrino.nameart.flyermaker.postermaker.helper;

import android.util.Log;

/**
 * Crash reporting: each error is written to the log.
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
