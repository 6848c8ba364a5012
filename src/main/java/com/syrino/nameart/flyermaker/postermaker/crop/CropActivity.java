/*
 * onCreate puts the crop panel inside the root layout and runs a CropRequest on the panel's
 * CropImageView with the intent's Uri. It then sets the frame from the shared AppUtils crop fields
 * and resets them. The panel buttons change the frame mode, rotate the image or flip it. saveCrop
 * runs a BitmapCropRequest and then a CropSaveRequest into a timestamped PNG in the ".Create"
 * folder, and hands the saved Uri back to the caller. sourceUri is read once in onCreate and used
 * again at save time.
 */
package com.syrino.nameart.flyermaker.postermaker.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.isseiaoki.simplecropview.CropImageView;
import com.syrino.nameart.flyermaker.postermaker.binding.CropImageBinding;
import com.syrino.nameart.flyermaker.postermaker.binding.CropPanelBinding;
import com.syrino.nameart.flyermaker.postermaker.cropping.BitmapCropRequest;
import com.syrino.nameart.flyermaker.postermaker.cropping.CropRequest;
import com.syrino.nameart.flyermaker.postermaker.cropping.CropSaveRequest;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;

import java.io.File;

/**
 * Crops the image of the intent's data Uri. When a caller has put a size in AppUtils.cropWidth and
 * cropHeight (and has not asked for a free crop) the frame keeps that ratio; otherwise it starts
 * free and the ratio buttons change it. Done saves the crop as a PNG and returns its file Uri with
 * RESULT_OK.
 */
public class CropActivity extends AppCompatActivity {
    public CropImageBinding binding;
    public CropPanelBinding panel;
    /**
     * Read from the intent in onCreate and needed again by saveCrop, which builds its own crop
     * request from it.
     */
    public Uri sourceUri;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CropImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // attachToParent is true, so the panel is added to binding.container here and needs no
        // addView.
        panel = CropPanelBinding.inflate(getLayoutInflater(), binding.container, true);
        sourceUri = getIntent().getData();
        CropImageView cropView = panel.cropImageView;
        try {
            // On any failure the activity shows a toast, finishes and returns before a listener is
            // set, so no button can act on a view that holds no image.
            new CropRequest(cropView, sourceUri).execute();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The requested size is used once, so a later crop of another kind starts free.
        if (AppUtils.cropWidth > 0 && AppUtils.cropHeight > 0 && !AppUtils.isFreeCrop) {
            // Both sides are rounded to whole numbers for the ratio; for example 1080.4 by 1920.6
            // gives a 1080:1921 frame.
            cropView.setCustomRatio(Math.round(AppUtils.cropWidth), Math.round(AppUtils.cropHeight));
        } else {
            cropView.setCropMode(CropImageView.CropMode.FREE);
        }
        AppUtils.cropWidth = 0;
        AppUtils.cropHeight = 0;
        AppUtils.isFreeCrop = false;

        panel.imgBack.setOnClickListener(v -> onBackPressed());
        panel.buttonDone.setOnClickListener(v -> saveCrop());
        panel.buttonFitImage.setOnClickListener(v -> cropView.setCropMode(CropImageView.CropMode.FIT_IMAGE));
        panel.button1x1.setOnClickListener(v -> cropView.setCropMode(CropImageView.CropMode.SQUARE));
        panel.button3x4.setOnClickListener(v -> cropView.setCropMode(CropImageView.CropMode.RATIO_3_4));
        panel.button4x3.setOnClickListener(v -> cropView.setCropMode(CropImageView.CropMode.RATIO_4_3));
        panel.button9x16.setOnClickListener(v -> cropView.setCropMode(CropImageView.CropMode.RATIO_9_16));
        panel.button16x9.setOnClickListener(v -> cropView.setCropMode(CropImageView.CropMode.RATIO_16_9));
        // A fixed 7:5 frame, not tied to the AppUtils size.
        panel.buttonCustom.setOnClickListener(v -> cropView.setCustomRatio(7, 5));
        panel.buttonFree.setOnClickListener(v -> cropView.setCropMode(CropImageView.CropMode.FREE));
        panel.buttonCircle.setOnClickListener(v -> cropView.setCropMode(CropImageView.CropMode.CIRCLE));
        panel.buttonShowCircleButCropAsSquare.setOnClickListener(v -> cropView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE));
        panel.buttonStandard.setOnClickListener(v -> cropView.setCropMode(CropImageView.CropMode.FREE));
        panel.buttonRotateLeft.setOnClickListener(v -> cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D));
        panel.buttonRotateRight.setOnClickListener(v -> cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D));
        // A scale of -1 on x mirrors left to right; flip(1f, -1f) below mirrors top to bottom.
        panel.buttonflipHOrizontal.setOnClickListener(v -> flip(-1f, 1f));
        panel.buttonflipVertically.setOnClickListener(v -> flip(1f, -1f));
    }

    /**
     * Builds a new bitmap through a scale matrix and puts it back in the view; when the view holds
     * no bitmap it does nothing. Scaling about the origin sends the pixels to negative
     * coordinates, and Bitmap.createBitmap shifts the result back into place, so no translate is
     * needed.
     */
    public void flip(float sx, float sy) {
        Bitmap bitmap = panel.cropImageView.getImageBitmap();
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postScale(sx, sy);
            panel.cropImageView.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        }
    }

    /**
     * The crop and the save run in order: the cropped bitmap is passed to CropSaveRequest, which
     * writes it as PNG to the given file Uri and returns the Uri that goes back in the result. Any
     * exception keeps the activity open with a toast, so the user can press Done again.
     */
    public void saveCrop() {
        try {
            Bitmap cropped = new BitmapCropRequest(panel.cropImageView, sourceUri).cropToBitmap();
            // The name takes the current time in milliseconds, so each save gets its own file in
            // the ".Create" folder.
            File file = new File(AppUtils.getFolderPath(this, ".Create"), "crop_" + System.currentTimeMillis() + ".png");
            Uri saved = new CropSaveRequest(panel.cropImageView, cropped)
                    .setCompressFormat(Bitmap.CompressFormat.PNG)
                    .saveTo(Uri.fromFile(file));
            Intent intent = new Intent();
            intent.setData(saved);
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
