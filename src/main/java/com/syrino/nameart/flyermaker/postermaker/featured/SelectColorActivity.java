/*
 * Lets the user pick a solid color, renders it into a 900 by 1163 PNG, crops it and opens it in
 * the poster editor. Preset colors are read from the rgbcolors.json asset into a six-column grid,
 * with a leading null slot that opens a color picker instead. Either choice calls
 * createColorBackground, which writes the file to ".Create" and starts CropActivity with request
 * code 1032. A successful crop replaces imageUri, and requestStorage goes through showAdThen and
 * an interstitial before PosterMakerActivity opens. Any other crop result deletes the generated
 * file.
 */
package com.syrino.nameart.flyermaker.postermaker.featured;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.azeesoft.lib.colorpicker.ColorPickerDialog;
import com.syrino.nameart.flyermaker.postermaker.PosterMakerActivity;
import com.syrino.nameart.flyermaker.postermaker.adapter.ColorAdapter;
import com.syrino.nameart.flyermaker.postermaker.binding.SelectColorBinding;
import com.syrino.nameart.flyermaker.postermaker.crop.CropActivity;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.FileUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.RecyclerTapDetector;
import com.google.gson.Gson;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.model.Colors;
import com.syrino.nameart.flyermaker.postermaker.util.AssetUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.jetbrains.annotations.Nullable;

public class SelectColorActivity extends AppCompatActivity {


    public SelectColorBinding binding;
    public Uri imageUri;

    private void onColorPicked(int color, String text) {
        createColorBackground(color);
    }

    /**
     * Position 0 is the inserted null slot and opens the picker. Other positions index the same
     * list the adapter shows, so position 3 reads the third preset color from the asset.
     */
    private void onColorItemClick(Colors colors, View view, int position) {
        if (position == 0) {
            openColorPicker();
        } else {
            createColorBackground(Color.parseColor(colors.getColors().get(position).getRgb()));
        }
    }

    private void openPosterMaker() {
        Intent mIntent = new Intent(this, PosterMakerActivity.class);
        mIntent.putExtra("isposter", false);
        if (AppUtils.isCustomSize) {
            mIntent.putExtra("width", 900);
            mIntent.putExtra("height", 1163);
        }
        mIntent.setData(this.imageUri);
        startActivity(mIntent);
    }

    /**
     * Loads an interstitial with openPosterMaker as its completion callback, so the editor opens
     * after the ad step.
     */
    private void onStoragePermission(int i) {
        AdManager.loadInterstitialAd(this, this::openPosterMaker);
    }

    public void openColorPicker() {
        try {
            ColorPickerDialog picker = ColorPickerDialog.create(this);
            picker.applyDefaults();
            // The picker starts on black. The color the user confirms goes to onColorPicked.
            picker.setInitialColor(Color.BLACK);
            picker.setOnColorPickedListener((color, colorHex) -> onColorPicked(color, colorHex));
            picker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onCreate(@androidx.annotation.Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelectColorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgBack.setOnClickListener(view -> finish());
        binding.rvBgColor.setLayoutManager(new GridLayoutManager(this, 6));
        String colorData = AssetUtils.readAsset(this, "rgbcolors.json");
        Gson parser = new Gson();
        // Colors must parse from the asset, because the insert at index 0 below runs on its list
        // without a check.
        Colors colors = parser.fromJson(colorData, Colors.class);
        // Position 0 opens the custom color picker
        colors.getColors().add(0, null);
        ColorAdapter adapter = new ColorAdapter(colors.getColors());
        binding.rvBgColor.setAdapter(adapter);
        binding.rvBgColor.addOnItemTouchListener(new RecyclerTapDetector(this, (view, position) -> onColorItemClick(colors, view, position)));
    }

    public void openCrop() {
        Intent intent = new Intent(getApplicationContext(), CropActivity.class);
        intent.setData(imageUri);
        startActivityIfNeeded(intent, 1032);
    }

    public void createColorBackground(final int i) {
        // The bitmap is 900 by 1163 pixels, the same size sent to the editor under custom size.
        // ARGB_8888 takes 4 bytes per pixel, about 4.2 MB here (900 × 1163 × 4).
        Bitmap bitmap = Bitmap.createBitmap(900, 1163, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(i);
        // The millisecond timestamp gives each generated background its own file name.
        File mFile = new File(AppUtils.getDirectory(this, ".Create"), "bg_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(mFile);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        imageUri = Uri.fromFile(mFile);
        openCrop();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1032 && data != null) {
            // On success the cropped image replaces the generated PNG as imageUri. Any other
            // result deletes the PNG that createColorBackground wrote, which imageUri still points
            // to.
            imageUri = data.getData();
            requestStorage();
        } else {

            String path = FileUtils.getPathFromUri(this, imageUri);
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }

        }
    }

    /**
     * Goes on only when the crop returned a URI. showAdThen's callback then loads the interstitial
     * through onStoragePermission.
     */
    public final void requestStorage() {
        try {
            if (imageUri != null) {
                AppUtils.showAdThen(this, true, i -> onStoragePermission(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
