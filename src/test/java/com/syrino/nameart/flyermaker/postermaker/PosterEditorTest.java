/*
 * Drives PosterMakerActivity and the screens around it end to end. The editor is opened either on
 * a picked picture or on a template reached through Home and the preview. The tests add and style
 * texts and stickers, then save PNGs whose files are decoded to check their sizes and pixels.
 * Static helpers build inputs (picture, pickFont), open screens (openOn, openTemplate, editPhoto),
 * act like a user (addText, drag, savePng) and measure output (decode, texts, inkUnder);
 * PosterDesignsTest reuses several of them. Activity results are fed by calling onActivityResult
 * directly, and each helper waits for the state the next step reads, so the helpers can be
 * chained.
 */
package com.syrino.nameart.flyermaker.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.adapter.ColorAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.FontAdapter;
import com.syrino.nameart.flyermaker.postermaker.addlogo.AddLogoActivity;
import com.syrino.nameart.flyermaker.postermaker.crop.CropActivity;
import com.syrino.nameart.flyermaker.postermaker.logos.MyArtFragment;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.adapter2.EffectAdapter;
import com.syrino.nameart.flyermaker.postermaker.effect.AdjustPanel;
import com.syrino.nameart.flyermaker.postermaker.effect.EffectPanel;
import com.syrino.nameart.flyermaker.postermaker.effect.FilterComponent;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.photoeditor.PhotoEditorActivity;
import com.syrino.nameart.flyermaker.postermaker.util.AssetUtils;
import com.syrino.nameart.flyermaker.postermaker.model.DBPosterBackgroud;
import com.syrino.nameart.flyermaker.postermaker.model.EffectItem;
import com.syrino.nameart.flyermaker.postermaker.sticker.ImageSticker;
import com.syrino.nameart.flyermaker.postermaker.sticker.TextSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterEditorTest {

    /**
     * Writes a solid-colour PNG into the cache directory, named by its size, so two calls with the
     * same size overwrite the same file; PNG is lossless, so the quality of 100 has no effect.
     */
    static File picture(int width, int height, int color) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getCacheDir(), "picked_" + width + "x" + height + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Decodes a saved file into a Bitmap; BitmapFactory returns null for data it cannot decode,
     * which a caller's getPixel or assertNotNull would then hit.
     */
    static Bitmap decode(String path) throws Exception {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The editor opened on a picked image, as Home opens it after the crop. */
    static PosterMakerActivity openOn(File image) throws Exception {
        // The picked image reaches the editor as the intent's data URI.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PosterMakerActivity.class);
        intent.setData(Uri.fromFile(image));
        PosterMakerActivity editor = Robolectric.buildActivity(PosterMakerActivity.class, intent).setup().get();
        // Waits until layScroll has been given a width and the sticker canvas centerRel is laid
        // out no wider than it, so coordinates read afterwards belong to the final layout.
        StandIn.waitUntil(() -> editor.binding.layScroll.getLayoutParams().width > 0 && editor.binding.centerRel.getWidth() > 0
                && editor.binding.centerRel.getWidth() < editor.binding.layScroll.getWidth() + 1);
        return editor;
    }

    /** Save, "Save" in the question, PNG in the export dialog; answers the intent of the next screen. */
    static Intent savePng(PosterMakerActivity editor) throws Exception {
        // Save opens an AlertDialog whose positive button opens the export dialog, where txt_png
        // chooses PNG before btn_submit. The looper is idled between clicks so each dialog is
        // showing before getLatestDialog reads it.
        editor.binding.btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog export = ShadowDialog.getLatestDialog();
        export.findViewById(R.id.txt_png).performClick();
        export.findViewById(R.id.btn_submit).performClick();
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // below can still take it.
        StandIn.waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        return shadowOf(editor).getNextStartedActivity();
    }

    static List<String> texts(PosterMakerActivity editor) {
        List<String> texts = new ArrayList<>();
        for (Sticker sticker : editor.binding.centerRel.getStickers()) {
            if (sticker instanceof TextSticker) texts.add(((TextSticker) sticker).getText());
        }
        return texts;
    }

    /**
     * The count is recorded first so the wait ends when exactly one more sticker is on the canvas.
     * The returned sticker is the editor's currentSticker, so the add must leave the new text
     * selected.
     */
    static TextSticker addText(PosterMakerActivity editor, String text) throws Exception {
        int count = editor.binding.centerRel.getStickerCount();
        editor.binding.lnrMain.btnAddText.performClick();
        editor.dialogBinding.autoFitEditText.setText(text);
        editor.dialogBinding.btnAddTextS.performClick();
        StandIn.waitUntil(() -> editor.binding.centerRel.getStickerCount() == count + 1);
        return (TextSticker) editor.currentSticker;
    }

    /** The share of pixels not of the ground (the corner's colour) in a text's box on screen, mapped onto the saved poster. */
    static float inkUnder(Bitmap poster, TextSticker text, float scale) {
        // The bottom-right pixel is taken as the ground colour.
        int ground = poster.getPixel(poster.getWidth() - 1, poster.getHeight() - 1);
        RectF box = text.getMappedBound();
        // Box edges are screen coordinates times scale, truncated. For a 900-wide save of a
        // 600-wide canvas, scale is 1.5 and a box from 100 to 200 covers x 150 to 299. Pixels
        // outside the poster count toward all but never toward ink. If the scaled box is empty,
        // all stays 0 and the result is NaN, which fails every greater-than check.
        int ink = 0, all = 0;
        for (int x = (int) (box.left * scale); x < (int) (box.right * scale); x++) {
            for (int y = (int) (box.top * scale); y < (int) (box.bottom * scale); y++) {
                all++;
                if (x >= 0 && y >= 0 && x < poster.getWidth() && y < poster.getHeight() && poster.getPixel(x, y) != ground) ink++;
            }
        }
        return ink / (float) all;
    }

    @Test
    public void templateSavesAtItsSizeWithItsTexts() throws Exception {
        PosterMakerActivity editor = openTemplate(1);
        // The template's own width and height from posterDetails are the expected saved size, and
        // scale maps canvas pixels onto it.
        int width = (int) editor.posterDetails.getWidth(), height = (int) editor.posterDetails.getHeight();
        float scale = width / (float) editor.binding.centerRel.getWidth();
        Intent saved = savePng(editor);
        Bitmap poster = decode(new PosterDatabase(editor).getPoster(saved.getIntExtra("myposterId", 0)).getImagepath());
        assertEquals(width, poster.getWidth());
        assertEquals(height, poster.getHeight());
        for (Sticker sticker : editor.binding.centerRel.getStickers()) {
            if (sticker instanceof TextSticker) {
                // More than 1% of each text's box must differ from the ground, which shows the
                // text was drawn into the saved file where it sits on screen.
                assertTrue(inkUnder(poster, (TextSticker) sticker, scale) > 0.01f);
            }
        }
    }

    @Test
    public void pickedImageSetsCanvasRatioAndSavedSize() throws Exception {
        // A 900 by 600 picture gives a ratio of 1.5, which the canvas must keep to within 0.02.
        PosterMakerActivity editor = openOn(picture(900, 600, Color.RED));
        float width = editor.binding.layScroll.getWidth(), height = editor.binding.layScroll.getHeight();
        assertTrue(width > 0);
        assertEquals(1.5f, width / height, 0.02f);
        addText(editor, "Sale");
        TextSticker text = (TextSticker) editor.binding.centerRel.getStickers().get(0);
        // The text is dragged from its centre to three quarters across and down the canvas, so the
        // ink check below only passes if the save follows the moved position.
        drag(editor.binding.centerRel, text.getMappedCenterPoint().x, text.getMappedCenterPoint().y, width * 3 / 4, height * 3 / 4);

        Intent saved = savePng(editor);
        assertEquals(ImageSaveActivity.class.getName(), saved.getComponent().getClassName());
        DBPosterBackgroud row = new PosterDatabase(editor).getPoster(saved.getIntExtra("myposterId", 0));
        Bitmap poster = decode(row.getImagepath());
        // The saved file keeps the picked picture's 900 by 600 pixel size, not the canvas size.
        assertEquals(900, poster.getWidth());
        assertEquals(600, poster.getHeight());
        assertTrue(inkUnder(poster, text, 900f / editor.binding.centerRel.getWidth()) > 0.01f);

        // ImageSaveActivity is built on the very intent the save started; it must stay open and
        // show the saved path.
        ImageSaveActivity shown = Robolectric.buildActivity(ImageSaveActivity.class, saved).setup().get();
        assertFalse(shown.isFinishing());
        assertEquals(row.getImagepath(), shown.binding.txtPath.getText().toString());
    }

    /**
     * Sends a down, two moves (halfway, then the end) and an up, 50 ms apart, as one gesture. A
     * drag whose start and end are equal acts as a tap that selects the sticker under it, as
     * fontTabMarksTheTemplateTextsFont shows. The looper is idled so work posted by the touch runs
     * before the caller checks.
     */
    static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textAndStickerRotateUndoRedo() throws Exception {
        PosterMakerActivity editor = openOn(picture(600, 400, Color.WHITE));
        StickerView canvas = editor.binding.centerRel;

        addText(editor, "Grand sale");
        assertEquals("Grand sale", ((TextSticker) canvas.getStickers().get(0)).getText());

        // The result under request code 1011 adds the picked 80 by 80 picture as an ImageSticker;
        // the checks expect it at index 0 of the list.
        editor.onActivityResult(1011, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(80, 80, Color.BLUE))));
        StandIn.waitUntil(() -> canvas.getStickerCount() == 2);
        Sticker sticker = canvas.getStickers().get(0);
        assertTrue(sticker instanceof ImageSticker);

        // Rotation tab, then two clicks on the right arrow give the sticker an angle of 2, one per
        // click, while the canvas view itself stays unrotated.
        editor.binding.stickerEdit.txtStickerRotation.performClick();
        editor.binding.stickerEdit.imgStickerRight.performClick();
        editor.binding.stickerEdit.imgStickerRight.performClick();
        assertEquals(2f, sticker.getCurrentAngle(), 0.1f);
        assertEquals(0f, canvas.getRotation(), 0f);

        // Undo steps back one action at a time: first the rotation, which both clicks share since
        // one undo brings the angle to 0, then the sticker's addition. Redo replays them in the
        // same order.
        editor.binding.btnUndo.performClick();
        assertEquals(0f, sticker.getCurrentAngle(), 0.1f);
        editor.binding.btnUndo.performClick();
        assertEquals(1, canvas.getStickerCount());
        editor.binding.btnRedo.performClick();
        assertEquals(2, canvas.getStickerCount());
        editor.binding.btnRedo.performClick();
        assertEquals(2f, sticker.getCurrentAngle(), 0.1f);
    }

    /** A font file picked for the selected text, as the font picker hands it back; returns the file. */
    static File pickFont(PosterMakerActivity editor) throws Exception {
        // Copies the first file listed under the assets' fonts folder into the cache as
        // picked.ttf, replacing an earlier copy; the result under request code 1000000 applies it
        // to the selected text.
        File font = new File(editor.getCacheDir(), "picked.ttf");
        try (java.io.InputStream in = editor.getAssets().open("fonts/" + editor.getAssets().list("fonts")[0])) {
            java.nio.file.Files.copy(in, font.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        editor.onActivityResult(1000000, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(font)));
        return font;
    }

    @Test
    public void pickBackgroundAndFont() throws Exception {
        PosterMakerActivity editor = openOn(picture(600, 400, Color.WHITE));
        File background = picture(500, 500, Color.CYAN);
        // The result under request code 1010 sets the picked picture as the background, whose file
        // path backgroundImg reports.
        editor.onActivityResult(1010, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(background)));
        assertEquals(background.getAbsolutePath(), editor.binding.backgroundImg.getFile());

        addText(editor, "Open day");
        File font = pickFont(editor);
        assertEquals(font.getAbsolutePath(), editor.fontName);
        assertTrue(((TextSticker) editor.currentSticker).getTypeface() != android.graphics.Typeface.DEFAULT);
    }

    @Test
    public void fontTabRowAndColourSwatchApplyTheirOwn() throws Exception {
        // The font must be in the app's fonts folder before openOn so the editor lists it in
        // fontPaths, where indexOf would otherwise give -1; Files.copy without a replace option
        // throws if the file already exists.
        File font = new File(AppUtils.getFolderPath(RuntimeEnvironment.getApplication(), "fonts"), "Shown.ttf");
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getAssets().open("fonts/NunitoSans-Regular.ttf")) {
            java.nio.file.Files.copy(in, font.toPath());
        }
        PosterMakerActivity editor = openOn(picture(600, 400, Color.WHITE));
        TextSticker text = addText(editor, "Sale");

        editor.binding.stickerEdit.txtFontsControl.performClick();
        StandIn.click(editor.binding.stickerEdit.fontRecyclerView, editor.fontPaths.indexOf(font.getAbsolutePath()));
        assertEquals(font.getAbsolutePath(), editor.fontName);
        assertTrue(text.getTypeface() != android.graphics.Typeface.DEFAULT);

        editor.binding.stickerEdit.txtStickerColor.performClick();
        RecyclerView swatches = editor.binding.stickerEdit.rvTextColor;
        // Color takes the font strip's place: its swatch strip shows whole in the panel
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, editor.binding.stickerEdit.lnrFontsShow.getVisibility());
        Rect strip = new Rect();
        // The strip shows whole when its global visible rect is as tall as the view itself.
        assertTrue(swatches.getGlobalVisibleRect(strip) && strip.height() == swatches.getHeight());
        // Tapping position 5 and then 1 checks that each tap applies the colour of the swatch at
        // that position, not a fixed or previous one.
        for (int position : new int[]{5, 1}) {
            EditorLibrariesTest.tap(swatches, position);
            String shown = ((ColorAdapter) swatches.getAdapter()).colors.get(position).getRgb();
            assertEquals(Color.parseColor(shown), text.getColor());
        }
        // Background takes the font strip's place too, and the next tab takes its highlight
        editor.binding.stickerEdit.txtFontsControl.performClick();
        editor.binding.stickerEdit.txtBg.performClick();
        assertEquals(View.GONE, editor.binding.stickerEdit.lnrFontsShow.getVisibility());
        editor.binding.stickerEdit.txtFontsControl.performClick();
        // Once Fonts is chosen again, txtBg goes back to the normal tab colour.
        assertEquals(editor.getColor(R.color.tabtextcolor_normal), editor.binding.stickerEdit.txtBg.getCurrentTextColor());
        // Shadow shows its own panel in the font strip's place
        editor.binding.stickerEdit.txtShadow.performClick();
        assertEquals(View.VISIBLE, editor.binding.stickerEdit.lnrShadow.getVisibility());
        assertEquals(View.GONE, editor.binding.stickerEdit.lnrFontsShow.getVisibility());
        // Enable, and Shadow again with the shadow on, keep the panel open on the shadow's colours
        editor.binding.stickerEdit.txtStrokeEnable.performClick();
        editor.binding.stickerEdit.txtShadow.performClick();
        assertEquals(View.VISIBLE, editor.binding.stickerEdit.lnrShadow.getVisibility());
        assertEquals(View.VISIBLE, editor.binding.stickerEdit.lnrShadowColor.getVisibility());
        EditorLibrariesTest.tap(editor.binding.stickerEdit.rvShadowColor, 5);
        assertEquals(Color.parseColor(editor.colors.getColors().get(5).getRgb()), text.getShadowColor());
        // Size and Opacity set the shadow's radius and alpha, and leave the stroke
        int stroke = text.getStrokeWidth();
        editor.binding.stickerEdit.txtShadowSize.performClick();
        editor.binding.stickerEdit.skStrokeSize.setProgress(29);
        editor.binding.stickerEdit.txtShadowOpacity.performClick();
        editor.binding.stickerEdit.skStrokeOpacity.setProgress(82);
        assertEquals(29, text.getShadowRadius());
        assertEquals(82, text.getShadowAlpha());
        assertEquals(stroke, text.getStrokeWidth());
        assertEquals(255, text.getStrokeAlpha());
    }

    @Test
    public void fontTabMarksTheTemplateTextsFont() throws Exception {
        PosterMakerActivity editor = openTemplate(1);
        // The first text sticker of the template, found by type in the canvas's list.
        TextSticker text = (TextSticker) editor.binding.centerRel.getStickers().stream().filter(s -> s instanceof TextSticker).findFirst().get();
        PointF center = text.getMappedCenterPoint();
        // A zero-length drag on its centre is what selects it as currentSticker.
        drag(editor.binding.centerRel, center.x, center.y, center.x, center.y);
        assertEquals(text, editor.currentSticker);
        editor.binding.stickerEdit.txtFontsControl.performClick();
        FontAdapter strip = (FontAdapter) editor.binding.stickerEdit.fontRecyclerView.getAdapter();
        // The font strip's selectedPosition must index the entry in fontPaths equal to the text's
        // label, which holds its font file path.
        assertEquals(text.getLabel(), editor.fontPaths.get(strip.selectedPosition));
    }

    @Test
    public void undoneBackgroundIsTheOneSaved() throws Exception {
        PosterMakerActivity editor = openOn(picture(600, 400, Color.RED));
        // A cyan background is picked and then undone, so the red picture is back before the blur.
        editor.onActivityResult(1010, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(500, 500, Color.CYAN))));
        editor.binding.btnUndo.performClick();
        // the blur then works from the picture the undo brought back
        editor.binding.lnrMain.btnBlur.performClick();
        View bar = editor.binding.blur.opacitySeekBar;
        StandIn.waitUntil(() -> bar.getWidth() > 0);
        // The drag starts at x 1 on the seek bar and ends at its middle, moving the blur bar to
        // about half.
        drag(bar, 1, bar.getHeight() / 2f, bar.getWidth() / 2f, bar.getHeight() / 2f);
        // Pixel (10, 10) is still red after the blur: a blur of a solid colour keeps that colour,
        // and red shows the undone cyan picture was not the source.
        assertEquals(Color.RED, ((android.graphics.drawable.BitmapDrawable) editor.binding.backgroundImg.getDrawable()).getBitmap().getPixel(10, 10));
        // the save draws the blurred background and the stickers on it, not a snapshot of the screen
        assertTrue(editor.renderFlyer(1f));
        Intent saved = savePng(editor);
        Bitmap poster = decode(new PosterDatabase(editor).getPoster(saved.getIntExtra("myposterId", 0)).getImagepath());
        // The saved poster's centre is red, the colour of the background the undo brought back.
        assertEquals(Color.RED, poster.getPixel(poster.getWidth() / 2, poster.getHeight() / 2));
    }

    @Test
    public void logoFromMyArtBecomesASticker() throws Exception {
        PosterMakerActivity editor = openOn(picture(600, 400, Color.WHITE));
        AddLogoActivity logos = Robolectric.buildActivity(AddLogoActivity.class).setup().get();
        // Advances the main looper by 200 ms so the first fragment is attached before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        MyArtFragment myArt = (MyArtFragment) logos.getSupportFragmentManager().getFragments().get(0);

        myArt.binding.lnrMore.performClick();
        Intent gallery = shadowOf(logos).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery result under request code 0x3426 stores the picked picture in
        // photoDirectory, and MyArt then lists one file.
        logos.onActivityResult(0x3426, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(90, 60, Color.GREEN))));
        assertTrue(new File(logos.photoDirectory).isDirectory());
        assertEquals(1, myArt.files.size());

        RecyclerView list = myArt.binding.rvImage;
        // Laid out at 480 by 480 so the first child exists and has coordinates the tap can hit.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 480);
        View item = list.getChildAt(0);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the item's centre form a tap; afterwards AppUtils.imageWidth holds
        // the picked picture's width of 90.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(90, AppUtils.imageWidth);

        // the tap starts the crop with startActivityIfNeeded: start it here on the picked file
        Intent crop = new Intent(logos, CropActivity.class).setData(Uri.fromFile(myArt.files.get(0)));
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        // Waits for the crop view to load the bitmap; Done then sets the result intent handed back
        // to the logo screen under request code 69.
        StandIn.waitUntil(() -> cropper.panel.cropImageView.getImageBitmap() != null);
        cropper.panel.buttonDone.performClick();
        Intent cropped = shadowOf(cropper).getResultIntent();
        logos.onActivityResult(69, Activity.RESULT_OK, cropped);
        StandIn.waitUntil(logos::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(logos).getResultCode());

        // The logo screen's result, given to the editor under request code 1011, becomes the
        // canvas's only sticker, an ImageSticker.
        editor.onActivityResult(1011, Activity.RESULT_OK, shadowOf(logos).getResultIntent());
        StandIn.waitUntil(() -> editor.binding.centerRel.getStickerCount() == 1);
        assertTrue(editor.binding.centerRel.getStickers().get(0) instanceof ImageSticker);
    }

    @Test
    public void enableGivesTheTextAStroke() throws Exception {
        PosterMakerActivity editor = openOn(picture(600, 400, Color.WHITE));
        addText(editor, "Sale");
        editor.binding.stickerEdit.txtStroke.performClick();
        // The stroke tab shows txtStrokeEnable; clicking it gives the selected text a stroke width
        // of 2 and shows lnrShadow.
        assertEquals(View.VISIBLE, editor.binding.stickerEdit.txtStrokeEnable.getVisibility());
        editor.binding.stickerEdit.txtStrokeEnable.performClick();
        assertEquals(2, ((TextSticker) editor.currentSticker).getStrokeWidth());
        assertEquals(View.VISIBLE, editor.binding.stickerEdit.lnrShadow.getVisibility());
    }

    /** Home -> a poster -> preview -> Edit: the editor on the stand-in's template, with its files. */
    static PosterMakerActivity openTemplate(int position) {
        // Home's poster at the given position opens the preview, and relBottom starts the editor.
        // The started intent is captured in a one-slot array because the lambda can only assign
        // through an effectively final reference.
        HomeActivity home = StandIn.startHome();
        PosterEditViewActivity preview = StandIn.start(PosterEditViewActivity.class, PreviewTest.tapPoster(home, position));
        preview.binding.relBottom.performClick();
        Intent[] edit = new Intent[1];
        StandIn.waitUntil(() -> (edit[0] = StandIn.nextStarted(preview)) != null);
        PosterMakerActivity editor = StandIn.start(PosterMakerActivity.class, edit[0]);
        // the template's two texts and its sticker
        StandIn.waitUntil(() -> editor.binding.centerRel.getStickerCount() == 3);
        return editor;
    }

    @Test
    public void templateStickerShowsOverTheFrameAsTheSaveDrawsIt() throws Exception {
        PosterMakerActivity editor = openTemplate(1);
        ImageSticker sticker = null;
        for (Sticker each : editor.binding.centerRel.getStickers()) {
            if (each instanceof ImageSticker) sticker = (ImageSticker) each;
        }
        assertNotNull(sticker);
        // The top-left pixels of the sticker image, the frame image named by the intent's
        // frameImage extra, and the background file are the expected colours.
        int stickerColor = decode(sticker.getImagePath()).getPixel(0, 0);
        int frameColor = decode(editor.getIntent().getStringExtra("frameImage")).getPixel(0, 0);
        int backgroundColor = decode(editor.binding.backgroundImg.getFile()).getPixel(0, 0);

        // dragged to the poster's left edge (not the template text above it, whose box is where its text is drawn), the sticker lies on the frame's band
        PointF center = sticker.getMappedCenterPoint();
        // Moves the sticker left by its box's left edge, so the box starts at x 0 on the canvas.
        drag(editor.binding.centerRel, center.x, center.y, center.x - sticker.getMappedBound().left, center.y);
        Bitmap shown = editor.captureBitmap();
        // band is a fortieth of the capture's width, for example 18 pixels on a 720-wide capture.
        // At x = band the sticker's colour must show over the frame, and near the bottom-left
        // corner only the frame's colour does.
        int band = shown.getWidth() / 40;
        assertEquals(stickerColor, shown.getPixel(band, (int) center.y));
        assertEquals(frameColor, shown.getPixel(band, shown.getHeight() - band));
        // the frame's middle is clear
        assertEquals(backgroundColor, shown.getPixel(shown.getWidth() * 5 / 6, shown.getHeight() / 2));
    }

    /** The template's photo frame: its + picks a photo, cropped; then a tap on the photo and Edit photo open the photo editor on it. */
    static PhotoEditorActivity editPhoto(PosterMakerActivity editor, StickerView frame) throws Exception {
        // The frame's first child starts a pick. Its result, a 300 by 200 magenta picture, starts
        // a UCrop crop, and the crop's result goes back to the editor under request code 69.
        frame.getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        editor.onActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(300, 200, Color.MAGENTA))));
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        editor.onActivityResult(69, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        PointF center = frame.getStickers().get(0).getMappedCenterPoint();
        // A zero-length drag selects the photo; tapping btnFrameEdit's parent opens the photo
        // editor, and the progress dialog must close before it is built.
        drag(frame, center.x, center.y, center.x, center.y);
        StandIn.tap((View) editor.binding.btnFrameEdit.getParent());
        StandIn.waitUntil(() -> !ProgressDialogs.isProgressShowing());
        // startActivityIfNeeded is not recorded under Robolectric: the screen is started here
        PhotoEditorActivity photoEditor = Robolectric.buildActivity(PhotoEditorActivity.class).setup().get();
        // The photo editor starts on FilterComponent, and more than three filters must be loaded
        // because callers tap filter position 3.
        StandIn.waitUntil(() -> photoEditor.currentTool instanceof FilterComponent && ((FilterComponent) photoEditor.currentTool).filterAdapter.getItemCount() > 3);
        return photoEditor;
    }

    @Test
    public void photoFramePlusPicksThePhotoAndEditPhotoSavesBackIntoIt() throws Exception {
        PosterMakerActivity editor = openTemplate(3);
        StickerView frame = (StickerView) editor.binding.relMainImage.getChildAt(0);
        PhotoEditorActivity photoEditor = editPhoto(editor, frame);
        // After the pick the frame's first child is hidden, and the capture's pixel at the frame's
        // centre has the photo's colour.
        assertEquals(View.GONE, frame.getChildAt(0).getVisibility());
        String photo = ((ImageSticker) frame.getStickers().get(0)).getImagePath();
        Bitmap shown = editor.captureBitmap();
        assertEquals(decode(photo).getPixel(0, 0), shown.getPixel((int) (frame.getX() + frame.getWidth() / 2), (int) (frame.getY() + frame.getHeight() / 2)));
        // the photo editor is on that photo
        assertEquals(photo, AssetUtils.imagePath);
        // Filter 3, then tool 2, whose first adjustment is set to 80, leave mapConfig with exactly
        // the keys filter and adjust.
        StandIn.click(((FilterComponent) photoEditor.currentTool).filterRecycler, 3);
        StandIn.click(photoEditor.toolRecycler, 2);
        AdjustPanel adjust = (AdjustPanel) photoEditor.currentTool;
        StandIn.click(adjust.adjustList, 0);
        adjust.progressBar.setProgress(80);
        assertEquals(java.util.Set.of("filter", "adjust"), photoEditor.imageView.getMapConfig().keySet());
        // History lists both; a tap on the filter's row takes it off the photo
        photoEditor.historyLayout.performClick();
        StandIn.waitUntil(() -> photoEditor.historyContainer.getVisibility() == View.VISIBLE);
        StandIn.click(photoEditor.historyRecycler, 1);
        assertFalse(photoEditor.imageView.getMapConfig().get("filter").isSelect());
        photoEditor.transparentOverlay.performClick();

        photoEditor.doneLayout.performClick();
        StandIn.waitUntil(photoEditor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(photoEditor).getResultCode());
        // The photo editor's result, given to the editor under request code 77, points the frame
        // photo at a new file whose path equals AssetUtils.imagePath.
        editor.onActivityResult(77, Activity.RESULT_OK, shadowOf(photoEditor).getResultIntent());
        String saved = ((ImageSticker) frame.getStickers().get(0)).getImagePath();
        assertFalse(photo.equals(saved));
        assertEquals(AssetUtils.imagePath, saved);
        assertTrue(new File(saved).isFile());
    }

    @Test
    public void anEffectIsDownloadedOnceThenApplied() throws Exception {
        PosterMakerActivity editor = openTemplate(3);
        PhotoEditorActivity photoEditor = editPhoto(editor, (StickerView) editor.binding.relMainImage.getChildAt(0));
        // Tool 1 opens the EffectPanel; the tile list rcv_child is found from the root view of the
        // chosen group's child view.
        StandIn.click(photoEditor.toolRecycler, 1);
        EffectPanel effects = (EffectPanel) photoEditor.currentTool;
        // Light lays its effect on the photo under its key
        StandIn.click(effects.effectList, 0);
        RecyclerView list = effects.currentChild.getRootView().findViewById(R.id.rcv_child);
        // the first tile (the group's own) is tapped without harm
        StandIn.click(list, 0);
        StandIn.waitUntil(() -> !ProgressDialogs.isProgressShowing());
        // The last tile's texture is null until its download finishes, so the wait ends when the
        // path is set.
        int last = list.getAdapter().getItemCount() - 1;
        EffectItem item = ((EffectAdapter) list.getAdapter()).effects.get(last);
        StandIn.click(list, last);
        StandIn.waitUntil(() -> item.getTexture() != null);
        File file = new File(item.getTexture());
        assertNotNull(decode(file.getPath()));
        // The light entry's config ends with the texture's path and an intensity of 100.
        assertTrue(photoEditor.imageView.getMapConfig().get("light").getConfig().endsWith(" " + file.getPath() + " 100"));
        // its intensity bar shows above the tool list
        Rect bar = new Rect(), tools = new Rect();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(effects.currentChild.getRootView().findViewById(R.id.sek_process).getGlobalVisibleRect(bar) && photoEditor.toolRecycler.getGlobalVisibleRect(tools) && bar.bottom <= tools.top);
        // its delete takes it off; a second tap lays it on again from the file fetched before
        StandIn.row(list, last).itemView.findViewById(R.id.img_delete_effect).performClick();
        assertFalse(photoEditor.imageView.getMapConfig().containsKey("light"));
        // The file's modification time is set to 1000 ms; finding it still 1000 after the second
        // tap and the wait shows the file was reused rather than downloaded again.
        file.setLastModified(1000);
        StandIn.click(list, last);
        assertTrue(photoEditor.imageView.getMapConfig().containsKey("light"));
        StandIn.waitUntil(() -> !ProgressDialogs.isProgressShowing());
        assertEquals(1000, file.lastModified());
    }

    @Test
    public void aTappedOverlayShowsAndThePosterSavesAtItsSize() throws Exception {
        PosterMakerActivity editor = openTemplate(1);
        editor.binding.lnrMain.btnEffect.performClick();
        RecyclerView overlays = editor.binding.effect.overlayRecycle;
        // At least two overlay tiles must be laid out before the second one is tapped.
        StandIn.waitUntil(() -> overlays.getChildCount() > 1);
        StandIn.tap(overlays.getChildAt(1));
        StandIn.waitUntil(() -> editor.binding.transImg.getDrawable() != null);
        // transImg must show the overlay with a non-zero alpha, and the save must still match
        // posterDetails's width and height.
        assertTrue(editor.binding.transImg.isShown() && editor.binding.transImg.getAlpha() > 0);
        assertTrue(editor.renderFlyer(1f));
        Bitmap poster = decode(new PosterDatabase(editor).getPoster(savePng(editor).getIntExtra("myposterId", 0)).getImagepath());
        assertEquals((int) editor.posterDetails.getWidth(), poster.getWidth());
        assertEquals((int) editor.posterDetails.getHeight(), poster.getHeight());
    }
}
