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
        assertSame(photo, ((BitmapDrawable) image.getDrawable()).getBitmap());

        // A tool screen takes edBitmap and gives it back.
        editor.findViewById(R.id.orientation).performClick();
        Intent tool = shadowOf(editor).getNextStartedActivity();
        OrientationActivity orientation = Robolectric.buildActivity(OrientationActivity.class, tool).setup().get();
        ((LinearLayout) orientation.findViewById(R.id.linearlayout)).getChildAt(1).performClick();
        orientation.findViewById(R.id.done).performClick();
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
        assertEquals(image.getWidth(), png.getWidth());
        assertEquals(Color.RED, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
    }

    @Test
    public void swatchToolsAndCropHandBackTheirPicture() throws Exception {
        Bitmap photo = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Share.bitmap = photo;
        PhotoEditor editor = Robolectric.buildActivity(PhotoEditor.class).setup().get();
        int swatch = editor.getResources().getIntArray(R.array.color_items)[2];
        // Border, Frames and Overlays: the third swatch at the slider's end draws in its colour up to the edge
        for (int button : new int[]{R.id.border, R.id.frames, R.id.overlays}) {
            editor.findViewById(button).performClick();
            Intent open = shadowOf(editor).getNextStartedActivity();
            ToolActivity tool = (ToolActivity) Robolectric.buildActivity(
                    Class.forName(open.getComponent().getClassName()).asSubclass(ToolActivity.class), open).setup().get();
            ((LinearLayout) tool.findViewById(R.id.linearlayout)).getChildAt(2).performClick();
            tool.seekBar.setProgress(tool.seekBar.getMax());
            tool.findViewById(R.id.done).performClick();
            assertEquals(swatch, PhotoEditor.edBitmap.getPixel(0, 0));
        }
        // Frames put a 6 px mount round it; the crop's corner dragged to the middle keeps its left half
        assertEquals(72, PhotoEditor.edBitmap.getWidth());
        editor.findViewById(R.id.crop).performClick();
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View view = crop.cropImageView;
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888))); // shown, as a user sees it
        float scale = Math.min(view.getWidth() / 72f, view.getHeight() / 42f);
        float right = (view.getWidth() + 72 * scale) / 2, bottom = (view.getHeight() + 42 * scale) / 2;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, right, bottom, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, right - 36 * scale, bottom, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, right - 36 * scale, bottom, 0));
        crop.findViewById(R.id.done).performClick();
        assertEquals(36, PhotoEditor.edBitmap.getWidth());
        assertEquals(42, PhotoEditor.edBitmap.getHeight());
    }
}
