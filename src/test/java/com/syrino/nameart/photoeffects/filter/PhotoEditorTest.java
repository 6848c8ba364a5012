/*
 * Tests of PhotoEditor and its tool screens. The editor shows Share.bitmap. Each tool is started
 * by an intent from the editor, runs as its own activity, and its Done writes into the static
 * PhotoEditor.edBitmap, which the editor shows again when it resumes. The tests check the picture
 * after a turn, a border swatch and a crop, and check that a save hands its file path to
 * ImageActivity.
 */
package com.syrino.nameart.photoeffects.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syrino.nameart.flyermaker.postermaker.StandIn;
import com.syrino.nameart.R;
import com.syrino.nameart.createart.ImageActivity;
import com.syrino.nameart.share.Share;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {

    @Test
    public void takesTheShareBitmapTurnsItAndSavesIt() throws Exception {
        Bitmap photo = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Share.bitmap = photo;
        ActivityController<PhotoEditor> controller = Robolectric.buildActivity(PhotoEditor.class).setup();
        PhotoEditor editor = controller.get();
        ImageView image = editor.findViewById(R.id.image);
        // The editor shows the very bitmap it was given, not a copy.
        assertSame(photo, ((BitmapDrawable) image.getDrawable()).getBitmap());

        // A tool screen takes edBitmap and gives it back.
        editor.findViewById(R.id.orientation).performClick();
        Intent tool = shadowOf(editor).getNextStartedActivity();
        OrientationActivity orientation = Robolectric.buildActivity(OrientationActivity.class, tool).setup().get();
        ((LinearLayout) orientation.findViewById(R.id.linearlayout)).getChildAt(1).performClick();
        orientation.findViewById(R.id.done).performClick();
        // Pausing and resuming the editor makes it show the picture the tool left, which the size
        // checks read.
        controller.pause().resume();
        Bitmap turned = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(30, turned.getWidth());
        assertEquals(60, turned.getHeight());

        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        // the save task hands its result back from a worker thread
        StandIn.waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("path"));
        assertTrue(saved.exists());
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The saved PNG is as wide as the image view, and its centre stays red.
        assertEquals(image.getWidth(), png.getWidth());
        assertEquals(Color.RED, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
    }

    private static PhotoEditor editorOfRedPhoto() {
        // A fresh 60x30 red photo for each test, since Share.bitmap is static and shared across
        // tests.
        Share.bitmap = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        Share.bitmap.eraseColor(Color.RED);
        return Robolectric.buildActivity(PhotoEditor.class).setup().get();
    }

    @Test
    public void swatchToolHandsBackItsPicture() {
        PhotoEditor editor = editorOfRedPhoto();
        // Border: the third swatch at the slider's end draws in its colour up to the edge
        editor.findViewById(R.id.border).performClick();
        ToolActivity tool = Robolectric.buildActivity(BorderActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ((LinearLayout) tool.findViewById(R.id.linearlayout)).getChildAt(2).performClick();
        // The slider at its maximum makes the border reach the picture's edge, so pixel (0, 0)
        // takes the swatch colour.
        tool.seekBar.setProgress(tool.seekBar.getMax());
        tool.findViewById(R.id.done).performClick();
        assertEquals(editor.getResources().getIntArray(R.array.color_items)[2], PhotoEditor.edBitmap.getPixel(0, 0));
    }

    @Test
    public void cropKeepsTheFramedPart() {
        PhotoEditor editor = editorOfRedPhoto();
        editor.findViewById(R.id.crop).performClick();
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View view = crop.cropImageView;
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888))); // shown, as a user sees it
        // the frame's corner dragged to the middle keeps the left half
        float scale = Math.min(view.getWidth() / 60f, view.getHeight() / 30f);
        float right = (view.getWidth() + 60 * scale) / 2, bottom = (view.getHeight() + 30 * scale) / 2;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, right, bottom, 0));
        // Moving left by 30 * scale screen pixels is 30 photo pixels, half the width, so the crop
        // keeps 30x30.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, right - 30 * scale, bottom, 0));
        crop.findViewById(R.id.done).performClick();
        assertEquals(30, PhotoEditor.edBitmap.getWidth());
        assertEquals(30, PhotoEditor.edBitmap.getHeight());
    }
}
