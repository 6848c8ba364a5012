/*
 * Shows PhotoEditor.edBitmap in a GPUImage view with one button per effect. Each tap replaces the
 * view's single filter, so effects do not stack. Done renders the current filter into a new bitmap
 * and stores it in edBitmap; Back leaves edBitmap unchanged.
 */
package com.syrino.nameart.photoeffects.filter;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.syrino.nameart.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Applies one GPUImage effect to PhotoEditor.edBitmap; Done captures the filtered picture back
 * into edBitmap.
 */
public class EffectsActivity extends AppCompatActivity {
    GPUImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nameart_activity_effects);
        image = findViewById(R.id.gpuimage);
        // The view's ratio follows the picture, for example 1.333 for 800x600.
        image.setRatio((float) PhotoEditor.edBitmap.getWidth() / PhotoEditor.edBitmap.getHeight());
        image.setImage(PhotoEditor.edBitmap);
        LinearLayout tools = findViewById(R.id.linearlayout);
        addEffect(tools, "None", null);
        for (GPUImageFilterTools.FilterType type : GPUImageFilterTools.FilterType.values()) {
            // Only the fixed effects after SHARPEN get buttons. The four adjustable filters are
            // created at neutral strength, so here they would leave the picture unchanged.
            if (type.ordinal() > GPUImageFilterTools.FilterType.SHARPEN.ordinal()) {
                addEffect(tools, type.name(), type);
            }
        }
        findViewById(R.id.btn_bck).setOnClickListener(v -> finish());
        findViewById(R.id.done).setOnClickListener(v -> {
            try {
                PhotoEditor.edBitmap = image.capture();
                finish();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
    }

    private void addEffect(LinearLayout tools, String label, GPUImageFilterTools.FilterType type) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(v -> {
            // "None" installs a plain GPUImageFilter, which draws the picture unchanged.
            image.setFilter(type == null ? new GPUImageFilter() : GPUImageFilterTools.createFilterForType(this, type));
            image.requestRender();
        });
        tools.addView(button);
    }
}
