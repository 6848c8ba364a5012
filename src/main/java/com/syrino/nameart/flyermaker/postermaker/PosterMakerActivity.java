package com.syrino.nameart.flyermaker.postermaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.syrino.nameart.flyermaker.postermaker.adapter.BackgroundImageListAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.BackgroundSelectAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.ColorAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.FontAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.ThumbnailSelectorAdapter;
import com.syrino.nameart.flyermaker.postermaker.addlogo.AddLogoActivity;
import com.syrino.nameart.flyermaker.postermaker.listener.AdCallback;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.binding.AddTextPopupBinding;
import com.syrino.nameart.flyermaker.postermaker.binding.PosterMakerBinding;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.font.FontManager;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ImageDownloader2;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.json.JsonHelper;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundImage;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundInfo;
import com.syrino.nameart.flyermaker.postermaker.model.Color;
import com.syrino.nameart.flyermaker.postermaker.model.Colors;
import com.syrino.nameart.flyermaker.postermaker.model.FrameJson;
import com.syrino.nameart.flyermaker.postermaker.model.ImageStickerJson;
import com.syrino.nameart.flyermaker.postermaker.model.PosterDetails;
import com.syrino.nameart.flyermaker.postermaker.permission.PermissionRequest;
import com.syrino.nameart.flyermaker.postermaker.picker.ImagePicker;
import com.syrino.nameart.flyermaker.postermaker.sticker.BackgroundLayer;
import com.syrino.nameart.flyermaker.postermaker.sticker.ImageSticker;
import com.syrino.nameart.flyermaker.postermaker.sticker.TextSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.b;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Editor screen for building a poster from stickers, text and backgrounds. It is also the
 * AdCallback passed to AdManager when an exported poster closes the screen.
 */
public class PosterMakerActivity extends AppCompatActivity implements AdCallback {
  public static final float SCALE_FACTOR = 2.0F;
  public static final int MIN_TEXT_SIZE = 10;
  public StickerView activeStickerView;
  public ImageStickerJson selectedStickerJson;
  public StickerView stickerView;
  public Bitmap posterBitmap;
  public File outputFile;
  public PosterMakerBinding binding;
  public Colors colors;
  public Color selectedColor;
  public b currentSticker;
  public String posterId;
  public float customWidth;
  public float customHeight;
  public float posterWidth;
  public BackgroundInfo backgroundInfo;
  public float posterHeight;
  public FrameJson frameJson;
  public JsonHelper jsonHelper;
  public boolean comeFromDb;
  public boolean hasBackground;
  public boolean hasFrame;
  public FontAdapter fontAdapter;
  public String customPath;
  public String editorTarget;
  public AddTextPopupBinding textPopupBinding;
  public FontManager fontManager;
  public Bitmap textureBitmap;
  public BackgroundImageListAdapter backgroundListAdapter;
  public ThumbnailSelectorAdapter thumbnailAdapter;
  public BackgroundSelectAdapter backgroundSelectAdapter;
  public AppUtils appUtils;
  public String basePath;
  public int pageCount;
  public ShapeDrawable shapeBackground;
  public BitmapDrawable bitmapBackground;
  public Bitmap frameBitmap;
  public Bitmap effectBitmap;
  public String posterName;
  public File draftFile;
  public PosterDatabase posterDatabase;
  public int savedPosterId;
  public ColorAdapter colorAdapter;
  public File saveDir;
  public int backgroundColor;
  public String frameName;
  public boolean isFirstLaunch;
  public PosterDetails posterDetails;
  public Runnable pendingRunnable;
  public Drawable backgroundDrawable;
  public Bitmap backgroundBitmap;
  public String assetsDir;
  /**
   * The no-argument Handler binds to the looper of the thread that builds the activity, which is
   * the main thread.
   */
  public final Handler handler = new Handler();
  public final int pickBackgroundRequest;
  public final int pickFrameRequest;
  public final int textEditRequest;
  public final int addLogoRequest;
  public final int cropImageRequest;
  public int cropRequestCode;
  public float lastX;
  public float lastY;
  public float backgroundScaleX;
  public float backgroundScaleY;
  public boolean isDragging;
  public String customText;
  public int selectedIndex;
  public boolean hasPendingEdit;
  public boolean hasUnsavedChanges;
  public boolean isSaving;
  public String selectedBgPath;
  public String textureName;
  public ArrayList<String> fontNames;
  public float lastProgress;
  public String exportFormat;
  public String exportQuality;
  public boolean cropPending;
  public int pickRequestCode;
  public boolean isAlternateMode;
  public boolean isBgChanged;
  public float offsetX;
  public float offsetY;
  public HashMap<Integer, ImageStickerJson> stickerJsonMap;
  public HashMap<Integer, StickerView> pageViewMap;
  public int currentPage;
  public String bgOption;
  public ArrayList<String> bgNames;
  public boolean isDraft;
  public int pendingRequest;
  public ArrayList<String> stickerPaths;
  public boolean applyToBackground;
  public int editModeValue;

