/*
 * Startup screen that prepares stored settings, fetches the remote configuration and then routes
 * the user onward. onCreate calls initSetup, which sets up push notifications, runs a once-a-day
 * preference reset that keeps selected keys, clears paging flags and calls loadConfig. The answer
 * comes back through onResult, which caches the category data and the app_config entries. It then
 * shows an optional maintenance dialog before checkVersion. checkVersion either continues to
 * setData or shows a blocking update dialog, and setData seeds effects if needed, starts the next
 * screen and finishes this one.
 */
package com.syrino.nameart.flyermaker.postermaker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.SplashBinding;
import com.syrino.nameart.flyermaker.postermaker.adapter.UpdateNotesAdapter;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigFetcher;
import com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.model.FeauteredData;
import com.syrino.nameart.flyermaker.postermaker.setting.MaintenanceActivity;
import com.syrino.nameart.flyermaker.postermaker.filter.EffectDbManager;
import com.syrino.nameart.flyermaker.postermaker.util.AssetUtils;
import com.onesignal.OneSignal;
import com.syrino.nameart.ExampleNotificationOpenedHandler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class    SplashActivity extends AppCompatActivity implements ResultCallback {

    /**
     * Splash view binding: relData holds the normal content and error.rootErrorLayout the retry
     * view, and only one of them is visible at a time.
     */
    public com.syrino.nameart.flyermaker.postermaker.binding.SplashBinding binding;
    public AppUtils appUtils;
    /**
     * Filled only in onResult from a non-null response, so checkVersion and setData must run after
     * that parse.
     */
    public FeauteredData feauteredData;
    public Intent intent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = com.syrino.nameart.flyermaker.postermaker.binding.SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        ScreenTracker.trackScreen(this, "Splash Poster Activity");
        initSetup();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    public void initSetup() {

        // The context is initialised before the app id and the notification-opened handler are set
        // on OneSignal.
        OneSignal.initWithContext(SplashActivity.this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        OneSignal.setNotificationOpenedHandler(new ExampleNotificationOpenedHandler());
        appUtils = new AppUtils(this);
        // Locale.US keeps the yyyy-MM-dd string in ASCII digits, so the stored "date" compares
        // equal whatever the device locale is.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String d = df.format(new Date());

        // This block runs once per calendar day, including the first launch when no "date" is
        // stored. Values read before resetDaily are written straight back after it, so they carry
        // across the daily reset unchanged. Storing "date" keeps it from running again the same day.
        if (!d.equalsIgnoreCase(appUtils.getConfig("date"))) {
            String order = AppUtils.getPref(this, "order");
            String isShowFirstTime = AppUtils.getPref(this, "isShowFirstTime");
            String isSaveAlert = AppUtils.getPref(this, "isSaveAlert");
            String isAlertHelp = AppUtils.getPref(this, "isAlertHelp");
            String poster_draft = AppUtils.getPrefOr(this, "poster_draft", "");
            String poster_draft_bg_option = AppUtils.getPrefOr(this, "poster_draft_bg_option", "");
            String poster_draft_time = AppUtils.getPrefOr(this, "poster_draft_time", "");
            String is_under_maintenance = appUtils.getConfig("is_under_maintenance");
            String maintenance_msg = appUtils.getConfig("maintenance_msg");
            // Read with a default of 0, so a missing font_order is written back below as 0.
            int f_order = AppUtils.getIntPref(this, "font_order", 0);
            // Any preference that must outlast the daily reset has to be read above and written
            // back below, as these are.
            appUtils.resetDaily();

            appUtils.saveConfig("order", order);
            appUtils.saveConfig("date", d);


            AppUtils.setPref(this, "isSaveAlert", isSaveAlert);
            AppUtils.setPref(this, "isShowFirstTime", isShowFirstTime);
            AppUtils.setPref(this, "isAlertHelp", isAlertHelp);

            appUtils.saveSetting(this, "poster_draft_time", poster_draft_time);
            appUtils.saveSetting(this, "poster_draft_bg_option", poster_draft_bg_option);
            appUtils.saveSetting(this, "poster_draft", poster_draft);
            AppUtils.setIntPref(this, "font_order", f_order);
            appUtils.saveConfig("is_under_maintenance", is_under_maintenance);
            appUtils.saveConfig("maintenance_msg", maintenance_msg);

        }


        // These run on every launch, not just daily. newly_purchase "0" keeps
        // TagPosterActivity.onResume from rebuilding its list, and f_next_page_pc "" with
        // is_finished_pc 0 makes TabCategoryPosterActivity treat category paging as unfinished.
        AppUtils.setPref(this, "newly_purchase", "0");
        AppUtils.setPref(this, "merge_template_type", "");
        AppUtils.setPref(this, "f_next_page_pc", "");
        AppUtils.setIntPref(this, "is_finished_pc", 0);
        loadConfig();
        // The retry button only calls loadConfig again, so repeated taps each send a new request.
        binding.error.btnRefresh.setOnClickListener(this::onRetry);
    }

    private void onRetry(View view) {
        loadConfig();
    }

    /**
     * Shows the content, hides the error view and sends the config request with pc_pagination=1
     * and key 1. The answer is handled in onResult, which does not check the key.
     */
    public void loadConfig() {

        binding.relData.setVisibility(View.VISIBLE);
        binding.error.rootErrorLayout.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<>();
        params.put("pc_pagination", "1");
        ConfigFetcher.requestConfig(this, this, "5SoidsWb4SUqJh40OISfZ5TimTWGsBCg86x8Pc0uBiq+qGWcoy0lt0h306RlUNT6", params, 1);

    }

    /**
     * There are three outcomes. A response is cached and continues to the maintenance or version
     * check. A null response with the stored maintenance flag "1" opens MaintenanceActivity.
     * Anything else shows the retry view. Any exception also shows the retry view, for example a
     * missing poster_category or whats_new, because getString throws. The optString keys fall back
     * to "" instead.
     */
    @Override
    public void onResult(JSONObject response, int key) {


        try {
            if (response != null) {

                feauteredData = new JsonParser().fromJson(response.toString(), FeauteredData.class);

                appUtils.saveConfig("poster_category", response.getString("poster_category"));
                appUtils.saveConfig("whats_new", response.getString("whats_new"));
                appUtils.saveConfig("sticker_category", response.optString("sticker_category"));
                appUtils.saveConfig("shape_category", response.optString("shape_category"));
                appUtils.saveConfig("textart_category", response.optString("textart_category"));
                // fonts_data receives the whole parsed model serialised again, not one field of
                // the response.
                appUtils.saveConfig("fonts_data", new JsonParser().toJson(feauteredData));

                // app_config must hold a JSON object string. Each of its keys is saved as a
                // setting with the value as a string. A malformed value throws here and lands in
                // the retry view.
                if (feauteredData.getApp_config() != null && !feauteredData.getApp_config().equalsIgnoreCase("")) {
                    JSONObject config = new JSONObject(feauteredData.getApp_config());

                    Iterator<String> keys = config.keys();

                    while (keys.hasNext()) {
                        String key_str = keys.next();
                        String value = config.optString(key_str);
                        appUtils.saveSetting(this, key_str, value);
                    }


                }

                // The dialog appears only while the flag is "1" and maintenance_alert is not yet
                // "show". Its OK button stores "show", so after that the flow goes straight to
                // checkVersion.
                if (AppUtils.readPref(this, "is_under_maintenance").equalsIgnoreCase("1") && !AppUtils.readPref(this, "maintenance_alert").equalsIgnoreCase("show")) {
                    showMaintenanceAlert(AppUtils.readPref(this, "maintenance_msg"));
                } else {
                    checkVersion();
                }


            } else if (AppUtils.readPref(this, "is_under_maintenance").equalsIgnoreCase("1")) {
                startActivity(new Intent(getApplicationContext(), MaintenanceActivity.class));
                finish();
            } else {
                binding.relData.setVisibility(View.GONE);
                binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            }


        } catch (Exception e) {
            e.printStackTrace();
            binding.relData.setVisibility(View.GONE);
            binding.error.rootErrorLayout.setVisibility(View.VISIBLE);

        }


    }


    /**
     * The dialog cannot be cancelled, so the OK button is the only way on. It records that the
     * alert was seen and then continues to checkVersion.
     */
    public void showMaintenanceAlert(String msg) {

        AlertDialog.Builder alb = new AlertDialog.Builder(SplashActivity.this);
        View customView = getLayoutInflater().inflate(R.layout.alert_maintenance, null);
        alb.setView(customView);
        AlertDialog alertDialog = alb.create();
        alertDialog.setCancelable(false);


        TextView txtDescription = customView.findViewById(R.id.txtDescription);
        txtDescription.setText(msg);

        Button btnUpdate = customView.findViewById(R.id.btn_ok);

        btnUpdate.setOnClickListener((view) -> {
            alertDialog.dismiss();
            appUtils.saveSetting(this, "maintenance_alert", "show");
            checkVersion();
        });
        alertDialog.show();

    }

    /**
     * Passes if any of v1, v2 or v3 equals "5.5", ignoring case. For example, v1 "5.4" with v2
     * "5.5" goes to setData, and no match shows the update dialog with whats_new. Exceptions are
     * only logged, which leaves the splash on screen.
     */
    public void checkVersion() {


        try {
            if ("5.5".equalsIgnoreCase(feauteredData.getV2()) || "5.5".equalsIgnoreCase(feauteredData.getV3()) || "5.5".equalsIgnoreCase(feauteredData.getV1())) {
                setData();
            } else {
                showUpdateAlert(feauteredData.getWhats_new());
            }
        } catch (Exception e) {
            com.syrino.nameart.flyermaker.postermaker.helper.ErrorLogger.logError(e);
            e.printStackTrace();
        }
    }

    /**
     * Marks isUpdate "1" and shows a dialog that cannot be cancelled. Its notes come from
     * splitting on '#', so "Faster export#New fonts" gives two rows. The update button opens the
     * store page and finishes, and txt_exit closes the whole task with finishAffinity.
     */
    public void showUpdateAlert(String note) {


        AlertDialog.Builder alb = new AlertDialog.Builder(SplashActivity.this);
        View customView = getLayoutInflater().inflate(R.layout.alert_update_dialog, null);
        alb.setView(customView);
        AppUtils.setPref(this, "isUpdate", "1");
        AlertDialog alertDialog = alb.create();
        alertDialog.setCancelable(false);

        Button btnUpdate = customView.findViewById(R.id.btn_update);
        RecyclerView rvNotes = customView.findViewById(R.id.rv_notes);

        rvNotes.setLayoutManager(new LinearLayoutManager(this));
        String[] notesSplit = note.split("#");
        UpdateNotesAdapter updateNotesAdapter = new UpdateNotesAdapter(notesSplit);
        rvNotes.setAdapter(updateNotesAdapter);
        btnUpdate.setOnClickListener((view) -> {
            alertDialog.dismiss();
            try {
                // Open the store page via the market:// URI scheme
                Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);

                // Set the package to the Play Store app
                marketIntent.setPackage("com.android.vending");
                // If no app handles the market intent, startActivity throws and the catch opens
                // the web page instead.
                startActivity(marketIntent);
            } catch (Exception e) {
                // Fallback to opening the Play Store website
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
            // The splash finishes after either store path, so returning from the store does not
            // reopen the dialog.
            finish();

        });
        ((TextView) customView.findViewById(R.id.txt_exit)).setOnClickListener(view -> finishAffinity());
        alertDialog.show();

    }


    /**
     * Loads the "Effects" data into the static AssetUtils.effects. It seeds the effect store from
     * assets only while it is empty, and a seeding failure is swallowed so navigation still
     * happens. app_status 1 goes to CategoryPosterActivity when launched from a notification and
     * to HomeActivity otherwise, and any other status opens AppWebviewActivity. Every branch
     * finishes the splash.
     */
    public void setData() {

        AssetUtils.effects = appUtils.loadData(this, "Effects");

        try {
            if (EffectDbManager.getInstance().count() == 0) {
                loadEffects();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (feauteredData.getApp_status() == 1) {

            if (getIntent().getBooleanExtra("is_notification", false)) {
                // The notification extras categoryId and name are passed on unchanged, together
                // with is_notification true.
                String id = getIntent().getStringExtra("categoryId");
                String title = getIntent().getStringExtra("name");
                intent = new Intent(getBaseContext(), CategoryPosterActivity.class);
                intent.putExtra("name", title);
                intent.putExtra("categoryId", id);
                intent.putExtra("is_notification", true);

                startActivity(intent);
                finish();
            } else {
                intent = new Intent(getBaseContext(), HomeActivity.class);
                startActivity(intent);
                finish();
            }

        } else {

            intent = new Intent(getBaseContext(), AppWebviewActivity.class);
            startActivity(intent);
            finish();

        }


    }

    /**
     * Reads the effects text from the assets, parses it and saves every entry, passing noop as the
     * completion callback. Errors are printed and ignored.
     */
    public final void loadEffects() {
        try {

            String effects = AssetUtils.readEffects(getAssets());

            EffectDbManager.getInstance().saveAll(EffectDbManager.parseEffects(effects), SplashActivity::noop);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Completion callback for saveAll that does nothing, referenced as SplashActivity::noop.
     */
    public static void noop() {
    }

}
