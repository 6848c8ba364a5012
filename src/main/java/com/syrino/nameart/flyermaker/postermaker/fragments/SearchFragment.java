/*
 * Search screen hosted in HomeActivity: on start it either runs an initial query or shows
 * suggested search tags, read from a cached preference or fetched through ConfigFetcher.
 * Submitting text, tapping a tag or pressing retry calls search, which resets paging state and
 * sends requestSearch. ConfigFetcher answers through onResult with a request code that routes to
 * first-page display, page appending, category posters or tags, each shown on the UI thread.
 * Category chips call onValue, which returns to the full result list or loads that category's
 * posters from a preference cache or the network. Shared fields carry the query between pages:
 * posterAdapter being null marks a fresh query, loadingMore and isFinished gate paging, and
 * lastSearchString and regexPara feed each next request.
 */
package com.syrino.nameart.flyermaker.postermaker.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.CategoryPosterActivity;
import com.syrino.nameart.flyermaker.postermaker.HomeActivity;
import com.syrino.nameart.flyermaker.postermaker.adapter.CategorySearchAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.CategoryTagAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.CollectionAdapter;
import com.syrino.nameart.flyermaker.postermaker.adapter.SearchTagAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.FragmentPosterSearchBinding;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigFetcher;
import com.syrino.nameart.flyermaker.postermaker.helper.EndlessScrollListener;
import com.syrino.nameart.flyermaker.postermaker.helper.IntCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.RecyclerTapDetector;
import com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.model.Category;
import com.syrino.nameart.flyermaker.postermaker.model.CategoryPoster;
import com.syrino.nameart.flyermaker.postermaker.model.PosterImage;
import com.syrino.nameart.flyermaker.postermaker.model.SearchTag;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchFragment extends Fragment implements ResultCallback, IntCallback {
    /**
     * Query given to the one-argument constructor; when non-empty, initViews searches for it
     * instead of showing tags.
     */
    public String initialQuery = "";
    /**
     * HTML built in onCreateView; its SEARCH KEYWORD placeholder is replaced with the query in
     * showSearchResults.
     */
    public String noResultsHtml;
    /**
     * Value returned with each result page and sent back with the next page request; it is cleared
     * before a user-started query so that query's first request omits it.
     */
    public String regexPara = "";
    /**
     * Trimmed query of the latest request, reused for the next page, for retry and for the
     * no-match message; while empty, retry fetches tags instead.
     */
    public String lastSearchString = "";
    /**
     * is_finished from the latest result page; onLoadMore requests another page only while it is
     * 0, and search and onValue reset it to 0.
     */
    public int isFinished = 0;
    /**
     * True from a page request until its response arrives, so repeated scroll events do not send
     * duplicate page requests.
     */
    public boolean loadingMore = false;
    /**
     * is_popular_poster from the latest result page; when 1, showSearchResults puts a null entry
     * at the head of posters.
     */
    public int isPopular = 0;
    /**
     * All result pages of the current query in order, shown by posterAdapter; search clears it.
     */
    public ArrayList<PosterImage> posters = new ArrayList<>();
    /**
     * Category chips for the current query; showSearchResults puts an "All" entry at index 0, so a
     * chip position indexes this list directly.
     */
    public ArrayList<Category> categories = new ArrayList<>();
    public ArrayList<PosterImage> categoryPosters = new ArrayList<>();
    /**
     * searchTags holds one tag per distinct trimmed English string and searchStrings holds those
     * strings for the duplicate check; neither is cleared, so repeated showSearchTags calls add
     * nothing twice.
     */
    public ArrayList<SearchTag.Data> searchTags = new ArrayList<>();
    public ArrayList<String> searchStrings = new ArrayList<>();
    public FragmentPosterSearchBinding binding;
    public HomeActivity activity;
    /**
     * categoryId is the category most recently requested and is the preference key for caching its
     * response; baseUrl is read once in onCreateView and given to every adapter.
     */
    public String categoryId, baseUrl;
    public SearchTag searchTag;
    public LinearLayoutManager linearLayoutManager;
    public CategoryPoster categoryPoster;
    public PosterImage currentImage;
    /**
     * Adapter of the current query's results; null means the next search response is treated as a
     * first page.
     */
    public CollectionAdapter posterAdapter;
    public PosterDatabase posterRepository;

    public SearchFragment() {
    }

    public SearchFragment(String text) {
        this.initialQuery = text;
    }

    /**
     * onSearchCleared has an empty body, so clearing only resets the icon and empties the field.
     */
    private void clearSearch(View v) {   binding.imgClose.setImageResource(R.drawable.ic_baseline_search_24);
        binding.searchView.setText("");
        onSearchCleared(); }
    /**
     * Matches on the field's text, not the clicked row: the passed index is replaced by that
     * text's position in categoryNames, and the Category at the same index in the parallel list
     * built by initViews is sent as name, JSON and id to CategoryPosterActivity. Text matching no
     * name starts nothing.
     */
    private void openCategorySuggestion(ArrayList categoryNames, ArrayList category, AdapterView adapterView, View itemView, int index, long id) { String searchedCategory = binding.searchView.getText().toString();
        if (categoryNames.contains(searchedCategory)) { index = categoryNames.indexOf(searchedCategory);
            Intent catPosters = new Intent(activity, CategoryPosterActivity.class);
            catPosters.putExtra("name", ((Category) category.get(index)).getName());
            catPosters.putExtra("data", (new JsonParser()).toJson(category.get(index)));
            catPosters.putExtra("categoryId", ((Category) category.get(index)).getId());
            startActivity(catPosters); } }
    // actionId 3 is the IME search action
    private boolean onSearchAction(TextView v, int actionId, KeyEvent keyEvent) { if (!binding.searchView.getText().toString().equalsIgnoreCase("") && 3 == actionId) { hideKeyboard();
            // Clearing regexPara makes the new query's first request go out without regex_para.
            if (binding.searchView.getText().toString().trim().length() >= 2) { regexPara = "";
                search(binding.searchView.getText().toString().trim()); } else binding.searchView.setError("Please enter a search string at least 2 characters long");
            return true; }
        binding.searchView.setError("Please enter a text to search");
        return false; }
    private void showCategoryPoster(CategoryPoster categoryPoster) {  showCategoryResults(categoryPoster); }
    /**
     * The lambdas calling these post methods run on a HandlerThread, so view updates are moved
     * back to the UI thread here.
     */
    private void postCategoryPoster(CategoryPoster categoryPoster) { activity.runOnUiThread(() -> showCategoryPoster(categoryPoster)); }
    private void postSearchTags() {  activity.runOnUiThread(this::showSearchTags); }
    /**
     * The index comes from the tap detector and points into searchTags; the untrimmed tag string
     * is searched while the field shows it trimmed.
     */
    private void onSearchTagClick(View view, int index) {  lastSearchString = this.searchTags.get(index).getSearchStr();
        binding.searchView.setText(lastSearchString.trim());
        search(lastSearchString); }
    private void showCategoryPosterLater(CategoryPoster categoryPoster) { showCategoryResults(categoryPoster); }
    private void postCategoryPosterLater(CategoryPoster categoryPoster) { activity.runOnUiThread(() -> showCategoryPosterLater(categoryPoster)); }
    /**
     * An empty lastSearchString means no search has been sent yet, so retry refetches the tag
     * list.
     */
    private void onRetryClick(View v) {    if (lastSearchString.equalsIgnoreCase(""))
        requestSearchTags();
    else search(lastSearchString); }
    /**
     * Sends an empty parameter map with code 101; the reply reaches onResult, which caches and
     * shows the tags.
     */
    public void requestSearchTags() {  HashMap<String, String> para = new HashMap<>();
        try { ConfigFetcher.requestConfig(activity, SearchFragment.this, "7udww5v763XyrvIOBgJ5/3LMTCKYxbhUtfiw7xPppGE=", para, 101); } catch (Exception e) { e.printStackTrace(); } }
    public void hideKeyboard() { try { InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.searchView.getWindowToken(), 0); } catch (Exception e) { e.printStackTrace(); } }
    /**
     * Needs searchTag set, either parsed from the cached preference in initViews or from a code
     * 101 response.
     */
    public void showSearchTags() {
        if (activity != null) {
            binding.lnrCategory.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
            // Keeps the first tag for each trimmed English string; tags "Birthday " and "Birthday"
            // give one entry.
            for (int i = 0; i < searchTag.getData().size(); i++) {
                if (!searchStrings.contains(searchTag.getData().get(i).getEnglishStr().trim())) {
                    searchStrings.add(searchTag.getData().get(i).getEnglishStr().trim());
                    searchTags.add(searchTag.getData().get(i));
                }
            }
            binding.rvSearchtag.setLayoutManager(new LinearLayoutManager(activity));
            SearchTagAdapter tagAdapter = new SearchTagAdapter(searchTags);
            binding.rvSearchtag.setAdapter(tagAdapter);
            binding.rvSearchtag.addOnItemTouchListener(new RecyclerTapDetector(activity, (view, position) -> onSearchTagClick(view, position)));
            if (activity != null)
                activity.setNavEnabled(true);
        }
    }
    /**
     * Runs only for a query's first page, when onResult finds posterAdapter null; later pages are
     * appended in onResult.
     */
    public void showSearchResults() { try { if (categoryPoster.getData().size() > 0) { binding.lnrPoster.setVisibility(View.VISIBLE);
                binding.lnrCategory.setVisibility(View.GONE);
                binding.progress.setVisibility(View.GONE);
                linearLayoutManager = new LinearLayoutManager(activity);
                binding.rvPoster.setLayoutManager(linearLayoutManager);
                for (int i = 0; i < categoryPoster.getData().size(); i++) {
                    currentImage = categoryPoster.getData().get(i);
                    // Each poster is marked liked when its id is in AppUtils.likedPosterIds, and
                    // its ratio is height divided by width.
                    currentImage.setLike(AppUtils.likedPosterIds.contains(currentImage.getId()));
                    currentImage.setRatio(currentImage.getHeight() / currentImage.getWidth());
                    posters.add(currentImage);
                }
                // empty first slot holds the no-match message
                if (isPopular == 1) {
                    posters.add(0, null);
                }
                String reqHtml = noResultsHtml.replace("SEARCH KEYWORD", lastSearchString);
                // The adapter is built on the same posters list that later pages are appended to
                // in onResult.
                posterAdapter = new CollectionAdapter(baseUrl, posters, reqHtml, posterRepository, AppUtils.isPremiumUnlocked(activity));
                binding.rvPoster.setAdapter(posterAdapter);
                // Requests the next page only when none is pending and the server has not set
                // is_finished; onResult clears loadingMore when the page arrives.
                binding.rvPoster.addOnScrollListener(new EndlessScrollListener(linearLayoutManager, 2) {
                    @Override
                    public void onLoadMore() {
                        if (!loadingMore) {
                            if (isFinished == 0) {
                                binding.loadmoreProgress.setVisibility(View.VISIBLE);
                                loadingMore = true;
                                requestSearch(lastSearchString);
                            }
                        }
                    }
                });
                binding.progressBar.setVisibility(View.GONE);
                // The field is reassigned to the chip row's horizontal manager; the scroll
                // listener above already holds the poster list's manager.
                linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                binding.rvCate.setLayoutManager(linearLayoutManager);
                binding.rvCate.setVisibility(View.GONE);
                // "All" is inserted at index 0 so chip 0 means the unfiltered results; the chip
                // row stays hidden when the response gave no categories.
                if (categories.size() > 0) {
                    Category tmpCate = new Category();
                    tmpCate.setName("All");
                    categories.add(0, tmpCate);
                    CategoryTagAdapter categoryTagAdapter = new CategoryTagAdapter(categories, SearchFragment.this);
                    binding.rvCate.setAdapter(categoryTagAdapter);
                    binding.rvCate.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty first page only shows a toast; the visibility changes above are
                // skipped.
                Toast.makeText(activity, "No results found for " + lastSearchString, Toast.LENGTH_LONG).show();
            }
            if (activity != null)
                activity.setNavEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Cache first: a response stored under the category id is parsed and shown, otherwise
     * loadCategoryPosters fetches it. categoryPosters is cleared first so the list holds only this
     * category.
     */
    public void loadCategory(Category category) { categoryPosters.clear();
        try { if (activity != null) { binding.rvPosterCate.removeAllViews();
                binding.rvPosterCate.setVisibility(View.INVISIBLE);
                binding.lnrPoster.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);
                GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
                binding.rvPosterCate.setLayoutManager(layoutManager);
                String json = AppUtils.getPref(activity, category.getId());
                if (json.equalsIgnoreCase("")) loadCategoryPosters(category.getId());
                else {
                    CategoryPoster item = (new JsonParser()).fromJson(json, CategoryPoster.class);
                    HandlerThread handlerThread = new HandlerThread("Create Fragment");
                    handlerThread.start();
                    (new Handler(handlerThread.getLooper())).post(() -> postCategoryPosterLater(item)); } } } catch (Exception e) { e.printStackTrace(); } }
    /**
     * Called on the UI thread for both cached and freshly fetched categories; an empty data list
     * leaves the views unchanged.
     */
    public void showCategoryResults(CategoryPoster item) {  try { if (activity != null) { if (item.getData().size() > 0) { binding.lnrPoster.setVisibility(View.GONE);
                binding.rvPosterCate.setVisibility(View.VISIBLE);
                binding.lnrCategory.setVisibility(View.GONE);
                binding.rvPosterCate.setLayoutManager(new LinearLayoutManager(activity));
                binding.rvPosterCate.removeAllViews();
                for (int i = 0; i < item.getData().size(); i++) {
                    currentImage = item.getData().get(i);
                    currentImage.setLike(AppUtils.likedPosterIds.contains(currentImage.getId()));
                    currentImage.setRatio(currentImage.getHeight() / currentImage.getWidth());
                    categoryPosters.add(currentImage);
                }
                // Uses the category list and an empty string in place of the no-match HTML.
                CollectionAdapter categoryAdap = new CollectionAdapter(baseUrl, categoryPosters, posterRepository, "", AppUtils.isPremiumUnlocked(activity));
                binding.rvPosterCate.setAdapter(categoryAdap);
                binding.progressBar.setVisibility(View.GONE); }
            if (activity != null)
                activity.setNavEnabled(true); } } catch (Exception e) { e.printStackTrace(); } }
    public void bindRetryButton() { binding.error.btnRefresh.setOnClickListener(v -> onRetryClick(v)); }
    @Override
    public void onValue(int position) {
        try {
            isFinished = 0;
            if (position == 0) {
                binding.rvPosterCate.setVisibility(View.GONE);
                binding.lnrPoster.setVisibility(View.VISIBLE);
            } else {
                loadCategory(categories.get(position));
            }
        } catch (Exception pException) {
            pException.printStackTrace();
        }
    }

    // rType: 1 = search results, 100 = category posters, 101 = search tags
    @Override
    public void onResult(JSONObject response, int rType) {
        try {
            if (activity != null) {
                // Each branch needs a non-null response with status 1; any other response,
                // including null, falls to the error layout at the end.
                if (response != null && rType == 1 && response.getInt("status") == 1) {
                    categoryPoster = (new JsonParser()).fromJson(response.toString(), CategoryPoster.class);
                    // getString and getInt throw JSONException when a key is absent, which lands
                    // in the catch below and shows the error layout.
                    regexPara = response.getString("regex_para");
                    isFinished = response.getInt("is_finished");
                    isPopular = response.getInt("is_popular_poster");
                    // The chips come with a query's first page; later pages keep them (and "All").
                    if (response.has("category_tag") && posterAdapter == null) {
                        JSONArray cateArr = new JSONArray(response.getString("category_tag"));
                        categories.clear();
                        for (int i = 0; i < cateArr.length(); i++) {
                            Category cate = new JsonParser().fromJson(cateArr.getJSONObject(i).toString(), Category.class);
                            categories.add(cate);
                        }
                    }
                    // posterAdapter is nulled by search, so null means this is the query's first
                    // page; otherwise the page is appended to the existing list.
                    if (posterAdapter == null) {
                        showSearchResults();
                    } else {
                        // loadingMore is cleared even when the page is empty, so a later scroll
                        // can request again while isFinished is 0.
                        loadingMore = false;
                        if (activity != null)
                            activity.setNavEnabled(true);
                        if (categoryPoster.getData().size() > 0) {
                            // Index where the new page starts, passed with the whole list.
                            // Example: 20 posters shown and 10 arrive gives preSize 20 and a list
                            // of 30.
                            int preSize = posters.size();
                            for (int i2 = 0; i2 < categoryPoster.getData().size(); i2++) {
                                currentImage = categoryPoster.getData().get(i2);
                                currentImage.setLike(AppUtils.likedPosterIds.contains(currentImage.getId()));
                                currentImage.setRatio(currentImage.getHeight() / currentImage.getWidth());
                                posters.add(currentImage);
                            }
                            posterAdapter.insertPosters(preSize, posters);
                        }
                        binding.loadmoreProgress.setVisibility(View.GONE);
                    }
                } else if (response != null && rType == 100 && response.getInt("status") == 1) {
                    // Stored under the id saved by requestCategoryPosters, which is where
                    // loadCategory looks next time.
                    AppUtils.setPref(activity, categoryId, response.toString());
                    CategoryPoster item = (new JsonParser()).fromJson(response.toString(), CategoryPoster.class);
                    HandlerThread handlerThread = new HandlerThread("Create Fragment");
                    handlerThread.start();
                    (new Handler(handlerThread.getLooper())).post(() -> postCategoryPoster(item));
                } else if (response != null && rType == 101 && response.getInt("status") == 1) {
                    // Stored under the key initViews reads, so later screens skip the tag request.
                    AppUtils.setPref(activity, "search_tag", response.toString());
                    searchTag = (new JsonParser()).fromJson(response.toString(), SearchTag.class);
                    HandlerThread handlerThread = new HandlerThread("Create Fragment");
                    handlerThread.start();
                    (new Handler(handlerThread.getLooper())).post(() -> postSearchTags());
                } else {
                    // Failed, null or unexpected responses hide the progress bar and results and
                    // show the error layout whose button calls onRetryClick.
                    binding.progressBar.setVisibility(View.GONE);
                    binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
                    binding.rvPoster.removeAllViews();
                    binding.lnrPoster.setVisibility(View.GONE);
                }
            }
        } catch (JSONException pException) {
            pException.printStackTrace();
            binding.progressBar.setVisibility(View.GONE);
            binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            binding.rvPoster.removeAllViews();
            binding.lnrPoster.setVisibility(View.GONE);
        }
    }
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater pInflater, @Nullable ViewGroup container, @Nullable Bundle pBundle) {
        binding = FragmentPosterSearchBinding.inflate(pInflater);
        // The cast requires HomeActivity as host; any other activity throws ClassCastException
        // here.
        activity = (HomeActivity) getActivity();
        posterRepository = new PosterDatabase(activity);
        baseUrl = AppUtils.getBaseUrl(activity);
        // Fixed no-match message; SEARCH KEYWORD is the placeholder replaced with the query before
        // the adapter gets it.
        noResultsHtml = "<html>\n" +
                "<body><h3>\n" +
                " <font size=\"8\"\n" +
                "        \n" +
                "          color=\"#9e9e9e\">\n" +
                "            Did not match any templates for \n" +
                "        </font>\n" +
                " <font size=\"12\"\n" +
                "          color=\"#ffffff\">\n" +
                "           <b>'SEARCH KEYWORD' </b>\n" +
                "        </font>\n" +
                "         <font size=\"8\"\n" +
                "        \n" +
                "          color=\"#9e9e9e\">\n" +
                "            but we found some popular templates you might like\n" +
                "        </font>\n" +
                "</h3></body>\n" +
                "</html>";

        // The no-argument Handler uses the calling thread's looper, the main thread here, so
        // initViews runs there 100 ms after the view is returned.
        Handler pHandler = new Handler();
        pHandler.postDelayed(() -> initViews(), 100);
        return binding.getRoot();
    }

    public void onSearchCleared() {
    }

    /**
     * Wires the search field, fills its category suggestions, then either runs initialQuery or
     * shows tags from cache or network.
     */
    public void initViews() {
        try {
            bindRetryButton();
            ScreenTracker.trackScreen(activity, "SearchFragment");
            binding.imgClose.setImageResource(R.drawable.ic_baseline_search_24);
            binding.imgClose.setOnClickListener(v -> clearSearch(v));

            binding.searchView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                    // The trailing icon shows search while the field is empty and close while it
                    // has text, updated on every change.
                    if (text.length() == 0) {
                        binding.imgClose.setImageResource(R.drawable.ic_baseline_search_24);
                    } else {
                        binding.imgClose.setImageResource(R.drawable.ic_baseline_close_24);
                    }
                }

                @Override
                public void afterTextChanged(Editable text) {
                }
            });

            // categoryNames and category are filled in step from the "poster_category" preference;
            // a parse failure stops the loop and keeps whatever was read before it.
            ArrayList<String> categoryNames = new ArrayList<>();
            String suggestionCategory = AppUtils.getPref(activity, "poster_category");
            ArrayList<Category> category = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(suggestionCategory);
                for (int i = 0; i < jsonArray.length(); i++) {
                    Category name = (new JsonParser()).fromJson(jsonArray.getJSONObject(i).toString(), Category.class);
                    category.add(name);
                    categoryNames.add(name.getName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            CategorySearchAdapter pArrayAdapter = new CategorySearchAdapter(activity, R.layout.row_searchview, category);
            binding.searchView.setAdapter(pArrayAdapter);
            // Suggestions appear after one typed character.
            binding.searchView.setThreshold(1);
            binding.searchView.setOnItemClickListener((AdapterView<?> adapterView, View view, int index, long id) -> openCategorySuggestion(categoryNames, category, adapterView, view, index, id));
            binding.searchView.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));

            // A constructor query is searched as typed, untrimmed, with regexPara cleared like a
            // user-started query.
            if (!initialQuery.equalsIgnoreCase("")) {
                binding.searchView.setText(initialQuery);
                hideKeyboard();
                regexPara = "";
                search(binding.searchView.getText().toString());
            } else {
                // Cached tags are shown directly; with no cache the tags are requested and shown
                // from onResult.
                String jsonData = AppUtils.getPref(activity, "search_tag");
                if (jsonData.equalsIgnoreCase("")) {
                    requestSearchTags();
                } else {
                    searchTag = (new JsonParser()).fromJson(jsonData, SearchTag.class);
                    showSearchTags();
                }
            }
        } catch (Exception pException) {
            pException.printStackTrace();
        }
    }

    /**
     * Records the id used as the cache key, then shows the error layout without sending a request
     * when the network is unavailable.
     */
    public void loadCategoryPosters(String categoryId) {
        try {
            this.categoryId = categoryId;
            if (activity != null) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.error.rootErrorLayout.setVisibility(View.GONE);
                binding.lnrPoster.setVisibility(View.GONE);
                binding.rvPosterCate.setVisibility(View.GONE);
                if (!AppUtils.isNetworkAvailable(activity)) {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
                } else {
                    requestCategoryPosters(categoryId);
                }
            }
        } catch (Exception pException) {
            pException.printStackTrace();
        }
    }

    /**
     * Resets paging state and nulls posterAdapter so the next response is treated as a first page,
     * and hides every result area while the request runs.
     */
    public void search(String searchString) {
        try {
            isFinished = 0;
            loadingMore = false;
            posterAdapter = null;
            posters.clear();
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.error.rootErrorLayout.setVisibility(View.GONE);
            binding.rvPoster.removeAllViews();
            binding.lnrPoster.setVisibility(View.GONE);
            binding.lnrCategory.setVisibility(View.GONE);
            binding.rvCate.setVisibility(View.GONE);
            binding.rvCate.removeAllViews();
            binding.rvPosterCate.setVisibility(View.GONE);
            if (!AppUtils.isNetworkAvailable(activity)) {
                binding.progressBar.setVisibility(View.GONE);
                binding.error.rootErrorLayout.setVisibility(View.VISIBLE);
            } else {
                requestSearch(searchString);

            }
        } catch (Exception pException) {
            pException.printStackTrace();
        }
    }

    /**
     * Sends the category id with is_from_search set to "1" under code 100; onResult caches and
     * shows the reply.
     */
    public void requestCategoryPosters(String categoryId) {
        try {
            this.categoryId = categoryId;
            HashMap<String, String> pHashMap = new HashMap<>();
            pHashMap.put("category_id", categoryId);
            pHashMap.put("is_from_search", "1");
            ConfigFetcher.requestConfig(activity, SearchFragment.this, "kBaJlZDcwN16GbCzUKqzVE9sgDhG/8eMvoGU0RgLedQPVoqCycXKREdUqDcyoL0m", pHashMap, 100);
        } catch (Exception pException) {
            pException.printStackTrace();
        }
    }

    /**
     * Disables the host's navigation until a display path re-enables it, and stores the trimmed
     * query for paging and retry while sending the string as given.
     */
    public void requestSearch(String searchString) {
        try {
            if (activity != null)
                activity.setNavEnabled(false);
            lastSearchString = searchString.trim();
            HashMap<String, String> pHashMap = new HashMap<>();
            pHashMap.put("search_string", searchString);
            // regex_para is sent only after a previous page supplied one, so a query's first
            // request omits it.
            if (!regexPara.equalsIgnoreCase(""))
                pHashMap.put("regex_para", regexPara);
            ConfigFetcher.requestConfig(activity, SearchFragment.this, "tZ6d34U/l70+KlzA2SBYDdspwYAhlrhDHg8rl3GYrrswa5Au5m8RbVlEVhNUpKN8", pHashMap, 1);
        } catch (Exception pException) {
            pException.printStackTrace();
        }
    }
}
