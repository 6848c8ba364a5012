package com.syrino.nameart.flyermaker.postermaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.syrino.nameart.flyermaker.postermaker.adapter.BackgroundSelectAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.FontAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.ThumbnailSelectorAdapter;
import com.syrino.nameart.flyermaker.postermaker.annotations.Nullable2;
import com.syrino.nameart.flyermaker.postermaker.binding.PosterMakerBinding;
import com.syrino.nameart.flyermaker.postermaker.listener.AdCallback;
import com.syrino.nameart.flyermaker.postermaker.crop.CropActivity;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.FileUtils;
import com.syrino.nameart.flyermaker.postermaker.imagepicker.ImagePicker;
import com.syrino.nameart.flyermaker.postermaker.imagepicker.ImagePickerCallback;
import com.syrino.nameart.flyermaker.postermaker.json.JsonConverter;
import com.syrino.nameart.flyermaker.postermaker.model.BGOption;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundImage;
import com.syrino.nameart.flyermaker.postermaker.model.FrameJson;
import com.syrino.nameart.flyermaker.postermaker.model.ImageStickerJson;
import com.syrino.nameart.flyermaker.postermaker.model.PosterDetails;
import com.syrino.nameart.flyermaker.postermaker.pattern.PatternItem;
import com.syrino.nameart.flyermaker.postermaker.reflect.TypeHolder;
import com.syrino.nameart.flyermaker.postermaker.sticker.ImageSticker;
import com.syrino.nameart.flyermaker.postermaker.sticker.PosterTextSticker;
import com.syrino.nameart.flyermaker.postermaker.util.AssetUtils;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.b;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * This editor activity keeps poster, sticker and background state in public fields. It receives
 * results from the font, image, crop and color screens in onActivityResult.
 */
public class PosterMakerActivity extends AppCompatActivity implements AdCallback {

    public StickerView activeStickerView;
    public ImageStickerJson selectedStickerJson;
    public StickerView stickerView;
    public Bitmap backgroundBitmap;
    public PosterMakerBinding binding;
    public b currentSticker;
    public String editorTarget;
    public float canvasRatio;
    public float posterWidth;
    public float posterHeight;
    public FrameJson frameJson;
    public JsonConverter gson;
    public boolean isBackgroundMode;
    public FontAdapter colorAdapter;
    public String posterName;
    public Bitmap stickerBitmap;
    public ThumbnailSelectorAdapter frameAdapter;
    public BackgroundSelectAdapter patternLoader;
    public AppUtils appUtils;
    public String basePath;
    public Bitmap posterBitmap;
    public String backgroundPath2;
    public File outputFile2;
    public String lastSavedPath;
    public PosterDetails posterDetails;
    public Drawable backgroundDrawable;
    public Bitmap backgroundBitmap3;
    public String assetsDir;
    public final int maxStickers2;
    public int cropRequestCode;
    public float backgroundScaleX;
    public float backgroundScaleY;
    public String backgroundPath;
    public boolean hasUnsavedChanges;
    public String overlayName;
    public ArrayList<String> fontPaths;
    public float currentRotation;
    public String fontName;
    public boolean cropPending;
    public int pickRequestCode;
    public boolean colorPickerOpen;
    public String bgOptionKey;
    public int pendingRequest;
    public int editMode;

