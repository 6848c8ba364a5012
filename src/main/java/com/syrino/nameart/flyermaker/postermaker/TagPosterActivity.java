/*
 * Lists the posters for one tag, given in the "name" extra, with endless paging. loadPosters uses
 * the first-page response cached under the tag name, or requests it with key 1. Later pages are
 * requested from the cursor with key 100. onResult parses each page into a CategoryPoster, sets
 * like state and ratio on every PosterImage, and either builds the list through setData or appends
 * to it. loading, isFinished and nextPage are shared by the scroll listener and onResult, and they
 * keep one page request pending at most.
 */
package com.syrino.nameart.flyermaker.postermaker;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrino.nameart.flyermaker.postermaker.config.ConfigManager;
import com.syrino.nameart.flyermaker.postermaker.adapter.CollectionAdapter;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.TagPosterBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigFetcher;
import com.syrino.nameart.flyermaker.postermaker.helper.EndlessScrollListener;
import com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.model.CategoryPoster;
import com.syrino.nameart.flyermaker.postermaker.model.PosterImage;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class TagPosterActivity extends AppCompatActivity implements ResultCallback {

    public com.syrino.nameart.flyermaker.postermaker.binding.TagPosterBinding binding;
    public CollectionAdapter adapter;
    /**
     * categoryName is both the request tag and the preference key under which the first page is
     * cached.
     */
    public String categoryName, nextPage = "";
    public CategoryPoster poster;

    public PosterDatabase database;
    public ArrayList<PosterImage> images = new ArrayList<>();
    public boolean loading = false;
    /**
     * 0 allows further page requests. It is updated from is_finished in each network response.
     */
    public int isFinished = 0;
    /**
     * Optional config_key_list extra, sent with every request and passed to the adapter.
     */
    public String configKeyList;
    public boolean isNotification = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TagPosterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        database = new PosterDatabase(this);
        ConfigManager.getInstance().refresh();
        initViews();


    }

    @Override
    public void onResume() {
        super.onResume();

        // A pending purchase rebuilds the list, so the adapter is created again with the current
        // premium state. The flag stays set here, and SplashActivity resets it on launch.
        if (AppUtils.getPref(this, "newly_purchase").equalsIgnoreCase("1")) {
            initViews();
        }


    }

    public void initViews() {
        setupBackListener();

        AdManager.loadBannerAd(this, binding.banner.lnrAdview, binding.banner.txtAdload);
        ScreenTracker.trackScreen(this, "Tag Poster Activity");

        // The "name" extra must be present, because formatTitle calls split on it.
        categoryName = getIntent().getStringExtra("name");
        configKeyList = getIntent().getStringExtra("config_key_list");
        isNotification = getIntent().getBooleanExtra("is_notification", false);
        String title = formatTitle(categoryName);

        binding.txtSearch.setText(title);

        binding.imgBack.setOnClickListener(this::onBackClick);

        loadPosters();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Capitalizes each space-separated word and lowercases the rest, leaving a trailing space:
     * "summer SALE" becomes "Summer Sale ". Empty words, from a leading or doubled space, are
     * skipped.
     */
    public String formatTitle(String text) {
        String[] words = text.split(" ");
        StringBuilder formattedTitle = new StringBuilder();
        for (String word : words) {
            if (word.isEmpty()) continue;
            formattedTitle.append(word.substring(0, 1).toUpperCase()).append(word.substring(1).toLowerCase()).append(" ");
        }
        return formattedTitle.toString();
    }


    public void loadPosters() {

        binding.loadmoreProgress.setVisibility(View.VISIBLE);
        binding.error.rootErrorLayout.setVisibility(View.GONE);

        // When offline, the error view is shown even if a cached page exists.
        if (!AppUtils.isOnline(this)) {
            binding.loadmoreProgress.setVisibility(View.GONE);
            binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            return;
        }


        String data = AppUtils.getPref(this, categoryName);


        if (data.equalsIgnoreCase("")) {
            fetchPosters();
        } else {
            // On the cached path only the cursor is restored. isFinished keeps its current value,
            // which is 0 on first use, so paging stays enabled.
            poster = new JsonParser().fromJson(data, CategoryPoster.class);
            nextPage = poster.getF_next_page();

            // setData runs from a message posted on a short-lived background looper that hops back
            // with runOnUiThread. quitSafely still delivers the message already posted before the
            // looper stops.
            HandlerThread thread = new HandlerThread("Create Fragment");
            thread.start();
            Handler handler = new Handler(thread.getLooper());
            handler.post(this::postSetData);
            thread.quitSafely();
        }

    }

    private void postSetData() {
        runOnUiThread(this::setData);
    }

    /**
     * Requests the first page for the tag, adding config_key_list only when it is non-empty. Key 1
     * tells onResult to cache the response and build the list.
     */
    public void fetchPosters() {


        HashMap<String, String> params = new HashMap<>();
        params.put("category_tag", categoryName);
        if (configKeyList != null && !configKeyList.equalsIgnoreCase("")) {
            params.put("config_key_list", configKeyList);
        }

        ConfigFetcher.requestConfig(this, this, "GPgbPiEn6tY5l8n5Rho95DCbhYefiHL6X2YxSeUnuCOxfaiE3sZzTDQGqzftKDBz", params, 1);


    }


    /**
     * With no cursor it only hides the spinner. Otherwise it requests the next page with key 100.
     */
    public void loadNextPage() {
        if (nextPage != null) {

            HashMap<String, String> params = new HashMap<>();
            params.put("f_next_page", nextPage);
            if (configKeyList != null && !configKeyList.equalsIgnoreCase("")) {
                params.put("config_key_list", configKeyList);
            }

            ConfigFetcher.requestConfig(this, this, "GPgbPiEn6tY5l8n5Rho95CkVdafYE8aiDW7IVuII6mPvlj1f4Pp5RvXpDDpsAoL9", params, 100);

        } else {
            binding.loadmoreProgress.setVisibility(View.GONE);
        }


    }

    /**
     * Wires the error view's refresh button to run loadPosters again.
     */
    public void setupBackListener() {


        binding.error.btnRefresh.setOnClickListener(this::onRetry);
    }

    private void onRetry(View view) {
        loadPosters();

    }


    /**
     * Creates a fresh layout manager and removes earlier scroll listeners, so a rebuild does not
     * leave two listeners each requesting pages.
     */
    public void setData() {
        binding.rvPoster.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPoster.clearOnScrollListeners();
        binding.rvPoster.addOnScrollListener(new EndlessScrollListener(binding.rvPoster.getLayoutManager(), 2) {
            @Override
            public void onLoadMore() {
                if (!loading && isFinished == 0) {
                    binding.loadmoreProgress.setVisibility(View.VISIBLE);
                    loading = true;
                    loadNextPage();
                }

            }
        });
        // A page with no images leaves the list empty.
        if (poster.getEncdata_str() != null && poster.getEncdata_str().size() > 0) {
            // Cleared so a reload (onResume after a purchase) does not show the posters twice.
            images.clear();
            for (int i = 0; i < poster.getEncdata_str().size(); i++) {
                PosterImage pj = poster.getEncdata_str().get(i);
                // Like state comes from AppUtils.likedPosterIds at the time the page is loaded.
                pj.setLike(AppUtils.likedPosterIds.contains(pj.getId()));
                pj.setRatio(pj.getHeight() / pj.getWidth());
                images.add(pj);
            }
            // A new adapter is built on each call, with the premium state read now, so the list
            // reflects a purchase made since the last build.
            adapter = new CollectionAdapter(AppUtils.getBaseUrl(this), images, database, configKeyList, AppUtils.isPremium(this));

            binding.rvPoster.setAdapter(adapter);
            binding.rvPoster.setVisibility(View.VISIBLE);
            binding.loadmoreProgress.setVisibility(View.GONE);
        } else {
            binding.loadmoreProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResult(JSONObject response, int key) {
        try {
            // Only status 1 counts as success. Anything else, or an exception, resets loading and
            // shows the error view.
            if (response != null && response.getInt("status") == 1) {
                if (key == 1) {


                    // The raw response is cached before parsing, so the next loadPosters for this
                    // tag takes the cached route without a request.
                    AppUtils.setPref(this, categoryName, response.toString());


                    isFinished = response.getInt("is_finished");
                    nextPage = response.getString("f_next_page");

                    poster = new JsonParser().fromJson(response.toString(), CategoryPoster.class);


                    setData();
                } else {


                    loading = false;
                    isFinished = response.getInt("is_finished");
                    poster = new JsonParser().fromJson(response.toString(), CategoryPoster.class);


                    nextPage = poster.getF_next_page();

                    if (poster.getEncdata_str() != null) {
                        // Index where the new items start. For example, 20 shown and 10 received
                        // gives insertPosters(20, images) with 30 entries.
                        int startPosition = images.size();
                        for (int i = 0; i < poster.getEncdata_str().size(); i++) {
                            PosterImage pj = poster.getEncdata_str().get(i);
                            pj.setLike(AppUtils.likedPosterIds.contains(pj.getId()));
                            pj.setRatio(pj.getHeight() / pj.getWidth());
                            images.add(pj);
                        }

                        adapter.insertPosters(startPosition, images);
                    }
                    binding.loadmoreProgress.setVisibility(View.GONE);
                }

            } else {
                loading = false;
                binding.loadmoreProgress.setVisibility(View.GONE);
                binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            }


        } catch (Exception e) {
            loading = false;
            binding.loadmoreProgress.setVisibility(View.GONE);
            binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
        }
    }
}
