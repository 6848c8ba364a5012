/*
 * Fetches how-to-use content through ConfigFetcher and shows it as a vertical list. onCreate
 * inflates the binding and calls setupListeners, which wires back and starts loadHowToUse. That
 * shows a progress dialog and requests the config with this activity as callback. onResult parses
 * the JSON into a HowToUse and setData closes the dialog and binds the adapter.
 */
package com.syrino.nameart.flyermaker.postermaker.setting;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrino.nameart.flyermaker.postermaker.adapter.HowToUseAdapter;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.HowToUseBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigFetcher;
import com.syrino.nameart.flyermaker.postermaker.helper.ProgressDialogs;
import com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.model.HowToUse;

import org.json.JSONObject;

public class HowToUseActivity extends AppCompatActivity implements ResultCallback {
    public HowToUseBinding binding;
    /**
     * Set only in onResult; setData reads getData on it, so it must not run before a result
     * arrives.
     */
    public HowToUse howToUse;

    private void onBackClicked(View view) {
        finish();
    }

    public void setupListeners() {
        binding.imgBack.setOnClickListener(this::onBackClicked);
        loadHowToUse();
    }

    public void loadHowToUse() {
        //Showing Loader
        ProgressDialogs.showProgress(this, "Please Wait...", false);
        // The key is passed as it stands. Job code 1 comes back as job_code in onResult, which
        // does not check it since this is the only request.
        ConfigFetcher.requestConfig(this, this, "nchLmKcX4ZACAjvIS0q4q86zxqZVeTfGWMNZS4oasxU=", null, 1);
    }


    @Override
    public void onResult(JSONObject result, int job_code) {
        // Offline (ConfigFetcher has said so) or failed: the loader closes on the empty list.
        if (result == null) {
            ProgressDialogs.dismissProgress();
            return;
        }
        JsonParser parser = new JsonParser();
        // The result is turned back into a string so JsonParser can map it onto HowToUse.
        howToUse = parser.fromJson(result.toString(), HowToUse.class);

        setData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HowToUseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupListeners();
        ScreenTracker.trackScreen(this, "HowToUseActivity");
    }

    public void setData() {
        // The check lets setData run even if the dialog was already closed.
        if (ProgressDialogs.isProgressShowing()) {
            ProgressDialogs.dismissProgress();
        }
        // Layout manager and adapter are set together on each call, so a repeated result replaces
        // the list.
        binding.rvHowtouse.setLayoutManager(new LinearLayoutManager(this));
        HowToUseAdapter adapter = new HowToUseAdapter(howToUse.getData());
        binding.rvHowtouse.setAdapter(adapter);
    }
}
