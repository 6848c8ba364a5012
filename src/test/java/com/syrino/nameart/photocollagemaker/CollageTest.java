/*
 * Robolectric tests of the collage flow: picking photos in the gallery, shaping the collage by
 * ratio and padding, filling its background with a fetched pattern or a colour, adding text and
 * stickers, saving, and leaving. Before each test, a fake MediaStore provider and one PNG stream
 * per photo give the gallery and collage screens three small photos to load. The network starts
 * off; tests that need the pattern fetch switch it on. Most tests start the collage screen with
 * photos 1 and 3, wait until its view appears, then act through its tabs, dialogs and views.
 */
package com.syrino.nameart.photocollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.syrino.nameart.R;
import com.syrino.nameart.createart.ImageActivity;
import com.syrino.nameart.flyermaker.postermaker.StandIn;
import com.syrino.nameart.photocollagemaker.collageview.Shape;
import com.syrino.nameart.share.Share;
import com.syrino.nameart.photocollagemaker.colorpick.LineColorPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {

    /** MediaStore with photos 1 and 2 in "Camera" and photo 3 in "Download". */
    public static class Media extends ContentProvider {
        /**
         * Returning true marks the provider as ready to answer queries.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            // Each row is an id, an album name, an album id and one further value. There are two
            // distinct albums, so the gallery lists two entries.
            for (Object[] row : new Object[][]{{1, "Camera", 10, 0}, {2, "Camera", 10, 0}, {3, "Download", 20, 90}}) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    String col = projection[i];
                    // Columns are matched by name. Any column other than the three named gets the
                    // row's last value, so photo 3 answers 90 for it and photos 1 and 2 answer 0.
                    values[i] = col.equals("_id") ? row[0] : col.equals("bucket_display_name") ? row[1] : col.equals("bucket_id") ? row[2] : row[3];
                }
                c.addRow(values);
            }
            return c;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Application context, set before each test and used by all of them.
     */
    private Context context;

    @Before
    public void fillMediaStore() {
        context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network by default. Tests that need the pattern fetch set a connected Wi-Fi
        // network.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Registers the fake under the authority "media", so MediaStore queries reach it.
        Robolectric.setupContentProvider(Media.class, "media");
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int id = 1; id <= 3; id++) {
            // Each photo is an 80x60 PNG of one colour (1 red, 2 green, 3 blue). It is compressed
            // once, and a fresh stream is served for every open of its content URI.
            Bitmap b = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
            b.eraseColor(colors[id - 1]);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
            byte[] png = out.toByteArray();
            shadowOf(context.getContentResolver()).registerInputStreamSupplier(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), () -> new ByteArrayInputStream(png));
        }
    }

    private static CollageActivity.CollageView collageView(CollageActivity activity) {
        RelativeLayout mirror = activity.findViewById(R.id.rlMainMirror);
        // Null until the activity has added the collage view as the mirror's first child; the
        // waits poll this.
        return mirror.getChildCount() == 0 ? null : (CollageActivity.CollageView) mirror.getChildAt(0);
    }

    private CollageActivity startCollage() throws InterruptedException {
        Intent intent = new Intent(context, CollageActivity.class)
                .putExtra("photo_id_list", new long[]{1, 3}).putExtra("photo_orientation_list", new int[]{0, 90}).putExtra("is_scrap_book", false);
        CollageActivity activity = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        // The collage view appears only after the photos load off the main thread, so the test
        // polls for it.
        StandIn.waitUntil(() -> collageView(activity) != null);
        return activity;
    }

    private static RectF union(Shape[] shapes) {
        // Starts from the first shape's bounds rather than an empty rect, so (0, 0) is not pulled
        // into the union.
        RectF all = new RectF(shapes[0].bounds);
        for (Shape s : shapes) all.union(s.bounds);
        return all;
    }

    @Test
    public void galleryListsAlbumsAndTwoPickedPhotosOpenACollageOfTwo() throws Exception {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        GridView grid = gallery.findViewById(R.id.gridView);
        // One entry per album: Camera and Download.
        assertEquals(2, grid.getAdapter().getCount());

        // Opening an album replaces the album list with that album's photos; two must be shown.
        grid.performItemClick(null, 0, 0);
        assertEquals(2, grid.getAdapter().getCount());
        // These clicks pass real item views from the adapter. Each pick adds one thumbnail to the
        // strip counted below.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertEquals(2, ((LinearLayout) gallery.findViewById(R.id.llListImageSelect)).getChildCount());

        gallery.findViewById(R.id.llBtnNext).performClick();
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), next.getComponent().getClassName());
        // The collage screen receives both picked ids.
        assertEquals(2, next.getLongArrayExtra("photo_id_list").length);

        CollageActivity collage = Robolectric.buildActivity(CollageActivity.class, next).setup().get();
        StandIn.waitUntil(() -> collageView(collage) != null);
        // The first layout of the collage has one shape per picked photo.
        assertEquals(2, collageView(collage).shapeLayoutList.get(0).shapeArr.length);
    }

    @Test
    public void ratioAndPaddingReshapeTheCollage() throws Exception {
        CollageActivity activity = startCollage();
        CollageActivity.CollageView view = collageView(activity);
        TabLayout ratios = activity.findViewById(R.id.tabsRatio);
        // Tab 9 must give a 16:9 box: 9 / 16 = 0.5625, which lies between the bounds checked
        // below.
        ratios.getTabAt(9).select();
        RectF box = union(view.shapeLayoutList.get(0).shapeArr);
        float ratio = box.height() / box.width();
        assertTrue("16:9 box, was " + ratio, ratio > 0.5f && ratio < 0.6f);

        float before = view.shapeLayoutList.get(0).shapeArr[0].bounds.width();
        ((SeekBar) activity.findViewById(R.id.sb_padding)).setProgress(40);
        assertTrue(view.shapeLayoutList.get(0).shapeArr[0].bounds.width() < before - 10);
    }

    @Test
    public void patternFromTheServerAndColourFillTheBackground() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        CollageActivity activity = startCollage();
        // the stand-in's four collage patterns
        StandIn.waitUntil(() -> activity.backgrounds.size() == 4);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        // Tab 1 opens a dialog of the fetched patterns. Picking the first one sets a shader on the
        // pattern paint; that happens asynchronously, hence the wait below.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((GridView) dialog.getCustomView().findViewById(R.id.gridPageFragment)).performItemClick(null, 0, 0);
        CollageActivity.CollageView view = collageView(activity);
        StandIn.waitUntil(() -> view.patternPaint.getShader() != null);

        LineColorPicker colors = activity.findViewById(R.id.lineColorPick);
        long t = SystemClock.uptimeMillis();
        // An up at (1, 1) lands on the picker's first colour. Choosing a colour must drop the
        // shader and set the paint to the first entry of color_items.
        colors.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        assertNull(view.patternPaint.getShader());
        assertEquals(context.getResources().getIntArray(R.array.color_items)[0], view.patternPaint.getColor());
    }

    @Test
    public void textBecomesASticker() throws Exception {
        CollageActivity activity = startCollage();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(6).select();
        // Tab 6 opens the text dialog. Idling lets it show, and after the text is set, lets its
        // listeners run before OK is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.edtMain)).setText("Hello");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // OK with "Hello" adds exactly one view to the sticker layer.
        assertEquals(1, ((RelativeLayout) activity.findViewById(R.id.rlMainSticker)).getChildCount());
    }

    @Test
    public void saveWritesAPngAndShowsIt() throws Exception {
        CollageActivity activity = startCollage();
        activity.findViewById(R.id.btnSaveMain).performClick();
        // Saving writes off the main thread, so the test polls until the image screen is started.
        // Peek leaves the intent in place for the get below.
        StandIn.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), shown.getComponent().getClassName());
        File png = new File(shown.getStringExtra("path"));
        assertTrue(png.getPath(), png.isFile());
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(png)) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertNotNull(saved);
        // The saved PNG must decode and be exactly as high as it is wide.
        assertEquals(saved.getWidth(), saved.getHeight());
    }

    @Test
    public void aSecondStickerCategorysTabShowsAndATapShowsItsStickers() throws Exception {
        CollageActivity activity = startCollage();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(5).select();
        // Tab 5 opens the sticker dialog.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        View second = ((TabLayout) dialog.findViewById(R.id.tabsEmoticon)).getTabAt(1).view;
        // Laid out inside the dialog, not clipped below it.
        assertTrue(second.getGlobalVisibleRect(new Rect()));
        // The tap goes through the window, so a tab drawn outside the dialog would not receive it.
        StandIn.tap(second);
        ((GridView) dialog.findViewById(R.id.gridPageFragment)).performItemClick(null, 0, 0);
        // Picking the first sticker of the shown category adds it to the sticker layer.
        shadowOf(Looper.getMainLooper()).idle();
        View sticker = ((RelativeLayout) activity.findViewById(R.id.rlMainSticker)).getChildAt(0);
        Bitmap shown = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        // The sticker is drawn into a bitmap of its own size. Its centre pixel must match pixel
        // (24, 24) of asset 2/0.png, which ties the added sticker to the category the tab opened.
        sticker.draw(new Canvas(shown));
        Bitmap second0 = BitmapFactory.decodeStream(context.getAssets().open("2/0.png"));
        assertEquals(second0.getPixel(24, 24), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void aFailedPatternFetchShowsTheMessageNotAnEmptyDialog() throws Exception {
        // Appending "missing/" to the shared base URL points the pattern fetch at a path the test
        // expects to fail.
        Share.base_url += "missing/";
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        CollageActivity activity = startCollage();
        // The fetch runs on the serial executor: what is queued after it runs once it has failed.
        boolean[] fetched = new boolean[1];
        AsyncTask.SERIAL_EXECUTOR.execute(() -> fetched[0] = true);
        StandIn.waitUntil(() -> fetched[0]);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // With no patterns loaded, tab 1 shows a toast instead of the pattern dialog.
        assertEquals("Please connect internet to load more Pattern!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeInTheBarAsksToLeave() throws Exception {
        CollageActivity activity = startCollage();
        Toolbar bar = activity.findViewById(R.id.toolbar);
        ArrayList<View> home = new ArrayList<>();
        // The up button has no id to find it by, so it is looked up by the content description the
        // toolbar reports for its navigation button.
        bar.findViewsWithText(home, bar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        StandIn.tap(home.get(0));
        // Tapping it asks before leaving, with the exit_warning text.
        assertEquals(context.getString(R.string.exit_warning), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The menu holds just what the code reads: Save (Home is the bar's up button).
        assertEquals(1, bar.getMenu().size());
        assertEquals(R.id.action_save, bar.getMenu().getItem(0).getItemId());
    }
}
