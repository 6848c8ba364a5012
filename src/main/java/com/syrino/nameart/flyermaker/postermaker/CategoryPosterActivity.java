/*
 * Shows the posters of one category as a vertical, endlessly scrolling list, with a horizontal row
 * of tags above it. onCreate inflates the binding and calls initViews. initViews reads the intent
 * extras, wires paging and retry, and recovers the category JSON from the cache if none was
 * passed. loadCategoryPosters reuses a cached first page for the category id, or requests one
 * through ConfigFetcher. onResult gets the reply: the first page is cached and drawn by setData,
 * and later pages are appended to the adapter. The loading, isFinished and nextPage fields, shared
 * by the scroll listener and onResult, gate paging.
 */
package com.syrino.nameart.flyermaker.postermaker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.adapter.CollectionAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.WordTagAdapter;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryPosterActivity extends AppCompatActivity implements ResultCallback {

    public ActivityCategoryPosterBinding binding;
    public PosterDatabase posterHelper;
    public ArrayList<PosterImage> posters = new ArrayList<>();
    public String categoryId;
    public CollectionAdapter adapter;
    /**
     * Copied from the response's is_finished; any value other than 0 stops onLoadMore from asking
     * for more pages.
     */
    public int isFinished = 0;
    /**
     * True while a next-page request is in flight; onLoadMore sets it and onResult clears it on
     * every outcome.
     */
    public boolean loading = false;
    /**
     * Page token from the last response, sent as next_page; while null or empty the request
     * fetches the first page.
     */
    public String nextPage;
    public CategoryPoster poster;
    public String locale;
    public String categoryJson;
    /**
     * Tag labels built in the same order as poster.getPosterCategory(), so a tapped position
     * indexes both lists.
     */
    public ArrayList<String> categoryNames = new ArrayList<>();
    public String configKeyList;

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * position indexes category.getCategoryTags(); the tapped tag text is passed on as the name
     * extra.
     */
    private void onTagOpenClicked(Category category, int position) {
        Intent intent = new Intent(CategoryPosterActivity.this, TagPosterActivity.class);
        intent.putExtra("name", category.getCategoryTags().get(position));
        startActivity(intent);
    }

    /**
     * Passes the chosen sub-category as JSON in the data extra, the same extras this activity
     * reads in initViews, plus the response's config key list.
     */
    private void onInvitationCategorySelected(int position) {
        Intent intent = new Intent(CategoryPosterActivity.this, InvitationCategoryPosterActivity.class);
        intent.putExtra("name", categoryNames.get(position));
        intent.putExtra("categoryId", poster.getPosterCategory().get(position).getId());
        intent.putExtra("data", new JsonParser().toJson(poster.getPosterCategory().get(position)));
        intent.putExtra("config_key_list", poster.getConfig_key_list());
        startActivity(intent);
    }

    private void onRetryClicked(View v) {
        loadCategoryPosters();
    }

    public void initViews() {
        posterHelper = new PosterDatabase(this);
        categoryId = getIntent().getStringExtra("categoryId");
        String name = getIntent().getStringExtra("name");
        categoryJson = getIntent().getStringExtra("data");
        configKeyList = getIntent().getStringExtra("config_key_list");
        ScreenTracker.logScreenWithItem(this, "CategoryPosterActivity", name);

        binding.txtSearch.setText(name);

        binding.imgBack.setOnClickListener(view -> onBackClicked(view));
        binding.rvPoster.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPoster.addOnScrollListener(new EndlessScrollListener(binding.rvPoster.getLayoutManager(), 2) {
            @Override
            public void onLoadMore() {
                // Asks for the next page only when no request is pending and the server has not
                // reported the last page; the spinner shows until onResult clears loading.
                if (!loading) {
                    if (isFinished == 0) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        loading = true;
                        fetchPosters();
                    }
                }
            }
        });

        // Fall back to the cached category list when no category data was passed in
        if (categoryJson == null || categoryJson.equalsIgnoreCase("")) {
            try {
                // Looks up the entry whose id equals categoryId in the cached array and keeps its
                // raw JSON; if several match, the last one wins. If parsing fails, categoryJson
                // stays unset and setData skips the category tag row.
                String dataObject = AppUtils.getCachedString(this, "poster_category");
                JSONArray mainObject = new JSONArray(dataObject);

                for (int i = 0; i < mainObject.length(); i++) {
                    JSONObject object = mainObject.getJSONObject(i);
                    String getId = object.getString("id");
                    if (getId.equals(categoryId)) {
                        categoryJson = mainObject.getString(i);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        bindRetryButton();

        loadCategoryPosters();
    }

    /**
     * Offline, only the error layout shows. Online, the cached first page for this category,
     * stored by onResult, is used when present, and the network is used only when the cache is
     * empty or won't parse. The banner reloads on each call, retries included.
     */
    public void loadCategoryPosters() {
        AdManager.loadBannerAd(this, binding.banner.lnrAdview, binding.banner.txtAdload);
        if (!AppUtils.isNetworkAvailable(this)) {
            binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
        } else {
            binding.error.rootErrorLayout.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);

            String posterJson = AppUtils.getCachedString(this, categoryId);

            if (posterJson.equalsIgnoreCase("")) {
                fetchPosters();
            } else {
                try {
                    poster = new JsonParser().fromJson(posterJson, CategoryPoster.class);
                    // Parsing runs on the calling thread. The posted task only hops back to the UI
                    // thread through postSetData. quitSafely still lets the task already posted
                    // run before the looper stops.
                    HandlerThread handlerThread = new HandlerThread("Create Fragment");
                    handlerThread.start();
                    Handler handler = new Handler(handlerThread.getLooper());
                    handler.post(() -> postSetData());
                    handlerThread.quitSafely();
                } catch (Exception e) {
                    e.printStackTrace();
                    fetchPosters();
                }
            }
        }
    }

    /**
     * category_id is always sent; next_page and config_key_list are added only when non-empty.
     * Request id 1 comes back to onResult, which does not read it.
     */
    public void fetchPosters() {
        HashMap<String, String> map = new HashMap<>();
        map.put("category_id", categoryId);

        if (nextPage != null && !nextPage.equalsIgnoreCase("")) {
            map.put("next_page", nextPage);
        }
        if (configKeyList != null && !configKeyList.equalsIgnoreCase("")) {
            map.put("config_key_list", configKeyList);
        }
        ConfigFetcher.requestConfig(this, this, "kBaJlZDcwN16GbCzUKqzVE9sgDhG/8eMvoGU0RgLedQPVoqCycXKREdUqDcyoL0m", map, 1);
    }

    public void bindRetryButton() {
        binding.error.btnRefresh.setOnClickListener(view -> onRetryClicked(view));
    }

    /**
     * setData touches views, so a call from the background handler must be routed onto the UI
     * thread.
     */
    private void postSetData() {
        runOnUiThread(CategoryPosterActivity.this::setData);
    }


    @Override
    public void onResult(JSONObject jsonObject, int requestId) {
        try {
            if (jsonObject != null && jsonObject.getInt("status") == 1) {
                poster = new JsonParser().fromJson(jsonObject.toString(), CategoryPoster.class);
                if (adapter == null) {
                    AppUtils.putCachedString(this, categoryId, jsonObject.toString());
                    setData();
                } else {
                    int previousLength = posters.size();
                    for (int i = 0; i < poster.getData().size(); i++) {
                        PosterImage image = poster.getData().get(i);
                        image.setLike(AppUtils.likedPosterIds.contains(image.getId()));
                        image.setRatio(image.getHeight() / image.getWidth());
                        posters.add(image);
                    }

                    isFinished = poster.getIs_finished();
                    nextPage = poster.getNext_page();

                    binding.progressBar.setVisibility(View.GONE);
                    loading = false;

                    adapter.insertPosters(previousLength, posters);
                }
            } else {
                binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                loading = false;
            }
        } catch (Exception e) {
            binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
            loading = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCategoryPosterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Holds the base URL, which is later handed to CollectionAdapter.
        locale = AppUtils.getBaseUrl(this);

        // Must follow setContentView, since initViews uses binding straight away.
        initViews();
    }

    /**
     * Needs poster to be set; both callers assign it first. Category tags from categoryJson are
     * bound first. If the response has sub-categories, their tags then replace that adapter on the
     * same row.
     */
    public void setData() {
        if (categoryJson != null) {
            binding.rvPosterTag.setLayoutManager(new LinearLayoutManager(binding.rvPosterTag.getContext(), RecyclerView.HORIZONTAL, false));
            Category category = new JsonParser().fromJson(categoryJson, Category.class);
            if (category.getCategoryTags() != null && category.getCategoryTags().size() > 0) {
                WordTagAdapter tagAdapter = new WordTagAdapter(category.getCategoryTags(), position -> onTagOpenClicked(category, position));
                binding.rvPosterTag.setAdapter(tagAdapter);
                binding.rvPosterTag.setVisibility(View.VISIBLE);
            }
        }

        // Paging state comes from this first page, so the next scroll-triggered fetch asks for the
        // page after it.
        isFinished = poster.getIs_finished();
        nextPage = poster.getNext_page();

        if (poster.getData() != null) {
            // Clearing first means a reload from cache or a retry rebuilds the list instead of
            // appending duplicates.
            posters.clear();
            binding.rvPosterTag.setLayoutManager(new LinearLayoutManager(binding.rvPosterTag.getContext(), RecyclerView.HORIZONTAL, false));
            if (poster.getPosterCategory() != null && poster.getPosterCategory().size() > 0) {
                categoryNames.clear();
                for (Category category : poster.getPosterCategory()) {
                    categoryNames.add((category.getName()));
                }
                // This category shows only its first sub-category as a tag
                if (categoryId.equalsIgnoreCase("6117400ac09275231e8b4567")) {
                    categoryNames.clear();
                    categoryNames.add(poster.getPosterCategory().get(0).getName());
                }
                WordTagAdapter tagAdapter = new WordTagAdapter(categoryNames, position -> onInvitationCategorySelected(position));
                binding.rvPosterTag.setAdapter(tagAdapter);
                binding.rvPosterTag.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < poster.getData().size(); i++) {
                PosterImage image = poster.getData().get(i);
                // Same per-image preparation as the append path in onResult: the like state comes
                // from AppUtils.likedPosterIds.
                image.setLike(AppUtils.likedPosterIds.contains(image.getId()));
                image.setRatio(image.getHeight() / image.getWidth());
                posters.add(image);
            }
            // Each call makes a new adapter; once one exists, onResult switches to append mode.
            adapter = new CollectionAdapter(locale, posters, posterHelper, configKeyList, AppUtils.isPremiumUnlocked(this));
            binding.rvPoster.setAdapter(adapter);
        }

        // These run even without data, leaving an empty, visible list with the spinner hidden.
        binding.rvPoster.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
    }
}
