/*
 * Robolectric tests with native graphics that open the poster editor's libraries, the featured
 * background screens, the shape-mask screen and the fonts screen. Each test makes a pick the way a
 * user would and hands the returned intent to the receiving onActivityResult with the request code
 * that screen expects. Shared steps live in static helpers: tap touches a RecyclerView row,
 * fragment finds a page that has a view, crop runs CropActivity on a file, and editorOpened checks
 * that the editor starts on the cropped URI.
 */
package com.syrino.nameart.flyermaker.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.flyermaker.postermaker.background.BackgroundActivity;
import com.syrino.nameart.flyermaker.postermaker.backgroundfragments.GradientFragment;
import com.syrino.nameart.flyermaker.postermaker.crop.CropActivity;
import com.syrino.nameart.flyermaker.postermaker.featured.GradientBGActivity;
import com.syrino.nameart.flyermaker.postermaker.featured.PatternBgActivity;
import com.syrino.nameart.flyermaker.postermaker.featured.SelectColorActivity;
import com.syrino.nameart.flyermaker.postermaker.fontdata.FontListFragment;
import com.syrino.nameart.flyermaker.postermaker.fonts.FontsActivity;
import com.syrino.nameart.flyermaker.postermaker.backgroundsources.PatternFragment;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.sticker.ImageSticker;
import com.syrino.nameart.flyermaker.postermaker.sticker.StickerActivity;
import com.syrino.nameart.flyermaker.postermaker.stickerbrowse.BackgroundListFragment;
import com.welbetix.WelbeTixActivity;
import com.xiaopo.flying.sticker.Sticker;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The editor's libraries and the screens that hand it a background, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorLibrariesTest {

    /** Taps a row of a list that takes taps through a RecyclerTapDetector, as a finger would. */
    static void tap(RecyclerView list, int position) {
        // The row's left and top are relative to the list, the same frame that events dispatched
        // to the list use, so (x, y) is the row's centre. For example, a row at left 0 and top
        // 200, 300 wide and 100 high, is touched at (150, 250).
        View item = StandIn.row(list, position).itemView;
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The down and the up share one point and come 50 ms apart with no move between them. The
        // looper is idled afterwards so that work posted by the tap has run when tap returns.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first attached fragment of the type, or null. Requiring a view means
     * onCreateView has run, so the caller can read fields it sets, such as binding.
     */
    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    @Test
    public void stickerShapeAndTextArtTabsFillAndAPickBecomesASticker() throws Exception {
        StandIn.splash();
        PosterMakerActivity editor = PosterEditorTest.openOn(PosterEditorTest.picture(600, 400, Color.WHITE));
        // Each pair holds a data_type extra and the title expected on that library's tab 1.
        String[][] libraries = {{"sticker", "Stars"}, {"shape", "Shapes"}, {"textart", "Text art"}};
        for (int i = 0; i < libraries.length; i++) {
            Intent open = new Intent(editor, StickerActivity.class).putExtra("data_type", libraries[i][0]);
            StickerActivity library = StandIn.start(StickerActivity.class, open);
            assertEquals(View.VISIBLE, library.binding.tabCategory.getVisibility());
            assertEquals(libraries[i][1], library.binding.tabCategory.getTabAt(1).getText().toString());

            // Idling lets the tab's fragment transaction run before the test waits for the page's
            // adapter.
            library.binding.tabCategory.getTabAt(1).select();
            shadowOf(Looper.getMainLooper()).idle();
            StandIn.waitUntil(() -> fragment(library, BackgroundListFragment.class) != null
                    && fragment(library, BackgroundListFragment.class).adapter != null);
            BackgroundListFragment page = fragment(library, BackgroundListFragment.class);
            assertEquals(4, page.images.size());
            // Tapping the first of the page's four images must finish the library with RESULT_OK.
            tap(page.binding.rvLayout.rvBg, 0);
            StandIn.waitUntil(library::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(library).getResultCode());

            // The editor takes the result as request 1011, and each pass adds one sticker, so
            // passes i = 0, 1, 2 reach counts 1, 2, 3. count is a separate final copy because the
            // lambda cannot capture the changing i.
            editor.onActivityResult(1011, Activity.RESULT_OK, shadowOf(library).getResultIntent());
            int count = i + 1;
            StandIn.waitUntil(() -> editor.binding.centerRel.getStickerCount() == count);
            assertTrue(editor.currentSticker instanceof ImageSticker);
        }
    }

    /** Crops the file a featured screen started the crop on (with startActivityIfNeeded); answers the crop's result. */
    static Intent crop(File picked) {
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class,
                new Intent().setData(Uri.fromFile(picked))).setup().get();
        // Done is clicked only once the crop view holds a bitmap. The returned intent carries the
        // cropped file's URI.
        StandIn.waitUntil(() -> cropper.panel.cropImageView.getImageBitmap() != null);
        cropper.panel.buttonDone.performClick();
        return shadowOf(cropper).getResultIntent();
    }

    /** Waits until the screen opens the editor on the cropped picture; answers the editor's intent. */
    static Intent editorOpened(Activity screen, Intent cropped) {
        // A one-element array lets the lambda keep the intent it found, because a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        StandIn.waitUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(PosterMakerActivity.class.getName(), next[0].getComponent().getClassName());
        // The editor must open on exactly the URI that the crop returned.
        assertEquals(cropped.getData(), next[0].getData());
        return next[0];
    }

    @Test
    public void featuredScreensOpenTheEditorOnThePick() throws Exception {
        // Both the gradient pick and the pattern pick are expected in .Shapes, under the file name
        // from their image URL.
        File shapes = new File(AppUtils.getFolderPath(org.robolectric.RuntimeEnvironment.getApplication(), ".Shapes"));

        GradientBGActivity gradients = StandIn.start(GradientBGActivity.class, new Intent());
        StandIn.waitUntil(() -> gradients.adapter != null);
        tap(gradients.binding.rvGradient, 0);
        // Only the last path segment counts: an image_url of files/bg/a.png is looked for as
        // .Shapes/a.png.
        File gradient = new File(shapes, new File(gradients.backgrounds.get(0).getImage_url()).getName());
        StandIn.waitUntil(() -> gradient.exists() && !ProgressDialogs.isProgressShowing());
        Intent cropped = crop(gradient);
        // The crop result goes back as request 1032, and the screen answers it by starting the
        // editor. The gradient's editor intent is kept for the final size check.
        gradients.onActivityResult(1032, Activity.RESULT_OK, cropped);
        Intent edit = editorOpened(gradients, cropped);

        PatternBgActivity patterns = StandIn.start(PatternBgActivity.class, new Intent());
        StandIn.waitUntil(() -> fragment(patterns, PatternFragment.class) != null);
        assertEquals("Dots", patterns.binding.tabCategory.getTabAt(0).getText().toString());
        PatternFragment page = fragment(patterns, PatternFragment.class);
        tap(page.binding.rvSearchImage, 0);
        // PatternBgActivity receives only the relative path, yet its file must also land in
        // .Shapes.
        File pattern = new File(shapes, new File(page.images.get(0).getImage_url()).getName());
        StandIn.waitUntil(() -> pattern.exists() && !ProgressDialogs.isProgressShowing());
        cropped = crop(pattern);
        patterns.onActivityResult(1032, Activity.RESULT_OK, cropped);
        editorOpened(patterns, cropped);

        SelectColorActivity colors = StandIn.start(SelectColorActivity.class, new Intent());
        // Tapping row 1 must leave imageUri pointing at a file that exists, which is then cropped
        // like the downloads.
        tap(colors.binding.rvBgColor, 1);
        assertNotNull(colors.imageUri);
        cropped = crop(new File(colors.imageUri.getPath()));
        colors.onActivityResult(1032, Activity.RESULT_OK, cropped);
        editorOpened(colors, cropped);

        // layScroll must match the picture's aspect ratio within 0.05. For example, a 600 by 400
        // picture has ratio 1.5, so any layout ratio from 1.45 to 1.55 passes.
        PosterMakerActivity editor = Robolectric.buildActivity(PosterMakerActivity.class, edit).setup().get();
        StandIn.waitUntil(() -> editor.binding.layScroll.getLayoutParams().width > 0);
        android.graphics.Bitmap picture = PosterEditorTest.decode(edit.getData().getPath());
        assertEquals((float) picture.getWidth() / picture.getHeight(),
                (float) editor.binding.layScroll.getLayoutParams().width / editor.binding.layScroll.getLayoutParams().height, 0.05f);
    }

    /** A reply with nothing in it doesn't replace the list that the next open shows from the cache. */
    @Test
    public void anEmptyReplyDoesNotReplaceTheKeptPatternsOrShapes() throws Exception {
        // An empty "pattern_data" list is sent first to the activity's onResult and then to the
        // fragment's with code 3. PatternFragment saves nothing when it shows no images, so each
        // reopen must still come up with a PatternFragment.
        PatternBgActivity patterns = StandIn.start(PatternBgActivity.class, new Intent());
        StandIn.waitUntil(() -> fragment(patterns, PatternFragment.class) != null);
        JSONObject none = new JSONObject().put("pattern_data", "[]");
        patterns.onResult(none, 1);
        PatternBgActivity reopened = StandIn.start(PatternBgActivity.class, new Intent());
        StandIn.waitUntil(() -> fragment(reopened, PatternFragment.class) != null);
        fragment(patterns, PatternFragment.class).onResult(none, 3);
        PatternBgActivity again = StandIn.start(PatternBgActivity.class, new Intent());
        StandIn.waitUntil(() -> fragment(again, PatternFragment.class) != null);

        // A GradientFragment added without a container gets the same check: after an empty JSON
        // reply, a new one on another activity must still fill its adapter with items.
        GradientFragment shapes = new GradientFragment();
        patterns.getSupportFragmentManager().beginTransaction().add(shapes, null).commitNow();
        StandIn.waitUntil(() -> shapes.adapter != null);
        shapes.onResult(new JSONObject(), 1);
        GradientFragment shapesAgain = new GradientFragment();
        again.getSupportFragmentManager().beginTransaction().add(shapesAgain, null).commitNow();
        StandIn.waitUntil(() -> shapesAgain.adapter != null && shapesAgain.adapter.getItemCount() > 0);
    }

    @Test
    public void shapeMaskGoesBackToTheEditor() throws Exception {
        PosterMakerActivity editor = PosterEditorTest.openOn(PosterEditorTest.picture(600, 400, Color.WHITE));
        editor.onActivityResult(1011, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(PosterEditorTest.picture(80, 80, Color.BLUE))));
        StandIn.waitUntil(() -> editor.binding.centerRel.getStickerCount() == 1);
        editor.binding.stickerEdit.lnrWelbetix.performClick();

        WelbeTixActivity mask = StandIn.start(WelbeTixActivity.class, new Intent());
        StandIn.waitUntil(() -> mask.shapeAdapter != null && mask.backgroundBitmap != null);
        mask.binding.btngradient.performClick();
        StandIn.waitUntil(() -> mask.gradientAdapter != null);
        tap(mask.binding.rvGradient, 1);
        StandIn.waitUntil(() -> mask.canvasBitmap.getWidth() == 60);
        mask.binding.btnbackground.performClick();
        // The background mode must list two pattern categories. Picking the second one and its
        // first pattern must download a file whose name starts with "Lines_" and show bgimage.
        StandIn.waitUntil(() -> mask.patternImages.size() == 2);
        tap(mask.binding.rvPatternCate, 1);
        StandIn.click(mask.binding.rvPattern, 0);
        StandIn.waitUntil(() -> mask.fileName.startsWith("Lines_") && !ProgressDialogs.isProgressShowing());
        assertEquals(View.VISIBLE, mask.binding.bgimage.getVisibility());

        mask.binding.buttonDone.performClick();
        StandIn.waitUntil(mask::isFinishing);
        // The mask's result returns to the editor as request 1016.
        editor.onActivityResult(1016, Activity.RESULT_OK, shadowOf(mask).getResultIntent());
        // the sticker keeps its place and takes the masked picture, the capture of the mask screen's canvas
        int width = mask.binding.frameMycardview.getWidth();
        // The frame is wider than the 80-pixel original, so a drawable exactly as wide as the
        // frame shows the sticker took the captured canvas. A count still at 1 shows the sticker
        // was replaced, not added.
        assertTrue(width > 80);
        StandIn.waitUntil(() -> editor.binding.centerRel.getStickers().get(0).getDrawable().getIntrinsicWidth() == width);
        assertEquals(1, editor.binding.centerRel.getStickerCount());

        // a later reply with no patterns leaves the kept ones for the next open
        mask.onResult(new JSONObject().put("pattern_data", "[]"), 3);
        WelbeTixActivity again = StandIn.start(WelbeTixActivity.class, new Intent());
        again.binding.btnbackground.performClick();
        // The reopened screen must still list both categories.
        StandIn.waitUntil(() -> again.patternImages != null && again.patternImages.size() == 2);
    }

    @Test
    public void shapeMaskNoFillCutsTheWholeShapeAndKeepsTheStickersSize() throws Exception {
        PosterMakerActivity editor = PosterEditorTest.openOn(PosterEditorTest.picture(600, 400, Color.WHITE));
        editor.onActivityResult(1011, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(PosterEditorTest.picture(80, 80, Color.BLUE))));
        StandIn.waitUntil(() -> editor.binding.centerRel.getStickerCount() == 1);
        Sticker sticker = editor.binding.centerRel.getStickers().get(0);
        // The sticker's width on the canvas before masking, for comparison at the end.
        float width = sticker.getMappedBound().width();
        editor.binding.stickerEdit.lnrWelbetix.performClick();

        WelbeTixActivity mask = StandIn.start(WelbeTixActivity.class, new Intent());
        StandIn.waitUntil(() -> mask.shapeAdapter != null && mask.backgroundBitmap != null);
        // The value is read before any change, and the returned picture must be exactly this wide.
        int size = mask.canvasSize;
        assertTrue(size != 720);
        mask.binding.buttontrans.performClick();
        mask.binding.buttonDone.performClick();
        StandIn.waitUntil(mask::isFinishing);
        editor.onActivityResult(1016, Activity.RESULT_OK, shadowOf(mask).getResultIntent());
        StandIn.waitUntil(() -> sticker.getDrawable().getIntrinsicWidth() != 80);
        android.graphics.Bitmap cut = PosterEditorTest.decode(shadowOf(mask).getResultIntent().getData().getPath());
        assertEquals(size, cut.getWidth());
        // The centre pixel must be fully transparent and a pixel two in from the bottom-right
        // corner fully opaque. With size 100, those are (50, 50) and (98, 98).
        assertEquals(0, Color.alpha(cut.getPixel(size / 2, size / 2)));
        assertEquals(255, Color.alpha(cut.getPixel(size - 2, size - 2)));
        // The sticker's drawable changed size, but its width on the canvas must stay within 1
        // pixel of the width before masking.
        assertEquals(width, sticker.getMappedBound().width(), 1f);
    }

    @Test
    public void aFailedBackgroundDownloadClosesItsDialog() {
        BackgroundActivity picker = StandIn.start(BackgroundActivity.class, new Intent());
        // The download runs after the call returns, so the dialog is showing at first and must
        // close once the missing file makes the download fail.
        picker.downloadImage(AppUtils.getBaseUrl(picker) + "files/bg/none.png", AppUtils.getFolderPath(picker, ".Backgrounds"));
        assertTrue(ProgressDialogs.isProgressShowing());
        StandIn.waitUntil(() -> !ProgressDialogs.isProgressShowing());

        PatternBgActivity patterns = StandIn.start(PatternBgActivity.class, new Intent());
        patterns.downloadPattern("files/bg/none.png");
        StandIn.waitUntil(() -> !ProgressDialogs.isProgressShowing());
        // A failed pattern download must also close the dialog and show "Please try again".
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());

        GradientBGActivity gradients = StandIn.start(GradientBGActivity.class, new Intent());
        StandIn.waitUntil(() -> gradients.adapter != null);
        // The first gradient is pointed at a missing file, so its download fails. The dialog must
        // close and no activity, including the crop, may start.
        gradients.backgrounds.get(0).image_url = "none.png";
        tap(gradients.binding.rvGradient, 0);
        StandIn.waitUntil(() -> !ProgressDialogs.isProgressShowing());
        assertNull(shadowOf(gradients).getNextStartedActivity());
    }

    @Test
    public void fontsScreenPagesTheDownloadedFreeAndCustomFonts() {
        // Tab 2 must be "Custom". Selecting tab 1 must yield a FontListFragment whose downloaded
        // flag is false and whose shown list is not empty.
        FontsActivity fonts = StandIn.start(FontsActivity.class, new Intent());
        assertEquals("Custom", fonts.binding.tabCategory.getTabAt(2).getText().toString());
        fonts.binding.tabCategory.getTabAt(1).select();
        StandIn.waitUntil(() -> {
            for (Fragment page : fonts.getSupportFragmentManager().getFragments()) {
                if (page instanceof FontListFragment && !((FontListFragment) page).downloaded
                        && !((FontListFragment) page).shown.isEmpty()) return true;
            }
            return false;
        });
    }
}
