package com.syrino.nameart.flyermaker.postermaker.helper;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.b;

import com.syrino.nameart.R;

public class ProgressDialogs {
    public static b progressDialog;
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
        if (progressDialog == null) {
            b.a dialogBuilder = new b.a(context);
            View dialogView = context.getLayoutInflater().inflate(R.layout.progress, null);
            dialogBuilder.M(dialogView);
            TextView textView = dialogView.findViewById(R.id.loading_msg);
            textView.setText(message);

            progressDialog = dialogBuilder.a();
            progressDialog.setCancelable(cancel);

            progressDialog.show();
        }
    }
}