  /**
   * Request codes for results returned to this screen. 1011 is also passed as a literal when the
   * add-logo screen is launched, so keep the two in step.
   */
  public PosterMakerActivity() {
    pickBackgroundRequest = 1016;
    pickFrameRequest = 1017;
    textEditRequest = 1010;
    addLogoRequest = 1011;
    cropImageRequest = 1012;
    cropRequestCode = 1308;
    lastX = 1.0F;
    lastY = 1.0F;
    backgroundScaleX = 1.0F;
    backgroundScaleY = 1.0F;
    isDragging = false;
    customText = "";
    selectedIndex = 0;
    hasPendingEdit = false;
    hasUnsavedChanges = false;
    isSaving = false;
    selectedBgPath = "";
    textureName = "";
    fontNames = new ArrayList<>();
    lastProgress = 50.0F;
    exportFormat = "jpg";
    // Stays "small" until an export picks quality index 2.
    exportQuality = "small";
    cropPending = false;
    pickRequestCode = 1020;
    isAlternateMode = false;
    isBgChanged = false;
    offsetX = 0.0F;
    offsetY = 0.0F;
    stickerJsonMap = new HashMap<>();
    pageViewMap = new HashMap<>();
    currentPage = 0;
    bgOption = "bg_option_1";
    bgNames = new ArrayList<>();
    isDraft = false;
    pendingRequest = 0;
    stickerPaths = new ArrayList<>();
    applyToBackground = false;
    editModeValue = 0;
  }

  /**
   * Static entry point so code outside this class can hand an image Uri to the private handler.
   */
  public static void dispatchImageUri(PosterMakerActivity activity, Uri uri) {
    activity.handleImageUri(uri);
  }

  private void clearBorderStyle(View view) {
    binding.centerRel.n0(currentSticker, stickerView);
    refreshView();
    ((TextSticker) currentSticker).clearPathEffect();
    stickerView.invalidate();
  }

  private void handleBackClick(View view) {
    onBackPressed();
  }

  private void pickImageFromGallery(int index) {
    ImagePicker.pickImage(this, pickRequestCode);
  }

  public static Handler getMainHandler(PosterMakerActivity activity) {
    return activity.handler;
  }

  private void applyDashedBorder(View view) {
    binding.centerRel.n0(currentSticker, stickerView);
    refreshView();
    float[] intervals = {5.0F, 2.0F};
    ((TextSticker) currentSticker).setDashPattern(intervals, 0.0F);
    stickerView.invalidate();
  }

  private void setExportOptions(String exportFormat, int qualityIndex) {
    this.exportFormat = exportFormat;
    // Only index 2 changes the quality. Any other index keeps the previous value, so once "hd" is
    // chosen it stays for later exports from this screen.
    if (qualityIndex == 2) {
      exportQuality = "hd";
    }
    saveFlyer();
  }

  private void pickCropImage(int index) {
    // The code is stored in pendingRequest before picking, so the result can later be matched
    // against the request that started it.
    ImagePicker.pickImage(this, pendingRequest = cropRequestCode);
  }

