/*
 * Wires the settings screen's rows to their screens. onCreate logs the screen visit, makes the
 * back arrow close this activity, and then hands each row id and target class to openOnClick. That
 * method attaches a click listener which starts the target screen on top of this one.
 */
package com.syrino.nameart.flyermaker.postermaker.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;

/**
 * Settings screen opened from HomeActivity's settings button. Each row opens one of the screens in
 * this package: how to use, help center, feedback, more apps and about us.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ScreenTracker.trackScreen(this, "SettingActivity");
        // finish() returns to whatever screen opened settings, with no result set.
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        openOnClick(R.id.lnr_how_to_use, HowToUseActivity.class);
        openOnClick(R.id.lnr_help_center, HelpCenterActivity.class);
        openOnClick(R.id.lnr_feedback, FeedbackActivity.class);
        openOnClick(R.id.lnr_more_apps, MoreAppsActivity.class);
        openOnClick(R.id.lnr_about_us, AboutUsActivity.class);
    }

    /**
     * Each tap builds a fresh explicit Intent, so every tap opens a new copy of the target screen.
     * The layout must contain viewId, or findViewById returns null and setting the listener
     * throws.
     */
    private void openOnClick(int viewId, Class<?> screen) {
        View row = findViewById(viewId);
        row.setOnClickListener(view -> startActivity(new Intent(this, screen)));
    }
}
