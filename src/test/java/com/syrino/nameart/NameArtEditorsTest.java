/*
 * Robolectric tests that drive the name-art editors end to end. They click the real views, follow
 * each started intent into the next screen, and check stickers, dialogs, saved PNG files and the
 * content URIs handed to other apps. Static fields in Share and files in the save folder outlive a
 * test, so reset clears them before each one. Storage permissions are granted so saving never
 * waits on a prompt.
 */
package com.syrino.nameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syrino.nameart.createart.ImageActivity;
import com.syrino.nameart.createart.SymobleActivity;
import com.syrino.nameart.flyermaker.postermaker.StandIn;
import com.syrino.nameart.flyermaker.postermaker.sticker.TextSticker;
import com.syrino.nameart.share.Share;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPaint;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NameArtEditorsTest {

    @Before
    public void reset() {
        // These statics are read across screens and keep their values between tests in the same
        // run.
        Share.textSticker = null;
        Share.chk_textSticker = false;
        Share.set_somtthing = false;
        Share.first_time = false;
        // theSavedPng expects exactly one image, so earlier saves must be deleted. listFiles
        // returns null when the folder is missing, which the loop condition allows.
        File[] old = savedDir().listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void idle() {
        // Robolectric's main looper does not run posted work on its own; this runs everything
        // queued so far.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Sends a down and an up at the given point with the same timestamp.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static File savedDir() {
        // The folder is named after app_name under external storage, and the tests read saved
        // images from it.
        return new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    private static File theSavedPng() {
        // Fails unless exactly one IMG_*.png file is present, then returns that file.
        File[] files = savedDir().listFiles((d, name) -> name.startsWith("IMG_") && name.endsWith(".png"));
        assertNotNull(files);
        assertEquals(1, files.length);
        return files[0];
    }

    /** Text bounds as a device measures capitals: nothing below the baseline, so bottom is 0. */
    @Implements(Paint.class)
    public static class CapitalsBoundsPaint extends ShadowPaint {
        @Implementation
        protected void getTextBounds(String text, int start, int end, Rect bounds) {
            // The reported width is 50 times the measured width, and the height is 70.
            bounds.set(0, -70, (int) measureText(text, start, end) * 50, 0);
        }
    }

    @Test
    @Config(shadows = CapitalsBoundsPaint.class)
    public void mainDrawsTheTextIntoItsImageView() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(R.id.btn).performClick();
        BitmapDrawable drawn = (BitmapDrawable) ((ImageView) main.findViewById(R.id.iv)).getDrawable();
        assertEquals(1000, drawn.getBitmap().getWidth());
        assertEquals(500, drawn.getBitmap().getHeight());
    }

    @Test
    public void savePhotoNewAddsTextThroughAddTextStylesItAndSaves() throws Exception {
        ActivityController<SavePhotoNew> controller = Robolectric.buildActivity(SavePhotoNew.class).setup();
        SavePhotoNew editor = controller.get();

        // The add-text button must start AddText. That screen is built from the exact started
        // intent so it receives the same extras.
        editor.findViewById(R.id.txt_addnewtext).performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(AddText.class.getName(), next.getComponent().getClassName());
        AddText addText = Robolectric.buildActivity(AddText.class, next).setup().get();
        ((EditText) addText.findViewById(R.id.edt_name)).setText("Ravi");
        GridView grid = addText.findViewById(R.id.grid_view);
        // Picks the grid's fourth font by position.
        grid.performItemClick(null, 3, 3);
        addText.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        // The save menu item is expected to close AddText, and StandIn.waitUntil is given that
        // condition.
        StandIn.waitUntil(addText::isFinishing);

        // The editor is paused and resumed, as when the user comes back to it, and the looper is
        // run before the sticker is checked.
        controller.pause().resume();
        idle();
        StickerView stickers = editor.findViewById(R.id.sticker_view);
        assertEquals(1, stickers.getStickerCount());
        TextSticker text = (TextSticker) stickers.getStickers().get(0);
        assertEquals("Ravi", text.getText());

        // Colour: the picker's square at its top right corner is full saturation and brightness.
        editor.findViewById(R.id.img_color).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        touch(square, square.getWidth(), 0);
        ((android.app.AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.RED, text.getColor());

        LinearLayout fonts = editor.findViewById(R.id.lnr_fontlist);
        // At least six fonts are needed for child 5 to exist.
        assertTrue(fonts.getChildCount() > 5);
        android.graphics.Typeface before = text.getTypeface();
        fonts.getChildAt(5).performClick();
        assertNotEquals(before, text.getTypeface());

        editor.findViewById(R.id.lay_sticker).performClick();
        ((LinearLayout) editor.findViewById(R.id.lay_stiker_bar)).getChildAt(2).performClick();
        ImageView background = editor.findViewById(R.id.img_bg);
        assertEquals(View.VISIBLE, background.getVisibility());
        assertNotNull(background.getDrawable());

        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        // Saving posts delayed work, so two seconds of looper time are run before looking for the
        // next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StandIn.waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertEquals(ImageActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // The saved file must decode as an image, not merely exist.
        Bitmap saved = BitmapFactory.decodeFile(theSavedPng().getAbsolutePath());
        assertNotNull(saved);
    }

    @Test
    public void savePhotoNewSharesAndSetsAsDpAContentUriAnotherAppMayRead() throws Exception {
        SavePhotoNew editor = Robolectric.buildActivity(SavePhotoNew.class).setup().get();
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Sharing starts a chooser, and the intent it wraps in EXTRA_INTENT carries the picture.
        Intent send = shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content URI from the app's own provider, with read permission
        // granted, and it must open through the resolver to a decodable image.
        assertEquals(editor.getPackageName() + ".fileprovider", uri.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertNotNull(BitmapFactory.decodeStream(editor.getContentResolver().openInputStream(uri)));

        // Request code 2 with both grants denied must show the denied toast and start nothing.
        editor.onRequestPermissionsResult(2, new String[2], new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_dp));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent dp = shadowOf(editor).getNextStartedActivity();
        // Set-as-DP uses ATTACH_DATA with the same kind of provider URI and read grant.
        assertEquals(Intent.ACTION_ATTACH_DATA, dp.getAction());
        assertEquals(editor.getPackageName() + ".fileprovider", dp.getData().getAuthority());
        assertTrue((dp.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aSymbolPickedFromSavePhotoNewsSymbolTabIsAStickerThere() {
        // Clearing the category list keeps an earlier test's symbols from carrying over.
        Share.symoblCategory.clear();
        ActivityController<SavePhotoNew> controller = Robolectric.buildActivity(SavePhotoNew.class).setup();
        SavePhotoNew editor = controller.get();
        editor.findViewById(R.id.lay_font).performClick();
        Intent symbols = shadowOf(editor).getNextStartedActivity();
        assertEquals(SymobleActivity.class.getName(), symbols.getComponent().getClassName());
        SymobleActivity picker = Robolectric.buildActivity(SymobleActivity.class, symbols).setup().get();
        GridView grid = picker.findViewById(R.id.grid_img);
        // The grid's adapter is set after setup, so the test waits for it.
        StandIn.waitUntil(() -> grid.getAdapter() != null);
        // A fresh cell for position 0 is built and its image clicked, which picks the first
        // symbol.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_bg).performClick();
        StandIn.waitUntil(picker::isFinishing);

        controller.pause().resume();
        StickerView stickers = editor.findViewById(R.id.sticker_view);
        assertEquals(1, stickers.getStickerCount());
        // A symbol arrives as a drawable sticker, not a text sticker.
        assertTrue(stickers.getStickers().get(0) instanceof DrawableSticker);
    }

    @Test
    public void createArtAddTextHandsItsStickerToTheEditor() throws Exception {
        // The createart AddText is built without an intent and has no link to the editor, yet its
        // text must still reach a SavePhotoNew created afterwards.
        com.syrino.nameart.createart.AddText addText =
                Robolectric.buildActivity(com.syrino.nameart.createart.AddText.class).setup().get();
        ((EditText) addText.findViewById(R.id.edt_name)).setText("Mira");
        addText.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        StandIn.waitUntil(addText::isFinishing);

        SavePhotoNew editor = Robolectric.buildActivity(SavePhotoNew.class).setup().get();
        // Idling lets the editor's posted work add the sticker before the count is checked.
        idle();
        StickerView stickers = editor.findViewById(R.id.sticker_view);
        assertEquals(1, stickers.getStickerCount());
        assertEquals("Mira", ((TextSticker) stickers.getStickers().get(0)).getText());
    }

    @Test
    public void savePhotoAddsNameAndFrameRemovesTheLastSavesAndSetsAsDp() throws Exception {
        // SavePhoto opens a name dialog at start. findEditText locates the field by type rather
        // than by id.
        SavePhoto editor = Robolectric.buildActivity(SavePhoto.class).setup().get();
        androidx.appcompat.app.AlertDialog nameDialog =
                (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = findEditText(nameDialog.getWindow().getDecorView());
        name.setText("Ravi");
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        RelativeLayout texts = editor.findViewById(R.id.photosortr123);
        // Confirming a name adds one text view to photosortr123.
        assertEquals(1, texts.getChildCount());

        editor.findViewById(R.id.lay_sticker).performClick();
        LinearLayout frames = editor.findViewById(R.id.lay_stiker_bar);
        // The frame bar must hold 36 items; two taps add two pictures to photosortr1234.
        assertEquals(36, frames.getChildCount());
        frames.getChildAt(4).performClick();
        frames.getChildAt(5).performClick();
        RelativeLayout pictures = editor.findViewById(R.id.photosortr1234);
        assertEquals(2, pictures.getChildCount());

        // Remove takes away one picture and leaves the other.
        editor.findViewById(R.id.lay_remove).performClick();
        assertEquals(1, pictures.getChildCount());

        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After saving, the latest dialog must be the rating dialog with btn_rate, and one PNG
        // must have been written.
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate) != null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate));
        assertNotNull(BitmapFactory.decodeFile(theSavedPng().getAbsolutePath()));

        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_dp));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent dp = shadowOf(editor).getNextStartedActivity();
        assertEquals(editor.getPackageName() + ".fileprovider", dp.getData().getAuthority());
        assertTrue((dp.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /**
     * Cancelling the name dialog leaves no text, so a style tap must change nothing rather than
     * fail.
     */
    @Test
    public void savePhotoStyleRowBeforeAnyNameChangesNothing() {
        SavePhoto editor = Robolectric.buildActivity(SavePhoto.class).setup().get();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        editor.findViewById(R.id.lay_font_style).performClick();
        ((LinearLayout) editor.findViewById(R.id.lnr_font_style)).getChildAt(0).performClick();
        assertEquals(0, ((RelativeLayout) editor.findViewById(R.id.photosortr123)).getChildCount());
    }

    /**
     * Searches a view tree depth first for the first EditText and returns null if there is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
