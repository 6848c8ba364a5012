package com.syrino.nameart.flyermaker.postermaker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import com.syrino.nameart.flyermaker.postermaker.binding.AddTextPopupBinding;
import com.syrino.nameart.flyermaker.postermaker.binding.PosterMakerBinding;
import com.syrino.nameart.flyermaker.postermaker.adapter.BackgroundImageListAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.BackgroundSelectAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.ColorAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.FontAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.ThumbnailSelectorAdapter;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.listener.AdCallback;
import com.syrino.nameart.flyermaker.postermaker.model.PosterDetails;
import com.syrino.nameart.flyermaker.postermaker.manager.FontManager;
import com.syrino.nameart.flyermaker.postermaker.sticker.ImageSticker;
import com.syrino.nameart.flyermaker.postermaker.sticker.TextSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.b;

import java.io.File;
import java.util.ArrayList;

/**
 * Editor screen for a poster built from stickers in binding.centerRel. The seek bars share one
 * rule: centerRel.n0 runs once when a drag starts, and the value changes follow on each tick.
 */
public class PosterMakerActivity extends AppCompatActivity implements AdCallback {

    public static final float SCALE_FACTOR = 2.0f;
    public StickerView activeStickerView;
    public StickerView stickerView;
    public File outputFile;
    public PosterMakerBinding binding;
    public b currentSticker;
    public float lastX;
    public boolean isLocked;
    public boolean isDragging;
    public FontAdapter colorAdapter;
    public String fontName;
    public AddTextPopupBinding addTextPopupBinding;
    public FontManager colorPicker;
    public Bitmap posterBitmap;
    public ColorAdapter colorAdapter2;
    public ThumbnailSelectorAdapter frameAdapter;
    public BackgroundImageListAdapter backgroundAdapter2;
    public AppUtils appUtils;
    public String posterName;
    public int backgroundColor;
    public ShapeDrawable shapeBackground;
    public BitmapDrawable bitmapDrawable;
    public Bitmap backgroundBitmap;
    public String lastSavedPath;
    public File tempFile;
    public BackgroundSelectAdapter patternLoader;
    public File outputFile2;
    public int staticPosition;
    public String posterId;
    public PosterDetails posterDetails;
    public Runnable pendingAction;
    public Drawable backgroundDrawable;
    public String assetsDir;
    public final int minWidth;
    public final int maxWidth;
    public float lastY;
    public float backgroundScaleX;
    public float backgroundScaleY;
    public float posterHeight;
    public boolean isAlternateMode;
    public String backgroundPath;
    /**
     * Set by addWhiteBackground to the number of ImageStickers in centerRel, including the
     * background it has just added.
     */
    public int stickerCount;
    /**
     * True from the start of a seek-bar drag until its release, so that centerRel.n0 runs once per
     * gesture and not once per progress tick.
     */
    public boolean hasPendingEdit;
    public boolean hasUnsavedChanges;
    public String backgroundPath2;
    public ArrayList<String> fontPaths;
    /**
     * Holds the last mapped angle (-180..180) during a rotation drag. It is reset to 0 when the
     * drag starts and when it ends.
     */
    public float currentRotation;
    public String basePath;
    public boolean cropPending;
    public boolean comeFromDb;
    public ArrayList<String> fontNames;
    public boolean isEditing;
    /**
     * A value of 1 makes the shadow bar set the radius and the stroke bar set the stroke width.
     * Any other value makes them set the distance and the outline width.
     */
    public int editMode;

    /**
     * Adds a plain white 1000x500 rectangle as a type-1 ImageSticker. It is inserted at the index
     * equal to the number of ImageStickers already in centerRel.
     */
    public void addWhiteBackground() {
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(0);
        // Gives the drawable an intrinsic size. A GradientDrawable without one reports -1 for its
        // width and height.
        bg.setSize(1000, 500);
        backgroundDrawable = bg;
        ImageSticker bgSticker = new ImageSticker(bg);
        bgSticker.setColorCode("#ffffff");
        bgSticker.setStickerType(1);
        // Reset before the count, so that repeated calls do not add to an earlier total.
        stickerCount = 0;
        // Background stickers are stacked below the others, so count the existing ones first
        for (int j = 0; j < binding.centerRel.getStickerCount(); j++) {
            if (binding.centerRel.getStickers().get(j) instanceof ImageSticker) {
                stickerCount++;
            }
        }
        // The sticker's own layer position and the insert index in centerRel both use this count,
        // so the two agree.
        bgSticker.setLayerPosition(bgSticker, stickerCount);
        binding.centerRel.k(bgSticker, stickerCount);
        refreshView();
        // Counted after the insert, so stickerCount now includes the new background.
        stickerCount++;
    }

