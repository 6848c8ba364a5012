package com.syrino.nameart.flyermaker.postermaker;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.assets.AssetUtils;
import com.syrino.nameart.flyermaker.postermaker.binding.AddTextPopupBinding;
import com.syrino.nameart.flyermaker.postermaker.binding.PosterMakerBinding;
import com.syrino.nameart.flyermaker.postermaker.filter.EffectDbManager;
import com.syrino.nameart.flyermaker.postermaker.fonts.FontsActivity;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.PosterManager;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.listener.AdCallback;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundInfo;
import com.syrino.nameart.flyermaker.postermaker.model.Color;
import com.syrino.nameart.flyermaker.postermaker.model.Colors;
import com.syrino.nameart.flyermaker.postermaker.model.FrameJson;
import com.syrino.nameart.flyermaker.postermaker.model.ImageStickerJson;
import com.syrino.nameart.flyermaker.postermaker.model.PosterDetails;
import com.syrino.nameart.flyermaker.postermaker.model.StickerInfo;
import com.syrino.nameart.flyermaker.postermaker.model.TextInfo;
import com.syrino.nameart.flyermaker.postermaker.photoeditor.PhotoEditorActivity;
import com.syrino.nameart.flyermaker.postermaker.sticker.ImageSticker;
import com.syrino.nameart.flyermaker.postermaker.sticker.TextSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Poster editor screen. Most state is in public fields so that the nudge and zoom runnables and
 * other helpers can read and change it; all of it is meant to be touched on the main thread.
 */
public class PosterMakerActivity extends AppCompatActivity implements AdCallback {

    public StickerView activeStickerView;
    public ImageStickerJson selectedStickerJson;
    public StickerView stickerView;
    public PosterMakerBinding binding;
    public Colors colors;
    public Color selectedColor;
    public Sticker currentSticker;
    public String editorTarget;
    public float canvasScale;
    public float posterWidth;
    public BackgroundInfo backgroundInfo;
    public float posterHeight;
    public FrameJson frameJson;
    public JsonParser gson;
    public boolean comeFromDb;
    public String posterName;
    public AddTextPopupBinding dialogBinding;
    public AppUtils appUtils;
    public ShapeDrawable shapeBackground;
    public BitmapDrawable bitmapDrawable;
    public Bitmap backgroundBitmap2;
    public String draftTime;
    public File tempFile;
    public int draftCount;
    public File outputFile;
    public String imagePath;
    public PosterDetails posterDetails;
    /**
     * Holds the one repeating runnable for the button currently held down. It is replaced on each
     * new press and removed again on ACTION_UP.
     */
    public Runnable pendingAction;
    public Bitmap backgroundBitmap3;
    /**
     * Created along with the activity, so every posted runnable runs on the main thread. The
     * handlers remove callbacks from this same instance, which is why pendingAction must go
     * through it.
     */
    public final Handler handler = new Handler();
    public float backgroundScaleX;
    public float backgroundScaleY;
    public int stickerCount;
    /**
     * Shared by all seven press-and-hold handlers, so only one repeat loop can start until a
     * finger is lifted.
     */
    public boolean isRepeating;
    public boolean hasOverlay;
    public String overlayName;
    /**
     * Used by index together with fontNames: the font name at position i belongs to
     * fontPaths.get(i).
     */
    public ArrayList<String> fontPaths;
    public String saveFormat;
    public float customWidth;
    public float customHeight;
    /**
     * Keyed by page index, the same key as pageViewMap; activeIndex selects the entry in both.
     */
    public HashMap<Integer, ImageStickerJson> stickerJsonById;
    public HashMap<Integer, StickerView> pageViewMap;
    public int activeIndex;
    public String bgOptionKey;
    /**
     * Used by index together with colors.getColors(): each hex code here marks a colour already
     * added, so it is never inserted twice.
     */
    public ArrayList<String> colorCodes;
    public boolean isDraft;
    public ArrayList<String> fontNames;
    public boolean isLocked;
    public int editMode;

    private void applyStickerStyle(View view) {
        binding.centerRel.n0(currentSticker, stickerView);
        refreshView();
        if (editMode == 2) {
            ((TextSticker) currentSticker).setStrokeWidth(2);
            ((TextSticker) currentSticker).applyStroke();
            stickerView.invalidate();
        } else if (editMode == 1) {
            ((TextSticker) currentSticker).offsetShadow(-2, 2);
            ((TextSticker) currentSticker).setShadowColor(-65536);
            stickerView.invalidate();
        }
        // Runs in every mode, so the style button's click handler always follows, even when
        // editMode is neither 1 nor 2.
        binding.stickerEdit.styleButton.performClick();
    }

