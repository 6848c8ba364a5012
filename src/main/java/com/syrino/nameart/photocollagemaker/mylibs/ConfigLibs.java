package com.syrino.nameart.photocollagemaker.mylibs;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, read once a screen starts.
 */
public class ConfigLibs {
    public static int SCREENWIDTH;
    public static int SCREENHEIGHT;

    public static void init(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        SCREENWIDTH = metrics.widthPixels;
        SCREENHEIGHT = metrics.heightPixels;
    }
}