    /**
     * The flags are cleared before any listener is attached, so no gesture can start with a stale
     * pending edit or crop.
     */
    public void setupClickListeners() {
        hasUnsavedChanges = false;
        cropPending = false;

        // Each click listener passes the clicked view to its handler. The handler, not the view
        // id, decides what happens.
        binding.stickerEdit.layerActionView.setOnClickListener(v -> handleLayerAction(v));
        binding.stickerEdit.centerStickerView.setOnClickListener(v -> centerSticker(v));
        binding.lnrMain.clearSelectionView.setOnClickListener(v -> clearSelection(v));
        binding.lnrMain.storagePermissionView.setOnClickListener(v -> requestStoragePermission(v));
        binding.lnrMain.hideEditorControlsView.setOnClickListener(v -> hideEditorControls(v));

        binding.stickerEdit.deselectAllView.setOnClickListener(v -> deselectAll(v));
        binding.stickerEdit.scrollToFrameView.setOnClickListener(v -> scrollToFrame(v));
        binding.stickerEdit.showFilterPanelView.setOnClickListener(v -> showFilterPanel(v));
        binding.stickerEdit.showBorderPanelView.setOnClickListener(v -> showBorderPanel(v));
        binding.stickerEdit.showTextEditorView.setOnClickListener(v -> showTextEditor(v));
        binding.stickerEdit.prepareCropView.setOnClickListener(v -> prepareCropInBackground(v));
        binding.stickerEdit.openWelbeTixView.setOnClickListener(v -> openWelbeTix(v));

        binding.btnUndo.setOnClickListener(v -> openBlendPanel(v));
        binding.btnRedo.setOnClickListener(v -> showCurveControls(v));
        binding.stickerEdit.openColorPickerView.setOnClickListener(v -> openColorPicker(v));
        binding.stickerEdit.openPrimaryPanelView.setOnClickListener(v -> openPrimaryPanel(v));
        binding.stickerEdit.showBorderPanel2View.setOnClickListener(v -> showBorderPanel2(v));
        binding.stickerEdit.showShadowPanel2View.setOnClickListener(v -> showShadowPanel2(v));
        binding.effect.showTextEditorPanelView.setOnClickListener(v -> showTextEditorPanel(v));
        binding.stickerEdit.showRotationPanelView.setOnClickListener(v -> showRotationPanel(v));
        binding.stickerEdit.showArcPanelView.setOnClickListener(v -> showArcPanel(v));
        binding.stickerEdit.openEraserView.setOnClickListener(v -> openEraser(v));
        binding.lnrMain.openStickerLibraryView.setOnClickListener(v -> openStickerLibrary(v));
        binding.lnrMain.openShapeLibraryView.setOnClickListener(v -> openShapeLibrary(v));
        binding.lnrMain.openTextArtLibraryView.setOnClickListener(v -> openTextArtLibrary(v));
        binding.lnrMain.showExportOptionsView.setOnClickListener(v -> showExportOptions(v));
        binding.lnrMain.openBackgroundPickerView.setOnClickListener(v -> openBackgroundPicker(v));
        binding.btnRefresh.setOnClickListener(v -> openMediaPicker(v));

        binding.lnrMain.showStickerEditorPanelView.setOnClickListener(v -> showStickerEditorPanel(v));
        binding.btnHelp.setOnClickListener(v -> openHelpCenter(v));
        binding.btnDraft.setOnClickListener(v -> enterPreviewMode(v));
        binding.stickerEdit.showStrokePanelView.setOnClickListener(v -> showStrokePanel(v));
        binding.btnDelete.setOnClickListener(v -> clearPosterDraft(v));
        binding.btnReplace.setOnClickListener(v -> selectCurrentPage(v));
        binding.btnFrameEdit.setOnClickListener(v -> openEditorWithAssets(v));
        binding.stickerEdit.openFontsScreenView.setOnClickListener(v -> openFontsScreen(v));
        binding.btnFrameClose.setOnClickListener(v -> restoreStickerView(v));
        binding.stickerEdit.onDoneClickView.setOnClickListener(v -> onDoneClick(v));
        binding.btnLayer.setOnClickListener(v -> onResetClick(v));
        binding.imgBack.setOnClickListener(v -> handleBackClick(v));
        binding.btnSave.setOnClickListener(v -> requestGalleryImage(v));

        binding.stickerEdit.showEditPanelView.setOnClickListener(v -> showEditPanel(v));
        binding.stickerEdit.showColorPanelView.setOnClickListener(v -> showColorPanel(v));
        binding.stickerEdit.showShadowPanelView.setOnClickListener(v -> showShadowPanel(v));
        binding.stickerEdit.showAlphaPanelView.setOnClickListener(v -> showAlphaPanel(v));
        binding.stickerEdit.rotateStickerView.setOnClickListener(v -> rotateSticker(v));
        binding.stickerEdit.showBlurPanelView.setOnClickListener(v -> showBlurPanel(v));
        binding.stickerEdit.increaseRotationView.setOnClickListener(v -> increaseRotation(v));
        binding.stickerEdit.decreaseRotationView.setOnClickListener(v -> decreaseRotation(v));
        binding.stickerEdit.decreaseOpacityView.setOnClickListener(v -> decreaseOpacity(v));
        binding.stickerEdit.increaseOpacityView.setOnClickListener(v -> increaseOpacity(v));
        // This bar rotates stickerView itself by the mapped angle on every tick.
        binding.stickerEdit.rotationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                PosterMakerActivity.this.stickerView.A0();
                float newRotation = i - 180; // progress 0..360 maps to -180..180 degrees
                PosterMakerActivity.this.currentRotation = newRotation;
                PosterMakerActivity.this.stickerView.setRotation(newRotation);
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStartTrackingTouch(SeekBar seekBar) {
                // This check is repeated in each seek bar. A drag that starts while another edit
                // is still pending skips the second n0 call.
                if (!hasPendingEdit) {
                    hasPendingEdit = true;
                    binding.centerRel.n0(currentSticker, stickerView);
                    refreshView();
                }
                PosterMakerActivity.this.currentRotation = 0.0f;


            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStopTrackingTouch(SeekBar seekBar) {
                hasPendingEdit = false;
                unselectStickerView();
                PosterMakerActivity.this.currentRotation = 0.0f;
            }
        });

