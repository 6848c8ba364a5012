/*
 * Hands PhotoEditor's shared static edBitmap to the crop view. Only Done writes the cut back into
 * that same field before closing; Back closes without touching it.
 */
package com.syrino.nameart.photoeffects.filter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syrino.nameart.R;
import com.syrino.nameart.photoeffects.filter.crop.CropImageView;

/**
 * Crops PhotoEditor.edBitmap to the frame set on the crop view. The extra "forcal" (the height of
 * PhotoEditor's picture area) sizes the crop view when given.
 */
public class CropActivity extends AppCompatActivity {
    CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nameart_activity_crop);
        cropImageView = findViewById(R.id.cropImageView);
        // A missing or zero extra leaves the layout's own height in place.
        int height = getIntent().getIntExtra("forcal", 0);
        if (height > 0) {
            cropImageView.getLayoutParams().height = height;
        }
        // edBitmap must already hold the picture when this screen starts.
        cropImageView.setImageBitmap(PhotoEditor.edBitmap);
        findViewById(R.id.btn_bck).setOnClickListener(v -> finish());
        findViewById(R.id.done).setOnClickListener(v -> {
            PhotoEditor.edBitmap = cropImageView.getCroppedImage();
            finish();
        });
    }
}
