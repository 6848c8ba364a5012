/*
 * Keeps at most one progress dialog app-wide in a static field: showProgress creates and shows it
 * only when none exists, and dismissProgress closes it and clears the field so the next show
 * builds a new one.
 */
package com.syrino.nameart.flyermaker.postermaker.helper;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.syrino.nameart.R;

public class ProgressDialogs {
    public static AlertDialog progressDialog;
    public static void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static boolean isProgressShowing() {
        if (progressDialog != null) {
            return progressDialog.isShowing();
        }
        return false;
    }
    public static void showProgress(Activity context, String message, boolean cancel) {
        // While a dialog is held, later calls are ignored, so a new message or cancel flag does
        // not replace the shown one.
        if (progressDialog == null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            View dialogView = context.getLayoutInflater().inflate(R.layout.progress, null);
            dialogBuilder.setView(dialogView);
            TextView textView = dialogView.findViewById(R.id.loading_msg);
            textView.setText(message);

            progressDialog = dialogBuilder.create();
            progressDialog.setCancelable(cancel);

            progressDialog.show();
        }
    }
}