    /**
     * Results are matched in a fixed order. The font request 1000000 comes first, then
     * non-cancelled results with data by code, then the cancelled-with-data color case. A result
     * code of 0 (RESULT_CANCELED) with no data is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable2 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            if (resultCode != 0 && requestCode == 1000000 && data != null && data.getData() != null) {

                String importedFontName = FileUtils.getFilePath(PosterMakerActivity.this, data.getData());

                // The font list and adapter are rebuilt only when AppUtils marks the list dirty.
                // The flag is then cleared, so the next import reuses the existing adapter.
                if (AppUtils.fontListDirty) {

                    loadFontList();

                    colorAdapter = new FontAdapter(
                            fontPaths,
                            PosterMakerActivity.this::applyFont
                    );

                    binding.stickerEdit.rvFonts.setAdapter(colorAdapter);

                    AppUtils.fontListDirty = false;
                }

                // The imported font is selected and scrolled to only if its path is already in the
                // list. applyFont below runs either way.
                if (colorAdapter != null && fontPaths.contains(importedFontName)) {

                    int position = fontPaths.indexOf(importedFontName);

                    colorAdapter.setSelectedPosition(position);

                    // A scroll failure is swallowed here so that the imported font is still
                    // applied.
                    try {

                        LinearLayoutManager layoutManager =
                                (LinearLayoutManager) binding.stickerEdit.rvFonts.getLayoutManager();

                        int viewiPos = layoutManager.G2() - layoutManager.C2();
                        int center = viewiPos / 2;

                        layoutManager.l3(position, 0);

                        binding.stickerEdit.rvFonts.setScrollY(center);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // APPLY NEW FONT
                applyFont(importedFontName);


            } else if (resultCode != 0 && requestCode == 1000000) {

                loadFontList();

                colorAdapter = new FontAdapter(
                        fontPaths,
                        PosterMakerActivity.this::applyFont
                );

                binding.stickerEdit.rvFonts.setAdapter(colorAdapter);

            } else if (resultCode != 0 && data != null) {

                switch (requestCode) {

                    case 77:

                        selectedStickerJson.setImageStickerImage(AssetUtils.editedImagePath);

                        loadStickerView(
                                selectedStickerJson,
                                selectedStickerJson.getId(),
                                activeStickerView
                        );

                        break;

                    // These three codes share one path. cropPending chooses between replacing the
                    // current sticker's image and adding a new sticker.
                    case 1011:
                    case 1016:
                    case 6900:

                        if (cropPending) {
                            replaceStickerImage(data.getData());
                        } else {
                            addImageSticker(data.getData());
                        }

                        break;

                    // This reads the path of UCrop's output into the selected sticker JSON and
                    // reloads that sticker. selectedStickerJson must be set, otherwise the outer
                    // catch ends handling.
                    case 69:

                        selectedStickerJson.setImageStickerImage(
                                FileUtils.getFilePath(
                                        PosterMakerActivity.this,
                                        UCrop.getOutput(data)
                                )
                        );

                        loadStickerView(
                                selectedStickerJson,
                                selectedStickerJson.getId(),
                                activeStickerView
                        );

                        break;

                    // currentSticker must be an ImageSticker here. Any other type throws at the
                    // cast, and the outer catch ends this case.
                    case 1017:

                        binding.centerRel.n0(currentSticker, stickerView);

                        stickerBitmap = AppUtils.decodeBitmap(
                                PosterMakerActivity.this,
                                data.getData()
                        );

                        String originalFilePath =
                                FileUtils.getFilePath(
                                        PosterMakerActivity.this,
                                        data.getData()
                                );

                        // The same drawable is also kept in backgroundDrawable.
                        Drawable stickerDrawable = backgroundDrawable =
                                new BitmapDrawable(
                                        getResources(),
                                        stickerBitmap
                                );

                        currentSticker.Z(stickerDrawable);

                        ImageSticker existingSticker =
                                (ImageSticker) currentSticker;

                        // editorTarget is updated only when centerRel is a different view from
                        // stickerView.
                        if (binding.centerRel != stickerView) {
                            editorTarget = originalFilePath;
                        }

                        existingSticker.setImagePath(
                                originalFilePath
                        );

                        int position =
                                stickerView.V(
                                        currentSticker
                                );

                        existingSticker.setPositionFromSticker(
                                existingSticker,
                                position
                        );

                        stickerView.k0(existingSticker);

                        refreshView();

                        break;

                    case 1012:

                        // colorPickerOpen stays true only while the value is applied. The line
                        // after the outer try always sets it back to false.
                        colorPickerOpen = true;

                        try {

                            applyStickerValue(AppUtils.defaultColor);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;

                    case 1010:

                        if (data.getData() != null) {

                            loadBackgroundImage(data.getData());

                        } else {

                            binding.backgroundImage.setImageBitmap(null);

                            binding.backgroundImage.setBackgroundColor(
                                    AppUtils.defaultColor
                            );

                            // Masking with 0xFFFFFF drops the alpha, so 0xFF336699 is recorded as
                            // "#336699".
                            binding.backgroundImage.setColor(
                                    String.format(
                                            "#%06X",
                                            (0xFFFFFF & AppUtils.defaultColor)
                                    )
                            );
                        }

                        break;
                }

                // This runs after the switch for every request code that reaches this branch, not
                // only the picker's codes. Work is therefore done both in the switch case and in
                // the picker callback.
                ImagePicker.handleResult(
                        requestCode,
                        resultCode,
                        data,
                        this,
                        new ImagePickerCallback() {

                            @Override
                            public void onImagesPicked(
                                    List<File> images,
                                    ImagePicker.ImageSource source,
                                    int type) {

                                try {

                                    // An empty images list throws here. The catch then skips the
                                    // reset, so pendingRequest keeps its value.
                                    Uri imageUri = Uri.fromFile(images.get(0));

                                    // pendingRequest decides whether the picked image goes to
                                    // UCrop or to the pick path. It is reset to 0 only when the
                                    // steps below finish without throwing.
                                    if (pendingRequest == cropRequestCode) {

                                        // The millisecond timestamp keeps each crop output file
                                        // name distinct within the ".Create" directory.
                                        String outputName =
                                                "scv_" +
                                                        System.currentTimeMillis() +
                                                        ".png";

                                        String outputDir =
                                                AppUtils.getAppDirectory(
                                                        PosterMakerActivity.this,
                                                        ".Create"
                                                );

                                        File outputFile =
                                                new File(outputDir, outputName);

                                        float width =
                                                selectedStickerJson.getWidth();

                                        float height =
                                                selectedStickerJson.getHeight();

                                        if (selectedStickerJson.getColor_option() == 1 &&
                                                !bgOptionKey.equalsIgnoreCase(
                                                        "bg_option_1"
                                                )) {

                                            try {

                                                if (selectedStickerJson.getBgOption() != null) {

                                                    JSONObject bgObj =
                                                            new JSONObject(
                                                                    selectedStickerJson.getBgOption()
                                                            );

                                                    // getString throws if bgOptionKey is absent from the
                                                    // JSON. The catch below then leaves the sticker's
                                                    // own width and height as the aspect ratio.
                                                    String json =
                                                            bgObj.getString(bgOptionKey);

                                                    JsonConverter parser =
                                                            new JsonConverter();

                                                    BGOption bgOption =
                                                            parser.fromJson(
                                                                    json,
                                                                    BGOption.class
                                                            );

                                                    if (bgOption != null) {

                                                        // With color option 1 and any key other than
                                                        // "bg_option_1", the crop aspect comes from the
                                                        // keyed BGOption instead of the sticker size. Width
                                                        // is scaled by backgroundScaleY and height by
                                                        // backgroundScaleX. For example, a width of 400 with
                                                        // backgroundScaleY 1.5 gives 600. Math.round yields
                                                        // a whole number, which is stored back into the
                                                        // float.
                                                        width =
                                                                Math.round(
                                                                        bgOption.getWidth() *
                                                                                backgroundScaleY
                                                                );

                                                        height =
                                                                Math.round(
                                                                        bgOption.getHeight() *
                                                                                backgroundScaleX
                                                                );
                                                    }
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        UCrop.of(
                                                        imageUri,
                                                        Uri.fromFile(
                                                                outputFile
                                                        )
                                                )
                                                .withAspectRatio(
                                                        width,
                                                        height
                                                )
                                                .start(
                                                        PosterMakerActivity.this
                                                );

                                    } else if (pendingRequest == pickRequestCode) {

                                        // The sticker's p() and n() values and the crop flags are
                                        // stored in AppUtils statics before CropActivity starts.
                                        // That activity's result comes back as request 6900, which
                                        // the switch above routes to replaceStickerImage because
                                        // cropPending is still set.
                                        if (cropPending) {

                                            AppUtils.cropFixed = false;

                                            AppUtils.cropOriginX =
                                                    currentSticker.p();

                                            AppUtils.cropOriginY =
                                                    currentSticker.n();

                                            AppUtils.cropResize = false;

                                            AppUtils.cropMode = true;

                                            Intent intent =
                                                    new Intent(
                                                            getApplicationContext(),
                                                            CropActivity.class
                                                    );

                                            intent.setData(imageUri);

                                            startActivityIfNeeded(
                                                    intent,
                                                    6900
                                            );

                                        } else {

                                            PosterMakerActivity.loadImageUri(
                                                    PosterMakerActivity.this,
                                                    imageUri
                                            );
                                        }
                                    }

                                    pendingRequest = 0;

                                } catch (final Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(
                                    Exception e,
                                    ImagePicker.ImageSource source,
                                    int type) {
                            }
                        }
                );

            } else if (requestCode == 1010 && data != null) {

                binding.centerRel.m0(
                        binding.backgroundImage,
                        binding.blur.seekBlur.getProgress()
                );

                int color =
                        data.getIntExtra("color", 0);

                binding.backgroundImage.setBackgroundColor(
                        color
                );

                binding.backgroundImage.setColor(
                        String.format(
                                "#%06X",
                                (0xFFFFFF & color)
                        )
                );

                // Only this color branch saves a draft. The other result paths do not call
                // saveDraftPoster.
                saveDraftPoster();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs after every result, including ones whose handling threw.
        colorPickerOpen = false;
    }


    @Override
    public void onBackPressed() {
        try {
            // The frame sticker border is hidden on every back press, before any panel check.
            binding.layFrameStickerBorder.setVisibility(View.GONE);
            // Priority 1: Close editing panels
            if (binding.stickerEdit.layEdit.getVisibility() == View.VISIBLE
                    || binding.blur.layRoot.getVisibility() == View.VISIBLE
                    || binding.effect.layRoot.getVisibility() == View.VISIBLE) {
                // stickerView is locked while the panels are hidden and unlocked afterwards. Its
                // s0() call runs before the lock.
                if (stickerView != null) {
                    stickerView.s0();
                    stickerView.setLocked(true);
                }
                binding.stickerEdit.layEdit.setVisibility(View.GONE);
                binding.blur.layRoot.setVisibility(View.GONE);
                binding.effect.layRoot.setVisibility(View.GONE);
                binding.lnrBottombar.mainMenu.setVisibility(View.VISIBLE);

                if (stickerView != null) {
                    stickerView.setLocked(false);
                }
                return;
            }

            // Priority 2: Close container if open
            if (binding.layContainer.getVisibility() == View.VISIBLE) {
                binding.layContainer.setVisibility(View.GONE);
                return;
            }

            // Priority 3: Toggle left panel
            toggleLeftPanel();

        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PosterMakerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        basePath = AppUtils.getBasePath(this);
        binding.progressBar.setVisibility(View.VISIBLE);
        // Locale.US keeps the weekday, month and AM/PM text the same whatever the device language
        // is. The pattern gives a 12-hour time.
        backgroundPath2 = new SimpleDateFormat("EEE, dd MMM yyyy hh:mm aaa", Locale.US).format(new Date());
        initialize();
    }

    /**
     * currentSticker must be a PosterTextSticker. The cast is not guarded, so any other type
     * throws to the caller.
     */
    public void resetStickerDefaults() {
        binding.centerRel.n0(currentSticker, stickerView);
        refreshView();
        PosterTextSticker textSticker = (PosterTextSticker) currentSticker;
        textSticker.applyDefaultDrawable();
        textSticker.setTextMode(0);
        textSticker.setFillAlpha(255);
        textSticker.setOutlineAlpha(0);
        textSticker.setBias(0);
        binding.stickerEdit.seekSpacing.setProgress(0);
        binding.stickerEdit.seekCurve.setProgress(0);
        // Alpha 255 is shown as "100", so the label reads as a percentage while the seek bar uses
        // 0 to 255.
        binding.stickerEdit.seekAlpha.setProgress(255);
        binding.stickerEdit.txtAlpha.setText("100");
        binding.stickerEdit.txtSpacing.setText("0");
        binding.stickerEdit.txtCurve.setText("0");
        currentSticker.Z(textSticker.q());
        stickerView.k0(currentSticker);
    }