  private void applyDottedBorder(View view) {
    binding.centerRel.n0(currentSticker, stickerView);
    refreshView();
    ((TextSticker) currentSticker).setUniformDash(2.0F, 0.0F);
    stickerView.invalidate();
  }

  private void checkPagesAndExport(int index) {
    // Cleared first so that clearDraftsAndExit shows the interstitial instead of finishing at
    // once.
    isDraft = false;
    // Export is offered only when no page is left without stickers
    boolean hasEmptyPage = false;
    // Null entries in pageViewMap are skipped. An empty map counts as having no empty page, so
    // export is offered.
    for (Integer key : pageViewMap.keySet()) {
      StickerView view = pageViewMap.get(key);
      if (view != null && view.getStickers().size() == 0) {
        hasEmptyPage = true;
        break;
      }
    }
    if (!hasEmptyPage) {
      appUtils.showExportDialog(this, (format, quality) -> setExportOptions(format, quality), isFirstLaunch);
    } else {
      Toast.makeText(getBaseContext(), getString(com.syrino.nameart.R.string.alert_frame_image), Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Called after savePoster. The saved id must be positive or nothing is cleared and the user is
   * asked to retry.
   */
  private void clearDraftsAndExit() {
    try {
      // Any progress dialog is closed first, so it cannot outlive this screen whichever branch
      // runs.
      if (ProgressDialogs.isProgressShowing()) {
        ProgressDialogs.dismissProgress();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (savedPosterId > 0) {
      // The draft is wiped by writing empty strings under all three keys, since the poster is now
      // stored under its id.
      AppUtils.saveString(this, "poster_draft_time", "");
      AppUtils.saveString(this, "poster_draft", "");
      AppUtils.saveString(this, "poster_draft_bg_option", "");
      // A draft save closes the screen directly. An export first loads an interstitial, with this
      // activity as the callback.
      if (isDraft) {
        finish();
      } else {
        AdManager.loadInterstitialAd(this, this);
      }
    } else {
      Toast.makeText(getBaseContext(), "Please try again", Toast.LENGTH_SHORT).show();
    }
  }

  private void showEffectSizePanel(View view) {
    // Seek-bar changes from this panel go to the text sticker, not to the background.
    applyToBackground = false;
    hideOptionViews();
    binding.stickerEdit.lnrEffectSize.setVisibility(View.VISIBLE);
    TextSticker textSticker = (TextSticker) currentSticker;
    // Mode 1 edits the shadow and any other value edits the stroke. closeEffectPanel resets the
    // mode to 0, so the stroke is the default.
    if (editModeValue == 1) {
      binding.stickerEdit.tvEffectSize.setText("" + textSticker.getShadowRadius());
      binding.stickerEdit.seekEffectSize.setProgress(textSticker.getShadowRadius());
    } else {
      binding.stickerEdit.tvEffectSize.setText("" + textSticker.getStrokeWidth());
      binding.stickerEdit.seekEffectSize.setProgress(textSticker.getStrokeWidth());
    }
    highlightStyleTab(binding.stickerEdit.txtEffectSize);
  }

  private void showSaveDialog(View view) {
    AppUtils.showSaveDialog(this, index -> checkPagesAndExport(index));
  }

  /**
   * savePoster runs on the calling thread and only the exit step is posted to the UI thread, so
   * this may be called off the main thread.
   */
  private void finishWithSave() {
    savePoster();
    runOnUiThread(() -> clearDraftsAndExit());
  }

  private void showEffectOpacityPanel(View view) {
    applyToBackground = false;
    hideOptionViews();
    binding.stickerEdit.lnrEffectOpacity.setVisibility(View.VISIBLE);
    TextSticker textSticker = (TextSticker) currentSticker;
    if (editModeValue == 1) {
      binding.stickerEdit.tvEffectOpacity.setText("" + textSticker.getShadowAlpha());
      binding.stickerEdit.seekEffectOpacity.setProgress(textSticker.getShadowAlpha());
    } else {
      binding.stickerEdit.tvEffectOpacity.setText("" + textSticker.getStrokeAlpha());
      binding.stickerEdit.seekEffectOpacity.setProgress(textSticker.getStrokeAlpha());
    }
    highlightStyleTab(binding.stickerEdit.txtEffectOpacity);
  }

  private void showColorPanel(View view) {
    b sticker = currentSticker;
    if (sticker instanceof ImageSticker) {
      isAlternateMode = false;
      binding.stickerEdit.lnrStickerColor.setVisibility(View.GONE);
      binding.stickerEdit.rvStickerColor.E1(0);
      selectTab(binding.stickerEdit.txtStickerColor, binding.stickerEdit.lnrStickerColor);
    } else if (sticker instanceof TextSticker) {
      applyToBackground = false;
      updateTabVisibility();
      highlightTextTab(binding.stickerEdit.txtSolidColor);
      binding.stickerEdit.lnrSolidColor.setVisibility(View.VISIBLE);
      binding.stickerEdit.rvTextColor.E1(0);
      binding.stickerEdit.lnrTextColor.setVisibility(View.VISIBLE);
      binding.stickerEdit.lnrMulti.setVisibility(View.VISIBLE);
    }
  }

  private void loadPreviewBitmap(String bgPath) {
    try {
      // The progress dialog is dismissed before decoding, so it also goes away when loading
      // throws.
      if (ProgressDialogs.isProgressShowing()) {
        ProgressDialogs.dismissProgress();
      }
      effectBitmap = AppUtils.loadBitmap(this, Uri.fromFile(new File(bgPath)));
      binding.transImg.setVisibility(View.VISIBLE);
      binding.transImg.setImageBitmap(effectBitmap);
      // Converts seek-bar progress to a view alpha. For example, progress 40 gives 0.4.
      float alpha = binding.effect.seekBar.getProgress() / 100.0F;
      binding.transImg.setAlpha(alpha);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void closeEffectPanel(View view) {
    binding.stickerEdit.lnrEffectPanel.setVisibility(View.GONE);
    editModeValue = 0;
  }

  private void showTintPanel(View view) {
    isAlternateMode = true;
    binding.stickerEdit.rvStickerColor.E1(0);
    selectTab(binding.stickerEdit.txtStickerTint, binding.stickerEdit.lnrStickerColor);
  }

  private void loadPreviewOnUi(String path) {
    // Called from a download callback. The view work is posted to the UI thread.
    runOnUiThread(() -> loadPreviewBitmap(path));
  }

  public static void noOpClick(View view) {}

  private void showFlipPanel(View view) {
    selectTab(binding.stickerEdit.txtStickerFlip, binding.stickerEdit.lnrStickerFlip);
  }

  private void applyTexture(TextSticker sticker, String texturePath) {
    // Closes the dialog opened when the download started in onTextureSelected.
    ProgressDialogs.dismissProgress();
    binding.centerRel.n0(sticker, binding.centerRel);
    refreshView();
    // When applyToBackground is set, the downloaded image replaces the background and the sticker
    // is left unchanged.
    if (applyToBackground) {
      applyImageBackground(texturePath);
    } else {
      sticker.setTexture(texturePath);
      binding.centerRel.k0(sticker);
    }
  }

  public static void noOpView(View view) {}

  private void showOpacityPanel(View view) {
    // Opening a panel clears hasPendingEdit, so the next step button run again does its one-time
    // setup.
    hasPendingEdit = false;
    selectTab(binding.stickerEdit.txtStickerOpacity, binding.stickerEdit.lnrOpacity);
    b sticker = currentSticker;
    int alpha;
    if (sticker instanceof TextSticker) {
      alpha = ((TextSticker) sticker).getTextAlpha();
    } else if (sticker instanceof ImageSticker) {
      alpha = ((ImageSticker) sticker).getAlpha();
    } else if (sticker instanceof BackgroundLayer) {
      alpha = ((BackgroundLayer) sticker).getAlpha();
    } else {
      // Falls back to full opacity on the 0 to 255 scale. This covers a null sticker, because
      // instanceof is false for null.
      alpha = 255;
    }
    binding.stickerEdit.tvStickerOpacity.setText("" + alpha);
    binding.stickerEdit.seekBarOpacity.setProgress(alpha);
  }

  private void applyTextureOnUi(TextSticker sticker, String texturePath) {
    runOnUiThread(() -> applyTexture(sticker, texturePath));
  }

  private void editCurrentSticker(View view) {
    b sticker = currentSticker;
    if (sticker instanceof ImageSticker) {
      cropPending = true;
      appUtils.editImageSticker(this, sticker);
    } else if (sticker instanceof TextSticker) {
      openTextEditor((TextSticker) sticker);
    }
  }

  private void showRotationPanel(View view) {
    hasPendingEdit = false;
    int rotation = (int) currentSticker.m();
    // The seek bar holds the rotation shifted by 180. For example, -90 is shown as 90 and 0 as
    // 180.
    binding.stickerEdit.seekRotation.setProgress(rotation + 180);
    selectTab(binding.stickerEdit.txtStickerRotation, binding.stickerEdit.lnrRotation);
  }

  private void onTextureSelected(List textures, String folder, int position) {
    b selected = currentSticker;
    if (selected instanceof TextSticker) {
      TextSticker sticker = (TextSticker) selected;
      // Position 0 is the "none" entry. It clears the texture, or the background image when
      // applyToBackground is set.
      if (position == 0) {
        binding.centerRel.n0(sticker, binding.centerRel);
        refreshView();
        if (applyToBackground) {
          removeBackgroundImage();
        } else {
          sticker.clearTexture();
          binding.centerRel.k0(sticker);
        }
      } else {
        ProgressDialogs.showProgress(this, "Applying...", false);
        // Image URLs in the list are relative and are joined to basePath.
        ImageDownloader2.download(basePath, basePath + ((BackgroundImage) textures.get(position)).getImage_url(), folder,
                path -> applyTextureOnUi(sticker, path));
      }
    }
  }

  private void centerSticker(View view) {
    stickerView.I(currentSticker);
    refreshView();
  }

  private void showCurvePanel(View view) {
    hasPendingEdit = false;
    selectTab(binding.stickerEdit.txtCurve, binding.stickerEdit.lnrCurve);
  }

  private void applyPattern(TextSticker sticker, String patternPath) {
    ProgressDialogs.dismissProgress();
    binding.centerRel.n0(sticker, binding.centerRel);
    refreshView();
    if (applyToBackground) {
      applyImageBackground(patternPath);
    } else {
      sticker.setTexture(patternPath);
      sticker.enablePatternMode();
      binding.centerRel.k0(sticker);
    }
  }

  private void openNewTextEditor(View view) {
    openTextEditor(null);
  }

  private void rotateClockwise(View view) {
    // The setup call and refresh run only on the first step after a panel opens. Repeated presses
    // only move the seek bar.
    if (!hasPendingEdit) {
      hasPendingEdit = true;
      binding.centerRel.n0(currentSticker, stickerView);
      refreshView();
    }
    stickerView.A0();
    // Each press moves the seek bar by one unit, then the rotation is applied from the seek bar's
    // value.
    int rotation = binding.stickerEdit.seekRotation.getProgress() + 1;
    binding.stickerEdit.seekRotation.setProgress(rotation);
    applyRotation();
  }

  private void applyPatternOnUi(TextSticker sticker, String patternPath) {
    runOnUiThread(() -> applyPattern(sticker, patternPath));
  }

  private void launchAddLogo(Boolean isGranted) throws Exception {
    if (isGranted) {
      startActivityIfNeeded(new Intent(this, AddLogoActivity.class), 1011);
    } else {
      AppUtils.showPermissionDenied(this);
    }
  }

  private void rotateCounterClockwise(View view) {
    if (!hasPendingEdit) {
      hasPendingEdit = true;
      binding.centerRel.n0(currentSticker, stickerView);
      refreshView();
    }
    stickerView.A0();
    int rotation = binding.stickerEdit.seekRotation.getProgress() - 1;
    binding.stickerEdit.seekRotation.setProgress(rotation);
    applyRotation();
  }

  private void onPatternSelected(List names, List patterns, String folder, int position) {
    b selected = currentSticker;
    if (selected instanceof TextSticker) {
      TextSticker sticker = (TextSticker) selected;
      if (position == 0) {
        binding.centerRel.n0(sticker, binding.centerRel);
        refreshView();
        if (applyToBackground) {
          removeBackgroundImage();
        } else {
          sticker.clearTexture();
          binding.centerRel.k0(sticker);
        }
      } else {
        ProgressDialogs.showProgress(this, "Applying...", false);
        String imageUrl = ((BackgroundImage) patterns.get(position)).getImage_url();
        // The file name is the entry name plus the last URL segment. For example, "wood" and
        // ".../p/c.png" give "wood_c.png". A URL with no '/' is used whole.
        String fileName = (String) names.get(position) + "_" + imageUrl.substring(imageUrl.lastIndexOf('/') + 1);
        ImageDownloader2.downloadNamed(basePath, basePath + ((BackgroundImage) patterns.get(position)).getImage_url(), fileName, folder,
                path -> applyPatternOnUi(sticker, path));
      }
    }
  }

  private void requestStoragePermission(View view) {
    // From API 33, image access uses READ_MEDIA_IMAGES instead of storage write access. The camera
    // permission is requested together with it.
    String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
            : "android.permission.WRITE_EXTERNAL_STORAGE";
    new PermissionRequest(this).request(permission, "android.permission.CAMERA")
            .subscribe(isGranted -> launchAddLogo(isGranted));
  }

  private void decreaseLetterSpacing(View view) {
    if (!hasPendingEdit) {
      hasPendingEdit = true;
      binding.centerRel.n0(currentSticker, stickerView);
      refreshView();
    }
    int progress = binding.stickerEdit.seekLetterSpacing.getProgress();
    // Keeps letter spacing within 0 to 100 for step presses.
    if (progress > 0) {
      binding.stickerEdit.seekLetterSpacing.setProgress(progress - 1);
    }
  }

  public static void noOpAction(View view) {}

  private void showEffectPanel(View view) {
    binding.stickerEdit.contentLayout.setVisibility(View.GONE);
    binding.effect.panelRoot.setVisibility(View.VISIBLE);
    binding.lnrMain.mainContent.setVisibility(View.GONE);
    binding.blur.panelRoot.setVisibility(View.GONE);
  }

  private void increaseLetterSpacing(View view) {
    if (!hasPendingEdit) {
      hasPendingEdit = true;
      binding.centerRel.n0(currentSticker, stickerView);
      refreshView();
    }
    int progress = binding.stickerEdit.seekLetterSpacing.getProgress();
    if (progress < 100) {
      binding.stickerEdit.seekLetterSpacing.setProgress(progress + 1);
    }
  }

  private void hideLeavePanel() {
    binding.lnrLeave.setVisibility(View.GONE);
  }

  private void deselectAll(View view) {
    binding.layFrameStickerBorder.setVisibility(View.GONE);
    currentSticker = null;
    // The sticker view is locked only while the panels switch, and it is always left unlocked.
    stickerView.s0();
    stickerView.setLocked(true);
    binding.stickerEdit.contentLayout.setVisibility(View.GONE);
    binding.lnrMain.mainContent.setVisibility(View.VISIBLE);
    stickerView.setLocked(false);
  }

  private void decreaseLineSpacing(View view) {
    binding.centerRel.n0(currentSticker, stickerView);
    refreshView();
    int progress = binding.stickerEdit.seekLineSpacing.getProgress();
    if (progress > 0) {
      binding.stickerEdit.seekLineSpacing.setProgress(progress - 1);
    }
  }

  private void hideContainer() {
    binding.layContainer.setVisibility(View.GONE);
  }

  private void showFontPanel(View view) {
    String fontName = ((TextSticker) currentSticker).getFontName();
    // The list is positioned only when the sticker's font is known and the adapter exists.
    // Otherwise the tab opens at its current scroll.
    if (fontNames.contains(fontName) && fontAdapter != null) {
      int fontIndex = fontNames.indexOf(fontName);
      fontAdapter.setSelectedPosition(fontIndex);
      // Any failure while positioning the list is printed, and the font tab still opens.
      try {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.stickerEdit.fontRecyclerView.getLayoutManager();
        int offset = (layoutManager.G2() - layoutManager.C2()) / 2;
        layoutManager.l3(fontIndex, 0);
        binding.stickerEdit.fontRecyclerView.setScrollY(offset);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    selectTab(binding.stickerEdit.txtFontsControl, binding.stickerEdit.lnrFontsShow);
  }

  private void increaseLineSpacing(View view) {
    binding.centerRel.n0(currentSticker, stickerView);
    refreshView();
    int progress = binding.stickerEdit.seekLineSpacing.getProgress();
    if (progress < 100) {
      binding.stickerEdit.seekLineSpacing.setProgress(progress + 1);
    }
  }

  private boolean handleTouchDown(View view, MotionEvent event) {
    closeStickerEditor();
    // Returning false leaves the event unconsumed, so other touch handling on the view still runs.
    return false;
  }

  private void showControlPanel(View view) {
    selectTab(binding.stickerEdit.txtStickerControl, binding.stickerEdit.lnrControl);
  }

  private void decreaseOpacity(View view) {
    if (!hasPendingEdit) {
      hasPendingEdit = true;
      binding.centerRel.n0(currentSticker, stickerView);
      refreshView();
    }
    int progress = binding.stickerEdit.seekBarOpacity.getProgress() - 1;
    binding.stickerEdit.seekBarOpacity.setProgress(progress);
  }

  private boolean handleTouchOutside(View view, MotionEvent event) {
    closeStickerEditor();
    return false;
  }

  private void showMultiplePanel(View view) {
    selectTab(binding.stickerEdit.txtStickerMultiple, binding.stickerEdit.lnrMultiple);
  }

  private void increaseOpacity(View view) {
    if (!hasPendingEdit) {
      hasPendingEdit = true;
      binding.centerRel.n0(currentSticker, stickerView);
      refreshView();
    }
    int progress = binding.stickerEdit.seekBarOpacity.getProgress() + 1;
    binding.stickerEdit.seekBarOpacity.setProgress(progress);
  }

  private void showImageStickerTabs(View view) {
    // Hides every text-only tab and shows the image tools. The click at the end opens the control
    // tab, so a tab is always selected.
    stickerView.d0();
    binding.stickerEdit.txtStickerMultiple.setVisibility(View.GONE);
    binding.stickerEdit.txtFontsControl.setVisibility(View.GONE);
    binding.stickerEdit.txtHue.setVisibility(View.GONE);
    binding.stickerEdit.txtStickerColor.setVisibility(View.GONE);
    binding.stickerEdit.txtLetterSpacing.setVisibility(View.GONE);
    binding.stickerEdit.txtLineSpacing.setVisibility(View.GONE);
    binding.stickerEdit.txtStickerFlip.setVisibility(View.GONE);
    binding.stickerEdit.txtTextStyle.setVisibility(View.GONE);
    binding.stickerEdit.txtTextStyle.setVisibility(View.GONE);
    binding.stickerEdit.txtStickerTint.setVisibility(View.GONE);
    binding.stickerEdit.txtShadow.setVisibility(View.GONE);
    binding.stickerEdit.txtStroke.setVisibility(View.GONE);
    binding.stickerEdit.txtTexture.setVisibility(View.GONE);
    binding.stickerEdit.txtPattern.setVisibility(View.GONE);
    binding.stickerEdit.txtCurve.setVisibility(View.GONE);
    binding.stickerEdit.txtImageTools.setVisibility(View.VISIBLE);
    binding.stickerEdit.txtStickerControl.performClick();
  }

  private void showZoomPanel(View view) {
    hasPendingEdit = false;
    // Opening zoom clears both flags, and the zoom seek bar restarts from 50 each time.
    hasUnsavedChanges = false;
    binding.stickerEdit.seekBarZoom.setProgress(50);
    selectTab(binding.stickerEdit.txtStickerZoom, binding.stickerEdit.lnrZoom);
  }
}
