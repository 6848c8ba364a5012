/*
 * Builds the home screen: a vertical list of featured posters and a horizontal row of poster
 * categories, both paged from the server, plus a search box that filters categories locally and
 * hands submitted text to the activity. Starting data comes from preferences: the featured page
 * and cursors from "fonts_data", and the categories from "poster_category" or
 * "poster_category_all". loadMoreFeatured and loadMoreCategories send requests tagged 1000 and
 * 200, and onResult branches on those codes to append posters or categories and to save the
 * category cursor back to preferences. One loading flag is shared by both lists, so only one page
 * request of either kind runs at a time.
 */
package com.syrino.nameart.flyermaker.postermaker.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.CategoryPosterActivity;
import com.syrino.nameart.flyermaker.postermaker.HomeActivity;
import com.syrino.nameart.flyermaker.postermaker.adapter.CategoryAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.CategoryAdapter2;
import com.syrino.nameart.flyermaker.postermaker.adapter.CollectionAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.FragmentHomeBinding;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigFetcher;
import com.syrino.nameart.flyermaker.postermaker.helper.EndlessScrollListener;
import com.syrino.nameart.flyermaker.postermaker.helper.IntCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.model.Category;
import com.syrino.nameart.flyermaker.postermaker.model.FeauteredData;
import com.syrino.nameart.flyermaker.postermaker.model.PosterImage;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class HomeFragment extends Fragment implements IntCallback, ResultCallback {

    /**
     * Held as HomeActivity because navigation, search results and category tabs are all handed to
     * its methods.
     */
    public HomeActivity activity;
    public PosterDatabase adManager;
    public FeauteredData featuredData;
    public FragmentHomeBinding binding;

    /**
     * End flag for featured posters; it stays 0 until the first featured response sets it from
     * is_finished.
     */
    public int isFinished = 0;
    /**
     * End flag for the category row, mirrored in the "is_finished_pc" preference so the saved
     * state matches what is shown.
     */
    public int isCategoryFinished;

    public CollectionAdapter posterAdapter;
    public boolean loading = false;

    /**
     * Cursor sent as f_next_page; setupViews replaces this default with the cached page's cursor.
     */
    public String nextPage = "1";
    /**
     * Category cursor sent as f_next_page_pc and mirrored in the "f_next_page_pc" preference.
     */
    public String nextCategoryPage;

    /**
     * categories is the full loaded list; filteredCategories is the subset the search list shows,
     * and openCategory indexes it by position.
     */
    public ArrayList<Category> categories = new ArrayList<>();
    public ArrayList<Category> filteredCategories = new ArrayList<>();

    public CategoryAdapter categoryAdapter;
    public CategoryAdapter2 searchAdapter;
    public ArrayList<PosterImage> featuredPosters = new ArrayList<>();
    public PosterImage currentImage;
    /**
     * True while the search box has text; it decides whether the close button clears the text or
     * only focuses the box.
     */
    public boolean searchActive = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater);
        if (getActivity() != null) {
            activity = (HomeActivity) getActivity();
            // Navigation stays off until setupRecyclerViews finishes building both lists and turns
            // it back on.
            activity.setNavEnabled(false);
            adManager = new PosterDatabase(activity);
            // Runs before setupViews, which reads AppUtils.likedPosterIds to set each poster's like
            // state.
            this.adManager.loadLikeIds();
            setupViews();
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Moves focus from the search field to the search view each time the screen resumes.
            binding.searchView.clearFocus();
            binding.search.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any parse or setup exception is caught at the end, which skips everything after the failing
     * step, including setupRecyclerViews.
     */
    public void setupViews() {
        try {
            ScreenTracker.trackScreen(activity, "HomeFragment");

            String cacheData = AppUtils.getPrefString(activity, "fonts_data");
            featuredData = new JsonParser().fromJson(cacheData, FeauteredData.class);
            nextPage = featuredData.getF_next_page();
            // The category list comes from "poster_category", which onResult keeps with its cursor
            // in preferences; Splash stores the first page and clears the cursor ("" and not
            // finished), and that page's cursor is the config's.
            nextCategoryPage = AppUtils.getPrefString(activity, "f_next_page_pc");
            isCategoryFinished = AppUtils.getIntPref(activity, "is_finished_pc", 0);
            if (nextCategoryPage.equals("") && isCategoryFinished == 0) {
                nextCategoryPage = featuredData.getF_next_page_pc();
                isCategoryFinished = featuredData.getIs_finished_pc();
            }
            // The resolved cursor and flag are written back so the stored values match what this
            // screen will page from.
            AppUtils.setPrefString(activity, "f_next_page_pc", nextCategoryPage);
            AppUtils.setPrefInt(activity, "is_finished_pc", isCategoryFinished);


            binding.imgClose.setOnClickListener(this::onSearchButtonClick);
            // This watcher only swaps the close and search icons and sets searchActive; the
            // watcher added in setupRecyclerViews does the filtering, and both run on every
            // change.
            binding.searchView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    binding.imgClose.setImageResource(R.drawable.ic_baseline_close_24);
                    searchActive = true;
                    if (charSequence.length() == 0) {
                        binding.imgClose.setImageResource(R.drawable.ic_baseline_search_24);
                        searchActive = false;
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            binding.searchView.setOnEditorActionListener(this::onSearchEditorAction);
            setupRecyclerViews();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupRecyclerViews() {
        try {
            // The featured adapter and its scroll listener exist only when the cached data has a
            // featured list; otherwise rvPoster stays empty.
            binding.rvPoster.setLayoutManager(new LinearLayoutManager(activity));
            if (featuredData.getFeaturedPoster() != null) {
                for (int i = 0; i < featuredData.getFeaturedPoster().size(); i++) {
                    currentImage = featuredData.getFeaturedPoster().get(i);
                    currentImage.setLike(AppUtils.likedPosterIds.contains(currentImage.getId()));
                    currentImage.setRatio(currentImage.getHeight() / currentImage.getWidth());
                    featuredPosters.add(currentImage);
                }

                // Near the end of the featured list, onLoadMore requests the next page unless a
                // request is already running or the last page has been reached.
                binding.rvPoster.addOnScrollListener(new EndlessScrollListener(binding.rvPoster.getLayoutManager(), 2) {
                    @Override
                    public void onLoadMore() {
                        if (!loading && isFinished == 0) {
                            binding.progressBar.setVisibility(View.VISIBLE);
                            loading = true;
                            loadMoreFeatured();
                        }
                    }
                });
                posterAdapter = new CollectionAdapter(AppUtils.getBaseUrl(activity), featuredPosters, adManager, "", AppUtils.isPremiumUnlocked(activity));
                binding.rvPoster.setAdapter(posterAdapter);
            }


            binding.rvCategory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // The category row has its own listener but shares the loading flag with the featured
            // list.
            binding.rvCategory.addOnScrollListener(new EndlessScrollListener(1) {
                @Override
                public void onLoadMore() {
                    if (!loading && isCategoryFinished == 0) {
                        binding.loadmoreCategory.setVisibility(View.VISIBLE);
                        loading = true;
                        loadMoreCategories();
                    }
                }
            });


            String categoryJson = AppUtils.getPrefString(activity, "poster_category");
            // A stored full category list takes priority over the paged one and marks paging as
            // finished, so the row never asks for more; for example, if "poster_category_all" is
            // non-empty, onLoadMore sees isCategoryFinished 1 and does nothing.
            if (!AppUtils.getPrefString(activity, "poster_category_all").equalsIgnoreCase("")) {
                categoryJson = AppUtils.getPrefString(activity, "poster_category_all");
                isCategoryFinished = 1;
                AppUtils.setPrefInt(activity, "is_finished_pc", 1);
            }
            categories = new JsonParser().fromJsonOfType(categoryJson, new TypeToken<List<Category>>() {
            }.getType());

            // The search list starts as a copy of all categories so it is filled before the first
            // keystroke.
            filteredCategories.addAll(categories);
            searchAdapter = new CategoryAdapter2(filteredCategories, this::openCategory);
            binding.rvSearchCategory.setAdapter(searchAdapter);
            binding.rvSearchCategory.setLayoutManager(new LinearLayoutManager(activity));
            // Clearing the text brings back the poster and category lists; any other text filters
            // the categories again on every keystroke.
            binding.searchView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    if (binding.searchView.getText().toString().equalsIgnoreCase("")) {
                        if (binding.rvSearchCategory.getVisibility() == View.VISIBLE) {
                            binding.rvPoster.setVisibility(View.VISIBLE);
                            binding.rvCategory.setVisibility(View.VISIBLE);
                            binding.rvSearchCategory.setVisibility(View.GONE);
                        }
                    } else {
                        filterCategories(binding.searchView.getText().toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Passes this fragment as the IntCallback, so a tapped category reaches onValue.
            categoryAdapter = new CategoryAdapter(categories, this);
            binding.rvCategory.setAdapter(categoryAdapter);
            binding.rvCategory.setVisibility(View.VISIBLE);
            binding.rvPoster.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
            if (activity != null) {
                activity.setNavEnabled(true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Action id 3 is EditorInfo.IME_ACTION_SEARCH. An empty box or any other action shows an error
     * and returns false, leaving the event unconsumed; otherwise the keyboard is hidden and the
     * text goes to the activity.
     */
    private boolean onSearchEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (binding.searchView.getText().toString().equalsIgnoreCase("") || 3 != actionId) {
            binding.searchView.setError("Please enter text here");
            return false;
        }
        hideKeyboard();
        openSearch(binding.searchView.getText().toString());
        return true;
    }


    /**
     * With text present it clears the text, which restores the lists through the watcher; with no
     * text it focuses the box and hides the keyboard.
     */
    private void onSearchButtonClick(View view) {
        if (searchActive) {
            binding.searchView.setText("");
        } else {
            binding.searchView.requestFocus();
            hideKeyboard();
        }
    }


    /**
     * Case-insensitive substring match over all categories: "birth" matches "Happy Birthday". On
     * the first match it swaps the poster and category lists for the search list.
     */
    public void filterCategories(String query) {
        if (binding.rvSearchCategory.getVisibility() != View.VISIBLE) {
            binding.rvPoster.setVisibility(View.GONE);
            binding.rvCategory.setVisibility(View.GONE);
            binding.rvSearchCategory.setVisibility(View.VISIBLE);
        }
        filteredCategories.clear();
        Iterator<Category> it = categories.iterator();
        while (it.hasNext()) {
            Category category = it.next();
            if (category.getName().toLowerCase().contains(query.toLowerCase())) {
                filteredCategories.add(category);
            }
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Takes the activity again from getActivity if the field was never set; when detached, nothing
     * happens.
     */
    public void openSearch(String query) {
        if (activity != null) {
            activity.showSearchResults(query);
        }else if (getActivity() != null) {
            activity = (HomeActivity) getActivity();
            activity.showSearchResults(query);
        }
    }

    /**
     * Asks for the featured page at nextPage; the answer arrives in onResult under code 1000.
     */
    public void loadMoreFeatured() {
        try {
            HashMap<String, String> reqMap = new HashMap<>();
            reqMap.put("f_next_page", nextPage);
            ConfigFetcher.requestConfig(getActivity(), this, "/JSu7BSGI23fyryOsvPqszb0BgyxZMkFiIcmLUXMn8TtpUwCJLKEpUBtlUZXkLK7", reqMap, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the category page at nextCategoryPage; the answer arrives in onResult under code
     * 200.
     */
    public void loadMoreCategories() {
        try {
            HashMap<String, String> reqMap = new HashMap<>();
            reqMap.put("f_next_page_pc", nextCategoryPage);
            ConfigFetcher.requestConfig(activity, this, "/veYaCxTZufCnJlr5ikBObMzArhnX7CdjR/c5HozR/QUi+XsoMsHqIqWmQteZZlS", reqMap, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The tab passed is the tapped position plus one, so category 0 opens tab 1.
     */
    @Override
    public void onValue(int pos) {
        if (activity != null) {
            activity.openTabCategoryPoster(pos + 1);
        }
    }

    public void hideKeyboard() {
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.searchView.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override

    public void onResult(JSONObject response, int requestCode) {
        try {
            // Unknown request codes are ignored. A null response or an empty featured page hides
            // the spinner and clears loading, so paging goes on.
            if (response == null && (requestCode == 1000 || requestCode == 200)) {
                loading = false;
                binding.progressBar.setVisibility(View.GONE);
                binding.loadmoreCategory.setVisibility(View.GONE);
            } else if (response != null && requestCode == 1000) {
                // The finished flag is read from the raw JSON, while the cursor and posters come
                // from the parsed FeauteredData.
                isFinished = response.getInt("is_finished");
                featuredData = new JsonParser().fromJson(response.toString(), FeauteredData.class);
                nextPage = featuredData.getF_next_page();
                int size = featuredPosters.size();
                if (featuredData.getFeaturedPoster().size() > 0) {
                    for (int i = 0; i < featuredData.getFeaturedPoster().size(); i++) {
                        currentImage = featuredData.getFeaturedPoster().get(i);
                        currentImage.setLike(AppUtils.likedPosterIds.contains(currentImage.getId()));
                        currentImage.setRatio(currentImage.getHeight() / currentImage.getWidth());
                        featuredPosters.add(currentImage);
                    }
                    // The adapter is told in the same step, so no layout pass sees more posters
                    // than it knows. Loading stays true for 100 ms more, so no second featured page
                    // is requested in between.
                    posterAdapter.insertPosters(size, featuredPosters);
                    scrollToNewFeatured(size);
                } else {
                    loading = false;
                    binding.progressBar.setVisibility(View.GONE);
                }
            } else if (response != null && requestCode == 200) {
                binding.loadmoreCategory.setVisibility(View.GONE);
                loading = false;
                // The category cursor and end flag are stored before the new categories are added,
                // so the saved cursor always matches the page that was just received.
                nextCategoryPage = response.getString("f_next_page_pc");
                isCategoryFinished = response.getInt("is_finished_pc");
                AppUtils.setPrefString(activity, "f_next_page_pc", nextCategoryPage);
                AppUtils.setPrefInt(activity, "is_finished_pc", isCategoryFinished);
                // The old size is the insert start: 10 categories and a page of 5 give
                // insertCategories(10, the 15-item list).
                int size = categories.size();
                categories.addAll(new JsonParser().fromJsonOfType(response.getString("poster_category"), new TypeToken<List<Category>>() {
                }.getType()));
                // The full loaded list replaces "poster_category", so the next start shows every
                // category loaded so far and continues from the saved cursor.
                AppUtils.setPrefString(activity, "poster_category", new JsonParser().toJson(categories));
                categoryAdapter.insertCategories(size, categories);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The name says scroll, but it only schedules onFeaturedInserted on rvPoster's queue 100 ms
     * later.
     */
    public void scrollToNewFeatured(final int i) {
        this.binding.rvPoster.postDelayed(() -> onFeaturedInserted(i), 100);
    }

    /**
     * Ends a featured load that added posters; it clears loading and hides the spinner.
     */
    private void onFeaturedInserted(final int i) {
        loading = false;
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Reads from filteredCategories, because the position comes from the search list and not from
     * the full one.
     */
    private void openCategory(int i) {
        Intent intent = new Intent(activity, CategoryPosterActivity.class);
        intent.putExtra("name", filteredCategories.get(i).getName());
        intent.putExtra("data", new JsonParser().toJson(filteredCategories.get(i)));
        intent.putExtra("categoryId", filteredCategories.get(i).getId());
        startActivity(intent);
    }

}


// 1000 featured poster load more
// 200 category poster load more
