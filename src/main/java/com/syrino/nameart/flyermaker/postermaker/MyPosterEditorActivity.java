/*
 * Reopens a saved poster for editing. It reads the poster row and its image and text sticker rows
 * from PosterDatabase, lays them on a StickerView over a background image, and lets the user move,
 * tint, restyle, replace, blur and overlay them before saving. Startup runs onCreate → InitTask →
 * initViews → configureCanvas, whose one-time layout listener calls setData and then
 * loadPosterContent once the canvas has its real size. Most edits push undo history on the
 * StickerView before changing a sticker, and updateUndoRedoIcons mirrors what can be undone.
 * Saving runs showSaveDialog → showSavingDialog → SaveTask → saveAllStickers, which rewrites every
 * row under a new poster id and ends in openImageSave through the ad callback onComplete. Other
 * screens are opened with request codes; their results come back through onActivityResult, with
 * some data passed in static AppUtils fields.
 */
package com.syrino.nameart.flyermaker.postermaker;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.adapter.ColorAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.FontAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.ThumbnailSelectorAdapter;
import com.syrino.nameart.flyermaker.postermaker.addlogo.AddLogoActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.background.BackgroundActivity;
import com.syrino.nameart.flyermaker.postermaker.callback.DownloadListener;
import com.syrino.nameart.flyermaker.postermaker.compat.ContextColorResolver;
import com.syrino.nameart.flyermaker.postermaker.crop.CropActivity;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.networking.DownloadManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.androidnetworking.error.ANError;
import com.syrino.nameart.flyermaker.postermaker.fragment.FontManager;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.Glide;
import com.syrino.nameart.flyermaker.postermaker.model.Colors;
import com.syrino.nameart.flyermaker.postermaker.model.DBPosterBackgroud;
import com.syrino.nameart.flyermaker.postermaker.model.DBSticker;
import com.syrino.nameart.flyermaker.postermaker.model.DBTextSticker;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.syrino.nameart.flyermaker.postermaker.shape.ShapeStickerActivity;
import com.syrino.nameart.flyermaker.postermaker.sticker.StickerActivity;
import com.syrino.nameart.flyermaker.postermaker.sticker.ImageSticker;
import com.syrino.nameart.flyermaker.postermaker.sticker.TextSticker;
import com.bumptech.glide.request.target.Target;
import com.syrino.nameart.flyermaker.postermaker.textart.TextArtStickerActivity;
import com.syrino.nameart.flyermaker.postermaker.listener.AdCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.helper.RecyclerTapDetector;
import com.syrino.nameart.flyermaker.postermaker.helper.FileUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.PosterManager;
import com.syrino.nameart.flyermaker.postermaker.view.FitEditText;
import com.welbetix.WelbeTixActivity;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.Sticker;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyPosterEditorActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, AdCallback, View.OnTouchListener {

    public AppUtils appUtils;
    /**
     * Unblurred background bitmap. It is set when the background is loaded by Glide, picked by the
     * user, or restored by undo and redo. Every blur step starts from it, and it is shown again
     * when the blur bar returns to 0, so blurs never build on each other.
     */
    public Bitmap originalBitmap;
    /**
     * Image sticker rows read when the poster loads. saveAllStickers deletes these rows and their
     * files before it writes the current canvas, so the list must still describe what is stored.
     */
    public ArrayList<DBSticker> stickers;
    /**
     * Text sticker rows read when the poster loads; saveAllStickers deletes them by id before
     * writing the current text stickers again.
     */
    public ArrayList<DBTextSticker> textStickers;
    public HorizontalScrollView stickerScroll, colorScroll;
    /**
     * Untinted drawable of the selected image sticker, taken on touch-down or when an image is
     * added. Tints are computed from it, and the first swatch of the sticker palette puts it back
     * on the sticker.
     */
    public Drawable currentDrawable;
    /**
     * Selected sticker as this activity tracks it. The sticker callbacks and onStickerSelected set
     * it; it is cleared on delete or when a locked sticker is selected. Many handlers cast it
     * straight to ImageSticker or TextSticker, so they expect a selection of the matching type.
     */
    public Sticker currentSticker;
    public PosterDatabase posterDb;
    public FrameLayout containerLayout;
    public Bitmap overlayBitmap;
    /**
     * Row id of the poster being edited. It is first read from the "myposterId" extra, or 0 when
     * the extra is absent. During save it is replaced by the id of the newly inserted row, and
     * SaveTask checks it is above 0 to decide whether the save worked.
     */
    public int posterId;
    public File tempImageFile, pdfFile;

    public Bitmap drawingCache;
    /**
     * Set by the save dialog to "jpg", "png" or "pdf". "pdf" goes to saveAsPdf; "png" gives a PNG
     * and anything else a JPEG file.
     */
    public String saveFormat = "jpg";
    /**
     * "small" or "hd"; "hd" makes savePosterToDb double both output sides.
     */
    public String saveQuality = "small";
    /**
     * True while the selected image sticker is being replaced or cropped, so onActivityResult
     * replaces that sticker instead of adding a new one. It is set by the crop button, a
     * double-tap on an image and the replace tab. onClick clears it on every click before
     * dispatching, and replaceStickerImage clears it when it runs.
     */
    public boolean cropPending = false;
    public DBPosterBackgroud posterBackground;
    public LinearLayoutCompat stickerButton, shapesButton, textArtButton, backgroundButton, blurButton;
    public RelativeLayout stickerMainLayout, textMainLayout, scrollLayout;
    public LinearLayout bottomBarLayout, blurLayout, hueLayout, opacityLayout,
            controlLayout, fontsLayout, textColorsLayout, textOpacityLayout, lineSpacingLayout,
            letterSpacingLayout, textEditLayout, stickerColorLayout,
            stickerCropPanel, stickerCropLayout, effectsLayout, rotationLayout,
            zoomLayout, textZoomLayout, textRotationLayout, textStyleLayout, textControlsLayout;
    public RecyclerView stickerColorList, fontRecycler;
    public ImageView editControlColorButton, layerButton, closeEffectButton,
            editStickerColorButton, undoButton, redoButton, duplicateButton,
            overlayImage;
    public ImageView backgroundView;
    public TextView stickerOpacityText, stickerControlText, rotationText, opacityText,
            fontsControlText, textControlsText, textControls2Text,
            colorsControlText, colorsControl2Text, colorsControl3Text,
            hueText, stickerColorText, fontsStyleText, cropText, textOpacityText,
            zoomText, rotationLabel, zoomLabel, letterSpacingText, lineSpaceText,
            blurOpacityText;
    public SeekBar alphaSeekBar, rotationSeek, zoomSeek, hueSeekBar, textZoomSeek,
            textRotationSeek, opacitySeek, letterSpacingSeek, lineSpacingSeek,
            textOpacitySeek, blurOpacitySeek;
    /**
     * pressStarted, pressRecorded and pressActive let onTouch push a single history entry per
     * press. skipScroll suppresses the scroll-to-start of the next selection callback.
     * isSeekTracking limits each seek drag to one history entry. overlayEnabled becomes the saved
     * overlay flag.
     */
    public boolean hueMode = false, pressRecorded = false, pressActive = false, pressStarted = false,
            skipScroll = false, isSeekTracking = false, overlayEnabled = false;
    /**
     * Progress dialog shown while saving; SaveTask or onBackPressed dismisses it, and InitTask
     * closes it if it is showing.
     */
    public ProgressDialog progressDialog;
    public FontAdapter fontAdapter;
    /**
     * Absolute paths of the font files, sorted, with "DEFAULT" at index 0; loadFonts fills it and
     * the font list shows it.
     */
    public ArrayList<String> fontPaths = new ArrayList<>();
    public String selectedFont;
    public ThumbnailSelectorAdapter overlayAdapter;
    public FontManager editorFragment;
    /**
     * Scratch array that both restore methods reuse for the nine parsed matrix values.
     */
    public float[] matrixValues;
    /**
     * posterWidth and posterHeight start as the stored poster size and are replaced by the
     * laid-out canvas size in configureCanvas. Unless the row holds its own save size, they are
     * the output size when saving.
     */
    public float availableHeight, screenWidth, posterWidth, posterHeight;
    public float scaleX = 1.0f, scaleY = 1.0f;
    public StickerView stickerView;
    /**
     * Overlay name in the form "o" plus the list position, e.g. "o3"; it is used both to build the
     * download file name and to reselect the thumbnail on the next open.
     */
    public String overlayName = "";
    public String posterIdText = "";
    /**
     * Request codes that onActivityResult routes on; crop results use the literal code 69 next to
     * these.
     */
    public final int loadBgRequest = 1010;
    public final int stickerRequest = 1011;
    public final int colorRequest = 1012;
    public final int welbeTixRequest = 1016;
    public int pickImageRequest = 1020;
    /**
     * Number of image stickers on the canvas. New and duplicated image stickers are inserted at
     * this position, and it is recounted before each insert.
     */
    public int stickerCount = 0;
    /**
     * Last positions of the zoom bars. onProgressChanged compares a new position with
     * textZoomProgress to choose between shrinking and growing.
     */
    public float zoomProgress = 50.0f, textZoomProgress = 50.0f;

    private void onSaveClick(View view) {
        // Only opens the format and quality chooser; nothing is written until its save button is
        // pressed.
        showSaveDialog();
    }

    private void onStickerCropPanelClick(View view) {
        // Highlights the crop tab and shows the crop panel in the sticker panel.
        selectTab(cropText, stickerCropPanel);
    }

    private void onCropClick(View view) {

        // Writes the selected sticker's bitmap to a file and hands its URI to CropActivity under
        // request code 69. The sticker size and the crop switch travel in static AppUtils fields,
        // not in extras. Because cropPending is set, the crop result replaces this sticker instead
        // of adding a new one.
        AppUtils.cropHeight = currentSticker.getHeight();
        AppUtils.cropWidth = currentSticker.getWidth();
        AppUtils.cropEnabled = true;
        cropPending = true;
        String path = AppUtils.saveBitmap(this, AppUtils.drawableToBitmap(currentSticker.getDrawable()));

        Intent intent = new Intent(getApplicationContext(), CropActivity.class);
        intent.setData(Uri.fromFile(new File(path)));
        startActivityIfNeeded(intent, 69);

    }

    private void onWelbeTixClick(View view) {
        // The sticker's size and bitmap are passed through static AppUtils fields. The result
        // under welbeTixRequest is handed to replaceStickerImage, which keeps the old sticker's
        // alpha, matrix and scale.
        AppUtils.cropHeight = currentSticker.getHeight();
        AppUtils.cropWidth = currentSticker.getWidth();
        AppUtils.sourceBitmap = AppUtils.drawableToBitmap(currentSticker.getDrawable());

        Intent intent = new Intent(getApplicationContext(), WelbeTixActivity.class);
        startActivityIfNeeded(intent, welbeTixRequest);
    }

    private void onCenterClick(View view) {
        // History is pushed before aligning, so undo returns the sticker to where it was.
        // onCenterStickerClick and the two vertical handlers run the same three steps; the text
        // panel and the sticker panel each wire their own buttons to them.
        stickerView.pushHistory(currentSticker, stickerView);
        invalidateEditor();
        stickerView.alignSticker(StickerView.ALIGN_CENTER_HORIZONTAL);
    }

    private void onVerticalCenterClick(View view) {
        stickerView.pushHistory(currentSticker, stickerView);
        invalidateEditor();
        stickerView.alignSticker(StickerView.ALIGN_CENTER_VERTICAL);
    }

    private void onCenterStickerClick(View view) {
        stickerView.pushHistory(currentSticker, stickerView);
        invalidateEditor();
        stickerView.alignSticker(StickerView.ALIGN_CENTER_HORIZONTAL);
    }

    private void onVerticalCenterStickerClick(View view) {
        stickerView.pushHistory(currentSticker, stickerView);
        invalidateEditor();
        stickerView.alignSticker(StickerView.ALIGN_CENTER_VERTICAL);
    }

    private void onEffectCloseClick(View view) {
        // Closing the effects panel brings back the bottom bar and touches no other panel.
        bottomBarLayout.setVisibility(View.VISIBLE);
        effectsLayout.setVisibility(View.GONE);
    }

    private void onUndoClick(View view) {
        undoEdit();
    }

    private void onRedoClick(View view) {
        redoEdit();
    }

    private void onPickColorClick(View view) {
        // A snapshot of the whole canvas goes to PickColorActivity through AppUtils.sourceBitmap.
        // The chosen colour comes back in AppUtils.pickedColor and is applied when the result
        // arrives under colorRequest.
        AppUtils.sourceBitmap = stickerView.createBitmap();
        Intent intent = new Intent(getApplicationContext(), PickColorActivity.class);
        startActivityIfNeeded(intent, colorRequest);
    }

    private void onPickStickerColorClick(View view) {
        // Same flow as the text panel's picker, started from the sticker panel.
        AppUtils.sourceBitmap = stickerView.createBitmap();
        Intent intent = new Intent(getApplicationContext(), PickColorActivity.class);
        startActivityIfNeeded(intent, colorRequest);
    }

    private void onOverlaySelected(View view, int position) {

        // Position 0 is the no-overlay entry: it turns the flag off and hides the image. Any other
        // position p loads the overlay named "o" + p, so position 3 reads or downloads "o3.jpg".
        if (position == 0) {
            overlayEnabled = false;
            overlayImage.setVisibility(View.GONE);
        } else {
            overlayName = "o" + position;
            applyOverlay();
        }
    }

    private void onColorPicked(int color, String hex) {
        // Only the int colour is used; the hex string from the picker is ignored.
        applyColorToSticker(color);
    }

    private void startSaveTask() {
        // The save runs from SaveTask; showSavingDialog calls this after its delay.
        new SaveTask().execute();
    }

    private void selectJpgFormat(TextView jpgText, TextView pdfText, TextView pngText, View view) {
        // The three format labels act as one choice. Each handler restyles all three labels and
        // stores its own format, and the view argument is not read.
        jpgText.setBackgroundResource(R.drawable.app_jpg);
        pdfText.setBackgroundResource(R.drawable.app_pdf);
        pngText.setBackgroundColor(getResources().getColor(R.color.white));
        pngText.setTextColor(getResources().getColor(R.color.black_80_per));
        jpgText.setTextColor(getResources().getColor(R.color.white));
        pdfText.setTextColor(getResources().getColor(R.color.black_80_per));
        saveFormat = "jpg";
    }

    private void selectPngFormat(TextView jpgText, TextView pdfText, TextView pngText, View view) {
        // PNG selected: the PNG label is filled dark and the other two go back to their unselected
        // look.
        jpgText.setBackgroundResource(R.drawable.app_jpg_unselect);
        pdfText.setBackgroundResource(R.drawable.app_pdf);
        pngText.setBackgroundColor(getResources().getColor(R.color.black_80_per));
        pngText.setTextColor(getResources().getColor(R.color.white));
        jpgText.setTextColor(getResources().getColor(R.color.black_80_per));
        pdfText.setTextColor(getResources().getColor(R.color.black_80_per));
        saveFormat = "png";
    }

    private void selectPdfFormat(TextView jpgText, TextView pdfText, TextView pngText, View view) {
        // PDF selected; savePosterToDb then writes through saveAsPdf instead of saveBitmapAsPng.
        jpgText.setBackgroundResource(R.drawable.app_jpg_unselect);
        pdfText.setBackgroundResource(R.drawable.app_pdf_select);
        pngText.setBackgroundColor(getResources().getColor(R.color.white));
        pngText.setTextColor(getResources().getColor(R.color.black_80_per));
        pdfText.setTextColor(getResources().getColor(R.color.white));
        jpgText.setTextColor(getResources().getColor(R.color.black_80_per));
        saveFormat = "pdf";
    }

    private void selectSmallQuality(TextView smallText, TextView hdText, View view) {
        // The two quality labels work like the format labels: each handler restyles both and
        // stores "small" or "hd" in saveQuality.
        smallText.setBackgroundResource(R.drawable.app_jpg);
        hdText.setBackgroundResource(R.drawable.app_pdf);
        smallText.setTextColor(getResources().getColor(R.color.white));
        hdText.setTextColor(getResources().getColor(R.color.black_80_per));
        saveQuality = "small";
    }

    private void selectHdQuality(TextView smallText, TextView hdText, View view) {
        smallText.setBackgroundResource(R.drawable.app_jpg_unselect);
        hdText.setBackgroundResource(R.drawable.app_pdf_select);
        hdText.setTextColor(getResources().getColor(R.color.white));
        smallText.setTextColor(getResources().getColor(R.color.black_80_per));
        saveQuality = "hd";
    }

    private void dismissAndSave(AlertDialog saveDialog, View view) {
        // The chooser closes before the progress dialog opens. The chosen format and quality stay
        // in fields that the save reads later.
        saveDialog.dismiss();
        showSavingDialog();
    }

    public static void showReplaceDialog(MyPosterEditorActivity activity) {
        // Static bridge that the anonymous sticker listener's double-tap callback uses to open the
        // replace dialog.
        activity.showStickerReplaceDialog();
    }

    private void onLeaveConfirm(Dialog dialog, View view) {
        // Clears the shared editing flag that onCreate set, then finishes the activity without
        // saving.
        AppUtils.isEditing = false;
        finish();
        dialog.dismiss();
    }

    public static ProgressDialog getProgressDialog(MyPosterEditorActivity activity) {
        // Static accessor that InitTask and SaveTask use to reach the progress dialog.
        return activity.progressDialog;
    }

    public static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void hideContainer() {
        // Runs after the slide-out animation in toggleOverlayPanel, so the panel is removed from
        // layout only once it has left the screen.
        containerLayout.setVisibility(View.GONE);
    }

    public static void cancelDialog(Dialog dialog, View view) {
        dialog.cancel();
    }

    private void onPickImageClick(Dialog dialog, View view) {
        // The caller has already set cropPending, so onActivityResult sends the picked image
        // through CropActivity before it replaces the sticker.
        dialog.cancel();
        pickImage();
    }

    private void onStickerReplaceClick(Dialog dialog, View view) {
        // Opens the sticker picker in replace mode with the selected sticker's current size. The
        // result comes back under stickerRequest and, with cropPending set, replaces the sticker.
        Intent intent_student = new Intent(getApplicationContext(), StickerActivity.class);
        intent_student.putExtra("isreplace", true);
        intent_student.putExtra("width", currentSticker.getCurrentWidth());
        intent_student.putExtra("height", currentSticker.getCurrentHeight());
        startActivityIfNeeded(intent_student, stickerRequest);
        dialog.dismiss();
    }

    private void onShapeReplaceClick(Dialog dialog, View view) {
        // Same replace flow as the sticker picker, using the shape picker.
        Intent intent = new Intent(getApplicationContext(), ShapeStickerActivity.class);
        intent.putExtra("isreplace", true);
        intent.putExtra("width", currentSticker.getCurrentWidth());
        intent.putExtra("height", currentSticker.getCurrentHeight());
        startActivityIfNeeded(intent, stickerRequest);
        dialog.dismiss();
    }

    private void onTextArtReplaceClick(Dialog dialog, View view) {
        // Same replace flow, using the text art picker; its image result still replaces an image
        // sticker.
        Intent intent = new Intent(getApplicationContext(), TextArtStickerActivity.class);
        intent.putExtra("isreplace", true);
        intent.putExtra("width", currentSticker.getCurrentWidth());
        intent.putExtra("height", currentSticker.getCurrentHeight());
        startActivityIfNeeded(intent, stickerRequest);
        dialog.dismiss();
    }

    private void onBackgroundReplaceClick(Dialog dialog, View view) {
        // Unlike the bottom-bar background button, this one uses stickerRequest, so the chosen
        // background image replaces the selected sticker instead of the canvas background. Width
        // and height are passed as ints here.
        Intent backgroundIntent = new Intent(getApplicationContext(), BackgroundActivity.class);
        backgroundIntent.putExtra("isreplace", true);
        backgroundIntent.putExtra("width", (int) currentSticker.getCurrentWidth());
        backgroundIntent.putExtra("height", (int) currentSticker.getCurrentHeight());
        startActivityIfNeeded(backgroundIntent, stickerRequest);
        dialog.dismiss();
    }

    private boolean onCanvasTouch(View view, MotionEvent event) {
        // A touch on the background deselects any sticker, closes every editing panel and shows
        // the bottom bar. Returning false leaves the event unconsumed.
        stickerView.setLocked(false);
        bottomBarLayout.setVisibility(View.VISIBLE);
        stickerMainLayout.setVisibility(View.GONE);
        textMainLayout.setVisibility(View.GONE);
        containerLayout.setVisibility(View.GONE);
        effectsLayout.setVisibility(View.GONE);
        duplicateButton.setImageResource(R.drawable.ic_duplicate_unselect);
        stickerView.clearCurrentSticker();
        return false;
    }

    private void onStickerButtonClick(View view) {
        // Picker results arrive under stickerRequest. Whether they add a new sticker or replace
        // the selected one depends on cropPending at that moment.
        Intent intent_student = new Intent(getApplicationContext(), StickerActivity.class);
        startActivityIfNeeded(intent_student, stickerRequest);
    }

    private void onShapeButtonClick(View view) {
        Intent intent = new Intent(getApplicationContext(), ShapeStickerActivity.class);
        startActivityIfNeeded(intent, stickerRequest);
    }

    private void onTextArtButtonClick(View view) {
        Intent intent = new Intent(getApplicationContext(), TextArtStickerActivity.class);
        startActivityIfNeeded(intent, stickerRequest);
    }

    private void onBackgroundButtonClick(View view) {
        // Passes the stored poster height and width as extras. The result comes back under
        // loadBgRequest and goes to loadBackgroundImage, not to the sticker list.
        Intent backgroundIntent = new Intent(getApplicationContext(), BackgroundActivity.class);
        backgroundIntent.putExtra("height", posterBackground.getHeight());
        backgroundIntent.putExtra("width", posterBackground.getWidth());
        startActivityIfNeeded(backgroundIntent, loadBgRequest);
    }

    public static void closeDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void onTextConfirm(FitEditText editText, TextSticker current, Dialog dialog, View view) {
        // Whitespace-only input is refused with a toast and the dialog stays open. For an existing
        // sticker the text changes in place after a history push, with auto resize and auto scale
        // turned off. With null a new text sticker is added.
        if (editText.getText().toString().trim().length() > 0) {
            String text = editText.getText().toString();
            if (current != null) {
                stickerView.pushHistory(currentSticker, stickerView);
                invalidateEditor();
                current.setAutoResize(false);
                current.setAutoScale(false);
                current.setText(text);

                current.fitTextToBounds();

                // Replacing makes the StickerView redraw the changed sticker in its place.
                stickerView.replace(current);
                current.fitTextToBounds();
            } else {
                addTextSticker(text);
            }
            dialog.dismiss();
            return;
        }
        Toast.makeText(MyPosterEditorActivity.this, "Please enter text here.", Toast.LENGTH_SHORT).show();
    }

    private void onEditControlColorClick(View v) {
        showColorPicker();
    }

    private void onEditStickerColorClick(View v) {
        showColorPicker();
    }

    private void onLayerClick(View v) {
        toggleOverlayPanel();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onDuplicateClick(View v) {
        duplicateSticker();
    }

    public void showSaveDialog() {
        // Builds the format and quality chooser. Its choices only set saveFormat and saveQuality,
        // which savePosterToDb, saveBitmapAsPng and createOutputFile read later.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(MyPosterEditorActivity.this);
        final View dialogLayout = getLayoutInflater().inflate(R.layout.alert_savedialog, null);
        alertBuilder.setView(dialogLayout);
        final AlertDialog saveDialog = alertBuilder.create();

        final TextView jpgText = dialogLayout.findViewById(R.id.txt_jpg);
        final TextView pngText = dialogLayout.findViewById(R.id.txt_png);
        final TextView pdfText = dialogLayout.findViewById(R.id.txt_pdf);
        final TextView originalText = dialogLayout.findViewById(R.id.txt_original);
        final TextView hdText = dialogLayout.findViewById(R.id.txt_hd);

        jpgText.setOnClickListener(v -> selectJpgFormat(jpgText, pdfText, pngText, v));
        pngText.setOnClickListener(v -> selectPngFormat(jpgText, pdfText, pngText, v));
        pdfText.setOnClickListener(v -> selectPdfFormat(jpgText, pdfText, pngText, v));
        originalText.setOnClickListener(v -> selectSmallQuality(originalText, hdText, v));
        hdText.setOnClickListener(v -> selectHdQuality(originalText, hdText, v));

        Button saveNowButton = dialogLayout.findViewById(R.id.btn_submit);
        // Save closes this chooser and starts the progress dialog, which launches the save after a
        // delay.
        saveNowButton.setOnClickListener(v -> dismissAndSave(saveDialog, v));
        saveDialog.show();
    }

    @Override
    public void onComplete() {
        // AdCallback hook. After a successful save SaveTask shows an interstitial with this
        // activity as its callback, so the move to ImageSaveActivity happens here.
        openImageSave();
    }

    public final void showLeaveDialog() {
        // Shown by onBackPressed when no editing panel is open. The layout's loading view is
        // hidden, Yes leaves without saving, and No only closes the dialog.
        final Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.alert_leave_popup);

        Button yesButton = dialog.findViewById(R.id.btn_yes);
        Button noButton = dialog.findViewById(R.id.btn_no);

        RelativeLayout loadingLayout = dialog.findViewById(R.id.loading_view);
        loadingLayout.setVisibility(View.GONE);
        yesButton.setOnClickListener(v -> onLeaveConfirm(dialog, v));
        noButton.setOnClickListener(v -> dismissDialog(dialog, v));
        dialog.show();
    }

    public void toggleOverlayPanel() {
        // When the panel is hidden, its fragment is bound to the canvas and the panel slides in
        // over 200 ms. When it is shown, it slides left by its right edge, and a handler sets it
        // GONE after the same 200 ms.
        if (containerLayout.getVisibility() == View.GONE) {
            editorFragment.bindViews(stickerView, containerLayout);
            containerLayout.setVisibility(View.VISIBLE);
            containerLayout.animate().translationX(containerLayout.getLeft()).setDuration(200L)
                    .setInterpolator(new DecelerateInterpolator()).start();
            return;
        }
        containerLayout.setVisibility(View.VISIBLE);
        containerLayout.animate().translationX(-containerLayout.getRight()).setDuration(200L)
                .setInterpolator(new AccelerateInterpolator()).start();
        // Hide the panel once the slide-out animation has finished
        new Handler().postDelayed(() -> hideContainer(), 200L);
    }

    public final void setupFragment() {
        // Removes any FontManager already attached under the tag "fragment", e.g. one restored
        // when the activity is recreated, so only one instance sits in lay_container.
        // editorFragment then refers to the newly added one.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        editorFragment = (FontManager) fm.findFragmentByTag("fragment");

        if (editorFragment != null) {
            ft.remove(editorFragment);
        }
        editorFragment = new FontManager();
        ft.add(R.id.lay_container, editorFragment, "fragment");

        // commit throws if the activity has already saved its state; the error is logged and the
        // fragment is not added.
        try {
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshSticker() {
        // Prepares the selected sticker for a transform and redraws, but only when the view exists
        // and is unlocked; onTouch calls it before every step.
        if (stickerView != null && !stickerView.isLocked()) {
            stickerView.prepareTransform();
            stickerView.invalidate();
        }

    }

    public final void showStickerReplaceDialog() {

        // Offers five sources for replacing the selected sticker: gallery, sticker, shape, text
        // art and background. Callers set cropPending before showing it, so the chosen result
        // replaces the sticker instead of being added.
        Dialog dialog = new Dialog(this, R.style.ThemeWithCorners1);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.alert_sticker_replace_dialog);
        ImageView closeIcon = dialog.findViewById(R.id.img_close);
        closeIcon.setOnClickListener(v -> cancelDialog(dialog, v));

        LinearLayout linearLayout = dialog.findViewById(R.id.lnr_gallery);
        LinearLayout linearLayout1 = dialog.findViewById(R.id.lnr_sticker);
        LinearLayout linearLayout2 = dialog.findViewById(R.id.lnr_shape);
        LinearLayout linearLayout3 = dialog.findViewById(R.id.lnr_textsticker);
        LinearLayout linearLayout4 = dialog.findViewById(R.id.lnr_bg);

        linearLayout.setOnClickListener(v -> onPickImageClick(dialog, v));
        linearLayout1.setOnClickListener(v -> onStickerReplaceClick(dialog, v));
        linearLayout2.setOnClickListener(v -> onShapeReplaceClick(dialog, v));
        linearLayout3.setOnClickListener(v -> onTextArtReplaceClick(dialog, v));
        linearLayout4.setOnClickListener(v -> onBackgroundReplaceClick(dialog, v));
        dialog.show();
    }

    public void initViews() {
        // Runs on the main thread, posted there by InitTask. It loads the poster row for the
        // intent's id, finds and wires the views, reads the screen size and starts
        // configureCanvas, which finishes setup after layout.
        posterDb = new PosterDatabase(this);
        posterId = getIntent().getIntExtra("myposterId", 0);
        posterBackground = posterDb.getPoster(posterId);
        blurButton = findViewById(R.id.btnBlur);
        blurButton.setOnClickListener(this);
        ScreenTracker.logScreen(this, "MyPosterEditorActivity");
        appUtils = new AppUtils(this);
        // Lets this thread's policy allow disk and network work. Loading and saving below run on
        // the main thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        stickerScroll = findViewById(R.id.hsvSticker);
        colorScroll = findViewById(R.id.hsv);
        stickerMainLayout = findViewById(R.id.lay_StkrMain);
        textMainLayout = findViewById(R.id.lay_TextMain);
        stickerView = findViewById(R.id.center_rel);
        backgroundView = findViewById(R.id.background_img);
        scrollLayout = findViewById(R.id.lay_scroll);
        containerLayout = findViewById(R.id.lay_container);
        stickerOpacityText = findViewById(R.id.tv_sticker_opacity0);
        findViews();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        availableHeight = metrics.heightPixels - AppUtils.dpToPx(104.0f);
        configureCanvas();
        // Except in onStickerDeleted and onStickerFlipped, every callback casts a non-TextSticker to
        // ImageSticker. The view must only hold these two types.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                // Add, drag end and zoom end push history before the icons refresh, so each
                // gesture is one undo step. The panels are then refreshed for the sticker, and it
                // records its layer index or its own text info.
                stickerView.pushHistory(currentSticker, stickerView);
                invalidateEditor();
                onStickerSelected(sticker);
                if (sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;
                    textSticker.setTextInfoFrom(textSticker);
                } else {
                    ImageSticker imageSticker = (ImageSticker) sticker;
                    imageSticker.setLayerIndex(stickerView.getStickerPosition(imageSticker));
                }
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                stickerView.pushHistory(currentSticker, stickerView);
                invalidateEditor();
                onStickerSelected(sticker);
                if (sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;
                    textSticker.setTextInfoFrom(textSticker);
                } else {
                    ImageSticker imageSticker = (ImageSticker) sticker;
                    imageSticker.setLayerIndex(stickerView.getStickerPosition(imageSticker));
                }
            }

            @Override
            public void onStickerReplaced(@NonNull Sticker sticker) {
                // No history is pushed here; the code that calls replace pushes it before changing
                // the sticker.
                invalidateEditor();
                onStickerSelected(sticker);
                if (sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;
                    textSticker.setTextInfoFrom(textSticker);
                } else {
                    ImageSticker imageSticker = (ImageSticker) sticker;
                    imageSticker.setLayerIndex(stickerView.getStickerPosition(imageSticker));
                }
            }

            public void d(@NonNull Sticker sticker) {
                invalidateEditor();
                onStickerSelected(sticker);
                if (sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;
                    textSticker.setTextInfoFrom(textSticker);
                } else {
                    ImageSticker imageSticker = (ImageSticker) sticker;
                    imageSticker.setLayerIndex(stickerView.getStickerPosition(imageSticker));
                }
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                // This callback and onStickerTouchedDown set currentSticker and scroll back unless
                // skipScroll is set. The flag is cleared right after, so it affects a single
                // callback.
                currentSticker = sticker;
                if (!skipScroll) {
                    stickerScroll.smoothScrollTo(0, 0);
                    colorScroll.smoothScrollTo(0, 0);
                }
                skipScroll = false;
                if (sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;
                    textSticker.setTextInfoFrom(textSticker);
                } else {
                    ImageSticker imageSticker = (ImageSticker) sticker;
                    imageSticker.setLayerIndex(stickerView.getStickerPosition(imageSticker));
                }
                onStickerSelected(sticker);
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                // History is pushed after the sticker has already gone. The selection is then
                // cleared and only the bottom bar stays visible.
                invalidateEditor();
                stickerView.pushHistory(currentSticker, stickerView);
                duplicateButton.setImageResource(R.drawable.ic_duplicate_unselect);
                currentSticker = null;
                stickerMainLayout.setVisibility(View.GONE);
                textMainLayout.setVisibility(View.GONE);
                bottomBarLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                // Double-tapping an image sticker opens the replace dialog with cropPending set.
                // Double-tapping a text sticker opens the text editor filled with its text.
                currentSticker = sticker;
                if (sticker instanceof ImageSticker) {
                    cropPending = true;
                    MyPosterEditorActivity.showReplaceDialog(MyPosterEditorActivity.this);
                } else {
                    showTextEditDialog((TextSticker) sticker);
                }
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                stickerView.pushHistory(currentSticker, stickerView);
                onStickerSelected(sticker);
                invalidateEditor();
                if (sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;
                    textSticker.setTextInfoFrom(textSticker);
                } else {
                    ImageSticker imageSticker = (ImageSticker) sticker;
                    imageSticker.setLayerIndex(stickerView.getStickerPosition(imageSticker));
                }
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                currentSticker = sticker;
                onStickerSelected(sticker);
                if (sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;
                    textSticker.setTextInfoFrom(textSticker);
                } else {
                    ImageSticker imageSticker = (ImageSticker) sticker;
                    imageSticker.setLayerIndex(stickerView.getStickerPosition(imageSticker));
                }
                if (!skipScroll) {
                    stickerScroll.smoothScrollTo(0, 0);
                    colorScroll.smoothScrollTo(0, 0);
                }
                skipScroll = false;
                if (sticker instanceof ImageSticker) {
                    // Remembers the image's drawable at touch-down as the untinted source for
                    // later colour changes.
                    currentDrawable = sticker.getDrawable();
                }
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                // Flipping only refreshes the icons and the panels; this listener pushes no
                // history for it.
                invalidateEditor();
                onStickerSelected(sticker);
            }
        });
        // Touches on the background go to onCanvasTouch, which clears the selection.
        backgroundView.setOnTouchListener((view, event) -> onCanvasTouch(view, event));
        stickerButton = findViewById(R.id.btnSticker);
        // The four add buttons open their pickers. Results return through onActivityResult, where
        // stickerRequest adds an image sticker and loadBgRequest swaps the background.
        stickerButton.setOnClickListener(v -> onStickerButtonClick(v));
        shapesButton = findViewById(R.id.btnShapes);
        shapesButton.setOnClickListener(v -> onShapeButtonClick(v));
        textArtButton = findViewById(R.id.btnTextArt);
        textArtButton.setOnClickListener(v -> onTextArtButtonClick(v));
        backgroundButton = findViewById(R.id.btnBackgroundImage);
        backgroundButton.setOnClickListener(v -> onBackgroundButtonClick(v));
    }

    /**
     * Reached from onComplete after a successful save. posterId holds the newly inserted row's id,
     * and the next screen is told this is a re-edit.
     */
    public void openImageSave() {

        AppUtils.refreshDesigns = true;
        AppUtils.isEditing = false;
        Toast.makeText(getApplicationContext(), "Update Successfully", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(MyPosterEditorActivity.this, ImageSaveActivity.class);
        intent.putExtra("myposterId", posterId);
        intent.putExtra("isreedit", true);
        startActivity(intent);
        // finish removes this editor once ImageSaveActivity has been started with the new id.
        finish();
    }

    public final void saveBitmapAsPng(Bitmap imageBitmap) {

        // Despite the name, writes PNG only when saveFormat is "png" and JPEG otherwise, at
        // quality 100, into a new timestamped file from createOutputFile. tempImageFile keeps that
        // file for the database row and the media scan. Errors are only logged.
        tempImageFile = createOutputFile();
        try {
            FileOutputStream fos = new FileOutputStream(tempImageFile);
            imageBitmap.compress(saveFormat.equalsIgnoreCase("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception error) {

            Log.d("", "File not found: " + error.getMessage());
        }
    }

    public void undoEdit() {
        // The StickerView restores stickers, the background image, the blur bar and its label. If
        // the blur button is visible, the restored background becomes originalBitmap so the next
        // blur starts from it. Otherwise, or on any error, the blur button is hidden.
        stickerView.undo(backgroundView, blurOpacitySeek, blurOpacityText);
        try {
            if (backgroundView.getDrawable() != null && blurButton.getVisibility() == View.VISIBLE) {
                originalBitmap = (AppUtils.drawableToBitmap(backgroundView.getDrawable()));
            } else {
                blurButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            blurButton.setVisibility(View.GONE);
        }
        updateUndoRedoIcons();
    }

    public void applyColorToSticker(int color) {
        // History is pushed first. For an image sticker the new bitmap is built from
        // currentDrawable, not from the sticker's present drawable, so repeated picks swap the
        // tint instead of stacking it; hueMode chooses applyColorOverlay over applyColorFilter.
        // For a text sticker only the text colour changes, and empty text is left as is. Errors
        // are logged.
        try {
            stickerView.pushHistory(currentSticker, stickerView);
            invalidateEditor();
            if (currentSticker instanceof ImageSticker && currentDrawable != null) {
                Bitmap tinted;
                if (hueMode) {
                    tinted = AppUtils.applyColorOverlay(AppUtils.drawableToBitmap(currentDrawable), color);
                } else {
                    tinted = AppUtils.applyColorFilter(AppUtils.drawableToBitmap(currentDrawable), color);
                }
                Drawable drop_drawable = new BitmapDrawable(getResources(), tinted);
                ImageSticker current = ((ImageSticker) currentSticker);
                current.setAlpha(current.getAlpha());
                current.setDrawable(drop_drawable);
                stickerView.replace(current);
            } else if (currentSticker instanceof TextSticker) {
                TextSticker current2 = ((TextSticker) currentSticker);
                if ((current2.getText() == null || current2.getText().isEmpty())) {
                    return;
                }
                current2.setTextColor(color);

                current2.fitTextToBounds();
                current2.fitTextToBounds();
                stickerView.replace(current2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadBackgroundImage(Uri uri) {
        try {
            // Pushes the current background with blur level 0 before swapping, so undo brings it
            // back. The new image becomes originalBitmap, which resets the blur source. A failed
            // open or decode shows a retry toast.
            stickerView.pushBackgroundHistory(backgroundView, 0);
            invalidateEditor();
            Bitmap source = BitmapFactory.decodeFileDescriptor(
                    getContentResolver().openFileDescriptor(uri, "r").getFileDescriptor());
            originalBitmap = source;
            backgroundView.setImageBitmap(source);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
        }
    }

    public final void addImageSticker(Uri uri) {
        try {
            // Images that AppUtils.isLargeImage flags by file path are reduced with
            // resizeBitmap(…, 840) before they are wrapped.
            ParcelFileDescriptor fileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fd = fileDescriptor.getFileDescriptor();
            boolean isBig = AppUtils.isLargeImage(FileUtils.getPath(this, uri));
            Bitmap selectedImage = BitmapFactory.decodeFileDescriptor(fd);
            // The descriptor is closed right after decoding, once the bitmap is in memory.
            fileDescriptor.close();
            if (isBig) {
                selectedImage = AppUtils.resizeBitmap(selectedImage, 840);
            }
            this.currentDrawable = new BitmapDrawable(this.getResources(), selectedImage);
            ImageSticker sticker = new ImageSticker(this.currentDrawable);

            // The new sticker goes in at the number of image stickers already present. With two
            // image stickers and one text sticker it is inserted at position 2, and stickerCount
            // then becomes 3.
            stickerCount = 0;
            int i = 0;
            while (i < stickerView.getStickerCount()) {
                if (stickerView.getStickers().get(i) instanceof ImageSticker) {
                    stickerCount++;
                }
                i++;
            }
            stickerView.addSticker(sticker, stickerCount);

            invalidateEditor();
            this.stickerCount++;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing when the current sticker is not an ImageSticker. Large images are reduced with
     * resizeBitmap(…, 840), as in addImageSticker. With AppUtils.useOriginalSize set, the new
     * sticker is built from the drawable alone; otherwise it also takes the old sticker's width and
     * height. Alpha, matrix and scale are copied in both cases.
     */
    public final void replaceStickerImage(Uri uri) {
        // Cleared at the start, so the flag is off even if opening or decoding fails below.
        cropPending = false;
        try {
            if (currentSticker instanceof ImageSticker) {
                ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                boolean isBig = AppUtils.isLargeImage(FileUtils.getPath(this, uri));
                Bitmap source = BitmapFactory.decodeFileDescriptor(fileDescriptor);

                if (isBig) {
                    source = AppUtils.resizeBitmap(source, 840);
                }
                currentDrawable = new BitmapDrawable(getResources(), source);
                if (AppUtils.useOriginalSize) {
                    ImageSticker oldBitmapSticker = (ImageSticker) currentSticker;
                    ImageSticker newBitmapSticker = new ImageSticker(currentDrawable);
                    newBitmapSticker.setAlpha(oldBitmapSticker.getAlpha());
                    // The old matrix carries over where the old sticker sat. Offsets go back to 0,
                    // while duplicateSticker uses 10.
                    newBitmapSticker.setMatrix(oldBitmapSticker.getMatrix());
                    newBitmapSticker.setOffsetX(0f);
                    newBitmapSticker.setOffsetY(0f);
                    newBitmapSticker.setCurrentScale(oldBitmapSticker.getCurrentScale());
                    newBitmapSticker.setScaleFactor(1.0f);
                    if (currentDrawable != null) {
                        // The old sticker's position is read before it is removed, and the new
                        // sticker is added at that position.
                        int pos = stickerView.getStickerPosition(currentSticker);
                        stickerView.remove(currentSticker);
                        stickerView.setReplace(true);
                        stickerView.addSticker(newBitmapSticker, pos);
                        return;
                    }
                    Toast.makeText(getApplicationContext(), "Please try again",
                            Toast.LENGTH_LONG).show();

                } else {
                    ImageSticker oldBitmapSticker = (ImageSticker) currentSticker;
                    ImageSticker newBitmapSticker = new ImageSticker(currentDrawable,
                            oldBitmapSticker.getWidth(), oldBitmapSticker.getHeight());
                    newBitmapSticker.setAlpha(oldBitmapSticker.getAlpha());
                    newBitmapSticker.setMatrix(oldBitmapSticker.getMatrix());
                    newBitmapSticker.setOffsetX(0f);
                    newBitmapSticker.setOffsetY(0f);
                    newBitmapSticker.setCurrentScale(oldBitmapSticker.getCurrentScale());
                    newBitmapSticker.setScaleFactor(1.0f);

                    if (currentDrawable != null) {
                        int pos = stickerView.getStickerPosition(currentSticker);
                        stickerView.remove(currentSticker);
                        stickerView.setReplace(true);
                        stickerView.addSticker(newBitmapSticker, pos);

                        return;
                    }
                    Toast.makeText(getApplicationContext(), "Please try again",
                            Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Please try again",
                    Toast.LENGTH_LONG).show();
        }
    }

    public Bitmap captureStickers() {
        // The canvas bitmap that is saved. savePosterToDb rescales it to the output size before
        // writing.
        return stickerView.createBitmap();
    }

    public void restoreImageSticker(DBSticker element, int currentStickerid) {
        // Rebuilds one image sticker from its row: bitmap, stored size, alpha, lock flag and
        // matrix, with a scale factor of 1 and zero offsets. The caller's list index becomes the
        // sticker id. The selection is cleared after adding, so restoring leaves nothing selected.
        Bitmap bitmap = element.getSticker();
        int width = element.getWidth();
        int height = element.getHeight();
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        ImageSticker sticker = new ImageSticker(drawable, width, height);
        sticker.setStickerId(currentStickerid);
        sticker.setAlpha(element.getAlpha());
        sticker.setScaleFactor(1.0f);
        sticker.setOffsetX(0f);
        sticker.setOffsetY(0f);
        try {
            if (element.getIsLock() == 1) {
                sticker.setLocked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Matrix values are stored joined by "xxx"
        matrixValues = new float[9];
        // A value such as "1.0xxx0.0xxx120.0xxx…" gives the nine floats that Matrix.setValues
        // reads in row order.
        String[] stringValues = element.getMatrix().split("xxx");
        for (int i = 0; i < stringValues.length; i++) {
            matrixValues[i] = Float.parseFloat(stringValues[i]);
        }
        Matrix matrix = new Matrix();
        matrix.setValues(matrixValues);
        sticker.setMatrix(matrix);

        stickerView.addSticker(sticker);

        stickerView.clearCurrentSticker();
    }

    public void addTextSticker(String text) {
        // New text starts black at size 30, with a maximum of 30, centred, on a transparent
        // drawable. It is added at position -1, while image stickers go in at stickerCount.
        Drawable textImage = ContextColorResolver.getDrawable(this, R.drawable.sticker_transparent_background);
        TextSticker textSticker = new TextSticker(this, textImage);
        textSticker.setText(text);
        textSticker.setTextColor(Color.BLACK);
        textSticker.setTextSize2(30);
        textSticker.setMaxTextSize(30.0f);
        textSticker.setAlignment(Layout.Alignment.ALIGN_CENTER);

        textSticker.fitTextToBounds();
        textSticker.setCurrentScale(0.0f);
        textSticker.setScaleFactor(1.0f);
        textSticker.fitTextToBounds();
        stickerView.addSticker(textSticker, -1);
        invalidateEditor();
    }

    public void showTextEditDialog(TextSticker current) {
        // Non-cancelable dialog used both for new text (current null, empty field) and for
        // editing; the add button passes the same sticker to onTextConfirm.
        final Dialog dialog = new Dialog(MyPosterEditorActivity.this,
                R.style.ThemeWithCorners);
        dialog.setContentView(R.layout.add_text_popup);
        dialog.setCancelable(false);

        final FitEditText editText = dialog.findViewById(R.id.auto_fit_edit_text);
        Button cancelButton = dialog.findViewById(R.id.btnCancelDialog);
        Button addButton = dialog.findViewById(R.id.btnAddTextSDialog);

        editText.setText(current != null ? current.getText() : "");
        cancelButton.setOnClickListener(v -> closeDialog(dialog, v));
        addButton.setOnClickListener(v -> onTextConfirm(editText, current, dialog, v));
        dialog.show();
    }

    public void restoreTextSticker(DBTextSticker elementDB) {
        // Rebuilds a text sticker from its row. Alignment codes are 1 normal, 2 centre and 3
        // opposite; any other code keeps the sticker's default. Style flags equal to 1 mean set.
        TextSticker textSticker = new TextSticker(this);
        textSticker.setTextSize2(elementDB.getTextsize());
        textSticker.setText(elementDB.getText());
        textSticker.setTextColor(elementDB.getColor());

        if (elementDB.getAligment() == 1) {
            textSticker.setAlignment(Layout.Alignment.ALIGN_NORMAL);
        } else if (elementDB.getAligment() == 2) {
            textSticker.setAlignment(Layout.Alignment.ALIGN_CENTER);
        } else if (elementDB.getAligment() == 3) {
            textSticker.setAlignment(Layout.Alignment.ALIGN_OPPOSITE);
        }
        textSticker.setScaleFactor(1.0f);
        textSticker.setAlpha(elementDB.getAlpha());
        textSticker.setLetterSpacing(elementDB.getLetterspacing());
        // The stored line spacing is the seek position p. The multiplier is (p + 20) × 5 / 100,
        // the same formula onProgressChanged uses: 0 gives 1.0 and 80 gives 5.0. The raw position
        // is kept as extra spacing so the seek bar can show it again.
        float linespace = (elementDB.getLinespacing() + 20.0f) * 5.0f / 100.0f;
        textSticker.setExtraSpacing(elementDB.getLinespacing());
        textSticker.setLineSpacingMultiplier(linespace);

        try {
            if (elementDB.getIsLock() == 1) {
                textSticker.setLocked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (elementDB.getBold() == 1) {
            textSticker.setBold(true);
        }
        if (elementDB.getItalic() == 1) {
            textSticker.setItalic(true);
        }
        // Starts from the default face with label "default" and applies bold and italic. The
        // stored font file then replaces the face when that path exists.
        textSticker.setTypeface(Typeface.DEFAULT);
        textSticker.setLabel("default");
        if (textSticker.isBold() && textSticker.isItalic()) {
            Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
            textSticker.setTypeface(typeface);
        } else {
            if (textSticker.isItalic()) {
                Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
                textSticker.setTypeface(typeface);
            }
            if (textSticker.isBold()) {
                Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
                textSticker.setTypeface(typeface);
            }
        }
        try {

            // The font field holds the file path saved from the sticker label. Empty, "default" or
            // a missing file keeps the default face. A load failure falls back to the default face
            // with the same style flags.
            if (elementDB.getFont() != null && !elementDB.getFont().equalsIgnoreCase("")
                    && !elementDB.getFont().equalsIgnoreCase("default") && (new File(elementDB.getFont())).exists()) {
                File fontFile = new File(elementDB.getFont());
                Typeface typeface = Typeface.createFromFile(fontFile);
                textSticker.setTypeface(typeface);
                textSticker.setLabel(fontFile.getAbsolutePath());

                if (textSticker.isBold() && textSticker.isItalic()) {
                    Typeface typeface1 = Typeface.create(typeface, Typeface.BOLD_ITALIC);
                    textSticker.setTypeface(typeface1);
                } else {
                    if (textSticker.isItalic()) {
                        Typeface typeface1 = Typeface.create(typeface, Typeface.ITALIC);
                        textSticker.setTypeface(typeface1);
                    }
                    if (textSticker.isBold()) {
                        Typeface typeface1 = Typeface.create(typeface, Typeface.BOLD);
                        textSticker.setTypeface(typeface1);
                    }
                }
            }
        } catch (Exception e) {
            textSticker.setTypeface(Typeface.DEFAULT);
            textSticker.setLabel("default");
            if (textSticker.isBold() && textSticker.isItalic()) {
                Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
                textSticker.setTypeface(typeface);
            } else {
                if (textSticker.isItalic()) {
                    Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
                    textSticker.setTypeface(typeface);
                }
                if (textSticker.isBold()) {
                    Typeface typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
                    textSticker.setTypeface(typeface);
                }
            }
        }
        matrixValues = new float[9];
        // Same "xxx"-joined nine-value format as the image sticker rows.
        String[] stringValues = elementDB.getMatrix().split("xxx");
        for (int i = 0; i < stringValues.length; i++) {
            matrixValues[i] = Float.parseFloat(stringValues[i]);
        }
        Matrix matrix = new Matrix();
        matrix.setValues(matrixValues);
        textSticker.setMatrix(matrix);
        if (elementDB.getUnderline() == 1) {
            textSticker.setUnderline(true);
        }

        textSticker.fitTextToBounds();
        textSticker.fitTextToBounds();

        stickerView.addSticker(textSticker);

        stickerView.clearCurrentSticker();
    }

    public final void loadPosterContent() {
        try {
            // The overlay is restored only when a name is stored and the overlay flag is 1 or
            // 100001. Its opacity bar is set first, so applyOverlay shows it at the saved alpha. A
            // failure here is logged and loading continues.
            if (!posterBackground.getOverlayNo().isEmpty() && (posterBackground.getIsOverlay() == 1 || posterBackground.getIsOverlay() == 100001)) {
                opacitySeek.setProgress(posterBackground.getOverlayopacity());
                overlayName = posterBackground.getOverlayNo();
                applyOverlay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Image rows are restored before text rows, each image with its list index as id.
        stickers = posterDb.getStickers(posterBackground.getId());
        for (int index = 0; index < stickers.size(); index++) {
            restoreImageSticker(stickers.get(index), index);
        }

        textStickers = posterDb.getTextStickers(posterBackground.getId());
        for (int index = 0; index < textStickers.size(); index++) {
            restoreTextSticker(textStickers.get(index));
        }

        stickerMainLayout.setVisibility(View.GONE);
        textMainLayout.setVisibility(View.GONE);
        bottomBarLayout.setVisibility(View.VISIBLE);

        // stickerCount now equals the number of restored image stickers, which is the insert
        // position for the next added image.
        stickerCount = stickers.size();
        duplicateButton.setImageResource(R.drawable.ic_duplicate_unselect);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        // The progress bar stays visible from startup until this point, when the poster has
        // finished loading.
        progressBar.setVisibility(View.GONE);
    }

    public final void saveAsPdf(Bitmap sourceBitmap) {

        try {
            // Creates a one-page PDF whose size in points equals the bitmap's pixels, so a
            // 1080×1920 bitmap gives a 1080×1920 page. The page is filled white and the bitmap is
            // drawn at the origin. The file is named flyer_ plus a yyyyMMddHHmmss timestamp and
            // .pdf, placed in PosterManager.documentsDirPath and kept in pdfFile. Errors are only
            // logged.
            PdfDocument pdfDocument = new PdfDocument();
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(sourceBitmap.getWidth(), sourceBitmap.getHeight(), 1).create();
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            Canvas canvas = page.getCanvas();
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawPaint(paint);
            File posterDirectory = new File(PosterManager.documentsDirPath);
            if (!posterDirectory.exists()) {
                posterDirectory.mkdirs();
            }
            SimpleDateFormat imageFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            String fileName = "flyer_" + imageFormat.format(new Date()) + ".pdf";

            pdfFile = new File(posterDirectory.getPath() + File.separator + fileName);

            sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight(), true);
            paint.setColor(Color.BLUE);
            canvas.drawBitmap(sourceBitmap, 0, 0, null);

            pdfDocument.finishPage(page);

            FileOutputStream fileOutputStream = new FileOutputStream(pdfFile);
            pdfDocument.writeTo(fileOutputStream);
            pdfDocument.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void duplicateSticker() {
        // Does nothing without a selection. A text copy keeps alignment, face, colour, text,
        // alpha, matrix, label, sizes and drawable, with offsets set to 10. It is refitted and
        // added at position -1.
        if (this.currentSticker != null) {
            if (this.currentSticker instanceof TextSticker) {
                TextSticker source = (TextSticker) this.currentSticker;
                TextSticker text = new TextSticker(this, source.getWidth(), source.getHeight());
                text.setAlignment(source.getAlignment());
                text.setTypeface(source.getTypeface());
                text.setTextColor(source.getColor());
                text.setText(source.getText());
                text.setAlpha(source.getTextAlpha());
                text.setMatrix(source.getMatrix());
                text.setOffsetX(10.0f);
                text.setOffsetY(10.0f);
                text.setLabel(source.getLabel());
                text.setMaxTextSize(source.getMaxTextSize());
                text.setTextSize2(source.getTextSize());
                text.setCurrentScale(source.getCurrentScale());
                text.setDrawable(source.getDrawable());
                text.setScaleFactor(1.0f);
                try {
                    text.fitTextToBounds();
                    text.fitTextToBounds();
                    this.stickerView.addSticker(text, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // An image copy keeps drawable, size, alpha, matrix and scale, with offsets of 10.
                // Like addImageSticker, it goes in at the current number of image stickers.
                ImageSticker source = (ImageSticker) this.currentSticker;
                ImageSticker temp = new ImageSticker(source.getDrawable(), source.getWidth(), source.getHeight());
                temp.setAlpha(source.getAlpha());
                temp.setMatrix(source.getMatrix());
                temp.setOffsetX(10.0f);
                temp.setOffsetY(10.0f);
                temp.setCurrentScale(source.getCurrentScale());
                temp.setScaleFactor(1.0f);
                this.stickerCount = 0;
                int i = 0;
                while (i < this.stickerView.getStickerCount()) {
                    if (this.stickerView.getStickers().get(i) instanceof ImageSticker) {
                        this.stickerCount++;
                    }
                    i++;
                }
                this.stickerView.addSticker(temp, this.stickerCount);
                this.stickerCount++;
            }
        }
    }

    public void findViews() {

        // Wires the sticker and text panels inside one try block; if a lookup or setup step
        // throws, the steps after it are skipped and the error is logged.
        try {

            zoomLayout = findViewById(R.id.lin_sticker_zoom);
            stickerCropPanel = findViewById(R.id.lin_sticker_crop);
            zoomLabel = findViewById(R.id.txt_control_zoom);
            textZoomLayout = findViewById(R.id.lin_text_zoom);
            rotationLabel = findViewById(R.id.txt_control_rotation);
            textRotationLayout = findViewById(R.id.lin_text_rotation);

            zoomSeek = findViewById(R.id.seekBar_zoom);
            zoomSeek.setOnSeekBarChangeListener(this);
            textZoomSeek = findViewById(R.id.seekBar_text_zoom);
            textRotationSeek = findViewById(R.id.seekBar_text_rotation);
            textZoomSeek.setOnSeekBarChangeListener(this);
            textRotationSeek.setOnSeekBarChangeListener(this);

            // Starts loading the interstitial that SaveTask shows after a successful save.
            AdManager.preloadInterstitial(this);

            letterSpacingText = findViewById(R.id.tv_space0);

            overlayImage = findViewById(R.id.trans_img);

            opacitySeek = findViewById(R.id.sk_overlay_opacity);
            opacitySeek.setOnSeekBarChangeListener(this);

            effectsLayout = findViewById(R.id.lay_effects);
            textOpacityText = findViewById(R.id.tv_opacity0);

            lineSpaceText = findViewById(R.id.tv_spaceline0);

            closeEffectButton = findViewById(R.id.iv_close_layoutEffectView);
            closeEffectButton.setOnClickListener(v -> onEffectCloseClick(v));

            bottomBarLayout = findViewById(R.id.lnr_main_bottombar);
            letterSpacingSeek = findViewById(R.id.seekLetterSpacing);
            lineSpacingSeek = findViewById(R.id.seekLineSpacing);
            textOpacitySeek = findViewById(R.id.seekBar2);

            letterSpacingSeek.setOnSeekBarChangeListener(this);
            lineSpacingSeek.setOnSeekBarChangeListener(this);
            textOpacitySeek.setOnSeekBarChangeListener(this);

            stickerColorLayout = findViewById(R.id.lin_sticker_color);
            hueLayout = findViewById(R.id.lin_sticker_hue);
            opacityLayout = findViewById(R.id.lin_sticker_opacity);
            controlLayout = findViewById(R.id.lin_sticker_control);
            rotationLayout = findViewById(R.id.lin_sticker_rotation);

            stickerColorText = findViewById(R.id.txt_sticker_color);
            hueText = findViewById(R.id.txt_sticker_hue);
            opacityText = findViewById(R.id.txt_sticker_opacity);
            stickerControlText = findViewById(R.id.txt_sticker_control);
            rotationText = findViewById(R.id.txt_sticker_rotation);

            zoomText = findViewById(R.id.txt_sticker_Zoom);

            hueSeekBar = findViewById(R.id.hue_seekBar);
            hueSeekBar.setOnSeekBarChangeListener(this);

            alphaSeekBar = findViewById(R.id.alpha_seekBar);
            alphaSeekBar.setOnSeekBarChangeListener(this);

            rotationSeek = findViewById(R.id.seekBar_rotation);
            rotationSeek.setOnSeekBarChangeListener(this);

            textEditLayout = findViewById(R.id.lay_textEdit);

            textStyleLayout = findViewById(R.id.lnr_text_style);
            textControlsLayout = findViewById(R.id.controlsShow);
            fontsLayout = findViewById(R.id.lnr_fontsShow);
            textColorsLayout = findViewById(R.id.lnr_colorShow);

            letterSpacingLayout = findViewById(R.id.lnr_letter_spacing);
            lineSpacingLayout = findViewById(R.id.lnr_linsspace);
            textOpacityLayout = findViewById(R.id.lnr_opacity);

            fontsStyleText = findViewById(R.id.txt_fonts_Style);
            textControlsText = findViewById(R.id.txt_text_controls);
            textControls2Text = findViewById(R.id.txt_text_controls2);
            fontsControlText = findViewById(R.id.txt_fonts_control);
            colorsControlText = findViewById(R.id.txt_colors_control);
            fontsStyleText = findViewById(R.id.txt_fonts_Style);
            colorsControl2Text = findViewById(R.id.txt_colors_control2);
            colorsControl3Text = findViewById(R.id.txt_colors_control3);

            undoButton = findViewById(R.id.btn_undo);
            undoButton.setOnClickListener(v -> onUndoClick(v));

            redoButton = findViewById(R.id.btn_redo);
            redoButton.setOnClickListener(v -> onRedoClick(v));

            // loadFonts must run before the font list is given its adapter. fontAdapter stays null
            // when the fonts folder is empty, and the fonts tab checks for that.
            loadFonts();

            ImageView pickColorButton = findViewById(R.id.btnpickcolor);
            pickColorButton.setOnClickListener(v -> onPickColorClick(v));
            ImageView pickStickerColorButton = findViewById(R.id.btnStickerpickcolor);
            pickStickerColorButton.setOnClickListener(v -> onPickStickerColorClick(v));

            fontRecycler = findViewById(R.id.font_recyclerView);
            fontRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            fontRecycler.setAdapter(fontAdapter);

            editControlColorButton = findViewById(R.id.btnEditControlColor);
            editControlColorButton.setOnClickListener(v -> onEditControlColorClick(v));
            setupFragment();
            setupOverlayList();

            // Two palettes are read from assets: rgbcolors.json for text colours and
            // rgbcolors1.json for image stickers.
            String rgbColors = readAssetText("rgbcolors.json");
            final Colors colors = new JsonParser().fromJson(rgbColors, Colors.class);
            String rgbColors1 = readAssetText("rgbcolors1.json");
            final Colors color1 = new JsonParser().fromJson(rgbColors1, Colors.class);

            stickerColorList = findViewById(R.id.rvStickerColor);
            RecyclerView.LayoutManager stickerColorManager = new LinearLayoutManager(
                    MyPosterEditorActivity.this, RecyclerView.HORIZONTAL, false);
            stickerColorList.setLayoutManager(stickerColorManager);

            RecyclerView textColorRecyclerView = findViewById(R.id.rvTextColor);
            RecyclerView.LayoutManager textColorManager = new LinearLayoutManager(
                    MyPosterEditorActivity.this, RecyclerView.HORIZONTAL, false);
            textColorRecyclerView.setLayoutManager(textColorManager);
            ColorAdapter colorAdapter = new ColorAdapter(color1
                    .getColors());
            stickerColorList.setAdapter(colorAdapter);
            ColorAdapter colorAdapter1 = new ColorAdapter(colors
                    .getColors());
            textColorRecyclerView.setAdapter(colorAdapter1);
            stickerColorList.addOnItemTouchListener(new RecyclerTapDetector(this, new RecyclerTapDetector.ItemTapListener() {
                @Override
                public void onItemTap(View view, int position) {
                    if (position == 0) {
                        // First entry restores the sticker's original drawable
                        ImageSticker sticker = ((ImageSticker) currentSticker);
                        sticker.setDrawable(currentDrawable);
                        stickerView.replace(sticker);
                    } else {
                        // Other swatches parse the palette's rgb string and tint from
                        // currentDrawable through applyColorToSticker.
                        applyColorToSticker(Color.parseColor(color1.getColors().get(position).getRgb()));
                    }
                }

                public void onItemLongClick(View view, int position) {

                }
            }));

            textColorRecyclerView.addOnItemTouchListener(new RecyclerTapDetector(this, new RecyclerTapDetector.ItemTapListener() {
                @Override
                public void onItemTap(View view, int position) {
                    // The text palette has no reset entry, so every position applies its own
                    // colour.
                    applyColorToSticker(Color.parseColor(colors.getColors().get(position).getRgb()));
                }

                public void onItemLongClick(View view, int position) {

                }
            }));

            editStickerColorButton = findViewById(R.id.btnEditStickerColor);
            editStickerColorButton.setOnClickListener(v -> onEditStickerColorClick(v));

            layerButton = findViewById(R.id.btn_layer);
            layerButton.setOnClickListener(v -> onLayerClick(v));

            ImageView backButton = findViewById(R.id.img_back);
            backButton.setOnClickListener(v -> onBackClick(v));

            duplicateButton = findViewById(R.id.btn_duplicate);
            duplicateButton.setOnClickListener(v -> onDuplicateClick(v));

            AppCompatImageView saveButton = findViewById(R.id.btn_save);
            saveButton.setOnClickListener(v -> onSaveClick(v));

            blurLayout = findViewById(R.id.lay_blur);
            blurOpacityText = findViewById(R.id.tv_blur_opacity);

            blurOpacitySeek = findViewById(R.id.sk_blur_opacity);
            blurOpacitySeek.setOnSeekBarChangeListener(this);

            cropText = findViewById(R.id.txt_sticker_crop);
            stickerCropLayout = findViewById(R.id.lay_sticker_crop);
            stickerCropLayout.setOnClickListener(v -> onStickerCropPanelClick(v));

            LinearLayout cropButton = findViewById(R.id.lnr_crop);
            cropButton.setOnClickListener(v -> onCropClick(v));

            LinearLayout welbeTixButton = findViewById(R.id.lnr_welbetix);
            welbeTixButton.setOnClickListener(v -> onWelbeTixClick(v));

            // The arrow, plus, minus and rotate buttons all go to onTouch. Holding one applies a
            // step on each touch event it receives, not just once per tap.
            ImageView downLeftButton = findViewById(R.id.btnDownS);
            downLeftButton.setOnTouchListener(this);

            ImageView upRightButton = findViewById(R.id.btnUpS);
            upRightButton.setOnTouchListener(this);

            ImageView upLeftButton = findViewById(R.id.btnLeftS);
            upLeftButton.setOnTouchListener(this);

            ImageView downRightButton = findViewById(R.id.btnRightS);
            downRightButton.setOnTouchListener(this);

            ImageView downTextButton = findViewById(R.id.btnDown);
            downTextButton.setOnTouchListener(this);

            ImageView upTextButton = findViewById(R.id.btnUp);
            upTextButton.setOnTouchListener(this);

            ImageView leftTextButton = findViewById(R.id.btnLeft);
            leftTextButton.setOnTouchListener(this);

            ImageView rightTextButton = findViewById(R.id.btnRight);
            rightTextButton.setOnTouchListener(this);

            ((ImageView) findViewById(R.id.img_sticker_minus)).setOnTouchListener(this::onTouch);
            ((ImageView) findViewById(R.id.img_sticker_plus)).setOnTouchListener(this::onTouch);
            ((ImageView) findViewById(R.id.img_sticker_left)).setOnTouchListener(this::onTouch);
            ((ImageView) findViewById(R.id.img_sticker_right)).setOnTouchListener(this::onTouch);
            ((ImageView) findViewById(R.id.img_text_minus)).setOnTouchListener(this::onTouch);
            ((ImageView) findViewById(R.id.img_text_plus)).setOnTouchListener(this::onTouch);
            ((ImageView) findViewById(R.id.img_text_left)).setOnTouchListener(this::onTouch);
            ((ImageView) findViewById(R.id.img_text_right)).setOnTouchListener(this::onTouch);

            ImageView textCenterButton = findViewById(R.id.btnCenter);
            // The text and sticker panels each have centre and vertical-centre buttons that align
            // the selected sticker.
            textCenterButton.setOnClickListener(v -> onCenterClick(v));

            ImageView textVerticalCenterButton = findViewById(R.id.btnverticalCenter);
            textVerticalCenterButton.setOnClickListener(v -> onVerticalCenterClick(v));

            ImageView stickerCenterButton = findViewById(R.id.btnCenterS);
            stickerCenterButton.setOnClickListener(v -> onCenterStickerClick(v));

            ImageView stickerVerticalCenterButton = findViewById(R.id.btnverticalCenterS);
            stickerVerticalCenterButton.setOnClickListener(v -> onVerticalCenterStickerClick(v));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void scanPdfFile(File file) {
        // Tells the media scanner about the written PDF so apps that read the media store can find
        // it.
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()},
                new String[]{"application/pdf"}, null);
    }

    public final void scanImageFile(File imageFile) {
        // Tells the media scanner about the written image, always with the image/jpeg type.
        MediaScannerConnection.scanFile(this, new String[]{imageFile.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
    }

    public long savePosterToDb(int iOrd) {
        // Builds and inserts the new poster row and writes the output file. It returns the new row
        // id, or 0 if any step throws.
        try {
            int isoverlay = 0;
            if (overlayEnabled) {
                isoverlay = 1;
            }

            // The background view's drawing cache is stored as the poster's background image,
            // which setData loads on the next open.
            backgroundView.setDrawingCacheEnabled(true);
            drawingCache = backgroundView.getDrawingCache();

            Bitmap finalImage = captureStickers();
            int poster_height = (int) posterHeight;
            int poster_width = (int) posterWidth;
            // The output size is the laid-out canvas size unless the row has a nonzero save size.
            // "hd" doubles both sides, so 1080×1920 becomes 2160×3840.
            if (posterBackground.getSavewidth() != 0 && posterBackground.getSaveheight() != 0) {
                poster_height = (int) posterBackground.getSaveheight();
                poster_width = (int) posterBackground.getSavewidth();
            }
            if (saveQuality.equalsIgnoreCase("hd")) {
                finalImage = scaleBitmap(finalImage, poster_width * 2, poster_height * 2);
            } else {
                finalImage = scaleBitmap(finalImage, poster_width, poster_height);
            }
            DBPosterBackgroud dbPosterBackgroud = new DBPosterBackgroud();
            dbPosterBackgroud.setBgImage(AppUtils.saveBitmap(this, drawingCache));
            dbPosterBackgroud.setHeight((int) posterHeight);
            dbPosterBackgroud.setWidth((int) posterWidth);
            dbPosterBackgroud.setSaveheight(poster_height);
            dbPosterBackgroud.setSavewidth(poster_width);
            dbPosterBackgroud.setIsOverlay(isoverlay);
            dbPosterBackgroud.setOverlayNo(overlayName);
            dbPosterBackgroud.setOverlayopacity(opacitySeek.getProgress());
            dbPosterBackgroud.setPosterId(posterIdText);
            dbPosterBackgroud.setOrder(iOrd);

            try {

                // "pdf" goes through saveAsPdf and anything else through saveBitmapAsPng. The
                // written path is stored in the row and passed to the media scanner, and the final
                // image is also saved as the sample image.
                if (saveFormat.equalsIgnoreCase("pdf")) {
                    saveAsPdf(finalImage);
                    dbPosterBackgroud.setImagepath(pdfFile.getAbsolutePath());
                    scanPdfFile(pdfFile);
                } else {
                    saveBitmapAsPng(finalImage);
                    dbPosterBackgroud.setImagepath(tempImageFile.getAbsolutePath());
                    scanImageFile(tempImageFile);

                }
                dbPosterBackgroud.setSampleiImage(AppUtils.saveBitmap(this, finalImage));
                return posterDb.insertPoster(dbPosterBackgroud);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The bitmap is stored with the row, alpha is truncated to int, and isLock is 1 only when locked
     * is true. Errors are only logged, so one failed sticker does not stop the others.
     */
    public void saveImageSticker(ImageSticker elementSticker) {
        try {
            Matrix matrix = elementSticker.getMatrix();
            float alpha = elementSticker.getAlpha();
            DBSticker elementDB = new DBSticker();
            elementDB.setIsLock(0);
            if (elementSticker.isLocked()) {
                elementDB.setIsLock(1);
            }
            elementDB.setWidth(elementSticker.getWidth());
            elementDB.setHeight(elementSticker.getHeight());
            elementDB.setAlpha((int) alpha);
            elementDB.setPosterId(posterId);
            elementDB.setSticker(AppUtils.drawableToBitmap(elementSticker.getDrawable()));

            // The nine matrix values are joined by "xxx", e.g. "1.0xxx0.0xxx…", the form
            // restoreImageSticker splits.
            float[] matrixValues = new float[9];
            matrix.getValues(matrixValues);
            StringBuilder stringBuilder = new StringBuilder();
            for (int index = 0; index < matrixValues.length; index++) {
                if (index == 0) {
                    stringBuilder = new StringBuilder("" + matrixValues[index]);
                } else {
                    stringBuilder.append("xxx");
                    stringBuilder.append(matrixValues[index]);
                }
            }
            elementDB.setMatrix(stringBuilder.toString());
            posterDb.insertSticker(elementDB);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadFonts() {
        // Collects every file in the app's fonts folder as an absolute path, sorts them and puts
        // "DEFAULT" first. applyFont compares ignoring case, so that entry maps to
        // Typeface.DEFAULT.
        File file = new File(ensureDirectory(appUtils.getFolderPath(this, "fonts")));
        File[] files = file.listFiles();
        fontPaths.clear();
        if (!(files == null || files.length == 0)) {
            for (File child : files) {
                fontPaths.add(child.getAbsolutePath());
            }
            Collections.sort(fontPaths);
            fontPaths.add(0, "DEFAULT");
            fontAdapter = new FontAdapter(fontPaths, this::applyFont);
        }
    }

    public String readAssetText(String fileName) {
        String json = "";
        try {
            // Reads as many bytes as available() reports in one read and decodes them with the
            // default charset. An IOException returns "" instead.
            InputStream stream = getAssets().open(fileName);
            byte[] buffer = new byte[stream.available()];
            Log.d("success", "" + stream.read(buffer));
            stream.close();
            return new String(buffer);
        } catch (IOException e) {
            Log.d("Error", "" + e);
            return json;
        } finally {
            Log.d("Error", "finally");
        }
    }

    public final File createOutputFile() {
        // The name is flyer_ plus a yyyyMMddHHmmss timestamp, ending in .png for the png format
        // and .jpeg otherwise. The output directory is created when missing.
        File posterDirectory = new File(PosterManager.outputDirPath);
        if (!posterDirectory.exists()) {
            posterDirectory.mkdirs();
        }
        SimpleDateFormat imageFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileName = "flyer_" + imageFormat.format(new Date());
        String finalFileName = (saveFormat.equalsIgnoreCase("png")) ? fileName + ".png" : fileName + ".jpeg";
        return new File(posterDirectory.getPath() + File.separator + finalFileName);
    }

    public void showColorPicker() {
        // Opens the colour picker; the chosen colour goes to onColorPicked and then to the
        // selected sticker.
        com.azeesoft.lib.colorpicker.ColorPickerDialog picker = com.azeesoft.lib.colorpicker.ColorPickerDialog.create(MyPosterEditorActivity.this);
        picker.applyDefaults();
        picker.setInitialColor(-16777216);
        picker.setOnColorPickedListener((color, hex) -> onColorPicked(color, hex));
        picker.show();
    }

    public Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
        // Scales by newWidth / width and newHeight / height with filtering, so 540×960 to
        // 1080×1920 scales both sides by 2.0. The aspect ratio changes when the two ratios differ.
        int width = bm.getWidth();
        int height = bm.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(((float) newWidth) / ((float) width), ((float) newHeight) / ((float) height));
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    public void pickImage() {
        // Accepts any image content. The result under pickImageRequest is sent to CropActivity
        // first when cropPending is set, and added as a sticker otherwise.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        startActivityIfNeeded(Intent.createChooser(intent, "Select Image"), pickImageRequest);
    }

    public String ensureDirectory(String path) {
        File file = new File(path);
        // mkdirs also returns false when the folder already exists, so the path is returned either
        // way.
        if (!file.mkdirs()) {
            file.mkdirs();
        }
        return file.toString();
    }

    public void redoEdit() {
        // Mirrors undoEdit: the restored background becomes originalBitmap while the blur button
        // is visible; otherwise, or on any error, the button is hidden.
        stickerView.redo(backgroundView, blurOpacitySeek, blurOpacityText);
        try {
            if (backgroundView.getDrawable() != null && blurButton.getVisibility() == View.VISIBLE) {
                originalBitmap = (AppUtils.drawableToBitmap(backgroundView.getDrawable()));
            } else {
                blurButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            blurButton.setVisibility(View.GONE);
        }
        updateUndoRedoIcons();
    }

    public void saveTextSticker(TextSticker elementSticker) {
        try {
            // Stores text, colour, font label, size truncated to int and the alignment code (3
            // opposite, 2 centre, 1 otherwise). It also stores letter spacing, the line-spacing
            // seek position kept as extra spacing, and 0 or 1 flags for lock, underline, bold and
            // italic. Alpha comes from getTextAlpha. restoreTextSticker reads the same fields
            // back.
            Matrix matrix = elementSticker.getMatrix();
            float alpha = elementSticker.getTextAlpha();
            float letterSpacing = elementSticker.getLetterSpacing();
            int color = elementSticker.getColor();
            String text = elementSticker.getText();
            String font = elementSticker.getLabel();
            float textSize = elementSticker.getTextSize();
            int getaliment = 1;
            if (elementSticker.getAlignment() == Layout.Alignment.ALIGN_OPPOSITE) {
                getaliment = 3;
            } else if (elementSticker.getAlignment() == Layout.Alignment.ALIGN_CENTER) {
                getaliment = 2;
            }
            float linespacing = elementSticker.getExtraSpacing();
            DBTextSticker elementDB = new DBTextSticker();
            elementDB.setWidth(elementSticker.getWidth());
            elementDB.setHeight(elementSticker.getHeight());
            elementDB.setAlpha((int) alpha);
            elementDB.setKEY_POSTER_ID(posterId);
            elementDB.setFont(font);
            elementDB.setTextsize((int) textSize);
            elementDB.setText(text);
            elementDB.setColor(color);
            elementDB.setAligment(getaliment);
            elementDB.setLetterspacing(letterSpacing);
            elementDB.setLinespacing(linespacing);
            elementDB.setUnderline(0);
            elementDB.setBold(0);
            elementDB.setItalic(0);
            elementDB.setIsLock(0);
            if (elementSticker.isLocked()) {
                elementDB.setIsLock(1);
            }
            if (elementSticker.isUnderline()) {
                elementDB.setUnderline(1);
            }

            if (elementSticker.isBold()) {
                elementDB.setBold(1);
            }

            if (elementSticker.isItalic()) {
                elementDB.setItalic(1);
            }
            // Same "xxx"-joined matrix format that restoreTextSticker splits.
            float[] matrixValues = new float[9];
            matrix.getValues(matrixValues);
            StringBuilder stringBuilder = new StringBuilder();
            for (int index = 0; index < matrixValues.length; index++) {
                if (index == 0) {
                    stringBuilder = new StringBuilder("" + matrixValues[index]);
                } else {
                    stringBuilder.append("xxx");
                    stringBuilder.append(matrixValues[index]);
                }
            }
            elementDB.setMatrix(stringBuilder.toString());
            posterDb.insertTextSticker(elementDB);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveAllStickers() {
        // Saving replaces rather than updates. Old sticker files and rows, text rows, the
        // background and sample image files and the poster row are deleted. A new poster row is
        // then inserted and every sticker is written again under its id.
        try {
            // Delete the previously stored stickers
            for (int index = 0; index < stickers.size(); index++) {
                String path = stickers.get(index).getFilepath();
                try {
                    File file = new File(path);
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                posterDb.deleteSticker(stickers.get(index).getId());
            }

            // Delete the previously stored text stickers
            for (int index = 0; index < textStickers.size(); index++) {
                posterDb.deleteTextSticker(textStickers.get(index).getId());
            }
            // A stored counter gives the new poster's order and is advanced by one. A missing
            // value counts as 0, so the first save uses 0 and stores 1.
            String ordering = AppUtils.getPreference(this, "order");
            if (ordering.equalsIgnoreCase("")) {
                ordering = "0";
            }
            try {
                String bg_path = posterBackground.getBgImage();
                File file_bg = new File(bg_path);
                file_bg.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String bgSample_path = posterBackground.getSampleiImage();
                File file_bgSample = new File(bgSample_path);
                file_bgSample.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            posterDb.deletePoster(posterId);
            int iOrd = Integer.parseInt(ordering);
            AppUtils.setPreference(this, "order", "" + (iOrd + 1));

            // posterId must hold the new id before the loop, because saveImageSticker and
            // saveTextSticker tag their rows with this field. A 0 return skips writing stickers.
            posterId = (int) savePosterToDb(iOrd);

            if (posterId > 0) {
                // Stickers are written in the StickerView's list order; stickers of any other type
                // are skipped.
                List<Sticker> list = this.stickerView.getStickers();
                for (int index = 0; index < list.size(); index++) {
                    if (list.get(index) instanceof ImageSticker) {
                        saveImageSticker(((ImageSticker) list.get(index)));
                    } else if (list.get(index) instanceof TextSticker) {
                        saveTextSticker(((TextSticker) list.get(index)));
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no data, such as a cancelled picker, and request code 0 are ignored. Crop
        // results (69) and picker results under stickerRequest replace the selected image sticker
        // when cropPending is set, and add a new one otherwise.
        if (requestCode != 0 && data != null) {
            try {
                if (requestCode == 69) {
                    if (cropPending) {
                        replaceStickerImage(data.getData());
                    } else {
                        addImageSticker(data.getData());
                    }
                } else if (requestCode == loadBgRequest) {
                    loadBackgroundImage(data.getData());
                } else if (requestCode == stickerRequest) {
                    if (cropPending) {
                        replaceStickerImage(data.getData());
                    } else {
                        addImageSticker(data.getData());
                    }
                } else if (requestCode != pickImageRequest) {
                    if (requestCode == welbeTixRequest) {
                        replaceStickerImage(data.getData());
                    } else if (requestCode == colorRequest) {
                        // skipScroll keeps the panels from scrolling back if reselecting the
                        // sticker fires a selection callback. It is cleared again at the end of
                        // this method.
                        skipScroll = true;
                        applyColorToSticker(AppUtils.pickedColor);
                        stickerView.setCurrentSticker(currentSticker);
                    }
                } else if (cropPending) {
                    AppUtils.cropWidth = currentSticker.getCurrentWidth();
                    AppUtils.cropHeight = currentSticker.getCurrentHeight();
                    AppUtils.cropFixed = false;
                    AppUtils.cropEnabled = true;
                    Intent intent = new Intent(getApplicationContext(), CropActivity.class);
                    intent.setData(data.getData());
                    startActivityIfNeeded(intent, 69);
                } else {
                    addImageSticker(data.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        skipScroll = false;
    }

    @Override
    public void onBackPressed() {

        // Back first closes any open editing panel and deselects. Only when no panel is open, or
        // an error occurs, does it ask to leave. A showing progress dialog is dismissed and
        // dropped first.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (textMainLayout.getVisibility() == View.VISIBLE ||
                    stickerMainLayout.getVisibility() == View.VISIBLE ||
                    blurLayout.getVisibility() == View.VISIBLE || effectsLayout.getVisibility() == View.VISIBLE) {

                stickerView.clearCurrentSticker();
                // The view is locked around clearCurrentSticker and unlocked right after, the same
                // pattern onClick and onStickerSelected use.
                stickerView.setLocked(true);
                stickerMainLayout.setVisibility(View.GONE);
                textMainLayout.setVisibility(View.GONE);
                blurLayout.setVisibility(View.GONE);
                effectsLayout.setVisibility(View.GONE);
                bottomBarLayout.setVisibility(View.VISIBLE);
                stickerView.setLocked(false);
                duplicateButton.setImageResource(R.drawable.ic_duplicate_unselect);
            } else {
                showLeaveDialog();
            }

        } catch (Exception e) {
            showLeaveDialog();
        }
    }

    private void onLeftAlignClick(View view) {
        // Left, centre and right alignment each push history, set the alignment, refit the text
        // and replace the sticker; a non-text selection is ignored.
        Sticker cs = this.currentSticker;
        if (cs instanceof TextSticker) {
            this.stickerView.pushHistory(cs, stickerView);

            this.invalidateEditor();
            TextSticker ts = (TextSticker) this.currentSticker;
            ts.setAlignment(Layout.Alignment.ALIGN_NORMAL);

            ts.fitTextToBounds();
            ts.fitTextToBounds();

            this.stickerView.replace(ts);
        }
    }

    private void onCenterAlignClick(View view) {
        Sticker cs = this.currentSticker;
        if (cs instanceof TextSticker) {
            this.stickerView.pushHistory(cs, stickerView);

            this.invalidateEditor();
            TextSticker ts = (TextSticker) this.currentSticker;
            ts.setAlignment(Layout.Alignment.ALIGN_CENTER);

            ts.fitTextToBounds();
            ts.fitTextToBounds();

            this.stickerView.replace(ts);
        }
    }

    private void onRightAlignClick(View view) {
        Sticker cs = this.currentSticker;
        if (cs instanceof TextSticker) {
            this.stickerView.pushHistory(cs, stickerView);

            this.invalidateEditor();
            TextSticker ts = (TextSticker) this.currentSticker;
            ts.setAlignment(Layout.Alignment.ALIGN_OPPOSITE);

            ts.fitTextToBounds();
            ts.fitTextToBounds();

            this.stickerView.replace(ts);
        }
    }

    private void onBoldClick(View view) {
        Sticker cs = this.currentSticker;
        if (cs instanceof TextSticker) {
            this.stickerView.pushHistory(cs, stickerView);

            this.invalidateEditor();
            TextSticker ts = (TextSticker) this.currentSticker;
            // Toggles bold while keeping italic. Bold+italic becomes italic, bold becomes normal,
            // normal becomes bold and italic becomes bold+italic. The style is applied to the
            // current face with Typeface.create.
            Typeface face = ts.getTypeface();
            if (!ts.isBold() || !ts.isItalic()) {
                if (ts.isBold()) {
                    ts.setBold(false);
                    face = Typeface.create(face, Typeface.NORMAL);
                } else {
                    ts.setBold(true);
                    if (ts.isItalic()) {
                        face = Typeface.create(face, Typeface.BOLD_ITALIC);
                    } else {
                        face = Typeface.create(face, Typeface.BOLD);
                    }
                }
            } else {
                ts.setBold(false);
                face = Typeface.create(face, Typeface.ITALIC);
            }
            ts.setTypeface(face);

            ts.fitTextToBounds();
            ts.fitTextToBounds();

            this.stickerView.replace(ts);
        }
    }

    private void onItalicClick(View view) {
        Sticker cs = this.currentSticker;
        if (cs instanceof TextSticker) {
            this.stickerView.pushHistory(cs, stickerView);

            this.invalidateEditor();
            TextSticker ts = (TextSticker) this.currentSticker;
            // Toggles italic while keeping bold. Bold+italic becomes bold, italic becomes normal,
            // normal becomes italic and bold becomes bold+italic.
            Typeface face = ts.getTypeface();
            if (!ts.isBold() || !ts.isItalic()) {
                if (ts.isItalic()) {
                    ts.setItalic(false);
                    if (ts.isBold()) {
                        face = Typeface.create(face, Typeface.BOLD);
                    } else {
                        face = Typeface.create(face, Typeface.NORMAL);
                    }
                } else {
                    ts.setItalic(true);
                    if (ts.isBold()) {
                        face = Typeface.create(face, Typeface.BOLD_ITALIC);
                    } else {
                        face = Typeface.create(face, Typeface.ITALIC);
                    }
                }
            } else {
                ts.setItalic(false);
                face = Typeface.create(face, Typeface.BOLD);
            }

            ts.setTypeface(face);

            ts.fitTextToBounds();
            ts.fitTextToBounds();

            this.stickerView.replace(ts);
        }
    }

    private void onUnderlineClick(View view) {
        Sticker cs = this.currentSticker;
        if (cs instanceof TextSticker) {
            this.stickerView.pushHistory(cs, stickerView);

            this.invalidateEditor();
            TextSticker ts = (TextSticker) this.currentSticker;
            // Flips the underline flag, which saveTextSticker stores as 0 or 1.
            boolean underline = false;
            if (!ts.isUnderline()) {
                underline = true;
            }
            ts.setUnderline(underline);

            ts.fitTextToBounds();
            ts.fitTextToBounds();

            this.stickerView.replace(ts);
        }
    }

    private void onAllCapsClick(View view) {
        Sticker cs = this.currentSticker;
        if (cs instanceof TextSticker) {
            this.stickerView.pushHistory(cs, stickerView);

            this.invalidateEditor();
            TextSticker ts = (TextSticker) this.currentSticker;
            // Switches between upper case and capitalised words using the sticker's capitalized
            // flag. "hello world" becomes "HELLO WORLD", and a second tap gives "Hello World "
            // with a space after each word.
            String text = ts.getText();
            String capsText;
            if (!ts.isCapitalized() || text == null) {
                if (text != null) {
                    capsText = text.toUpperCase();
                    ts.setCapitalized(true);
                    ts.setText(capsText);

                    ts.fitTextToBounds();
                    ts.fitTextToBounds();

                    this.stickerView.replace(ts);
                }
                return;
            }
            // Switch back from upper case to capitalized words
            ts.setCapitalized(false);
            String[] split_text = text.split(" ");
            StringBuilder allcap = new StringBuilder();
            for (String string : split_text) {
                allcap.append(string.substring(0, 1).toUpperCase()
                        + string.substring(1).toLowerCase());
                allcap.append(" ");
            }
            capsText = allcap.toString();
            ts.setText(capsText);

            ts.fitTextToBounds();
            ts.fitTextToBounds();

            this.stickerView.replace(ts);
        }
    }

    @Override
    public void onClick(View v) {

        try {
            // Every click first hides the sticker colour list and clears cropPending; only the
            // replace tab sets it again. Each case returns, and errors are logged.
            stickerColorLayout.setVisibility(View.GONE);

            cropPending = false;
            switch (v.getId()) {
                case R.id.btnAddImage:
                    // The logo screen's result comes back under stickerRequest and is added as an
                    // image sticker.
                    Intent intent_student = new Intent(this, AddLogoActivity.class);
                    startActivityIfNeeded(intent_student, stickerRequest);
                    return;
                case R.id.btnAddText:
                    showTextEditDialog(null);
                    return;
                case R.id.btnAlignMentFont:
                    onLeftAlignClick(v);
                    return;
                case R.id.btnBlur:
                    // The blur panel replaces all other panels, including the bottom bar.
                    stickerMainLayout.setVisibility(View.GONE);
                    textMainLayout.setVisibility(View.GONE);
                    effectsLayout.setVisibility(View.GONE);
                    bottomBarLayout.setVisibility(View.GONE);
                    blurLayout.setVisibility(View.VISIBLE);
                    return;
                case R.id.btnBoldFont:
                    onBoldClick(v);
                    return;
                case R.id.btnCapitalFont:
                    onAllCapsClick(v);
                    return;
                case R.id.btnCenterFont:
                    onCenterAlignClick(v);
                    return;
                case R.id.btnEffect:
                    stickerMainLayout.setVisibility(View.GONE);
                    textMainLayout.setVisibility(View.GONE);
                    effectsLayout.setVisibility(View.VISIBLE);
                    bottomBarLayout.setVisibility(View.GONE);
                    return;
                case R.id.btnItalicFont:
                    onItalicClick(v);
                    return;
                case R.id.btnRightFont:
                    onRightAlignClick(v);
                    return;
                case R.id.btnUnderlineFont:
                    onUnderlineClick(v);
                    return;
                case R.id.btn_up_down:
                    // Closes the image sticker panel and deselects; btn_up_down1 does the same for
                    // the text panel.
                    duplicateButton.setImageResource(R.drawable.ic_duplicate_unselect);
                    stickerView.clearCurrentSticker();
                    stickerView.setLocked(true);
                    stickerMainLayout.setVisibility(View.GONE);
                    bottomBarLayout.setVisibility(View.VISIBLE);
                    stickerView.setLocked(false);
                    return;
                case R.id.btn_up_down1:
                    duplicateButton.setImageResource(R.drawable.ic_duplicate_unselect);
                    stickerView.clearCurrentSticker();
                    stickerView.setLocked(true);
                    textMainLayout.setVisibility(View.GONE);
                    bottomBarLayout.setVisibility(View.VISIBLE);
                    stickerView.setLocked(false);
                    return;
                case R.id.iv_close_layoutblurView:
                    bottomBarLayout.setVisibility(View.VISIBLE);
                    effectsLayout.setVisibility(View.GONE);
                    blurLayout.setVisibility(View.GONE);
                    return;
                case R.id.lay_colors_control:
                    selectTextTab(textColorsLayout, colorsControlText);
                    return;
                case R.id.lay_edit:
                    if (currentSticker instanceof TextSticker) {
                        showTextEditDialog((TextSticker) stickerView.getCurrentSticker());
                    }
                    return;
                case R.id.lay_edit_control:
                    selectTextTab(textControlsLayout, textControlsText);
                    return;
                case R.id.lay_fonts_control:

                    // Casts the selection to TextSticker. When its font label is one of fontPaths,
                    // the font list marks that entry and scrolls to it.
                    String currentfont = ((TextSticker) currentSticker).getLabel();
                    if (fontPaths.contains(currentfont) && fontAdapter != null) {
                        int position = fontPaths.indexOf(currentfont);
                        fontAdapter.setSelectedPosition(position);
                        LinearLayoutManager llmy = (LinearLayoutManager) fontRecycler.getLayoutManager();
                        int y = (llmy.findLastVisibleItemPosition() - llmy.findFirstVisibleItemPosition()) / 2;
                        llmy.scrollToPositionWithOffset(position, 0);
                        fontRecycler.setScrollY(y);
                    }
                    selectTextTab(fontsLayout, fontsControlText);
                    return;
                case R.id.lay_letterspacing_control:
                    isSeekTracking = false;
                    selectTextTab(letterSpacingLayout, colorsControl2Text);
                    return;
                case R.id.lay_linespace_control:
                    isSeekTracking = false;
                    selectTextTab(lineSpacingLayout, colorsControl3Text);
                    return;
                case R.id.lay_opacity:
                    isSeekTracking = false;
                    selectTextTab(textOpacityLayout, fontsStyleText);
                    return;
                case R.id.lay_sticker_Zoom:
                    // Resets the zoom bar to 50 before showing the zoom tab.
                    SeekBar seekBar = findViewById(R.id.seekBar_zoom);
                    seekBar.setProgress(50);

                    selectTab(zoomText, zoomLayout);
                    return;
                case R.id.lay_sticker_color:
                    // The colour and hue tabs share stickerColorLayout; hueMode decides which tint
                    // applyColorToSticker uses.
                    hueMode = false;
                    stickerColorLayout.setVisibility(View.GONE);
                    stickerColorList.scrollToPosition(0);

                    selectTab(stickerColorText, stickerColorLayout);
                    return;
                case R.id.lay_sticker_control:
                    selectTab(stickerControlText, controlLayout);
                    return;
                case R.id.lay_sticker_hue:
                    hueMode = true;
                    stickerColorList.scrollToPosition(0);

                    selectTab(hueText, stickerColorLayout);
                    return;
                case R.id.lay_sticker_opacity:
                    isSeekTracking = false;
                    selectTab(opacityText, opacityLayout);
                    return;
                case R.id.lay_sticker_replace:
                    cropPending = true;
                    showStickerReplaceDialog();
                    return;
                case R.id.lay_sticker_rotation:
                    stickerColorLayout.setVisibility(View.GONE);
                    // The seek position is the angle plus 180, so an angle of 30 gives 210, and
                    // onProgressChanged subtracts 180 again.
                    rotationSeek.setProgress((int) currentSticker.getCurrentAngle() + 180);
                    selectTab(rotationText, rotationLayout);
                    return;
                case R.id.lay_text_rotation:
                    textRotationSeek.setProgress((int) currentSticker.getCurrentAngle() + 180);
                    selectTextTab(textRotationLayout, rotationLabel);
                    return;
                case R.id.lay_text_style_control:
                    selectTextTab(textStyleLayout, textControls2Text);
                    return;
                case R.id.lay_text_zoom:
                    textZoomSeek.setProgress(50);
                    selectTextTab(textZoomLayout, zoomLabel);
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_editor);
        // Marks editing as active in the shared flag and leaves all view setup to InitTask.
        AppUtils.isEditing = true;
        new InitTask().execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean flag) {
        try {
            // Overlay opacity works without a selection and maps 0–100 to an alpha of 0.0–1.0.
            // Every other bar needs a selected sticker.
            if (seekBar.getId() == R.id.sk_overlay_opacity) {
                overlayImage.setAlpha(progress / 100f);
            } else if (currentSticker != null) {

                switch (seekBar.getId()) {
                    case R.id.alpha_seekBar:
                        // Alpha 0–255 is shown as a percentage with integer division, so 128 shows
                        // 50.
                        int alphaPercent = (progress * 100) / 255;
                        stickerOpacityText.setText("" + alphaPercent);
                        currentSticker.setAlpha(progress);
                        stickerView.replace(currentSticker);
                        return;
                    case R.id.seekBar2:
                        updateTextOpacity(progress);
                        return;
                    case R.id.seekBar_rotation:
                    case R.id.seekBar_text_rotation:
                        // Both rotation bars set the absolute angle to position minus 180.
                        stickerView.prepareTransform();
                        stickerView.setRotation(progress - 180);
                        return;
                    case R.id.seekBar_text_zoom:
                    case R.id.seekBar_zoom:
                        // Each change step scales by 0.95 or 1.05 depending on direction, not on
                        // distance: moving from 50 to 51 grows 5%, and a larger jump reported in
                        // one callback still scales once. Both zoom bars compare against
                        // textZoomProgress.
                        stickerView.prepareTransform();
                        if (textZoomProgress > (float) progress) {
                            stickerView.setZoom(0.95f);
                        } else {
                            stickerView.setZoom(1.05f);
                        }
                        textZoomProgress = (float) progress;
                        return;
                    case R.id.seekLetterSpacing:
                        letterSpacingText.setText("" + progress);
                        float letSpacing = (float) (progress);
                        // Position p gives a letter spacing of p × 2 / 100, so 25 gives 0.5;
                        // onStickerSelected maps it back with × 100 / 2.
                        letSpacing = (letSpacing * 2) / 100;
                        setTextLetterSpacing(letSpacing);
                        return;
                    case R.id.seekLineSpacing:
                        // The multiplier is (p + 20) × 5 / 100, so 0 gives 1.0 and 80 gives 5.0.
                        // The raw position is kept as extra spacing for saving and for the seek
                        // bar.
                        float lineSpacing = (float) (progress + 20);
                        lineSpacing = (5 * lineSpacing) / 100;
                        if (lineSpacing > 0) {
                            setTextLineSpacing(lineSpacing);
                        }
                        lineSpaceText.setText("" + progress);
                        if (currentSticker instanceof TextSticker) {
                            ((TextSticker) currentSticker).setExtraSpacing(progress);
                        }
                        return;
                    default:
                        return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        try {
            // One history entry per drag: the blur bar records the background with its current
            // blur level, and any other bar records the selected sticker. isSeekTracking is
            // cleared on stop and when an opacity or spacing tab opens.
            if (!isSeekTracking) {
                isSeekTracking = true;
                if (seekBar.getId() == blurOpacitySeek.getId()) {
                    stickerView.pushBackgroundHistory(backgroundView, blurOpacitySeek.getProgress());
                } else {
                    stickerView.pushHistory(currentSticker, stickerView);
                }
                invalidateEditor();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        stickerView.hideBorder();
        isSeekTracking = false;
        // Both zoom positions become the new baselines for the next drag.
        zoomProgress = (float) zoomSeek.getProgress();
        textZoomProgress = (float) textZoomSeek.getProgress();
        try {
            // Blur is applied only when the drag ends. 0 restores originalBitmap; otherwise the
            // radius is position / 4 applied to originalBitmap, so 40 gives 10.0 and blurs never
            // stack.
            if (seekBar.getId() == R.id.sk_blur_opacity) {
                invalidateEditor();
                if (blurOpacitySeek.getProgress() == 0) {
                    blurOpacityText.setText("" + blurOpacitySeek.getProgress());
                    backgroundView.setImageBitmap(originalBitmap);
                    backgroundView.invalidate();
                } else {
                    blurOpacityText.setText("" + blurOpacitySeek.getProgress());
                    float progress = (float) blurOpacitySeek.getProgress();
                    progress /= 4.0f;
                    backgroundView.setImageBitmap(AppUtils.blurBitmap(this, progress, originalBitmap));
                    backgroundView.invalidate();
                }
                updateUndoRedoIcons();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onTouch(View touchedView, MotionEvent event) {

        // Release, cancel and pointer-up end the press: the border is hidden and the flags are
        // reset, so the next press records history again. Every other event, including repeated
        // moves while held, applies one step.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_BUTTON_RELEASE
                || event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_POINTER_UP) {
            clearStickerFocus();
            pressRecorded = false;
            pressActive = false;
            pressStarted = false;
            return true;
        }

        refreshSticker();
        // Record an undo state once per press
        if (!pressStarted || !pressRecorded || !pressActive) {
            pressStarted = true;
            pressRecorded = true;
            pressActive = true;
            stickerView.pushHistory(currentSticker, stickerView);
            invalidateEditor();
        }

        // Arrow buttons move the sticker 2.0 per event, plus and minus zoom by 10, and left and
        // right rotate by 1 after preparing the transform.
        switch (touchedView.getId()) {
            case R.id.btnDownS:
            case R.id.btnDown:
                stickerView.moveSticker(2.0f, StickerView.MOVE_DOWN);
                break;
            case R.id.btnLeftS:
            case R.id.btnLeft:
                stickerView.moveSticker(2.0f, StickerView.MOVE_LEFT);
                break;
            case R.id.btnRightS:
            case R.id.btnRight:
                stickerView.moveSticker(2.0f, StickerView.MOVE_RIGHT);
                break;
            case R.id.btnUpS:
            case R.id.btnUp:
                stickerView.moveSticker(2.0f, StickerView.MOVE_UP);
                break;
            case R.id.img_sticker_left:
            case R.id.img_text_left:
                clearStickerFocus();
                stickerView.prepareTransform();
                stickerView.rotateStickerBy(-1f);
                break;
            case R.id.img_sticker_minus:
            case R.id.img_text_minus:
                stickerView.zoomSticker(10f, StickerView.ZOOM_OUT);
                break;
            case R.id.img_sticker_plus:
            case R.id.img_text_plus:
                stickerView.zoomSticker(10f, StickerView.ZOOM_IN);
                break;
            case R.id.img_sticker_right:
            case R.id.img_text_right:
                clearStickerFocus();
                stickerView.prepareTransform();
                stickerView.rotateStickerBy(1f);
                break;
            default:
                break;
        }
        return true;
    }

    public void configureCanvas() {
        try {
            // Sizes the canvas container to the stored poster size and then waits for layout. The
            // global layout listener removes itself so it runs once, reads the size the layout
            // actually gave and passes it to setData. If reading the row fails, the activity shows
            // a toast and finishes.
            posterWidth = (float) posterBackground.getWidth();
            posterHeight = (float) posterBackground.getHeight();
            scaleX = 1.0f;
            scaleY = 1.0f;
            scrollLayout.getLayoutParams().width = posterBackground.getWidth();
            scrollLayout.getLayoutParams().height = posterBackground.getHeight();
            scrollLayout.postInvalidate();
            scrollLayout.requestLayout();
            ViewTreeObserver viewTreeObserver = scrollLayout.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        MyPosterEditorActivity.this.scrollLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        MyPosterEditorActivity.this.posterWidth = (float) MyPosterEditorActivity.this.scrollLayout.getWidth();
                        MyPosterEditorActivity.this.posterHeight = (float) MyPosterEditorActivity.this.scrollLayout.getHeight();

                        MyPosterEditorActivity.this.setData();
                    }
                });
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Something went wrong\nPlease try again", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    public void invalidateEditor() {
        // Only refreshes the undo and redo icons; callers run it right after each history push.
        updateUndoRedoIcons();
    }

    public void clearStickerFocus() {
        // Hides the selection border and redraws, only when the view exists and is unlocked.
        if (stickerView != null && (!stickerView.isLocked())) {
            stickerView.hideBorder();
            stickerView.invalidate();
        }
    }

    public final void showSavingDialog() {
        // The Saving dialog is shown first and the save starts 1500 ms later on the main thread;
        // SaveTask dismisses the dialog when it ends.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Saving...");
        progressDialog.show();
        new Handler().postDelayed(() -> startSaveTask(), 1500);
    }

    public void updateUndoRedoIcons() {
        // Icons follow the StickerView's own history, so they are correct only when called after
        // each change.
        this.undoButton.setImageResource(stickerView.canUndo() ?
                R.drawable.ic_editor_undo_arrow : R.drawable.ic_editor_undo_arrow_disable);
        this.redoButton.setImageResource(stickerView.canRedo() ?
                R.drawable.ic_editor_redo_arrow : R.drawable.ic_editor_redo_arrow_disable);
    }

    public void selectTab(TextView accentText, LinearLayout accentLayout) {

        // Resets all seven sticker tab labels and hides their panels, then highlights the given
        // label and shows its panel.
        stickerColorText.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        opacityText.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        stickerControlText.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        rotationText.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        zoomText.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        hueText.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        cropText.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        stickerColorText.setBackgroundResource(R.drawable.bg_text_unselect);
        opacityText.setBackgroundResource(R.drawable.bg_text_unselect);
        stickerControlText.setBackgroundResource(R.drawable.bg_text_unselect);
        rotationText.setBackgroundResource(R.drawable.bg_text_unselect);
        zoomText.setBackgroundResource(R.drawable.bg_text_unselect);
        hueText.setBackgroundResource(R.drawable.bg_text_unselect);
        cropText.setBackgroundResource(R.drawable.bg_text_unselect);
        stickerColorLayout.setVisibility(View.GONE);
        opacityLayout.setVisibility(View.GONE);
        rotationLayout.setVisibility(View.GONE);
        zoomLayout.setVisibility(View.GONE);
        controlLayout.setVisibility(View.GONE);
        controlLayout.setVisibility(View.GONE);
        hueLayout.setVisibility(View.GONE);
        stickerCropPanel.setVisibility(View.GONE);
        accentText.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_selected));
        accentText.setBackgroundResource(R.drawable.bg_text_select);
        accentLayout.setVisibility(View.VISIBLE);
    }

    public final void setupOverlayList() {

        try {
            // Marks the saved overlay as selected by stripping "o" from its name, so "o3" selects
            // index 3. A missing or unparsable name leaves nothing selected.
            overlayAdapter = new ThumbnailSelectorAdapter();
            RecyclerView overlayRecycler = findViewById(R.id.overlay_recycle);
            overlayRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            overlayRecycler.setHasFixedSize(true);
            overlayRecycler.setAdapter(overlayAdapter);
            try {
                if ((posterBackground.getIsOverlay() == 1 || posterBackground.getIsOverlay() == 100001) && !posterBackground.getOverlayNo().isEmpty()) {
                    String stringOverlay = posterBackground.getOverlayNo().replace("o", "");
                    int overlayIndex = Integer.parseInt(stringOverlay);
                    overlayAdapter.setSelectedIndex(overlayIndex);
                }
            } catch (Exception e) {
            }

            overlayRecycler.addOnItemTouchListener(new RecyclerTapDetector(this, (view, position) -> onOverlaySelected(view, position)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onStickerSelected(Sticker sticker) {
        // Resets the press flags so the next button press records history. A locked current
        // sticker is deselected at once. Otherwise the image or text panel opens and its controls
        // are filled from the sticker.
        pressActive = false;
        pressRecorded = false;
        duplicateButton.setImageResource(R.drawable.ic_duplicate_unselect);
        if (stickerView.getCurrentSticker() != null && stickerView.getCurrentSticker().isLocked()) {
            stickerView.setLocked(true);
            stickerView.clearCurrentSticker();
            stickerView.setLocked(false);
            duplicateButton.setImageResource(R.drawable.ic_duplicate_unselect);
            currentSticker = null;
        } else if (stickerView.getCurrentSticker() != null && sticker != null) {
            duplicateButton.setImageResource(R.drawable.ic_duplicate);
            currentSticker = stickerView.getCurrentSticker();
            effectsLayout.setVisibility(View.GONE);
            bottomBarLayout.setVisibility(View.INVISIBLE);
            blurLayout.setVisibility(View.GONE);

            if (sticker instanceof ImageSticker) {
                ImageSticker imageSticker = (ImageSticker) sticker;
                imageSticker.setLayerIndex(stickerView.getStickerPosition(imageSticker));
                // For images, the alpha bar and percentage are filled. A sticker panel that is
                // already visible keeps its current tab; otherwise the panel opens on the control
                // tab.
                alphaSeekBar.setProgress(imageSticker.getAlpha());
                int alphaPercent = (alphaSeekBar.getProgress() * 100) / 255;
                stickerOpacityText.setText("" + alphaPercent);
                if (textMainLayout.getVisibility() == View.VISIBLE) {
                    textMainLayout.setVisibility(View.GONE);
                }
                if (stickerMainLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                stickerMainLayout.setVisibility(View.VISIBLE);
                stickerColorLayout.setVisibility(View.GONE);
                opacityLayout.setVisibility(View.GONE);
                rotationLayout.setVisibility(View.GONE);
                zoomLayout.setVisibility(View.GONE);
                controlLayout.setVisibility(View.VISIBLE);
                selectTab(stickerControlText, controlLayout);
            } else {
                TextSticker textSticker = (TextSticker) sticker;
                // The text bars are filled from the sticker: text alpha, letter spacing × 100 / 2,
                // and extra spacing as the line-spacing position. The panel opens on the controls
                // tab.
                textOpacitySeek.setProgress(textSticker.getTextAlpha());
                textSticker.setTextInfoFrom(textSticker);
                int textAlpha = (textOpacitySeek.getProgress() * 100) / 255;
                textOpacityText.setText("" + textAlpha);
                int letterSpace = (int) (textSticker.getLetterSpacing() * 100.0f) / 2;
                letterSpacingSeek.setProgress(letterSpace);
                letterSpacingText.setText("" + letterSpace);
                int lineSpace = (int) textSticker.getExtraSpacing();
                lineSpaceText.setText("" + lineSpace);
                lineSpacingSeek.setProgress(lineSpace);

                if (stickerMainLayout.getVisibility() == View.VISIBLE) {
                    stickerMainLayout.setVisibility(View.GONE);
                }
                if (textEditLayout.getVisibility() == View.INVISIBLE || textEditLayout.getVisibility() == View.GONE) {
                    textEditLayout.setVisibility(View.VISIBLE);
                }
                if (textMainLayout.getVisibility() == View.INVISIBLE || textMainLayout.getVisibility() == View.GONE) {
                    textMainLayout.setVisibility(View.VISIBLE);
                }
                selectTextTab(textControlsLayout, textControlsText);
            }
        }
    }

    public void setData() {
        try {
            // Sizes the sticker view and the background to the laid-out canvas, loads the stored
            // background with Glide and keeps the decoded bitmap as originalBitmap for blur. It
            // then restores the overlay and the stickers.
            stickerView.getLayoutParams().width = (int) posterWidth;
            stickerView.getLayoutParams().height = (int) posterHeight;
            stickerView.postInvalidate();
            stickerView.requestLayout();
            backgroundView.getLayoutParams().width = (int) posterWidth;
            backgroundView.getLayoutParams().height = (int) posterHeight;
            backgroundView.postInvalidate();
            backgroundView.requestLayout();
            if (new File(posterBackground.getBgImage()).exists()) {
                // A local background file is loaded with full disk caching and no memory cache;
                // any other path loads with default options. Both listeners return false, so Glide
                // still sets the image.
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true);
                Glide.with(this).asBitmap().load(posterBackground.getBgImage()).apply(requestOptions).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        MyPosterEditorActivity.this.originalBitmap = bitmap;
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }
                }).into(this.backgroundView);
            } else {
                Glide.with(this)
                        .asBitmap()
                        .load(posterBackground.getBgImage())
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                MyPosterEditorActivity.this.originalBitmap = bitmap;
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }
                        }).into(this.backgroundView);
            }
            loadPosterContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyOverlay() {
        // Builds the overlay URL from the base URL and overlayName, so "o3" gives base +
        // "bgeffect/o3.jpg", cached under the bgeffects folder.
        overlayEnabled = true;
        loadOverlayImage(this, appUtils.getBaseUrl(this)
                        + "bgeffect/" + overlayName + ".jpg",
                appUtils.getFolderPath(this, "bgeffects"));
    }

    public void loadOverlayImage(Context context, String overlayUrl, final String saveDirectory) {
        // Uses the cached file named after the URL's last segment when it exists. Otherwise it
        // shows a non-cancelable progress dialog, downloads to that file and shows the image when
        // done. Either way the alpha follows the overlay bar, so 60 gives 0.6. A download error
        // only closes the dialog.
        File dir = new File(saveDirectory);
        if (dir.exists() == false) {
            dir.mkdir();
        }

        String fileName = overlayUrl.substring(overlayUrl.lastIndexOf('/') + 1);
        final File bitmapFile = new File(saveDirectory, fileName);
        if (bitmapFile.exists()) {
            overlayBitmap = BitmapFactory.decodeFile(bitmapFile.getAbsolutePath());
            overlayImage.setVisibility(View.VISIBLE);
            overlayImage.setImageBitmap(overlayBitmap);
            float alpha = (((float) opacitySeek.getProgress()) / 100f);
            overlayImage.setAlpha(alpha);
        } else {
            final ProgressDialog progress = new ProgressDialog(context);
            progress.setMessage("Downloading Effect...");
            progress.setCancelable(false);
            progress.show();
            DownloadManager.download(overlayUrl, saveDirectory, fileName)
                    .setDownloadListener(new DownloadListener() {
                @Override
                public void onError(ANError error) {
                    try {
                        progress.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void onDownloaded() {
                    try {
                        progress.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    File file = new File(saveDirectory, fileName);
                    overlayBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    overlayImage.setVisibility(View.VISIBLE);
                    overlayImage.setImageBitmap(overlayBitmap);

                    float alpha = (((float) opacitySeek.getProgress()) / 100f);
                    overlayImage.setAlpha(alpha);
                }

            }).start();
        }
    }

    public void setTextLetterSpacing(float letSpacing) {
        // Runs only on API 21 and above. Auto resize and auto scale are turned off before the
        // spacing changes, and the text is refitted.
        if (Build.VERSION.SDK_INT >= 21) {
            if (currentSticker instanceof TextSticker) {
                TextSticker current1 = ((TextSticker) currentSticker);
                current1.setAutoResize(false);
                current1.setAutoScale(false);
                current1.setLetterSpacing(letSpacing);

                current1.fitTextToBounds();
                current1.fitTextToBounds();
                stickerView.replace(current1);
            }
        }
    }

    public void setTextLineSpacing(float lineSpacing) {
        // Sets the multiplier computed in onProgressChanged, with auto resize and auto scale
        // turned off, then refits and redraws.
        if (currentSticker instanceof TextSticker) {
            TextSticker current1 = ((TextSticker) currentSticker);
            current1.setAutoResize(false);
            current1.setAutoScale(false);
            current1.setLineSpacingMultiplier(lineSpacing);

            current1.fitTextToBounds();
            current1.fitTextToBounds();
            stickerView.replace(current1);
        }
    }

    public void selectTextTab(LinearLayout accentLayout, TextView accentText) {

        // Hides all nine text panels, shows the given one, resets the nine tab labels and
        // highlights the given label.
        textStyleLayout.setVisibility(View.GONE);
        textControlsLayout.setVisibility(View.GONE);
        fontsLayout.setVisibility(View.GONE);
        textColorsLayout.setVisibility(View.GONE);
        lineSpacingLayout.setVisibility(View.GONE);
        textOpacityLayout.setVisibility(View.GONE);
        letterSpacingLayout.setVisibility(View.GONE);
        textRotationLayout.setVisibility(View.GONE);
        textZoomLayout.setVisibility(View.GONE);

        accentLayout.setVisibility(View.VISIBLE);
        fontsStyleText.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        rotationLabel.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        zoomLabel.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        textControlsText.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        textControls2Text.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        fontsControlText.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        colorsControlText.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        colorsControl2Text.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        colorsControl3Text.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_normal));
        fontsStyleText.setBackgroundResource(R.drawable.bg_text_unselect);
        rotationLabel.setBackgroundResource(R.drawable.bg_text_unselect);
        zoomLabel.setBackgroundResource(R.drawable.bg_text_unselect);
        textControlsText.setBackgroundResource(R.drawable.bg_text_unselect);
        textControls2Text.setBackgroundResource(R.drawable.bg_text_unselect);
        fontsControlText.setBackgroundResource(R.drawable.bg_text_unselect);
        colorsControlText.setBackgroundResource(R.drawable.bg_text_unselect);
        colorsControl2Text.setBackgroundResource(R.drawable.bg_text_unselect);
        colorsControl3Text.setBackgroundResource(R.drawable.bg_text_unselect);
        accentText.setTextColor(ContextColorResolver.getColor(this, R.color.tabtextcolor_selected));
        accentText.setBackgroundResource(R.drawable.bg_text_select);

    }

    public void applyFont(String font) {
        try {
            // FontAdapter calls this with a path or "DEFAULT". For a text sticker it pushes
            // history, loads the face and keeps bold and italic. The path is stored as the label,
            // so saveTextSticker writes it. Errors are ignored.
            selectedFont = font;
            if (currentSticker instanceof TextSticker) {
                stickerView.pushHistory(currentSticker, stickerView);
                invalidateEditor();
                TextSticker current2 = (TextSticker) currentSticker;

                Typeface customfont = Typeface.DEFAULT;
                if (!selectedFont.equalsIgnoreCase("default")) {
                    File fontFile = new File(font);
                    customfont = Typeface.createFromFile(fontFile);
                }
                current2.setTypeface(customfont);
                if (current2.isBold() && current2.isItalic()) {
                    Typeface typeface1 = Typeface.create(customfont, Typeface.BOLD_ITALIC);
                    current2.setTypeface(typeface1);
                } else if (current2.isItalic()) {
                    Typeface typeface1 = Typeface.create(customfont, Typeface.ITALIC);
                    current2.setTypeface(typeface1);
                } else if (current2.isBold()) {
                    Typeface typeface1 = Typeface.create(customfont, Typeface.BOLD);
                    current2.setTypeface(typeface1);
                }
                current2.setLabel(selectedFont);

                current2.fitTextToBounds();
                current2.fitTextToBounds();
                stickerView.replace(current2);
            }
        } catch (Exception e) {
        }
    }

    public void updateTextOpacity(int opacityOverlay) {
        // Alpha 0–255 is shown as an integer percentage, so 200 shows 78.
        int opacityPercent = (opacityOverlay * 100) / 255;
        textOpacityText.setText("" + opacityPercent);
        currentSticker.setAlpha(opacityOverlay);
        stickerView.replace(currentSticker);
    }

    public class InitTask extends AsyncTask<String, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(String... params) {
            try {
                // The background thread only posts initViews to the main thread, where all view
                // work happens. onPostExecute closes the progress dialog if one is showing.
                MyPosterEditorActivity.this.runOnUiThread(() -> MyPosterEditorActivity.this.initViews());
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            if (MyPosterEditorActivity.getProgressDialog(MyPosterEditorActivity.this) != null
                    && MyPosterEditorActivity.getProgressDialog(MyPosterEditorActivity.this).isShowing()) {
                MyPosterEditorActivity.getProgressDialog(MyPosterEditorActivity.this).dismiss();
            }
        }
    }

    public class SaveTask extends AsyncTask<String, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(String... params) {
            try {
                // saveAllStickers is queued on the main thread ahead of onPostExecute, which then
                // reads the new posterId.
                MyPosterEditorActivity.this.runOnUiThread(() -> MyPosterEditorActivity.this.saveAllStickers());
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            try {
                if (MyPosterEditorActivity.getProgressDialog(MyPosterEditorActivity.this) != null
                        && MyPosterEditorActivity.getProgressDialog(MyPosterEditorActivity.this).isShowing()) {
                    MyPosterEditorActivity.getProgressDialog(MyPosterEditorActivity.this).dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Above 0 the interstitial is shown, and its completion calls onComplete and opens the
            // saved poster; otherwise a retry toast appears.
            if (MyPosterEditorActivity.this.posterId > 0) {
                AdManager.showInterstitial(MyPosterEditorActivity.this, MyPosterEditorActivity.this);
            } else {
                Toast.makeText(MyPosterEditorActivity.this.getApplicationContext(), "Please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
