/*
 * Hands out view ids by delegating to View.generateViewId.
 */
package com.syrino.nameart.flyermaker.postermaker.helper;

import android.view.View;

public class ViewIdGenerator {
    public static int generateViewId() {
        return View.generateViewId();
    }
}
