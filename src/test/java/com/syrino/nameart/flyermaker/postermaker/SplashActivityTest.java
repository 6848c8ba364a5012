/*
 * Tests how SplashActivity routes on its configuration reply. The @Before hook clears the active
 * network, so every test starts offline, and it keeps the original NetworkInfo in online for the
 * one test that makes the real request. start builds the activity and drains the main looper so
 * its startup work completes. Most tests then hand a reply built by answer straight to onResult
 * with request id 1, and started names the next launched activity. The cases cover the error view
 * and retry, Home, web view, category, update dialog, maintenance alert and screen, and the daily
 * preference reset.
 */
package com.syrino.nameart.flyermaker.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.filter.EffectDbManager;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.setting.MaintenanceActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Context context;
    private NetworkInfo online;

    @Before
    public void noNetwork() {
        context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network info is saved before it is cleared, so a test can put the connection back.
        online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private SplashActivity start(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Idling the main looper runs work the activity posted during setup, so its results are
        // visible when start returns.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /**
     * Builds a successful reply with status 1. The tests use v1 to pick between routing on, with
     * "5.5", and an update dialog, with "5.4". appStatus chooses between normal and web-view
     * routing, and appConfig is a JSON string that carries the maintenance flags.
     */
    private static JSONObject answer(String v1, int appStatus, String appConfig) throws Exception {
        return new JSONObject().put("status", 1).put("msg", "ok").put("poster_category", "[]").put("whats_new", "Faster#Fixes")
                .put("app_status", appStatus).put("app_config", appConfig).put("v1", v1).put("v2", "").put("v3", "");
    }

    private static String started(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Returns null when nothing was launched, so tests can assert that routing stopped.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void failedConfigShowsErrorViewAndRetryAsksAgain() {
        SplashActivity splash = start(null);
        // Offline, startup shows the error layout, hides relData and shows exactly one toast.
        assertEquals(View.VISIBLE, splash.binding.error.rootErrorLayout.getVisibility());
        assertEquals(View.GONE, splash.binding.relData.getVisibility());
        assertEquals(1, ShadowToast.shownToastCount());

        // Retry runs the check again. Still offline, it shows a second toast and the error view
        // stays.
        splash.binding.error.btnRefresh.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(View.VISIBLE, splash.binding.error.rootErrorLayout.getVisibility());
    }

    @Test
    public void answerRoutesHomeAndSeedsEffects() throws Exception {
        SplashActivity splash = start(null);
        splash.onResult(answer("5.5", 1, "{}"), 1);
        assertEquals(HomeActivity.class.getName(), started(splash));
        // Effects are seeded in the background after routing, so the count is polled rather than
        // read once.
        StandIn.waitUntil(() -> EffectDbManager.getInstance().count() > 0);
    }

    @Test
    public void answerRoutesByStatusNotificationAndVersion() throws Exception {
        SplashActivity web = start(null);
        // app_status 0 sends the user to AppWebviewActivity instead of Home.
        web.onResult(answer("5.5", 0, "{}"), 1);
        assertEquals(AppWebviewActivity.class.getName(), started(web));

        // A notification intent that carries a categoryId routes to CategoryPosterActivity and
        // forwards that id.
        Intent fromNotification = new Intent().putExtra("is_notification", true).putExtra("categoryId", "c7").putExtra("name", "Sale");
        SplashActivity category = start(fromNotification);
        category.onResult(answer("5.5", 1, "{}"), 1);
        Intent next = shadowOf(category).getNextStartedActivity();
        assertEquals(CategoryPosterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c7", next.getStringExtra("categoryId"));

        SplashActivity old = start(null);
        // Version "5.4" starts nothing: isUpdate is stored as "1" and the update dialog is left
        // showing.
        old.onResult(answer("5.4", 1, "{}"), 1);
        assertNull(started(old));
        assertEquals("1", AppUtils.getPref(context, "isUpdate"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void standInVersionSettingShowsUpdateDialogThatExits() throws Exception {
        // Only this test brings the network back, so the real request is made and the reported
        // version comes from settings.properties.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online);
        // The stand-in's setting as run.sh writes it (APP_VERSION=5.6 bash stubs/server/run.sh start).
        Path settings = Paths.get("target/stub-server/settings.properties");
        // The file's original bytes are written back in finally, so a failure here does not leave
        // later tests seeing the changed version.
        byte[] before = Files.readAllBytes(settings);
        Files.writeString(settings, "APP_VERSION=5.6\n");
        SplashActivity splash;
        try {
            splash = start(null);
            StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        } finally {
            Files.write(settings, before);
        }
        Dialog update = ShadowDialog.getLatestDialog();
        View root = update.getWindow().getDecorView();
        // The dialog is measured and laid out 720 wide. Without a layout pass the RecyclerView
        // creates no child rows and getChildCount returns 0.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, root.getMeasuredHeight());
        // Both notes of the stand-in's whats_new show.
        assertEquals(2, ((RecyclerView) update.findViewById(R.id.rv_notes)).getChildCount());
        TextView exit = update.findViewById(R.id.txt_exit);
        assertEquals("Exit", exit.getText().toString());
        // Exit finishes the splash activity rather than continuing to route.
        exit.performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void maintenanceAlertShowsOnceThenGoesOn() throws Exception {
        SplashActivity splash = start(null);
        // app_config is itself a JSON string. With is_under_maintenance "1" an alert shows
        // maintenance_msg, and routing waits until OK is tapped.
        splash.onResult(answer("5.5", 1, "{\"is_under_maintenance\":\"1\",\"maintenance_msg\":\"Back soon\"}"), 1);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Back soon", ((TextView) alert.findViewById(R.id.txtDescription)).getText().toString());
        assertNull(started(splash));
        alert.findViewById(R.id.btn_ok).performClick();
        assertEquals(HomeActivity.class.getName(), started(splash));

        SplashActivity offline = start(null);
        // A null reply routes to MaintenanceActivity instead of the error view.
        offline.onResult(null, 1);
        assertEquals(MaintenanceActivity.class.getName(), started(offline));
    }

    @Test
    public void dailyResetKeepsCarriedValues() {
        // A stale stored date makes startup treat this as a new day. isSaveAlert and poster_draft
        // survive the reset, the page counter f_next_page_pc is cleared to an empty string, and a
        // fresh date is stored.
        AppUtils.setPref(context, "isSaveAlert", "1");
        AppUtils.setPref(context, "poster_draft", "{\"draft\":1}");
        AppUtils.setPref(context, "f_next_page_pc", "3");
        AppUtils.setPref(context, "date", "2000-01-01");
        start(null);
        assertEquals("1", AppUtils.getPref(context, "isSaveAlert"));
        assertEquals("{\"draft\":1}", AppUtils.getPref(context, "poster_draft"));
        assertEquals("", AppUtils.getPref(context, "f_next_page_pc"));
        assertTrue(!AppUtils.getPref(context, "date").equals("2000-01-01"));
    }
}
