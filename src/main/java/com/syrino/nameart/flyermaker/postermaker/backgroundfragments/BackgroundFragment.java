/*
 * Shows a three-column grid of background images for one category and pages in more of them as the
 * user scrolls. On creation it uses the reply cached under the category id; if nothing is cached
 * it asks the server for the first page. Replies come back through onResult, which tells the first
 * page (request id 1) from later pages (request id 1200). The items list is shared with the
 * adapter, and nextPage, is_finished and isLoading decide whether a scroll asks for another page.
 * A tap downloads the chosen image into the ".Images" folder through the hosting activity.
 */
package com.syrino.nameart.flyermaker.postermaker.backgroundfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syrino.nameart.flyermaker.postermaker.adapter.ArrayListBackgroundAdapter;
import com.syrino.nameart.flyermaker.postermaker.background.BackgroundActivity;
import com.syrino.nameart.flyermaker.postermaker.binding.BackgroundBinding2;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigLoader;
import com.syrino.nameart.flyermaker.postermaker.helper.EndlessScrollListener;
import com.syrino.nameart.flyermaker.postermaker.helper.ErrorLogger;
import com.syrino.nameart.flyermaker.postermaker.helper.RecyclerTapDetector;
import com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.json.JsonParser;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundCategory;
import com.syrino.nameart.flyermaker.postermaker.model.BackgroundImage;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class BackgroundFragment extends Fragment implements ResultCallback {
    /**
     * Replaced on every setupRecycler call that has a category; later pages are appended through
     * addItems rather than by making a new adapter.
     */
    public ArrayListBackgroundAdapter adapter;
    public BackgroundActivity activity;
    public BackgroundBinding2 binding;
    public BackgroundCategory category;
    /**
     * Set true by the scroll listener just before loadNextPage and cleared in onResult's
     * non-first-page paths, so only one page request is in flight at a time.
     */
    public boolean isLoading;
    public String categoryId;
    /**
     * Paging cursor taken from f_next_page in each reply and sent back unchanged as the
     * f_next_page parameter of the next request.
     */
    public String nextPage = "";
    /**
     * Handed to the adapter by reference: the first page replaces its contents and later pages are
     * appended to it, so tap positions index into the list the grid shows.
     */
    public ArrayList<BackgroundImage> items = new ArrayList<>();
    /**
     * The scroll listener asks for more only while this is 0; any other value in a reply stops
     * paging.
     */
    public int is_finished;

    /**
     * The image URL is the base URL followed by the item's image_url, and the file goes into the
     * ".Images" folder that the activity resolves.
     */
    private void onImageClick(View view, int position) {
        String backgroundFolder = AppUtils.getFolderPath(this.activity, ".Images");
        this.activity.downloadImage(AppUtils.getBaseUrl(this.activity) + this.items.get(position).getImage_url(), backgroundFolder);
    }

    /**
     * Reloads the first page; it is wired to the refresh button shown after a failure.
     */
    private void onRetryClick(View view) {
        loadCategories();
    }

    @Override // com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback
    public void onResult(JSONObject response, int requestId) {
        // First-page reply: it is cached under categoryId only when category_list is non-empty,
        // but the grid is built either way. A parse exception falls through to the checks below.
        if (response != null && requestId == 1) {
            try {
                BackgroundCategory page = new JsonParser().parse(response.toString(), BackgroundCategory.class);
                this.category = page;
                this.is_finished = page.getIs_finished();
                this.nextPage = this.category.f_next_page;
                if (this.category.getCategory_list().size() > 0) {
                    AppUtils.storeString(this.activity, this.categoryId, response.toString());
                }
                setupRecycler();
                return;
            } catch (Exception e) {

            }
        }
        // Reached for a null reply, for a first-page reply that failed to parse, and for any id
        // other than 1200. It shows the refresh button and clears isLoading so that a later scroll
        // can try again.
        if (response == null || requestId != 1200) {
            this.isLoading = false;
            this.binding.rvLayout.lnrRefresh.setVisibility(View.VISIBLE);
            this.binding.rvLayout.progressBar.setVisibility(View.GONE);
            return;
        }
        try {
            this.isLoading = false;
            this.binding.rvLayout.progressBar.setVisibility(View.GONE);
            BackgroundCategory page = new JsonParser().parse(response.toString(), BackgroundCategory.class);
            this.category = page;
            this.is_finished = page.getIs_finished();
            // The old size is read before the append so the adapter learns where the new items
            // start: with 30 items and a 30-item page, addItems gets 30 and a list of 60.
            int size = this.items.size();
            this.items.addAll(this.category.category_list);
            this.nextPage = this.category.f_next_page;
            this.adapter.addItems(size, this.items);
        } catch (Exception e) {
            this.binding.rvLayout.lnrRefresh.setVisibility(View.VISIBLE);
            this.binding.rvLayout.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the refresh button and shows progress until onResult hides it again.
     */
    public void loadCategories() {
        this.binding.rvLayout.lnrRefresh.setVisibility(View.GONE);
        this.binding.rvLayout.progressBar.setVisibility(View.VISIBLE);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("category_id", this.categoryId);
            params.put("data_type", "background");
            params.put("is_pagination", "1");
            // Request id 1 sends the reply to the first-page branch of onResult.
            new ConfigLoader(getActivity(), this).request("PGUpze9FwSzTbndjlJBoe+dp2vgGtapU+xWx/Vf8px8=", params, 1);
        } catch (Exception e) {
            ErrorLogger.log(e);
            this.binding.rvLayout.lnrRefresh.setVisibility(View.VISIBLE);
            this.binding.rvLayout.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Called only from the scroll listener, after isLoading has been set; the reply arrives in
     * onResult as id 1200.
     */
    public void loadNextPage() {
        try {
            ConfigLoader configLoader = new ConfigLoader(this.activity, this);
            HashMap<String, String> params = new HashMap<>();
            params.put("f_next_page", this.nextPage);
            configLoader.request("XNsE8B4lZr86ulMeAcCSLgeU5PCIYtq3ydnBf8XoXSabBZiqTIH8IvnbMiTqZZMz", params, 1200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The binding is inflated first because setupListeners and both loading paths touch its views.
     * A non-empty cached string for this category builds the grid without a request. Without
     * arguments nothing loads and categoryId stays null.
     */
    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = BackgroundBinding2.inflate(inflater);
        Bundle bundle = getArguments();
        setupListeners();
        this.activity = (BackgroundActivity) getActivity();
        try {
            ScreenTracker.trackScreen(this.activity, "BackgroundFragment");
            if (bundle != null) {
                String id = bundle.getString("categoryId");
                this.categoryId = id;
                String storedString = AppUtils.getStoredString(this.activity, id);
                if (storedString.equalsIgnoreCase("")) {
                    loadCategories();
                } else {
                    BackgroundCategory page = new JsonParser().parse(storedString, BackgroundCategory.class);
                    this.category = page;
                    this.is_finished = page.getIs_finished();
                    this.nextPage = this.category.f_next_page;
                    setupRecycler();
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            e.printStackTrace();
        }
        View binView = this.binding.getRoot();
        return binView;
    }

    /**
     * Each call replaces items with category_list and the scroll listener. The tap listener is
     * added once for each view, while its list has no adapter yet.
     */
    public void setupRecycler() {
        GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(getActivity(), 3);
        this.binding.rvLayout.rvBg.setLayoutManager(staggeredGridLayoutManager);
        if (this.binding.rvLayout.rvBg.getAdapter() == null) {
            this.binding.rvLayout.rvBg.addOnItemTouchListener(new RecyclerTapDetector(getActivity(), (view, position) -> onImageClick(view, position)));
        }
        if (this.category != null) {
            this.items.clear();
            this.items.addAll(this.category.category_list);
            ArrayListBackgroundAdapter arrayListBackgroundAdapter = new ArrayListBackgroundAdapter(AppUtils.getBaseUrl(getActivity()), this.items);
            this.adapter = arrayListBackgroundAdapter;
            this.binding.rvLayout.rvBg.setAdapter(arrayListBackgroundAdapter);
            this.binding.rvLayout.rvBg.setVisibility(View.VISIBLE);
        }
        // Clearing first keeps repeated setupRecycler calls from stacking scroll listeners, which
        // would each request the same page.
        this.binding.rvLayout.rvBg.clearOnScrollListeners();
        this.binding.rvLayout.rvBg.addOnScrollListener(new EndlessScrollListener(2) {
            @Override // com.syrino.nameart.flyermaker.postermaker.helper.EndlessScrollListener
            public void onLoadMore() {
                if (!BackgroundFragment.this.isLoading && BackgroundFragment.this.is_finished == 0) {
                    BackgroundFragment.this.binding.rvLayout.progressBar.setVisibility(View.VISIBLE);
                    BackgroundFragment.this.isLoading = true;
                    BackgroundFragment.this.loadNextPage();
                }
            }
        });
        this.binding.rvLayout.progressBar.setVisibility(View.GONE);
    }

    public void setupListeners() {
        this.binding.rvLayout.btnRefresh.setOnClickListener(view -> onRetryClick(view));
    }
}
