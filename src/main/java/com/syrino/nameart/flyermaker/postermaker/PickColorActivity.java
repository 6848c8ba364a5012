/*
 * Shows AppUtils.sourceBitmap at its pixel size and, on each touch, reads the pixel under the
 * finger, shows its hex code and a swatch, and stores it. The done button returns RESULT_OK with
 * an empty intent, so the caller has to read the color from the shared field. Back only finishes,
 * so no result is set.
 */
package com.syrino.nameart.flyermaker.postermaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.ActivityPickColorBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;

/**
 * Lets the user pick a color by touching AppUtils.sourceBitmap. The picked color is shared
 * through AppUtils.pickedColor.
 */
public class PickColorActivity extends AppCompatActivity {
    public ActivityPickColorBinding binding;
    /**
     * -1 as an ARGB int is opaque white, so the swatch starts white before any touch.
     */
    public int selectedColor = -1;
    public float touchX;
    public float touchY;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ActivityPickColorBinding inflate = ActivityPickColorBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        ScreenTracker.trackScreen(this,"PickColorActivity");
        AdManager.loadBannerAd(this,this.binding.banner.lnrAdview,this.binding.banner.txtAdload);
        // The view is sized to the bitmap's pixel dimensions so that touch coordinates in the view
        // can be used directly as pixel coordinates.
        this.binding.imgBase.getLayoutParams().height = AppUtils.sourceBitmap.getHeight();
        this.binding.imgBase.getLayoutParams().width = AppUtils.sourceBitmap.getWidth();
        this.binding.imgBase.requestLayout();
        this.binding.imgBase.setImageBitmap(AppUtils.sourceBitmap);
        this.binding.imgDone.setOnClickListener(view -> {
            // -1 is RESULT_OK; the intent carries no extras because the color travels through
            // AppUtils.pickedColor.
            setResult(-1, new Intent());
            finish();
        });
        this.binding.imgBack.setOnClickListener(this::onBackClicked);
        this.binding.imgPutcolor.setBackgroundColor(this.selectedColor);
        this.binding.imgBase.setOnTouchListener(this::onTouch);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private boolean onTouch(View view, MotionEvent motionEvent) {
        this.touchX = motionEvent.getX();
        this.touchY = motionEvent.getY();
        try {
            // Read the color under the touch point from the shown bitmap
            int pixel = AppUtils.sourceBitmap.getPixel((int) this.touchX, (int) this.touchY);
            this.selectedColor = pixel;
            AppUtils.pickedColor = pixel;
            // Masking with 0xFFFFFF drops the alpha byte before formatting, so a pixel of
            // 0xFF3366CC shows as #3366CC.
            this.binding.txtColorcode.setText("Color Code : " + String.format("#%06X", 16777215 & this.selectedColor));
            this.binding.imgPutcolor.setBackgroundColor(this.selectedColor);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            this.selectedColor = 0;
        }
        // Returning true consumes the touch, so move events keep arriving and the color updates
        // while dragging.
        return true;
    }

    @Override
    public void onDestroy() {
        // The binding is dropped and collection is requested before super.onDestroy runs.
        try {
            this.binding = null;
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
