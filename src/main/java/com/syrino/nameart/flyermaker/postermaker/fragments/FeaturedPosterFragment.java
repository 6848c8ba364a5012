/*
 * Shows a paged vertical list of featured posters. onCreateView reads the first page from the
 * "fonts_data" preference, and loadCachedPosters posts setupList 100 ms later to build the adapter
 * and attach an endless-scroll listener. When scrolling triggers a load, no load is pending and
 * finished is 0, loadNextPage requests the page named by nextPage. onResult appends the returned
 * posters, updates finished and nextPage, and notifies the adapter. scheduleInsert then clears
 * isLoading and the progress bar 100 ms later, so isLoading keeps one request in flight at a time.
 */
package com.syrino.nameart.flyermaker.postermaker.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrino.nameart.flyermaker.postermaker.adapter.CollectionAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.FragmentHomeBinding;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.google.gson.Gson;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ConfigFetcher;
import com.syrino.nameart.flyermaker.postermaker.helper.EndlessScrollListener;
import com.syrino.nameart.flyermaker.postermaker.helper.ResultCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.model.FeauteredData;
import com.syrino.nameart.flyermaker.postermaker.model.PosterImage;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class FeaturedPosterFragment extends Fragment implements ResultCallback {
    public Activity activity;
    public FragmentHomeBinding binding;
    /**
     * Value of "is_finished" from the latest reply; any nonzero value stops further page requests.
     */
    public int finished = 0;
    /**
     * Set in onLoadMore; cleared on an empty page, a parse failure, or after the scheduleInsert
     * delay.
     */
    public boolean isLoading;
    public ArrayList<PosterImage> posters = new ArrayList<>();
    public PosterDatabase likeHelper;
    public CollectionAdapter adapter;
    /**
     * Token sent as "f_next_page"; it comes from the cached data at first and from each reply
     * after that.
     */
    public String nextPage;
    public FeauteredData featuredData;

    @Override
    public void onResult(JSONObject object, int from) {
        if (object != null) {
            try {
                // Read straight from the JSON before the Gson parse, so the stop flag is updated
                // even if the parse then throws.
                finished = object.getInt("is_finished");
                featuredData = new Gson().fromJson(object.toString(), FeauteredData.class);
                nextPage = featuredData.getF_next_page();
                if (featuredData.getFeaturedPoster().size() > 0) {
                    // The insert position is the count before appending; with 10 posters already
                    // shown and 5 returned, insertion starts at index 10.
                    int posterIndex = posters.size();
                    for (int i = 0; i < featuredData.getFeaturedPoster().size(); i++) {
                        PosterImage postModel = featuredData.getFeaturedPoster().get(i);
                        // Liked state is copied from AppUtils.likedPosterIds at load time and is not
                        // updated later.
                        postModel.setLike(AppUtils.likedPosterIds.contains(postModel.getId()));
                        postModel.setRatio(postModel.getHeight() / postModel.getWidth());
                        posters.add(postModel);
                    }
                    // Told in the same step as the append, so no layout pass sees more posters than
                    // the adapter knows.
                    adapter.insertPosters(posterIndex, posters);
                    // Clearing isLoading is deferred, so another load cannot start until the
                    // inserted rows have had 100 ms to settle.
                    scheduleInsert(posterIndex);
                } else {
                    // An empty page clears the loading state, so a later scroll can request again
                    // unless finished says otherwise.
                    isLoading = false;
                    binding.progressBar.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                isLoading = false;
                binding.progressBar.setVisibility(View.GONE);
            }
        }
    }

    public void loadCachedPosters() {
        try {
            ScreenTracker.logScreen(activity, "FeaturedPosterFragment");
            // If this preference is missing, Gson returns null, getF_next_page throws, the
            // exception is printed, and setupList is never posted.
            String data = AppUtils.getPreference(activity, "fonts_data");
            featuredData = new Gson().fromJson(data, FeauteredData.class);
            nextPage = featuredData.getF_next_page();
            // The Handler binds to the calling thread's looper, which is the UI thread when called
            // from onCreateView.
            new Handler().postDelayed(this::setupList, 100);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs only from the scroll listener; the body carries only the next-page token, and request
     * code 100 is passed along.
     */
    public void loadNextPage() {
        try {
            HashMap<String, String> body = new HashMap<>();
            body.put("f_next_page", nextPage);
            ConfigFetcher.requestConfig(activity, this, "/JSu7BSGI23fyryOsvPqszb0BgyxZMkFiIcmLUXMn8TtpUwCJLKEpUBtlUZXkLK7", body, 100);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * pIndex is not used; this only ends the loading state started in onLoadMore.
     */
    private void insertPosters(int pIndex) {
        isLoading = false;
        binding.progressBar.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater);
        activity = getActivity();
        binding.search.setVisibility(View.GONE);
        loadCachedPosters();
        return binding.getRoot();
    }

    /**
     * The end of the insert is posted to the RecyclerView, so it runs on the UI thread after a
     * 100 ms delay.
     */
    public void scheduleInsert(int pIndex) {
        binding.rvPoster.postDelayed(() -> insertPosters(pIndex), 100);
    }

    public void setupList() {
        try {
            likeHelper = new PosterDatabase((activity));
            binding.rvPoster.setLayoutManager(new LinearLayoutManager(activity));
            // Builds the first page with the same like and ratio rules that onResult applies to
            // later pages.
            for (int i = 0; i < featuredData.getFeaturedPoster().size(); i++) {
                PosterImage postModel = featuredData.getFeaturedPoster().get(i);
                postModel.setLike(AppUtils.likedPosterIds.contains(postModel.getId()));
                postModel.setRatio(postModel.getHeight() / postModel.getWidth());
                posters.add(postModel);
            }
            // A request starts only when none is pending and the server has not reported finished.
            binding.rvPoster.addOnScrollListener(new EndlessScrollListener(binding.rvPoster.getLayoutManager(), 2) {
                @Override
                public void onLoadMore() {
                    if (!isLoading && finished == 0) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        isLoading = true;
                        loadNextPage();
                    }
                }
            });
            // The adapter is built only after posters holds the first page; onResult later appends
            // to the same list and passes it to the adapter.
            adapter = new CollectionAdapter(AppUtils.getBaseUrl(activity), posters, likeHelper, "", AppUtils.isPremiumUnlocked(activity));
            binding.rvPoster.setVisibility(View.VISIBLE);
            binding.rvPoster.setAdapter(adapter);
            binding.progressBar.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
