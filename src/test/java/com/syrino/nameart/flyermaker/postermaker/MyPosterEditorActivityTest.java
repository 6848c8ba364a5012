/*
 * Builds a poster row in PosterDatabase with one image sticker and one bold text sticker, then
 * opens MyPosterEditorActivity on that row's id. It edits the text through its dialog, saves, and
 * reads back the stickers stored under the id handed on to ImageSaveActivity. savePoster must run
 * before the activity is built, because the activity is given the row through the "myposterId"
 * extra. texts narrows the editor's sticker list to TextSticker instances. One PosterDatabase
 * object serves both the setup and the final reads.
 */
package com.syrino.nameart.flyermaker.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.PosterManager;
import com.syrino.nameart.flyermaker.postermaker.model.DBPosterBackgroud;
import com.syrino.nameart.flyermaker.postermaker.model.DBTextSticker;
import com.syrino.nameart.flyermaker.postermaker.sticker.ImageSticker;
import com.syrino.nameart.flyermaker.postermaker.sticker.TextSticker;
import com.xiaopo.flying.sticker.Sticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyPosterEditorActivityTest {

    /** A poster row with one picture and one bold text, written the way PosterManager writes rows. */
    private static int savePoster(Context context, PosterDatabase db) {
        // The row's width and height (300 by 400) are set separately from this 30 by 40 bitmap;
        // both keep a 3:4 ratio.
        Bitmap background = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        background.eraseColor(Color.YELLOW);
        DBPosterBackgroud row = new DBPosterBackgroud();
        // The background and sample columns each hold a path written by AppUtils.saveBitmap from
        // the same yellow bitmap.
        row.setBgImage(AppUtils.saveBitmap(context, background));
        row.setSampleiImage(AppUtils.saveBitmap(context, background));
        row.setWidth(300);
        row.setHeight(400);
        row.setIsOverlay(100000);
        row.setOverlayNo("");
        // insertPoster returns the new row id as a long; it is narrowed to int because the intent
        // extra and the sticker rows below use int ids.
        int id = (int) db.insertPoster(row);

        Bitmap picture = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // Both stickers go through PosterManager's mappers and are stored under the new poster id,
        // so the editor finds one image row and one text row for it.
        db.insertSticker(PosterManager.toDbSticker(new ImageSticker(new BitmapDrawable(context.getResources(), picture)), id));
        TextSticker text = new TextSticker(context);
        text.setText("Grand opening");
        text.setBold(true);
        db.insertTextSticker(PosterManager.toDbTextSticker(text, id));
        return id;
    }

    /**
     * Keeps the order of the sticker view's list, so get(0) is the first text sticker in it.
     */
    private static List<TextSticker> texts(MyPosterEditorActivity editor) {
        List<TextSticker> texts = new ArrayList<>();
        for (Sticker sticker : editor.stickerView.getStickers()) {
            if (sticker instanceof TextSticker) texts.add((TextSticker) sticker);
        }
        return texts;
    }

    @Test
    public void opensSavedPosterAndSavesChangedText() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PosterDatabase db = new PosterDatabase(context);
        int id = savePoster(context, db);

        Intent intent = new Intent(context, MyPosterEditorActivity.class).putExtra("myposterId", id);
        ActivityController<MyPosterEditorActivity> controller = Robolectric.buildActivity(MyPosterEditorActivity.class, intent).setup();
        MyPosterEditorActivity editor = controller.get();
        // The stickers are not all there when setup returns, so the checks wait until the view
        // exists and holds both stickers.
        StandIn.waitUntil(() -> editor.stickerView != null && editor.stickerView.getStickerCount() == 2);

        assertEquals(2, editor.stickerView.getStickerCount());
        // Index 0 being the ImageSticker checks that the image row comes before the text row in
        // the loaded list.
        assertTrue(editor.stickerView.getStickers().get(0) instanceof ImageSticker);
        TextSticker text = texts(editor).get(0);
        assertEquals("Grand opening", text.getText());
        assertTrue(text.isBold());

        // Edit the text through its dialog.
        editor.currentSticker = text;
        // The activity's currentSticker and the view's current sticker both point at the text
        // before lay_edit is clicked.
        editor.stickerView.setCurrentSticker(text);
        editor.findViewById(R.id.lay_edit).performClick();
        // getLatestDialog returns the dialog that lay_edit just showed; its edit field takes the
        // new text and btnAddTextSDialog applies it to the sticker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.auto_fit_edit_text)).setText("Now open");
        dialog.findViewById(R.id.btnAddTextSDialog).performClick();
        assertEquals("Now open", text.getText());

        // Save: the dialog's button starts the save, which replaces the row.
        editor.findViewById(R.id.btn_save).performClick();
        // btn_save shows a dialog; only its btn_submit starts the save, after which the activity
        // finishes and starts ImageSaveActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        StandIn.waitUntil(editor::isFinishing);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ImageSaveActivity.class.getName(), next.getComponent().getClassName());
        // The extra defaults to 0 when missing, in which case the reads below would find no rows
        // and the size checks would fail.
        int newId = next.getIntExtra("myposterId", 0);

        ArrayList<DBTextSticker> saved = db.getTextStickers(newId);
        // One text row holds the edited text and stores bold as the int 1, and one image sticker
        // row is carried over under the new id.
        assertEquals(1, saved.size());
        assertEquals("Now open", saved.get(0).getText());
        assertEquals(1, saved.get(0).getBold());
        assertEquals(1, db.getStickers(newId).size());
    }
}
