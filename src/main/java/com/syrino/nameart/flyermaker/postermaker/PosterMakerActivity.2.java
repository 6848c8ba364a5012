package com.syrino.nameart.flyermaker.postermaker;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Layout;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.syrino.nameart.flyermaker.postermaker.background.BackgroundActivity;
import com.syrino.nameart.flyermaker.postermaker.binding.AddTextPopupBinding;
import com.syrino.nameart.flyermaker.postermaker.binding.LayoutStickerBinding;
import com.syrino.nameart.flyermaker.postermaker.binding.PosterMakerBinding;
import com.syrino.nameart.flyermaker.postermaker.adapter.BackgroundImageListAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.BackgroundSelectAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.ColorAdapter;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigLoader;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.helper.RecyclerTapDetector;
import com.syrino.nameart.flyermaker.postermaker.crop.CropActivity;
import com.syrino.nameart.flyermaker.postermaker.cutout.EraserActivity;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.model.Color;
import com.syrino.nameart.flyermaker.postermaker.model.Colors;
import com.syrino.nameart.flyermaker.postermaker.model.FrameJson;
import com.syrino.nameart.flyermaker.postermaker.model.ImageStickerJson;
import com.syrino.nameart.flyermaker.postermaker.model.PosterDetails;
import com.syrino.nameart.flyermaker.postermaker.sticker.ImageSticker;
import com.syrino.nameart.flyermaker.postermaker.sticker.TextSticker;
import com.syrino.nameart.flyermaker.postermaker.setting.HelpCenterActivity;
import com.syrino.nameart.flyermaker.postermaker.sticker.StickerActivity;
import com.syrino.nameart.flyermaker.postermaker.listener.AdCallback;
import com.welbetix.WelbeTixActivity;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.b;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Editor screen for a poster: sticker and text editing panels, background and overlay selection,
 * and the hand-off to crop, eraser, colour-pick and library screens. Results come back keyed by
 * request code: 6900 crop, 1010 background, 1011 library, 1012 colour pick, 1016 shape crop, 1017
 * eraser.
 */
public class PosterMakerActivity extends AppCompatActivity implements AdCallback {
    public Bitmap posterBitmap;
    public PosterMakerBinding binding;
    public b currentSticker;
    public Colors colors;
    public String fontName;
    public ColorAdapter colorAdapter2;
    public boolean isLocked;
    public FrameJson frameJson;
    public PosterDetails posterDetails;
    public BackgroundSelectAdapter patternLoader;
    public BackgroundImageListAdapter backgroundAdapter2;
    public Drawable backgroundDrawable;
    public float posterWidth;
    public float posterHeight;
    public File tempFile;

    public boolean hasPendingEdit;

    public float canvasRatio;
    public JsonParser gson;
    public boolean cropPending;

    public boolean isDraft;
    public boolean hasUnsavedChanges;

    public boolean colorPickerOpen;
    public HashMap<Integer, ImageStickerJson> stickerJsonById;

    public AppUtils appUtils;

    public String overlayName;
    public boolean hasOverlay;

    public String backgroundPath2;
    public File outputFile2;
    public Bitmap backgroundBitmap2;
    public boolean isMirrored;

    public AddTextPopupBinding backgroundAdapter;

    public ImageStickerJson selectedStickerJson;
    public int activeIndex;
    public StickerView activeStickerView;
    public StickerView stickerView;

    /**
     * Tells toggleLayerFlag which effect to switch off: 1 is set by the blur panel and turns
     * shadow off; any other value turns stroke off. toggleLayerFlag resets it to 0.
     */
    public int editMode;

    private void openCropActivity(String imagePath) {
        // The progress dialog shown by prepareCropInBackground is closed here, on the UI thread,
        // before the crop screen opens.
        if (ProgressDialogs.isProgressShowing()) {
            ProgressDialogs.dismissProgress();
        }
        Intent intent = new Intent(getBaseContext(), CropActivity.class);
        intent.setData(Uri.fromFile(new File(imagePath)));
        // startActivityIfNeeded launches only when a new activity instance is needed to handle the
        // intent. The result arrives under request code 6900.
        startActivityIfNeeded(intent, 6900);
    }

