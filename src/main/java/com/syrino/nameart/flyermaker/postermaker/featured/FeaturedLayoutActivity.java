/*
 * Shows a vertical list of featured layouts. On create it reads the JSON string saved under the
 * "getCustomCreateData" preference and parses it with Gson into CustomData2. Its items go to
 * FeaturedAdapter together with the base URL, the ads flag and the package name, and a banner ad
 * loads into the banner area. The activity makes no network request of its own, so what it lists
 * depends entirely on that preference.
 */
package com.syrino.nameart.flyermaker.postermaker.featured;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.flyermaker.postermaker.adapter.CustomData2;
import com.syrino.nameart.flyermaker.postermaker.adapter.FeaturedAdapter;
import com.syrino.nameart.flyermaker.postermaker.binding.ActivityFeaturedBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.google.gson.Gson;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;

import org.jetbrains.annotations.Nullable;

public class FeaturedLayoutActivity extends AppCompatActivity {
    public String customDataJson;
    public CustomData2 customData;
    public String savedPath;

    public ActivityFeaturedBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = ActivityFeaturedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgBack.setOnClickListener(view -> finish());

        customDataJson = AppUtils.getPreference(this, "getCustomCreateData");

        Gson parser = new Gson();
        // customData.items is read below without a check, so this preference must already hold a
        // JSON object when the activity opens.
        customData = parser.fromJson(customDataJson, CustomData2.class);

        savedPath = AppUtils.getBaseUrl(this);

        boolean showAds = AppUtils.isAdsEnabled(this);


        // The manager is set before the adapter, so the list has a layout as soon as the adapter
        // supplies rows.
        binding.rvFeaturedLayout.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        AdManager.loadBannerAd(this, binding.banner.lnrAdview, binding.banner.txtAdload);

        FeaturedAdapter adapter = new FeaturedAdapter(savedPath, customData.items,showAds,getPackageName());
        binding.rvFeaturedLayout.setAdapter(adapter);

    }
}
