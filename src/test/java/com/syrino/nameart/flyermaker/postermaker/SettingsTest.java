/*
 * Opens each row of SettingActivity and checks the screen it leads to. Feedback is posted and read
 * back from the server log, help loads a page, how-to-use and more-apps fill lists from replies,
 * about shows the version, and how-to-use reports a missing connection. Before each test
 * StandIn.splash runs and a fresh, fully set-up SettingActivity is built. open clicks a row,
 * asserts that the started intent names the expected class, and starts that screen from it.
 */
package com.syrino.nameart.flyermaker.postermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.setting.AboutUsActivity;
import com.syrino.nameart.flyermaker.postermaker.setting.FeedbackActivity;
import com.syrino.nameart.flyermaker.postermaker.setting.HelpCenterActivity;
import com.syrino.nameart.flyermaker.postermaker.setting.HowToUseActivity;
import com.syrino.nameart.flyermaker.postermaker.setting.MoreAppsActivity;
import com.syrino.nameart.flyermaker.postermaker.setting.SettingActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private SettingActivity settings;

    @Before
    public void start() {
        // StandIn.splash runs before the settings screen is built, so every test starts from the
        // state it leaves.
        StandIn.splash();
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * row is a view id in the settings layout. A row that opens the wrong screen fails on the
     * class check, before that screen is started.
     */
    private <T extends android.app.Activity> T open(int row, Class<T> screen) {
        settings.findViewById(row).performClick();
        Intent intent = StandIn.nextStarted(settings);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return StandIn.start(screen, intent);
    }

    @Test
    public void feedbackPostsWhatTheUserTyped() throws Exception {
        FeedbackActivity feedback = open(R.id.lnr_feedback, FeedbackActivity.class);
        feedback.binding.nameEdit.setText("Ann Tester");
        feedback.binding.emailEdit.setText("ann@example.org");
        feedback.binding.feedbackEdit.setText("The category strip pages nicely.");
        feedback.binding.submitButton.performClick();
        StandIn.waitUntil(() -> "Thank you for your feedback".equals(ShadowToast.getTextOfLatestToast()));
        // The thank-you toast together with an emptied feedback field marks a successful post.
        assertEquals("", feedback.binding.feedbackEdit.getText().toString());
        // The request body is checked in the server log written under target/stub-server. Name and
        // email must appear next to each other, in that order, in the posted JSON.
        String log = new String(Files.readAllBytes(Paths.get("target/stub-server/server.log")), StandardCharsets.UTF_8);
        assertTrue(log.contains("\"name\":\"Ann Tester\",\"email\":\"ann@example.org\""));
    }

    @Test
    public void helpHowToUseMoreAppsAndAbout() {
        HelpCenterActivity help = open(R.id.lnr_help_center, HelpCenterActivity.class);
        // The help page is loaded from the local server's files path, and shadowOf reports the
        // last URL the WebView loaded.
        assertEquals("https://127.0.0.1:8443/files/help.html", shadowOf(help.webView).getLastLoadedUrl());

        HowToUseActivity howTo = open(R.id.lnr_how_to_use, HowToUseActivity.class);
        // howToUse is set only when the reply arrives, and the list then holds three entries.
        StandIn.waitUntil(() -> howTo.howToUse != null);
        assertEquals(3, howTo.binding.rvHowtouse.getAdapter().getItemCount());

        open(R.id.lnr_more_apps, MoreAppsActivity.class);
        // appList is static, so it is read from the class rather than from the opened screen, and
        // it keeps its contents across screens in the same process.
        StandIn.waitUntil(() -> MoreAppsActivity.appList.size() == 3);
        assertEquals("Sample app 1", MoreAppsActivity.appList.get(0).getName());

        AboutUsActivity about = open(R.id.lnr_about_us, AboutUsActivity.class);
        // The about screen reports the app's version in txt_version.
        assertEquals("Version 5.1", ((TextView) about.findViewById(R.id.txt_version)).getText().toString());
    }

    @Test
    public void howToUseOfflineClosesItsLoader() {
        // Clearing the active network before the row is opened makes how-to-use see no connection.
        // It must show a toast and leave no progress dialog showing.
        shadowOf((ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(R.id.lnr_how_to_use, HowToUseActivity.class);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(ProgressDialogs.isProgressShowing());
    }
}
