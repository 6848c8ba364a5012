/*
 * Robolectric tests that drive CreateArt's pickers by clicks and check the results through the
 * static Share fields and the local DBHandler database. Each picker is built from the intent
 * CreateArt fires, and a pick finishes that picker. CreateArt is paused and resumed before the
 * test looks for the pick, and each test keeps that order. The Share state is partly reset before
 * every test because static fields outlive activities.
 */
package com.syrino.nameart.createart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.syrino.nameart.R;
import com.syrino.nameart.database.DBHandler;
import com.syrino.nameart.flyermaker.postermaker.StandIn;
import com.syrino.nameart.model.Category;
import com.syrino.nameart.offline.SymbolOffline;
import com.syrino.nameart.share.Share;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CreateArtTest {
    /**
     * Share's fields are static, so categories or a bitmap left by one test would reach the next.
     * Only the two category lists and the bitmap are reset here.
     */
    @Before
    public void clearShared() {
        Share.bgCategory.clear();
        Share.symoblCategory.clear();
        Share.bitmap = null;
    }

    /** Starts the picker that CreateArt asked for, waits for its grid (the stand-in's four images a category) and taps the first image. */
    private Activity pickFirst(Intent intent) throws Exception {
        // Resolves the class from the intent's component name, so one helper serves every picker.
        // Building with that intent also delivers its extras.
        Activity picker = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        GridView grid = picker.findViewById(R.id.grid_img);
        StandIn.waitUntil(() -> grid.getAdapter() != null);
        assertEquals(4, grid.getAdapter().getCount());
        // Clicks img_bg in a cell freshly built by getView for position 0, so the click goes
        // through whatever listener the adapter attached, without laying out the grid.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_bg).performClick();
        StandIn.waitUntil(picker::isFinishing);
        return picker;
    }

    @Test
    public void pickedBackgroundAndSymbolReachCreateArtAndSave() throws Exception {
        // CreateArt needs a picture in Share.bitmap before it starts, and a 20 by 20 bitmap is
        // enough.
        Share.bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        ActivityController<CreateArt> controller = Robolectric.buildActivity(CreateArt.class).setup();
        CreateArt art = controller.get();

        art.findViewById(R.id.btn_background).performClick();
        Activity picker = pickFirst(shadowOf(art).getNextStartedActivity());
        assertEquals(2, ((LinearLayout) picker.findViewById(R.id.lnr_symbol)).getChildCount());
        // The pick comes back through Share.bitmap rather than an activity result, so it is read
        // after the picker has finished.
        Bitmap background = Share.bitmap;
        assertNotNull(background);
        // After the pause and resume, assertSame requires the very bitmap object that the picker
        // left, not an equal copy.
        controller.pause().resume();
        assertSame(background, ((BitmapDrawable) ((ImageView) art.findViewById(R.id.img_art)).getDrawable()).getBitmap());

        art.findViewById(R.id.btn_symbol).performClick();
        Intent symbols = shadowOf(art).getNextStartedActivity();
        assertEquals(SymobleActivity.class.getName(), symbols.getComponent().getClassName());
        pickFirst(symbols);
        controller.pause().resume();
        // the handed bitmap and the symbol
        StandIn.waitUntil(() -> art.<StickerView>findViewById(R.id.sticker_view).getStickers().size() == 2);

        // Saving must start ImageActivity with a "path" extra, and a positive file length shows
        // that something was written there.
        art.findViewById(R.id.btn_save).performClick();
        Intent saved = shadowOf(art).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), saved.getComponent().getClassName());
        assertTrue(new File(saved.getStringExtra("path")).length() > 0);
    }

    /**
     * Confirming a download before the video is ready must only show "Wait for Video load" and
     * must store nothing, so category "a3" stays absent from DBHandler.
     */
    @Test
    public void pickerDownloadStaysBehindTheVideo() throws Exception {
        BackgroundActivity picker = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        StandIn.waitUntil(() -> ((GridView) picker.findViewById(R.id.grid_img)).getAdapter() != null);
        picker.findViewById(R.id.img_download).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work that the dialog button posted, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wait for Video load", ShadowToast.getTextOfLatestToast());
        assertFalse(new DBHandler(picker).checkCategoryExist("a3"));
    }

    @Test
    public void aCategoryWithNoImagesEmptiesThePickerGrid() throws Exception {
        BackgroundActivity picker = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        GridView grid = picker.findViewById(R.id.grid_img);
        StandIn.waitUntil(() -> grid.getAdapter() != null);
        // refresh rebuilds the rows from Share.bgCategory, so this appended category becomes the
        // last row. Clicking it must show "No Data Found", remove the grid's adapter and leave
        // Share.backgrounds empty.
        Category empty = new Category();
        empty.setId("none");
        Share.bgCategory.add(empty);
        picker.refresh();
        LinearLayout rows = picker.findViewById(R.id.lnr_symbol);
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        StandIn.waitUntil(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(grid.getAdapter());
        assertTrue(Share.backgrounds.isEmpty());
    }

    @Test
    public void symbolOfflineStoresACategoryThatOfflineSymbolListsAndItsPickReachesCreateArt() throws Exception {
        // the symbol picker loads the categories that SymbolOffline downloads from
        SymobleActivity symbols = Robolectric.buildActivity(SymobleActivity.class).setup().get();
        // An adapter on the grid marks the categories as loaded before SymbolOffline is opened.
        StandIn.waitUntil(() -> ((GridView) symbols.findViewById(R.id.grid_img)).getAdapter() != null);

        SymbolOffline offline = Robolectric.buildActivity(SymbolOffline.class).setup().get();
        // tapped twice, it stores the category and each image once
        offline.findViewById(R.id.btn_download).performClick();
        offline.findViewById(R.id.btn_download).performClick();
        DBHandler db = new DBHandler(offline);
        // Both waits are needed: one for "a1_4" to be in DBHandler and one for the download dialog
        // to close. Only then is a fresh SymbolOffline expected to show a drawable in img_view.
        StandIn.waitUntil(() -> db.checkImagesExist("a1_4"));
        StandIn.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        SymbolOffline again = Robolectric.buildActivity(SymbolOffline.class).setup().get();
        assertNotNull(((ImageView) again.findViewById(R.id.img_view)).getDrawable());

        Share.bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        ActivityController<CreateArt> controller = Robolectric.buildActivity(CreateArt.class).setup();
        CreateArt art = controller.get();
        art.findViewById(R.id.btn_offline_symbol).performClick();
        Intent next = shadowOf(art).getNextStartedActivity();
        OfflineSymbol browse = Robolectric.buildActivity(OfflineSymbol.class, next).setup().get();
        // Exactly one row shows that the two download taps stored the category once, and its grid
        // holds four images.
        assertEquals(1, ((LinearLayout) browse.findViewById(R.id.lnr_symbol)).getChildCount());
        GridView grid = browse.findViewById(R.id.grid_img);
        assertEquals(4, grid.getAdapter().getCount());
        // Position 1 is picked rather than 0 so that the later assertSame ties the sticker to that
        // exact item. OfflineSymbol must be finishing immediately, with no wait.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.img_bg).performClick();
        assertTrue(browse.isFinishing());
        controller.pause().resume();
        StickerView stickers = art.findViewById(R.id.sticker_view);
        // the handed bitmap and the picked symbol
        assertEquals(2, stickers.getStickers().size());
        // Sticker 0 is the bitmap CreateArt started with and sticker 1 is the pick, which draws
        // the same Bitmap object the adapter returns.
        assertSame(grid.getAdapter().getItem(1), ((BitmapDrawable) ((DrawableSticker) stickers.getStickers().get(1)).getDrawable()).getBitmap());

        // No rows here, because only a symbol category was downloaded.
        OfflineBackground backgrounds = Robolectric.buildActivity(OfflineBackground.class).setup().get();
        assertEquals(0, ((LinearLayout) backgrounds.findViewById(R.id.lnr_symbol)).getChildCount());
    }
}