    private void selectCurrentPage(View view) {
        selectedStickerJson = stickerJsonById.get(activeIndex);
        activeStickerView = pageViewMap.get(activeIndex);
        currentSticker = activeStickerView.getCurrentSticker();

        startBackgroundTask();
    }

    private void onStickerAction14(View view) {
        binding.centerRel.n0(currentSticker, stickerView);
        refreshView();
        stickerView.C0(14);
    }

    private void onRetryClick(View view) {
        showColorPicker();
    }

    private void openPhotoEditor() {
        AssetUtils.editorTarget = editorTarget;
        activeStickerView = pageViewMap.get(activeIndex);
        selectedStickerJson = stickerJsonById.get(activeIndex);
        if (activeStickerView.getCurrentSticker().M() == 2) {
            AppUtils.hueSource = activeStickerView.getCurrentSticker().u();
        }
        ProgressDialogs.dismissProgress();
        Intent intent = new Intent(this, PhotoEditorActivity.class);
        intent.putExtra("isHue", activeStickerView.getCurrentSticker().M() == 2);
        // The result comes back in onActivityResult with request code 77, the same code used in
        // onPhotoEditClick.
        startActivityIfNeeded(intent, 77);
    }

    private void onStickerAction16(View view) {
        binding.centerRel.n0(currentSticker, stickerView);
        refreshView();
        stickerView.C0(16);
    }

