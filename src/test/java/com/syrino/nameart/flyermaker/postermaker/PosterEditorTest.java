package com.syrino.nameart.flyermaker.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.model.DBPosterBackgroud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterEditorTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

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

    static Bitmap decode(String path) throws Exception {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The editor opened on a picked image, as Home opens it after the crop. */
    static PosterMakerActivity openOn(File image) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PosterMakerActivity.class);
        intent.setData(Uri.fromFile(image));
        PosterMakerActivity editor = Robolectric.buildActivity(PosterMakerActivity.class, intent).setup().get();
        waitFor(() -> editor.binding.layScroll.getLayoutParams().width > 0 && editor.binding.centerRel.getWidth() > 0
                && editor.binding.centerRel.getWidth() < editor.binding.layScroll.getWidth() + 1);
        return editor;
    }

    @Test
    public void pickedImageSetsCanvasRatioAndSavedSize() throws Exception {
        PosterMakerActivity editor = openOn(picture(600, 400, Color.RED));
        float width = editor.binding.layScroll.getWidth(), height = editor.binding.layScroll.getHeight();
        assertTrue(width > 0);
        assertEquals(1.5f, width / height, 0.02f);

        editor.binding.btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog export = ShadowDialog.getLatestDialog();
        export.findViewById(R.id.txt_png).performClick();
        export.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null || editor.isFinishing());
        Intent saved = shadowOf(editor).peekNextStartedActivity();
        assertEquals(ImageSaveActivity.class.getName(), saved.getComponent().getClassName());
        DBPosterBackgroud row = new PosterDatabase(editor).getPoster(saved.getIntExtra("myposterId", 0));
        Bitmap poster = decode(row.getImagepath());
        assertEquals(600, poster.getWidth());
        assertEquals(400, poster.getHeight());

        ImageSaveActivity shown = Robolectric.buildActivity(ImageSaveActivity.class, saved).setup().get();
        assertFalse(shown.isFinishing());
        assertEquals(row.getImagepath(), shown.binding.txtPath.getText().toString());
    }
}
