/*
 * Records screens, posters and events as info-level log lines under one tag. logScreen forwards to
 * trackScreen; the other methods build their own message, for example "screen: Home, item: 3".
 */
package com.syrino.nameart.flyermaker.postermaker.helper;

import android.content.Context;
import android.util.Log;

/**
 * Screen and event tracking: each screen, poster and event is written to the log.
 */
public class ScreenTracker {
    private static final String TAG = "ScreenTracker";

    public static void trackScreen(Context context, String screen) {
        Log.i(TAG, "screen: " + screen);
    }

    public static void logScreen(Context context, String screen) {
        trackScreen(context, screen);
    }

    public static void logScreenWithItem(Context context, String screen, String item) {
        Log.i(TAG, "screen: " + screen + ", item: " + item);
    }

    public static void trackPoster(Context context, String posterId) {
        Log.i(TAG, "poster: " + posterId);
    }

    public static void logEvent(Context context, String event) {
        Log.i(TAG, "event: " + event);
    }
}