    /**
     * ACTION_UP stops the repeat. Any other action starts it only once, because isRepeating is
     * still true on ACTION_MOVE. Returning true consumes ACTION_DOWN, which is required for the
     * view to receive the later ACTION_UP.
     */
    private boolean onNudgeDownTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isRepeating = false;
            handler.removeCallbacks(pendingAction);
            unselectStickerView();
        } else if (!isRepeating) {
            isRepeating = true;
            redrawStickers();
            binding.centerRel.n0(currentSticker, stickerView);
            refreshView();
            pendingAction = new PeriodicPanRightRunnable(this);
            handler.post(pendingAction);
            ((TextSticker) currentSticker).offsetShadow(0, 1);
            stickerView.invalidate();
        }
        return true;
    }

    private void openPhotoEditorOnUiThread() {
        // The effects-loaded callback is sent back through runOnUiThread, because it starts an
        // activity and dismisses the progress dialog.
        runOnUiThread(() -> openPhotoEditor());
    }

    private void onStickerAction17(View view) {
        binding.centerRel.n0(currentSticker, stickerView);
        refreshView();
        stickerView.C0(17);
    }

    private boolean onNudgeUpTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isRepeating = false;
            handler.removeCallbacks(pendingAction);
            unselectStickerView();
        } else if (!isRepeating) {
            isRepeating = true;
            redrawStickers();
            binding.centerRel.n0(currentSticker, stickerView);
            refreshView();
            pendingAction = new PeriodicPanLeftRunnable(this);
            handler.post(pendingAction);
            ((TextSticker) currentSticker).offsetShadow(0, -1);
            stickerView.invalidate();
        }
        return true;
    }

    private void onPhotoEditClick(View view) {
        try {
            int effectCount = EffectDbManager.getInstance().getEffectCount();
            // Zero effects means the effect database is still empty. The editor opens only from
            // the load callback, so it never starts without effects.
            if (effectCount == 0) {
                // Effects are not loaded yet: load them first, then open the editor
                ProgressDialogs.showProgress(this, "Please Wait", false);
                EffectDbManager.getInstance()
                        .loadEffects(AssetUtils.getEffectsPath(getAssets()), () -> openPhotoEditorOnUiThread());
            } else {
                // This static is read by the editor screen, so it has to be set before the Intent
                // is started.
                AssetUtils.editorTarget = editorTarget;
                activeStickerView = pageViewMap.get(activeIndex);
                selectedStickerJson = stickerJsonById.get(activeIndex);
                // AppUtils.hueSource is set only when this check passes; otherwise it keeps
                // whatever value it had before. The "isHue" extra below uses the same check, so
                // the two stay consistent.
                if (activeStickerView.getCurrentSticker().M() == 2) {
                    AppUtils.hueSource = activeStickerView.getCurrentSticker().u();
                }
                Intent intent = new Intent(this, PhotoEditorActivity.class);
                intent.putExtra("isHue", activeStickerView.getCurrentSticker().M() == 2);
                startActivityIfNeeded(intent, 77);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onStickerAction15(View view) {
        binding.centerRel.n0(currentSticker, stickerView);
        refreshView();
        stickerView.C0(15);
    }

    private boolean onNudgeLeftTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isRepeating = false;
            handler.removeCallbacks(pendingAction);
            unselectStickerView();
        } else if (!isRepeating) {
            isRepeating = true;
            redrawStickers();
            binding.centerRel.n0(currentSticker, stickerView);
            refreshView();
            pendingAction = new PeriodicPanUpRunnable(this);
            handler.post(pendingAction);
            ((TextSticker) currentSticker).offsetShadow(-1, 0);
            stickerView.invalidate();
        }
        return true;
    }

    private void openFontsScreen(View view) {
        Intent intent = new Intent(this, FontsActivity.class);
        startActivityIfNeeded(intent, 1000000);
    }

    private boolean onZoomTouch1(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isRepeating = false;
            handler.removeCallbacks(pendingAction);
            unselectStickerView();
        } else if (!isRepeating) {
            isRepeating = true;
            redrawStickers();
            binding.centerRel.n0(currentSticker, stickerView);
            refreshView();
            pendingAction = new PeriodicZoom1Runnable(this);
            handler.post(pendingAction);
            // The zoom handlers differ only in the last argument (0 to 3) and in the runnable they
            // post; the first argument is always 2.0f.
            stickerView.F0(2.0f, 1);
        }
        return true;
    }

    private boolean onNudgeRightTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isRepeating = false;
            handler.removeCallbacks(pendingAction);
            unselectStickerView();
        } else if (!isRepeating) {
            isRepeating = true;
            redrawStickers();
            binding.centerRel.n0(currentSticker, stickerView);
            refreshView();
            pendingAction = new PeriodicPanDownRunnable(this);
            handler.post(pendingAction);
            ((TextSticker) currentSticker).offsetShadow(1, 0);
            stickerView.invalidate();
        }
        return true;
    }

    private void restoreStickerView(View view) {
        try {
            selectedStickerJson = stickerJsonById.get(activeIndex);
            ImageSticker currentSticker1 = (ImageSticker) stickerView.getCurrentSticker();
            stickerView.h0(currentSticker1);
            binding.centerRel.n0(currentSticker1, stickerView);
            stickerView.getChildAt(0).setVisibility(View.VISIBLE);
            binding.layFrameStickerBorder.setVisibility(View.GONE);
            refreshView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean onZoomTouch0(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isRepeating = false;
            handler.removeCallbacks(pendingAction);
            unselectStickerView();
        } else if (!isRepeating) {
            isRepeating = true;
            redrawStickers();
            binding.centerRel.n0(currentSticker, stickerView);
            refreshView();
            pendingAction = new PeriodicZoom0Runnable(this);
            handler.post(pendingAction);
            stickerView.F0(2.0f, 0);
        }
        return true;
    }

    private void onTabOneClick(View view) {
        isLocked = false;
        hideOptionViews();
        highlightStyleTab(binding.stickerEdit.colorTab);
    }

    private void onDoneClick(View view) {
        showColorPicker();
    }

    private boolean onZoomTouch2(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isRepeating = false;
            handler.removeCallbacks(pendingAction);
            unselectStickerView();
        } else if (!isRepeating) {
            isRepeating = true;
            redrawStickers();
            binding.centerRel.n0(currentSticker, stickerView);
            refreshView();
            pendingAction = new PeriodicZoom2Runnable(this);
            handler.post(pendingAction);
            stickerView.F0(2.0f, 2);
        }
        return true;
    }

    private void onTabTwoClick(View view) {
        isLocked = false;
        hideOptionViews();
        // editMode 2 shows the layer panel; every other mode shows the default panel.
        if (editMode == 2) {
            binding.stickerEdit.layerPanel.setVisibility(View.VISIBLE);
            highlightStyleTab(binding.stickerEdit.styleTab);
        } else {
            binding.stickerEdit.defaultPanel.setVisibility(View.VISIBLE);
            highlightStyleTab(binding.stickerEdit.styleTab);
        }
    }

    private void onResetClick(View view) {
        toggleBottomPanel();
    }

    private boolean onZoomTouch3(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isRepeating = false;
            handler.removeCallbacks(pendingAction);
            unselectStickerView();
        } else if (!isRepeating) {
            isRepeating = true;
            redrawStickers();
            binding.centerRel.n0(currentSticker, stickerView);
            refreshView();
            pendingAction = new PeriodicZoom3Runnable(this);
            handler.post(pendingAction);
            stickerView.F0(2.0f, 3);
        }
        return true;
    }

    public void onSaveSuccess() {
        Toast.makeText(getBaseContext(), "Saved Successfully", Toast.LENGTH_SHORT).show();
        AppUtils.posterSaved = true;
        Intent intent = new Intent(this, ImageSaveActivity.class);
        intent.putExtra("myposterId", draftCount);
        startActivity(intent);
        // The editor is finished after the save screen starts, so Back does not return to an
        // editor that has already been saved.
        finish();

    }

    public final void saveBitmapToFile(Bitmap bitmap) {
        outputFile = PosterManager.createOutputFile(saveFormat);
        try {
            FileOutputStream outputStream = new FileOutputStream(outputFile);
            // Any format other than "png" (case-insensitive) is saved as JPEG. The quality value
            // 100 has no effect on PNG, which is lossless.
            if (saveFormat.equalsIgnoreCase("png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addStickerInfo(StickerInfo stickerInfo) {
        try {
            binding.centerRel.h(stickerInfo, comeFromDb, backgroundScaleY, backgroundScaleX, bgOptionKey);
            // Counted only when adding the sticker did not throw.
            stickerCount++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshBackground() {
        clearStickerSelection();
        binding.centerRel.K0(binding.backgroundImage,
                binding.blur.opacitySeekBar,
                binding.blur.opacityText);
        try {
            // The background bitmap is cached only when a drawable exists and the layer is shown.
            // In every other case, including a conversion failure, the layer is hidden.
            if (binding.backgroundImage.getDrawable() != null && binding.lnrMain.backgroundLayer.getVisibility() == View.VISIBLE) {
                backgroundBitmap3 = AppUtils.drawableToBitmap(binding.backgroundImage.getDrawable());
            } else {
                binding.lnrMain.backgroundLayer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.lnrMain.backgroundLayer.setVisibility(View.GONE);
        }
        refreshUndoRedoIcons();
    }

    public void updateStickerText(String text) {
        binding.centerRel.n(text, posterName);
        refreshView();
    }

    public void applyBackgroundColor(int color, int alpha) {
        if (currentSticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) currentSticker;
            // A null or empty text leaves the sticker unchanged, here and in the two methods
            // below.
            if (textSticker.getText() == null || textSticker.getText().isEmpty()) {
                return;
            }
            backgroundBitmap2 = Bitmap.createBitmap(textSticker.N(), textSticker.t(), Bitmap.Config.ARGB_8888);
            backgroundBitmap2.eraseColor(color);
            bitmapDrawable = new BitmapDrawable(getResources(), backgroundBitmap2);
            bitmapDrawable.setAlpha(alpha);
            // The colour and alpha are stored on the sticker. resizeStickerBitmap reads them back
            // through getTextMode() and getFillAlpha() when it rebuilds the fill.
            textSticker.setTextMode(color);
            textSticker.setFillAlpha(alpha);
            textSticker.setDrawable(bitmapDrawable);
            textSticker.fitTextToBounds();
            stickerView.k0(textSticker);
        }
    }


    public void showUpdateDialog(TextSticker textSticker) {
        final Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);

        dialogBinding = AddTextPopupBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot()); // Set the content of the dialog

        // The dialog can be closed only with its two buttons, not with Back or an outside tap.
        dialog.setCancelable(false);

        dialogBinding.autoFitEditText.setText("");

        // Set UI elements based on whether it's an update or a new text input
        if (textSticker != null) {
            dialogBinding.addTextButton.setText(getString(R.string.update));
            dialogBinding.titleText.setText(getString(R.string.update_text));
            dialogBinding.autoFitEditText.setText(textSticker.getText());
        }

        // Handle cancel button click to dismiss the dialog
        dialogBinding.cancelButton.setOnClickListener(view -> dismissDialog(dialog, view));

        // Handle text input (add/update)
        dialogBinding.addTextButton.setOnClickListener(view -> applyTextInput(textSticker, dialog, view));

        // Show the dialog
        dialog.show();
    }


    public void resizeStickerBitmap(int newWidth, boolean isHorizontal) {
        if (currentSticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) currentSticker;
            if (textSticker.getText() == null || textSticker.getText().isEmpty()) {
                return;
            }
            int widthIncrease;
            int heightIncrease;
            if (isHorizontal) {
                // Only half of the change is applied, and integer division truncates. Example:
                // newWidth 120 against a stored 100 gives an increase of 20, so 20*50/100 = 10 px
                // are added. An increase of 3 adds only 1. Bitmap.createBitmap throws if the
                // resulting size is zero or negative.
                widthIncrease = newWidth - textSticker.getBias();
                textSticker.setOutlineAlpha(newWidth);
                backgroundBitmap2 = Bitmap.createBitmap(textSticker.N() + widthIncrease * 50 / 100, textSticker.t(), Bitmap.Config.ARGB_8888);
            } else {
                heightIncrease = newWidth - textSticker.getOutlineAlpha();
                textSticker.setBias(newWidth);
                backgroundBitmap2 = Bitmap.createBitmap(textSticker.N(), textSticker.t() + heightIncrease * 50 / 100, Bitmap.Config.ARGB_8888);
            }
            // Without a resource path, the resized bitmap is filled with the stored colour. With a
            // path, it is replaced by the image from that file, scaled to the new size; only the
            // new width and height are kept.
            if (textSticker.getResourceName() == null || textSticker.getResourceName().equalsIgnoreCase("")) {
                backgroundBitmap2.eraseColor(textSticker.getTextMode());
            } else {
                backgroundBitmap2 = AppUtils.loadBitmapFromUri(this, Uri.fromFile(new File(textSticker.getResourceName())), backgroundBitmap2.getWidth(), backgroundBitmap2.getHeight());
            }
            bitmapDrawable = new BitmapDrawable(getResources(), backgroundBitmap2);
            bitmapDrawable.setAlpha(textSticker.getFillAlpha());
            textSticker.fitTextToBounds();
            currentSticker = textSticker;
            textSticker.setDrawable(bitmapDrawable);
            stickerView.k0(currentSticker);
        }
    }

    public void addTextInfo(TextInfo textInfo) {
        try {
            TextSticker textSticker = new TextSticker(this);
            // Fonts are matched in lower case. A match picks the path at the same index in
            // fontPaths.
            if (fontNames.contains(textInfo.getFontPath().toLowerCase())) {
                int index1 = fontNames.indexOf(textInfo.getFontPath().toLowerCase());
                tempFile = new File(fontPaths.get(index1));
            }
            // Runs after the name lookup, so a draft's own font path always wins over the one
            // found by name.
            if (comeFromDb) {
                tempFile = new File(textInfo.getFontPath());
            }
            binding.centerRel.z0(textInfo, textSticker, comeFromDb, backgroundScaleY, backgroundScaleX, bgOptionKey, tempFile);
            textSticker.updateTextInfo();
            // The mask drops alpha, so colours that differ only in transparency map to one code.
            // Example: 0x80336699 and 0xFF336699 both give "#336699".
            String str = String.format("#%06X", (0xFFFFFF & textSticker.getColor()));
            if (!colorCodes.contains(str)) {
                selectedColor = new Color();
                selectedColor.setRgb(str);
                // The new colour is inserted at the position equal to the count of known codes, so
                // it lands right after the colours added earlier, even if colors holds more
                // entries. List.add(index, ...) throws if that index is larger than the list.
                colors.getColors().add(colorCodes.size(), selectedColor);
                colorCodes.add(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyImageBackground(String filePath) {
        if (currentSticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) currentSticker;
            if (textSticker.getText() == null || textSticker.getText().isEmpty()) {
                return;
            }
            backgroundBitmap2 = AppUtils.loadBitmapFromUri(this, Uri.fromFile(new File(filePath)), currentSticker.N(), currentSticker.t());
            bitmapDrawable = new BitmapDrawable(getResources(), backgroundBitmap2);
            bitmapDrawable.setAlpha(255);
            // Storing the path lets later resizes reload this image instead of filling with a
            // plain colour.
            textSticker.setResourceName(filePath);
            textSticker.setFillAlpha(255);
            textSticker.setDrawable(bitmapDrawable);
            textSticker.fitTextToBounds();
            stickerView.k0(textSticker);
            textSticker.setTextInfoFrom(textSticker);
        }
    }

    public void saveDraftPoster() {
        try {
            if (posterDetails == null) {
                posterDetails = new PosterDetails();
                posterDetails.setWidth(posterWidth);
                posterDetails.setHeight(posterHeight);
                // A non-zero custom size overrides the poster size. This applies only when a new
                // PosterDetails is created; an existing one keeps its size.
                if (customWidth != 0) {
                    posterDetails.setWidth(customWidth);
                }
                if (customHeight != 0) {
                    posterDetails.setHeight(customHeight);
                }
            }
            // The overlay flag is reset to 0 on every save and set to 1 only when an overlay is
            // active.
            posterDetails.setIsOverlay(0);
            if (hasOverlay) {
                posterDetails.setOverlayOpcity(binding.effect.opacitySlider.getProgress());
                posterDetails.setOverlayname(overlayName);
                posterDetails.setIsOverlay(1);
            }
            backgroundInfo = new BackgroundInfo();
            backgroundInfo.setBlur(binding.backgroundImage.getBlur());
            // Only one of colour or image is stored; the other is saved as an empty string.
            // getFile() is written to whichever field matches the mode.
            if (binding.backgroundImage.isColorMode()) {
                backgroundInfo.setBackgroundImage("");
                backgroundInfo.setBackgroundColor(binding.backgroundImage.getFile());
            } else {
                backgroundInfo.setBackgroundColor("");
                backgroundInfo.setBackgroundImage(binding.backgroundImage.getFile());
            }
            posterDetails.setBackgroundInfo(backgroundInfo);
            posterDetails.setFrameJson(frameJson);
            ArrayList<ImageStickerJson> imageStickerJsonList = new ArrayList<>();
            ArrayList<StickerInfo> stickerInfoList = new ArrayList<>();
            ArrayList<TextInfo> textInfoList = new ArrayList<>();
            // The draft is stored only when the last page has stickers (or there are no pages)
            boolean isFirstTime = true;
            // Pages come in HashMap iteration order, which is not specified, so "last page" means
            // last in that order. A page with stickers adds one JSON per sticker. An empty page
            // adds its stored entry, which is null when the key has no entry.
            for (Integer pageKey : pageViewMap.keySet()) {
                List<Sticker> stickerList = pageViewMap.get(pageKey).getStickers();

                if (stickerList.size() > 0) {
                    for (int i = 0; i < stickerList.size(); i++) {
                        imageStickerJsonList.add(appUtils.toImageStickerJson((ImageSticker) stickerList.get(i)));
                    }
                    isFirstTime = true;
                    continue;
                }
                if (isDraft) {
                    imageStickerJsonList.add(stickerJsonById.get(pageKey));
                } else {
                    imageStickerJsonList.add(stickerJsonById.get(pageKey));
                }
                isFirstTime = false;
            }
            // A sticker that is not an ImageSticker is cast to TextSticker. A ClassCastException
            // goes to the outer catch and nothing is saved.
            for (int j = 0; j < binding.centerRel.getStickerCount(); j++) {
                Sticker sticker = binding.centerRel.getStickers().get(j);
                if (sticker instanceof ImageSticker) {
                    stickerInfoList.add(AppUtils.toStickerInfo((ImageSticker) sticker));
                } else {
                    textInfoList.add(AppUtils.toTextInfo((TextSticker) sticker));
                }
            }
            posterDetails.setStickerInfo(stickerInfoList);
            posterDetails.setTextInfo(textInfoList);
            posterDetails.setImageStickerJson(imageStickerJsonList);
            posterDetails.setBg_option(bgOptionKey);
            if (isFirstTime) {
                // The four draft keys are written together. The inner catch keeps a failed write
                // from skipping the progress bar update below.
                try {
                    AppUtils.putPref(this, "poster_draft_time", draftTime);
                    AppUtils.putPref(this, "poster_draft_bg_option", bgOptionKey);
                    AppUtils.putPref(this, "poster_draft", gson.toJson(posterDetails));
                    AppUtils.putPref(this, "poster_draft_type", "flyer");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            binding.progressBar.setVisibility(View.GONE);
        } catch (Exception ee) {
            ee.printStackTrace();
        }

    }
}
