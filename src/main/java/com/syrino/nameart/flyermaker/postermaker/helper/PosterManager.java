/*
 * Moves saved posters between the database, the editor and disk. It loads a poster's rows into a
 * PosterDetails object, serializes that to a preference and opens PosterMakerActivity; it also
 * deletes a poster's rows and image files and converts live text and image stickers to and from
 * database records. Loading and deleting run on a background HandlerThread, and loading returns to
 * the UI thread only to open the editor or dismiss the progress dialog. The static posterDetails
 * and sticker lists are shared state: loadPosterDetails fills them, and openPosterEditor reads
 * them and then clears posterDetails, so calls must follow that order. Sticker matrices are stored
 * as nine floats joined by "xxx" and split the same way when read back.
 */
package com.syrino.nameart.flyermaker.postermaker.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Layout;
import android.view.View;

import com.syrino.nameart.flyermaker.postermaker.PosterMakerActivity;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundInfo;
import com.syrino.nameart.flyermaker.postermaker.model.DBImageSticker;
import com.syrino.nameart.flyermaker.postermaker.model.DBPosterBackgroud;
import com.syrino.nameart.flyermaker.postermaker.model.DBSticker;
import com.syrino.nameart.flyermaker.postermaker.model.DBTextSticker;
import com.syrino.nameart.flyermaker.postermaker.model.FrameJson;
import com.syrino.nameart.flyermaker.postermaker.model.ImageStickerJson;
import com.syrino.nameart.flyermaker.postermaker.model.PosterDetails;
import com.syrino.nameart.flyermaker.postermaker.model.StickerInfo;
import com.syrino.nameart.flyermaker.postermaker.model.TextInfo;
import com.syrino.nameart.flyermaker.postermaker.sticker.ImageSticker;
import com.syrino.nameart.flyermaker.postermaker.sticker.TextSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PosterManager {

    /**
     * Poster being opened. loadPosterDetails sets it on the worker thread, and openPosterEditor
     * nulls it once it has been serialized.
     */
    public static PosterDetails posterDetails;

    /**
     * Images are saved under a folder in the public DCIM directory and PDFs under one in
     * Documents. Both paths are fixed when the class loads.
     */
    public static String outputDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Flyer Maker/";
    public static String documentsDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/Flyer Maker/";

    /**
     * Scratch lists shared by load and delete. Each load or delete replaces or clears them, so
     * they hold only the most recently handled poster's data.
     */
    public static ArrayList<DBSticker> dbStickers = new ArrayList<>();
    public static ArrayList<DBImageSticker> dbImageStickers = new ArrayList<>();
    public static ArrayList<DBTextSticker> dbTextStickers = new ArrayList<>();
    public static ArrayList<StickerInfo> stickerInfos = new ArrayList<>();
    public static ArrayList<TextInfo> textInfos = new ArrayList<>();
    public static ArrayList<ImageStickerJson> imageStickerJsons = new ArrayList<>();

    /**
     * Posts deletePosterData to a newly started HandlerThread so the database and file work stays
     * off the caller's thread. The call returns before deletion finishes.
     */
    public static void deletePosterInBackground(Activity activity, int posterId) {
        HandlerThread handlerThread = new HandlerThread("MyHandlerThread");
        handlerThread.start();

        Handler handler = new Handler(handlerThread.getLooper());
        handler.post(() -> deletePosterData(activity, posterId));
    }

    public static void deletePosterData(Activity activity, int posterId) {
        try {
            PosterDatabase dbHelper = new PosterDatabase(activity);
            // The poster row is read before it is deleted so that its sample and background image
            // paths are still available for the file cleanup at the end.
            DBPosterBackgroud poster = dbHelper.getPoster(posterId);
            dbHelper.deletePoster(posterId);
            // Sticker rows are looked up by posterId, so they can still be found after the poster
            // row itself is gone.
            ArrayList<DBSticker> stickers = dbHelper.getStickers(posterId);
            ArrayList<DBTextSticker> textStickers = dbHelper.getTextStickers(posterId);
            // Overwrites the shared dbImageStickers list with this poster's image stickers.
            dbImageStickers = dbHelper.getImageStickers(posterId);
            // For each sticker, the image file is removed first (when a path is stored and the
            // file exists), and then its row.
            for (int i = 0; i < stickers.size(); i++) {
                if (stickers.get(i).getFilepath() != null) {
                    File image = new File(stickers.get(i).getFilepath());
                    if (image.exists()) {
                        image.delete();
                    }
                }

                dbHelper.deleteSticker(stickers.get(i).getId());
            }

            for (int j = 0; j < dbImageStickers.size(); j++) {
                if (dbImageStickers.get(j).getFilepath() != null) {
                    File image = new File(dbImageStickers.get(j).getFilepath());
                    if (image.exists()) {
                        image.delete();
                    }
                }
                dbHelper.deleteImageSticker(dbImageStickers.get(j).getId());
            }
            // Text stickers have no files, only rows.
            for (int k = 0; k < textStickers.size(); k++) {
                dbHelper.deleteTextSticker(textStickers.get(k).getId());
            }

            // If getPoster returned null, this throws after the sticker cleanup. The empty catch
            // below discards that and any other exception, ending cleanup at that point.
            String sampleImage = poster.getSampleiImage();
            String bgImage = poster.getBgImage();
            if (sampleImage != null) {
                if (new File(sampleImage).exists()) {
                    new File(sampleImage).delete();
                }
            }
            if (bgImage != null) {
                if (new File(bgImage).exists()) {
                    new File(bgImage).delete();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the progress dialog on the calling thread, creates the PosterDatabase here, and runs
     * loadPosterDetails on a new HandlerThread. The dialog is dismissed by openPosterEditor or by
     * the error path.
     */
    public static void loadPosterInBackground(Activity activity, DBPosterBackgroud poster) {
        ProgressDialogs.showProgress(activity, "Please Wait...", false);

        HandlerThread handlerThread = new HandlerThread("MyHandlerThread");
        handlerThread.start();

        Handler handler = new Handler(handlerThread.getLooper());
        PosterDatabase posterDatabase = new PosterDatabase(activity);
        handler.post(() -> loadPosterDetails(poster, posterDatabase, activity));
    }

    public static void loadPosterDetails(DBPosterBackgroud poster, PosterDatabase dbHelper, Activity activity) {
        try {
            // Starts from a fresh PosterDetails and empties the shared lists so that stickers from
            // a previously opened poster are not carried over.
            posterDetails = new PosterDetails();
            stickerInfos.clear();
            imageStickerJsons.clear();
            textInfos.clear();

            posterDetails.setDbId(poster.getId());
            posterDetails.setIsOverlay(poster.getIsOverlay());
            // Overlay name and opacity are copied only when isOverlay is 1; any other value leaves
            // them unset.
            if (poster.getIsOverlay() == 1) {
                posterDetails.setOverlayname(poster.getOverlayNo());
                posterDetails.setOverlayOpcity(poster.getOverlayopacity());
            }

            // Background and frame wrappers are created even when the stored path is null. In that
            // case openPosterEditor falls back to an empty string.
            posterDetails.setBackgroundInfo(createBackgroundInfo(poster.getBgImage()));
            posterDetails.setFrameJson(createFrameJson(poster.getFrameImage()));

            // Each list of database rows is converted one to one into its JSON-model counterpart,
            // keeping database order.
            dbStickers = dbHelper.getStickers(poster.getId());
            dbTextStickers = dbHelper.getTextStickers(poster.getId());
            dbImageStickers = dbHelper.getImageStickers(poster.getId());
            for (DBSticker sticker : dbStickers) {
                stickerInfos.add(toStickerInfo(sticker));
            }
            for (DBTextSticker sticker : dbTextStickers)
                textInfos.add(toTextInfo(sticker));
            for (DBImageSticker sticker : dbImageStickers)
                imageStickerJsons.add(toImageStickerJson(sticker));
            // The original size is used unless a nonzero saved size exists. For example, width
            // 1080 with savewidth 0 stays 1080, while savewidth 2160 replaces it.
            posterDetails.setWidth(poster.getWidth());
            posterDetails.setHeight(poster.getHeight());

            if (poster.getSavewidth() != 0) {
                posterDetails.setWidth(poster.getSavewidth());
            }
            if (poster.getSaveheight() != 0) {
                posterDetails.setHeight(poster.getSaveheight());
            }

            posterDetails.setStickerInfo(stickerInfos);
            posterDetails.setTextInfo(textInfos);
            posterDetails.setImageStickerJson(imageStickerJsons);

            // The editor is opened on the UI thread because it starts an activity and dismisses
            // the dialog.
            activity.runOnUiThread(() -> openPosterEditor(activity));
        } catch (Exception error) {
            // On failure the error is logged and only the dialog is dismissed, so the user stays
            // on the current screen.
            ErrorLogger.logException(error);
            activity.runOnUiThread(() -> {
                if (ProgressDialogs.isProgressShowing()) {
                    ProgressDialogs.dismissProgress();
                }
            });
        }
    }

    /**
     * Must run after loadPosterDetails has set posterDetails; otherwise the getters below throw on
     * null.
     */
    public static void openPosterEditor(Activity activity) {
        if (ProgressDialogs.isProgressShowing()) {
            ProgressDialogs.dismissProgress();
        }

        JsonParser parser = new JsonParser();
        // The whole poster is passed through a preference rather than the intent. Only the flags
        // and the two image paths travel as extras.
        String posterJson = parser.toJson(posterDetails);
        String filepath = "";
        String framepath = "";
        // Each path defaults to an empty string when the background or frame, or its image, is
        // missing.
        if (posterDetails.getBackgroundInfo() != null) {
            if (posterDetails.getBackgroundInfo().getBackgroundImage() != null) {
                filepath = posterDetails.getBackgroundInfo().getBackgroundImage();
            }
        }
        if (posterDetails.getFrameJson() != null) {
            if (posterDetails.getFrameJson().getFrameImage() != null) {
                framepath = posterDetails.getFrameJson().getFrameImage();
            }
        }
        Intent VEEditor = new Intent(activity, PosterMakerActivity.class);
        AppUtils.saveStringPreference(activity, "poster", posterJson);
        VEEditor.putExtra("isposter", true);
        VEEditor.putExtra("isComeFromDb", true);
        VEEditor.putExtra("isSavePoster", true);
        VEEditor.putExtra("filepath", filepath);
        VEEditor.putExtra("frameImage", framepath);
        // Cleared after serialization so the shared field no longer holds the loaded poster once
        // its JSON has been stored.
        posterDetails = null;

        activity.startActivity(VEEditor);
        // Finishes the current activity so Back does not return to it.
        activity.finish();
    }

    /**
     * Captures an image sticker's bitmap, size, alpha, lock state and matrix into a DBSticker for
     * poster dbId. A drawable that is not a BitmapDrawable yields a DBSticker with none of these
     * set, and any exception yields null.
     */
    public static DBSticker toDbSticker(ImageSticker imageStickerView, int dbId) {
        DBSticker dbSticker = new DBSticker();
        try {
            Matrix imageStickerMatrix = imageStickerView.getMatrix();
            float imageStickerAlpha = imageStickerView.getAlpha();

            Drawable drawable = imageStickerView.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                dbSticker.setWidth(imageStickerView.getWidth());
                dbSticker.setHeight(imageStickerView.getHeight());
                // The float alpha is truncated toward zero by the cast; for example, 127.9 becomes
                // 127.
                dbSticker.setAlpha((int) imageStickerAlpha);
                dbSticker.setPosterId(dbId);
                dbSticker.setSticker(bitmap);
                float[] values1 = new float[9];
                imageStickerMatrix.getValues(values1);
                String matrix_to_db = "";
                dbSticker.setIsLock(0);
                if (imageStickerView.isLocked()) {
                    dbSticker.setIsLock(1);
                }
                // Joins the nine matrix values with "xxx". An identity matrix becomes
                // "1.0xxx0.0xxx0.0xxx0.0xxx1.0xxx0.0xxx0.0xxx0.0xxx1.0".
                for (int i = 0; i < 9; i++) {
                    if (i == 0) {
                        matrix_to_db = matrix_to_db + values1[i];
                    } else {
                        String matrix_string = "xxx" + values1[i];
                        matrix_to_db = matrix_to_db + matrix_string;
                    }
                }
                dbSticker.setMatrix(matrix_to_db);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return dbSticker;
    }


    /**
     * Rebuilds a StickerInfo from a DBSticker row. Angle and x/y are set to zero, so placement
     * comes only from the matrix, whose translation entries hold the position.
     */
    public static StickerInfo toStickerInfo(DBSticker dbSticker) {
        StickerInfo stickerInfo = new StickerInfo();

        stickerInfo.setStickerImage(dbSticker.getFilepath());
        float[] matrixData = new float[9];
        // Splitting on "xxx" reverses the encoding in toDbSticker. More than nine parts would
        // overflow the array, fewer leave trailing zeros, and a non-numeric part throws
        // NumberFormatException.
        String[] matrixString = dbSticker.getMatrix().split("xxx");
        for (int i = 0; i < matrixString.length; i++) {
            matrixData[i] = Float.parseFloat(matrixString[i]);
        }

        stickerInfo.setMatrixData(matrixData);
        stickerInfo.setAngle(0);

        stickerInfo.setIslock(dbSticker.getIsLock());
        stickerInfo.setHeight(dbSticker.getHeight());
        stickerInfo.setWidth(dbSticker.getWidth());

        stickerInfo.setXPos(0);
        stickerInfo.setYPos(0);
        stickerInfo.setOpacity(dbSticker.getAlpha());

        return stickerInfo;
    }


    /**
     * Flattens a TextSticker's text, style, colours, spacing and matrix into a DBTextSticker row
     * for poster dbId.
     */
    public static DBTextSticker toDbTextSticker(TextSticker textSticker, int dbId) {
        Matrix textStickerMatrix = textSticker.getMatrix();

        // Alignment is stored as 3 for ALIGN_OPPOSITE, 2 for ALIGN_CENTER, and 1 for anything
        // else, including ALIGN_NORMAL.
        int alignment;
        if (textSticker.getAlignment() == Layout.Alignment.ALIGN_OPPOSITE) {
            alignment = 3;
        } else if (textSticker.getAlignment() == Layout.Alignment.ALIGN_CENTER) {
            alignment = 2;
        } else {
            alignment = 1;
        }

        float letterSpacing = textSticker.getLetterSpacing();
        float lineSpacing = textSticker.getExtraSpacing();

        DBTextSticker dbTextSticker = new DBTextSticker();
        dbTextSticker.setWidth(textSticker.getWidth());
        dbTextSticker.setHeight(textSticker.getHeight());
        dbTextSticker.setAlpha(textSticker.getTextAlpha());
        dbTextSticker.setKEY_POSTER_ID(dbId);
        dbTextSticker.setFont(textSticker.getLabel());
        dbTextSticker.setTextsize(textSticker.getTextSize());
        dbTextSticker.setText(textSticker.getText());
        dbTextSticker.setColor(textSticker.getColor());
        dbTextSticker.setAligment(alignment);
        dbTextSticker.setLetterspacing(letterSpacing);
        dbTextSticker.setLinespacing(lineSpacing);
        // Flag columns start at 0, and each one is set to 1 below when the lock, underline, bold
        // or italic state is true.
        dbTextSticker.setUnderline(0);
        dbTextSticker.setBold(0);
        dbTextSticker.setItalic(0);
        dbTextSticker.setIsLock(0);
        // The background columns hold other text settings: bgHeight gets bias, bgWidth the outline
        // alpha, bgColor the text mode and bgOpacity the fill alpha. toTextInfo passes these four
        // columns through unchanged under the same bg names.
        dbTextSticker.setBgHeight(textSticker.getBias());
        dbTextSticker.setBgWidth(textSticker.getOutlineAlpha());
        dbTextSticker.setBgColor(textSticker.getTextMode());
        dbTextSticker.setBgOpacity(textSticker.getFillAlpha());
        dbTextSticker.setShadow(textSticker.getShadowStrength());
        dbTextSticker.setShadowColor(textSticker.getShadowColor());
        if (textSticker.isLocked()) {
            dbTextSticker.setIsLock(1);
        }

        if (textSticker.isUnderline()) {
            dbTextSticker.setUnderline(1);
        }
        if (textSticker.isBold()) {
            dbTextSticker.setBold(1);
        }

        if (textSticker.isItalic()) {
            dbTextSticker.setItalic(1);
        }


        // Uses the same nine-value "xxx" encoding as toDbSticker, built with a StringBuilder.
        float[] values = new float[9];
        textStickerMatrix.getValues(values);
        StringBuilder matrixToDB = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            if (i == 0) {
                matrixToDB = new StringBuilder("" + values[i]);
            } else {
                matrixToDB.append("xxx").append(values[i]);
            }
        }

        dbTextSticker.setMatrix(matrixToDB.toString());

        return dbTextSticker;
    }

    /**
     * Works like toDbSticker but also records the sticker's current position as ints and the
     * frame's size and rotation. Returns null when the drawable is not a BitmapDrawable.
     */
    public static DBImageSticker toDbImageSticker(ImageSticker imageStickerView, StickerView mainFrame, int dbId) {
        Matrix imageStickerMatrix = imageStickerView.getMatrix();
        float imageStickerAlpha = imageStickerView.getAlpha();

        Drawable stickerDrawable = imageStickerView.getDrawable();
        if (stickerDrawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) stickerDrawable;
            Bitmap stickerBitmap = bitmapDrawable.getBitmap();

            DBImageSticker dbImageSticker = new DBImageSticker();
            dbImageSticker.setWidth(imageStickerView.getWidth());
            dbImageSticker.setHeight(imageStickerView.getHeight());
            dbImageSticker.setImageX((int) imageStickerView.getCurrentX());
            dbImageSticker.setImageY((int) imageStickerView.getCurrentY());
            dbImageSticker.setMainwidth(mainFrame.getWidth());
            dbImageSticker.setMainheight(mainFrame.getHeight());
            // The angle comes from the frame view's rotation.
            dbImageSticker.setAngle(mainFrame.getRotation());
            dbImageSticker.setAlpha((int) imageStickerAlpha);
            dbImageSticker.setPosterId(dbId);
            dbImageSticker.setSticker(stickerBitmap);

            float[] matrixValues = new float[9];
            imageStickerMatrix.getValues(matrixValues);
            StringBuilder matrixToDB = new StringBuilder();
            for (int i = 0; i < 9; i++) {
                if (i == 0) {
                    matrixToDB = new StringBuilder("" + matrixValues[i]);
                } else {
                    matrixToDB.append("xxx").append(matrixValues[i]);
                }
            }

            dbImageSticker.setMatrix(matrixToDB.toString());

            return dbImageSticker;
        }

        return null;
    }

    /**
     * Rebuilds a TextInfo from a DBTextSticker. It decodes the matrix the same way as
     * toStickerInfo and sets angle and position to zero.
     */
    public static TextInfo toTextInfo(DBTextSticker dbTextSticker) {
        TextInfo textInfo = new TextInfo();

        float[] matrixData = new float[9];
        String[] matrixString = dbTextSticker.getMatrix().split("xxx");
        for (int i = 0; i < matrixString.length; i++) {
            matrixData[i] = Float.parseFloat(matrixString[i]);
        }

        textInfo.setMatrixData(matrixData);
        textInfo.setAngle(0);

        textInfo.setIsLock(dbTextSticker.getIsLock());
        textInfo.setHeight(dbTextSticker.getHeight());
        textInfo.setWidth(dbTextSticker.getWidth());

        textInfo.setXPos(0);
        textInfo.setYPos(0);
        textInfo.setFontName(dbTextSticker.getFont());
        // The stored font label fills both the font name and the font path.
        textInfo.setFontPath(dbTextSticker.getFont());
        // Masking with 0xFFFFFF drops alpha before formatting: colour 0xFF3366CC becomes
        // "#3366CC". Opacity travels separately via setOpacity.
        String strRgb = String.format("#%06X", 0xFFFFFF & dbTextSticker.getColor());
        textInfo.setColor(strRgb);
        textInfo.setAlignment(dbTextSticker.getAligment());
        textInfo.setIsBold(dbTextSticker.getBold());
        textInfo.setOpacity(dbTextSticker.getAlpha());
        textInfo.setIsItalic(dbTextSticker.getItalic());
        textInfo.setIsUnderLine(dbTextSticker.getUnderline());

        // Spacing and shadow floats are rounded to the nearest int; for example, letter spacing
        // 2.6 becomes 3 and 2.4 becomes 2.
        textInfo.setLetterSpacing(Math.round(dbTextSticker.getLetterspacing()));
        textInfo.setLineSpacing(Math.round(dbTextSticker.getLinespacing()));
        textInfo.setSize(dbTextSticker.getTextsize());
        textInfo.setText(dbTextSticker.getText());
        textInfo.setBgWidth(dbTextSticker.getBgWidth());
        textInfo.setBgHeight(dbTextSticker.getBgHeight());
        textInfo.setBgColor(dbTextSticker.getBgColor());
        textInfo.setBgOpacity(dbTextSticker.getBgOpacity());
        textInfo.setShadow(Math.round(dbTextSticker.getShadow()));
        textInfo.setShadowColor(dbTextSticker.getShadowColor());

        return textInfo;
    }

    /**
     * Rebuilds an ImageStickerJson. Unlike the sticker and text conversions, position comes from
     * the stored imageX and imageY instead of being set to zero.
     */
    public static ImageStickerJson toImageStickerJson(DBImageSticker dbImageSticker) {
        ImageStickerJson imageStickerJson = new ImageStickerJson();

        imageStickerJson.setImageStickerImage(dbImageSticker.getFilepath());

        float[] matrixData = new float[9];
        String[] matrixString = dbImageSticker.getMatrix().split("xxx");
        for (int i = 0; i < matrixString.length; i++) {
            matrixData[i] = Float.parseFloat(matrixString[i]);
        }

        imageStickerJson.setValues(matrixData);
        imageStickerJson.setAngle(0);

        imageStickerJson.setHeight(dbImageSticker.getHeight());
        imageStickerJson.setWidth(dbImageSticker.getWidth());

        imageStickerJson.setXPos(dbImageSticker.getImageX());
        imageStickerJson.setYPos(dbImageSticker.getImageY());

        return imageStickerJson;
    }

    /**
     * Wraps a path that may be null; openPosterEditor checks for null inside the wrapper.
     */
    public static BackgroundInfo createBackgroundInfo(String imagePath) {
        BackgroundInfo backgroundInfo = new BackgroundInfo();
        backgroundInfo.setBackgroundImage(imagePath);
        return backgroundInfo;
    }

    /**
     * Same wrapper for the frame image path.
     */
    public static FrameJson createFrameJson(String imagePath) {
        FrameJson frame = new FrameJson();
        frame.setFrameImage(imagePath);
        return frame;
    }

    /**
     * Adds a duplicate of copy to mainFrame, offset by 10 in x and y. Text stickers are rebuilt
     * field by field. Any other sticker is cast to ImageSticker, so a different type throws and is
     * only printed by the outer catch.
     */
    public static void copyStickerToView(Activity activity, Sticker copy, StickerView mainFrame) {
        try {
            if (copy instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) copy;
                TextSticker textSticker1 = new TextSticker(activity, Math.round(textSticker.getWidth()), Math.round(textSticker.getHeight()));

                textSticker1.setLayoutAlignment(textSticker.getAlignment());
                textSticker1.setTypeface(textSticker.getTypeface());
                textSticker1.setTextColor(textSticker.getColor());
                textSticker1.setText(textSticker.getText());
                textSticker1.setAlpha(textSticker.getTextAlpha());
                textSticker1.setMatrix(textSticker.getMatrix());
                textSticker1.setOffsetX(10);
                textSticker1.setOffsetY(10);
                textSticker1.setLetterSpacing(textSticker.getLetterSpacing());
                // The line spacing multiplier is derived from extra spacing as (extra + 20) * 5 /
                // 100, so 0 gives 1.0 and 10 gives 1.5.
                float newSpacing = (textSticker.getExtraSpacing() + 20.0f) * 5.0f / 100.0f;
                textSticker1.setExtraSpacing(textSticker.getExtraSpacing());
                textSticker1.setLineSpacingMultiplier(newSpacing);
                textSticker1.setUnderline(textSticker.isUnderline());
                textSticker1.setLabel(textSticker.getLabel());
                textSticker1.setMinTextSize(textSticker.getMinTextSize());
                textSticker1.setTextSize2(textSticker.getTextSize());
                textSticker1.setCurrentScale(textSticker.getCurrentScale());
                textSticker1.setScaleFactor(1);
                // Text mode is forced to 0 while the text is fitted. The original mode, alphas and
                // bias are restored in the inner try; if that step fails, the copy is not added.
                textSticker1.setTextMode(0);
                textSticker1.setShadowColor(textSticker.getShadowColor());
                textSticker1.setShadowStrengthValue(textSticker.getShadowStrength());
                if (textSticker.getShadowStrength() > 0) {
                    textSticker1.setShadowStrength(textSticker.getShadowStrength(), textSticker.getShadowColor());
                }
                textSticker1.fitTextToBounds();
                textSticker1.fitTextToBounds();
                try {

                    textSticker1.setTextMode(textSticker.getTextMode());
                    textSticker1.setFillAlpha(textSticker.getFillAlpha());
                    textSticker1.setOutlineAlpha(textSticker.getOutlineAlpha());
                    textSticker1.setBias(textSticker.getBias());
                    Bitmap emptyBitmap = Bitmap.createBitmap(Math.round(textSticker.getWidth()), Math.round(textSticker.getHeight()), Bitmap.Config.ARGB_8888);
                    // The text mode value is used as the fill colour of a sticker-sized bitmap,
                    // which is shown with the fill alpha as the background drawable.
                    emptyBitmap.eraseColor(textSticker.getTextMode());
                    BitmapDrawable emptyDrawable = new BitmapDrawable(activity.getResources(), emptyBitmap);
                    emptyDrawable.setAlpha(textSticker.getFillAlpha());
                    textSticker1.setDrawable(emptyDrawable);
                    // Each copy takes the next global sticker id. The text copy is added with
                    // position -1.
                    textSticker1.setStickerId(AppUtils.stickerIdCounter++);
                    textSticker1.setTextInfoFrom(textSticker1);
                    mainFrame.addSticker(textSticker1, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                ImageSticker sticker = (ImageSticker) copy;
                ImageSticker imageSticker = new ImageSticker(sticker.getDrawable(), sticker.getWidth(), sticker.getHeight());
                imageSticker.setAlpha(sticker.getAlpha());
                imageSticker.setMatrix(sticker.getMatrix());
                imageSticker.setImageState(sticker.getImageState());
                imageSticker.setOffsetX(10);
                imageSticker.setOffsetY(10);
                imageSticker.setCurrentScale(sticker.getCurrentScale());
                imageSticker.setScaleFactor(1);
                // Number of image stickers already on the view, used as the insert position
                int text = 0;
                for (int i = 0; i < mainFrame.getStickerCount(); i++) {
                    if (mainFrame.getStickers().get(i) instanceof ImageSticker) {
                        text++;
                    }
                }

                // For example, with two image stickers and one text sticker on the view, text is
                // 2, so the copy gets layer index 2 and is added at position 2.
                imageSticker.setStickerId(AppUtils.stickerIdCounter++);
                imageSticker.setLayerIndex(text);
                mainFrame.addSticker(imageSticker, text);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders the view into a bitmap twice its size; the canvas is scaled by 2, so a 540x960 view
     * yields 1080x1920. If that throws (for example, on zero width or height), it falls back to a
     * copy of the drawing cache at normal size, and returns null if that fails too.
     */
    public static Bitmap captureView(View view) {
        try {
            Canvas c = new Canvas();
            Bitmap bitmapscrp = Bitmap.createBitmap(view.getWidth() * 2, view.getHeight() * 2, Bitmap.Config.ARGB_8888);
            c.setBitmap(bitmapscrp);
            c.drawColor(view.getDrawingCacheBackgroundColor());
            c.scale(2.0f, 2.0f);
            view.draw(c);
            return bitmapscrp;
        } catch (Exception e) {
            try {
                view.setDrawingCacheEnabled(true);
                // The cache is copied before it is disabled, because disabling the drawing cache
                // releases it.
                Bitmap returnedBitmap = Bitmap.createBitmap(view.getDrawingCache());
                view.setDrawingCacheEnabled(false);
                return returnedBitmap;
            } catch (Exception ex) {
                e.printStackTrace();
                return null;
            }

        }
    }

    /**
     * Writes the bitmap as a one-page PDF in the Documents folder, with the page size equal to the
     * bitmap's pixel size. Returns the file's absolute path, or null on any exception.
     */
    public static String saveBitmapAsPdf(Bitmap bitmap) {
        try {
            PdfDocument pdfDocument = new PdfDocument();
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);

            Canvas canvas = page.getCanvas();
            Paint paint = new Paint();
            // The page is painted white first so that transparent bitmap pixels show as white.
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawPaint(paint);

            File folder = new File(documentsDirPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            // Names carry a timestamp to the second, so two exports within one second get the same
            // name and the later one overwrites the earlier.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            Date now = new Date();
            String fileName = "FlyerMaker_" + sdf.format(now) + ".pdf";

            File file = new File(folder.getPath() + File.separator + fileName);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
            paint.setColor(Color.BLUE);
            canvas.drawBitmap(scaledBitmap, 0, 0, null);

            pdfDocument.finishPage(page);
            FileOutputStream fos = new FileOutputStream(file);

            pdfDocument.writeTo(fos);
            fos.close();
            pdfDocument.close();

            return file.getAbsolutePath();


        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only builds the File and makes sure the DCIM folder exists; the image file itself is not
     * created here.
     */
    public static File createOutputFile(String format) {
        File folder = new File(outputDirPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        Date now = new Date();
        String fileName = "FlyerMaker_" + sdf.format(now);
        // The extension is .png for "png" in any letter case and .jpeg for every other format, for
        // example "JPG".
        if (format.equalsIgnoreCase("png")) {
            fileName = fileName + ".png";
        } else {
            fileName = fileName + ".jpeg";
        }

        return new File(folder.getPath() + File.separator + fileName);
    }
}
