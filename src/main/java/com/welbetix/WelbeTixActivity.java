/*
 * Lets the user set the image in AppUtils.sourceBitmap behind a square shape, fill that shape with
 * a solid color, a gradient image or a pattern image, and save the result as a PNG whose file Uri
 * is returned to the caller. ConfigFetcher loads the shape, gradient and pattern lists as JSON
 * with request codes 1, 2 and 3. onResult caches them in preferences and hands them to
 * RecyclerView adapters, and a tap on an item calls loadImage. loadImage finds or downloads the
 * picked image into a ".Shapes" folder. selectionMode then decides whether that image becomes the
 * shape mask in backgroundBitmap or the fill in canvasBitmap, and maskBitmap combines the two into
 * bgimage or bgTrans. onCreate must set baseUrl and previewBitmap before setupViews, because
 * loading the shape list reads both.
 */
package com.welbetix;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.azeesoft.lib.colorpicker.ColorPickerDialog;
import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.adapter.ColorAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.GradientAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.ItemSelectCallback;
import com.syrino.nameart.flyermaker.postermaker.adapter.PatternAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.ShapeAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.TextureAdapter;
import com.syrino.nameart.flyermaker.postermaker.helper.ImageDownloader2;
import com.syrino.nameart.flyermaker.postermaker.utils.NewCenterLayoutManager;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigFetcher;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.helper.RecyclerTapDetector;
import com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback;
import com.syrino.nameart.flyermaker.postermaker.binding.WelbeTixBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundImage;
import com.syrino.nameart.flyermaker.postermaker.model.Color;
import com.syrino.nameart.flyermaker.postermaker.model.Colors;
import com.syrino.nameart.flyermaker.postermaker.pattern.PatternItem;
import com.syrino.nameart.flyermaker.postermaker.util.AssetUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class WelbeTixActivity extends AppCompatActivity implements ResultCallback, ItemSelectCallback {


    /**
     * Current shape image used as the mask. It stays null until the first shape loads, and it is
     * replaced only while selectionMode is 0.
     */
    public Bitmap backgroundBitmap = null;
    /**
     * Side of the square canvas in pixels, set in setupViews to the screen width. Solid color and
     * no-fill bitmaps are created at this size.
     */
    public int canvasSize;
    /**
     * Current fill. It is either a canvasSize bitmap of one color or, in fill mode, the decoded
     * gradient or pattern image at its own size. maskBitmap stretches the shape to whichever size
     * this has.
     */
    public Bitmap canvasBitmap;
    public ShapeAdapter shapeAdapter;
    /**
     * Set once the gradient or pattern list has been parsed. Later tab clicks then only switch
     * panels instead of reading preferences or requesting the list again.
     */
    public boolean gradientLoaded, patternLoaded;
    /**
     * Name the last requested image is cached under: the last path segment, with the pattern name
     * and an underscore in front when one is given.
     */
    public String fileName;

    public WelbeTixBinding binding;
    public GradientAdapter gradientAdapter;
    /**
     * Pattern category last opened. Its name becomes the file-name prefix for that category's
     * images in onItemSelected.
     */
    public PatternItem selectedPattern;
    public PatternAdapter patternAdapter;
    public int fillColor = android.graphics.Color.WHITE;
    public ColorAdapter colorAdapter;
    /**
     * 0 means the next loaded image is a shape mask and 1 means it is a fill. onShapeSelected,
     * onGradientSelected and onItemSelected set it before calling loadImage.
     */
    public int selectionMode = 0;
    public String baseUrl;
    /**
     * Source image shrunk by scaleToPreview to at most 100 pixels per side, then handed to
     * ShapeAdapter in loadShapeData.
     */
    public Bitmap previewBitmap;
    public ArrayList<BackgroundImage> shapeImages = new ArrayList<>();
    public ArrayList<BackgroundImage> gradientImages = new ArrayList<>();
    public ArrayList<PatternItem> patternImages = new ArrayList<>();



  // ======================= ColorPicker Tab START ==============================
    private void onCloseClick(View v) {
        finish();
    }

    private void onColorPickerClick(View v) {
        openColorPicker();
    }

    /**
     * No-fill mode: clears the gradient highlight, resets the fill to black and shows bgTrans
     * instead of bgimage. onSaveClick checks whether bgTrans is visible to decide whether to cut
     * the shape out of the saved image. gradientAdapter stays null until showGradients builds it,
     * so the catch covers clicks made before gradients load.
     */
    private void onNoFillClick(View v) {
        try {
            gradientAdapter.selectedPosition = -1;
            gradientAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        canvasBitmap = Bitmap.createBitmap(canvasSize, canvasSize, Bitmap.Config.ARGB_8888);
        canvasBitmap.eraseColor(android.graphics.Color.BLACK);
        binding.bgimage.setVisibility(View.GONE);
        binding.bgTrans.setVisibility(View.VISIBLE);
        binding.bgTrans.setImageBitmap(maskBitmap(canvasBitmap, backgroundBitmap));
    }

    /**
     * Position 0 is the null entry that setupViews inserts, and it behaves like onNoFillClick. Any
     * other position parses that item's rgb string, fills a canvasSize bitmap with it and shows it
     * clipped to the shape in bgimage. Both branches clear the gradient highlight first, so only
     * one list shows a selection.
     */
    private void onColorSelected(Colors colors, View v, int pos) {
        binding.rvShapecolor.smoothScrollToPosition(pos);
        try {
            gradientAdapter.selectedPosition = -1;
            gradientAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        colorAdapter.setSelectedPosition(pos);
        if (pos == 0) {
            canvasBitmap = Bitmap.createBitmap(canvasSize, canvasSize, Bitmap.Config.ARGB_8888);
            canvasBitmap.eraseColor(android.graphics.Color.BLACK);
            binding.bgimage.setVisibility(View.GONE);
            binding.bgTrans.setVisibility(View.VISIBLE);
            binding.bgTrans.setImageBitmap(maskBitmap(canvasBitmap, backgroundBitmap));
        }
        else {
            fillColor = android.graphics.Color.parseColor(colors.getColors().get(pos).getRgb());
            binding.bgTrans.setVisibility(View.GONE);
            binding.bgimage.setVisibility(View.VISIBLE);
            canvasBitmap = Bitmap.createBitmap(canvasSize, canvasSize, Bitmap.Config.ARGB_8888);
            canvasBitmap.eraseColor(fillColor);
            binding.bgimage.setImageBitmap(maskBitmap(canvasBitmap, backgroundBitmap));
        }

    }


   // ======================= Gradient Menu START ==============================


    private void onGradientSelected(View v, int pos) {
        selectionMode = 1;
        binding.rvGradient.smoothScrollToPosition(pos);
        loadImage(
                baseUrl + gradientImages.get(pos).getImage_url(),
                ""
        );

        try {
            colorAdapter.setSelectedPosition(-1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        gradientAdapter.selectedPosition = pos;
        gradientAdapter.notifyDataSetChanged();
    }
  // ======================= Gradient Menu END ==============================

    // ======================= Shape Menu START ==============================




    private void onShapeSelected(View v, int pos) {
        selectionMode = 0;
        binding.rvWelbetix.smoothScrollToPosition(pos);

        loadImage(
                baseUrl + shapeImages.get(pos).getImage_url(),
                ""
        );

        shapeAdapter.selectedPosition = pos;
        shapeAdapter.notifyDataSetChanged();
    }
  // ======================= Shape Menu END ==============================
  // ======================= Pattern Menu START ==============================




    private void onPatternSelected(View v, int pos) {
        selectedPattern = patternImages.get(pos);
        binding.rvPatternCate.setVisibility(View.GONE);
        binding.rvPattern.setVisibility(View.VISIBLE);
        binding.ivClosePattern.setVisibility(View.VISIBLE);
        binding.rvPattern.removeAllViews();
        patternAdapter = new PatternAdapter(
                baseUrl, selectedPattern.getImages(), this);
        binding.rvPattern.setAdapter(patternAdapter);
    }

    /**
     * Goes back from a category's images to the category list without touching the canvas.
     */
    private void onBackToMenuClick(View v) {
        binding.rvPatternCate.setVisibility(View.VISIBLE);
        binding.rvPattern.setVisibility(View.GONE);
        binding.ivClosePattern.setVisibility(View.GONE);
    }

    // ======================= Pattern Menu END ==============================
    private void onSaveClick(View v) {
        try {
            binding.frameMycardview.destroyDrawingCache();
            binding.frameMycardview.setDrawingCacheEnabled(true);
            binding.frameMycardview.buildDrawingCache();
            binding.frameMycardview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            Bitmap mainBitmap = binding.frameMycardview.getDrawingCache();
            String imgPath = AppUtils.getFolderPath(this,
                    ".images");
            if (binding.bgTrans.getVisibility() == View.VISIBLE) {
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(mainBitmap,
                        canvasSize, canvasSize, true);
                mainBitmap = cutOutBitmap(backgroundBitmap, scaledBitmap);
            }

            // Copied into an effectively final local because the lambda cannot capture mainBitmap,
            // which may be reassigned above.
            Bitmap finalBitmap = mainBitmap;
            AdManager.showInterstitial(WelbeTixActivity.this, () -> saveAndReturn(finalBitmap, imgPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap as temp_<millis>.png under path, then returns that file's Uri with
     * RESULT_OK and finishes.
     */
    private void saveAndReturn(Bitmap bmp, String path) {
        File file = new File(path);
        String absPath = saveBitmapToTemp(bmp, file);
        Intent returnIntent = new Intent();
        returnIntent.setData(Uri.fromFile(new File(absPath)));
        setResult(RESULT_OK, returnIntent);
        finish();
    }


    /**
     * Shows the shape list and hides the other four panels. The blur, color and gradient tabs do
     * the same for their own panel, and updateTabColors highlights the chosen tab.
     */
    private void showShapeTab(View v) {

        binding.layPattern.setVisibility(View.GONE);
        binding.layBlur.setVisibility(View.GONE);
        binding.lnrShapecolor.setVisibility(View.GONE);
        binding.rvWelbetix.setVisibility(View.VISIBLE);
        binding.rvGradient.setVisibility(View.GONE);
        updateTabColors(binding.txtSahpe, binding.imgSahpe);


    }

    /**
     * Shows the blur panel, whose seek bar is wired in setupViews.
     */
    private void showBorderTab(View v) {

        binding.layPattern.setVisibility(View.GONE);
        binding.lnrShapecolor.setVisibility(View.GONE);
        binding.rvWelbetix.setVisibility(View.GONE);
        binding.rvGradient.setVisibility(View.GONE);
        binding.layBlur.setVisibility(View.VISIBLE);
        updateTabColors(binding.txtBlur, binding.imgBlur);

    }

    /**
     * Before patterns are loaded, the first click reads the "patternData" preference. An empty
     * value requests the list with code 3, and onResult later shows it. A cached value goes
     * straight to showPatterns, which also opens the panel.
     */
    private void showPatternTab(View v) {
        if (patternLoaded) {
            binding.layPattern.setVisibility(View.VISIBLE);
            binding.rvPatternCate.setVisibility(View.VISIBLE);
            binding.rvPattern.setVisibility(View.GONE);
            binding.ivClosePattern.setVisibility(View.GONE);
            binding.layBlur.setVisibility(View.GONE);
            binding.lnrShapecolor.setVisibility(View.GONE);
            binding.rvWelbetix.setVisibility(View.GONE);
            binding.rvGradient.setVisibility(View.GONE);
            updateTabColors(binding.txtBg, binding.imgBg);

        } else {
            String data = AppUtils.getPreference(this, "patternData");
            if (data.equalsIgnoreCase("")) {
                requestPatternData();
            } else {
                showPatterns(data);
            }
        }
    }

    /**
     * Shows the solid color list together with its picker and no-fill buttons.
     */
    private void showTextureTab(View v) {

        binding.layPattern.setVisibility(View.GONE);
        binding.layBlur.setVisibility(View.GONE);
        binding.rvWelbetix.setVisibility(View.GONE);
        binding.lnrShapecolor.setVisibility(View.VISIBLE);
        binding.rvGradient.setVisibility(View.GONE);
        updateTabColors(binding.txtColor, binding.imgColor);


    }

    /**
     * Loads lazily in the same way as showPatternTab, using the "gradientData" preference and
     * request code 2.
     */
    private void showGradientTab(View v) {

        if (gradientLoaded) {
            binding.layPattern.setVisibility(View.GONE);
            binding.lnrShapecolor.setVisibility(View.GONE);
            binding.rvWelbetix.setVisibility(View.GONE);
            binding.rvGradient.setVisibility(View.VISIBLE);
            binding.layBlur.setVisibility(View.GONE);
            updateTabColors(binding.txtGradient, binding.imgGradient);

        } else {
            String data = AppUtils.getPreference(this, "gradientData");
            if (data.equalsIgnoreCase("")) {
                requestGradientData();
            } else {
                showGradients(data);
            }
        }

    }

    // Keeps the pixels of srcBitmap only where the mask is opaque.
    public final Bitmap maskBitmap(Bitmap srcBitmap, Bitmap mask) {
        // The result has srcBitmap's size, and the mask is stretched to match; for example, a
        // 500x500 shape over a 1080x1080 fill is scaled to 1080x1080. Drawing src first and then
        // the mask with DST_IN multiplies src alpha by mask alpha. A null srcBitmap returns null.
        // An OutOfMemoryError is printed, and result is returned as far as it was built.
        Bitmap result = null;
        if (srcBitmap != null) {
            try {
                int width = srcBitmap.getWidth();
                int height = srcBitmap.getHeight();
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                mask = Bitmap.createScaledBitmap(mask, width, height, true);
                Canvas mCanvas = new Canvas(result);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                mCanvas.drawBitmap(srcBitmap, 0, 0, null);
                mCanvas.drawBitmap(mask, 0, 0, paint);
                paint.setXfermode(null);
                paint.setStyle(Paint.Style.STROKE);

            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Continues a download: dismisses the progress dialog shown by loadShapeImage, decodes the
     * file and applies it according to selectionMode, as the cached branch of loadShapeImage does.
     * A null path leaves the canvas unchanged.
     */
    private void loadSelectedImage(String path) {
        try {
            ProgressDialogs.dismissProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (path != null) {
            try {
                Bitmap selectedImg = AppUtils.getBitmapFromUri(
                        WelbeTixActivity.this,
                        Uri.fromFile(new File(path))
                );

                if (selectionMode == 0) {
                    backgroundBitmap = selectedImg;
                    binding.bgTrans.setImageBitmap(maskBitmap(canvasBitmap, selectedImg));
                    binding.bgimage.setImageBitmap(maskBitmap(canvasBitmap, backgroundBitmap));
                }
                else {
                    canvasBitmap = selectedImg;
                    binding.bgTrans.setVisibility(View.GONE);
                    binding.bgimage.setVisibility(View.VISIBLE);
                    binding.bgimage.setImageBitmap(maskBitmap(canvasBitmap, backgroundBitmap));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * runOnUiThread makes the view updates in loadSelectedImage run on the UI thread, whichever
     * thread delivers the path.
     */
    private void loadImageOnUi(String path) {
        runOnUiThread(() -> loadSelectedImage(path));
    }

    /**
     * The refresh button of the error layout retries only the shape list request, code 1.
     */
    public void bindRetryButton() {
        binding.error.btnRefresh.setOnClickListener(this::onRetryClick);
    }

    private void onRetryClick(View v) {
        requestShapeData();
    }

    /**
     * Turns path into a file in folder; for example, ".../x/1.png" with extra "Dots" becomes
     * "Dots_1.png", and with an empty extra just "1.png". A cached file is decoded and applied at
     * once. Otherwise a progress dialog appears and ImageDownloader2 fetches the file, continuing
     * in loadImageOnUi. In shape mode both bgTrans and bgimage are refreshed, so whichever one is
     * visible shows the new shape. In fill mode bgimage becomes visible.
     */
    public void loadShapeImage(String path, String folder, String extra) {

        fileName = path
                .substring(path.lastIndexOf('/') + 1);

        if (!extra.equalsIgnoreCase("")) {
            fileName = extra + "_" + fileName;
        }


        File imgFile = new File(folder, fileName);

        if (imgFile.exists()) {
            try {
                Uri uri = Uri.fromFile(imgFile);
                Bitmap bitmap = AppUtils.getBitmapFromUri(this, uri);
                if (selectionMode == 0) {
                    backgroundBitmap = bitmap;
                    binding.bgTrans.setImageBitmap(maskBitmap(canvasBitmap, bitmap));
                    binding.bgimage.setImageBitmap(maskBitmap(canvasBitmap, backgroundBitmap));
                }
                else {
                    binding.bgTrans.setVisibility(View.GONE);
                    binding.bgimage.setVisibility(View.VISIBLE);
                    canvasBitmap = bitmap;
                    binding.bgimage.setImageBitmap(maskBitmap(bitmap, backgroundBitmap));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Only a failure to decode or apply a cached file reaches this toast. A failed
                // download takes the loadSelectedImage path instead.
                Toast.makeText(
                        getApplicationContext(),
                        "Please try again",
                        Toast.LENGTH_LONG
                ).show();
            }
        } else {
            ProgressDialogs.showProgress(this, "Downloading Resource...", false);
            ImageDownloader2.download(
                    baseUrl, path, fileName, folder,
                    this::loadImageOnUi
            );
        }
    }

    /**
     * Parses the JSON into gradientImages and builds the adapter only for a non-empty list.
     * gradientLoaded is set either way, so showGradientTab does not request an empty list again.
     * Then opens the gradient panel.
     */
    public void showGradients(String gradients) {
        gradientImages = new com.google.gson.Gson().fromJson(
                gradients,
                new com.google.gson.reflect.TypeToken<List<BackgroundImage>>() {
                }.getType()
        );
        if (gradientImages.size() > 0) {
            gradientAdapter = new GradientAdapter(
                    baseUrl, gradientImages
            );
            binding.rvGradient.setAdapter(gradientAdapter);
        }
        gradientLoaded = true;
        binding.layPattern.setVisibility(View.GONE);
        binding.lnrShapecolor.setVisibility(View.GONE);
        binding.rvWelbetix.setVisibility(View.GONE);
        binding.rvGradient.setVisibility(View.VISIBLE);
        binding.layBlur.setVisibility(View.GONE);
        updateTabColors(binding.txtGradient, binding.imgGradient);
    }

    /**
     * Works like showGradients for pattern categories, shown through TextureAdapter. The panel
     * opens on the category list with the image list hidden.
     */
    public void showPatterns(String patterns) {
        patternLoaded = true;
        patternImages = new com.google.gson.Gson().fromJson(
                patterns,
                new com.google.gson.reflect.TypeToken<List<PatternItem>>() {
                }.getType()
        );
        if (patternImages.size() > 0) {
            TextureAdapter textureAdapter = new TextureAdapter(baseUrl, patternImages);
            binding.rvPatternCate.setAdapter(textureAdapter);
        }

        binding.layPattern.setVisibility(View.VISIBLE);
        binding.rvPatternCate.setVisibility(View.VISIBLE);
        binding.rvPattern.setVisibility(View.GONE);
        binding.ivClosePattern.setVisibility(View.GONE);
        binding.layBlur.setVisibility(View.GONE);
        binding.lnrShapecolor.setVisibility(View.GONE);
        binding.rvWelbetix.setVisibility(View.GONE);
        binding.rvGradient.setVisibility(View.GONE);
        updateTabColors(binding.txtBg, binding.imgBg);
    }


    // Erases from src the area covered by the shape, scaled to src's size.
    public Bitmap cutOutBitmap(@NonNull Bitmap setPhoto, Bitmap src) {
        Bitmap overlay;
        // The result has src's size. DST_OUT removes destination pixels wherever the scaled shape
        // is opaque, leaving them transparent.
        setPhoto = Bitmap.createScaledBitmap(setPhoto, src.getWidth(), src.getHeight(), true);
        overlay = Bitmap.createBitmap(setPhoto.getWidth(),
                setPhoto.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

          // src is drawn first so that it is the destination DST_OUT removes from. If the order
          // were swapped, the shape would be the layer being erased.
          canvas.drawBitmap(src, 0, 0, null);
        canvas.drawBitmap(setPhoto, 0, 0, paint);
        paint.setXfermode(null);
        return overlay;
    }

    /**
     * Opens the color picker starting at black; the picked color goes to applySolidColor.
     */
    public void openColorPicker() {
        ColorPickerDialog colorPickerDialog = ColorPickerDialog.create(this);
        colorPickerDialog.applyDefaults();
        colorPickerDialog.setInitialColor(android.graphics.Color.BLACK);
        colorPickerDialog.setOnColorPickedListener((clr, hex) -> applySolidColor(clr, hex));
        colorPickerDialog.show();
    }

    /**
     * Applies the color as a list color does: fills a canvasSize bitmap, records fillColor and
     * shows the result clipped to the shape in bgimage.
     */
    private void applySolidColor(int color, String rgb) {
        binding.bgTrans.setVisibility(View.GONE);
        binding.bgimage.setVisibility(View.VISIBLE);
        canvasBitmap = Bitmap.createBitmap(canvasSize, canvasSize, Bitmap.Config.ARGB_8888);
        canvasBitmap.eraseColor(color);
        fillColor = color;
        binding.bgimage.setImageBitmap(maskBitmap(canvasBitmap, backgroundBitmap));
    }

    /**
     * Makes the frame and its three image views a square the width of the screen; for example, a
     * 1080-pixel-wide screen gives 1080x1080 views and canvasSize 1080. Then wires the buttons,
     * color list, blur seek bar and lists. It starts in no-fill mode with a black fill and loads
     * shapes from the "welbeTixDatas" cache or from the network.
     */
    public void setupViews() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int targetSize = metrics.widthPixels;
        canvasSize = targetSize;

        binding.frameMycardview.getLayoutParams().width = targetSize;
        binding.frameMycardview.getLayoutParams().height = targetSize;
        binding.frameMycardview.requestLayout();
        binding.frameMycardview.setCollageViewRatio(1f);

        binding.image.getLayoutParams().width = targetSize;
        binding.image.getLayoutParams().height = targetSize;
        binding.image.requestLayout();

        binding.bgimage.getLayoutParams().width = targetSize;
        binding.bgimage.getLayoutParams().height = targetSize;
        binding.bgimage.requestLayout();

        binding.imgBack.setOnClickListener(this::onCloseClick);
        binding.bgTrans.getLayoutParams().width = targetSize;
        binding.bgTrans.getLayoutParams().height = targetSize;
        binding.bgTrans.requestLayout();

        binding.btnStickerpickcolor.setOnClickListener(this::onColorPickerClick);
        binding.buttontrans.setOnClickListener(this::onNoFillClick);
        binding.ivClosePattern.setOnClickListener(this::onBackToMenuClick);
        binding.buttonDone.setOnClickListener(this::onSaveClick);

        String json = AssetUtils.readAsset(this, "rgbcolors.json");
        Colors color = new com.google.gson.Gson().fromJson(json, Colors.class);
        ArrayList<Color> colors = color.getColors();
        // Null placeholder at position 0 for the no-fill entry, which onColorSelected checks by
        // position.
        colors.add(0, null);
        NewCenterLayoutManager linearLayoutManager = new NewCenterLayoutManager(this, 0, false);
        binding.rvShapecolor.setLayoutManager(linearLayoutManager);
        colorAdapter = new ColorAdapter(colors);
        binding.rvShapecolor.setAdapter(colorAdapter);
        binding.rvShapecolor.addOnItemTouchListener(new RecyclerTapDetector(this, (v, p) -> onColorSelected(color, v, p)));



        // Starting state matches onNoFillClick: a black fill with bgTrans visible.
        canvasBitmap = Bitmap.createBitmap(canvasSize, canvasSize, Bitmap.Config.ARGB_8888);
        canvasBitmap.eraseColor(android.graphics.Color.BLACK);
        binding.skBlurOpacity.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // The blur is recomputed only when the finger lifts. The radius is
                        // progress / 4, so progress 40 gives 10.0. It always blurs
                        // AppUtils.sourceBitmap rather than the last output, so repeated changes
                        // don't build up.
                        binding.tvBlurOpacity.setText("" + binding.skBlurOpacity.getProgress());
                        float radius = binding.skBlurOpacity.getProgress() / 4.0f;
                        Bitmap bluredBg = AppUtils.blurBitmap(WelbeTixActivity.this,
                                radius, AppUtils.sourceBitmap);
                        binding.image.setImageBitmap(bluredBg);

                    }
                }
        );

        NewCenterLayoutManager shapeLayoutManager = new NewCenterLayoutManager(this, 0, false);
        binding.rvWelbetix.setLayoutManager(shapeLayoutManager);

        NewCenterLayoutManager linearLayoutManager1 = new NewCenterLayoutManager(this, 0, false);
        binding.rvGradient.setLayoutManager(linearLayoutManager1);

        NewCenterLayoutManager linearLayoutManager2 = new NewCenterLayoutManager(this, 0, false);
        binding.rvPattern.setLayoutManager(linearLayoutManager2);

        NewCenterLayoutManager linearLayoutManager3 = new NewCenterLayoutManager(this, 0, false);
        binding.rvPatternCate.setLayoutManager(linearLayoutManager3);

        binding.rvGradient.addOnItemTouchListener(new RecyclerTapDetector(this, (v, p) -> onGradientSelected(v, p)));

        // Starts with the unblurred source as the background.
        binding.image.setImageBitmap(AppUtils.sourceBitmap);
        binding.rvWelbetix.addOnItemTouchListener(new RecyclerTapDetector(this, (v, p) -> onShapeSelected(v, p)));
        binding.rvPatternCate.addOnItemTouchListener(new RecyclerTapDetector(this, (v, p) -> onPatternSelected(v, p)));

        binding.bgimage.setVisibility(View.GONE);
        binding.bgTrans.setVisibility(View.VISIBLE);
        // A cached shape list skips the network request.
        String data = AppUtils.getPreference(this, "welbeTixDatas");
        if (data.equalsIgnoreCase("")) {
            requestShapeData();
        } else {
            loadShapeData(data);
        }

    }

    /**
     * Hides the error layout, shows the inline progress bar and posts "welbetix"=1 with request
     * code 1; the reply arrives in onResult. Only an exception thrown during the call itself shows
     * the error layout here.
     */
    public void requestShapeData() {
        binding.error.rootErrorLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);

        try {
            HashMap<String, String> postData = new HashMap<>();
            postData.put("welbetix", "1");
            ConfigFetcher.requestConfig(
                    this, this, "tuBEdIZ/yxUxgcAVcBth+W0NB7fx+z2PMT/AX61ccG7eZZ40BnNaKcctkXvezml2", postData, 1
            );
        } catch (Exception e) {
            binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the shape JSON. For a non-empty list it builds ShapeAdapter with the preview bitmap
     * and loads the first shape through loadImage, so the canvas starts with a mask. A parse error
     * shows the error layout, whose refresh button retries.
     */
    public void loadShapeData(String shapeData) {
        try {

            binding.progressBar.setVisibility(View.GONE);
            binding.relData.setVisibility(View.VISIBLE);

            shapeImages = new com.google.gson.Gson().fromJson(
                    shapeData,
                    new com.google.gson.reflect.TypeToken<List<BackgroundImage>>() {
                    }.getType()
            );

            if (shapeImages != null && shapeImages.size() > 0) {
                shapeAdapter = new ShapeAdapter(baseUrl, shapeImages, previewBitmap);
                binding.rvWelbetix.setAdapter(shapeAdapter);
                loadImage(baseUrl + shapeImages.get(0).getImage_url(), "");
            }
        } catch (Exception e) {
            binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
        }

    }

    /**
     * maxSize / maxSize is integer division equal to 1, so the branch compares the aspect ratio
     * with 1. For example, 200x100 (ratio 2.0) gives 100x50, 100x200 (ratio 0.5) gives 50x100, and
     * a square gives 100x100.
     */
    public final Bitmap scaleToPreview(Bitmap source) {
        int maxSize = 100;
        int w = source.getWidth();
        int h = source.getHeight();
        float ratio = (float) w / h;

        if (maxSize / maxSize > ratio) {
            w = (int) (maxSize * ratio);
            h = maxSize;
        } else {
            w = maxSize;
            h = (int) (maxSize / ratio);
        }

        return Bitmap.createScaledBitmap(source, w, h, true);
    }

    /**
     * Shapes, gradients and patterns share the ".Shapes" cache folder. patternPath becomes the
     * file-name prefix that keeps images of different categories apart.
     */
    public void loadImage(String url, String patternPath) {
        String folder = AppUtils.getFolderPath(
                this,
                ".Shapes"
        );
        loadShapeImage(url, folder, patternPath);
    }

    /**
     * Uses the blocking progress dialog instead of the inline bar and requests the gradient list
     * with code 2. onResult dismisses the dialog.
     */
    public void requestGradientData() {

        try {
            ProgressDialogs.showProgress(this, "Please Wait", false);
            HashMap<String, String> postData = new HashMap<>();
            postData.put("colorgradient", "1");
            ConfigFetcher.requestConfig(
                    this, this, "tuBEdIZ/yxUxgcAVcBth+W0NB7fx+z2PMT/AX61ccG7eZZ40BnNaKcctkXvezml2", postData, 2);

        } catch (Exception e) {
            binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the pattern list with code 3 behind the progress dialog, which onResult dismisses.
     */
    public void requestPatternData() {
        try {
            ProgressDialogs.showProgress(this, "Please Wait", false);
            HashMap<String, String> postData = new HashMap<>();
            postData.put("patterns", "1");
            ConfigFetcher.requestConfig(
                    this, this, "tuBEdIZ/yxUxgcAVcBth+W0NB7fx+z2PMT/AX61ccG7eZZ40BnNaKcctkXvezml2", postData, 3);

        } catch (Exception e) {
            binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResult(JSONObject response, int requestCode) {
        try {
            // The dialog is dismissed before branching, so the success paths and the error paths
            // all clear it.
            if (ProgressDialogs.isProgressShowing()) {
                ProgressDialogs.dismissProgress();
            }

            // requestCode matches the value passed to ConfigFetcher.request: 1 shapes, 2
            // gradients, 3 patterns. Shapes and gradients are cached in preferences before they
            // are shown, patterns after and only when there are some. A null response, an unknown
            // code or a missing key shows the error layout.
            if ((response != null) && requestCode == 1) {
                String shapeData = response.getString("shape_crop_data");
                AppUtils.savePreference(this, "welbeTixDatas", shapeData);
                loadShapeData(shapeData);
            } else if ((response != null) && requestCode == 2) {
                String gradients = response
                        .getString("gradient_data");
                AppUtils.savePreference(this, "gradientData", gradients);
                showGradients(gradients);
            } else if ((response != null) && requestCode == 3) {
                String patterns = response
                        .getString("pattern_data");
              showPatterns(patterns);
                // Patterns are kept only when the reply held some, so the next open asks again.
                if (patternImages.size() > 0) {
                    AppUtils.savePreference(this, "patternData", patterns);
                }

            } else {
                binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemSelected(String imgPath, int index) {
        selectionMode = 1;
        binding.rvPattern.smoothScrollToPosition(index);
        try {
            gradientAdapter.selectedPosition = -1;
            gradientAdapter.notifyDataSetChanged();
            colorAdapter.setSelectedPosition(-1);
        }  catch (Exception e) {
            e.printStackTrace();
        }
        String patternPath = selectedPattern.getName();
        loadImage(
                baseUrl + imgPath,patternPath
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WelbeTixBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        baseUrl = AppUtils.getBaseUrl(this);
        AdManager.loadBannerAd(this,binding.banner.lnrAdview,binding.banner.txtAdload);
        // The ratio is height over width; for example, a 1080-wide, 1920-high source gives 1.777…,
        // so ratioChanged becomes true and "change_ratio" is saved as "true". A square source
        // gives false, and nothing is saved. AppUtils.sourceBitmap must already be set when the
        // activity is created.
        float ratio = (float) AppUtils.sourceBitmap.getHeight() / (float) AppUtils.sourceBitmap.getWidth();
        AppUtils.ratioChanged = ratio != 1.0f;

        if (AppUtils.ratioChanged) {
            AppUtils.savePreference(this, "change_ratio", "true");
        }
      // Must come before setupViews, which may call loadShapeData; that method passes
      // previewBitmap to ShapeAdapter.
      previewBitmap = scaleToPreview(AppUtils.sourceBitmap);
        bindRetryButton();
        setupViews();
        setupTabListeners();
        updateTabColors(binding.txtSahpe, binding.imgSahpe);
    }


    /**
     * Creates the folder if it is missing and returns null when that fails. Otherwise it returns
     * the path of temp_<millis>.png, even if writing the file throws. For PNG the quality argument
     * has no effect, because the format is lossless.
     */
    public final String saveBitmapToTemp(Bitmap bitmap, File folderPath) {
        String absolutePath = null;
        boolean dirSuccess;
        if (!folderPath.exists()) {
            dirSuccess = folderPath.mkdirs();
        } else {
            dirSuccess = true;
        }
        if (dirSuccess) {
            File shotFile = new File(
                    folderPath,
                    "temp_" + System.currentTimeMillis() + ".png"
            );
            absolutePath = shotFile.getAbsolutePath();
            try {
                FileOutputStream fos = new FileOutputStream(shotFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return absolutePath;
    }


    /**
     * Greys all five tab labels and icons, then gives the chosen pair the select color. SRC_IN
     * tints only the opaque pixels of each icon, so its outline is kept.
     */
    public void updateTabColors(TextView selectedText, AppCompatImageView selectedImg) {
        binding.txtSahpe.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.grey_500));
        binding.txtBg.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.grey_500));
        binding.txtBlur.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.grey_500));
        binding.txtColor.setTextColor(androidx.core.content.ContextCompat.getColor(this,  R.color.grey_500));
        binding.txtGradient.setTextColor(androidx.core.content.ContextCompat.getColor(this,  R.color.grey_500));


        binding.imgSahpe.setColorFilter(androidx.core.content.ContextCompat.getColor(this,  R.color.grey_500), PorterDuff.Mode.SRC_IN);
        binding.imgBg.setColorFilter(androidx.core.content.ContextCompat.getColor(this,  R.color.grey_500), PorterDuff.Mode.SRC_IN);
       binding.imgBlur.setColorFilter(androidx.core.content.ContextCompat.getColor(this,  R.color.grey_500), PorterDuff.Mode.SRC_IN);
       binding.imgColor.setColorFilter(androidx.core.content.ContextCompat.getColor(this,  R.color.grey_500), PorterDuff.Mode.SRC_IN);
        binding.imgGradient.setColorFilter(androidx.core.content.ContextCompat.getColor(this,  R.color.grey_500), PorterDuff.Mode.SRC_IN);

        selectedText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.selectcolor));
        selectedImg.setColorFilter(androidx.core.content.ContextCompat.getColor(this,  R.color.selectcolor), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Wires the five tab buttons: btnbackground opens the pattern panel, and btncolor opens the
     * solid color list.
     */
    public void setupTabListeners() {
        binding.btnShapes.setOnClickListener(this::showShapeTab);
        binding.btnBlur.setOnClickListener(this::showBorderTab);
        binding.btnbackground.setOnClickListener(this::showPatternTab);
        binding.btncolor.setOnClickListener(this::showTextureTab);
       binding.btngradient.setOnClickListener(this::showGradientTab);
    }



}
