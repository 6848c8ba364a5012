/*
 * Activity base with two small helpers for subclasses.
 */
package com.syrino.nameart.photocollagemaker;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the gallery screen: dp conversion and a short toast.
 */
public class BaseAppCompat extends AppCompatActivity {

    public int dp(float value) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values; for example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
