/*
 * Loads and lists the posters for the one poster id passed in the intent. onCreate reads posterId
 * and calls initPoster, which wires retry, loads the banner and sends the request through
 * ConfigFetcher. onResult parses a status-1 response into poster and setData builds the
 * CollectionAdapter; any other outcome shows the error layout. Retry resends the same request.
 */
package com.syrino.nameart.flyermaker.postermaker;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.adapter.CollectionAdapter;
import com.syrino.nameart.flyermaker.postermaker.binding.DiscoverPosterBinding;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigFetcher;
import com.syrino.nameart.flyermaker.postermaker.helper.ErrorLogger;
import com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.model.CategoryPoster;
import com.syrino.nameart.flyermaker.postermaker.model.PosterImage;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class DiscoverPosterActivity extends AppCompatActivity implements ResultCallback {

    public String posterId;
    public CategoryPoster poster;
    public DiscoverPosterBinding binding;
    public PosterDatabase posterHelper;
    public ArrayList<PosterImage> posters = new ArrayList<>();

    /**
     * Loop variable kept as a field; after setData it points to the last poster processed.
     */
    public PosterImage currentImage;

    private void onRetryClicked(View v) {
        requestPoster(posterId);
    }

    public void initPoster() {
        bindRetryButton();
        AdManager.loadBannerAd(this, binding.banner.lnrAdview, binding.banner.txtAdload);
        requestPoster(posterId);
    }

    /**
     * Hides the error layout and shows the spinner before each attempt, so a retry starts from the
     * loading state. Request id 1 comes back to onResult, which does not read it.
     */
    public void requestPoster(String posterId) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.error.rootErrorLayout.setVisibility(View.GONE);
        HashMap<String, String> map = new HashMap<>();
        map.put("poster_id", posterId);
        ConfigFetcher.requestConfig(this, this, "DZQnZ+SM/iTYDBGlMXvgIyfdgAt6Vqlbn3K8EF5uMhQ=", map, 1);
    }

    public void bindRetryButton() {
        binding.error.btnRefresh.setOnClickListener(view -> onRetryClicked(view));
    }


    @Override
    public void onResult(JSONObject jsonObject, int requestId) {
        try {
            if (jsonObject != null && jsonObject.getInt("status") == 1) {
                poster = new JsonParser().fromJson(jsonObject.toString(), CategoryPoster.class);
                setData();
            } else {
                binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
            binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DiscoverPosterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        posterId = getIntent().getStringExtra("posterId");
        ScreenTracker.logScreen(this, "Discover Poster Activity");
        binding.imgBack.setOnClickListener(view -> finish());

        initPoster();
    }

    @Override
    public void onDestroy() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        super.onDestroy();
    }

    /**
     * The layout manager and database helper are created here, on a successful response. The
     * spinner is hidden only when poster and its data list are both non-null.
     */
    public void setData() {
        binding.rvPoster.setLayoutManager(new LinearLayoutManager(this));
        posterHelper = new PosterDatabase(this);
        if (poster != null && poster.getData() != null) {
            for (int i = 0; i < poster.getData().size(); i++) {
                currentImage = poster.getData().get(i);
                // The like state comes from AppUtils.likedPosterIds, and the ratio is height over
                // width as computed by their own types.
                currentImage.setLike(AppUtils.likedPosterIds.contains(currentImage.getId()));

                currentImage.setRatio(currentImage.getHeight() / currentImage.getWidth());
                posters.add(currentImage);
            }
            // The config key list is passed as an empty string, while CategoryPosterActivity
            // forwards the one from its intent.
            CollectionAdapter adapter = new CollectionAdapter(
                    AppUtils.getBaseUrl(this),
                    posters,
                    posterHelper,
                    "",
                    AppUtils.isPremiumUnlocked(this)
            );
            binding.rvPoster.setAdapter(adapter);
            binding.progressBar.setVisibility(View.GONE);
        }
    }

}