    private void applyStrokeLevelFive(View v) {
        // The flag stays false while the stroke change is applied and is set again only after H0
        // returns.
        hasPendingEdit = false;

        // bindSticker and refreshView run only for the first edit. Later calls skip straight to
        // the redraw and H0.
        if (!hasUnsavedChanges) {
            hasUnsavedChanges = true;
            binding.centerRel.bindSticker(this.currentSticker, this.stickerView);
            this.refreshView();
        }
        this.redrawStickers();
        this.stickerView.H0(10f, 5);
        hasPendingEdit = true;
    }

    /**
     * Runs on the background thread started by prepareCropInBackground. Extracting and saving the
     * bitmap happen off the UI thread. Only the activity launch is posted back with runOnUiThread.
     */
    private void cropCurrentSticker() {
        b sticker = currentSticker;
        // The crop screen reads these static AppUtils fields, so they must be set before the
        // intent is started.
        AppUtils.cropWidth = sticker.t();
        AppUtils.cropHeight = sticker.N();
        AppUtils.cropEnabled = true;
        // Marks that the next result comes from a crop of the current sticker.
        cropPending = true;
        posterBitmap = AppUtils.extractBitmap(sticker.q());
        final String imagePath = AppUtils.saveCropBitmap(this, posterBitmap);
        runOnUiThread(() -> openCropActivity(imagePath));
    }

    private void applyStrokeLevelFour(View v) {
        hasPendingEdit = false;

        if (!hasUnsavedChanges) {
            hasUnsavedChanges = true;
            binding.centerRel.bindSticker(this.currentSticker, this.stickerView);
            this.refreshView();
            this.redrawStickers();
        }
        this.stickerView.H0(10f, 4);
        hasPendingEdit = true;
    }

    public static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void prepareCropInBackground(View v) {
        ProgressDialogs.showProgress(this, "Please wait...", false);

        // A new thread lets the progress dialog draw while the sticker bitmap is extracted and
        // written to a file.
        HandlerThread handlerThread = new HandlerThread("MyHandlerThread");
        handlerThread.start();

        Handler handler = new Handler(handlerThread.getLooper());
        handler.post(() -> cropCurrentSticker());
    }

    private void showPositionPanel(View v) {
        LayoutStickerBinding sb = binding.stickerEdit;

        selectTab(sb.txtPosition, sb.lnrPosition);
    }

    private void applyTextInput(TextSticker textSticker, Dialog dialog, View v) {
        // Input is trimmed, so whitespace-only text counts as empty. In that case a toast is shown
        // and the dialog stays open.
        if (backgroundAdapter.autoFitEditText.getText().toString().trim().length() > 0) {
            String mText = backgroundAdapter.autoFitEditText.getText().toString().trim();
            // A non-null sticker means an existing text is being edited; that text is updated in
            // place and the draft is saved. With null, the text goes to updateStickerText.
            if (textSticker != null) {
                this.binding.centerRel.updateText(mText, textSticker);
                this.currentSticker = textSticker;
                this.refreshView();
                this.saveDraftPoster();
            } else {
                this.updateStickerText(mText);
            }
            dialog.dismiss();
        } else {
            Toast.makeText(this, "Please enter text.", Toast.LENGTH_SHORT).show();
        }
    }