        // The scale is 2 * progress / 100. Progress 50 gives 1.0, 100 gives 2.0, and 0 gives 0.0,
        // which is passed on as is.
        binding.stickerEdit.sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
                // The label shows the raw progress, not the derived scale.
                binding.stickerEdit.sizeValueText.setText(progress + "");
                float s = (2 * progress) / 100.0f;
                applyStickerSize(s);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!hasPendingEdit) {
                    hasPendingEdit = true;
                    binding.centerRel.n0(currentSticker, stickerView);
                    refreshView();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                hasPendingEdit = false;
                unselectStickerView();
            }
        });

        binding.stickerEdit.decreaseProgressView.setOnClickListener(v -> decreaseProgress(v));
        binding.stickerEdit.increaseProgressView.setOnClickListener(v -> increaseProgress(v));

        binding.stickerEdit.textSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
                // The size is 5 * (20 + progress) / 100. Progress 0 gives 1.0 and progress 80
                // gives 5.0.
                float fontsize = 20 + progress;
                fontsize = (5 * fontsize) / 100f;
                // For progress of 0 or more the size is at least 1.0. Only a progress of -20 or
                // lower is skipped here.
                if (fontsize > 0.0f) {
                    applyStickerSizeSafe(fontsize);
                }
                // The cast below requires currentSticker to be a TextSticker while this bar is in
                // use. Otherwise it throws ClassCastException.
                binding.stickerEdit.textValueText.setText(progress + "");
                ((TextSticker) currentSticker).setTextSizeProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!hasPendingEdit) {
                    hasPendingEdit = true;
                    binding.centerRel.n0(currentSticker, stickerView);
                    refreshView();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                hasPendingEdit = false;
                unselectStickerView();
            }
        });
        binding.stickerEdit.opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
                // An exception from one tick is printed and dropped, so the drag can go on with
                // later values.
                try {
                    setStickerOpacity(progress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!hasPendingEdit) {
                    hasPendingEdit = true;
                    binding.centerRel.n0(currentSticker, stickerView);
                    refreshView();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                hasPendingEdit = false;
                unselectStickerView();
            }
        });
        binding.stickerEdit.decreaseSpacingView.setOnClickListener(v -> decreaseSpacing(v));
        binding.stickerEdit.increaseSpacingView.setOnClickListener(v -> increaseSpacing(v));
        binding.stickerEdit.resetTransparencyView.setOnClickListener(v -> resetTransparency(v));
        binding.stickerEdit.applyStrokeLevelFiveView.setOnClickListener(v -> applyStrokeLevelFive(v));
        binding.stickerEdit.applyStrokeLevelFourView.setOnClickListener(v -> applyStrokeLevelFour(v));
        binding.stickerEdit.showPositionPanelView.setOnClickListener(v -> showPositionPanel(v));
        binding.stickerEdit.showOpacityControlsView.setOnClickListener(v -> showOpacityControls(v));
        binding.stickerEdit.showShadowControlsView.setOnClickListener(v -> showShadowControls(v));
        binding.stickerEdit.hideSizeHintView.setOnClickListener(v -> hideSizeHint(v));
        binding.stickerEdit.showFrameControlsView.setOnClickListener(v -> showFrameControls(v));
        binding.stickerEdit.showGradientPanelView.setOnClickListener(v -> showGradientPanel(v));
        binding.stickerEdit.loadPatternPanelView.setOnClickListener(v -> loadPatternPanel(v));
        binding.stickerEdit.applyEffectLayerOneView.setOnClickListener(v -> applyEffectLayerOne(v));
        binding.stickerEdit.applyEffectLayerTwoView.setOnClickListener(v -> applyEffectLayerTwo(v));
        binding.stickerEdit.applyEffectLayerThreeView.setOnClickListener(v -> applyEffectLayerThree(v));
        binding.stickerEdit.alignTextLeftView.setOnClickListener(v -> alignTextLeft(v));
        binding.stickerEdit.alignTextCenterView.setOnClickListener(v -> alignTextCenter(v));
        binding.stickerEdit.alignTextRightView.setOnClickListener(v -> alignTextRight(v));
        binding.stickerEdit.toggleTextBoldView.setOnClickListener(v -> toggleTextBold(v));
        binding.stickerEdit.toggleTextItalicView.setOnClickListener(v -> toggleTextItalic(v));
        binding.blur.showMainPanelView.setOnClickListener(v -> showMainPanel(v));
        binding.stickerEdit.showLayerControlsView.setOnClickListener(v -> showLayerControls(v));
        binding.stickerEdit.showLayerMenuView.setOnClickListener(v -> showLayerMenu(v));
        binding.stickerEdit.showOutlinePanelView.setOnClickListener(v -> showOutlinePanel(v));
        binding.stickerEdit.showTextureControlsView.setOnClickListener(v -> showTextureControls(v));
        binding.stickerEdit.showBrightnessControlsView.setOnClickListener(v -> showBrightnessControls(v));
        binding.stickerEdit.openTextColorPickerView.setOnClickListener(v -> openTextColorPicker(v));
        binding.stickerEdit.showBlurControlsView.setOnClickListener(v -> showBlurControls(v));
        binding.stickerEdit.showSizeTypeControlsView.setOnClickListener(v -> showSizeTypeControls(v));
        binding.stickerEdit.toggleLayerFlagView.setOnClickListener(v -> toggleLayerFlag(v));
        binding.stickerEdit.showColorPanel2View.setOnClickListener(v -> showColorPanel2(v));
        binding.stickerEdit.applyStickerStyleView.setOnClickListener(v -> applyStickerStyle(v));
        binding.stickerEdit.onRetryClickView.setOnClickListener(v -> onRetryClick(v));
        // A touch listener's return value decides whether the event is consumed. Each nudge
        // handler's result is passed through unchanged.
        binding.stickerEdit.nudgeDownView.setOnTouchListener((v, event) -> onNudgeDownTouch(v,event));

        binding.stickerEdit.nudgeUpView.setOnTouchListener((v, event) -> onNudgeUpTouch(v,event));


        binding.stickerEdit.nudgeLeftView.setOnTouchListener((v, event) -> onNudgeLeftTouch(v,event));


        binding.stickerEdit.nudgeRightView.setOnTouchListener((v, event) -> onNudgeRightTouch(v,event));

        binding.stickerEdit.onTabOneClickView.setOnClickListener(v -> onTabOneClick(v));
        binding.stickerEdit.onTabTwoClickView.setOnClickListener(v -> onTabTwoClick(v));
        binding.stickerEdit.applyShadowEffectView.setOnClickListener(v -> applyShadowEffect(v));
        binding.stickerEdit.applyDashedBorderView.setOnClickListener(v -> applyDashedBorder(v));
        binding.stickerEdit.applyGlowEffectView.setOnClickListener(v -> applyGlowEffect(v));
        binding.stickerEdit.showOpacityPanelView.setOnClickListener(v -> showOpacityPanel(v));
        binding.stickerEdit.showTextSizePanelView.setOnClickListener(v -> showTextSizePanel(v));
        binding.stickerEdit.hideTextPanelView.setOnClickListener(v -> hideTextPanel(v));
        binding.stickerEdit.shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!hasPendingEdit) {
                    hasPendingEdit = true;
                    binding.centerRel.n0(currentSticker, stickerView);
                    refreshView();
                }
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is ignored. The sticker and the label both keep their previous values
                // when the bar reaches 0.
                if (progress <= 0) {
                    return;
                }
                // Only editMode 1 sets the radius. Every other mode falls through to the distance.
                if (editMode == 1) {
                    ((TextSticker) currentSticker).setShadowRadius(progress);
                    stickerView.invalidate();
                } else {
                    ((TextSticker) currentSticker).setShadowDistance(progress);
                    stickerView.invalidate();
                }
                binding.stickerEdit.shadowValueText.setText(progress + "");
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                hasPendingEdit = false;
                unselectStickerView();
            }
        });

        binding.stickerEdit.strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!hasPendingEdit) {
                    hasPendingEdit = true;
                    binding.centerRel.n0(currentSticker, stickerView);
                    refreshView();
                }
            }

            // As with the shadow bar, 0 leaves the sticker and the label unchanged.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress <= 0) {
                    return;
                }
                // The stroke width takes the progress as it is. The outline width adds 2, so
                // progress 3 gives an outline of 5.
                if (editMode == 1) {
                    ((TextSticker) currentSticker).setStrokeWidth(progress);
                    stickerView.invalidate();
                } else {
                    ((TextSticker) currentSticker).setOutlineWidth(progress + 2);
                    stickerView.invalidate();
                }
                binding.stickerEdit.strokeValueText.setText(progress + "");
            }

            // The per-tick widths are finished by refreshStroke once the drag ends, before the
            // view is redrawn.
            public void onStopTrackingTouch(SeekBar seekBar) {
                ((TextSticker) currentSticker).refreshStroke();
                stickerView.invalidate();
                hasPendingEdit = false;
                unselectStickerView();
            }
        });

        // Nothing is applied while dragging. The sticker bitmap is resized once, on release, from
        // the final progress.
        binding.stickerEdit.stickerWidthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
                // A failure in n0 or in the redraw is printed and dropped, so the drag still
                // proceeds.
                try {
                    if (!hasPendingEdit) {
                        hasPendingEdit = true;
                        binding.centerRel.n0(currentSticker, stickerView);
                        refreshView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // The second argument of resizeStickerBitmap is true for this width bar and false
                // for the height bar.
                binding.stickerEdit.stickerWidthValueText.setText(seekBar.getProgress() + "");
                resizeStickerBitmap(seekBar.getProgress(), true);
            }
        });
        binding.stickerEdit.stickerHeightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
                try {
                    if (!hasPendingEdit) {
                        hasPendingEdit = true;
                        binding.centerRel.n0(currentSticker, stickerView);
                        refreshView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                binding.stickerEdit.stickerHeightValueText.setText(seekBar.getProgress() + "");
                resizeStickerBitmap(seekBar.getProgress(), false);
            }
        });

        // This bar sets the transparency of the text sticker's background, not of the sticker as a
        // whole.
        binding.stickerEdit.alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!hasPendingEdit) {
                    hasPendingEdit = true;
                    binding.centerRel.n0(currentSticker, stickerView);
                    refreshView();
                }
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                TextSticker textSticker = (TextSticker) currentSticker;
                // The progress is used directly as a Drawable alpha, whose range is 0..255. The
                // label shows it as a percent with integer division, so 128 shows 50 and 255 shows
                // 100.
                int progress2 = (progress * 100) / 255;
                binding.stickerEdit.alphaValueText.setText(progress2 + "");
                // The sticker's own drawable is changed in place and then set back, so the sticker
                // and the drawable hold the same alpha.
                Drawable background = textSticker.getBackgroundDrawable();
                textSticker.setBackgroundAlpha(progress);
                background.setAlpha(progress);
                textSticker.setBackgroundDrawable(background);
                // The layout is refreshed before stickerView.k0 receives the sticker, so k0 sees
                // the new alpha.
                textSticker.refreshLayout();
                stickerView.k0(textSticker);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.stickerEdit.noOpClickView.setOnClickListener(v -> noOpClick(v));
        binding.stickerEdit.noOpTouchView.setOnClickListener(v -> noOpTouch(v));
    }
}
