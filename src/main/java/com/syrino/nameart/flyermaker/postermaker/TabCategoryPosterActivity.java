/*
 * Shows a horizontal strip of poster categories with a fragment for the selected one beneath it.
 * The list comes from cached preferences with a "Featured" entry added at index 0. Index 0 shows
 * FeaturedPosterFragment and any other index shows a CategoryListFragment given that category as
 * JSON. Scrolling the strip asks for the next page using the stored cursor, and onResult appends
 * it and notifies the adapter. The loading and isFinished fields keep one page request in flight
 * at most and stop requests after the last page.
 */
package com.syrino.nameart.flyermaker.postermaker;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.flyermaker.postermaker.adapter.CategoryListAdapter;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.ActivityTabcategoryposterBinding;
import com.syrino.nameart.flyermaker.postermaker.fragments.CategoryListFragment;
import com.syrino.nameart.flyermaker.postermaker.fragments.FeaturedPosterFragment;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigFetcher;
import com.syrino.nameart.flyermaker.postermaker.helper.EndlessScrollListener;
import com.syrino.nameart.flyermaker.postermaker.helper.ErrorLogger;
import com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.model.Category;
import com.syrino.nameart.flyermaker.postermaker.utils.NewCenterLayoutManager;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TabCategoryPosterActivity extends AppCompatActivity implements ResultCallback {

    public ActivityTabcategoryposterBinding binding;
    /**
     * Paging cursor, first read from f_next_page_pc and then replaced by each response.
     */
    public String nextPage;
    public boolean loading;
    /**
     * 0 means more pages exist, and any other value stops onLoadMore from requesting.
     */
    public int isFinished;
    public String categoryJson;
    /**
     * Selected index from the "pos" extra. Index 0 is the added Featured entry.
     */
    public int position;
    /**
     * The same list instance is given to the adapter, so appending here changes what it shows.
     */
    public ArrayList<Category> categories = new ArrayList<>();
    public CategoryListAdapter adapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTabcategoryposterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        ScreenTracker.trackScreen(this, "TabCategoryPosterActivity");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    public void initViews() {

        try {

            AdManager.loadBannerAd(this, binding.banner.lnrAdview, binding.banner.txtAdload);

            binding.imgBack.setOnClickListener(this::onBackClick);

            loadCategories();

        } catch (Exception e) {
            ErrorLogger.logError(e);
            e.printStackTrace();
        }


    }


    public void loadCategories() {

        try {
            // A default of 1 selects the first server category, because index 0 is reserved for
            // Featured.
            position = getIntent().getIntExtra("pos", 1);
            categoryJson = AppUtils.getPref(this, "poster_category");
            RecyclerView.LayoutManager mfoLayoutManager = new NewCenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
            binding.rvCategory.setLayoutManager(mfoLayoutManager);
            String poster_category = AppUtils.getPref(this, "poster_category");
            // When is_finished_pc is absent, the default of 1 treats paging as finished.
            // SplashActivity writes 0 on every launch.
            isFinished = AppUtils.getIntPref(this, "is_finished_pc", 1);
            nextPage = AppUtils.getPref(this, "f_next_page_pc");
            // A non-empty poster_category_all replaces the paged list and marks it finished, so no
            // further pages are requested.
            if (!AppUtils.getPref(this, "poster_category_all").equalsIgnoreCase("")) {
                poster_category = AppUtils.getPref(this, "poster_category_all");
                isFinished = 1;
            }
            categories = new JsonParser().fromJsonList(poster_category, new TypeToken<List<Category>>() {
            }.getType());
            // Inserted at index 0, this shifts the server categories by one. For example, pos 3
            // maps to the third server category in showCategoryFragment.
            Category category = new Category();
            category.setName("Featured");
            categories.add(0, category);
            adapter = new CategoryListAdapter(categories, this::showCategoryFragment, position);
            binding.rvCategory.setAdapter(adapter);
            binding.rvCategory.setVisibility(View.VISIBLE);
            binding.rvCategory.addOnScrollListener(new EndlessScrollListener(1) {
                @Override
                public void onLoadMore() {
                    // The guard stops duplicate requests while one is pending and stops all
                    // requests once the server reports the last page.
                    if (!loading && isFinished == 0) {
                        binding.loadmoreCategory.setVisibility(View.VISIBLE);
                        loading = true;
                        loadNextPage();
                    }

                }
            });

            showCategoryFragment(position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests the page after nextPage with key 200. The result is handled in onResult, which
     * appends whatever arrives without checking the key.
     */
    public void loadNextPage() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("f_next_page_pc", nextPage);
            ConfigFetcher.requestConfig(this, this, "/veYaCxTZufCnJlr5ikBObMzArhnX7CdjR/c5HozR/QUi+XsoMsHqIqWmQteZZlS", params, 200);

        } catch (Exception e) {

            e.printStackTrace();
        }


    }


    private void onBackClick(View view) {
        finish();
    }


    /**
     * Replaces the frame content with the fragment for pos, then hides the progress bar and
     * scrolls the strip to that item. A pos outside the list throws in categories.get and is
     * swallowed, leaving the previous fragment.
     */
    public void showCategoryFragment(int pos) {

        try {
            Fragment fr;
            if (pos == 0) {
                fr = new FeaturedPosterFragment();
            } else {
                fr = new CategoryListFragment();

                Bundle bundle = new Bundle();
                // The fragment receives its category as a JSON string under "data".
                bundle.putString("data", new JsonParser().toJson(categories.get(pos)));
                fr.setArguments(bundle);
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(binding.frameLayout.getId(), fr);
            transaction.commit();
            binding.progressBar.setVisibility(View.GONE);
            binding.rvCategory.setVisibility(View.VISIBLE);

            binding.rvCategory.smoothScrollToPosition(pos);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only paging responses. loading is cleared before parsing, so a response that fails
     * to parse still lets the next scroll try again.
     */
    @Override
    public void onResult(JSONObject response, int key) {


        try {
            binding.loadmoreCategory.setVisibility(View.GONE);
            loading = false;

            nextPage = response.getString("f_next_page_pc");
            isFinished = response.getInt("is_finished_pc");
            // Start index of the new items, taken before appending. For example, 11 items plus 5
            // new ones gives a range insert of 5 at index 11.
            int position = categories.size();

            categories.addAll(new JsonParser().fromJsonList(response.getString("poster_category"), new TypeToken<List<Category>>() {
            }.getType()));
            // The adapter holds this same list, so only the new range needs announcing.
            adapter.notifyItemRangeInserted(position, categories.size() - position);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
