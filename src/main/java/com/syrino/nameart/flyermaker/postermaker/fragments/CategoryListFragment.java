/*
 * Shows one poster category as a vertical, endlessly paged list of posters with a horizontal row
 * of tags or sub-category names above it. The category arrives as JSON in the "data" argument. Its
 * first page of posters is cached in preferences under the category id, so setupView either binds
 * that cached page or requests it from the server. onResult writes a first page to the cache and
 * binds it through bindPosters, and appends later pages to the existing adapter. The scroll
 * listener, onResult and bindPosters share nextPage, isFinished and loading to drive paging.
 */
package com.syrino.nameart.flyermaker.postermaker.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrino.nameart.flyermaker.postermaker.InvitationCategoryPosterActivity;
import com.syrino.nameart.flyermaker.postermaker.TagPosterActivity;
import com.syrino.nameart.flyermaker.postermaker.adapter.CollectionAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.WordTagAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.BackgroundBinding2;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigLoader;
import com.syrino.nameart.flyermaker.postermaker.helper.EndlessScrollListener;
import com.syrino.nameart.flyermaker.postermaker.helper.ErrorLogger;
import com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.model.Category;
import com.syrino.nameart.flyermaker.postermaker.model.CategoryPoster;
import com.syrino.nameart.flyermaker.postermaker.model.PosterImage;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class CategoryListFragment extends Fragment implements ResultCallback {

    public Activity activity;
    public BackgroundBinding2 binding;
    public PosterDatabase adManager;
    public ArrayList<PosterImage> posters = new ArrayList<>();
    public Category category;
    public LinearLayoutManager layoutManager;
    /**
     * Paging cursor sent as next_page. While it is empty, requestPosters leaves it out and asks
     * for the first page; it is replaced from every page that is bound or appended.
     */
    public String nextPage = "";
    /**
     * Copied from each page's is_finished; the scroll listener asks for more only while it is 0.
     */
    public int isFinished = 0;
    /**
     * Set when the scroll listener starts a page request and cleared when a page is bound or
     * appended, so a fast scroll does not send the same page twice.
     */
    public boolean loading = false;
    public CollectionAdapter posterAdapter;
    /**
     * Most recently parsed page, either the cached one from bindPosters or an appended response
     * from onResult; openSubCategory reads its sub-categories by the tapped position.
     */
    public CategoryPoster posterData;
    /**
     * Labels for the sub-category row, in the same order as posterData's sub-category list, so a
     * tapped position indexes both.
     */
    public ArrayList<String> categoryNames = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The binding must exist before setupView, which wires its recycler views and buttons.
        binding = BackgroundBinding2.inflate(layoutInflater);
        setupView();
        return binding.getRoot();
    }

    /**
     * Does nothing while detached or without arguments. An empty cached string means no page is
     * stored yet, so it shows the spinner and requests the first page; otherwise the cached page
     * is bound 100 ms later from a background looper, and populateFromCache moves the work back to
     * the UI thread.
     */
    public void setupView() {
        try {
            if (getActivity() != null) {
                activity = getActivity();
                adManager = new PosterDatabase(activity);
                ScreenTracker.trackScreen(activity, "CategoryListFragment");
                Bundle bundle = getArguments();
                if (bundle != null) {
                    String categoryJson = bundle.getString("data");
                    // Everything else in the fragment keys on this parsed category's id: the cache
                    // entry, the request and the single special-cased sub-category row.
                    category = new JsonParser().fromJson(categoryJson, Category.class);
                    String cacheData = AppUtils.getPrefString(activity, category.getId());
                    layoutManager = new LinearLayoutManager(activity);
                    binding.rvLayout.rvBg.setLayoutManager(layoutManager);
                    binding.rvLayout.rvPosterTag.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    // Retry sends the request again with whatever cursor nextPage holds at that
                    // moment.
                    binding.rvLayout.btnRefresh.setOnClickListener(this::onRetryClick);
                    if (cacheData.equalsIgnoreCase("")) {
                        binding.rvLayout.lnrRefresh.setVisibility(View.GONE);
                        binding.rvLayout.progressBar.setVisibility(View.VISIBLE);
                        requestPosters();
                    } else {
                        HandlerThread handlerThread = new HandlerThread("Create Fragment");
                        handlerThread.start();
                        new Handler(handlerThread.getLooper()).postDelayed(() -> populateFromCache(), 100);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Builds the request body from the category id and the cursor, if there is one. For example,
     * the first load sends only category_id, while a later load also sends next_page with the
     * cursor from the last page. The reply comes back through onResult.
     */
    public void requestPosters() {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("category_id", category.getId());
            if (nextPage != null && !nextPage.equalsIgnoreCase("")) {
                hashMap.put("next_page", nextPage);

            }
            ConfigLoader configLoader = new ConfigLoader(activity, this);
            configLoader.request("kBaJlZDcwN16GbCzUKqzVE9sgDhG/8eMvoGU0RgLedQPVoqCycXKREdUqDcyoL0m", hashMap, 1);
        } catch (Exception e) {
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Runs on the handler thread; bindPosters changes views, so it is moved onto the UI thread.
     */
    private void populateFromCache() {
        activity.runOnUiThread(this::bindPosters);
    }

    /**
     * Rebuilds the whole list from the page cached under the category id, so a fresh first page is
     * always bound through the cache. It clears posters, resets the cursor and finished flag,
     * creates a new adapter and adds a scroll listener on each call. If parsing fails, the spinner
     * and the list visibility are left as they were.
     */
    public void bindPosters() {
        try {
            String jsonStr = AppUtils.getPrefString(activity, category.getId());
            posterData = new JsonParser().fromJson(jsonStr, CategoryPoster.class);
            if (category.getCategoryTags() != null && category.getCategoryTags().size() > 0) {
                WordTagAdapter adapter = new WordTagAdapter(category.getCategoryTags(), this::openTag);
                binding.rvLayout.rvPosterTag.setAdapter(adapter);
                binding.rvLayout.rvPosterTag.setVisibility(View.VISIBLE);
            }
            if (posterData != null && posterData.getData() != null) {
                posters.clear();
                for (int i = 0; i < posterData.getData().size(); i++) {
                    PosterImage myImage = posterData.getData().get(i);
                    // Each poster gets its like flag from the ids in AppUtils.likedPosterIds and
                    // its height-to-width ratio before it enters the list.
                    myImage.setLike(AppUtils.likedPosterIds.contains(myImage.getId()));
                    myImage.setRatio(myImage.getHeight() / myImage.getWidth());
                    posters.add(myImage);
                }

                if (posterData.getPosterCategory() != null && posterData.getPosterCategory().size() > 0) {
                    categoryNames.clear();
                    for (Category subCategory : posterData.getPosterCategory()) {
                        categoryNames.add(subCategory.getName());
                    }
                    // this category only lists its first sub-category
                    if (category.getId().equalsIgnoreCase("6117400ac09275231e8b4567")) {
                        categoryNames.clear();
                        categoryNames.add(posterData.getPosterCategory().get(0).getName());
                    }
                    // This adapter replaces the tag adapter set above, so category tags stay
                    // visible only when the page has no sub-categories.
                    WordTagAdapter adapter = new WordTagAdapter(categoryNames, this::openSubCategory);
                    binding.rvLayout.rvPosterTag.setAdapter(adapter);
                    binding.rvLayout.rvPosterTag.setVisibility(View.VISIBLE);
                }
                isFinished = posterData.getIs_finished();
                nextPage = posterData.getNext_page();
                posterAdapter = new CollectionAdapter(AppUtils.getBaseUrl(activity), posters, adManager, "", AppUtils.isPremiumUnlocked(activity));
                binding.rvLayout.rvBg.setAdapter(posterAdapter);
            }
            // Reached even when the page is null or has no data, so the spinner is hidden and the
            // empty list is shown.
            binding.rvLayout.progressBar.setVisibility(View.GONE);
            binding.rvLayout.rvBg.setVisibility(View.VISIBLE);
            loading = false;
            // The listener calls onLoadMore near the end of the list; the loading and isFinished
            // checks keep one request in flight at most and stop paging once the server reports
            // the end.
            binding.rvLayout.rvBg.addOnScrollListener(new EndlessScrollListener(layoutManager, 2) {
                @Override
                public void onLoadMore() {
                    if (!loading && isFinished == 0) {
                        binding.rvLayout.progressBar.setVisibility(View.VISIBLE);
                        loading = true;
                        requestPosters();
                    }
                }
            });
        } catch (Exception e) {
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    private void onRetryClick(View view) {
        requestPosters();
    }

    private void populateFromResponse() {
        activity.runOnUiThread(this::bindPosters);
    }

    /**
     * A status of 1 counts as success. When no poster adapter exists yet, the response is treated
     * as the first page; otherwise it is appended.
     */
    @Override
    public void onResult(JSONObject response, int requestCode) {
        try {
            if (response != null && response.getInt("status") == 1) {
                if (activity != null) {
                    // first page is cached and bound from the cache; later pages are appended
                    if (posterAdapter == null) {
                        AppUtils.setPrefString(activity, category.getId(), response.toString());
                        HandlerThread handlerThread = new HandlerThread("Create Fragment");
                        handlerThread.start();
                        new Handler(handlerThread.getLooper()).postDelayed(() -> populateFromResponse(), 100);
                    } else {
                        posterData = new JsonParser().fromJson(response.toString(), CategoryPoster.class);
                        // The old size is where the insert starts: with 20 posters shown and a
                        // page of 10, insertPosters gets 20 and the 30-item list.
                        int size = posters.size();
                        for (int i = 0; i < posterData.getData().size(); i++) {
                            PosterImage posterImage = posterData.getData().get(i);
                            posterImage.setLike(AppUtils.likedPosterIds.contains(posterImage.getId()));
                            posterImage.setRatio(posterImage.getHeight() / posterImage.getWidth());
                            posters.add(posterImage);
                        }
                        isFinished = posterData.getIs_finished();
                        nextPage = posterData.getNext_page();
                        binding.rvLayout.progressBar.setVisibility(View.GONE);
                        loading = false;
                        posterAdapter.insertPosters(size, posters);
                    }
                }
            } else {
                // A null response or any status other than 1 hides the spinner and shows the
                // refresh row, whose button retries requestPosters.
                binding.rvLayout.progressBar.setVisibility(View.GONE);
                binding.rvLayout.lnrRefresh.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Passes the tapped sub-category's name, id and full JSON together with the current page's
     * config key list.
     */
    private void openSubCategory(int i) {
        Intent intent = new Intent(activity, InvitationCategoryPosterActivity.class);
        intent.putExtra("name", categoryNames.get(i));
        intent.putExtra("categoryId", posterData.getPosterCategory().get(i).getId());
        intent.putExtra("data", new JsonParser().toJson(posterData.getPosterCategory().get(i)));
        intent.putExtra("config_key_list", posterData.getConfig_key_list());
        startActivity(intent);
    }

    /**
     * Opens the tag screen with the tapped tag text, taken from the category's own tag list.
     */
    private void openTag(int i) {
        Intent intent = new Intent(activity, TagPosterActivity.class);
        intent.putExtra("name", category.getCategoryTags().get(i));
        startActivity(intent);
    }
}
