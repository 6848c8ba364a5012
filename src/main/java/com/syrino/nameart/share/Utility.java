/*
 * Static helpers that read and write int and boolean values in one private preferences file named
 * "nameart". A missing int reads 0.
 */
package com.syrino.nameart.share;

import android.content.Context;
import android.content.SharedPreferences;

/** Small values kept in the app's preferences. A flag that was never set reads true. */
public class Utility {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("nameart", Context.MODE_PRIVATE);
    }

    public static int getValue(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void setValue(Context context, String key, int value) {
        // apply updates memory at once and writes to disk in the background, so a get that follows
        // already sees the value.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getValueBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, true);
    }

    public static void setValueBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