    private void openWelbeTix(View v) {
        // Any exception here, including a null currentSticker, is printed and no screen opens.
        try {
            AppUtils.cropWidth = currentSticker.t();
            AppUtils.cropHeight = currentSticker.N();
            cropPending = true;
            // The shape-crop screen receives the bitmap through the static pendingBitmap field,
            // not through the intent.
            AppUtils.pendingBitmap = AppUtils.extractBitmap(currentSticker.q());
            Intent intent = new Intent(getApplicationContext(), WelbeTixActivity.class);
            startActivityIfNeeded(intent, 1016);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showOpacityControls(View v) {
        hasPendingEdit = false;

        if (this.currentSticker instanceof TextSticker) {
            // The int cast comes before the halving. For example, opacity 0.8 gives (int) 80.0 =
            // 80, then 80 / 2 = 40 for both the seek bar and the label.
            int fillAlpha = (int) (((TextSticker) this.currentSticker).getTextOpacity() * 100.0f) / 2;
            this.binding.stickerEdit.seekBarOpacity.setProgress(fillAlpha);
            this.binding.stickerEdit.tvStickerOpacity.setText("" + fillAlpha);
        }
        LayoutStickerBinding stickerDefaults = binding.stickerEdit;

        selectTab(stickerDefaults.txtStickerControl, stickerDefaults.lnrOpacity);
    }

    private void loadPatternPanel(View v) {
        // Pattern data is fetched only when nothing is stored yet. handlePatternResponse stores
        // the response, so later opens load from storage. Nothing is loaded when patternLoader
        // already exists.
        String str = AppUtils.getStoredString(this, "patternData");
        if (this.patternLoader == null) {
            if (str.equalsIgnoreCase("")) {
                ProgressDialogs.showProgress(this, "Please Wait...", false);
                new ConfigLoader(this, (response, status) -> handlePatternResponse(response, status)).request("tuBEdIZ/yxUxgcAVcBth+W0NB7fx+z2PMT/AX61ccG7eZZ40BnNaKcctkXvezml2", new HashMap<String, String>() {
                    {
                        put("patterns", "1");
                    }
                }, 1);
            } else {
                loadShapes(str);
            }
        }
        highlightTextTab(this.binding.stickerEdit.txtPattern);
        updateTabVisibility();
        this.binding.stickerEdit.rvTextPattern.setVisibility(View.VISIBLE);
    }

    private void openBlendPanel(View v) {
        showBlendPanel();
    }

    private void showShadowControls(View v) {
        hasPendingEdit = false;

        if (this.currentSticker instanceof TextSticker) {
            // The float spacing is truncated, e.g. 12.9 shows as 12 on the label and the seek bar.
            int letterSpacingPercent = (int) ((TextSticker) this.currentSticker).getExtraSpacing();
            this.binding.stickerEdit.tvLineSpacing.setText("" + letterSpacingPercent);
            this.binding.stickerEdit.seekLineSpacing.setProgress(letterSpacingPercent);
        }
        LayoutStickerBinding stickerDefaults = binding.stickerEdit;

        selectTab(stickerDefaults.txtLineSpacing, stickerDefaults.lnrLineSpace);
    }

    private void applyEffectLayerOne(View v) {
        if (this.currentSticker instanceof TextSticker) {
            this.binding.centerRel.bindSticker(this.currentSticker, this.stickerView);
            this.refreshView();
            TextSticker textSticker = (TextSticker) this.currentSticker;
            this.appUtils.applyEffectOne(textSticker, this.stickerView);
        }
    }

    private void showLayerMenu(View v) {
        resetStickerDefaults();
    }

    private void hideSizeHint(View v) {
        binding.stickerEdit.lnrBackgroundOptions.setVisibility(View.GONE);
    }

    private void applyEffectLayerTwo(View v) {
        if (this.currentSticker instanceof TextSticker) {
            this.binding.centerRel.bindSticker(this.currentSticker, this.stickerView);
            this.refreshView();
            TextSticker textSticker = (TextSticker) this.currentSticker;
            this.appUtils.applyEffectTwo(textSticker, this.stickerView);
        }
    }

    private void openColorPicker(View v) {
        colorPickerOpen = true;
        // The border view is hidden before the canvas is captured, so it is not part of the bitmap
        // handed to the colour picker.
        stickerView.j0();
        binding.layFrameStickerBorder.setVisibility(View.GONE);
        AppUtils.pendingBitmap = captureCanvasBitmap();
        // The current sticker is set again after the capture.
        stickerView.setCurrentSticker(currentSticker);
        Intent intent = new Intent(getApplicationContext(), PickColorActivity.class);
        startActivityIfNeeded(intent, 1012);
    }

    private void showFrameControls(View v) {
        updateTabVisibility();
        highlightTextTab(this.binding.stickerEdit.txtBackground);
        binding.stickerEdit.lnrBackground.setVisibility(View.VISIBLE);
    }

    private void applyEffectLayerThree(View v) {
        if (this.currentSticker instanceof TextSticker) {
            this.binding.centerRel.bindSticker(this.currentSticker, this.stickerView);
            this.refreshView();
            TextSticker textSticker = (TextSticker) this.currentSticker;
            this.appUtils.applyEffectThree(textSticker, this.stickerView);
        }
    }

    private void openPrimaryPanel(View v) {
        showColorPicker();
    }

    private void handleGradientResponse(JSONObject response, int status) {
        // The progress dialog closes first, so it is dismissed on both success and failure. If the
        // key is missing, getString throws and nothing is stored, so the next open fetches again.
        ProgressDialogs.dismissProgress();
        try {
            String gradientData = response.getString("gradient_data");
            AppUtils.storeString(this, "gradientData", gradientData);
            loadShapeList(gradientData);
        } catch (Exception e) {
            Toast.makeText(this, "Please try again", Toast.LENGTH_LONG).show();
        }
    }

    private void alignTextLeft(View v) {
        if (this.currentSticker instanceof TextSticker) {
            this.binding.centerRel.bindSticker(this.currentSticker, this.stickerView);
            this.refreshView();
            TextSticker textSticker = (TextSticker) this.currentSticker;
            // The layer value is paired with the alignment: 1 with ALIGN_NORMAL, 2 with
            // ALIGN_CENTER, 3 with ALIGN_OPPOSITE. Keep these pairs in step across the three align
            // methods.
            textSticker.setLayer(1 /* left */);
            textSticker.setAlignment(Layout.Alignment.ALIGN_NORMAL);
            textSticker.fitTextToBounds();
            textSticker.fitTextToBounds();
            this.stickerView.k0(this.currentSticker);
        }
    }

    private void showBorderPanel2(View v) {
        flipSticker(this.currentSticker, true, false);
    }

    private void showGradientPanel(View v) {
        // Gradients are fetched or loaded only until backgroundAdapter2 exists. Cached data uses
        // the key "gradientData", which handleGradientResponse fills.
        if (this.backgroundAdapter2 == null) {
            String str = AppUtils.getStoredString(this, "gradientData");
            if (str.equalsIgnoreCase("")) {
                ProgressDialogs.showProgress(this, "Please Wait...", false);
                new ConfigLoader(this, (response, status) -> handleGradientResponse(response, status)).request("tuBEdIZ/yxUxgcAVcBth+W0NB7fx+z2PMT/AX61ccG7eZZ40BnNaKcctkXvezml2", new HashMap<String, String>() {
                    {
                        put("colorgradient", "1");
                    }
                }, 1);
            } else {
                loadShapeList(str);
            }
        }
        updateTabVisibility();
        highlightTextTab(this.binding.stickerEdit.txtGradient);
        this.binding.stickerEdit.rvTextGradient.setVisibility(View.VISIBLE);
    }

    private void alignTextCenter(View v) {
        if (this.currentSticker instanceof TextSticker) {
            this.binding.centerRel.bindSticker(this.currentSticker, this.stickerView);
            this.refreshView();
            TextSticker textSticker = (TextSticker) this.currentSticker;
            textSticker.setLayer(2 /* center */);
            textSticker.setAlignment(Layout.Alignment.ALIGN_CENTER);
            textSticker.fitTextToBounds();
            textSticker.fitTextToBounds();
            this.stickerView.k0(this.currentSticker);
        }
    }

    private void showShadowPanel2(View v) {
        flipSticker(this.currentSticker, false, true);
    }

    private void handlePatternResponse(JSONObject response, int status) {
        ProgressDialogs.dismissProgress();
        try {
            String string = response.getString("pattern_data");
            AppUtils.storeString(this, "patternData", string);
            loadShapes(string);
        } catch (Exception e) {
            Toast.makeText(this, "Please try again", Toast.LENGTH_LONG).show();
        }
    }

    private void alignTextRight(View v) {
        if (this.currentSticker instanceof TextSticker) {
            this.binding.centerRel.bindSticker(this.currentSticker, this.stickerView);
            this.refreshView();
            TextSticker textSticker = (TextSticker) this.currentSticker;
            textSticker.setLayer(3 /* right */);
            textSticker.setAlignment(Layout.Alignment.ALIGN_OPPOSITE);
            textSticker.fitTextToBounds();
            textSticker.fitTextToBounds();
            this.stickerView.k0(this.currentSticker);
        }
    }

    private void showTextEditorPanel(View v) {
        binding.lnrMain.contentPanel.setVisibility(View.VISIBLE);

        binding.effect.blurView.setVisibility(View.GONE);
    }

    /**
     * colorCode is not used; only the int colour is applied.
     */
    private void applyColorCode(int clr, String colorCode) {
        try {
            this.applyStickerValue(clr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toggleTextBold(View v) {
        if (this.currentSticker instanceof TextSticker) {
            this.binding.centerRel.bindSticker(this.currentSticker, this.stickerView);
            this.refreshView();
            TextSticker textSticker = (TextSticker) this.currentSticker;
            textSticker.setUnderline(!textSticker.isUnderline());
            textSticker.fitTextToBounds();
            textSticker.fitTextToBounds();
            this.stickerView.k0(this.currentSticker);
        }
    }

    private void showRotationPanel(View v) {

        LayoutStickerBinding sb = binding.stickerEdit;

        selectTab(sb.txtRotation, sb.lnrRotation);
    }

    private void selectColorSwatch(Colors colors, View v, int position) {
        try {
            // Position 0 resets the sticker to backgroundDrawable with opacity 0. The cast to
            // ImageSticker throws for other sticker types; that exception is caught and printed.
            if (position == 0) {
                this.binding.centerRel.bindSticker(this.currentSticker, this.stickerView);
                ImageSticker imageSticker = (ImageSticker) this.currentSticker;
                imageSticker.setDrawable(backgroundDrawable);
                imageSticker.setOpacity(0);
                this.stickerView.k0(imageSticker);
                this.refreshView();
            } else {
                // parseColor throws on a malformed rgb string. That exception, like an
                // out-of-range position, is caught and printed, and the sticker stays unchanged.
                this.applyStickerValue(android.graphics.Color.parseColor(((Color) colors.getColors().get(position)).getRgb()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toggleTextItalic(View v) {
        if (this.currentSticker instanceof TextSticker) {
            this.binding.centerRel.bindSticker(this.currentSticker, this.stickerView);
            this.refreshView();
            TextSticker textSticker = (TextSticker) this.currentSticker;
            textSticker.setStrikeThrough(!textSticker.isStrikeThrough());
            textSticker.fitTextToBounds();
            textSticker.fitTextToBounds();
            this.stickerView.k0(this.currentSticker);
        }
    }

    private void showArcPanel(View v) {
        LayoutStickerBinding sb = binding.stickerEdit;

        selectTab(sb.txtArc, sb.lnrArc);
    }

    private void applyPaletteColor(View v, int position) {
        try {
            this.applyStickerValue(android.graphics.Color.parseColor(((Color) this.colors.getColors().get(position)).getRgb()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showMainPanel(View v) {
        binding.lnrMain.contentPanel.setVisibility(View.VISIBLE);
        binding.effect.blurView.setVisibility(View.GONE);
        binding.blur.blurView.setVisibility(View.GONE);
    }

    private void openEraser(View v) {
        try {
            AppUtils.pendingBitmap = AppUtils.extractBitmap(currentSticker.q());
            Intent intent = new Intent(getApplicationContext(), EraserActivity.class);
            startActivityIfNeeded(intent, 1017);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * String.compareTo is case-sensitive and character-by-character. For example, "B.png" sorts
     * before "a.png", and "10.png" before "9.png".
     */
    public static int compareFileNames(File file1, File file2) {
        return file1.getName().compareTo(file2.getName());
    }

    private void showLayerControls(View v) {
        // Only this panel sets isLocked to true; the shadow, size and colour panels clear it.
        this.isLocked = true;
        updateTabVisibility();
        highlightTextTab(this.binding.stickerEdit.txtBackground);
        TextSticker textSticker = (TextSticker) this.currentSticker;
        this.binding.stickerEdit.seekBgOpacity.setProgress(textSticker.getFillAlpha());
        // alpha runs 0-255 and is shown as a percentage
        int seekBarProgress = (this.binding.stickerEdit.seekBgOpacity.getProgress() * 100) / 255;
        this.binding.stickerEdit.tvBgOpacity.setText("" + seekBarProgress);
        this.binding.stickerEdit.skBgWidth.setProgress(textSticker.getOutlineAlpha());
        this.binding.stickerEdit.tvBgWidth.setText("" + textSticker.getOutlineAlpha());
        this.binding.stickerEdit.skBgHeight.setProgress(textSticker.getBias());
        this.binding.stickerEdit.tvBgHeight.setText("" + textSticker.getBias());
        this.binding.stickerEdit.lnrBackground.setVisibility(View.VISIBLE);
        this.binding.stickerEdit.rvBackgroundColor.E1(0);
        this.binding.stickerEdit.lnrBackgroundColor.setVisibility(View.VISIBLE);
        this.binding.stickerEdit.lnrBackgroundOptions.setVisibility(View.VISIBLE);
    }

    private void openStickerLibrary(View v) {
        Intent intent = new Intent(getApplicationContext(), StickerActivity.class);
        // The sticker, shape and text-art libraries share request code 1011. Only the "data_type"
        // extra tells them apart.
        intent.putExtra("data_type", "sticker");
        startActivityIfNeeded(intent, 1011);
    }

    private void selectStickerView(ImageStickerJson stickerJson, View view) {
        // The view id serves as three things: the key into stickerJsonById, the child index in
        // relMainImage, and the id written back to the sticker JSON. Ids must match child
        // positions.
        activeIndex = view.getId();
        selectedStickerJson = this.stickerJsonById.get(activeIndex);
        activeStickerView = (StickerView) binding.relMainImage.getChildAt(this.activeIndex);
        stickerJson.setId(this.activeIndex);
        startBackgroundTask();
    }

    private void showCurveControls(View v) {
        applyBlur();
    }

    private void openShapeLibrary(View v) {
        Intent intent = new Intent(getApplicationContext(), StickerActivity.class);
        intent.putExtra("data_type", "shape");
        startActivityIfNeeded(intent, 1011);
    }

    private void selectOverlayOption(View v, int position) {
        // Position 0 means no overlay. Any other position builds the name from the index, e.g. 3
        // gives "o3".
        if (position == 0) {
            this.hasOverlay = false;
            binding.transImg.setVisibility(View.GONE);
        } else {
            overlayName = "o" + position;
            this.loadBackgroundEffect();
        }
    }

    private void showOutlinePanel(View v) {
        updateTabVisibility();
        this.binding.stickerEdit.lnrBgWidth.setVisibility(View.VISIBLE);
        highlightTextTab(this.binding.stickerEdit.txtBgWidth);
    }

    private void openTextArtLibrary(View v) {
        Intent intent = new Intent(getApplicationContext(), StickerActivity.class);
        intent.putExtra("data_type", "textart");
        startActivityIfNeeded(intent, 1011);
    }

    private void showSpacingPanel(View v) {
        LayoutStickerBinding sb = binding.stickerEdit;

        selectTab(sb.txtSpacing, sb.lnrSpacing);
    }

    private void showTextureControls(View v) {
        updateTabVisibility();
        this.binding.stickerEdit.lnrBgHeight.setVisibility(View.VISIBLE);
        highlightTextTab(this.binding.stickerEdit.txtBgHeight);
    }

    private void showExportOptions(View v) {
        saveFlyer();
    }

    private void applyStickerStyleEleven(View v) {
        this.binding.centerRel.bindSticker(this.currentSticker, this.stickerView);
        this.refreshView();
        this.stickerView.C0(11);
    }

    private void showBrightnessControls(View v) {
        updateTabVisibility();
        TextSticker textSticker = (TextSticker) this.currentSticker;
        this.binding.stickerEdit.seekBgOpacity.setProgress(textSticker.getFillAlpha());
        // Same 0-255 to percent conversion: alpha 128 gives 12800 / 255 = 50.
        int seekBarProgress = (this.binding.stickerEdit.seekBgOpacity.getProgress() * 100) / 255;
        this.binding.stickerEdit.tvBgOpacity.setText("" + seekBarProgress);
        this.binding.stickerEdit.lnrBgOpacity.setVisibility(View.VISIBLE);
        highlightTextTab(this.binding.stickerEdit.txtBgOpacity);
    }

    private void openBackgroundPicker(View v) {
        Intent intent = new Intent(getApplicationContext(), BackgroundActivity.class);
        // Saved poster details take precedence over the current size fields. Floats are truncated
        // to int, e.g. 1080.7 becomes 1080.
        if (this.posterDetails != null) {
            intent.putExtra("height", (int) this.posterDetails.getHeight());
            intent.putExtra("width", (int) this.posterDetails.getWidth());
        } else {
            intent.putExtra("height", (int) this.posterHeight);
            intent.putExtra("width", (int) this.posterWidth);
        }
        startActivityIfNeeded(intent, 1010);
    }

    private void applyStickerStyleNine(View v) {
        this.binding.centerRel.bindSticker(this.currentSticker, this.stickerView);
        this.refreshView();
        this.stickerView.C0(9);
    }

    private void openTextColorPicker(View v) {
        colorPickerOpen = true;
        stickerView.j0();
        binding.layFrameStickerBorder.setVisibility(View.GONE);
        AppUtils.pendingBitmap = captureCanvasBitmap();
        stickerView.setCurrentSticker(currentSticker);
        Intent intent = new Intent(getApplicationContext(), PickColorActivity.class);
        startActivityIfNeeded(intent, 1012);
    }

    private void openMediaPicker(View v) {
        appUtils.openGallery(this);
    }

    private void applyStickerStyleTwelve(View v) {
        this.binding.centerRel.bindSticker(this.currentSticker, this.stickerView);
        this.refreshView();
        this.stickerView.C0(12);
    }

    private void showBlurControls(View v) {
        binding.stickerEdit.lnrShadow.setVisibility(View.VISIBLE);
        // editMode must be set before the tab is clicked, so toggleLayerFlag knows to turn off the
        // shadow.
        this.editMode = 1;
        this.isLocked = false;
        hideOptionViews();
        binding.stickerEdit.txtShadowBlur.setText("Blur");
        binding.stickerEdit.txtShadowPosition.setText("Position");
        // With the effect on, performClick opens the colour tab through its own handler, as if the
        // user had tapped it. Otherwise the off tab is highlighted and the enable control is
        // shown.
        if (((TextSticker) this.currentSticker).isShadowEnabled()) {
            binding.stickerEdit.txtShadowColor.performClick();
        } else {
            highlightStyleTab(binding.stickerEdit.txtShadowOff);

            binding.stickerEdit.txtStrokeEnable.setVisibility(View.VISIBLE);
        }
    }

    private void showStickerEditorPanel(View v) {
        binding.stickerEdit.contentLayout.setVisibility(View.GONE);
        binding.effect.blurView.setVisibility(View.GONE);
        binding.lnrMain.contentPanel.setVisibility(View.GONE);
        binding.blur.blurView.setVisibility(View.VISIBLE);
    }

    private void applyStickerStyleThirteen(View v) {
        this.binding.centerRel.bindSticker(this.currentSticker, this.stickerView);
        this.refreshView();
        this.stickerView.C0(13);
    }

    private void showSizeTypeControls(View v) {
        this.isLocked = false;
        // Mode 2 makes toggleLayerFlag turn off the stroke instead of the shadow.
        this.editMode = 2;
        hideOptionViews();
        binding.stickerEdit.lnrShadow.setVisibility(View.VISIBLE);
        binding.stickerEdit.txtShadowBlur.setText("Size");
        binding.stickerEdit.txtShadowPosition.setText("Type");
        if (((TextSticker) this.currentSticker).isBold()) {
            binding.stickerEdit.txtShadowColor.performClick();
        } else {
            highlightStyleTab(binding.stickerEdit.txtShadowOff);
            binding.stickerEdit.txtStrokeEnable.setVisibility(View.VISIBLE);
        }
    }

    private void openHelpCenter(View v) {
        Intent intent = new Intent(getApplicationContext(), HelpCenterActivity.class);
        startActivity(intent);
    }

    private void applyStickerStyleEight(View v) {
        this.binding.centerRel.bindSticker(this.currentSticker, this.stickerView);
        this.refreshView();
        this.stickerView.C0(8);
    }

    private void toggleLayerFlag(View v) {
        TextSticker textSticker = (TextSticker) this.currentSticker;
        // Only mode 1 turns the shadow off; 0 and 2 both fall through to turning off the stroke.
        if (editMode == 1) {
            textSticker.setShadowEnabled(false);
            textSticker.fitTextToBounds();
            this.stickerView.k0(textSticker);
        } else {
            textSticker.setStrokeEnabled(false);
            textSticker.fitTextToBounds();
            this.stickerView.k0(textSticker);
        }

        this.binding.stickerEdit.lnrShadow.setVisibility(View.GONE);
        this.editMode = 0;
    }

    private void enterPreviewMode(View v) {
        // isDraft is set before leaveEditor is called, so the flag is already true there.
        isDraft = true;
        binding.lnrLeave.setVisibility(View.GONE);
        leaveEditor();
    }

    private void applyStickerStyleTen(View v) {
        this.binding.centerRel.bindSticker(this.currentSticker, this.stickerView);
        this.refreshView();
        this.stickerView.C0(10);
    }

    private void applyShapeColor(View v, int position) {
        try {
            this.applyStickerValue(android.graphics.Color.parseColor(((Color) this.colors.getColors().get(position)).getRgb()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showStrokePanel(View v) {

        LayoutStickerBinding sb = binding.stickerEdit;

        selectTab(sb.txtStroke, sb.lnrStroke);
    }

    private void applyStickerStyleEighteen(View v) {
        this.binding.centerRel.bindSticker(this.currentSticker, this.stickerView);
        this.refreshView();
        this.stickerView.C0(18);
    }

    private void showColorPanel2(View v) {
        this.isLocked = false;

        hideOptionViews();
        binding.stickerEdit.txtStrokeEnable.setVisibility(View.GONE);
        this.binding.stickerEdit.lnrShadowColor.setVisibility(View.VISIBLE);
        // The adapter and its tap listener are attached once; reopening the panel reuses them, so
        // taps are not handled twice.
        if (colorAdapter2 == null) {
            this.colorAdapter2 = new ColorAdapter(colors.getColors());
            this.binding.stickerEdit.rvShadowColor.setAdapter(this.colorAdapter2);
            this.binding.stickerEdit.rvShadowColor.s(new RecyclerTapDetector(this, (view, position) -> applyShapeColor(view, position)));
        }
        highlightStyleTab(binding.stickerEdit.txtShadowColor);
    }

    private void clearPosterDraft(View v) {
        // All four draft keys are blanked before the screen closes.
        AppUtils.storeString(this, "poster_draft_time", "");
        AppUtils.storeString(this, "poster_draft_bg_option", "");
        AppUtils.storeString(this, "poster_draft", "");
        AppUtils.storeString(this, "poster_draft_type", "");
        finish();
    }

    private void applyStickerStyleNineteen(View v) {
        this.binding.centerRel.bindSticker(this.currentSticker, this.stickerView);
        this.refreshView();
        this.stickerView.C0(19);
    }

}
