package com.syrino.nameart.createart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

import com.sun.net.httpserver.HttpServer;
import com.syrino.nameart.R;
import com.syrino.nameart.database.DBHandler;
import com.syrino.nameart.offline.SymbolOffline;
import com.syrino.nameart.share.Share;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CreateArtTest {
    private HttpServer server;

    /** Answers getCategory (symbol s1, background b1) and getMedia (two images a category) like the server. */
    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            try {
                if (path.startsWith("/img/")) {
                    BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    ImageIO.write(image, "png", png);
                    body = png.toByteArray();
                } else {
                    JSONObject pass = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    JSONArray data = new JSONArray();
                    if (path.equals("/getCategory")) {
                        for (String[] c : new String[][]{{"s1", "1"}, {"b1", "2"}}) {
                            data.put(new JSONObject().put("id", c[0]).put("name", c[0]).put("category_type", c[1])
                                    .put("type_id", pass.getString("type_id")).put("country_code", "").put("priority", "1")
                                    .put("sm_icon", root + "img/" + c[0] + ".png"));
                        }
                    } else {
                        String cat = pass.getString("category_id");
                        for (int i = 0; i < 2; i++) {
                            data.put(new JSONObject().put("id", cat + "-" + i).put("name", "n").put("category_id", cat)
                                    .put("priority", "1").put("sm_icon", root + "img/" + cat + i + ".png")
                                    .put("lg_icon", root + "img/" + cat + i + ".png"));
                        }
                    }
                    body = new JSONObject().put("status", 1).put("data", data.toString()).toString().getBytes(StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Share.base_url = root;
        Share.bgCategory.clear();
        Share.symoblCategory.clear();
        Share.bitmap = null;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the picker that CreateArt asked for, waits for its grid and taps the first image. */
    private Activity pickFirst(Intent intent) throws Exception {
        Activity picker = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        GridView grid = picker.findViewById(R.id.grid_img);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_bg).performClick();
        waitFor(picker::isFinishing);
        return picker;
    }

    @Test
    public void pickedBackgroundAndSymbolReachCreateArtAndSave() throws Exception {
        Share.bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        ActivityController<CreateArt> controller = Robolectric.buildActivity(CreateArt.class).setup();
        CreateArt art = controller.get();

        art.findViewById(R.id.btn_background).performClick();
        Activity picker = pickFirst(shadowOf(art).getNextStartedActivity());
        assertEquals(1, ((LinearLayout) picker.findViewById(R.id.lnr_symbol)).getChildCount());
        Bitmap background = Share.bitmap;
        assertNotNull(background);
        controller.pause().resume();
        assertSame(background, ((BitmapDrawable) ((ImageView) art.findViewById(R.id.img_art)).getDrawable()).getBitmap());

        art.findViewById(R.id.btn_symbol).performClick();
        Intent symbols = shadowOf(art).getNextStartedActivity();
        assertEquals(SymobleActivity.class.getName(), symbols.getComponent().getClassName());
        pickFirst(symbols);
        controller.pause().resume();
        // the handed bitmap and the symbol
        waitFor(() -> art.<com.xiaopo.flying.sticker.StickerView>findViewById(R.id.sticker_view).getStickers().size() == 2);

        art.findViewById(R.id.btn_save).performClick();
        Intent saved = shadowOf(art).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), saved.getComponent().getClassName());
        assertTrue(new File(saved.getStringExtra("path")).length() > 0);
    }

    @Test
    public void pickerDownloadStaysBehindTheVideo() throws Exception {
        BackgroundActivity picker = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        waitFor(() -> ((GridView) picker.findViewById(R.id.grid_img)).getAdapter() != null);
        picker.findViewById(R.id.img_download).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wait for Video load", ShadowToast.getTextOfLatestToast());
        assertFalse(new DBHandler(picker).checkCategoryExist("b1"));
    }

    @Test
    public void symbolOfflineStoresACategoryAndTheOfflineScreensShowIt() throws Exception {
        // the symbol picker loads the categories that SymbolOffline downloads from
        SymobleActivity symbols = Robolectric.buildActivity(SymobleActivity.class).setup().get();
        waitFor(() -> ((GridView) symbols.findViewById(R.id.grid_img)).getAdapter() != null);

        SymbolOffline offline = Robolectric.buildActivity(SymbolOffline.class).setup().get();
        offline.findViewById(R.id.btn_download).performClick();
        DBHandler db = new DBHandler(offline);
        waitFor(() -> db.checkImagesExist("s1-1"));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        SymbolOffline again = Robolectric.buildActivity(SymbolOffline.class).setup().get();
        assertNotNull(((ImageView) again.findViewById(R.id.img_view)).getDrawable());

        // the category row, which the picker's (gated) download would store with the images
        db.insertCategory(Share.symoblCategory.get(0), null);
        OfflineSymbol browse = Robolectric.buildActivity(OfflineSymbol.class).setup().get();
        assertEquals(1, ((LinearLayout) browse.findViewById(R.id.lnr_symbol)).getChildCount());
        GridView grid = browse.findViewById(R.id.grid_img);
        assertEquals(2, grid.getAdapter().getCount());
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.img_bg).performClick();
        assertTrue(browse.isFinishing());
        assertSame(grid.getAdapter().getItem(1), Share.bitmap);

        OfflineBackground backgrounds = Robolectric.buildActivity(OfflineBackground.class).setup().get();
        assertEquals(0, ((LinearLayout) backgrounds.findViewById(R.id.lnr_symbol)).getChildCount());
    }
}
