/*
 * One static entry point that starts LitePal with the given context.
 */
package com.syrino.nameart.flyermaker.postermaker.startup;

import android.content.Context;

import org.litepal.LitePal;

/**
 * Starts the app-wide services at process start, before any screen opens: the LitePal store that
 * SplashActivity seeds with the effects table.
 */
public class Starter {

    public static void start(Context context) {
        // This must run before any LitePal table is read or written.
        LitePal.initialize(context);
    }
}
