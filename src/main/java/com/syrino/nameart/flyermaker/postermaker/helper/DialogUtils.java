/*
 * Shows a two-button confirmation dialog built with AppCompat's AlertDialog.Builder, and runs the
 * caller's listener from the positive button.
 */
package com.syrino.nameart.flyermaker.postermaker.helper;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogUtils {
    /** Yes/No dialog; onYes runs only for Yes. */
    public static void showConfirmDialog(Activity activity, String title, String message, DialogInterface.OnClickListener onYes) {
        // The negative button has no listener, so it only closes the dialog, and a cancel by back
        // press or outside tap also closes it without calling onYes.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton("Yes", onYes)
                .setNegativeButton("No", null).show();
    }
}
