// Stand-in for com.google.android.gms.common.util.Strings (Google Play services basement, not served).
package com.google.android.gms.common.util;

public class Strings {
    public static boolean isEmptyOrWhitespace(String s) {
        return s == null || s.trim().isEmpty();
    }
}
