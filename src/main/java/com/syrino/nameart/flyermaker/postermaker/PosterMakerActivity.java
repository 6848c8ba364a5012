/*
 * Runs the poster editor: it fits a canvas to the requested poster aspect, restores a template or
 * saved poster, lets the user add and restyle image and text stickers, and exports or drafts the
 * result. Startup measures layScroll in a one-shot layout listener, then goes through
 * updateCanvasSize, setData and applyPosterDetails for a stored poster, or applyBackground for a
 * new one. Free stickers sit in binding.centerRel; template photo slots each get a StickerView in
 * pageViewMap, keyed like stickerJsonById. refreshView ends in saveDraftPoster, so edits that call
 * it rewrite the draft. Export renders posterBitmap in saveFlyer, then saves it in savePoster on a
 * HandlerThread.
 */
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
import com.syrino.nameart.flyermaker.postermaker.fragment.FontManager;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ImageDownloader2;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundImage;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundInfo;
import android.graphics.Color;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.app.Dialog;
import android.os.HandlerThread;
import android.text.Layout;
import com.syrino.nameart.flyermaker.postermaker.background.BackgroundActivity;
import com.syrino.nameart.flyermaker.postermaker.binding.LayoutStickerBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigLoader;
import com.syrino.nameart.flyermaker.postermaker.helper.RecyclerTapDetector;
import com.syrino.nameart.flyermaker.postermaker.crop.CropActivity;
import com.syrino.nameart.flyermaker.postermaker.cutout.EraserActivity;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.setting.HelpCenterActivity;
import com.syrino.nameart.flyermaker.postermaker.sticker.StickerActivity;
import com.welbetix.WelbeTixActivity;
import org.json.JSONObject;
import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.util.AssetUtils;
import com.syrino.nameart.flyermaker.postermaker.filter.EffectDbManager;
import com.syrino.nameart.flyermaker.postermaker.fonts.FontsActivity;
import com.syrino.nameart.flyermaker.postermaker.helper.PosterManager;
import com.syrino.nameart.flyermaker.postermaker.model.StickerInfo;
import com.syrino.nameart.flyermaker.postermaker.model.TextInfo;
import com.syrino.nameart.flyermaker.postermaker.photoeditor.PhotoEditorActivity;
import com.xiaopo.flying.sticker.Sticker;
import java.io.FileOutputStream;
import android.graphics.drawable.GradientDrawable;
import android.widget.SeekBar;
import com.syrino.nameart.flyermaker.postermaker.config.ConfigManager;
import com.syrino.nameart.flyermaker.postermaker.fonts.FontFamily;
import com.syrino.nameart.flyermaker.postermaker.fonts.FontFile;
import com.syrino.nameart.flyermaker.postermaker.helper.FileUtils;
import com.syrino.nameart.flyermaker.postermaker.model.DBPosterBackgroud;
import java.util.Arrays;
import android.view.ViewTreeObserver;
import androidx.appcompat.widget.AppCompatImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.model.BGOption;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.graphics.Canvas;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.syrino.nameart.flyermaker.postermaker.compat.ContextColorResolver;
import android.graphics.drawable.shapes.RectShape;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import android.os.Bundle;
import com.syrino.nameart.flyermaker.postermaker.picker.ImagePickerCallback;
import com.syrino.nameart.flyermaker.postermaker.json.JsonConverter;
import com.syrino.nameart.flyermaker.postermaker.pattern.PatternItem;
import com.syrino.nameart.flyermaker.postermaker.reflect.TypeHolder;
import com.yalantis.ucrop.UCrop;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import androidx.fragment.app.FragmentTransaction;
import com.syrino.nameart.flyermaker.postermaker.editor.EditorController;

/**
 * Editor screen for building a poster from stickers, text and backgrounds. It is also the
 * AdCallback passed to AdManager when an exported poster closes the screen.
 * Stickers live in binding.centerRel; most state is in public fields so that the nudge and zoom
 * runnables can read and change it, all on the main thread. Results of the crop, eraser,
 * colour-pick, font and library screens come back keyed by request code: 6900 crop, 1010
 * background, 1011 library, 1012 colour pick, 1016 shape crop, 1017 eraser.
 */
public class PosterMakerActivity extends AppCompatActivity implements AdCallback {
  public static final float SCALE_FACTOR = 2.0F;
  public static final int MIN_TEXT_SIZE = 10;
  /**
   * Photo-slot view picked for replacement or photo editing. selectSticker sets it for any view
   * other than centerRel, selectStickerView and selectCurrentPage set it from the slot id, and the
   * results of requests 77 and 69 load their image into it.
   */
  public StickerView activeStickerView;
  /**
   * Layout record of that slot. The photo editor and UCrop results write the new image path into
   * it, and the UCrop aspect ratio for a slot pick is read from its width and height.
   */
  public ImageStickerJson selectedStickerJson;
  /**
   * View that holds the sticker being edited: either centerRel or one of the slot views.
   * selectSticker switches it, and the panel handlers read the sticker from it, record undo
   * history against it and redraw through it.
   */
  public StickerView stickerView;
  /**
   * Shared scratch bitmap. It holds a freshly picked image, a recoloured sticker image, a crop
   * source, the eyedropper capture and finally the rendered export, which savePoster reads on the
   * background thread after saveFlyer has set it.
   */
  public Bitmap posterBitmap;
  /**
   * File the export was written to. saveBitmapToFile or the PDF branch of savePoster sets it
   * before its absolute path goes into the database row.
   */
  public File outputFile;
  public PosterMakerBinding binding;
  public Colors colors;
  public com.syrino.nameart.flyermaker.postermaker.model.Color selectedColor;
  /**
   * Selected sticker, or null after deselection. Many handlers cast it to TextSticker or
   * ImageSticker without a check and rely on selectSticker having shown only the tabs that fit its
   * type.
   */
  public Sticker currentSticker;
  public String posterId;
  /**
   * Output size in poster pixels, taken from the intent, the template or the background image.
   * saveFlyer doubles width and height for HD output and halves them again after rendering, so
   * between saves they hold the base size.
   */
  public float customWidth;
  public float customHeight;
  /**
   * On-screen canvas size in pixels. A layout listener first sets it to the measured layScroll
   * size, then the fitting code shrinks one side so the ratio matches customWidth to customHeight.
   */
  public float posterWidth;
  public BackgroundInfo backgroundInfo;
  public float posterHeight;
  /**
   * Frame description stored with the draft; the stored-poster path of initialize creates it
   * holding the frame image path.
   */
  public FrameJson frameJson;
  public JsonParser jsonHelper;
  /**
   * True when the intent says the poster comes from the saved-poster database. Stickers are then
   * rebuilt with unit background scales, and slot images are loaded as soon as their views exist.
   */
  public boolean comeFromDb;
  public boolean hasBackground;
  public boolean hasFrame;
  public FontAdapter fontAdapter;
  public String customPath;
  public String editorTarget;
  public AddTextPopupBinding textPopupBinding;
  public PosterDatabase fontManager;
  public Bitmap textureBitmap;
  public BackgroundImageListAdapter backgroundListAdapter;
  public ThumbnailSelectorAdapter thumbnailAdapter;
  public BackgroundSelectAdapter backgroundSelectAdapter;
  public AppUtils appUtils;
  /**
   * Remote prefix joined in front of relative image URLs before ImageDownloader2 fetches a
   * texture, pattern or effect.
   */
  public String basePath;
  public int pageCount;
  public ShapeDrawable shapeBackground;
  public BitmapDrawable bitmapBackground;
  public Bitmap frameBitmap;
  /**
   * Overlay effect as loaded from disk. renderFlyer blends an opacity-adjusted copy into the
   * export and then puts this original back on transImg, so the screen keeps showing the unfaded
   * image.
   */
  public Bitmap effectBitmap;
  public String posterName;
  public File draftFile;
  public PosterDatabase posterDatabase;
  public int savedPosterId;
  public FontAdapter colorAdapter;
  public File saveDir;
  /**
   * Colour for a new poster with no background image, from the intent's "color" extra. The default
   * -1 is the int with every ARGB bit set, opaque white.
   */
  public int backgroundColor;
  public String frameName;
  /**
   * Read from the "istranspranet" intent extra and handed to the export dialog.
   */
  public boolean isFirstLaunch;
  /**
   * Template or saved poster description. saveDraftPoster creates one from the current sizes when
   * it is null and serialises it as the draft; setData and applyPosterDetails read it to restore
   * the canvas.
   */
  public PosterDetails posterDetails;
  public Runnable pendingRunnable;
  /**
   * Drawable a colour change starts from. For an image sticker it is the drawable kept when the
   * sticker was picked or touched, so a second colour replaces the first instead of tinting the
   * already tinted image; swatch 0 puts it back unchanged.
   */
  public Drawable backgroundDrawable;
  public Bitmap backgroundBitmap;
  /**
   * Frame image path from the "frameImage" extra. setData shows it in frameImageView, and
   * renderFlyer draws it over the slot stickers but under the centerRel stickers.
   */
  public String assetsDir;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread.
     * Created along with the activity, so every posted runnable runs on the main thread. The
     * handlers remove callbacks from this same instance, which is why pendingAction must go
     * through it.
     */
  public final Handler handler = new Handler();
  public final int pickBackgroundRequest;
  public final int pickFrameRequest;
  public final int textEditRequest;
  public final int addLogoRequest;
  public final int cropImageRequest;
  /**
   * Request code 1308 marks a slot-photo pick; pickCropImage stores it in pendingRequest so
   * onImagesPicked knows to open UCrop for the selected slot.
   */
  public int cropRequestCode;
  public float lastX;
  /**
   * Vertical canvas scale used when laying out slot views; updateCanvasSize and applyBackground
   * set it equal to backgroundScaleX.
   */
  public float lastY;
  /**
   * Canvas pixels per poster pixel. backgroundScaleY is the horizontal factor posterWidth /
   * customWidth and backgroundScaleX the vertical one posterHeight / customHeight; a 1080 by 1395
   * canvas showing a 900 by 1163 poster gives about 1.2 for both.
   */
  public float backgroundScaleX;
  public float backgroundScaleY;
  public boolean isDragging;
  public String customText;
  public int selectedIndex;
    /**
     * True from the start of a seek-bar drag until its release, so that centerRel.pushHistory runs once per
     * gesture and not once per progress tick.
     */
  public boolean hasPendingEdit;
  /**
   * Lets the zoom step buttons record one undo entry for a run of taps. selectSticker,
   * showZoomPanel and closeStickerEditor clear it, so the next run starts a new entry.
   */
  public boolean hasUnsavedChanges;
  public boolean isSaving;
  public String selectedBgPath;
  public String textureName;
  public ArrayList<String> fontNames;
  public float lastProgress;
  /**
   * Chosen output type. "png" and "pdf" are checked for by name; any other value is written as
   * JPEG.
   */
  public String exportFormat;
  /**
   * Either "small" or "hd". setExportOptions sets "hd" for quality index 2, and saveFlyer doubles
   * the output size while it holds "hd".
   */
  public String exportQuality;
  /**
   * True while the next image result should replace the selected sticker's picture rather than add
   * a new sticker. A cancelled result and replaceStickerImage clear it.
   */
  public boolean cropPending;
  /**
   * Request code for a plain gallery pick; onImagesPicked compares pendingRequest with it to
   * decide between opening the crop screen and adding a sticker.
   */
  public int pickRequestCode;
  /**
   * Chooses how a swatch recolours an image sticker: true, set by the hue tab, blends a colour
   * overlay and sets image state 2 or 3; false, set by the colour tab, applies a colour filter and
   * sets state 1.
   */
  public boolean isAlternateMode;
  public boolean isBgChanged;
  public float offsetX;
  public float offsetY;
  public HashMap<Integer, ImageStickerJson> stickerJsonMap;
  /**
   * Slot id to the StickerView that addSticker made for it. Export checks, draft saving, selection
   * clearing and rendering walk this map.
   */
  public HashMap<Integer, StickerView> pageViewMap;
  public int currentPage;
  public String bgOption;
  public ArrayList<String> bgNames;
  /**
   * True when the current save is a draft. It comes from the intent, the draft button sets it and
   * checkPagesAndExport clears it. A draft save writes no image file and finishes without the
   * interstitial.
   */
  public boolean isDraft;
  /**
   * Request code of the picker launch in progress, read by onImagesPicked and set back to 0 after
   * it.
   */
  public int pendingRequest;
  public ArrayList<String> stickerPaths;
  /**
   * When true, colour, texture and pattern choices fill the text sticker's background box (its
   * drawable) instead of its letters.
   */
  public boolean applyToBackground;
  public int editModeValue;
    public String fontName;
    public ColorAdapter colorAdapter2;
    public BackgroundSelectAdapter patternLoader;
    public BackgroundImageListAdapter backgroundAdapter2;
    public File tempFile;

    public float canvasRatio;
    /**
     * Serialiser used for the draft and for the database copy of posterDetails.
     */
    public JsonParser gson;

    /**
     * Set while a colour is being picked so the next click or touch-down reported by centerRel
     * leaves the current sticker and panels alone. Both centerRel listeners and the end of
     * onActivityResult reset it to false.
     */
    public boolean colorPickerOpen;
    /**
     * Slot id to its layout record. addSticker fills it, and saveDraftPoster writes the record
     * back for slots that hold no sticker.
     */
    public HashMap<Integer, ImageStickerJson> stickerJsonById;

    /**
     * Overlay effect name, "o" plus the thumbnail position, e.g. "o7"; loadBackgroundEffect builds
     * the file name from it. After setData restores an overlay it holds the bare number.
     */
    public String overlayName;
    /**
     * True once an overlay effect is chosen; renderFlyer blends it into the export and savePoster
     * records it in the database row.
     */
    public boolean hasOverlay;

    /**
     * Timestamp text made in onCreate; saveDraftPoster stores it as the draft time.
     */
    public String backgroundPath2;
    public File outputFile2;
    /**
     * Scratch bitmap for a text sticker's background box, rebuilt by the colour, image, resize and
     * spacing methods.
     */
    public Bitmap backgroundBitmap2;
    public boolean isMirrored;

    public AddTextPopupBinding backgroundAdapter;
    /**
     * Slot id of the slot last touched or tapped. The photo-edit and replace buttons look the slot
     * up by it in pageViewMap and stickerJsonById.
     */
    public int activeIndex;

    /**
     * Tells toggleLayerFlag which effect to switch off: 1 is set by the blur panel and turns
     * shadow off; any other value turns stroke off. toggleLayerFlag resets it to 0.
     * A value of 1 makes the shadow bar set the radius and the stroke bar set the stroke width.
     * Any other value makes them set the distance and the outline width.
     */
    public int editMode;
    /**
     * Horizontal scale for slot layout. initialize first stores the screen height less 104 dp
     * here; updateCanvasSize and applyBackground then set it to backgroundScaleY.
     */
    public float canvasScale;
    /**
     * Binding of the open add or update text dialog, read by applyTextInput when its button is
     * pressed.
     */
    public AddTextPopupBinding dialogBinding;
    public BitmapDrawable bitmapDrawable;
    public String draftTime;
    /**
     * Row id returned by insertPoster. clearDraftsAndExit treats a value above 0 as a successful
     * save, and onSaveSuccess passes it to the saved-image screen.
     */
    public int draftCount;
    public String imagePath;
    public Runnable pendingAction;
    public Bitmap backgroundBitmap3;
    /**
     * Number of image stickers in centerRel. It is recounted before an image sticker is added and
     * used as that sticker's insert position and layer index; the delete listeners lower it.
     */
    public int stickerCount;
    /**
     * True from the first touch of a nudge button until its ACTION_UP, so the move events in
     * between don't record history or post a second runnable.
     */
    public boolean isRepeating;
    /**
     * Font files in list order, with "Get More" appended last; fontNames holds the matching
     * "fonts/<lower-case name>" keys at the same indexes, which addTextInfo uses to map a stored
     * font to a file.
     */
    public ArrayList<String> fontPaths;
    public String saveFormat;
    public String bgOptionKey;
    /**
     * Hex codes of text colours found in the loaded poster; each new one is inserted into the
     * palette after those already found, so they lead the swatch list in the order met.
     */
    public ArrayList<String> colorCodes;
    public AddTextPopupBinding addTextPopupBinding;
    /**
     * Fragment that addBottomFragment places in layContainer; toggleBottomPanel binds it to
     * centerRel and the container before showing it.
     */
    public FontManager colorPicker;
    /**
     * Thumbnail list of overlay effects; setData selects the restored overlay's index in it.
     */
    public ThumbnailSelectorAdapter frameAdapter;
    public String lastSavedPath;
    public int staticPosition;
    public int minWidth;
    public int maxWidth;
    public String backgroundPath;
    /**
     * Rotation bar angle in degrees after the 180 shift; the rotation listener and both rotation
     * buttons write it.
     */
    public float currentRotation;
    public boolean isEditing;
    public boolean isBackgroundColorMode;
    public StickerView defaultStickerView;
    public Bitmap bmp;
    /**
     * Sticker last touched in a slot view; the slot listeners record undo history against it.
     */
    public Sticker mCurrentSticker;
    public float mPosX;
    public float mPosY;
    /**
     * Transient flag raised while slot images or the overlay are being restored from stored data;
     * loadStickerView skips its draft save while it is true and clears it afterwards.
     */
    public boolean isBackgroundMode;
    public String bgPath;
    public ShapeDrawable shapeDrawable;
    public Bitmap scaledBgBitmap;
    public String bgImagePath;
    public Drawable img_default;
    public int requestCodePickImage;
    public int requestCodePickBackground;
    public int requestCodePickSticker;
    public int requestCodeCrop;
    public int selectRatio;
    public boolean showColor;
    public String fontFamily;
    public String bgSideBorder;
    public boolean fromRestore;
    public int imagePickReq;
    /**
     * Suppresses the next selectSticker call from a slot view's click or touch-down; the listener
     * clears it right after.
     */
    public boolean skipStickerSelect;
    public HashMap<Integer, ImageStickerJson> stickerJsonHashMap;
    public HashMap<Integer, StickerView> hashMap;
    public String bg_option_key;
    public int pendingOperation;
    public int currentIndex;
    public String categoryName;
    public String templatePath;

    /**
     * Curve angle sent to the text sticker: the curve bar's progress less 360.
     */
    public int cropMode;
    public String backgroundUrl;
    /**
     * Eraser result decoded in onActivityResult before it becomes the sticker's drawable.
     */
    public Bitmap stickerBitmap;
    public int maxStickers2;
    /**
     * Database used for the font list and for inserting saved posters and drafts.
     */
    public PosterDatabase PosterDBHelper;
    public float canvasPadding;
    public String posterDir2;
    public EditorController editorController;
    public ShapeDrawable backgroundShape;
    public BitmapDrawable textBackgroundDrawable;
    public Bitmap textBackgroundBitmap;
    public File posterFolder;
    public boolean hasChanges;
    public ArrayList<String> pathList;
    public String tempPath;
    public ArrayList<String> imageList;

    public int maxStickers;

