/*
 * Shows a vertically scrolling, paged list of posters for one category, plus an optional sideways
 * row of tags, using the category id, title, category JSON and config key list passed in the
 * launching intent. loadPosters first tries the cached JSON for the category and falls back to
 * requestPosters, whose server reply comes back through onResult. The first page goes to setData,
 * which builds the adapter. Later pages, fetched by the endless scroll listener, are appended and
 * passed to the adapter with their start index. The fields loading, isFinished and nextPage are
 * shared by all these paths: they gate when another page may be asked for and which page the
 * request names.
 */
package com.syrino.nameart.flyermaker.postermaker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrino.nameart.flyermaker.postermaker.adapter.CollectionAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.WordTagAdapter;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.ActivityCategoryPosterBinding;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigFetcher;
import com.syrino.nameart.flyermaker.postermaker.helper.EndlessScrollListener;
import com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.model.Category;
import com.syrino.nameart.flyermaker.postermaker.model.CategoryPoster;
import com.syrino.nameart.flyermaker.postermaker.model.PosterImage;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class InvitationCategoryPosterActivity extends AppCompatActivity implements ResultCallback{

    /**
     * Key for the per-category poster cache and the value sent as category_id.
     */
    public String categoryId;
    /**
     * Paging token copied from the last parsed response and sent as next_page only when non-empty,
     * so the first request carries no token.
     */
    public String nextPage;
    /**
     * Copied from the response's is_finished; 0 means more pages remain, and any other value stops
     * both scroll loading and the empty-page re-request in setData.
     */
    public int isFinished = 0;
    public CategoryPoster categoryPoster;
    public CollectionAdapter adapter;
    public PosterDatabase analyticsHelper;
    public ActivityCategoryPosterBinding binding;
    /**
     * Starts true so the scroll listener cannot start a second request before the first page is
     * shown; it is cleared once a page is applied or a request fails.
     */
    public boolean loading = true;
    /**
     * JSON for a Category from the "data" extra, used only to build the tag row.
     */
    public String categoryData;
    /**
     * The same list is handed to the adapter, so pages appended here are what insertPosters shows.
     */
    public ArrayList<PosterImage> posterImages = new ArrayList<>();
    public String configKeyList;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityCategoryPosterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();
    }

    public void initialize(){

        this.analyticsHelper = new PosterDatabase(this);
        ScreenTracker.trackScreen(this,"InvitationCategoryPosterActivity");
        this.categoryId = getIntent().getStringExtra("categoryId");
        String title = getIntent().getStringExtra("name");
        this.categoryData = getIntent().getStringExtra("data");
        this.configKeyList = getIntent().getStringExtra("config_key_list");
        this.binding.txtSearch.setText(title);
        this.binding.imgBack.setOnClickListener(this::onBackClicked);
        this.binding.rvPoster.setLayoutManager(new LinearLayoutManager(this));
        this.binding.rvPoster.addOnScrollListener(new EndlessScrollListener(this.binding.rvPoster.getLayoutManager(), 2) {
            @Override
            public void onLoadMore() {
                // Fetch the next page only when idle and more pages remain
                if(!loading && isFinished == 0){
                    binding.progressBar.setVisibility(View.VISIBLE);
                    loading = true;
                    requestPosters();
                }
            }
        });
        // The retry button is wired before the first load so it works if that load ends on the
        // error layout.
        setRetryListener();
        loadPosters();
    }

    private void onBackClicked( View view) {
        finish();
    }

    public void setRetryListener() {
        this.binding.error.btnRefresh.setOnClickListener(this::onRetryClicked);
    }

    private void onRetryClicked(View view) {
        loadPosters();
    }

    public void loadPosters(){
        // The banner ad is requested on every call, including each retry.
        AdManager.loadBannerAd(this,this.binding.banner.lnrAdview,this.binding.banner.txtAdload);
        if(!AppUtils.isNetworkAvailable(this)){
            this.binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            this.binding.progressBar.setVisibility(View.GONE);
            return;
        }
        else {
            this.binding.error.rootErrorLayout.setVisibility(View.GONE);
            this.binding.progressBar.setVisibility(View.VISIBLE);
            // An empty cached string sends a network request; a cache that fails to parse or holds
            // no posters also falls back to the network, through the checks and the catch below.
            String savedPosterJSON= AppUtils.getCachedPosters(this, this.categoryId);
            if(savedPosterJSON.equalsIgnoreCase("")){
                requestPosters();
            }
            else {
                try {
                    this.categoryPoster = new JsonParser().fromJson(savedPosterJSON,CategoryPoster.class);
                    if(this.categoryPoster.getData() == null || this.categoryPoster.getData().size() == 0){
                        requestPosters();
                    }
                    else{
                        // The cached page is handed to a short-lived background looper that posts
                        // straight back to the UI thread, so setData runs later rather than inside
                        // this call; quitSafely still lets the already-posted task run before the
                        // looper stops.
                        HandlerThread thread = new HandlerThread("Create Fragment");
                        thread.start();
                        Handler handler = new Handler(thread.getLooper());
                        handler.post(this::setDataOnUiThread);
                        thread.quitSafely();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    requestPosters();
                }
            }
        }
    }

    private void setDataOnUiThread() {
        runOnUiThread(this::setData);
    }

    /**
     * Marks a load in progress and sends the request with request code 1; the reply arrives in
     * onResult.
     */
    public void requestPosters() {
        HashMap<String, String> hashMap = new HashMap<>();
        loading = true;
        hashMap.put("category_id", this.categoryId);
        if (this.nextPage != null && !this.nextPage.equalsIgnoreCase("")) {
            hashMap.put("next_page", this.nextPage);
        }
        if (this.configKeyList != null && !this.configKeyList.equalsIgnoreCase("")) {
            hashMap.put("config_key_list", this.configKeyList);
        }
        ConfigFetcher.requestConfig(this, this, "kBaJlZDcwN16GbCzUKqzVE9sgDhG/8eMvoGU0RgLedQPVoqCycXKREdUqDcyoL0m", hashMap, 1);
    }

    @Override
    public void onResult(JSONObject response, int requestCode) {
        try {
            // Any reply other than status 1, including a missing one, shows the error layout and
            // clears loading, so retry and scrolling can try again.
            if (response == null || response.getInt("status") != 1) {
                this.binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
                this.binding.progressBar.setVisibility(View.GONE);
                this.loading = false;
                return;
            }
            this.categoryPoster = new JsonParser().fromJson(response.toString(), CategoryPoster.class);
            // A null adapter means no page is shown yet, so the reply is cached for this category
            // and setData builds the list; only such replies are cached, never later pages.
            if (this.adapter == null) {
                AppUtils.saveCachedPosters(this, this.categoryId, response.toString());
                setData();
                return;
            }
            // The old size is the index where the new page starts. For example, with 20 posters
            // shown and a page of 10, insertPosters gets 20 and a list of 30.
            int size = this.posterImages.size();
            for (int i = 0; i < this.categoryPoster.getData().size(); i++) {
                PosterImage posterImage = this.categoryPoster.getData().get(i);
                // Each poster is marked liked if its id is in the shared liked-id set, and is
                // given its height-to-width ratio, the same way setData prepares the first page.
                posterImage.setLike(AppUtils.likedPosterIds.contains(posterImage.getId()));
                posterImage.setRatio(posterImage.getHeight() / posterImage.getWidth());
                this.posterImages.add(posterImage);
            }
            this.isFinished = this.categoryPoster.getIs_finished();
            this.nextPage = this.categoryPoster.getNext_page();
            this.binding.progressBar.setVisibility(View.GONE);
            this.loading = false;
            this.adapter.insertPosters(size, this.posterImages);
        } catch (Exception unused) {
            this.binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            this.binding.progressBar.setVisibility(View.GONE);
            this.loading = false;
        }
    }

    public void setData() {
        if (this.categoryData != null) {
            // Tags scroll sideways.
            this.binding.rvPosterTag.setLayoutManager(new LinearLayoutManager(this.binding.rvPosterTag.getContext(), LinearLayoutManager.HORIZONTAL, false));
            Category category = new JsonParser().fromJson(this.categoryData, Category.class);
            // The tag row stays hidden unless the category has at least one tag.
            if (category.getCategoryTags() != null && category.getCategoryTags().size() > 0) {
                this.binding.rvPosterTag.setAdapter(new WordTagAdapter(category.getCategoryTags(), i -> openTagPosterActivity(category, i)));
                this.binding.rvPosterTag.setVisibility(View.VISIBLE);
            }
        }
        // Paging state is read before the empty check, so a follow-up requestPosters asks for the
        // next page, while one is left.
        this.isFinished = this.categoryPoster.getIs_finished();
        this.nextPage = this.categoryPoster.getNext_page();
        // An empty page builds no adapter. If more pages remain, another request is made, and the
        // adapter is still null when it returns, so the next reply also goes through setData.
        if (this.categoryPoster.getData() == null || this.categoryPoster.getData().size() <= 0) {
            if (this.isFinished == 0) requestPosters(); else this.binding.progressBar.setVisibility(View.GONE);
            return;
        }
        // The list is cleared so a call from the cache path or the first reply starts fresh
        // instead of appending.
        this.posterImages.clear();
        this.loading = false;
        for (int i = 0; i < this.categoryPoster.getData().size(); i++) {
            PosterImage posterImage = this.categoryPoster.getData().get(i);
            posterImage.setLike(AppUtils.likedPosterIds.contains(posterImage.getId()));
            posterImage.setRatio(posterImage.getHeight() / posterImage.getWidth());
            this.posterImages.add(posterImage);
        }
        // The base URL and the premium flag are read once, when the adapter is created.
        this.adapter = new CollectionAdapter(AppUtils.getBaseUrl(this), this.posterImages, this.analyticsHelper, this.configKeyList, AppUtils.isPremiumUnlocked(this));
        this.binding.rvPoster.setAdapter(this.adapter);
        this.binding.rvPoster.setVisibility(View.VISIBLE);
        this.binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Opens the tag screen with the chosen tag text as its name and the same config key list.
     */
    private void openTagPosterActivity(Category category, int i) {
        Intent intent = new Intent(this, TagPosterActivity.class);
        intent.putExtra("name", category.getCategoryTags().get(i));
        intent.putExtra("config_key_list", this.configKeyList);
        startActivity(intent);
    }
}