    public void closeStickerEditor() {
        // If stickerView reports d(), nothing is closed and no state is reset.
        if (stickerView != null && stickerView.d()) return;
        binding.centerRel.setLocked(false);
        hasUnsavedChanges = false;
        binding.lnrBottombar.mainMenu.setVisibility(View.VISIBLE);
        binding.stickerEdit.layEdit.setVisibility(View.GONE);
        binding.layContainer.setVisibility(View.GONE);
        binding.effect.layRoot.setVisibility(View.GONE);
        binding.layFrameStickerBorder.setVisibility(View.GONE);
        // currentSticker is cleared last. Code that casts it afterwards must first check for null.
        currentSticker = null;
    }

    public void loadShapes(String jsonString) {
        // The adapter is built only once. Later calls with different JSON are ignored while
        // patternLoader is set.
        if (patternLoader == null) {
            JsonConverter parser = new JsonConverter();
            Type type = new TypeHolder<List<PatternItem>>() {
            }.getType();

            ArrayList<PatternItem> list4 = (ArrayList<PatternItem>) parser.fromJsonType(jsonString, type);

            String folderPath = AppUtils.getAppDirectory(this, ".Shapes");

            List<BackgroundImage> list = new ArrayList<>();
            List<Object> list5 = new ArrayList<>();

            // A null placeholder at index 0 of both lists keeps them aligned, so an adapter
            // position selects the image and its pattern name at the same index.
            list.add(null);
            list5.add(null);

            for (PatternItem item2 : list4) {
                for (BackgroundImage item3 : item2.getImages()) {
                    list.add(item3);
                    list5.add(item2.getName());
                }
            }

            patternLoader = new BackgroundSelectAdapter(basePath, list,
                    position -> applyTemplateBackground(list5, list, folderPath, position)
            );

            binding.stickerEdit.rvShapes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            binding.stickerEdit.rvShapes.setAdapter(patternLoader);
        }
    }