  public PosterMakerActivity() {
    pickBackgroundRequest = 1016;
    pickFrameRequest = 1017;
    textEditRequest = 1010;
    addLogoRequest = 1011;
    cropImageRequest = 1012;
    cropRequestCode = 1308;
    // Scales start at 1, so sticker layout done before the canvas is measured keeps template
    // coordinates unchanged.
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
    // Exports default to JPEG at base size until the export dialog changes the format or quality.
    exportFormat = "jpg";
    exportQuality = "small";
    cropPending = false;
    pickRequestCode = 1020;
    isAlternateMode = false;
    isBgChanged = false;
    offsetX = 0.0F;
    offsetY = 0.0F;
    stickerJsonMap = new HashMap<>();
    stickerJsonById = new HashMap<>();
    fontPaths = new ArrayList<>();
    colorCodes = new ArrayList<>();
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
   * Adds the picked file as a new image sticker; the picker callback calls it when no sticker
   * replacement is pending.
   */
  public static void dispatchImageUri(PosterMakerActivity activity, Uri uri) {
    activity.addImageSticker(uri);
  }

  /**
   * Bound to lnrStrokeType. Records an undo entry, then removes the dash effect so the stroke is
   * drawn solid again; the cast assumes a text sticker is selected.
   */
  private void clearBorderStyle(View view) {
    binding.centerRel.pushHistory(currentSticker, stickerView);
    refreshView();
    ((TextSticker) currentSticker).clearPathEffect();
    stickerView.invalidate();
  }

  /**
   * The toolbar back arrow goes through onBackPressed, so it closes open panels before it opens
   * the leave panel.
   */
  private void handleBackClick(View view) {
    onBackPressed();
  }

  /**
   * Starts the gallery picker with request code 1020; the option index from the dialog is not
   * used. The file comes back through ImagePicker.handleResult in onActivityResult.
   */
  private void pickImageFromGallery(int index) {
    ImagePicker.pickImage(this, pickRequestCode);
  }

  public static Handler getMainHandler(PosterMakerActivity activity) {
    return activity.handler;
  }

  /**
   * Dash pattern of 5 pixels drawn and 2 skipped, starting at phase 0, applied to the text stroke
   * after an undo entry is recorded.
   */
  private void applyDashedBorder(View view) {
    binding.centerRel.pushHistory(currentSticker, stickerView);
    refreshView();
    float[] intervals = {5.0F, 2.0F};
    ((TextSticker) currentSticker).setDashPattern(intervals, 0.0F);
    stickerView.invalidate();
  }

  /**
   * Called from the export dialog. Index 2 switches to HD; other indexes keep the current quality,
   * which starts as "small". Rendering starts at once through saveFlyer.
   */
  private void setExportOptions(String exportFormat, int qualityIndex) {
    this.exportFormat = exportFormat;
    if (qualityIndex == 2) {
      exportQuality = "hd";
    }
    saveFlyer();
  }

  /**
   * The assignment stores 1308 in pendingRequest and passes the same value as the request code, so
   * onImagesPicked knows to crop the image for the selected slot.
   */
  private void pickCropImage(int index) {
    ImagePicker.pickImage(this, pendingRequest = cropRequestCode);
  }

  /**
   * Dots as a 2-pixel dash and 2-pixel gap at phase 0, applied after an undo entry.
   */
  private void applyDottedBorder(View view) {
    binding.centerRel.pushHistory(currentSticker, stickerView);
    refreshView();
    ((TextSticker) currentSticker).setUniformDash(2.0F, 0.0F);
    stickerView.invalidate();
  }

  /**
   * Runs after the save dialog picks export. isDraft is cleared first, so an earlier draft flag
   * does not turn this into a draft save. With no slot views the loop finds nothing and the export
   * dialog opens.
   */
  private void checkPagesAndExport(int index) {
    isDraft = false;
    // Export is offered only when no page is left without stickers
    boolean hasEmptyPage = false;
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
   * Runs on the main thread after savePoster. It dismisses the progress dialog, then checks that
   * the database insert returned a row id. On success it clears the draft time, draft JSON and
   * background option keys and either finishes for a draft or loads the interstitial, whose
   * onComplete opens the saved image.
   */
  private void clearDraftsAndExit() {
    try {
      if (ProgressDialogs.isProgressShowing()) {
        ProgressDialogs.dismissProgress();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (draftCount > 0) {
      AppUtils.saveString(this, "poster_draft_time", "");
      AppUtils.saveString(this, "poster_draft", "");
      AppUtils.saveString(this, "poster_draft_bg_option", "");
      if (isDraft) {
        finish();
      } else {
        AdManager.loadInterstitialAd(this, this);
      }
    } else {
      Toast.makeText(getBaseContext(), "Please try again", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Opens the size row of the shadow or stroke panel, filling its bar and label from the sticker's
   * shadow radius or stroke width. The cast throws for a sticker that is not text.
   */
  private void showEffectSizePanel(View view) {
    applyToBackground = false;
    hideOptionViews();
    binding.stickerEdit.lnrStrokeSize.setVisibility(View.VISIBLE);
    TextSticker textSticker = (TextSticker) currentSticker;
    // Mode 1 (the Shadow tab) edits the shadow and any other value edits the stroke.
    if (editMode == 1) {
      binding.stickerEdit.tvStrokeSize.setText("" + textSticker.getShadowRadius());
      binding.stickerEdit.skStrokeSize.setProgress(textSticker.getShadowRadius());
    } else {
      binding.stickerEdit.tvStrokeSize.setText("" + textSticker.getStrokeWidth());
      binding.stickerEdit.skStrokeSize.setProgress(textSticker.getStrokeWidth());
    }
    highlightStyleTab(binding.stickerEdit.txtShadowSize);
  }

  /**
   * The chosen option index is passed on to checkPagesAndExport.
   */
  private void showSaveDialog(View view) {
    AppUtils.showSaveDialog(this, index -> checkPagesAndExport(index));
  }

  /**
   * Runs on the HandlerThread started by saveFlyer, so file and database work stay off the main
   * thread; the UI work that follows is posted back.
   */
  private void finishWithSave() {
    savePoster();
    runOnUiThread(() -> clearDraftsAndExit());
  }

  /**
   * Same as the size row but for the effect's alpha: shadow alpha in mode 1, stroke alpha
   * otherwise.
   */
  private void showEffectOpacityPanel(View view) {
    applyToBackground = false;
    hideOptionViews();
    binding.stickerEdit.lnrStrokeOpacity.setVisibility(View.VISIBLE);
    TextSticker textSticker = (TextSticker) currentSticker;
    if (editMode == 1) {
      binding.stickerEdit.tvStrokeOpacity.setText("" + textSticker.getShadowAlpha());
      binding.stickerEdit.skStrokeOpacity.setProgress(textSticker.getShadowAlpha());
    } else {
      binding.stickerEdit.tvStrokeOpacity.setText("" + textSticker.getStrokeAlpha());
      binding.stickerEdit.skStrokeOpacity.setProgress(textSticker.getStrokeAlpha());
    }
    highlightStyleTab(binding.stickerEdit.txtShadowOpacity);
  }

  /**
   * Colour tab. An image sticker gets the swatch row with isAlternateMode false, so a swatch
   * applies a colour filter; a text sticker gets the fill panel with the solid-colour tab selected
   * and applyToBackground false, so swatches colour the letters.
   */
  private void showColorPanel(View view) {
    Sticker sticker = currentSticker;
    if (sticker instanceof ImageSticker) {
      isAlternateMode = false;
      binding.stickerEdit.lnrStickerColor.setVisibility(View.GONE);
      binding.stickerEdit.rvStickerColor.scrollToPosition(0);
      selectTab(binding.stickerEdit.txtStickerColor, binding.stickerEdit.lnrStickerColor);
    } else if (sticker instanceof TextSticker) {
      applyToBackground = false;
      selectTab(binding.stickerEdit.txtStickerColor, binding.stickerEdit.lnrFill);
      updateTabVisibility();
      highlightTextTab(binding.stickerEdit.txtSolidColor);
      binding.stickerEdit.lnrSolidColor.setVisibility(View.VISIBLE);
      binding.stickerEdit.rvTextColor.scrollToPosition(0);
      binding.stickerEdit.lnrTextColor.setVisibility(View.VISIBLE);
      binding.stickerEdit.lnrMulti.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Shows a downloaded overlay. Its alpha is the overlay opacity bar as a fraction, e.g. progress
   * 40 gives 0.4; a decode failure is printed and the overlay stays as it was.
   */
  private void loadPreviewBitmap(String bgPath) {
    try {
      if (ProgressDialogs.isProgressShowing()) {
        ProgressDialogs.dismissProgress();
      }
      effectBitmap = AppUtils.loadBitmap(this, Uri.fromFile(new File(bgPath)));
      binding.transImg.setVisibility(View.VISIBLE);
      binding.transImg.setImageBitmap(effectBitmap);
      float alpha = binding.effect.skOverlayOpacity.getProgress() / 100.0F;
      binding.transImg.setAlpha(alpha);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void closeEffectPanel(View view) {
    binding.stickerEdit.lnrShadow.setVisibility(View.GONE);
    editModeValue = 0;
  }

  /**
   * Hue tab: isAlternateMode true makes the next swatch blend a colour overlay into the image
   * instead of filtering it.
   */
  private void showTintPanel(View view) {
    isAlternateMode = true;
    binding.stickerEdit.rvStickerColor.scrollToPosition(0);
    selectTab(binding.stickerEdit.txtStickerHue, binding.stickerEdit.lnrStickerColor);
  }

  /**
   * The download callback may arrive off the main thread, so the views are touched through
   * runOnUiThread.
   */
  private void loadPreviewOnUi(String path) {
    runOnUiThread(() -> loadPreviewBitmap(path));
  }

  /**
   * A click listener, even an empty one, makes a view clickable, so taps on it are consumed
   * instead of reaching the views behind it.
   */
  public static void noOpClick(View view) {}

  private void showFlipPanel(View view) {
    selectTab(binding.stickerEdit.txtStickerFlip, binding.stickerEdit.lnrFlip);
  }

  private void showTextSizePanel(View view) {
    selectTab(binding.stickerEdit.txt_text_style, binding.stickerEdit.lnrTextStyle);
  }

  private void hideTextPanel(View view) {
    hideOptionViews();
  }

  // Full opacity on the 0 to 255 scale; the opacity bar's listener applies it to the sticker.
  private void resetTransparency(View view) {
    binding.stickerEdit.seekBarOpacity.setProgress(255);
  }

  // Applies the rotation bar's value, shifted by 180 as in showRotationPanel.
  private void applyRotation() {
    currentRotation = binding.stickerEdit.seekBarRotation.getProgress() - 180;
    stickerView.rotateSticker(currentRotation);
  }

  /**
   * Runs on the main thread after the texture download. The undo entry is recorded against
   * centerRel; in background mode the image fills the text's box, otherwise it becomes the image
   * drawn in the letters.
   */
  private void applyTexture(TextSticker sticker, String texturePath) {
    ProgressDialogs.dismissProgress();
    binding.centerRel.pushHistory(sticker, binding.centerRel);
    refreshView();
    if (applyToBackground) {
      applyImageBackground(texturePath);
    } else {
      sticker.setBackgroundImage(texturePath);
      binding.centerRel.replace(sticker);
    }
  }

  public static void noOpView(View view) {}

  /**
   * Fills the opacity bar from the sticker's alpha on the 0 to 255 scale, falling back to 255 for
   * any other sticker type. hasPendingEdit is cleared so the next drag records its own undo entry.
   */
  private void showOpacityPanel(View view) {
    hasPendingEdit = false;
    selectTab(binding.stickerEdit.txtStickerOpacity, binding.stickerEdit.lnrOpacity);
    Sticker sticker = currentSticker;
    int alpha;
    if (sticker instanceof TextSticker) {
      alpha = ((TextSticker) sticker).getTextAlpha();
    } else if (sticker instanceof ImageSticker) {
      alpha = ((ImageSticker) sticker).getAlpha();
    } else if (sticker instanceof BackgroundLayer) {
      alpha = ((BackgroundLayer) sticker).getAlpha();
    } else {
      alpha = 255;
    }
    binding.stickerEdit.tvStickerOpacity0.setText("" + alpha);
    binding.stickerEdit.seekBarOpacity.setProgress(alpha);
  }

  /**
   * The download callback may arrive off the main thread, so the sticker is changed through
   * runOnUiThread.
   */
  private void applyTextureOnUi(TextSticker sticker, String texturePath) {
    runOnUiThread(() -> applyTexture(sticker, texturePath));
  }

  /**
   * Replace or edit button. For an image sticker cropPending is set before the image source opens,
   * so its result replaces this sticker instead of adding one; a text sticker opens the text
   * dialog prefilled with its text.
   */
  private void editCurrentSticker(View view) {
    Sticker sticker = currentSticker;
    if (sticker instanceof ImageSticker) {
      cropPending = true;
      appUtils.editImageSticker(this, sticker);
    } else if (sticker instanceof TextSticker) {
      showUpdateDialog((TextSticker) sticker);
    }
  }

  /**
   * Shows the sticker's angle on the 0 to 360 bar: 30 degrees sits at 210 and -90 degrees at 90.
   */
  private void showRotationPanel(View view) {
    hasPendingEdit = false;
    int rotation = (int) currentSticker.getCurrentAngle();
    binding.stickerEdit.seekBarRotation.setProgress(rotation + 180);
    selectTab(binding.stickerEdit.txtStickerRotation, binding.stickerEdit.lnrRotation);
  }

  /**
   * Gradient list tap. Position 0 is the null placeholder added by loadShapeList and clears the
   * effect: a transparent, zero-alpha box in background mode, or the text shader otherwise. Other
   * positions download the image into folder and apply it on the main thread.
   */
  private void onTextureSelected(List textures, String folder, int position) {
    Sticker selected = currentSticker;
    if (selected instanceof TextSticker) {
      TextSticker sticker = (TextSticker) selected;
      if (position == 0) {
        binding.centerRel.pushHistory(sticker, binding.centerRel);
        refreshView();
        if (applyToBackground) {
          applyBackgroundColor(Color.TRANSPARENT, 0);
        } else {
          sticker.clearShader();
          binding.centerRel.replace(sticker);
        }
      } else {
        ProgressDialogs.showProgress(this, "Applying...", false);
        ImageDownloader2.download(basePath, basePath + ((BackgroundImage) textures.get(position)).getImage_url(), folder,
                path -> applyTextureOnUi(sticker, path));
      }
    }
  }

  private void centerSticker(View view) {
    stickerView.moveToCenter(currentSticker);
    refreshView();
  }

  private void showCurvePanel(View view) {
    hasPendingEdit = false;
    selectTab(binding.stickerEdit.txtCurve, binding.stickerEdit.lnrCurve);
  }

  /**
   * Like applyTexture, but the text layout is refit after the pattern is set and before centerRel
   * swaps the sticker in.
   */
  private void applyPattern(TextSticker sticker, String patternPath) {
    ProgressDialogs.dismissProgress();
    binding.centerRel.pushHistory(sticker, binding.centerRel);
    refreshView();
    if (applyToBackground) {
      applyImageBackground(patternPath);
    } else {
      sticker.setBackgroundImage(patternPath);
      sticker.fitTextToBounds();
      binding.centerRel.replace(sticker);
    }
  }

  private void openNewTextEditor(View view) {
    showUpdateDialog(null);
  }

  /**
   * Turns the sticker one degree through the bar. The first tap records an undo entry and sets
   * hasPendingEdit, which stays set until a drag ends or a panel reopens, so a run of taps shares
   * one entry.
   */
  private void rotateClockwise(View view) {
    if (!hasPendingEdit) {
      hasPendingEdit = true;
      binding.centerRel.pushHistory(currentSticker, stickerView);
      refreshView();
    }
    stickerView.prepareTransform();
    int rotation = binding.stickerEdit.seekBarRotation.getProgress() + 1;
    binding.stickerEdit.seekBarRotation.setProgress(rotation);
    applyRotation();
  }

  private void applyPatternOnUi(TextSticker sticker, String patternPath) {
    runOnUiThread(() -> applyPattern(sticker, patternPath));
  }

  /**
   * Permission result. When granted, the logo screen opens with request 1011, whose result goes to
   * the add-or-replace case of onActivityResult; otherwise AppUtils reports the denial.
   */
  private void launchAddLogo(Boolean isGranted) throws Exception {
    if (isGranted) {
      startActivityIfNeeded(new Intent(this, AddLogoActivity.class), 1011);
    } else {
      AppUtils.showPermissionDenied(this);
    }
  }

  /**
   * One degree the other way; the undo entry is shared with a run of taps as in rotateClockwise.
   */
  private void rotateCounterClockwise(View view) {
    if (!hasPendingEdit) {
      hasPendingEdit = true;
      binding.centerRel.pushHistory(currentSticker, stickerView);
      refreshView();
    }
    stickerView.prepareTransform();
    int rotation = binding.stickerEdit.seekBarRotation.getProgress() - 1;
    binding.stickerEdit.seekBarRotation.setProgress(rotation);
    applyRotation();
  }

  /**
   * Pattern list tap. Position 0 clears as in onTextureSelected. Other positions name the local
   * file after the pattern group and the URL's last segment, e.g. group "Dots" and ".../p1.png"
   * give "Dots_p1.png", so files of the same name in different groups get different local names.
   */
  private void onPatternSelected(List names, List patterns, String folder, int position) {
    Sticker selected = currentSticker;
    if (selected instanceof TextSticker) {
      TextSticker sticker = (TextSticker) selected;
      if (position == 0) {
        binding.centerRel.pushHistory(sticker, binding.centerRel);
        refreshView();
        if (applyToBackground) {
          applyBackgroundColor(Color.TRANSPARENT, 0);
        } else {
          sticker.clearShader();
          binding.centerRel.replace(sticker);
        }
      } else {
        ProgressDialogs.showProgress(this, "Applying...", false);
        String imageUrl = ((BackgroundImage) patterns.get(position)).getImage_url();
        String fileName = (String) names.get(position) + "_" + imageUrl.substring(imageUrl.lastIndexOf('/') + 1);
        ImageDownloader2.downloadNamed(basePath, basePath + ((BackgroundImage) patterns.get(position)).getImage_url(), fileName, folder,
                path -> applyPatternOnUi(sticker, path));
      }
    }
  }

  /**
   * Add-image button. On API 33 and up it asks for READ_MEDIA_IMAGES, below that for
   * WRITE_EXTERNAL_STORAGE, in both cases together with CAMERA, and launchAddLogo receives the
   * result.
   */
  private void requestStoragePermission(View view) {
    String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
            : "android.permission.WRITE_EXTERNAL_STORAGE";
    new PermissionRequest(this).request(permission, "android.permission.CAMERA")
            .subscribe(isGranted -> launchAddLogo(isGranted));
  }

  /**
   * Steps the letter-spacing bar down by one, stopping at 0; the bar's listener applies the new
   * spacing. The undo entry is shared by a run of taps as in rotateClockwise.
   */
  private void decreaseLetterSpacing(View view) {
    if (!hasPendingEdit) {
      hasPendingEdit = true;
      binding.centerRel.pushHistory(currentSticker, stickerView);
      refreshView();
    }
    int progress = binding.stickerEdit.seekLetterSpacing.getProgress();
    if (progress > 0) {
      binding.stickerEdit.seekLetterSpacing.setProgress(progress - 1);
    }
  }

  public static void noOpAction(View view) {}

  /**
   * Shows the overlay effect panel in place of the sticker, main and blur panels.
   */
  private void showEffectPanel(View view) {
    binding.stickerEdit.rootView.setVisibility(View.GONE);
    binding.effect.container.setVisibility(View.VISIBLE);
    binding.lnrMain.rootView.setVisibility(View.GONE);
    binding.blur.container.setVisibility(View.GONE);
  }

  /**
   * Steps the letter-spacing bar up by one, stopping at 100.
   */
  private void increaseLetterSpacing(View view) {
    if (!hasPendingEdit) {
      hasPendingEdit = true;
      binding.centerRel.pushHistory(currentSticker, stickerView);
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

  /**
   * Close button of the sticker panel: drops the selection and the frame border and returns to the
   * main toolbar. The view is locked while the selection is cleared and unlocked after the panels
   * switch, the same sequence clearStickerSelection and onBackPressed use.
   */
  private void deselectAll(View view) {
    binding.layFrameStickerBorder.setVisibility(View.GONE);
    currentSticker = null;
    stickerView.clearCurrentSticker();
    stickerView.setLocked(true);
    binding.stickerEdit.rootView.setVisibility(View.GONE);
    binding.lnrMain.rootView.setVisibility(View.VISIBLE);
    stickerView.setLocked(false);
  }

  /**
   * Unlike the letter-spacing buttons, each tap here records its own undo entry before the bar
   * moves.
   */
  private void decreaseLineSpacing(View view) {
    binding.centerRel.pushHistory(currentSticker, stickerView);
    refreshView();
    int progress = binding.stickerEdit.seekLineSpacing.getProgress();
    if (progress > 0) {
      binding.stickerEdit.seekLineSpacing.setProgress(progress - 1);
    }
  }

  private void hideContainer() {
    binding.layContainer.setVisibility(View.GONE);
  }

  /**
   * Font tab. applyFont stores the font path as the sticker's label, so the label is looked up in
   * fontPaths to highlight and scroll to that font; half the visible item count is used as a small
   * vertical offset.
   */
  private void showFontPanel(View view) {
    String fontName = ((TextSticker) currentSticker).getLabel();
    if (fontPaths.contains(fontName) && fontAdapter != null) {
      int fontIndex = fontPaths.indexOf(fontName);
      fontAdapter.setSelectedPosition(fontIndex);
      try {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.stickerEdit.fontRecyclerView.getLayoutManager();
        int offset = (layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()) / 2;
        layoutManager.scrollToPositionWithOffset(fontIndex, 0);
        binding.stickerEdit.fontRecyclerView.setScrollY(offset);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    selectTab(binding.stickerEdit.txtFontsControl, binding.stickerEdit.lnrFontsShow);
  }

  private void increaseLineSpacing(View view) {
    binding.centerRel.pushHistory(currentSticker, stickerView);
    refreshView();
    int progress = binding.stickerEdit.seekLineSpacing.getProgress();
    if (progress < 100) {
      binding.stickerEdit.seekLineSpacing.setProgress(progress + 1);
    }
  }

  /**
   * Touches on the frame image close the sticker editor; returning false leaves the touch for the
   * view's other handling.
   */
  private boolean handleTouchDown(View view, MotionEvent event) {
    closeStickerEditor();
    return false;
  }

  private void showControlPanel(View view) {
    selectTab(binding.stickerEdit.txtStickerControl, binding.stickerEdit.lnrControl);
  }

  /**
   * Opacity step of one; the bar's listener applies it. The first tap of a run records the undo
   * entry.
   */
  private void decreaseOpacity(View view) {
    if (!hasPendingEdit) {
      hasPendingEdit = true;
      binding.centerRel.pushHistory(currentSticker, stickerView);
      refreshView();
    }
    int progress = binding.stickerEdit.seekBarOpacity.getProgress() - 1;
    binding.stickerEdit.seekBarOpacity.setProgress(progress);
  }

  /**
   * Touches on the background image close the sticker editor the same way.
   */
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
      binding.centerRel.pushHistory(currentSticker, stickerView);
      refreshView();
    }
    int progress = binding.stickerEdit.seekBarOpacity.getProgress() + 1;
    binding.stickerEdit.seekBarOpacity.setProgress(progress);
  }

  /**
   * Multiple toggle: hides the text-only tabs, shows crop, and opens the control panel by clicking
   * its tab so selectTab restyles the tabs as well.
   */
  private void showImageStickerTabs(View view) {
    stickerView.invalidate();
    binding.stickerEdit.txtStickerMultiple.setVisibility(View.GONE);
    binding.stickerEdit.txtFontsControl.setVisibility(View.GONE);
    binding.stickerEdit.txtStickerHue.setVisibility(View.GONE);
    binding.stickerEdit.txtStickerColor.setVisibility(View.GONE);
    binding.stickerEdit.txtLetterSpacing.setVisibility(View.GONE);
    binding.stickerEdit.txtLineSpacing.setVisibility(View.GONE);
    binding.stickerEdit.txtStickerFlip.setVisibility(View.GONE);
    binding.stickerEdit.txt_text_style.setVisibility(View.GONE);
    binding.stickerEdit.txt_text_style.setVisibility(View.GONE);
    binding.stickerEdit.txtStickerHue.setVisibility(View.GONE);
    binding.stickerEdit.txtShadow.setVisibility(View.GONE);
    binding.stickerEdit.txtStroke.setVisibility(View.GONE);
    binding.stickerEdit.txtPattern.setVisibility(View.GONE);
    binding.stickerEdit.txtPattern.setVisibility(View.GONE);
    binding.stickerEdit.txtCurve.setVisibility(View.GONE);
    binding.stickerEdit.txtStickerCrop.setVisibility(View.VISIBLE);
    binding.stickerEdit.txtStickerControl.performClick();
  }

  /**
   * Puts the zoom bar back at its middle, 50, so the zoom listener can judge the direction of the
   * next move; both undo flags are cleared so the next drag or tap records a fresh entry.
   */
  private void showZoomPanel(View view) {
    hasPendingEdit = false;
    hasUnsavedChanges = false;
    binding.stickerEdit.seekBarZoom.setProgress(50);
    selectTab(binding.stickerEdit.txtStickerZoom, binding.stickerEdit.lnrStickerSize);
  }

    /**
     * Request 6900 is handled together with 1011 and 1016, so with cropPending set the cropped
     * file replaces the sticker's image.
     */
    private void openCropActivity(String imagePath) {
        if (ProgressDialogs.isProgressShowing()) {
            ProgressDialogs.dismissProgress();
        }
        Intent intent = new Intent(getBaseContext(), CropActivity.class);
        intent.setData(Uri.fromFile(new File(imagePath)));
        startActivityIfNeeded(intent, 6900);
    }

    /**
     * Zoom-out button: it passes mode 5 with a step of 10, the mode the zoom bar uses when its
     * progress falls.
     */
    private void applyStrokeLevelFive(View v) {
        hasPendingEdit = false;

        // pushHistory and refreshView run only for the first edit. Later calls skip straight to
        // the redraw and H0.
        if (!hasUnsavedChanges) {
            hasUnsavedChanges = true;
            binding.centerRel.pushHistory(this.currentSticker, this.stickerView);
            this.refreshView();
        }
        this.redrawStickers();
        this.stickerView.zoomSticker(10f, 5);
        hasPendingEdit = true;
    }

    /**
     * Runs on a HandlerThread. The sticker's width and height go into AppUtils statics for the
     * crop screen, its drawable is written to a file, and the screen is started on the main thread
     * with that file.
     */
    private void cropCurrentSticker() {
        Sticker sticker = currentSticker;
        AppUtils.cropWidth = sticker.getWidth();
        AppUtils.cropHeight = sticker.getHeight();
        AppUtils.cropEnabled = true;
        cropPending = true;
        posterBitmap = AppUtils.extractBitmap(sticker.getDrawable());
        final String imagePath = AppUtils.saveCropBitmap(this, posterBitmap);
        runOnUiThread(() -> openCropActivity(imagePath));
    }

    /**
     * Zoom-in counterpart using mode 4; here redrawStickers runs only together with the first
     * tap's undo entry.
     */
    private void applyStrokeLevelFour(View v) {
        hasPendingEdit = false;

        if (!hasUnsavedChanges) {
            hasUnsavedChanges = true;
            binding.centerRel.pushHistory(this.currentSticker, this.stickerView);
            this.refreshView();
            this.redrawStickers();
        }
        this.stickerView.zoomSticker(10f, 4);
        hasPendingEdit = true;
    }

    public static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The progress dialog shown here is dismissed by openCropActivity once the bitmap has been
     * written.
     */
    private void prepareCropInBackground(View v) {
        ProgressDialogs.showProgress(this, "Please wait...", false);

        HandlerThread handlerThread = new HandlerThread("MyHandlerThread");
        handlerThread.start();

        Handler handler = new Handler(handlerThread.getLooper());
        handler.post(() -> cropCurrentSticker());
    }

    private void showPositionPanel(View v) {
        LayoutStickerBinding sb = binding.stickerEdit;

        selectTab(sb.txtStickerPosition, sb.lnrPosition);
    }

    /**
     * Add or update button of the text dialog. The text is trimmed; an existing sticker gets the
     * new text and a draft save, while a null sticker means a new text sticker. Blank text shows a
     * toast and leaves the dialog open.
     */
    private void applyTextInput(TextSticker textSticker, Dialog dialog, View v) {
        if (dialogBinding.autoFitEditText.getText().toString().trim().length() > 0) {
            String mText = dialogBinding.autoFitEditText.getText().toString().trim();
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

    /**
     * Opens the shape-crop screen with request 1016; cropPending makes its result replace the
     * sticker's picture, using the width and height stored here.
     */
    private void openWelbeTix(View v) {
        try {
            AppUtils.cropWidth = currentSticker.getWidth();
            AppUtils.cropHeight = currentSticker.getHeight();
            cropPending = true;
            // The shape-crop screen receives the bitmap through the static sourceBitmap field,
            // not through the intent.
            AppUtils.sourceBitmap = AppUtils.extractBitmap(currentSticker.getDrawable());
            Intent intent = new Intent(getApplicationContext(), WelbeTixActivity.class);
            startActivityIfNeeded(intent, 1016);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tapping the opacity label shows the text alpha as half a percentage: 255 gives 100, then 50
     * after the division by 2. The control tab is highlighted while the opacity row is shown.
     */
    private void showOpacityControls(View v) {
        hasPendingEdit = false;

        if (this.currentSticker instanceof TextSticker) {
            int fillAlpha = (int) (((TextSticker) this.currentSticker).getTextAlpha() / 255f * 100.0f) / 2;
            this.binding.stickerEdit.seekBarOpacity.setProgress(fillAlpha);
            this.binding.stickerEdit.tvStickerOpacity0.setText("" + fillAlpha);
        }
        LayoutStickerBinding stickerDefaults = binding.stickerEdit;

        selectTab(stickerDefaults.txtStickerControl, stickerDefaults.lnrOpacity);
    }

    private void loadPatternPanel(View v) {
        // Pattern data is fetched only when nothing is stored yet. handlePatternResponse stores
        // a response that holds patterns, so later opens load from storage. Nothing is loaded
        // when patternLoader already exists.
        String patternJson = AppUtils.getStoredString(this, "patternData");
        if (this.patternLoader == null) {
            if (patternJson.equalsIgnoreCase("")) {
                ProgressDialogs.showProgress(this, "Please Wait...", false);
                new ConfigLoader(this, (response, status) -> handlePatternResponse(response, status)).request("tuBEdIZ/yxUxgcAVcBth+W0NB7fx+z2PMT/AX61ccG7eZZ40BnNaKcctkXvezml2", new HashMap<String, String>() {
                    {
                        put("patterns", "1");
                    }
                }, 1);
            } else {
                loadShapes(patternJson);
            }
        }
        highlightTextTab(this.binding.stickerEdit.txtPattern);
        updateTabVisibility();
        this.binding.stickerEdit.rvTextPattern.setVisibility(View.VISIBLE);
    }

    /**
     * Undo button; refreshBackground performs the undo through centerRel.
     */
    private void openBlendPanel(View v) {
        refreshBackground();
    }

    /**
     * Line-spacing tab: the bar and label show the sticker's extra spacing, truncated to an int.
     */
    private void showShadowControls(View v) {
        hasPendingEdit = false;

        if (this.currentSticker instanceof TextSticker) {
            int letterSpacingPercent = (int) ((TextSticker) this.currentSticker).getExtraSpacing();
            this.binding.stickerEdit.tvSpaceLine0.setText("" + letterSpacingPercent);
            this.binding.stickerEdit.seekLineSpacing.setProgress(letterSpacingPercent);
        }
        LayoutStickerBinding stickerDefaults = binding.stickerEdit;

        selectTab(stickerDefaults.txtLineSpacing, stickerDefaults.lnrLinsspace);
    }

    /**
     * Bold button: records an undo entry and lets AppUtils apply the effect to the text sticker;
     * other sticker types are ignored.
     */
    private void applyEffectLayerOne(View v) {
        if (this.currentSticker instanceof TextSticker) {
            this.binding.centerRel.pushHistory(this.currentSticker, this.stickerView);
            this.refreshView();
            TextSticker textSticker = (TextSticker) this.currentSticker;
            this.appUtils.applyEffectOne(textSticker, this.stickerView);
        }
    }

    /**
     * Label row: resets the text's background box and spacing through resetStickerDefaults.
     */
    private void showLayerMenu(View v) {
        resetStickerDefaults();
    }

    private void hideSizeHint(View v) {
        binding.stickerEdit.lnrFill.setVisibility(View.GONE);
    }

    /**
     * Italic button, same pattern as the bold button.
     */
    private void applyEffectLayerTwo(View v) {
        if (this.currentSticker instanceof TextSticker) {
            this.binding.centerRel.pushHistory(this.currentSticker, this.stickerView);
            this.refreshView();
            TextSticker textSticker = (TextSticker) this.currentSticker;
            this.appUtils.applyEffectTwo(textSticker, this.stickerView);
        }
    }

    /**
     * Eyedropper for stickers. The selection and frame border are dropped while captureBitmap
     * draws the canvas, then the selection is restored. colorPickerOpen makes the next click or
     * touch-down reported by centerRel skip reselection. Request 1012 returns the colour in
     * AppUtils.pickedColor.
     */
    private void openColorPicker(View v) {
        colorPickerOpen = true;
        stickerView.clearCurrentSticker();
        binding.layFrameStickerBorder.setVisibility(View.GONE);
        AppUtils.sourceBitmap = captureBitmap();
        stickerView.setCurrentSticker(currentSticker);
        Intent intent = new Intent(getApplicationContext(), PickColorActivity.class);
        startActivityIfNeeded(intent, 1012);
    }

    /**
     * Solid-colour tab of the fill panel.
     */
    private void showFrameControls(View v) {
        updateTabVisibility();
        highlightTextTab(this.binding.stickerEdit.txtBg);
        binding.stickerEdit.lnrFill.setVisibility(View.VISIBLE);
    }

    /**
     * Capital-letters button, same pattern as the bold button.
     */
    private void applyEffectLayerThree(View v) {
        if (this.currentSticker instanceof TextSticker) {
            this.binding.centerRel.pushHistory(this.currentSticker, this.stickerView);
            this.refreshView();
            TextSticker textSticker = (TextSticker) this.currentSticker;
            this.appUtils.applyEffectThree(textSticker, this.stickerView);
        }
    }

    private void openPrimaryPanel(View v) {
        showColorPicker();
    }

    /**
     * Server reply for gradients: the JSON string is cached under "gradientData" before the list
     * is built, so the next open reads it from storage. A reply without that key shows a toast.
     */
    private void handleGradientResponse(JSONObject response, int status) {
        ProgressDialogs.dismissProgress();
        try {
            String gradientData = response.getString("gradient_data");
            AppUtils.storeString(this, "gradientData", gradientData);
            loadShapeList(gradientData);
        } catch (Exception e) {
            Toast.makeText(this, "Please try again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Left alignment: layer value 1 is stored with ALIGN_NORMAL. applyFont reads this value to
     * keep right (3) and centred (2) text anchored when a new font changes the width.
     */
    private void alignTextLeft(View v) {
        if (this.currentSticker instanceof TextSticker) {
            this.binding.centerRel.pushHistory(this.currentSticker, this.stickerView);
            this.refreshView();
            TextSticker textSticker = (TextSticker) this.currentSticker;
            textSticker.setLayer(1 /* left */);
            textSticker.setAlignment(Layout.Alignment.ALIGN_NORMAL);
            textSticker.fitTextToBounds();
            textSticker.fitTextToBounds();
            this.stickerView.replace(this.currentSticker);
        }
    }

    /**
     * Flips the selected sticker horizontally.
     */
    private void showBorderPanel2(View v) {
        flipSticker(this.currentSticker, true, false);
    }

    /**
     * Gradient tab. The list is built once; its data comes from the "gradientData" cache or, when
     * that is empty, from a server request answered in handleGradientResponse.
     */
    private void showGradientPanel(View v) {
        if (this.backgroundAdapter2 == null) {
            String gradientJson = AppUtils.getStoredString(this, "gradientData");
            if (gradientJson.equalsIgnoreCase("")) {
                ProgressDialogs.showProgress(this, "Please Wait...", false);
                new ConfigLoader(this, (response, status) -> handleGradientResponse(response, status)).request("tuBEdIZ/yxUxgcAVcBth+W0NB7fx+z2PMT/AX61ccG7eZZ40BnNaKcctkXvezml2", new HashMap<String, String>() {
                    {
                        put("colorgradient", "1");
                    }
                }, 1);
            } else {
                loadShapeList(gradientJson);
            }
        }
        updateTabVisibility();
        highlightTextTab(this.binding.stickerEdit.txtGradient);
        this.binding.stickerEdit.rvTextGradient.setVisibility(View.VISIBLE);
    }

    /**
     * Centre alignment, stored as layer value 2.
     */
    private void alignTextCenter(View v) {
        if (this.currentSticker instanceof TextSticker) {
            this.binding.centerRel.pushHistory(this.currentSticker, this.stickerView);
            this.refreshView();
            TextSticker textSticker = (TextSticker) this.currentSticker;
            textSticker.setLayer(2 /* center */);
            textSticker.setAlignment(Layout.Alignment.ALIGN_CENTER);
            textSticker.fitTextToBounds();
            textSticker.fitTextToBounds();
            this.stickerView.replace(this.currentSticker);
        }
    }

    /**
     * Flips the selected sticker vertically.
     */
    private void showShadowPanel2(View v) {
        flipSticker(this.currentSticker, false, true);
    }

    private void handlePatternResponse(JSONObject response, int status) {
        ProgressDialogs.dismissProgress();
        try {
            String string = response.getString("pattern_data");
            loadShapes(string);
            // Stored only when the list holds a pattern beside its placeholder, so a reply with
            // none is asked for again on the next open.
            if (patternLoader.getItemCount() > 1) {
                AppUtils.storeString(this, "patternData", string);
            }
        } catch (Exception e) {
            Toast.makeText(this, "Please try again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Right alignment, stored as layer value 3.
     */
    private void alignTextRight(View v) {
        if (this.currentSticker instanceof TextSticker) {
            this.binding.centerRel.pushHistory(this.currentSticker, this.stickerView);
            this.refreshView();
            TextSticker textSticker = (TextSticker) this.currentSticker;
            textSticker.setLayer(3 /* right */);
            textSticker.setAlignment(Layout.Alignment.ALIGN_OPPOSITE);
            textSticker.fitTextToBounds();
            textSticker.fitTextToBounds();
            this.stickerView.replace(this.currentSticker);
        }
    }

    private void showTextEditorPanel(View v) {
        binding.lnrMain.rootView.setVisibility(View.VISIBLE);

        binding.effect.container.setVisibility(View.GONE);
    }

    /**
     * Colour wheel callback; only the int colour is used, not its hex text.
     */
    private void applyColorCode(int clr, String colorCode) {
        try {
            this.applyColorToSticker(clr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Underline button: toggles underline on a text sticker and refits the layout twice before the
     * view swaps it in.
     */
    private void toggleTextBold(View v) {
        if (this.currentSticker instanceof TextSticker) {
            this.binding.centerRel.pushHistory(this.currentSticker, this.stickerView);
            this.refreshView();
            TextSticker textSticker = (TextSticker) this.currentSticker;
            textSticker.setUnderline(!textSticker.isUnderline());
            textSticker.fitTextToBounds();
            textSticker.fitTextToBounds();
            this.stickerView.replace(this.currentSticker);
        }
    }

    private void selectColorSwatch(Colors colors, View v, int position) {
        try {
            // Position 0 resets the sticker to backgroundDrawable with no colour state. The cast to
            // ImageSticker throws for other sticker types; that exception is caught and printed.
            if (position == 0) {
                this.binding.centerRel.pushHistory(this.currentSticker, this.stickerView);
                ImageSticker imageSticker = (ImageSticker) this.currentSticker;
                imageSticker.setDrawable(backgroundDrawable);
                imageSticker.setImageState(0);
                this.stickerView.replace(imageSticker);
                this.refreshView();
            } else {
                // This list has a null first entry, so positions line up with the adapter built
                // from the same list.
                this.applyColorToSticker(android.graphics.Color.parseColor(colors.getColors().get(position).getRgb()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Strike-through button, toggled the same way as underline.
     */
    private void toggleTextItalic(View v) {
        if (this.currentSticker instanceof TextSticker) {
            this.binding.centerRel.pushHistory(this.currentSticker, this.stickerView);
            this.refreshView();
            TextSticker textSticker = (TextSticker) this.currentSticker;
            textSticker.setStrikeThrough(!textSticker.isStrikeThrough());
            textSticker.fitTextToBounds();
            textSticker.fitTextToBounds();
            this.stickerView.replace(this.currentSticker);
        }
    }

    private void showArcPanel(View v) {
        LayoutStickerBinding sb = binding.stickerEdit;

        selectTab(sb.txtCurve, sb.lnrCurve);
    }

    /**
     * Swatch row for image stickers. Its adapter is built from colors without the placeholder, so
     * the position indexes colors directly.
     */
    private void applyPaletteColor(View v, int position) {
        try {
            this.applyColorToSticker(android.graphics.Color.parseColor(this.colors.getColors().get(position).getRgb()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showMainPanel(View v) {
        binding.lnrMain.rootView.setVisibility(View.VISIBLE);
        binding.effect.container.setVisibility(View.GONE);
        binding.blur.container.setVisibility(View.GONE);
    }

    /**
     * Opens the eraser with the sticker's bitmap in AppUtils.sourceBitmap; result 1017 swaps the
     * erased image in.
     */
    private void openEraser(View v) {
        try {
            AppUtils.sourceBitmap = AppUtils.extractBitmap(currentSticker.getDrawable());
            Intent intent = new Intent(getApplicationContext(), EraserActivity.class);
            startActivityIfNeeded(intent, 1017);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Case-sensitive name order: "B.ttf" sorts before "a.ttf".
     */
    public static int compareFileNames(File file1, File file2) {
        return file1.getName().compareTo(file2.getName());
    }

    private void showLayerControls(View v) {
        // Only this panel sets applyToBackground to true; the shadow, size and colour panels clear it.
        this.applyToBackground = true;
        selectTab(this.binding.stickerEdit.txtBg, this.binding.stickerEdit.lnrFill);
        updateTabVisibility();
        highlightTextTab(this.binding.stickerEdit.txtBg);
        TextSticker textSticker = (TextSticker) this.currentSticker;
        this.binding.stickerEdit.skBgOpacity.setProgress(textSticker.getFillAlpha());
        // alpha runs 0-255 and is shown as a percentage
        int seekBarProgress = (this.binding.stickerEdit.skBgOpacity.getProgress() * 100) / 255;
        this.binding.stickerEdit.tvBgOpacity.setText("" + seekBarProgress);
        // The width and height bars show getOutlineAlpha and getBias, the padding values that
        // resizeStickerBitmap stores for the box.
        this.binding.stickerEdit.skBgWidth.setProgress(textSticker.getOutlineAlpha());
        this.binding.stickerEdit.tvBgWidth.setText("" + textSticker.getOutlineAlpha());
        this.binding.stickerEdit.skBgHeight.setProgress(textSticker.getBias());
        this.binding.stickerEdit.tvBgHeight.setText("" + textSticker.getBias());
        this.binding.stickerEdit.lnrFill.setVisibility(View.VISIBLE);
        this.binding.stickerEdit.rvTextColor.scrollToPosition(0);
        this.binding.stickerEdit.lnrSolidColor.setVisibility(View.VISIBLE);
        this.binding.stickerEdit.lnrFill.setVisibility(View.VISIBLE);
    }

    /**
     * Sticker library; result 1011 adds the chosen image as a new sticker unless cropPending is
     * set.
     */
    private void openStickerLibrary(View v) {
        Intent intent = new Intent(getApplicationContext(), StickerActivity.class);
        intent.putExtra("data_type", "sticker");
        startActivityIfNeeded(intent, 1011);
    }

    /**
     * Tap on a slot's add button. The button's id is the slot id, which selects the slot's record
     * before the slot photo pick starts.
     */
    private void selectStickerView(ImageStickerJson stickerJson, View view) {
        activeIndex = view.getId();
        selectedStickerJson = this.stickerJsonById.get(activeIndex);
        activeStickerView = (StickerView) binding.relMainImage.getChildAt(this.activeIndex);
        stickerJson.setId(this.activeIndex);
        pickCropImage(activeIndex);
    }

    private void showCurveControls(View v) {
        applyBlur();
    }

    private void openShapeLibrary(View v) {
        Intent intent = new Intent(getApplicationContext(), StickerActivity.class);
        intent.putExtra("data_type", "shape");
        startActivityIfNeeded(intent, 1011);
    }

    /**
     * Overlay thumbnail tap. Position 0 removes the overlay; position 5 becomes "o5" and loads
     * that effect.
     */
    private void selectOverlayOption(View v, int position) {
        if (position == 0) {
            this.hasOverlay = false;
            binding.transImg.setVisibility(View.GONE);
        } else {
            overlayName = "o" + position;
            this.loadBackgroundEffect();
        }
    }

    /**
     * Width tab of the text's background box.
     */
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

        selectTab(sb.txtLetterSpacing, sb.lnrLetterSpacing);
    }

    /**
     * Height tab of the text's background box.
     */
    private void showTextureControls(View v) {
        updateTabVisibility();
        this.binding.stickerEdit.lnrBgHeight.setVisibility(View.VISIBLE);
        highlightTextTab(this.binding.stickerEdit.txtBgHeight);
    }

    private void showExportOptions(View v) {
        saveFlyer();
    }

    /**
     * Alignment buttons record an undo entry, then pass a code to alignSticker; bindMenuClicks
     * maps codes 8 to 13 and bindToolbarClicks 14 to 19.
     */
    private void applyStickerStyleEleven(View v) {
        this.binding.centerRel.pushHistory(this.currentSticker, this.stickerView);
        this.refreshView();
        this.stickerView.alignSticker(11);
    }

    /**
     * Opacity tab of the box: fill alpha 128 shows as 50 after integer division.
     */
    private void showBrightnessControls(View v) {
        updateTabVisibility();
        TextSticker textSticker = (TextSticker) this.currentSticker;
        this.binding.stickerEdit.skBgOpacity.setProgress(textSticker.getFillAlpha());
        int seekBarProgress = (this.binding.stickerEdit.skBgOpacity.getProgress() * 100) / 255;
        this.binding.stickerEdit.tvBgOpacity.setText("" + seekBarProgress);
        this.binding.stickerEdit.lnrBgOpacity.setVisibility(View.VISIBLE);
        highlightTextTab(this.binding.stickerEdit.txtBgOpacity);
    }

    /**
     * Background screen receives the poster size as ints; request 1010 returns either an image URI
     * or, with no URI, a colour in AppUtils.pickedColor.
     */
    private void openBackgroundPicker(View v) {
        Intent intent = new Intent(getApplicationContext(), BackgroundActivity.class);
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
        this.binding.centerRel.pushHistory(this.currentSticker, this.stickerView);
        this.refreshView();
        this.stickerView.alignSticker(9);
    }

    /**
     * Same eyedropper as openColorPicker, bound to the text panel's pick button.
     */
    private void openTextColorPicker(View v) {
        colorPickerOpen = true;
        stickerView.clearCurrentSticker();
        binding.layFrameStickerBorder.setVisibility(View.GONE);
        AppUtils.sourceBitmap = captureBitmap();
        stickerView.setCurrentSticker(currentSticker);
        Intent intent = new Intent(getApplicationContext(), PickColorActivity.class);
        startActivityIfNeeded(intent, 1012);
    }

    /**
     * Refresh button opens the gallery through AppUtils.
     */
    private void openMediaPicker(View v) {
        appUtils.openGallery(this);
    }

    private void applyStickerStyleTwelve(View v) {
        this.binding.centerRel.pushHistory(this.currentSticker, this.stickerView);
        this.refreshView();
        this.stickerView.alignSticker(12);
    }

    /**
     * Shadow tab: mode 1 relabels the shared rows as Blur and Position. An enabled shadow opens
     * its colour row; otherwise Off is highlighted and the enable button is shown.
     */
    private void showBlurControls(View v) {
        this.editMode = 1;
        this.applyToBackground = false;
        hideOptionViews();
        binding.stickerEdit.lnrShadow.setVisibility(View.VISIBLE);
        binding.stickerEdit.txtShadowBlur.setText("Blur");
        binding.stickerEdit.txtShadowPosition.setText("Position");
        if (((TextSticker) this.currentSticker).isShadowEnabled()) {
            binding.stickerEdit.txtShadowColor.performClick();
        } else {
            highlightStyleTab(binding.stickerEdit.txtShadowOff);

            binding.stickerEdit.txtStrokeEnable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Blur button: shows the background blur panel in place of the other panels.
     */
    private void showStickerEditorPanel(View v) {
        binding.stickerEdit.rootView.setVisibility(View.GONE);
        binding.effect.container.setVisibility(View.GONE);
        binding.lnrMain.rootView.setVisibility(View.GONE);
        binding.blur.container.setVisibility(View.VISIBLE);
    }

    private void applyStickerStyleThirteen(View v) {
        this.binding.centerRel.pushHistory(this.currentSticker, this.stickerView);
        this.refreshView();
        this.stickerView.alignSticker(13);
    }

    /**
     * Stroke tab: mode 2 relabels the rows as Size and Type and opens the colour row when a stroke
     * is on, otherwise Off and the enable button.
     */
    private void showSizeTypeControls(View v) {
        this.applyToBackground = false;
        this.editMode = 2;
        hideOptionViews();
        binding.stickerEdit.lnrShadow.setVisibility(View.VISIBLE);
        binding.stickerEdit.txtShadowBlur.setText("Size");
        binding.stickerEdit.txtShadowPosition.setText("Type");
        if (((TextSticker) this.currentSticker).isStroked()) {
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
        this.binding.centerRel.pushHistory(this.currentSticker, this.stickerView);
        this.refreshView();
        this.stickerView.alignSticker(8);
    }

    private void toggleLayerFlag(View v) {
        TextSticker textSticker = (TextSticker) this.currentSticker;
        if (editMode == 1) {
            textSticker.setShadowEnabled(false);
            textSticker.fitTextToBounds();
            this.stickerView.replace(textSticker);
        } else {
            textSticker.setStrokeEnabled(false);
            textSticker.fitTextToBounds();
            this.stickerView.replace(textSticker);
        }

        this.binding.stickerEdit.lnrShadow.setVisibility(View.GONE);
        this.editMode = 0;
    }

    private void enterPreviewMode(View v) {
        // isDraft is set before saveFlyer is called, so the flag is already true there.
        isDraft = true;
        binding.lnrLeave.setVisibility(View.GONE);
        saveFlyer();
    }

    private void applyStickerStyleTen(View v) {
        this.binding.centerRel.pushHistory(this.currentSticker, this.stickerView);
        this.refreshView();
        this.stickerView.alignSticker(10);
    }

    private void applyShapeColor(View v, int position) {
        try {
            this.applyColorToSticker(android.graphics.Color.parseColor(this.colors.getColors().get(position).getRgb()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showStrokePanel(View v) {

        LayoutStickerBinding sb = binding.stickerEdit;

        selectTab(sb.txtStroke, sb.lnrStrokeType);
    }

    private void applyStickerStyleEighteen(View v) {
        this.binding.centerRel.pushHistory(this.currentSticker, this.stickerView);
        this.refreshView();
        this.stickerView.alignSticker(18);
    }

    /**
     * Colour row of the shadow and stroke panel. The adapter and tap detector are added on first
     * open, so later opens don't stack a second touch listener.
     */
    private void showColorPanel2(View v) {
        this.applyToBackground = false;

        hideOptionViews();
        binding.stickerEdit.txtStrokeEnable.setVisibility(View.GONE);
        this.binding.stickerEdit.lnrShadowColor.setVisibility(View.VISIBLE);
        if (colorAdapter2 == null) {
            this.colorAdapter2 = new ColorAdapter(colors.getColors());
            this.binding.stickerEdit.rvShadowColor.setAdapter(this.colorAdapter2);
            this.binding.stickerEdit.rvShadowColor.addOnItemTouchListener(new RecyclerTapDetector(this, (view, position) -> applyShapeColor(view, position)));
        }
        highlightStyleTab(binding.stickerEdit.txtShadowColor);
    }

    /**
     * Delete button: empties the four draft keys and leaves the screen without saving.
     */
    private void clearPosterDraft(View v) {
        AppUtils.storeString(this, "poster_draft_time", "");
        AppUtils.storeString(this, "poster_draft_bg_option", "");
        AppUtils.storeString(this, "poster_draft", "");
        AppUtils.storeString(this, "poster_draft_type", "");
        finish();
    }

    private void applyStickerStyleNineteen(View v) {
        this.binding.centerRel.pushHistory(this.currentSticker, this.stickerView);
        this.refreshView();
        this.stickerView.alignSticker(19);
    }

    /**
     * Enable button of the shadow and stroke panel: mode 2 turns on a 2-pixel stroke, mode 1
     * offsets the shadow by -2, 2 and gives it a colour, after an undo entry.
     */
    private void applyStickerStyle(View view) {
        binding.centerRel.pushHistory(currentSticker, stickerView);
        refreshView();
        if (editMode == 2) {
            ((TextSticker) currentSticker).setStrokeWidth(2);
            ((TextSticker) currentSticker).fitTextToBounds();
            stickerView.invalidate();
        } else if (editMode == 1) {
            ((TextSticker) currentSticker).offsetShadow(-2, 2);
            ((TextSticker) currentSticker).setShadowColorEnabled(-65536);
            stickerView.invalidate();
        }
        // Runs in every mode: the effect's colour tab opens, as the Shadow and Stroke tabs open it
        // for an effect that is on.
        binding.stickerEdit.txtShadowColor.performClick();
    }

    /**
     * Replace button: looks up the slot by activeIndex, makes its selected sticker current and
     * starts the slot photo pick.
     */
    private void selectCurrentPage(View view) {
        selectedStickerJson = stickerJsonById.get(activeIndex);
        activeStickerView = pageViewMap.get(activeIndex);
        currentSticker = activeStickerView.getCurrentSticker();

        pickCropImage(activeIndex);
    }

    private void onStickerAction14(View view) {
        binding.centerRel.pushHistory(currentSticker, stickerView);
        refreshView();
        stickerView.alignSticker(14);
    }

    private void onRetryClick(View view) {
        showColorPicker();
    }

    /**
     * Runs on the main thread once the effect list is saved. Image state 2 is what the hue path of
     * applyColorToSticker sets, so the hue colour is handed over; result 77 loads
     * AssetUtils.imagePath into the slot.
     */
    private void openPhotoEditor() {
        AssetUtils.imagePath = editorTarget;
        activeStickerView = pageViewMap.get(activeIndex);
        selectedStickerJson = stickerJsonById.get(activeIndex);
        if (activeStickerView.getCurrentSticker().getImageState() == 2) {
            AppUtils.hueSource = activeStickerView.getCurrentSticker().getHueColor();
        }
        ProgressDialogs.dismissProgress();
        Intent intent = new Intent(this, PhotoEditorActivity.class);
        intent.putExtra("isHue", activeStickerView.getCurrentSticker().getImageState() == 2);
        startActivityIfNeeded(intent, 77);
    }

    private void onStickerAction16(View view) {
        binding.centerRel.pushHistory(currentSticker, stickerView);
        refreshView();
        stickerView.alignSticker(16);
    }

    /**
     * Shadow nudge down. The first event records one undo entry, moves the shadow one pixel and
     * posts the repeating runnable; ACTION_UP removes it and drops the border. Returning true
     * keeps the button receiving the rest of the gesture.
     */
    private boolean onNudgeDownTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isRepeating = false;
            handler.removeCallbacks(pendingAction);
            unselectStickerView();
        } else if (!isRepeating) {
            isRepeating = true;
            redrawStickers();
            binding.centerRel.pushHistory(currentSticker, stickerView);
            refreshView();
            pendingAction = new ShadowNudgeDownRunnable(this);
            handler.post(pendingAction);
            ((TextSticker) currentSticker).offsetShadow(0, 1);
            stickerView.invalidate();
        }
        return true;
    }

    private void openPhotoEditorOnUiThread() {
        runOnUiThread(() -> openPhotoEditor());
    }

    private void onStickerAction17(View view) {
        binding.centerRel.pushHistory(currentSticker, stickerView);
        refreshView();
        stickerView.alignSticker(17);
    }

    /**
     * Shadow nudge up by one pixel, same gesture handling as onNudgeDownTouch.
     */
    private boolean onNudgeUpTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isRepeating = false;
            handler.removeCallbacks(pendingAction);
            unselectStickerView();
        } else if (!isRepeating) {
            isRepeating = true;
            redrawStickers();
            binding.centerRel.pushHistory(currentSticker, stickerView);
            refreshView();
            pendingAction = new ShadowNudgeUpRunnable(this);
            handler.post(pendingAction);
            ((TextSticker) currentSticker).offsetShadow(0, -1);
            stickerView.invalidate();
        }
        return true;
    }

    /**
     * Photo edit button. When the effect table is empty it is filled from assets first and the
     * editor opens from the completion callback; otherwise it opens at once with the same setup as
     * openPhotoEditor.
     */
    private void onPhotoEditClick(View view) {
        try {
            int effectCount = EffectDbManager.getInstance().count();
            if (effectCount == 0) {
                // Effects are not loaded yet: load them first, then open the editor
                ProgressDialogs.showProgress(this, "Please Wait", false);
                EffectDbManager.getInstance()
                        .saveAll(EffectDbManager.parseEffects(AssetUtils.readEffects(getAssets())), () -> openPhotoEditorOnUiThread());
            } else {
                AssetUtils.imagePath = editorTarget;
                activeStickerView = pageViewMap.get(activeIndex);
                selectedStickerJson = stickerJsonById.get(activeIndex);
                if (activeStickerView.getCurrentSticker().getImageState() == 2) {
                    AppUtils.hueSource = activeStickerView.getCurrentSticker().getHueColor();
                }
                Intent intent = new Intent(this, PhotoEditorActivity.class);
                intent.putExtra("isHue", activeStickerView.getCurrentSticker().getImageState() == 2);
                startActivityIfNeeded(intent, 77);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onStickerAction15(View view) {
        binding.centerRel.pushHistory(currentSticker, stickerView);
        refreshView();
        stickerView.alignSticker(15);
    }

    /**
     * Shadow nudge left by one pixel, same gesture handling as onNudgeDownTouch.
     */
    private boolean onNudgeLeftTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isRepeating = false;
            handler.removeCallbacks(pendingAction);
            unselectStickerView();
        } else if (!isRepeating) {
            isRepeating = true;
            redrawStickers();
            binding.centerRel.pushHistory(currentSticker, stickerView);
            refreshView();
            pendingAction = new ShadowNudgeLeftRunnable(this);
            handler.post(pendingAction);
            ((TextSticker) currentSticker).offsetShadow(-1, 0);
            stickerView.invalidate();
        }
        return true;
    }

    /**
     * Font store, request 1000000; its result reloads the font list and may apply the new font.
     */
    private void openFontsScreen(View view) {
        Intent intent = new Intent(this, FontsActivity.class);
        startActivityIfNeeded(intent, 1000000);
    }

    /**
     * Moves the selected sticker 2 pixels down, then the posted runnable repeats the move until
     * ACTION_UP.
     */
    private boolean onStickerDownTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isRepeating = false;
            handler.removeCallbacks(pendingAction);
            unselectStickerView();
        } else if (!isRepeating) {
            isRepeating = true;
            redrawStickers();
            binding.centerRel.pushHistory(currentSticker, stickerView);
            refreshView();
            pendingAction = new StickerNudgeDownRunnable(this);
            handler.post(pendingAction);
            // The sticker handlers differ only in the direction and in the runnable they post; the
            // step is always 2.0f.
            stickerView.moveSticker(2.0f, StickerView.MOVE_DOWN);
        }
        return true;
    }

    /**
     * Shadow nudge right by one pixel, same gesture handling as onNudgeDownTouch.
     */
    private boolean onNudgeRightTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isRepeating = false;
            handler.removeCallbacks(pendingAction);
            unselectStickerView();
        } else if (!isRepeating) {
            isRepeating = true;
            redrawStickers();
            binding.centerRel.pushHistory(currentSticker, stickerView);
            refreshView();
            pendingAction = new ShadowNudgeRightRunnable(this);
            handler.post(pendingAction);
            ((TextSticker) currentSticker).offsetShadow(1, 0);
            stickerView.invalidate();
        }
        return true;
    }

    /**
     * Close button of a slot's frame: removes the slot's selected image sticker and shows child 0
     * again, the grey add button made by addSticker. The undo entry is recorded after the removal.
     */
    private void restoreStickerView(View view) {
        try {
            selectedStickerJson = stickerJsonById.get(activeIndex);
            ImageSticker currentSticker1 = (ImageSticker) stickerView.getCurrentSticker();
            stickerView.remove(currentSticker1);
            binding.centerRel.pushHistory(currentSticker1, stickerView);
            stickerView.getChildAt(0).setVisibility(View.VISIBLE);
            binding.layFrameStickerBorder.setVisibility(View.GONE);
            refreshView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the selected sticker 2 pixels up, repeating until ACTION_UP.
     */
    private boolean onStickerUpTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isRepeating = false;
            handler.removeCallbacks(pendingAction);
            unselectStickerView();
        } else if (!isRepeating) {
            isRepeating = true;
            redrawStickers();
            binding.centerRel.pushHistory(currentSticker, stickerView);
            refreshView();
            pendingAction = new StickerNudgeUpRunnable(this);
            handler.post(pendingAction);
            stickerView.moveSticker(2.0f, StickerView.MOVE_UP);
        }
        return true;
    }

    private void onTabOneClick(View view) {
        applyToBackground = false;
        hideOptionViews();
        highlightStyleTab(binding.stickerEdit.txtShadowColor);
    }

    private void onDoneClick(View view) {
        showColorPicker();
    }

    /**
     * Moves the selected sticker 2 pixels left, repeating until ACTION_UP.
     */
    private boolean onStickerLeftTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isRepeating = false;
            handler.removeCallbacks(pendingAction);
            unselectStickerView();
        } else if (!isRepeating) {
            isRepeating = true;
            redrawStickers();
            binding.centerRel.pushHistory(currentSticker, stickerView);
            refreshView();
            pendingAction = new StickerNudgeLeftRunnable(this);
            handler.post(pendingAction);
            stickerView.moveSticker(2.0f, StickerView.MOVE_LEFT);
        }
        return true;
    }

    /**
     * Second tab of the panel: the stroke type row in mode 2, the shadow position row otherwise.
     */
    private void onTabTwoClick(View view) {
        applyToBackground = false;
        hideOptionViews();
        if (editMode == 2) {
            binding.stickerEdit.lnrStrokeType.setVisibility(View.VISIBLE);
            highlightStyleTab(binding.stickerEdit.txtShadowPosition);
        } else {
            binding.stickerEdit.lnrShadowPosition.setVisibility(View.VISIBLE);
            highlightStyleTab(binding.stickerEdit.txtShadowPosition);
        }
    }

    /**
     * Both layers buttons open or close the bottom container.
     */
    private void onResetClick(View view) {
        toggleBottomPanel();
    }

    /**
     * Moves the selected sticker 2 pixels right, repeating until ACTION_UP.
     */
    private boolean onStickerRightTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isRepeating = false;
            handler.removeCallbacks(pendingAction);
            unselectStickerView();
        } else if (!isRepeating) {
            isRepeating = true;
            redrawStickers();
            binding.centerRel.pushHistory(currentSticker, stickerView);
            refreshView();
            pendingAction = new StickerNudgeRightRunnable(this);
            handler.post(pendingAction);
            stickerView.moveSticker(2.0f, StickerView.MOVE_RIGHT);
        }
        return true;
    }

    /**
     * Opens the saved-image screen with the new row id and finishes; AppUtils.refreshDesigns flags
     * the design list for reloading.
     */
    public void onSaveSuccess() {
        Toast.makeText(getBaseContext(), "Saved Successfully", Toast.LENGTH_SHORT).show();
        AppUtils.refreshDesigns = true;
        Intent intent = new Intent(this, ImageSaveActivity.class);
        intent.putExtra("myposterId", draftCount);
        startActivity(intent);
        finish();

    }

    /**
     * Writes the bitmap to a new file made for the format, PNG for "png" and JPEG otherwise, at
     * quality 100; PNG is lossless and ignores that value.
     */
    public final void saveBitmapToFile(Bitmap bitmap) {
        outputFile = PosterManager.createOutputFile(exportFormat);
        try {
            FileOutputStream outputStream = new FileOutputStream(outputFile);
            if (exportFormat.equalsIgnoreCase("png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds one stored image sticker in centerRel with the current scales and background
     * option, counting it in stickerCount.
     */
    public void addStickerInfo(StickerInfo stickerInfo) {
        try {
            binding.centerRel.addSticker(stickerInfo, comeFromDb, backgroundScaleY, backgroundScaleX, bgOptionKey);
            stickerCount++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undo. centerRel.undo also restores the background image, blur bar and label;
     * backgroundBitmap3 is then read again from the restored drawable so a later blur starts from
     * it. With no background image the blur button is hidden.
     */
    public void refreshBackground() {
        clearStickerSelection();
        binding.centerRel.undo(binding.backgroundImg,
                binding.blur.opacitySeekBar,
                binding.blur.opacityText);
        try {
            if (binding.backgroundImg.getDrawable() != null && binding.lnrMain.btnBlur.getVisibility() == View.VISIBLE) {
                backgroundBitmap3 = AppUtils.drawableToBitmap(binding.backgroundImg.getDrawable());
            } else {
                binding.lnrMain.btnBlur.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.lnrMain.btnBlur.setVisibility(View.GONE);
        }
        refreshUndoRedoIcons();
    }

    /**
     * New text sticker in the last applied font, fontName.
     */
    public void updateStickerText(String text) {
        binding.centerRel.addText(text, fontName);
        refreshView();
    }

    /**
     * Fills the text sticker's background box with a solid colour at the given alpha, sized to the
     * sticker. setTextMode stores the colour so resize and spacing changes can rebuild the box.
     * Blank text is left alone.
     */
    public void applyBackgroundColor(int color, int alpha) {
        if (currentSticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) currentSticker;
            if (textSticker.getText() == null || textSticker.getText().isEmpty()) {
                return;
            }
            backgroundBitmap2 = Bitmap.createBitmap(textSticker.getWidth(), textSticker.getHeight(), Bitmap.Config.ARGB_8888);
            backgroundBitmap2.eraseColor(color);
            bitmapDrawable = new BitmapDrawable(getResources(), backgroundBitmap2);
            bitmapDrawable.setAlpha(alpha);
            textSticker.setTextMode(color);
            textSticker.setFillAlpha(alpha);
            textSticker.setDrawable(bitmapDrawable);
            textSticker.fitTextToBounds();
            stickerView.replace(textSticker);
        }
    }


    /**
     * Builds the add or update dialog. A null sticker means add; otherwise the title, button and
     * text are prefilled. It can't be dismissed by back or outside taps, only by its buttons.
     */
    public void showUpdateDialog(TextSticker textSticker) {
        final Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);

        dialogBinding = AddTextPopupBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot()); // Set the content of the dialog

        dialog.setCancelable(false);

        dialogBinding.autoFitEditText.setText("");

        // Set UI elements based on whether it's an update or a new text input
        if (textSticker != null) {
            dialogBinding.btnAddTextS.setText(getString(R.string.update));
            dialogBinding.txtTitle.setText(getString(R.string.update_text));
            dialogBinding.autoFitEditText.setText(textSticker.getText());
        }

        // Handle cancel button click to dismiss the dialog
        dialogBinding.btnCancel.setOnClickListener(view -> dismissDialog(dialog, view));

        // Handle text input (add/update)
        dialogBinding.btnAddTextS.setOnClickListener(view -> applyTextInput(textSticker, dialog, view));

        // Show the dialog
        dialog.show();
    }


    /**
     * Pads the background box when the width or height bar is released. newWidth becomes the
     * stored padding and half the change is added: a sticker 200 wide with padding 20 moved to 60
     * gets a 220-pixel box. A solid box is refilled with the stored colour; an image box is
     * decoded again at the new size.
     */
    public void resizeStickerBitmap(int newWidth, boolean isHorizontal) {
        if (currentSticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) currentSticker;
            if (textSticker.getText() == null || textSticker.getText().isEmpty()) {
                return;
            }
            int widthIncrease;
            int heightIncrease;
            if (isHorizontal) {
                widthIncrease = newWidth - textSticker.getOutlineAlpha();
                textSticker.setOutlineAlpha(newWidth);
                backgroundBitmap2 = Bitmap.createBitmap(textSticker.getWidth() + widthIncrease * 50 / 100, textSticker.getHeight(), Bitmap.Config.ARGB_8888);
            } else {
                heightIncrease = newWidth - textSticker.getBias();
                textSticker.setBias(newWidth);
                backgroundBitmap2 = Bitmap.createBitmap(textSticker.getWidth(), textSticker.getHeight() + heightIncrease * 50 / 100, Bitmap.Config.ARGB_8888);
            }
            if (textSticker.getResourceName() == null || textSticker.getResourceName().equalsIgnoreCase("")) {
                backgroundBitmap2.eraseColor(textSticker.getTextMode());
            } else {
                backgroundBitmap2 = AppUtils.loadBitmapFromUri(this, Uri.fromFile(new File(textSticker.getResourceName())), backgroundBitmap2.getWidth(), backgroundBitmap2.getHeight());
            }
            // An image that can no longer be decoded leaves the sticker as it is.
            if (backgroundBitmap2 == null) {
                return;
            }
            bitmapDrawable = new BitmapDrawable(getResources(), backgroundBitmap2);
            bitmapDrawable.setAlpha(textSticker.getFillAlpha());
            textSticker.fitTextToBounds();
            currentSticker = textSticker;
            textSticker.setDrawable(bitmapDrawable);
            stickerView.replace(currentSticker);
        }
    }

    /**
     * Rebuilds one stored text sticker. Its font is resolved through fontNames, or taken from the
     * stored path for database posters. Its colour joins the palette once: 0xFF123456 gives
     * "#123456", inserted after the colours already found.
     */
    public void addTextInfo(TextInfo textInfo) {
        try {
            TextSticker textSticker = new TextSticker(this);
            if (fontNames.contains(textInfo.getFontPath().toLowerCase())) {
                int index1 = fontNames.indexOf(textInfo.getFontPath().toLowerCase());
                tempFile = new File(fontPaths.get(index1));
            }
            if (comeFromDb) {
                tempFile = new File(textInfo.getFontPath());
            }
            binding.centerRel.addTextSticker(textInfo, textSticker, comeFromDb, backgroundScaleY, backgroundScaleX, bgOptionKey, tempFile);
            textSticker.updateTextInfo();
            String colorCode = String.format("#%06X", (0xFFFFFF & textSticker.getColor()));
            if (!colorCodes.contains(colorCode)) {
                selectedColor = new com.syrino.nameart.flyermaker.postermaker.model.Color();
                selectedColor.setRgb(colorCode);
                colors.getColors().add(colorCodes.size(), selectedColor);
                colorCodes.add(colorCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Image background for a text sticker, decoded at the sticker's size and shown at full alpha;
     * the path is kept so later size changes can decode it again.
     */
    public void applyImageBackground(String filePath) {
        if (currentSticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) currentSticker;
            if (textSticker.getText() == null || textSticker.getText().isEmpty()) {
                return;
            }
            backgroundBitmap2 = AppUtils.loadBitmapFromUri(this, Uri.fromFile(new File(filePath)), currentSticker.getWidth(), currentSticker.getHeight());
            if (backgroundBitmap2 == null) {
                return;
            }
            bitmapDrawable = new BitmapDrawable(getResources(), backgroundBitmap2);
            bitmapDrawable.setAlpha(255);
            textSticker.setResourceName(filePath);
            textSticker.setFillAlpha(255);
            textSticker.setDrawable(bitmapDrawable);
            textSticker.fitTextToBounds();
            stickerView.replace(textSticker);
            textSticker.setTextInfoFrom(textSticker);
        }
    }

    /**
     * Builds posterDetails from the canvas and stores it as the draft. refreshView leads here, so
     * it runs after edits that refresh the view as well as on selection changes.
     */
    public void saveDraftPoster() {
        try {
            if (posterDetails == null) {
                posterDetails = new PosterDetails();
                posterDetails.setWidth(posterWidth);
                posterDetails.setHeight(posterHeight);
                if (customWidth != 0) {
                    posterDetails.setWidth(customWidth);
                }
                if (customHeight != 0) {
                    posterDetails.setHeight(customHeight);
                }
            }
            posterDetails.setIsOverlay(0);
            if (hasOverlay) {
                posterDetails.setOverlayOpcity(binding.effect.skOverlayOpacity.getProgress());
                posterDetails.setOverlayname(overlayName);
                posterDetails.setIsOverlay(1);
            }
            // Background info is rebuilt on each save: colour mode stores the colour and clears
            // the image path, image mode the reverse.
            backgroundInfo = new BackgroundInfo();
            backgroundInfo.setBlur(binding.backgroundImg.getBlur());
            if (binding.backgroundImg.isColorMode()) {
                backgroundInfo.setBackgroundImage("");
                backgroundInfo.setBackgroundColor(binding.backgroundImg.getFile());
            } else {
                backgroundInfo.setBackgroundColor("");
                backgroundInfo.setBackgroundImage(binding.backgroundImg.getFile());
            }
            posterDetails.setBackgroundInfo(backgroundInfo);
            posterDetails.setFrameJson(frameJson);
            ArrayList<ImageStickerJson> imageStickerJsonList = new ArrayList<>();
            ArrayList<StickerInfo> stickerInfoList = new ArrayList<>();
            ArrayList<TextInfo> textInfoList = new ArrayList<>();
            // The draft is stored only when the last page has stickers (or there are no pages)
            boolean isFirstTime = true;
            // Slot stickers are cast to ImageSticker; a slot with no sticker keeps its template
            // record instead.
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
            // centerRel stickers that are not image stickers are treated as text stickers.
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
                try {
                    AppUtils.putPref(this, "poster_draft_time", backgroundPath2);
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

    /**
     * Adds a plain white 1000 by 500 drawable as an image sticker of type 1; selectSticker hides
     * the replace, hue, flip and eraser tools for that type.
     */
    public void addWhiteBackground() {
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(0);
        bg.setSize(1000, 500);
        backgroundDrawable = bg;
        ImageSticker bgSticker = new ImageSticker(bg);
        bgSticker.setColorCode("#ffffff");
        bgSticker.setStickerType(1);
        stickerCount = 0;
        // Background stickers are stacked below the others, so count the existing ones first
        for (int j = 0; j < binding.centerRel.getStickerCount(); j++) {
            if (binding.centerRel.getStickers().get(j) instanceof ImageSticker) {
                stickerCount++;
            }
        }
        bgSticker.setLayerIndex(stickerCount);
        binding.centerRel.addSticker(bgSticker, stickerCount);
        refreshView();
        stickerCount++;
    }

    /**
     * Wires the buttons and bars of the main toolbar and the sticker panel; called once from
     * initialize after setupViews.
     */
    public void setupClickListeners() {
        hasUnsavedChanges = false;
        cropPending = false;

        binding.stickerEdit.toggleMultiple.setOnClickListener(v -> showImageStickerTabs(v));
        binding.stickerEdit.btnCenterS.setOnClickListener(v -> centerSticker(v));
        binding.lnrMain.btnAddText.setOnClickListener(v -> openNewTextEditor(v));
        binding.lnrMain.btnAddImage.setOnClickListener(v -> requestStoragePermission(v));
        binding.lnrMain.btnEffect.setOnClickListener(v -> showEffectPanel(v));

        binding.stickerEdit.btnCloseShadow.setOnClickListener(v -> deselectAll(v));
        binding.stickerEdit.txtStickerControl.setOnClickListener(v -> showControlPanel(v));
        binding.stickerEdit.txtStickerHue.setOnClickListener(v -> showTintPanel(v));
        binding.stickerEdit.txtStickerMultiple.setOnClickListener(v -> showMultiplePanel(v));
        binding.stickerEdit.txtFontsControl.setOnClickListener(v -> showFontPanel(v));
        binding.stickerEdit.txtStickerCrop.setOnClickListener(v -> prepareCropInBackground(v));
        binding.stickerEdit.lnrWelbetix.setOnClickListener(v -> openWelbeTix(v));

        binding.btnUndo.setOnClickListener(v -> openBlendPanel(v));
        binding.btnRedo.setOnClickListener(v -> showCurveControls(v));
        binding.stickerEdit.btnStickerPickColor.setOnClickListener(v -> openColorPicker(v));
        binding.stickerEdit.btnEditStickerColor.setOnClickListener(v -> openPrimaryPanel(v));
        binding.stickerEdit.btnHorizontalFlip.setOnClickListener(v -> showBorderPanel2(v));
        binding.stickerEdit.btnVerticalFlip.setOnClickListener(v -> showShadowPanel2(v));
        binding.effect.ivCloseLayoutEffectView.setOnClickListener(v -> showTextEditorPanel(v));
        binding.stickerEdit.txtStickerRotation.setOnClickListener(v -> showRotationPanel(v));
        binding.stickerEdit.txtCurve.setOnClickListener(v -> showArcPanel(v));
        binding.stickerEdit.txtStickerEraser.setOnClickListener(v -> openEraser(v));
        binding.lnrMain.btnSticker.setOnClickListener(v -> openStickerLibrary(v));
        binding.lnrMain.btnShapes.setOnClickListener(v -> openShapeLibrary(v));
        binding.lnrMain.btnTextArt.setOnClickListener(v -> openTextArtLibrary(v));
        binding.lnrMain.btnlayers.setOnClickListener(v -> onResetClick(v));
        binding.lnrMain.btnBackgroundImage.setOnClickListener(v -> openBackgroundPicker(v));
        binding.btnRefresh.setOnClickListener(v -> openMediaPicker(v));

        binding.lnrMain.btnBlur.setOnClickListener(v -> showStickerEditorPanel(v));
        binding.btnHelp.setOnClickListener(v -> openHelpCenter(v));
        binding.btndraft.setOnClickListener(v -> enterPreviewMode(v));
        binding.stickerEdit.txtStroke.setOnClickListener(v -> showStrokePanel(v));
        binding.btnDelete.setOnClickListener(v -> clearPosterDraft(v));
        binding.btnReplace.setOnClickListener(v -> selectCurrentPage(v));
        binding.btnFrameEdit.setOnClickListener(v -> onPhotoEditClick(v));
        binding.stickerEdit.btnAddFont.setOnClickListener(v -> openFontsScreen(v));
        binding.btnFrameClose.setOnClickListener(v -> restoreStickerView(v));
        binding.stickerEdit.btnEditControlColor.setOnClickListener(v -> onDoneClick(v));
        binding.btnLayer.setOnClickListener(v -> onResetClick(v));
        binding.imgBack.setOnClickListener(v -> handleBackClick(v));
        binding.btnSave.setOnClickListener(v -> showSaveDialog(v));

        binding.stickerEdit.imgReplace.setOnClickListener(v -> editCurrentSticker(v));
        binding.stickerEdit.txtStickerColor.setOnClickListener(v -> showColorPanel(v));
        binding.stickerEdit.txtShadowSize.setOnClickListener(v -> showEffectSizePanel(v));
        binding.stickerEdit.txtShadowOpacity.setOnClickListener(v -> showEffectOpacityPanel(v));
        binding.stickerEdit.txtStickerFlip.setOnClickListener(v -> showFlipPanel(v));
        binding.stickerEdit.txtStickerZoom.setOnClickListener(v -> showZoomPanel(v));
        binding.stickerEdit.imgStickerRight.setOnClickListener(v -> rotateClockwise(v));
        binding.stickerEdit.imgStickerLeft.setOnClickListener(v -> rotateCounterClockwise(v));
        binding.stickerEdit.imgStickerOpacityMiuns.setOnClickListener(v -> decreaseOpacity(v));
        binding.stickerEdit.imgStickerOpacityPlus.setOnClickListener(v -> increaseOpacity(v));
        // This bar turns the current sticker to the mapped angle on every tick.
        binding.stickerEdit.seekBarRotation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                PosterMakerActivity.this.stickerView.prepareTransform();
                float newRotation = progress - 180; // progress 0..360 maps to -180..180 degrees
                PosterMakerActivity.this.currentRotation = newRotation;
                PosterMakerActivity.this.stickerView.rotateSticker(newRotation);
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStartTrackingTouch(SeekBar seekBar) {
                // This check is repeated in each seek bar. A drag that starts while another edit
                // is still pending skips the second pushHistory call.
                if (!hasPendingEdit) {
                    hasPendingEdit = true;
                    binding.centerRel.pushHistory(currentSticker, stickerView);
                    refreshView();
                }
                // The angle is reset at drag start and end, so no value is carried from one drag
                // to the next.
                PosterMakerActivity.this.currentRotation = 0.0f;


            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStopTrackingTouch(SeekBar seekBar) {
                hasPendingEdit = false;
                unselectStickerView();
                PosterMakerActivity.this.currentRotation = 0.0f;
            }
        });

        binding.stickerEdit.seekLetterSpacing.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
                binding.stickerEdit.tvSpace0.setText(progress + "");
                // Letter spacing from 0 to 2: progress 50 gives 1.0.
                float s = (2 * progress) / 100.0f;
                applyStickerSize(s);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!hasPendingEdit) {
                    hasPendingEdit = true;
                    binding.centerRel.pushHistory(currentSticker, stickerView);
                    refreshView();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                hasPendingEdit = false;
                unselectStickerView();
            }
        });

        binding.stickerEdit.imgLinespaceMinus.setOnClickListener(v -> decreaseLineSpacing(v));
        binding.stickerEdit.imgLinespacePlus.setOnClickListener(v -> increaseLineSpacing(v));

        binding.stickerEdit.seekLineSpacing.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
                // Line-spacing multiplier from the bar: (20 + progress) * 5 / 100, so 0 gives 1.0
                // and 100 gives 6.0.
                float fontsize = 20 + progress;
                fontsize = (5 * fontsize) / 100f;
                if (fontsize > 0.0f) {
                    applyStickerSizeSafe(fontsize);
                }
                binding.stickerEdit.tvSpaceLine0.setText(progress + "");
                ((TextSticker) currentSticker).setExtraSpacing(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!hasPendingEdit) {
                    hasPendingEdit = true;
                    binding.centerRel.pushHistory(currentSticker, stickerView);
                    refreshView();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                hasPendingEdit = false;
                unselectStickerView();
            }
        });
        binding.stickerEdit.seekBarOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
                try {
                    // An error from the opacity update is printed so the bar keeps working.
                    setStickerOpacity(progress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!hasPendingEdit) {
                    hasPendingEdit = true;
                    binding.centerRel.pushHistory(currentSticker, stickerView);
                    refreshView();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                hasPendingEdit = false;
                unselectStickerView();
            }
        });
        binding.stickerEdit.imgLetterspaceMinus.setOnClickListener(v -> decreaseLetterSpacing(v));
        binding.stickerEdit.imgLetterspacePlus.setOnClickListener(v -> increaseLetterSpacing(v));
        binding.stickerEdit.lnrMulti.setOnClickListener(v -> resetTransparency(v));
        binding.stickerEdit.imgStickerMinus.setOnClickListener(v -> applyStrokeLevelFive(v));
        binding.stickerEdit.imgStickerPlus.setOnClickListener(v -> applyStrokeLevelFour(v));
        binding.stickerEdit.txtStickerPosition.setOnClickListener(v -> showPositionPanel(v));
        binding.stickerEdit.tvStickerOpacity0.setOnClickListener(v -> showOpacityControls(v));
        binding.stickerEdit.txtLineSpacing.setOnClickListener(v -> showShadowControls(v));
        binding.stickerEdit.btnCloseColor.setOnClickListener(v -> hideSizeHint(v));
        binding.stickerEdit.txtSolidColor.setOnClickListener(v -> showFrameControls(v));
        binding.stickerEdit.txtGradient.setOnClickListener(v -> showGradientPanel(v));
        binding.stickerEdit.txtPattern.setOnClickListener(v -> loadPatternPanel(v));
        binding.stickerEdit.btnBoldFont.setOnClickListener(v -> applyEffectLayerOne(v));
        binding.stickerEdit.btnItalicFont.setOnClickListener(v -> applyEffectLayerTwo(v));
        binding.stickerEdit.btnCapitalFont.setOnClickListener(v -> applyEffectLayerThree(v));
        binding.stickerEdit.btnAlignMenuFont.setOnClickListener(v -> alignTextLeft(v));
        binding.stickerEdit.btnCenterFont.setOnClickListener(v -> alignTextCenter(v));
        binding.stickerEdit.btnRightFont.setOnClickListener(v -> alignTextRight(v));
        binding.stickerEdit.btnUnderlineFont.setOnClickListener(v -> toggleTextBold(v));
        binding.stickerEdit.btnstrikethroughFont.setOnClickListener(v -> toggleTextItalic(v));
        binding.blur.closeButton.setOnClickListener(v -> showMainPanel(v));
        binding.stickerEdit.txtBg.setOnClickListener(v -> showLayerControls(v));
        binding.stickerEdit.lnrLabel.setOnClickListener(v -> showLayerMenu(v));
        binding.stickerEdit.txtBgWidth.setOnClickListener(v -> showOutlinePanel(v));
        binding.stickerEdit.txtBgHeight.setOnClickListener(v -> showTextureControls(v));
        binding.stickerEdit.txtBgOpacity.setOnClickListener(v -> showBrightnessControls(v));
        binding.stickerEdit.btnpickcolor.setOnClickListener(v -> openTextColorPicker(v));
        binding.stickerEdit.txtShadow.setOnClickListener(v -> showBlurControls(v));
        binding.stickerEdit.txtStroke.setOnClickListener(v -> showSizeTypeControls(v));
        binding.stickerEdit.txtShadowOff.setOnClickListener(v -> toggleLayerFlag(v));
        binding.stickerEdit.imgShadowColor.setOnClickListener(v -> showColorPanel2(v));
        binding.stickerEdit.txtStrokeEnable.setOnClickListener(v -> applyStickerStyle(v));
        binding.stickerEdit.lnrTextColor.setOnClickListener(v -> onRetryClick(v));
        binding.stickerEdit.btnShadowDown.setOnTouchListener((v, event) -> onNudgeDownTouch(v,event));

        binding.stickerEdit.btnShadowUp.setOnTouchListener((v, event) -> onNudgeUpTouch(v,event));


        binding.stickerEdit.btnShadowLeft.setOnTouchListener((v, event) -> onNudgeLeftTouch(v,event));


        binding.stickerEdit.btnShadowRight.setOnTouchListener((v, event) -> onNudgeRightTouch(v,event));

        binding.stickerEdit.txtShadowColor.setOnClickListener(v -> showColorPanel2(v));
        binding.stickerEdit.txtShadowPosition.setOnClickListener(v -> onTabTwoClick(v));
        binding.stickerEdit.lnrStorkDot.setOnClickListener(v -> applyDottedBorder(v));
        binding.stickerEdit.lnrStorkDash.setOnClickListener(v -> applyDashedBorder(v));
        binding.stickerEdit.lnrStrokeType.setOnClickListener(v -> clearBorderStyle(v));
        binding.stickerEdit.txtStickerOpacity.setOnClickListener(v -> showOpacityPanel(v));
        binding.stickerEdit.txt_text_style.setOnClickListener(v -> showTextSizePanel(v));
        binding.stickerEdit.lnrShadowColor.setOnClickListener(v -> hideTextPanel(v));
        binding.stickerEdit.skStrokeSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!hasPendingEdit) {
                    hasPendingEdit = true;
                    binding.centerRel.pushHistory(currentSticker, stickerView);
                    refreshView();
                }
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress <= 0) {
                    return;
                }
                if (editMode == 1) {
                    ((TextSticker) currentSticker).setShadowRadius(progress);
                    stickerView.invalidate();
                } else {
                    ((TextSticker) currentSticker).setShadowStrength(progress, ((TextSticker) currentSticker).getShadowColor());
                    stickerView.invalidate();
                }
                binding.stickerEdit.tvStrokeSize.setText(progress + "");
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                hasPendingEdit = false;
                unselectStickerView();
            }
        });

        binding.stickerEdit.skStrokeSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!hasPendingEdit) {
                    hasPendingEdit = true;
                    binding.centerRel.pushHistory(currentSticker, stickerView);
                    refreshView();
                }
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress <= 0) {
                    return;
                }
                // Shadow mode sets the shadow's radius. The stroke width adds 2, so progress 3
                // gives an outline of 5.
                if (editMode == 1) {
                    ((TextSticker) currentSticker).setShadowRadius(progress);
                    stickerView.invalidate();
                } else {
                    ((TextSticker) currentSticker).setStrokeWidth(progress + 2);
                    stickerView.invalidate();
                }
                binding.stickerEdit.tvStrokeSize.setText(progress + "");
            }

            // The per-tick widths are finished by fitTextToBounds once the drag ends, before the
            // view is redrawn.
            public void onStopTrackingTouch(SeekBar seekBar) {
                ((TextSticker) currentSticker).fitTextToBounds();
                stickerView.invalidate();
                hasPendingEdit = false;
                unselectStickerView();
            }
        });

        // Shadow mode sets the shadow's alpha and every other mode the stroke's, as
        // showEffectOpacityPanel shows them.
        binding.stickerEdit.skStrokeOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!hasPendingEdit) {
                    hasPendingEdit = true;
                    binding.centerRel.pushHistory(currentSticker, stickerView);
                    refreshView();
                }
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (editMode == 1) {
                    ((TextSticker) currentSticker).setShadowAlphaAndApply(progress);
                } else {
                    ((TextSticker) currentSticker).setStrokeAlpha(progress);
                }
                stickerView.invalidate();
                binding.stickerEdit.tvStrokeOpacity.setText(progress + "");
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                hasPendingEdit = false;
                unselectStickerView();
            }
        });

        // The box is resized once when the drag ends, not per tick.
        binding.stickerEdit.skBgWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
                // A failure in pushHistory or in the redraw is printed and dropped, so the drag still
                // proceeds.
                try {
                    if (!hasPendingEdit) {
                        hasPendingEdit = true;
                        binding.centerRel.pushHistory(currentSticker, stickerView);
                        refreshView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                binding.stickerEdit.tvBgWidth.setText(seekBar.getProgress() + "");
                resizeStickerBitmap(seekBar.getProgress(), true);
                hasPendingEdit = false;
            }
        });
        binding.stickerEdit.skBgHeight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
                try {
                    if (!hasPendingEdit) {
                        hasPendingEdit = true;
                        binding.centerRel.pushHistory(currentSticker, stickerView);
                        refreshView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                binding.stickerEdit.tvBgHeight.setText(seekBar.getProgress() + "");
                resizeStickerBitmap(seekBar.getProgress(), false);
                hasPendingEdit = false;
            }
        });

        binding.stickerEdit.skBgOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!hasPendingEdit) {
                    hasPendingEdit = true;
                    binding.centerRel.pushHistory(currentSticker, stickerView);
                    refreshView();
                }
            }

            // Sets the box alpha on each tick; the label shows it as a percentage, e.g. 128 gives
            // 50.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                TextSticker textSticker = (TextSticker) currentSticker;
                int progress2 = (progress * 100) / 255;
                binding.stickerEdit.tvBgOpacity.setText(progress2 + "");
                Drawable background = textSticker.getDrawable();
                textSticker.setFillAlpha(progress);
                background.setAlpha(progress);
                textSticker.setDrawable(background);
                // The layout is refreshed before stickerView.replace receives the sticker, so it sees
                // the new alpha.
                textSticker.fitTextToBounds();
                stickerView.replace(textSticker);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                hasPendingEdit = false;
            }
        });
        binding.stickerEdit.realtive.setOnClickListener(v -> noOpClick(v));
        binding.stickerEdit.lnrControl.setOnClickListener(v -> noOpAction(v));
    }

    /**
     * Applies a picked colour. In background mode the text's box is refilled at full alpha.
     * Otherwise an undo entry is recorded, the frame border is shown for slot stickers, and the
     * colour goes to an image sticker, rebuilt from backgroundDrawable, or to the text part chosen
     * by editMode; the draft is saved last.
     */
    public void applyColorToSticker(int color) {
        if (applyToBackground) {
            binding.centerRel.pushHistory(currentSticker, stickerView);
            applyBackgroundColor(color, 255);
            refreshView();
        } else {
            try {
                binding.centerRel.pushHistory(currentSticker, stickerView);
                if (stickerView != null && stickerView != binding.centerRel) {
                    binding.layFrameStickerBorder.setVisibility(View.VISIBLE);
                }
                refreshView();
                if (currentSticker instanceof ImageSticker && backgroundDrawable != null) {
                    if (isAlternateMode) {
                        currentSticker.setHueColor(color);
                        // A sticker whose getImageState() is 1 or 3 moves to 3, and any other moves to 2. The
                        // non-alternate branch always sets 1.
                        if (currentSticker.getImageState() != 1 && currentSticker.getImageState() != 3) {
                            currentSticker.setImageState(2);
                        } else {
                            currentSticker.setImageState(3);
                        }
                        posterBitmap = AppUtils.applyColorOverlay(AppUtils.drawableToBitmap(backgroundDrawable), color);
                    } else {
                        currentSticker.setImageState(1);
                        currentSticker.setColor(color);
                        posterBitmap = AppUtils.applyColorFilter(AppUtils.drawableToBitmap(backgroundDrawable), color);
                    }
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), posterBitmap);
                    currentSticker.setDrawable(drawable);
                    currentSticker.setAlpha(((ImageSticker) currentSticker).getAlpha());
                    stickerView.replace(currentSticker);
                } else if (currentSticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) currentSticker;
                    if (textSticker.getText() != null && !textSticker.getText().isEmpty()) {
                        // the edit mode decides which colour of the text is changed
                        if (editMode == 1) {
                            textSticker.setShadowColorEnabled(color);
                        } else if (editMode == 2) {
                            textSticker.setStrokeColor(color);
                        } else {
                            textSticker.setTextColor(color);
                        }
                        textSticker.setAlpha(textSticker.getAlpha());
                        textSticker.fitTextToBounds();
                        textSticker.fitTextToBounds();
                        stickerView.replace(textSticker);
                    }
                }
                saveDraftPoster();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets up the background blur bar, the font list, the bottom fragment, the overlay list, both
     * colour palettes and the remaining listener groups; initialize calls it before the canvas is
     * measured.
     */
    public void setupViews() {
        binding.blur.opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                try {
                    binding.blur.opacityText.setText("" + progress);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            public void onStartTrackingTouch(SeekBar s) {
                binding.centerRel.pushBackgroundHistory(binding.backgroundImg, binding.blur.opacitySeekBar.getProgress());
                refreshView();

            }

            public void onStopTrackingTouch(SeekBar s) {
                if (binding.blur.opacitySeekBar.getProgress() == 0) {
                    binding.blur.opacityText.setText("0");
                    binding.backgroundImg.setImageBitmap(backgroundBitmap3);
                    binding.backgroundImg.setBlur(0);
                    binding.backgroundImg.invalidate();
                } else {
                    binding.blur.opacityText.setText("" + binding.blur.opacitySeekBar.getProgress());


                    float ss = binding.blur.opacitySeekBar.getProgress() / 4f;

                    binding.backgroundImg.setBlur(binding.blur.opacitySeekBar.getProgress());
                    binding.backgroundImg.setImageBitmap(AppUtils.blurBitmap(PosterMakerActivity.this, ss, backgroundBitmap3));
                    binding.backgroundImg.invalidate();

                }
                refreshUndoRedoIcons();
            }
        });
        loadFontList();


        addBottomFragment();
        setupFrameList();
        // rgbcolors.json is parsed twice so the text palette can get its placeholder without
        // shifting the image sticker palette.
        String result = AssetUtils.readAsset(this, "rgbcolors.json");
        colors = new JsonParser().fromJson(result, Colors.class);

        // same palette with an empty first entry
        Colors colorsNoTransparent = new JsonParser().fromJson(result, Colors.class);
        colorsNoTransparent.getColors().add(0, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.stickerEdit.rvTextColor.setLayoutManager(layoutManager);
        binding.stickerEdit.rvStickerColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.stickerEdit.fontRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        ColorAdapter colorAdapter1 = new ColorAdapter(colorsNoTransparent.getColors());
        binding.stickerEdit.rvTextColor.setAdapter(colorAdapter1);
        binding.stickerEdit.rvTextColor.addOnItemTouchListener(
                new RecyclerTapDetector(this, (v, position) -> selectColorSwatch(colorsNoTransparent, v, position)));
        binding.stickerEdit.rvStickerColor.addOnItemTouchListener(
                new RecyclerTapDetector(this, (v, position) -> applyPaletteColor(v, position)));
        bindTouchListeners();
        bindToolbarClicks();

        bindMenuClicks();
        setupBlurListeners();

    }


    /**
     * Runs on the HandlerThread. It fills in the output size if unset, refreshes the draft, then
     * builds a database row with sizes, overlay data, the poster JSON and an order number. An
     * export writes the image, or a PDF that falls back to an image file, before the row is
     * inserted; a draft stores only the sample image.
     */
    public void savePoster() {
        // Overlay flag as stored in the row; setData accepts 100001 as well as 1 when it restores
        // an overlay.
        int isOverlay = hasOverlay ? 100001 : 100000;
        if (customWidth == 0.0f || customHeight == 0.0f) {
            customHeight = (int) posterHeight;
            customWidth = (int) posterWidth;
        }

        saveDraftPoster();
        DBPosterBackgroud model = new DBPosterBackgroud();
        model.setHeight((int) posterHeight);
        model.setWidth((int) posterWidth);
        model.setIsOverlay(isOverlay);
        model.setOverlayNo(overlayName);
        model.setSavewidth((int) customWidth);
        model.setSaveheight((int) customHeight);
        model.setOverlayopacity(binding.effect.skOverlayOpacity.getProgress());
        model.setPosterId(posterId);
        model.setBgImage(gson.toJson(posterDetails));
        // The order counter in preferences is read, stored plus one, and the read value goes on
        // this row, so rows get 0, 1, 2 in save order; an unreadable value counts as 0.
        String i = appUtils.getSavedString(this, "order", "0");
        int asInt = 0;
        try {
            asInt = Integer.parseInt(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.setPreference(this, "order", "" + (asInt + 1));
        model.setOrder(asInt);

        if (!isDraft) {
            if (exportFormat.equalsIgnoreCase("pdf")) {
                String filePath = PosterManager.saveBitmapAsPdf(posterBitmap);
                if (filePath != null) {
                    outputFile = new File(filePath);
                    model.setImagepath(outputFile.getAbsolutePath());
                    AppUtils.notifyPdfSaved(outputFile, this);
                } else {
                    saveBitmapToFile(posterBitmap);
                    model.setImagepath(outputFile.getAbsolutePath());
                    AppUtils.notifyImageSaved(outputFile, this);
                }
            } else {
                saveBitmapToFile(posterBitmap);
                model.setImagepath(outputFile.getAbsolutePath());
                AppUtils.notifyImageSaved(outputFile, this);
            }
        }
        try {
            model.setSampleiImage(AppUtils.createSampleImage(this, posterBitmap));
            model.setDraft(0);
            if (isDraft) model.setDraft(1);
            if (isDraft) AppUtils.refreshDrafts = true;
            draftCount = (int) PosterDBHelper.insertPoster(model);

            // After the insert the earlier row is deleted in the background when a stored poster
            // (database id other than -1) is saved as a final poster, or when the loaded poster
            // was itself a draft.
            if (posterDetails == null || posterDetails.getDbId() == -1 || isDraft) {
                if (posterDetails.getDraft() == 1) {
                    AppUtils.refreshDrafts = true;
                    PosterManager.deletePosterInBackground(this, posterDetails.getDbId());

                }
            } else {
                AppUtils.refreshDrafts = true;
                PosterManager.deletePosterInBackground(this, posterDetails.getDbId());


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds fontPaths and fontNames from the database fonts whose files exist, trying both the
     * stored file name and its lower-case form, plus their style files, then adds the remaining
     * files of the fonts folder in name order. "Get More" with the key "fonts/" goes last when a
     * font was found.
     */
    public void loadFontList() {

        ArrayList<FontFamily> fontFamilies = PosterDBHelper.getFonts();
        fontPaths.clear();
        String dir = AppUtils.getStoragePath(this, "");

        fontNames.clear();
        for (FontFamily fontFamily : fontFamilies) {
            File storedFile = new File(dir, fontFamily.getFileName());
            if (storedFile.exists()) {
                // Keys are lower-cased, so a family file found under both spellings is listed
                // once.
                if (!fontNames.contains("fonts/" + storedFile.getName().toLowerCase())) {
                    fontPaths.add(storedFile.getAbsolutePath());
                    fontNames.add("fonts/" + storedFile.getName().toLowerCase());
                }
            }

            File file = new File(dir, fontFamily.getFileName().toLowerCase());
            if (!file.getAbsolutePath().equals(storedFile.getAbsolutePath())) {
                if (file.exists()) {
                    if (!fontNames.contains("fonts/" + file.getName())) {
                        fontPaths.add(file.getAbsolutePath());
                        fontNames.add("fonts/" + file.getName().toLowerCase());
                    }
                }
            }
            if (fontFamily.getFontFiles() != null) {
                for (FontFile fontFile : fontFamily.getFontFiles()) {
                    if (fontFile.getFileName() != null) {
                        File styleFile = new File(dir, fontFile.getFileName());
                        if (styleFile.exists()) {
                            fontPaths.add(styleFile.getAbsolutePath());
                            fontNames.add("fonts/" + styleFile.getName().toLowerCase());
                        }
                        File lowerStyleFile = new File(dir, fontFile.getFileName().toLowerCase());
                        if (!lowerStyleFile.getAbsolutePath().equals(styleFile.getAbsolutePath())) {
                            if (lowerStyleFile.exists()) {
                                fontPaths.add(lowerStyleFile.getAbsolutePath());
                                fontNames.add("fonts/" + lowerStyleFile.getName().toLowerCase());
                            }
                        }
                    }

                }
            }
        }

        File rootsDir = new File(dir, "fonts");
        File[] files = rootsDir.listFiles();
        if (files != null && files.length > 0) {
            Arrays.sort(files, (first, second) -> compareFileNames(first, second));
            for (File folderFile : files) {
                if (!fontPaths.contains(folderFile.getAbsolutePath())) {
                    // This file name is left out of the folder scan, compared without regard to
                    // case.
                    if (!folderFile.getAbsolutePath().toUpperCase().contains("HelloValentina-Regular.ttf".toUpperCase())) {
                        fontPaths.add(folderFile.getAbsolutePath());
                        fontNames.add("fonts/" + folderFile.getName().toLowerCase());
                    }
                }
            }
        }

        if (fontPaths.size() > 0) {
            fontPaths.add("Get More");
            fontNames.add("fonts/");
        }
    }

    /**
     * Colour wheel starting at black; a picked colour goes through applyColorCode to
     * applyColorToSticker.
     */
    public void showColorPicker() {
        final com.azeesoft.lib.colorpicker.ColorPickerDialog colorPicker = com.azeesoft.lib.colorpicker.ColorPickerDialog.create(this);
        colorPicker.applyDefaults();

        colorPicker.setInitialColor(Color.BLACK);
        colorPicker.setOnColorPickedListener((color, colorCode) -> applyColorCode(color, colorCode));
        colorPicker.show();

    }

    /**
     * New background image from the background screen: the blur bar goes back to 0, the blur
     * button is shown, the unblurred bitmap is kept in backgroundBitmap3 and the file path is
     * stored for export and drafts.
     */
    public final void loadBackgroundImage(Uri uri) {
        try {
            // pushBackgroundHistory runs before the seek bar is reset, so it still gets the old progress.
            binding.centerRel.pushBackgroundHistory(binding.backgroundImg, binding.blur.opacitySeekBar.getProgress());
            refreshView();
            binding.lnrMain.btnBlur.setVisibility(View.VISIBLE);
            binding.blur.opacitySeekBar.setProgress(0);

            backgroundBitmap3 = AppUtils.getBitmapFromUri(this, uri);
            String selectedImagePath = FileUtils.getPath(this, uri);
            binding.backgroundImg.setFile(selectedImagePath);
            binding.backgroundImg.setImageBitmap(backgroundBitmap3);
            saveDraftPoster();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Please try again" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Toggles the sticker's flip flags and asks the view to flip it, code 1 horizontal and 2
     * vertical. The undo entry is recorded for currentSticker, which both callers pass as sticker.
     */
    public void flipSticker(Sticker sticker, boolean flipX, boolean flipY) {
        binding.centerRel.pushHistory(currentSticker, stickerView);
        refreshView();

        if (flipX) {
            sticker.setFlippedHorizontally(!sticker.isFlippedHorizontally());
            stickerView.flip(sticker, 1);
        }
        if (flipY) {
            sticker.setFlippedVertically(!sticker.isFlippedVertically());
            stickerView.flip(sticker, 2);
        }
    }

    /**
     * Adds a picked image as a new centerRel sticker. Its drawable also becomes
     * backgroundDrawable, the base for later recolouring.
     */
    public final void addImageSticker(Uri uri) {
        try {

            String imagePath = FileUtils.getPath(this, uri);
            posterBitmap = AppUtils.getBitmapFromUri(this, uri);
            try {

                // posterBitmap was decoded before the WEBP copy is written at quality 80, so
                // the in-memory image does not change. A failure here is reported and the sticker
                // is still added.
                boolean shouldCompress = AppUtils.shouldCompress(new File(imagePath));

                if (shouldCompress) {

                    // writes a smaller WEBP copy into the app's own folder, which the sticker then uses
                    String copy = AppUtils.getFolderPath(this, ".Stickers") + "picked_" + System.currentTimeMillis() + ".webp";
                    FileOutputStream out = new FileOutputStream(copy);
                    posterBitmap.compress(Bitmap.CompressFormat.WEBP, 80, out);
                    out.close();
                    imagePath = copy;
                }
            } catch (Exception e) {
                ConfigManager.getInstance().reportError();
            }
            backgroundDrawable = new BitmapDrawable(getResources(), posterBitmap);
            BitmapDrawable stickerOverlay1 = (BitmapDrawable) backgroundDrawable;


            final ImageSticker imageSticker = new ImageSticker(stickerOverlay1);
            // Serials come from the shared AppUtils.stickerIdCounter counter, which is advanced after
            // each use, so no two stickers made here share one.
            imageSticker.setStickerId(AppUtils.stickerIdCounter);
            AppUtils.stickerIdCounter++;
            imageSticker.setImagePath(imagePath);
            // The new sticker's position and layer index equal the number of image stickers
            // already present: with two image stickers and one text sticker it goes in at index 2.
            stickerCount = 0;
            for (int i = 0; i < binding.centerRel.getStickerCount(); i++) {
                if (binding.centerRel.getStickers().get(i) instanceof ImageSticker) {
                    stickerCount++;
                }
            }

            imageSticker.setLayerIndex(stickerCount);

            binding.centerRel.addSticker(imageSticker, stickerCount);

            refreshView();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rebuilds the stored poster: slots, then image stickers, then text stickers, each list in its
     * own try, so a bad entry ends the rest of its list but not the others. Then the panels and
     * adapters are set up and the draft is saved.
     */
    public final void applyPosterDetails() {
        if (posterDetails.getImageStickerJson() != null && posterDetails.getImageStickerJson().size() > 0) {
            binding.lnrMain.btnBlur.setVisibility(View.GONE);
            binding.lnrMain.btnBlur.setVisibility(View.GONE);
            binding.lnrMain.btnBlur.setVisibility(View.GONE);
        }
        if (comeFromDb) {
            backgroundScaleX = 1;
            backgroundScaleY = 1;
        }
        // items tagged with the selected background option, or with no option, are added
        try {
            for (int i = 0; i < posterDetails.getImageStickerJson().size(); i++) {
                // The option number sits in getDropShadowDistance here, getStrokeSize for image
                // stickers and getArcRadius for text; with "bg_option_2" entries holding 2 or 0
                // are added and one holding 3 is skipped.
                if (bgOptionKey.equalsIgnoreCase("bg_option_" + posterDetails.getImageStickerJson().get(i).getDropShadowDistance())) {
                    addSticker(posterDetails.getImageStickerJson().get(i), i);
                } else {
                    if (posterDetails.getImageStickerJson().get(i).getDropShadowDistance() == 0) {
                        addSticker(posterDetails.getImageStickerJson().get(i), i);

                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            for (int i = 0; i < posterDetails.getStickerInfo().size(); i++) {
                if (bgOptionKey.equalsIgnoreCase("bg_option_" + posterDetails.getStickerInfo().get(i).getStrokeSize())) {
                    addStickerInfo(posterDetails.getStickerInfo().get(i));
                } else {
                    if (posterDetails.getStickerInfo().get(i).getStrokeSize() == 0) {
                        addStickerInfo(posterDetails.getStickerInfo().get(i));

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            for (int i = 0; i < posterDetails.getTextInfo().size(); i++) {
                if (bgOptionKey.equalsIgnoreCase("bg_option_" + posterDetails.getTextInfo().get(i).getArcRadius())) {
                    addTextInfo(posterDetails.getTextInfo().get(i));
                } else {
                    if (posterDetails.getTextInfo().get(i).getArcRadius() == 0) {
                        addTextInfo(posterDetails.getTextInfo().get(i));
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            binding.lnrMain.rootView.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);


            fontAdapter = new FontAdapter(fontPaths, position -> {
                applyFont(position);
            });
            binding.stickerEdit.fontRecyclerView.setAdapter(fontAdapter);
            binding.stickerEdit.rvStickerColor.setAdapter(new ColorAdapter(colors.getColors()));

            binding.centerRel.invalidate();
            saveDraftPoster();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void replaceStickerImage(Uri uri) {
        cropPending = false;
        try {
            String imagePath = FileUtils.getPath(this, uri);
            posterBitmap = AppUtils.getBitmapFromUri(this, uri);

            try {

                boolean shouldCompress = AppUtils.shouldCompress(new File(imagePath));

                if (shouldCompress) {

                    // writes a smaller WEBP copy into the app's own folder, which the sticker then uses
                    String copy = AppUtils.getFolderPath(this, ".Stickers") + "picked_" + System.currentTimeMillis() + ".webp";
                    FileOutputStream out = new FileOutputStream(copy);
                    posterBitmap.compress(Bitmap.CompressFormat.WEBP, 80, out);
                    out.close();
                    imagePath = copy;
                }
            } catch (Exception e) {
                ConfigManager.getInstance().reportError();
            }

            backgroundDrawable = new BitmapDrawable(getResources(), posterBitmap);
            String colorOverlay = AppUtils.getPreference(this, "change_ratio", "false");
            boolean isSquare = colorOverlay.equalsIgnoreCase("true");

            // A "change_ratio" value of "true" makes this a one-shot full replacement. A new
            // sticker copies the matrix, alpha, sticker type, colour option and serial id from the
            // old one, and the flag is reset to "false" at once. Otherwise only the current sticker's drawable is
            // swapped.
            if (isSquare) {
                try {
                    binding.centerRel.pushHistory(currentSticker, stickerView);

                    AppUtils.setPreference(this, "change_ratio", "false");
                    ImageSticker his = (ImageSticker) currentSticker;

                    final ImageSticker imageSticker = new ImageSticker(backgroundDrawable);

                    imageSticker.setAlpha(his.getAlpha());
                    imageSticker.setMatrix(his.getMatrix());

                    imageSticker.setOffsetX(0f);
                    imageSticker.setOffsetY(0f);

                    imageSticker.setStickerType(his.getStickerType());
                    imageSticker.setColorOption(his.getColorOption());
                    imageSticker.setScaleFactor(1f);
                    imageSticker.setImagePath(imagePath);
                    imageSticker.setStickerId(currentSticker.getStickerId());

                    // For a slot sticker the frame border is sized 4 pixels larger than the
                    // sticker, placed 2 pixels up and left, and turned to the slot's angle.
                    if (stickerView != binding.centerRel) {
                        binding.layFrameStickerBorder.getLayoutParams().width = currentSticker.getWidth() + 4;

                        binding.layFrameStickerBorder.getLayoutParams().height = currentSticker.getHeight() + 4;
                        binding.layFrameStickerBorder.animate().rotation(selectedStickerJson.getAngle()).setDuration(0);

                        binding.layFrameStickerBorder.animate().x((int) currentSticker.getCurrentX() - 2).y((int) currentSticker.getCurrentY() - 2).setDuration(0);
                        binding.layFrameStickerBorder.setVisibility(View.VISIBLE);
                    }
                    stickerView.setReplace(true);
                    currentSticker = imageSticker;
                    stickerView.replace(imageSticker, true);
                    // Both axes use the width ratio, keeping the picture's aspect: an old width of
                    // 300 and a new bitmap 600 wide scale it by 0.5.
                    imageSticker.getMatrix().preScale((float) his.getWidth() / imageSticker.getWidth(), (float) his.getWidth() / imageSticker.getWidth());
                    refreshView();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    binding.centerRel.pushHistory(currentSticker, stickerView);

                    // The new picture (a mask, crop or eraser result at its own pixel size) shows
                    // at the width the sticker had.
                    float width = currentSticker.getWidth();
                    currentSticker.setDrawable(backgroundDrawable);
                    currentSticker.getMatrix().preScale(width / currentSticker.getWidth(), width / currentSticker.getWidth());

                    ImageSticker his = (ImageSticker) currentSticker;
                    his.setImagePath(imagePath);
                    his.setAlpha(((ImageSticker) currentSticker).getAlpha());

                    his.setStickerId(currentSticker.getStickerId());
                    stickerView.replace(his);
                    currentSticker = his;
                    refreshView();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
        }
        // Cleared on every path through the method, including a failed load.
        AppUtils.imagePickPending = false;
    }

    /**
     * Creates the StickerView for template slot firstUndo, records its layout, gives it a grey add
     * button, positions and rotates it, and adds it to relMainImage. Its listener keeps
     * mCurrentSticker, activeIndex and the frame border in step with the slot. For a database
     * poster with a stored image the image is loaded at once.
     */
    public void addSticker(ImageStickerJson details, int firstUndo) {
        details.setId(firstUndo);
        this.stickerJsonById.put(Integer.valueOf(firstUndo), details);

        StickerView stickerview = new StickerView(this);
        stickerview.setId(firstUndo);
        stickerview.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {

            // Deleting from a slot records history, drops the slot's selection and returns to the
            // main toolbar.
            @Override
            public void onStickerDeleted(@NonNull Sticker imageSticker) {
                if (imageSticker instanceof ImageSticker) {
                    stickerCount--;
                }
                binding.centerRel.pushHistory(mCurrentSticker, stickerview);
                refreshView();
                mCurrentSticker = null;
                binding.stickerEdit.rootView.setVisibility(View.GONE);
                binding.lnrMain.rootView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onStickerReplaced(@NonNull Sticker imageSticker) {
                refreshView();
                selectSticker(imageSticker, stickerview);
            }

            // Click and touch-down both select the sticker unless skipStickerSelect is set, keep
            // an image sticker's drawable and path for replacement and photo editing, and lay the
            // frame border over it, 4 pixels larger and offset by 2.
            @Override
            public void onStickerClicked(@NonNull Sticker imageSticker) {

                mCurrentSticker = imageSticker;
                defaultStickerView = stickerview;
                if (!skipStickerSelect)
                    selectSticker(imageSticker, stickerview);
                if (imageSticker instanceof ImageSticker) {
                    img_default = imageSticker.getDrawable();
                    ImageSticker image = (ImageSticker) imageSticker;
                    image.setLayerIndex(stickerview.getStickerPosition(mCurrentSticker));
                    editorTarget = image.getImagePath();
                }
                skipStickerSelect = false;

                activeIndex = imageSticker.getViewId();
                binding.layFrameStickerBorder.getLayoutParams().width = (imageSticker.getWidth() + 4);
                binding.layFrameStickerBorder.getLayoutParams().height = (imageSticker.getHeight() + 4);
                binding.layFrameStickerBorder.animate().rotation(details.getAngle()).setDuration(0);
                binding.layFrameStickerBorder.animate().x(((int) imageSticker.getCurrentX()) - 2).y(((int) imageSticker.getCurrentY()) - 2).setDuration(0);
                binding.layFrameStickerBorder.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStickerAdded(@NonNull Sticker imageSticker) {
                binding.centerRel.pushHistory(mCurrentSticker, stickerview);
                defaultStickerView = stickerview;
                refreshView();
                selectSticker(imageSticker, stickerview);
            }


            @Override
            public void onStickerTouchedDown(@NonNull Sticker imageSticker) {
                mCurrentSticker = imageSticker;
                defaultStickerView = stickerview;
                if (!skipStickerSelect)
                    selectSticker(imageSticker, stickerview);
                if (imageSticker instanceof ImageSticker) {
                    img_default = imageSticker.getDrawable();
                    ImageSticker image = (ImageSticker) imageSticker;
                    image.setLayerIndex(stickerview.getStickerPosition(mCurrentSticker));
                    editorTarget = image.getImagePath();
                }

                skipStickerSelect = false;
                activeIndex = imageSticker.getViewId();
                binding.layFrameStickerBorder.getLayoutParams().width = (imageSticker.getWidth() + 4);
                binding.layFrameStickerBorder.getLayoutParams().height = (imageSticker.getHeight() + 4);
                binding.layFrameStickerBorder.animate().rotation(details.getAngle()).setDuration(0);
                binding.layFrameStickerBorder.animate().x(((int) imageSticker.getCurrentX()) - 2).y(((int) imageSticker.getCurrentY()) - 2).setDuration(0);
                binding.layFrameStickerBorder.setVisibility(View.VISIBLE);

            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker imageSticker) {
                binding.centerRel.pushHistory(mCurrentSticker, stickerview);
                refreshView();
                selectSticker(imageSticker, stickerview);
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker imageSticker) {
                refreshView();
                selectSticker(imageSticker, stickerview);
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker imageSticker) {
                binding.centerRel.pushHistory(mCurrentSticker, stickerview);
                refreshView();
                selectSticker(imageSticker, stickerview);
            }

            // Double tap opens replacement through the replace button's click handler.
            @Override
            public void onStickerDoubleTapped(@NonNull Sticker imageSticker) {
                stickerView = stickerview;
                mCurrentSticker = imageSticker;
                binding.stickerEdit.imgReplace.performClick();
            }

            @Override
            public void onLockChanged(boolean locked) {


            }
        });
        // Image stickers are laid out with the background scale, all others with the canvas scale
        int width = Math.round(details.getWidth() * canvasScale) + 2;
        int height = Math.round(details.getHeight() * lastX) + 2;
        int x = Math.round(details.getXPos() * canvasScale);
        int y = Math.round(details.getYPos() * lastX);

        if (details.getImageStickerImage() != null && !details.getImageStickerImage().equalsIgnoreCase("")) {
            width = Math.round(details.getWidth() * backgroundScaleY) + 2;
            height = Math.round(details.getHeight() * backgroundScaleX) + 2;
            x = Math.round(details.getXPos() * backgroundScaleY);
            y = Math.round(details.getYPos() * backgroundScaleX);
        }
        // Colour-option 1 slots keep per-option layouts in a JSON object keyed by option; outside
        // "bg_option_1" the entry for bgOptionKey overrides position and size.
        if (details.getColor_option() == 1 && !bgOptionKey.equalsIgnoreCase("bg_option_1")) {
            try {
                if (details.getBgOption() != null) {
                    JSONObject object = new JSONObject(details.getBgOption());

                    String bgOptionData = object.getString(bgOptionKey);
                    BGOption jsonObject = new JsonParser().fromJson(bgOptionData, BGOption.class);
                    if (jsonObject != null) {
                        x = Math.round(jsonObject.getxPos() * canvasScale);
                        y = Math.round(jsonObject.getyPos() * lastX);
                        width = Math.round(jsonObject.getWidth() * canvasScale) + 2;
                        height = Math.round(jsonObject.getHeight() * lastX) + 2;
                        if (details.getImageStickerImage() != null && !details.getImageStickerImage().equalsIgnoreCase("")) {
                            width = Math.round(details.getWidth() * backgroundScaleY) + 2;
                            height = Math.round(details.getHeight() * backgroundScaleX) + 2;
                            x = Math.round(details.getXPos() * backgroundScaleY);
                            y = Math.round(details.getYPos() * backgroundScaleX);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        AppCompatImageView selectButton = new AppCompatImageView(this);
        selectButton.setId(firstUndo);
        selectButton.setMaxWidth(width);
        selectButton.setMaxHeight(height);

        // Padding leaves a 60-pixel square for the icon: a 200 by 160 slot gets 70 and 50 on each
        // side.
        int paddingwidth = (width / 2) - 30;
        int paddingHeight = (height / 2) - 30;
        selectButton.setPadding(paddingwidth, paddingHeight, paddingwidth, paddingHeight);
        selectButton.postInvalidate();
        selectButton.requestLayout();
        selectButton.setBackgroundColor(Color.GRAY);
        selectButton.setImageResource(R.drawable.ic_baseline_add);
        selectButton.setVisibility(View.VISIBLE);
        stickerview.addView(selectButton);
        selectButton.setOnClickListener(view -> {
            selectStickerView(details, view);
        });
        // The view is placed 2 pixels up and left of the scaled slot position.
        stickerview.animate().x(x - 2).y(y - 2).setDuration(0);
        pageViewMap.put(firstUndo, stickerview);
        stickerview.animate().rotation(details.getAngle()).setDuration(0);
        binding.relMainImage.addView(stickerview, width, height);

        if (comeFromDb) {
            isBackgroundMode = true;
            if (details.getImageStickerImage() != null && !details.getImageStickerImage().equalsIgnoreCase(""))
                loadStickerView(details, firstUndo, stickerview);
        }
    }


    /**
     * Loads the slot's stored image into its view with the current scales. During a restore
     * (isBackgroundMode true) the draft is not saved.
     */
    public void loadStickerView(ImageStickerJson details, int id, StickerView stickerview) {
        try {
            stickerview.loadImageSticker(details, id, canvasScale, lastX, backgroundScaleY, backgroundScaleX, bgOptionKey, isBackgroundMode, comeFromDb);
            if (!isBackgroundMode)
                saveDraftPoster();
            stickerview.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        isBackgroundMode = false;
    }

    /**
     * Fits the poster ratio inside the measured area: 1080 by 1500 with a 900 by 1163 poster
     * (ratio 0.774, wider than 0.72) keeps the width and sets the height to 1395. The scales
     * follow, layScroll is resized, and one more layout pass reads the real size before setData.
     */
    public void updateCanvasSize() {
        float customWidth = this.customWidth;
        float customHeight = this.customHeight;
        float ratio = customWidth / customHeight;
        if (ratio >= this.posterWidth / this.posterHeight) {
            this.posterHeight = (int) (this.posterWidth / ratio);
        } else {
            this.posterWidth = (int) (this.posterHeight * ratio);
        }

        this.backgroundScaleY = this.posterWidth / customWidth;
        this.backgroundScaleX = this.posterHeight / customHeight;
        this.canvasScale = this.backgroundScaleY;
        this.lastX = this.backgroundScaleX;
        this.binding.layScroll.getLayoutParams().width = (int) this.posterWidth;
        this.binding.layScroll.getLayoutParams().height = (int) this.posterHeight;
        this.binding.layScroll.invalidate();
        this.binding.layScroll.requestLayout();
        ViewTreeObserver viewTreeObserver = this.binding.layScroll.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    PosterMakerActivity.this.binding.layScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    PosterMakerActivity.this.posterWidth = PosterMakerActivity.this.binding.layScroll.getWidth();
                    PosterMakerActivity.this.posterHeight = PosterMakerActivity.this.binding.layScroll.getHeight();
                    PosterMakerActivity.this.setData();
                }
            });
        }

    }

    /**
     * Starting point for a new poster. With an image URI, Glide loads it at full size without
     * caching, and fitBackgroundToBitmap sizes the canvas once the bitmap arrives. Without one,
     * the colour is stored as "#AARRGGBB" text, e.g. -1 gives "#FFFFFFFF", and the canvas is
     * fitted to customWidth by customHeight directly.
     */
    public void applyBackground(Uri uri) {
        try {
            if (uri != null) {
                RequestOptions backgroundImgRequestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(Target.SIZE_ORIGINAL);
                String backgroundPath = FileUtils.getPath(this, uri);
                binding.backgroundImg.setFile(backgroundPath);
                Glide.with(this).asBitmap().load(uri).apply(backgroundImgRequestOptions).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure itself. fitBackgroundToBitmap
                        // is not called.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                            DataSource dataSource, boolean isFirstResource) {
                        runOnUiThread(() -> fitBackgroundToBitmap(resource));
                        return false;
                    }
                }).into(binding.backgroundImg);
            } else {
                String html = String.format("#%08X", 0xFFFFFFFF & backgroundColor);
                binding.backgroundImg.setColor(html);
                binding.backgroundImg.setBackgroundColor(backgroundColor);

                float cropReqAspectRatio = customWidth / customHeight;
                float scrollLayoutAspectRatio = posterWidth / posterHeight;
                if (cropReqAspectRatio >= scrollLayoutAspectRatio) {
                    int height = (int) (posterWidth / cropReqAspectRatio);
                    posterHeight = height;
                } else {
                    int width = (int) (posterHeight * cropReqAspectRatio);
                    posterWidth = width;
                }
                // A transparent color shows the checkered background
                if (html.length() > 8 && html.contains("#00")) {
                    binding.imgTransprent.setVisibility(View.VISIBLE);
                    binding.imgTransprent.getLayoutParams().width = (int) posterWidth;
                    binding.imgTransprent.getLayoutParams().height = (int) posterHeight;
                    binding.imgTransprent.invalidate();
                    binding.imgTransprent.requestLayout();
                }
                backgroundScaleY = posterWidth / customWidth;
                backgroundScaleX = posterHeight / customHeight;
                canvasScale = backgroundScaleY;
                lastX = backgroundScaleX;
                binding.layScroll.getLayoutParams().width = (int) posterWidth;
                binding.layScroll.getLayoutParams().height = (int) posterHeight;
                binding.layScroll.invalidate();
                binding.layScroll.requestLayout();

            }
            // The font and colour adapters are set in both cases, possibly before the image has
            // loaded.
            binding.progressBar.setVisibility(View.GONE);
            fontAdapter = new FontAdapter(fontPaths, this::applyFont);
            binding.stickerEdit.fontRecyclerView.setAdapter(fontAdapter);
            binding.stickerEdit.rvStickerColor.setAdapter(new ColorAdapter(colors.getColors()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Menu alignment codes: left 8, right 9, top 10, bottom 11, centre 12, vertical centre 13.
     */
    public void bindMenuClicks() {
        binding.stickerEdit.txtLetterSpacing.setOnClickListener(this::showSpacingPanel);
        binding.stickerEdit.btnAlignmentBottom.setOnClickListener(this::applyStickerStyleEleven);
        binding.stickerEdit.btnAlignmentRight.setOnClickListener(this::applyStickerStyleNine);
        binding.stickerEdit.btnAlignmentCenterS.setOnClickListener(this::applyStickerStyleTwelve);
        binding.stickerEdit.btnAlignmentVerticalCenterS.setOnClickListener(this::applyStickerStyleThirteen);
        binding.stickerEdit.btnAlignmentLeft.setOnClickListener(this::applyStickerStyleEight);
        binding.stickerEdit.btnAlignmentTop.setOnClickListener(this::applyStickerStyleTen);
    }

    /**
     * Deselection runs only when a sticker view exists and isLocked() returns false.
     */
    public void unselectStickerView() {
        StickerView stickerView = this.stickerView;
        if (stickerView != null && !stickerView.isLocked()) {
            this.stickerView.hideBorder();
            this.stickerView.invalidate();
        }


    }

    /**
     * Toolbar alignment codes: left 14, right 15, top 16, bottom 17, vertical centre 18, up-down
     * 19.
     */
    public void bindToolbarClicks() {
        binding.stickerEdit.btnstickerbottom.setOnClickListener(this::onStickerAction17);
        binding.stickerEdit.btnstickeralignRight.setOnClickListener(this::onStickerAction15);
        binding.stickerEdit.btnverticalCenterS.setOnClickListener(this::applyStickerStyleEighteen);
        binding.stickerEdit.btnUpDown.setOnClickListener(this::applyStickerStyleNineteen);
        binding.stickerEdit.btnstickeralignleft.setOnClickListener(this::onStickerAction14);
        binding.stickerEdit.btnstickerTop.setOnClickListener(this::onStickerAction16);
    }

    /**
     * Switches the undo and redo icons to their enabled or disabled forms, then saves the draft;
     * refreshView calls this, so edits that refresh the view rewrite the draft too.
     */
    public void refreshUndoRedoIcons() {
        if (binding.centerRel.canUndo()) {
            binding.btnUndo.setImageResource(R.drawable.ic_editor_undo_arrow);
        } else {
            binding.btnUndo.setImageResource(R.drawable.ic_editor_undo_arrow_disable);
        }
        if (binding.centerRel.canRedo()) {
            binding.btnRedo.setImageResource(R.drawable.ic_editor_redo_arrow);
        } else {
            binding.btnRedo.setImageResource(R.drawable.ic_editor_redo_arrow_disable);
        }
        try {
            saveDraftPoster();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hold-to-move buttons for the selected sticker.
     */
    public void bindTouchListeners() {
        binding.stickerEdit.btnDownS.setOnTouchListener(this::onStickerDownTouch);
        binding.stickerEdit.btnUpS.setOnTouchListener(this::onStickerUpTouch);
        binding.stickerEdit.btnLeftS.setOnTouchListener(this::onStickerLeftTouch);
        binding.stickerEdit.btnRightS.setOnTouchListener(this::onStickerRightTouch);
    }

    /**
     * Horizontal overlay thumbnail list; a tap goes to selectOverlayOption.
     */
    public final void setupFrameList() {
        frameAdapter = new ThumbnailSelectorAdapter();
        binding.effect.overlayRecycle.setLayoutManager(new LinearLayoutManager(PosterMakerActivity.this, LinearLayoutManager.HORIZONTAL, false));
        binding.effect.overlayRecycle.setHasFixedSize(true);
        binding.effect.overlayRecycle.setAdapter(frameAdapter);
        binding.effect.overlayRecycle.addOnItemTouchListener(new RecyclerTapDetector(PosterMakerActivity.this, (view, position) -> selectOverlayOption(view, position)));

    }

    public void startRestore() {
        pendingOperation = imagePickReq;
        fromRestore = true;
        try {
            AppUtils.showOptionsDialog(this, selectedRatio -> {
                pickImageFromGallery(selectedRatio);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveImages() {
        AppUtils.showOptionsDialog(this, quality -> {
            checkPagesAndExport(quality);
        });
    }

    /**
     * AdCallback: after the interstitial, opens the saved poster.
     */
    @Override
    public void onComplete() {
        onSaveSuccess();
    }
    /**
     * Overlay opacity applies live as a fraction of 100; the blur bar records background history
     * at drag start and blurs on release.
     */
    public void setupBlurListeners() {

        binding.effect.skOverlayOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float opacity = progress / 100f;
                binding.transImg.setAlpha(opacity);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        binding.blur.opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                try {
                    binding.blur.opacityText.setText("" + progress);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                binding.centerRel.pushBackgroundHistory(binding.backgroundImg, binding.blur.opacitySeekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                refreshView();
                if (binding.blur.opacitySeekBar.getProgress() == 0) {
                    binding.blur.opacityText.setText("0");

                    binding.backgroundImg.setImageBitmap(backgroundBitmap3);
                    binding.backgroundImg.setBlur(0);
                    binding.backgroundImg.invalidate();

                } else {

                    binding.blur.opacityText.setText("" + binding.blur.opacitySeekBar.getProgress());
                    // Blur radius is a quarter of the bar value: 20 gives 5.
                    float sigma = binding.blur.opacitySeekBar.getProgress() / 4f;
                    binding.backgroundImg.setBlur(binding.blur.opacitySeekBar.getProgress());

                    // The blur always starts from backgroundBitmap3, not the current drawable, so
                    // repeated drags replace the blur instead of stacking it. backgroundBitmap3
                    // is set by each background change, undo and redo (applyBlur).
                    binding.backgroundImg.setImageBitmap(AppUtils.blurBitmap(PosterMakerActivity.this, sigma, backgroundBitmap3));
                    binding.backgroundImg.invalidate();


                }
                refreshUndoRedoIcons();


            }
        });
    }

    /**
     * Redo, the mirror of refreshBackground, including the re-read of backgroundBitmap3.
     */
    public void applyBlur() {
        clearStickerSelection();
        binding.centerRel.redo(binding.backgroundImg, binding.blur.opacitySeekBar, binding.blur.opacityText);
        try {
            if (binding.backgroundImg.getDrawable() != null && binding.lnrMain.btnBlur.getVisibility() == View.VISIBLE) {
                backgroundBitmap3 = AppUtils.drawableToBitmap(binding.backgroundImg.getDrawable());
            } else {
                binding.lnrMain.btnBlur.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.lnrMain.btnBlur.setVisibility(View.GONE);


        }
        refreshUndoRedoIcons();
    }

    public void setupRotationAndOpacityListeners() {



        binding.stickerEdit.seekCurve.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The curve bar is centred on 360: 365 gives 5 degrees, 356 gives -4, which snaps
                // to -8.
                cropMode = binding.stickerEdit.seekCurve.getProgress() - 360;
                // Values just below zero snap to -8
                if (cropMode <= 0 && cropMode >= -8) {
                    cropMode = -8;
                }
                ((TextSticker) currentSticker).setCurveAngle(cropMode);
                binding.centerRel.replace(((TextSticker) currentSticker));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }


            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }
        });

        binding.stickerEdit.seekBarZoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    // The previous zoom progress is kept in currentRotation. zoomSticker gets 5 when the
                    // bar moved below that value and 4 when it moved above it, and it is skipped
                    // entirely at exactly 50.
                    stickerView.prepareTransform();
                    if (progress != 50) {
                        if (currentRotation > progress) {
                            stickerView.zoomSticker(30, 5);

                        } else {
                            stickerView.zoomSticker(30, 4);

                        }
                    }

                    currentRotation = progress;

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                redrawStickers();

                if (!hasPendingEdit) {
                    hasPendingEdit = true;
                    binding.centerRel.pushHistory(currentSticker, stickerView);
                    refreshView();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                hasPendingEdit = false;
                unselectStickerView();

            }
        });
    }

    /**
     * Edits call this after pushHistory; it updates the undo and redo icons and, through them, the
     * draft.
     */
    public void refreshView() {

        refreshUndoRedoIcons();

    }

    /**
     * Renders the export on the main thread. Selections are cleared first so no border is drawn.
     * The render scale is output width over canvas width: 900 over 1080 is about 0.83, and HD
     * doubles it to about 1.67. If renderFlyer fails, the on-screen layout is drawn at that scale
     * instead; file and database work then go to a new HandlerThread.
     */
    public final void saveFlyer() {
        AppUtils.isSavingFlyer = true;
        AppUtils.isSavingDraft = false;
        String msg = "Saving flyer...";
        if (isDraft) {
            AppUtils.isSavingFlyer = false;
            AppUtils.isSavingDraft = true;
            msg = "Saving draft...";
        }

        ProgressDialogs.showProgress(this, msg, false);
        binding.layFrameStickerBorder.setVisibility(View.GONE);
        binding.centerRel.clearCurrentSticker();
        for (Integer key : pageViewMap.keySet()) {
            pageViewMap.get(key).clearCurrentSticker();
        }
        if (exportQuality.equalsIgnoreCase("hd")) {
            customWidth *= 2;
            customHeight *= 2;

        }
        float posterMultiplySize = customWidth / posterWidth;


        try {
            if (!renderFlyer(posterMultiplySize)) {

                posterBitmap = AppUtils.getViewBitmap(binding.layScroll, posterMultiplySize, (int) customWidth, (int) customHeight);
            }

        } catch (Exception e) {
            e.printStackTrace();
            posterBitmap = AppUtils.getViewBitmap(binding.layScroll, posterMultiplySize, (int) customWidth, (int) customHeight);

        }


        if (exportQuality.equalsIgnoreCase("hd")) {
            customWidth /= 2;
            customHeight /= 2;
        }

        HandlerThread handlerThread = new HandlerThread("MyHandlerThread");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());

        handler.post(() -> finishWithSave());

    }

    /**
     * Draws the export at customWidth by customHeight: background colour or image, blur by the
     * on-screen radius rule, the overlay, the slot stickers, the frame image and finally the
     * centerRel stickers. An exception returns false so the caller can fall back to a view
     * capture.
     */
    public boolean renderFlyer(float scale) {
        try {
            Bitmap bitmap;

            if (binding.backgroundImg.isColorMode()) {
                bitmap = Bitmap.createBitmap((int) (customWidth), (int) (customHeight), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.parseColor(binding.backgroundImg.getFile()));
            } else {
                String backgroundPath = binding.backgroundImg.getFile();
                bitmap = AppUtils.loadBitmapFromUri(PosterMakerActivity.this, Uri.fromFile(new File(backgroundPath)), (int) (customWidth), (int) (customHeight));
            }

            posterBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

            if (binding.blur.opacitySeekBar.getProgress() != 0) {
                float sigma = binding.blur.opacitySeekBar.getProgress() / 4f;
                posterBitmap = AppUtils.blurBitmap(PosterMakerActivity.this, sigma, posterBitmap);
            }

            if (hasOverlay) {
                Bitmap alteredBitmap = effectBitmap;
                Bitmap overlayBitmap = appUtils.adjustOpacity(alteredBitmap, binding.effect.skOverlayOpacity.getProgress());
                // transImg briefly holds the faded overlay so it can be drawn at output size, then
                // gets the original back.
                binding.transImg.setImageBitmap(overlayBitmap);
                Bitmap scaledOverlay = AppUtils.getViewBitmap(binding.transImg, scale, (int) (customWidth), (int) (customHeight));

                posterBitmap = AppUtils.overlayBitmaps(posterBitmap, scaledOverlay);
                binding.transImg.setImageBitmap(effectBitmap);
            }

            Canvas canvas = new Canvas(posterBitmap);

            // Stickers are drawn after the background, blur and overlay, so they sit on top. Their
            // positions from getCurrentX() and getCurrentY() are multiplied by the same scale as the output.
            for (Integer key : pageViewMap.keySet()) {
                pageViewMap.get(key).clearCurrentSticker();

                for (int i = 0; i < pageViewMap.get(key).getStickers().size(); i++) {
                    Sticker sticker = pageViewMap.get(key).getStickers().get(i);
                    if (sticker != null) {
                        pageViewMap.get(key).drawSticker(canvas, sticker, scale, (sticker.getCurrentX() * scale), sticker.getCurrentY() * scale);
                    }
                }
            }

            if (this.assetsDir != null && !this.assetsDir.equalsIgnoreCase("")) {
                Bitmap utilsBitmap = AppUtils.loadBitmapFromUri(PosterMakerActivity.this, Uri.fromFile(new File(this.assetsDir)), (int) customWidth, (int) customHeight);
                canvas.drawBitmap(utilsBitmap, 0, 0, null);
            }

            binding.centerRel.drawStickers(canvas, scale);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * All 18 tabs are reset to the unselected look before tvtab is highlighted.
     */
    public void selectTab(TextView tvtab, LinearLayout panel) {
        binding.stickerEdit.txtStickerAlignment.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.txtStickerColor.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.txtStickerControl.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.txtStickerCrop.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.txtStickerEraser.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.txtStickerFlip.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.txtStickerHue.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.txtStickerMultiple.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.txtStickerOpacity.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.txtStickerPosition.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.txtStickerRotation.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.txtStickerZoom.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.txtCurve.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.txtFontsControl.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.txt_text_style.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.txtLetterSpacing.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.txtLineSpacing.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        binding.stickerEdit.txtBg.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));


        binding.stickerEdit.txtStickerAlignment.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtStickerColor.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtStickerControl.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtStickerCrop.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtStickerEraser.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtStickerFlip.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtStickerHue.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtStickerMultiple.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtStickerOpacity.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtStickerPosition.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtStickerRotation.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtStickerZoom.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtCurve.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtFontsControl.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txt_text_style.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtLetterSpacing.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtLineSpacing.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtBg.setBackgroundResource(R.drawable.bg_text_unselect);


        tvtab.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_selected));
        tvtab.setBackgroundResource(R.drawable.bg_text_select);


        // With a null panel only the tab styles change.
        if (panel != null) {
            binding.stickerEdit.lnrAlignment.setVisibility(View.GONE);
            binding.stickerEdit.lnrStickerColor.setVisibility(View.GONE);
            binding.stickerEdit.lnrControl.setVisibility(View.GONE);
            binding.stickerEdit.lnrStickerCrop.setVisibility(View.GONE);
            binding.stickerEdit.lnrEarser.setVisibility(View.GONE);
            binding.stickerEdit.lnrFlip.setVisibility(View.GONE);
            binding.stickerEdit.lnrMultiple.setVisibility(View.GONE);
            binding.stickerEdit.lnrOpacity.setVisibility(View.GONE);
            binding.stickerEdit.lnrPosition.setVisibility(View.GONE);
            binding.stickerEdit.lnrRotation.setVisibility(View.GONE);
            binding.stickerEdit.lnrStickerSize.setVisibility(View.GONE);
            binding.stickerEdit.lnrCurve.setVisibility(View.GONE);
            binding.stickerEdit.lnrFontsShow.setVisibility(View.GONE);
            binding.stickerEdit.lnrTextStyle.setVisibility(View.GONE);
            binding.stickerEdit.lnrLetterSpacing.setVisibility(View.GONE);
            binding.stickerEdit.lnrLinsspace.setVisibility(View.GONE);
            binding.stickerEdit.lnrShadow.setVisibility(View.GONE);
            binding.stickerEdit.lnrFill.setVisibility(View.GONE);

            panel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Points the panel at a newly selected sticker: resets the effect mode, switches stickerView
     * (and activeStickerView for slots), then shows the tabs that fit. A slot view with no sticker
     * shows only the position tab; a locked sticker is deselected instead. After the control tab
     * is selected the panel is made visible only if it isn't already.
     */
    public void selectSticker(Sticker sticker, StickerView activeSticker) {
        hasUnsavedChanges = false;
        editMode = 0;

        // Reset all UI visibility
        binding.stickerEdit.imgReplace.setVisibility(View.GONE);
        binding.stickerEdit.txtStickerColor.setVisibility(View.GONE);
        binding.stickerEdit.txtStickerCrop.setVisibility(View.GONE);
        binding.stickerEdit.imgDuplicate.setVisibility(View.GONE);
        binding.layContainer.setVisibility(View.GONE);
        binding.stickerEdit.lnrMulti.setVisibility(View.GONE);
        binding.stickerEdit.txtStickerMultiple.setVisibility(View.GONE);
        binding.stickerEdit.txtStickerPosition.setVisibility(View.GONE);

        if (stickerView != null) {
            stickerView.hideBorder();
        }
        stickerView = activeSticker;
        if (activeSticker != binding.centerRel) {
            this.activeStickerView = activeSticker;
        }

        if (activeSticker.isNoneSticker()) {
            binding.stickerEdit.txtStickerPosition.setVisibility(View.VISIBLE);
        }
        else if (sticker != null && sticker.isLocked()) {
            stickerView.setLocked(true);
            stickerView.clearCurrentSticker();
            stickerView.setLocked(false);
            currentSticker = null;
        }
        else if (sticker != null) {

            // Stickers in centerRel get replace, colour, crop, duplicate and the image tools, and
            // the slot border is hidden.
            if (stickerView == binding.centerRel) {
                binding.stickerEdit.imgReplace.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtStickerColor.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtStickerCrop.setVisibility(View.VISIBLE);
                binding.stickerEdit.imgDuplicate.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtStickerHue.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtStickerFlip.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtStickerEraser.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtStickerMultiple.setVisibility(View.VISIBLE);

                binding.layFrameStickerBorder.setVisibility(View.GONE);
                binding.stickerEdit.txtStickerPosition.setVisibility(View.VISIBLE);
            }

            currentSticker = stickerView.getCurrentSticker();
            binding.effect.container.setVisibility(View.GONE);
            binding.lnrMain.rootView.setVisibility(View.INVISIBLE);

            binding.stickerEdit.lnrShadow.setVisibility(View.GONE);
            binding.stickerEdit.lnrMulti.setVisibility(View.GONE);

            if (sticker instanceof ImageSticker) {
                ImageSticker imageSticker = (ImageSticker) sticker;

                binding.stickerEdit.txt_text_style.setVisibility(View.GONE);
                binding.stickerEdit.txtFontsControl.setVisibility(View.GONE);
                binding.stickerEdit.txtLetterSpacing.setVisibility(View.GONE);
                binding.stickerEdit.txtLineSpacing.setVisibility(View.GONE);
                binding.stickerEdit.txtShadow.setVisibility(View.GONE);
                binding.stickerEdit.txtBg.setVisibility(View.GONE);
                binding.stickerEdit.txtStroke.setVisibility(View.GONE);
                binding.stickerEdit.txtCurve.setVisibility(View.GONE);
                binding.stickerEdit.txtStickerCrop.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtStickerAlignment.setVisibility(View.GONE);
                binding.stickerEdit.toggleMultiple.setChecked(false);

                // When getStickerType() returns 1, the replace button is made INVISIBLE rather than GONE, so it
                // keeps its place in the toolbar row.
                if (currentSticker.getStickerType() == 1) {
                    binding.stickerEdit.imgReplace.setVisibility(View.INVISIBLE);
                    binding.stickerEdit.txtStickerHue.setVisibility(View.GONE);
                    binding.stickerEdit.txtStickerFlip.setVisibility(View.GONE);
                    binding.stickerEdit.txtStickerEraser.setVisibility(View.GONE);
                }

                else {
                    binding.stickerEdit.imgReplace.setImageResource(R.drawable.ic_replace);
                    binding.stickerEdit.txtStickerFlip.setVisibility(View.VISIBLE);
                    binding.stickerEdit.txtStickerEraser.setVisibility(View.VISIBLE);
                    binding.stickerEdit.txtStickerHue.setVisibility(View.VISIBLE);
                }
                imageSticker.setLayerIndex(stickerView.getStickerPosition(currentSticker));
            }
            else if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;

                textSticker.setTextInfoFrom(textSticker);

                binding.stickerEdit.txt_text_style.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtFontsControl.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtLetterSpacing.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtLineSpacing.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtShadow.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtBg.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtStroke.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtStickerMultiple.setVisibility(View.VISIBLE);
                binding.stickerEdit.txtStickerAlignment.setVisibility(View.GONE);
                binding.stickerEdit.toggleMultiple.setChecked(false);
                binding.stickerEdit.txtStickerCrop.setVisibility(View.GONE);

                binding.stickerEdit.txtStickerFlip.setVisibility(View.GONE);
                binding.stickerEdit.txtStickerEraser.setVisibility(View.GONE);
                binding.stickerEdit.txtStickerHue.setVisibility(View.GONE);

                binding.stickerEdit.imgReplace.setImageResource(R.drawable.ic_mode_edit);
                textSticker.setTextInfoFrom(textSticker);
            }

            binding.stickerEdit.hsvSticker.smoothScrollTo(0, 0);
            LayoutStickerBinding panel = binding.stickerEdit;
            selectTab(panel.txtStickerControl, panel.lnrControl);

            if (binding.stickerEdit.rootView.getVisibility() == View.VISIBLE) {
                return;
            }
            binding.stickerEdit.rootView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deselects, returns to the main toolbar, hides the blur and effect panels and the container,
     * and saves the draft.
     */
    public void clearStickerSelection() {

        if (stickerView != null) {
            stickerView.clearCurrentSticker();
            stickerView.setLocked(true);
            stickerView.setLocked(false);
        }
        binding.stickerEdit.rootView.setVisibility(View.GONE);
        binding.blur.container.setVisibility(View.GONE);
        binding.effect.container.setVisibility(View.GONE);
        binding.lnrMain.rootView.setVisibility(View.VISIBLE);
        if (binding.layContainer.getVisibility() == View.VISIBLE) {
            binding.layContainer.setVisibility(View.GONE);
        }
        saveDraftPoster();
    }


    /**
     * The height, width and opacity tabs and itemUnimage come back only while applyToBackground is true.
     * The other rows listed here stay hidden.
     */
    public void updateTabVisibility() {
        binding.stickerEdit.rvTextGradient.setVisibility(View.GONE);
        binding.stickerEdit.lnrBgHeight.setVisibility(View.GONE);
        binding.stickerEdit.lnrBgOpacity.setVisibility(View.GONE);
        binding.stickerEdit.lnrSolidColor.setVisibility(View.GONE);
        binding.stickerEdit.lnrShadowPosition.setVisibility(View.GONE);
        binding.stickerEdit.lnrStrokeSize.setVisibility(View.GONE);
        binding.stickerEdit.txtBgHeight.setVisibility(View.GONE);
        binding.stickerEdit.txtBgWidth.setVisibility(View.GONE);
        binding.stickerEdit.txtBgOpacity.setVisibility(View.GONE);
        binding.stickerEdit.itemUnimage.setVisibility(View.GONE);
        if (applyToBackground) {
            binding.stickerEdit.txtBgHeight.setVisibility(View.VISIBLE);
            binding.stickerEdit.txtBgWidth.setVisibility(View.VISIBLE);
            binding.stickerEdit.txtBgOpacity.setVisibility(View.VISIBLE);
            binding.stickerEdit.itemUnimage.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Highlights one of the six fill-panel tabs and resets the other five.
     */
    public void highlightTextTab(TextView selectedTab) {

        binding.stickerEdit.txtSolidColor.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );
        binding.stickerEdit.txtGradient.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );
        binding.stickerEdit.txtPattern.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );
        binding.stickerEdit.txtBgHeight.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );
        binding.stickerEdit.txtBgWidth.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );
        binding.stickerEdit.txtBgOpacity.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );

        binding.stickerEdit.txtSolidColor.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtGradient.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtPattern.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtBgHeight.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtBgWidth.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtBgOpacity.setBackgroundResource(R.drawable.bg_text_unselect);


        selectedTab.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_selected)
        );
        selectedTab.setBackgroundResource(R.drawable.bg_text_select);
    }


    /**
     * Highlights one of the six shadow and stroke tabs and resets the other five.
     */
    public void highlightStyleTab(TextView selectedTab) {

        binding.stickerEdit.txtShadowOff.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );
        binding.stickerEdit.txtShadowColor.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );
        binding.stickerEdit.txtShadowSize.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );
        binding.stickerEdit.txtShadowPosition.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );
        binding.stickerEdit.txtShadowBlur.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );
        binding.stickerEdit.txtShadowOpacity.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_normal)
        );

        binding.stickerEdit.txtShadowOff.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtShadowColor.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtShadowSize.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtShadowPosition.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtShadowBlur.setBackgroundResource(R.drawable.bg_text_unselect);
        binding.stickerEdit.txtShadowOpacity.setBackgroundResource(R.drawable.bg_text_unselect);

        selectedTab.setTextColor(
                ContextColorResolver.getColor(this, R.color.tabtextcolor_selected)
        );
        selectedTab.setBackgroundResource(R.drawable.bg_text_select);
    }

    /**
     * Sizes the canvas to a newly loaded background. The image ratio is first fitted into the
     * measured area, so a 2000 by 1000 image in a 1080 by 1500 area gives 1080 by 540; then the
     * poster size, the bitmap's own size unless already set, is fitted into that, and the scales
     * are derived.
     */
    public void fitBackgroundToBitmap(Bitmap bitmap) {
        float imgRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        float viewRatio = posterWidth / posterHeight;

        if (imgRatio >= viewRatio) {
            posterHeight = (int) (posterWidth / imgRatio);
        } else {
            posterWidth = (int) (posterHeight * imgRatio);
        }

        // ✅ initially set canvas size = bitmap size
        if (customWidth == 0) customWidth = bitmap.getWidth();
        if (customHeight == 0) customHeight = bitmap.getHeight();

        // ✅ if requested, override with custom size
        if (AppUtils.isCustomSize) {
            AppUtils.isCustomSize = false;
            customWidth = 900f;
            customHeight = 1163f;
        }

        // ✅ recalc scaling for new size
        float canvasRatio = customWidth / customHeight;
        float viewRatio1 = posterWidth / posterHeight;

        if (canvasRatio >= viewRatio1) {
            posterHeight = (int) (posterWidth / canvasRatio);
        } else {
            posterWidth = (int) (posterHeight * canvasRatio);
        }

        // ✅ save scale
        backgroundScaleY = posterWidth / customWidth;
        backgroundScaleX = posterHeight / customHeight;

        // Apply sizes
        binding.layScroll.getLayoutParams().width = (int) posterWidth;
        binding.layScroll.getLayoutParams().height = (int) posterHeight;
        binding.layScroll.invalidate();
        binding.layScroll.requestLayout();

        resizeCanvas(bitmap);
    }


    /**
     * Effect files are JPEG except o30, o32, o33 and o34, which are PNG.
     */
    public void loadBackgroundEffect() {
        String effectPath = AppUtils.getStorageRoot(this) + "bgeffect/" + overlayName + ".jpg";
        if (overlayName.equalsIgnoreCase("o30") || overlayName.equalsIgnoreCase("o32") || overlayName.equalsIgnoreCase("o33") || overlayName.equalsIgnoreCase("o34")) {
            effectPath = AppUtils.getStorageRoot(this) + "bgeffect/" + overlayName + ".png";
        }

       loadEffectFile(effectPath);
    }

    /**
     * Sets centerRel, the frame view and the background view to the canvas size and keeps the
     * loaded bitmap as the unblurred base for blurring.
     */
    public void resizeCanvas(Bitmap bitmap){

        binding.centerRel.getLayoutParams().width = (int) posterWidth;
        binding.centerRel.getLayoutParams().height = (int) posterHeight;
        binding.centerRel.invalidate();
        binding.centerRel.requestLayout();

        binding.frameImageView.getLayoutParams().width = (int) posterWidth;
        binding.frameImageView.getLayoutParams().height = (int) posterHeight;
        binding.frameImageView.invalidate();
        binding.frameImageView.requestLayout();

        binding.backgroundImg.getLayoutParams().width = (int) posterWidth;
        binding.backgroundImg.getLayoutParams().height = (int) posterHeight;
        binding.backgroundImg.invalidate();
        binding.backgroundImg.requestLayout();

        backgroundBitmap3 = bitmap;
    }


    /**
     * hasOverlay is set before the file is looked up; a file not yet on disk starts a download
     * whose result loadPreviewOnUi shows.
     */
    public void loadEffectFile(String effectUrl) {
        String effectsDir = AppUtils.getEffectsDir(this, "bgeffects");
        // An empty overlay name yields a path ending in "bgeffect/.jpg" or "bgeffect/.png"
        if (effectUrl.contains("/files/storysrc/effects/bgeffect/.jpg") || effectUrl.contains("/files/storysrc/effects/bgeffect/.png")) {
            return;
        }
        hasOverlay = true;
        // The effect is looked up in effectsDir under the last path segment of effectUrl. A hit
        // skips the download.
        String fileName = effectUrl.substring(effectUrl.lastIndexOf('/') + 1);
        File localFile = new File(effectsDir, fileName);

        if (localFile.exists()) {
            effectBitmap = AppUtils.loadBitmapFromUri(PosterMakerActivity.this, Uri.fromFile(localFile));

            binding.transImg.setVisibility(View.VISIBLE);
            binding.transImg.setImageBitmap(effectBitmap);
            binding.transImg.setAlpha((float) binding.effect.skOverlayOpacity.getProgress() / 100f);
        } else {
            ProgressDialogs.showProgress(PosterMakerActivity.this, "Downloading Effect...", false);

            ImageDownloader2.download(this.basePath, effectUrl, effectsDir, result -> loadPreviewOnUi(result));
        }
    }


    /**
     * Builds the gradient list from the JSON with a null first entry for "none"; taps go to
     * onTextureSelected with the .Shapes folder.
     */
    public void loadShapeList(String shapeUrl) {
        String outputDir = AppUtils.getEffectsDir(this, ".Shapes");

        Type listShape = new TypeToken<List<BackgroundImage>>() {
        }.getType();
        List<BackgroundImage> shapeList = (List<BackgroundImage>) new JsonParser().fromJson(shapeUrl, listShape);
        shapeList.add(0,null);

        backgroundAdapter2 = new BackgroundImageListAdapter(this.basePath, shapeList, position -> onTextureSelected(shapeList, outputDir, position));

        // The list is horizontal and not reversed.
        binding.stickerEdit.rvTextGradient.setLayoutManager(new LinearLayoutManager(PosterMakerActivity.this, LinearLayoutManager.HORIZONTAL, false));
        binding.stickerEdit.rvTextGradient.setAdapter(backgroundAdapter2);
    }

    /**
     * Sets letter spacing and refits the text's background box: the colour mode is cleared so the
     * text is measured bare, a transparent rectangle of the text size is set, then a solid box
     * padded by half the stored paddings is made if a colour was set, and an image box replaces it
     * if a path was stored. Text 300 by 80 with paddings 40 and 20 gets a 320 by 90 box.
     */
    public void applyStickerSize(float value) {
        TextSticker textSticker = null;
        int bgColor = 0;
        if (currentSticker instanceof TextSticker) {

            textSticker = (TextSticker) this.currentSticker;
            bgColor = textSticker.getTextMode();
            String bgAbsolutePath = textSticker.getResourceName();

            textSticker.setTextMode(0);

            textSticker.setLetterSpacing(value);
            textSticker.fitTextToBounds();

            shapeBackground = new ShapeDrawable(new RectShape());
            shapeBackground.setIntrinsicWidth(Math.round(textSticker.getTextWidth()));
            shapeBackground.setIntrinsicHeight(Math.round(textSticker.getLayoutHeight()));
            shapeBackground.getPaint().setColor(0);
            textSticker.setDrawable(shapeBackground);
            textSticker.fitTextToBounds();

            if (bgColor != 0) {
                this.backgroundBitmap2 = Bitmap.createBitmap(Math.round(textSticker.getTextWidth()) + ((textSticker.getOutlineAlpha() * 50) / 100), Math.round(textSticker.getLayoutHeight()) + ((textSticker.getBias() * 50) / 100), Bitmap.Config.ARGB_8888);
                this.backgroundBitmap2.eraseColor(bgColor);
                this.bitmapDrawable = new BitmapDrawable(getResources(), this.backgroundBitmap2);
                this.bitmapDrawable.setAlpha(textSticker.getFillAlpha());
                textSticker.setTextMode(bgColor);
                textSticker.setDrawable(this.bitmapDrawable);
                textSticker.fitTextToBounds();
            }
            if (bgAbsolutePath != null && !bgAbsolutePath.equalsIgnoreCase("")) {
                int desWidth = Math.round(textSticker.getTextWidth()) + ((textSticker.getOutlineAlpha() * 50) / 100);
                int desHeight = Math.round(textSticker.getLayoutHeight()) + ((textSticker.getBias() * 50) / 100);

                backgroundBitmap2 = AppUtils.loadScaledBitmapFromUri(this, Uri.fromFile(new File(bgAbsolutePath)), desWidth, desHeight);
            }
            // An image that can't be decoded keeps the solid background applied above.
            if (backgroundBitmap2 != null && bgAbsolutePath != null && !bgAbsolutePath.equalsIgnoreCase("")) {
                this.bitmapDrawable = new BitmapDrawable(getResources(), this.backgroundBitmap2);
                this.bitmapDrawable.setAlpha(textSticker.getFillAlpha());
                textSticker.setResourceName(bgAbsolutePath);
                textSticker.setDrawable(this.bitmapDrawable);
                textSticker.fitTextToBounds();
            }
            textSticker.fitTextToBounds();
            binding.centerRel.replace(textSticker);
        }
    }

    /**
     * Line-spacing counterpart of applyStickerSize; errors, including a sticker that is not text,
     * are printed.
     */
    public void applyStickerSizeSafe(float value) {
        try {
            TextSticker textSticker = (TextSticker) currentSticker;

            textSticker.setLineSpacingMultiplier(value);

            int bgColor = textSticker.getTextMode();
            String bgPath = textSticker.getResourceName();

            textSticker.setTextMode(0);
            textSticker.fitTextToBounds();

            shapeBackground = new ShapeDrawable(new RectShape());
            shapeBackground.setIntrinsicWidth(textSticker.getTextWidth());
            shapeBackground.setIntrinsicHeight(textSticker.getLayoutHeight());
            shapeBackground.getPaint().setColor(Color.TRANSPARENT);
            textSticker.setDrawable(shapeBackground);
            textSticker.fitTextToBounds();

            if (bgColor != 0) {
                int width = textSticker.getTextWidth() + (textSticker.getOutlineAlpha() * 50) / 100;
                int height = textSticker.getLayoutHeight() + (textSticker.getBias() * 50) / 100;

                backgroundBitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                backgroundBitmap2.eraseColor(bgColor);

                bitmapDrawable = new BitmapDrawable(getResources(), backgroundBitmap2);
                bitmapDrawable.setAlpha(textSticker.getFillAlpha());

                textSticker.setTextMode(bgColor);
                textSticker.setDrawable(bitmapDrawable);
                textSticker.fitTextToBounds();
            }

            if (bgPath != null && !bgPath.equalsIgnoreCase("")) {
                int desWidth = Math.round(textSticker.getTextWidth()) + (textSticker.getOutlineAlpha() * 50) / 100;
                int desHeight = Math.round(textSticker.getLayoutHeight()) + (textSticker.getBias() * 50) / 100;

                backgroundBitmap2 = AppUtils.loadScaledBitmapFromUri(this, Uri.fromFile(new File(bgPath)), desWidth, desHeight);
            }
            // An image that can't be decoded keeps the solid background applied above.
            if (backgroundBitmap2 != null && bgPath != null && !bgPath.equalsIgnoreCase("")) {
                bitmapDrawable = new BitmapDrawable(getResources(), backgroundBitmap2);
                bitmapDrawable.setAlpha(textSticker.getFillAlpha());

                textSticker.setResourceName(bgPath);
                textSticker.setDrawable(bitmapDrawable);
                textSticker.fitTextToBounds();
            }

            textSticker.fitTextToBounds();
            binding.centerRel.replace(textSticker);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled crop or pick leaves no sticker to replace.
        if (resultCode == 0) cropPending = false;
        try {

            // A returned font file reloads the list when AppUtils.fontListChanged reports new
            // fonts, then the font is selected, scrolled to and applied.
            if (resultCode != 0 && requestCode == 1000000 && data != null && data.getData() != null) {

                String importedFontName = FileUtils.getFilePath(PosterMakerActivity.this, data.getData());

                if (AppUtils.fontListChanged) {

                    loadFontList();

                    fontAdapter = new FontAdapter(
                            fontPaths,
                            PosterMakerActivity.this::applyFont
                    );

                    binding.stickerEdit.fontRecyclerView.setAdapter(fontAdapter);

                    AppUtils.fontListChanged = false;
                }

                if (fontAdapter != null && fontPaths.contains(importedFontName)) {

                    int position = fontPaths.indexOf(importedFontName);

                    fontAdapter.setSelectedPosition(position);

                    try {

                        LinearLayoutManager layoutManager =
                                (LinearLayoutManager) binding.stickerEdit.fontRecyclerView.getLayoutManager();

                        int viewiPos = layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition();
                        int center = viewiPos / 2;

                        layoutManager.scrollToPositionWithOffset(position, 0);

                        binding.stickerEdit.fontRecyclerView.setScrollY(center);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // APPLY NEW FONT
                applyFont(importedFontName);


            } else if (resultCode != 0 && requestCode == 1000000) {

                // Font store closed without a file: the list is reloaded in case fonts were
                // downloaded there.
                loadFontList();

                fontAdapter = new FontAdapter(
                        fontPaths,
                        PosterMakerActivity.this::applyFont
                );

                binding.stickerEdit.fontRecyclerView.setAdapter(fontAdapter);

            } else if (resultCode != 0 && data != null) {

                switch (requestCode) {

                    // Photo editor result: its output path was left in AssetUtils.imagePath.
                    case 77:

                        selectedStickerJson.setImageStickerImage(AssetUtils.imagePath);

                        loadStickerView(
                                selectedStickerJson,
                                selectedStickerJson.getId(),
                                activeStickerView
                        );

                        break;

                    // Library, shape-crop and crop results replace the selected sticker's picture
                    // when a replacement is pending and add a new sticker otherwise.
                    case 1011:
                    case 1016:
                    case 6900:

                        if (cropPending) {
                            replaceStickerImage(data.getData());
                        } else {
                            addImageSticker(data.getData());
                        }

                        break;

                    // UCrop result for a slot photo; the cropped file becomes the slot's image.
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

                    // Eraser result: the decoded bitmap becomes both the sticker's drawable and
                    // the new colouring base; for a slot sticker its path also becomes the photo
                    // editor's target.
                    case 1017:

                        binding.centerRel.pushHistory(currentSticker, stickerView);

                        stickerBitmap = AppUtils.decodeBitmap(
                                PosterMakerActivity.this,
                                data.getData()
                        );

                        String originalFilePath =
                                FileUtils.getFilePath(
                                        PosterMakerActivity.this,
                                        data.getData()
                                );

                        Drawable stickerDrawable = backgroundDrawable =
                                new BitmapDrawable(
                                        getResources(),
                                        stickerBitmap
                                );

                        currentSticker.setDrawable(stickerDrawable);

                        ImageSticker existingSticker =
                                (ImageSticker) currentSticker;

                        if (binding.centerRel != stickerView) {
                            editorTarget = originalFilePath;
                        }

                        existingSticker.setImagePath(
                                originalFilePath
                        );

                        int position =
                                stickerView.getStickerPosition(
                                        currentSticker
                                );

                        existingSticker.setLayerIndex(
                                position
                        );

                        stickerView.replace(existingSticker);

                        refreshView();

                        break;

                    // Eyedropper result: the pick screen leaves its colour in
                    // AppUtils.pickedColor, and a failure while applying it is printed.
                    case 1012:

                        colorPickerOpen = true;

                        try {

                            applyColorToSticker(AppUtils.pickedColor);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;

                    // Background screen result: a URI means an image; no URI means a colour from
                    // AppUtils.pickedColor, stored as "#RRGGBB".
                    case 1010:

                        if (data.getData() != null) {

                            loadBackgroundImage(data.getData());

                        } else {

                            binding.backgroundImg.setImageBitmap(null);

                            binding.backgroundImg.setBackgroundColor(
                                    AppUtils.pickedColor
                            );

                            binding.backgroundImg.setColor(
                                    String.format(
                                            "#%06X",
                                            (0xFFFFFF & AppUtils.pickedColor)
                                    )
                            );
                        }

                        break;
                }

                // Runs after the switch for each result that reached this branch, so the picker
                // sees its own request codes here.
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

                                    Uri imageUri = Uri.fromFile(images.get(0));

                                    // Slot pick: the image is cropped by UCrop into .Create at the
                                    // slot's aspect ratio, or, for colour-option slots outside
                                    // option 1, at that option's size scaled to the canvas. Case
                                    // 69 above handles the crop result.
                                    if (pendingRequest == cropRequestCode) {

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

                                        // The sticker's current width and height and the crop flags are
                                        // stored in AppUtils statics before CropActivity starts.
                                        // That activity's result comes back as request 6900, which
                                        // the switch above routes to replaceStickerImage because
                                        // cropPending is still set.
                                        if (cropPending) {

                                            AppUtils.cropFixed = false;

                                            AppUtils.cropOriginX =
                                                    currentSticker.getCurrentWidth();

                                            AppUtils.cropOriginY =
                                                    currentSticker.getCurrentHeight();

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

                                            PosterMakerActivity.dispatchImageUri(
                                                    PosterMakerActivity.this,
                                                    imageUri
                                            );
                                        }
                                    }

                                    // Reset so the next picker result is not taken for this
                                    // request.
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

                // Reached only with resultCode 0, since a nonzero code with data takes the branch
                // above; the colour comes from the intent's "color" extra.
                binding.centerRel.pushBackgroundHistory(
                        binding.backgroundImg,
                        binding.blur.opacitySeekBar.getProgress()
                );

                int color =
                        data.getIntExtra("color", 0);

                binding.backgroundImg.setBackgroundColor(
                        color
                );

                binding.backgroundImg.setColor(
                        String.format(
                                "#%06X",
                                (0xFFFFFF & color)
                        )
                );

                saveDraftPoster();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        colorPickerOpen = false;
    }


    @Override
    public void onBackPressed() {
        try {
            binding.layFrameStickerBorder.setVisibility(View.GONE);
            // Priority 1: Close editing panels
            if (binding.stickerEdit.rootView.getVisibility() == View.VISIBLE
                    || binding.blur.container.getVisibility() == View.VISIBLE
                    || binding.effect.container.getVisibility() == View.VISIBLE) {
                // stickerView is locked while the panels are hidden and unlocked afterwards. Its
                // clearCurrentSticker() call runs before the lock.
                if (stickerView != null) {
                    stickerView.clearCurrentSticker();
                    stickerView.setLocked(true);
                }
                binding.stickerEdit.rootView.setVisibility(View.GONE);
                binding.blur.container.setVisibility(View.GONE);
                binding.effect.container.setVisibility(View.GONE);
                binding.lnrMain.rootView.setVisibility(View.VISIBLE);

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
            // If anything fails, the default back behaviour runs.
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
        // The spinner stays until applyPosterDetails or applyBackground hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        backgroundPath2 = new SimpleDateFormat("EEE, dd MMM yyyy hh:mm aaa", Locale.US).format(new Date());
        initialize();
    }

    /**
     * currentSticker must be a TextSticker. The cast is not guarded, so any other type
     * throws to the caller.
     */
    public void resetStickerDefaults() {
        binding.centerRel.pushHistory(currentSticker, stickerView);
        refreshView();
        TextSticker textSticker = (TextSticker) currentSticker;
        textSticker.applyDefaultDrawable();
        textSticker.setTextMode(0);
        textSticker.setFillAlpha(255);
        textSticker.setOutlineAlpha(0);
        textSticker.setBias(0);
        binding.stickerEdit.seekLetterSpacing.setProgress(0);
        binding.stickerEdit.seekCurve.setProgress(0);
        binding.stickerEdit.skBgOpacity.setProgress(255);
        binding.stickerEdit.tvBgOpacity.setText("100");
        binding.stickerEdit.tvSpace0.setText("0");
        binding.stickerEdit.txtCurve.setText("0");
        currentSticker.setDrawable(textSticker.getDrawable());
        stickerView.replace(currentSticker);
    }

    public void closeStickerEditor() {
        // If stickerView holds no sticker, nothing is closed and no state is reset.
        if (stickerView != null && stickerView.isNoneSticker()) return;
        binding.centerRel.setLocked(false);
        hasUnsavedChanges = false;
        binding.lnrMain.rootView.setVisibility(View.VISIBLE);
        binding.stickerEdit.rootView.setVisibility(View.GONE);
        binding.layContainer.setVisibility(View.GONE);
        binding.effect.container.setVisibility(View.GONE);
        binding.layFrameStickerBorder.setVisibility(View.GONE);
        currentSticker = null;
    }

    /**
     * Flattens the pattern groups into one list, a null "none" entry first, recording the group
     * name beside each image so the download can name its file. The list is built only while
     * patternLoader is null.
     */
    public void loadShapes(String jsonString) {
        if (patternLoader == null) {
            JsonConverter parser = new JsonConverter();
            Type type = new TypeHolder<List<PatternItem>>() {
            }.getType();

            ArrayList<PatternItem> patternItems = (ArrayList<PatternItem>) parser.fromJsonType(jsonString, type);

            String folderPath = AppUtils.getAppDirectory(this, ".Shapes");

            List<BackgroundImage> list = new ArrayList<>();
            List<Object> patternNames = new ArrayList<>();

            list.add(null);
            patternNames.add(null);

            for (PatternItem patternItem : patternItems) {
                for (BackgroundImage image : patternItem.getImages()) {
                    list.add(image);
                    patternNames.add(patternItem.getName());
                }
            }

            patternLoader = new BackgroundSelectAdapter(basePath, list,
                    position -> onPatternSelected(patternNames, list, folderPath, position)
            );

            binding.stickerEdit.rvTextPattern.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            binding.stickerEdit.rvTextPattern.setAdapter(patternLoader);
        }
    }

    /**
     * Hides the text option rows before a shadow or stroke row is shown.
     */
    public void hideOptionViews() {
        binding.stickerEdit.lnrTextStyle.setVisibility(View.GONE);
        binding.stickerEdit.lnrTextColor.setVisibility(View.GONE);
        binding.stickerEdit.lnrFontsShow.setVisibility(View.GONE);
        binding.stickerEdit.lnrShadowColor.setVisibility(View.GONE);
        binding.stickerEdit.lnrLetterSpacing.setVisibility(View.GONE);
        binding.stickerEdit.lnrShadowPosition.setVisibility(View.GONE);
    }

    /**
     * Second stage of restoring a stored poster, once the canvas size is final: restores the
     * overlay, sizes the views, sets the background by colour option, shows the frame, then
     * rebuilds the stickers.
     */
    public void setData() {
        try {
            if (posterDetails.getOverlayname() != null && !posterDetails.getOverlayname().isEmpty() &&
                    (posterDetails.getIsOverlay() == 1 || posterDetails.getIsOverlay() == 100001)) {
                isBackgroundMode = true;
                binding.effect.skOverlayOpacity.setProgress(posterDetails.getOverlayOpcity());
                overlayName = posterDetails.getOverlayname();

                // Names are stored with or without the "o": "5" becomes "o5" for loading, then "5"
                // again to select thumbnail 5.
                if (!overlayName.equalsIgnoreCase("0")) {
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
        binding.imgTransprent.setVisibility(View.GONE);

        // Set CenterRel dimensions
        binding.centerRel.getLayoutParams().width = (int) posterWidth;
        binding.centerRel.getLayoutParams().height = (int) posterHeight;
        binding.centerRel.invalidate();
        binding.centerRel.requestLayout();

        // Set BackgroundImage dimensions
        binding.backgroundImg.getLayoutParams().width = (int) posterWidth;
        binding.backgroundImg.getLayoutParams().height = (int) posterHeight;
        binding.backgroundImg.invalidate();
        binding.backgroundImg.requestLayout();

        // Set FrameImageView dimensions
        binding.frameImageView.getLayoutParams().width = (int) posterWidth;
        binding.frameImageView.getLayoutParams().height = (int) posterHeight;
        binding.frameImageView.invalidate();
        binding.frameImageView.requestLayout();

        // Colour option 0 uses the background file if it exists, else the stored colour. Other
        // options use the option image, the file or colour for option 1, or the option's colour
        // from a JSON keyed by bgOptionKey.
        if (posterDetails.getColor_option() == 0) {
            if (backgroundPath != null && !backgroundPath.equalsIgnoreCase("")) {
                File file = new File(backgroundPath);
                if (file.exists()) {
                    backgroundBitmap3 = AppUtils.decodeBitmap(this, Uri.fromFile(file));
                    binding.backgroundImg.setImageBitmap(backgroundBitmap3);
                    binding.backgroundImg.setFile(backgroundPath);
                }
            } else {
                if (posterDetails.getBackgroundInfo().getBackgroundColor() != null && !posterDetails.getBackgroundInfo().getBackgroundColor().equalsIgnoreCase("")) {
                    try {
                        binding.backgroundImg.setBackgroundColor(Color.parseColor(posterDetails.getBackgroundInfo().getBackgroundColor()));
                        binding.backgroundImg.setColor(posterDetails.getBackgroundInfo().getBackgroundColor());
                        binding.imgTransprent.setVisibility(View.GONE);

                        if (posterDetails.getBackgroundInfo().getBackgroundColor().length() > 8 && posterDetails.getBackgroundInfo().getBackgroundColor().contains("#00")) {
                            binding.imgTransprent.setVisibility(View.VISIBLE);
                            binding.imgTransprent.getLayoutParams().width = (int) posterWidth;
                            binding.imgTransprent.getLayoutParams().height = (int) posterHeight;
                            binding.imgTransprent.invalidate();
                            binding.imgTransprent.requestLayout();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            if (posterDetails.getFrame_option_img() == null) {
                if (posterDetails.getBg_optionImage() != null) {
                    File file = new File(backgroundPath);
                    backgroundBitmap3 = AppUtils.decodeBitmap(this, Uri.fromFile(file));
                    binding.backgroundImg.setImageBitmap(backgroundBitmap3);
                    binding.backgroundImg.setFile(backgroundPath);
                } else if (bgOptionKey.equalsIgnoreCase("bg_option_1")) {
                    if (backgroundPath != null && !backgroundPath.equalsIgnoreCase("")) {
                        File file = new File(backgroundPath);
                        backgroundBitmap3 = AppUtils.decodeBitmap(this, Uri.fromFile(file));
                        binding.backgroundImg.setImageBitmap(backgroundBitmap3);
                        binding.backgroundImg.setFile(backgroundPath);
                    } else {
                        if (posterDetails.getBackgroundInfo().getBackgroundColor() != null && !posterDetails.getBackgroundInfo().getBackgroundColor().equalsIgnoreCase("")) {
                            try {
                                binding.backgroundImg.setBackgroundColor(Color.parseColor(posterDetails.getBackgroundInfo().getBackgroundColor()));
                                binding.backgroundImg.setColor(posterDetails.getBackgroundInfo().getBackgroundColor());
                                binding.imgTransprent.setVisibility(View.GONE);

                                if (posterDetails.getBackgroundInfo().getBackgroundColor().length() > 8 && posterDetails.getBackgroundInfo().getBackgroundColor().contains("#00")) {
                                    binding.imgTransprent.setVisibility(View.VISIBLE);
                                    binding.imgTransprent.getLayoutParams().width = (int) posterWidth;
                                    binding.imgTransprent.getLayoutParams().height = (int) posterHeight;
                                    binding.imgTransprent.invalidate();
                                    binding.imgTransprent.requestLayout();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    if (posterDetails.getBackgroundInfo().getBackgroundColor() != null && !posterDetails.getBackgroundInfo().getBackgroundColor().equalsIgnoreCase("")) {
                        try {
                            JSONObject jSONObject = new JSONObject(posterDetails.getBg_option_color());
                            binding.backgroundImg.setBackgroundColor(Color.parseColor(jSONObject.getString(bgOptionKey)));
                            binding.backgroundImg.setColor(posterDetails.getBackgroundInfo().getBackgroundColor());
                            binding.imgTransprent.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                if (posterDetails.getBackgroundInfo().getBackgroundColor() != null && !posterDetails.getBackgroundInfo().getBackgroundColor().equalsIgnoreCase("")) {
                    try {
                        binding.backgroundImg.setBackgroundColor(Color.parseColor(posterDetails.getBackgroundInfo().getBackgroundColor()));
                        binding.backgroundImg.setColor(posterDetails.getBackgroundInfo().getBackgroundColor());
                        binding.imgTransprent.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The frame image is shown above the background; when option images exist the background
        // colour comes from the option JSON.
        if (assetsDir != null && !assetsDir.equalsIgnoreCase("")) {
            backgroundBitmap = AppUtils.decodeBitmap(this, Uri.fromFile(new File(assetsDir)));
            binding.frameImageView.setImageBitmap(backgroundBitmap);
            if (posterDetails.getBg_optionImage() != null) {
                try {
                    JSONObject jSONObject = new JSONObject(posterDetails.getBg_optionImage());
                    binding.backgroundImg.setBackgroundColor(Color.parseColor(jSONObject.getString(bgOptionKey)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            binding.frameImageView.setVisibility(View.GONE);
        }
        applyPosterDetails();
    }

    /**
     * The opacity bar value goes to the view, which applies it to its current sticker.
     */
    public void setStickerOpacity(int value) {
        try {
            binding.stickerEdit.tvStickerOpacity0.setText(value + "");
            stickerView.setOpacity(value);
            StickerView stickerView = this.stickerView;
            stickerView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a font from the list to the text sticker; "Get More" opens the font store instead.
     * The old width is kept so right or centred text can be moved back: a right-aligned sticker
     * growing from 200 to 260 moves 60 to the left, a centred one 30.
     */
    public void applyFont(String fontPath) {
        try {
            if (fontPath.equalsIgnoreCase("Get More")) {
                binding.stickerEdit.btnAddFont.performClick();
            } else {
                fontName = fontPath;
                binding.centerRel.pushHistory(currentSticker, stickerView);
                refreshView();
                TextSticker textSticker = (TextSticker) currentSticker;
                float oldWidth = textSticker.getCurrentWidth();
                Typeface typeface = Typeface.DEFAULT;
                // "default" or a file that no longer exists falls back to Typeface.DEFAULT.
                if (!fontName.equalsIgnoreCase("default") && new File(fontPath).exists()) {
                    typeface = Typeface.createFromFile(new File(fontPath));
                }
                boolean italic = textSticker.getTypeface() != null && textSticker.getTypeface().isItalic();
                textSticker.setTypeface(typeface);
                // setTypeface above replaced any bold or italic style, so it is applied again
                // on top of the new base typeface.
                if (textSticker.isBold() && italic) {
                    textSticker.setTypeface(Typeface.create(typeface, Typeface.BOLD_ITALIC));
                } else if (italic) {
                    textSticker.setTypeface(Typeface.create(typeface, Typeface.ITALIC));
                } else if (textSticker.isBold()) {
                    textSticker.setTypeface(Typeface.create(typeface, Typeface.BOLD));
                }
                int bgColor = textSticker.getTextMode();
                String bgImagePath = textSticker.getResourceName();
                textSticker.setTextMode(0);
                textSticker.setLabel(fontName);
                textSticker.fitTextToBounds();
                textSticker.fitTextToBounds();
                // Rebuild the text background at the new text size
                if (bgColor != 0) {
                    textBackgroundBitmap = Bitmap.createBitmap(
                            textSticker.getWidth() + textSticker.getOutlineAlpha() * 50 / 100,
                            textSticker.getHeight() + textSticker.getBias() * 50 / 100,
                            Bitmap.Config.ARGB_8888);
                    textBackgroundBitmap.eraseColor(bgColor);
                    textBackgroundDrawable = new BitmapDrawable(getResources(), textBackgroundBitmap);
                    textBackgroundDrawable.setAlpha(textSticker.getFillAlpha());
                    textSticker.setTextMode(bgColor);
                    textSticker.setDrawable(textBackgroundDrawable);
                    textSticker.fitTextToBounds();
                }
                if (bgImagePath != null && !bgImagePath.equalsIgnoreCase("")) {
                    int width = Math.round(textSticker.getWidth()) + textSticker.getOutlineAlpha() * 50 / 100;
                    int height = Math.round(textSticker.getHeight()) + textSticker.getBias() * 50 / 100;
                    textBackgroundBitmap = AppUtils.decodeSampledBitmap(this, Uri.fromFile(new File(bgImagePath)), width, height);
                }
                // An image that can't be decoded keeps the solid background applied above.
                if (textBackgroundBitmap != null && bgImagePath != null && !bgImagePath.equalsIgnoreCase("")) {
                    textBackgroundDrawable = new BitmapDrawable(getResources(), textBackgroundBitmap);
                    textBackgroundDrawable.setAlpha(textSticker.getFillAlpha());
                    textSticker.setResourceName(bgImagePath);
                    textSticker.setDrawable(textBackgroundDrawable);
                    textSticker.fitTextToBounds();
                }
                // Keep right or center aligned text anchored after the width changes
                if (textSticker.getLayer() == 3) {
                    float offset = oldWidth - textSticker.getCurrentWidth();
                    Matrix matrix = textSticker.getMatrix();
                    matrix.postTranslate(offset, 0.0F);
                    textSticker.setMatrix(matrix);
                } else if (textSticker.getLayer() == 2) {
                    float offset = (oldWidth - textSticker.getCurrentWidth()) / 2.0F;
                    Matrix matrix = textSticker.getMatrix();
                    matrix.postTranslate(offset, 0.0F);
                    textSticker.setMatrix(matrix);
                }
                textSticker.fitTextToBounds();
                textSticker.fitTextToBounds();
                binding.centerRel.replace(textSticker);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides the leave panel with a 200 ms slide; centerRel is locked while it is open,
     * and the panel is hidden once the closing slide has run.
     */
    public final void toggleLeftPanel() {
        if (binding.lnrLeave.getVisibility() == View.GONE) {
            binding.lnrLeave.setVisibility(View.VISIBLE);
            binding.centerRel.setLocked(true);

            binding.lnrLeave.animate()
                    .translationX(binding.lnrLeave.getLeft())
                    .setDuration(200L)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();

            binding.lnrLeave.setOnClickListener(PosterMakerActivity::noOpView);
        } else {
            binding.centerRel.setLocked(false);

            binding.lnrLeave.animate()
                    .translationX(-binding.lnrLeave.getRight())
                    .setDuration(200L)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();

            new Handler().postDelayed(this::hideLeavePanel, 200L);
        }
    }

    /**
     * Shows or hides the bottom container the same way, binding the fragment to centerRel before
     * it is shown.
     */
    public void toggleBottomPanel() {
        // The selection is cleared when there is no stickerView or when it holds stickers.
        if (stickerView == null || !stickerView.isNoneSticker()) {
            clearStickerSelection();
        }

        if (binding.layContainer.getVisibility() == View.GONE) {
            colorPicker.bindViews(binding.centerRel, binding.layContainer);
            binding.layContainer.setVisibility(View.VISIBLE);

            binding.layContainer.animate()
                    .translationX(binding.layContainer.getLeft())
                    .setDuration(200L)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        } else {
            binding.layContainer.setVisibility(View.VISIBLE);

            binding.layContainer.animate()
                    .translationX(-binding.layContainer.getRight())
                    .setDuration(200L)
                    .setInterpolator(new AccelerateInterpolator()).start();

            new Handler().postDelayed(this::hideContainer, 200L);
        }
    }


    /**
     * Adds the bottom fragment the first time; later calls find colorPicker set and do nothing.
     */
    public final void addBottomFragment() {
        if (colorPicker == null) {
            try {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                colorPicker = new FontManager();
                transaction.add(binding.layContainer.getId(), colorPicker, "fragment");
                transaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void redrawStickers() {
        // Nothing is redrawn when there is no stickerView or when its isLocked() is true.
        if (stickerView != null && !stickerView.isLocked()) {
            stickerView.prepareTransform();
            stickerView.invalidate();
        }
    }


    /**
     * Draws layScroll into a bitmap the size of the on-screen canvas, for the eyedropper screen.
     */
    public Bitmap captureBitmap() {
        posterBitmap = Bitmap.createBitmap((int) posterWidth, (int) posterHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(posterBitmap);
        binding.layScroll.draw(canvas);
        return posterBitmap;
    }

    /**
     * Runs once from onCreate: helpers and listeners first, then one of two start paths chosen by
     * the "isposter" extra. A template or stored poster reads its JSON from the "poster"
     * preference and its size, possibly per background option; a new poster takes size, colour and
     * image URI from the intent. Both wait for layScroll's first layout before sizing.
     */
    public void initialize() {
        appUtils = new AppUtils(this);
        bgOptionKey = appUtils.getStringOrDefault(this, "bg_option", "bg_option_1");
        gson = new JsonParser();
        PosterDBHelper = new PosterDatabase(this);
        binding.stickerEdit.itemUnimage.setVisibility(View.GONE);
        setupViews();
        setupClickListeners();
        setupRotationAndOpacityListeners();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        canvasRatio = displayMetrics.widthPixels;
        canvasScale = displayMetrics.heightPixels - AppUtils.dpToPx(104.0F);
        isDragging = getIntent().getBooleanExtra("isposter", false);
        comeFromDb = getIntent().getBooleanExtra("isComeFromDb", false);
        isEditing = getIntent().getBooleanExtra("isSavePoster", false);
        isDraft = getIntent().getBooleanExtra("isDraft", false);
        AppUtils.putString(this, "draft_not_now", "0");
        isFirstLaunch = getIntent().getBooleanExtra("istranspranet", false);
        if (isDragging) {
            String posterJson = AppUtils.getString(this, "poster");
            posterDetails = new JsonParser().fromJson(posterJson, PosterDetails.class);
            posterId = getIntent().getStringExtra("posterId");
            backgroundPath = getIntent().getStringExtra("filepath");
            assetsDir = getIntent().getStringExtra("frameImage");
            frameJson = new FrameJson();
            this.frameJson.setFrameImage(assetsDir);
            this.backgroundInfo = this.posterDetails.getBackgroundInfo();
            customWidth = this.posterDetails.getWidth();
            customHeight = this.posterDetails.getHeight();
            if (!bgOptionKey.equalsIgnoreCase("bg_option_1") && posterDetails.getBgOptionSize() != null) {
                try {
                    JSONObject jsonObject = new JSONObject(posterDetails.getBgOptionSize());
                    String bgOptionSize2 = jsonObject.getString(bgOptionKey);
                    // A per-option size is stored as "width*height", e.g. "1080*1350".
                    String[] split = bgOptionSize2.split("\\*");
                    customWidth = Float.parseFloat(split[0]);
                    customHeight = Float.parseFloat(split[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ViewTreeObserver viewTreeObserver = binding.layScroll.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.layScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        posterWidth = binding.layScroll.getWidth();
                        posterHeight = binding.layScroll.getHeight();
                        updateCanvasSize();
                    }
                });
            }

        } else {
            final Uri uri = this.getIntent().getData();
            customWidth = this.getIntent().getIntExtra("width", 0);
            customHeight = this.getIntent().getIntExtra("height", 0);
            backgroundColor = this.getIntent().getIntExtra("color", -1);
            ViewTreeObserver vto = this.binding.layScroll.getViewTreeObserver();
            if (vto.isAlive()) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        PosterMakerActivity.this.binding.layScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        PosterMakerActivity.this.posterWidth = PosterMakerActivity.this.binding.layScroll.getWidth();
                        PosterMakerActivity.this.posterHeight = PosterMakerActivity.this.binding.layScroll.getHeight();
                        PosterMakerActivity.this.applyBackground(uri);
                    }
                });
            }

        }
        // centerRel events select the touched sticker and redraw its border by hiding and showing
        // it; add, drag and zoom ends also record history.
        this.binding.centerRel.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker currentSticker) {
                PosterMakerActivity.this.binding.centerRel.pushHistory(currentSticker, PosterMakerActivity.this.binding.centerRel);
                PosterMakerActivity.this.refreshView();
                PosterMakerActivity.this.selectSticker(currentSticker, PosterMakerActivity.this.binding.centerRel);
                PosterMakerActivity.this.binding.centerRel.hideBorder();
                PosterMakerActivity.this.binding.centerRel.showBorder();
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker currentSticker) {
                PosterMakerActivity.this.binding.centerRel.pushHistory(PosterMakerActivity.this.currentSticker, PosterMakerActivity.this.binding.centerRel);
                PosterMakerActivity.this.refreshView();
                PosterMakerActivity.this.selectSticker(currentSticker, PosterMakerActivity.this.binding.centerRel);
                PosterMakerActivity.this.binding.centerRel.hideBorder();
                PosterMakerActivity.this.binding.centerRel.showBorder();
            }

            @Override
            public void onStickerReplaced(@NonNull Sticker currentSticker) {
                PosterMakerActivity.this.selectSticker(currentSticker, PosterMakerActivity.this.binding.centerRel);
            }

            @Override
            public void onStickerClicked(@NonNull Sticker currentSticker) {
                PosterMakerActivity.this.currentSticker = currentSticker;
                // Same one-shot suppression as in onStickerTouchedDown: colorPickerOpen skips the refresh, and it
                // is always reset to false.
                if (!PosterMakerActivity.this.colorPickerOpen) {
                    PosterMakerActivity.this.backgroundDrawable = currentSticker.getDrawable();

                    PosterMakerActivity.this.binding.stickerEdit.hsvSticker.smoothScrollTo(0, 0);
                    if (currentSticker instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) currentSticker;
                        textSticker.setTextInfoFrom(textSticker);
                    } else if (currentSticker instanceof ImageSticker) {
                        ImageSticker imageSticker = (ImageSticker) currentSticker;
                        imageSticker.setLayerIndex(PosterMakerActivity.this.binding.centerRel.getStickerPosition(PosterMakerActivity.this.currentSticker));
                    }
                    PosterMakerActivity.this.selectSticker(currentSticker, PosterMakerActivity.this.binding.centerRel);
                }
                PosterMakerActivity.this.colorPickerOpen = false;
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker currentSticker) {
                // stickerCount goes down only for image stickers, and only when stickerView.isNoneSticker() is
                // false.
                if (!PosterMakerActivity.this.stickerView.isNoneSticker()) {
                    PosterMakerActivity.this.binding.centerRel.pushHistory(PosterMakerActivity.this.currentSticker, PosterMakerActivity.this.binding.centerRel);
                    PosterMakerActivity.this.refreshView();
                    if (currentSticker instanceof ImageSticker) {
                        stickerCount--;
                    }
                }
                PosterMakerActivity.this.currentSticker = null;
                PosterMakerActivity.this.binding.stickerEdit.rootView.setVisibility(View.GONE);
                PosterMakerActivity.this.binding.lnrMain.rootView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLockChanged(boolean isLocked) {
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker currentSticker) {
                PosterMakerActivity.this.stickerView = PosterMakerActivity.this.binding.centerRel;
                PosterMakerActivity.this.currentSticker = currentSticker;
                if (currentSticker instanceof ImageSticker) {
                    PosterMakerActivity.this.binding.stickerEdit.imgReplace.performClick();
                } else if (currentSticker instanceof TextSticker) {
                    PosterMakerActivity.this.showUpdateDialog((TextSticker) currentSticker);
                }
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker currentSticker) {
                PosterMakerActivity.this.binding.centerRel.pushHistory(PosterMakerActivity.this.currentSticker, PosterMakerActivity.this.binding.centerRel);
                PosterMakerActivity.this.selectSticker(currentSticker, PosterMakerActivity.this.binding.centerRel);
                PosterMakerActivity.this.refreshView();
                PosterMakerActivity.this.binding.centerRel.hideBorder();
                PosterMakerActivity.this.binding.centerRel.showBorder();
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker currentSticker) {
                if (!PosterMakerActivity.this.colorPickerOpen) {
                    PosterMakerActivity.this.currentSticker = currentSticker;
                    PosterMakerActivity.this.binding.stickerEdit.hsvSticker.smoothScrollTo(0, 0);
                    if (currentSticker instanceof ImageSticker) {
                        PosterMakerActivity.this.backgroundDrawable = currentSticker.getDrawable();
                        ImageSticker imageSticker = (ImageSticker) currentSticker;
                        imageSticker.setLayerIndex(PosterMakerActivity.this.binding.centerRel.getStickerPosition(PosterMakerActivity.this.currentSticker));
                    } else if (currentSticker instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) currentSticker;
                        textSticker.setTextInfoFrom(textSticker);
                    }
                    PosterMakerActivity.this.selectSticker(currentSticker, PosterMakerActivity.this.binding.centerRel);
                }
                PosterMakerActivity.this.colorPickerOpen = false;
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker currentSticker) {
                PosterMakerActivity.this.binding.centerRel.hideBorder();
                PosterMakerActivity.this.selectSticker(currentSticker, PosterMakerActivity.this.binding.centerRel);
                PosterMakerActivity.this.binding.centerRel.showBorder();
            }
        });

        binding.frameImageView.setOnTouchListener((view, motionEvent) -> handleTouchDown(view, motionEvent));
        binding.backgroundImg.setOnTouchListener((view, motionEvent) -> handleTouchOutside(view, motionEvent));

        // The help button is shown only when the "is_show_help_center" preference is "1".
        if (appUtils.getStringOrDefault(this, "is_show_help_center", "0").equals("1")) {
            binding.btnHelp.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.raw.help_gif).into(binding.btnHelp);
            binding.btnHelp.setColorFilter(ContextColorResolver.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
        }
    }
}
