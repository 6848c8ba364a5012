package com.syrino.nameart.photoeffects.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import java.time.Duration;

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
        Intent next = null;
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20); // the save task hands its result back from a worker thread
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(editor).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(ImageActivity.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("path"));
        assertTrue(saved.exists());
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(image.getWidth(), png.getWidth());
        assertEquals(Color.RED, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
    }
}