    public void hideOptionViews() {
        binding.stickerEdit.layOptionShape.setVisibility(View.GONE);
        binding.stickerEdit.layOptionColor.setVisibility(View.GONE);
        binding.stickerEdit.layOptionFont.setVisibility(View.GONE);
        binding.stickerEdit.layOptionStyle.setVisibility(View.GONE);
        binding.stickerEdit.layOptionSpacing.setVisibility(View.GONE);
        binding.stickerEdit.layOptionShadow.setVisibility(View.GONE);
    }

    public void setData() {
        try {
            // An overlay is restored only for a non-empty name with isOverlay equal to 1 or
            // 100001. The name "0" skips loading. isBackgroundMode is true only during this block.
            if (posterDetails.getOverlayname() != null && !posterDetails.getOverlayname().isEmpty() &&
                    (posterDetails.getIsOverlay() == 1 || posterDetails.getIsOverlay() == 100001)) {
                isBackgroundMode = true;
                binding.effect.seekOverlayOpacity.setProgress(posterDetails.getOverlayOpcity());
                overlayName = posterDetails.getOverlayname();

                if (!overlayName.equalsIgnoreCase("0")) {
                    // The name is given an "o" prefix for loadBackgroundEffect, and then every "o"
                    // is stripped so it can be parsed as an index. For example, "12" becomes "o12"
                    // and then "12", so 12 is selected. A name that is not numeric once stripped
                    // throws NumberFormatException: the effect is still loaded, but no index is
                    // selected.
                    if (!overlayName.contains("o")) {
                        overlayName = "o" + overlayName;
                    }
                    loadBackgroundEffect();

                    overlayName = overlayName.replace("o", "");
                    int selectedIndex = Integer.parseInt(overlayName);
                    frameAdapter.setSelectedIndex(selectedIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        isBackgroundMode = false;
        binding.imgTransparent.setVisibility(View.GONE);

        // Set CenterRel dimensions
        binding.centerRel.getLayoutParams().width = (int) posterWidth;
        binding.centerRel.getLayoutParams().height = (int) posterHeight;
        binding.centerRel.invalidate();
        binding.centerRel.requestLayout();

        // Set BackgroundImage dimensions
        binding.backgroundImage.getLayoutParams().width = (int) posterWidth;
        binding.backgroundImage.getLayoutParams().height = (int) posterHeight;
        binding.backgroundImage.invalidate();
        binding.backgroundImage.requestLayout();

        // Set FrameImageView dimensions
        binding.frameImageView.getLayoutParams().width = (int) posterWidth;
        binding.frameImageView.getLayoutParams().height = (int) posterHeight;
        binding.frameImageView.invalidate();
        binding.frameImageView.requestLayout();

        // With color option 0, an existing image file at backgroundPath takes precedence.
        // Otherwise the BackgroundInfo color is used. A path to a missing file sets neither.
        if (posterDetails.getColor_option() == 0) {
            if (backgroundPath != null && !backgroundPath.equalsIgnoreCase("")) {
                File file = new File(backgroundPath);
                if (file.exists()) {
                    backgroundBitmap3 = AppUtils.decodeBitmap(this, Uri.fromFile(file));
                    binding.backgroundImage.setImageBitmap(backgroundBitmap3);
                    binding.backgroundImage.setFile(backgroundPath);
                }
            } else {
                if (posterDetails.getBackgroundInfo().getBackgroundColor() != null && !posterDetails.getBackgroundInfo().getBackgroundColor().equalsIgnoreCase("")) {
                    try {
                        binding.backgroundImage.setBackgroundColor(Color.parseColor(posterDetails.getBackgroundInfo().getBackgroundColor()));
                        binding.backgroundImage.setColor(posterDetails.getBackgroundInfo().getBackgroundColor());
                        binding.lnrBottombar.bgColorPreview.setVisibility(View.GONE);

                        // The transparency backdrop is shown only for a color string longer than 8
                        // characters that contains "#00". "#00FFFFFF" (9 characters, alpha 00)
                        // qualifies, but "#FFFFFF" does not.
                        if (posterDetails.getBackgroundInfo().getBackgroundColor().length() > 8 && posterDetails.getBackgroundInfo().getBackgroundColor().contains("#00")) {
                            binding.imgTransparent.setVisibility(View.VISIBLE);
                            binding.imgTransparent.getLayoutParams().width = (int) posterWidth;
                            binding.imgTransparent.getLayoutParams().height = (int) posterHeight;
                            binding.imgTransparent.invalidate();
                            binding.imgTransparent.requestLayout();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // With a frame option image present, only the BackgroundInfo color is applied. Without
            // one, a bg_optionImage or a "bg_option_1" key loads the image path, and other keys
            // use bg_option_color.
            if (posterDetails.getFrame_option_img() == null) {
                if (posterDetails.getBg_optionImage() != null) {
                    File file = new File(backgroundPath);
                    backgroundBitmap3 = AppUtils.decodeBitmap(this, Uri.fromFile(file));
                    binding.backgroundImage.setImageBitmap(backgroundBitmap3);
                    binding.backgroundImage.setFile(backgroundPath);
                } else if (bgOptionKey.equalsIgnoreCase("bg_option_1")) {
                    if (backgroundPath != null && !backgroundPath.equalsIgnoreCase("")) {
                        File file = new File(backgroundPath);
                        backgroundBitmap3 = AppUtils.decodeBitmap(this, Uri.fromFile(file));
                        binding.backgroundImage.setImageBitmap(backgroundBitmap3);
                        binding.backgroundImage.setFile(backgroundPath);
                    } else {
                        if (posterDetails.getBackgroundInfo().getBackgroundColor() != null && !posterDetails.getBackgroundInfo().getBackgroundColor().equalsIgnoreCase("")) {
                            try {
                                binding.backgroundImage.setBackgroundColor(Color.parseColor(posterDetails.getBackgroundInfo().getBackgroundColor()));
                                binding.backgroundImage.setColor(posterDetails.getBackgroundInfo().getBackgroundColor());
                                binding.lnrBottombar.bgColorPreview.setVisibility(View.GONE);

                                if (posterDetails.getBackgroundInfo().getBackgroundColor().length() > 8 && posterDetails.getBackgroundInfo().getBackgroundColor().contains("#00")) {
                                    binding.imgTransparent.setVisibility(View.VISIBLE);
                                    binding.imgTransparent.getLayoutParams().width = (int) posterWidth;
                                    binding.imgTransparent.getLayoutParams().height = (int) posterHeight;
                                    binding.imgTransparent.invalidate();
                                    binding.imgTransparent.requestLayout();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // The displayed color comes from bg_option_color keyed by bgOptionKey. The
                    // recorded color is still BackgroundInfo's, so the two can differ. A missing
                    // key or malformed JSON leaves the background unchanged.
                    if (posterDetails.getBackgroundInfo().getBackgroundColor() != null && !posterDetails.getBackgroundInfo().getBackgroundColor().equalsIgnoreCase("")) {
                        try {
                            JSONObject jSONObject = new JSONObject(posterDetails.getBg_option_color());
                            binding.backgroundImage.setBackgroundColor(Color.parseColor(jSONObject.getString(bgOptionKey)));
                            binding.backgroundImage.setColor(posterDetails.getBackgroundInfo().getBackgroundColor());
                            binding.lnrBottombar.bgColorPreview.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                if (posterDetails.getBackgroundInfo().getBackgroundColor() != null && !posterDetails.getBackgroundInfo().getBackgroundColor().equalsIgnoreCase("")) {
                    try {
                        binding.backgroundImage.setBackgroundColor(Color.parseColor(posterDetails.getBackgroundInfo().getBackgroundColor()));
                        binding.backgroundImage.setColor(posterDetails.getBackgroundInfo().getBackgroundColor());
                        binding.lnrBottombar.bgColorPreview.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The frame image is loaded from assetsDir. When assetsDir is empty, the frame view is
        // hidden instead.
        if (assetsDir != null && !assetsDir.equalsIgnoreCase("")) {
            backgroundBitmap = AppUtils.decodeBitmap(this, Uri.fromFile(new File(assetsDir)));
            binding.frameImageView.setImageBitmap(backgroundBitmap);
            // When bg_optionImage is present, the background color is overridden again with the
            // value for bgOptionKey.
            if (posterDetails.getBg_optionImage() != null) {
                try {
                    JSONObject jSONObject = new JSONObject(posterDetails.getBg_optionImage());
                    binding.backgroundImage.setBackgroundColor(Color.parseColor(jSONObject.getString(bgOptionKey)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            binding.frameImageView.setVisibility(View.GONE);
        }
        // Poster details are applied last, after the view sizes and backgrounds are set.
        applyPosterDetails();
    }

    public void setStickerOpacity(int value) {
        try {
            // The label is updated before the sticker view, so it can show the new value even if
            // applying it throws.
            binding.stickerEdit.txtOpacity.setText(value + "");
            stickerView.setOpacity(value);
            StickerView stickerView = this.stickerView;
            stickerView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
