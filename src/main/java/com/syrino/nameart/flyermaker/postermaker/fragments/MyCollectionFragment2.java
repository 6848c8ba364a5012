/*
 * Shows the user's liked posters from the local PosterDatabase in a paged vertical list.
 * onCreateView binds the layout, stores the host activity and calls setupViews. setupViews creates
 * the database, wires an endless-scroll listener and, after 100 ms on a short-lived HandlerThread,
 * hops to the UI thread to load the first page. Later pages come from the scroll listener through
 * loadMorePosters, which advances the offset by 10, appends to posters and hands the list to the
 * adapter. When the first page is empty, or when the adapter calls back through onValue, the list
 * is swapped for an empty-state view whose tap leads home or closes the screen.
 */
package com.syrino.nameart.flyermaker.postermaker.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrino.nameart.flyermaker.postermaker.HomeActivity;
import com.syrino.nameart.flyermaker.postermaker.MyCollectionActivity;
import com.syrino.nameart.flyermaker.postermaker.adapter.PosterImageAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.MyCollectionBinding;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.EndlessScrollListener;
import com.syrino.nameart.flyermaker.postermaker.helper.IntCallback;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.model.PosterImage;

import java.util.ArrayList;

public class MyCollectionFragment2 extends Fragment implements IntCallback {
    public ArrayList<PosterImage> posters = new ArrayList<>();
    /**
     * Offset passed to getLikes; it starts at 0 and grows by 10 for each extra load.
     */
    public int page;
    /**
     * onLoadMore fetches only while this is false; it becomes true when a fetch starts and returns
     * to false only when the total count is a multiple of 10. Example: 10 liked gives false; a
     * scroll loads offset 10, 4 more arrive, the total of 14 leaves it true and no further fetch
     * runs.
     */
    public boolean hasMore = true;
    public MyCollectionBinding binding;
    public Activity activity;
    public PosterImageAdapter adapter  ;
    public PosterDatabase posterRepository;

    public MyCollectionFragment2() {
    }
    /**
     * Inside HomeActivity the empty-state tap switches to the home tab; in any other host it
     * finishes the activity.
     */
    private void onBackClick(View v) { if (activity instanceof HomeActivity)  ((HomeActivity) activity).triggerHomeTab();
            else activity.finish(); }
    private void loadPostersOnUi() {  activity.runOnUiThread(this::loadInitialPosters); }
    /**
     * Passes the current offset together with the whole accumulated list, then hides the footer
     * spinner shown by onLoadMore.
     */
    private void refreshAdapter() { adapter.addItems(page,posters);
        binding.loadMoreProgress.setVisibility(View.GONE); }
    /**
     * Callback given to the adapter; the position is ignored and the screen switches to the
     * empty-state layout.
     */
    @Override
    public void onValue(int position) { binding.banner.linearRoot.setVisibility(View.GONE);
        binding.dataLayout.setVisibility(View.GONE);
        binding.noImageLayout.setVisibility(View.VISIBLE); }

    /**
     * Needs binding and activity, which onCreateView sets before calling here; the isAdded check
     * skips setup for a detached fragment.
     */
    public void setupViews() { try { if (isAdded() && activity != null) {
                posterRepository = new PosterDatabase(activity);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                binding.noImageLayout.setOnClickListener(view -> onBackClick(view));
                binding.recyclerView.addOnScrollListener(new EndlessScrollListener(binding.recyclerView.getLayoutManager(), 3) {
                    @Override
                    public void onLoadMore() { if (!hasMore) {
                            binding.loadMoreProgress.setVisibility(View.VISIBLE);
                            hasMore = true;
                            loadMorePosters(); } } });
                HandlerThread handlerThread = new HandlerThread("Create Fragment");
                handlerThread.start(); Handler pHandler = new Handler(handlerThread.getLooper());
                // The delayed task only posts the load to the UI thread and then quits its own
                // thread, so the database read in loadInitialPosters runs on the UI thread.
                pHandler.postDelayed(() -> { loadPostersOnUi(); handlerThread.quit(); }, 100); } } catch (Exception pException) { pException.printStackTrace(); } }
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater pInflater, @Nullable ViewGroup container, @Nullable Bundle pBundle) { binding = MyCollectionBinding.inflate(pInflater);
        activity = getActivity();
        ScreenTracker.trackScreen(activity, "MyCollectionFragment");
        setupViews();
        return binding.getRoot(); }

    public void loadInitialPosters() { binding.progressBar.setVisibility(View.GONE);
        // Replaces the list with the first page; page is still 0 here.
        posters = posterRepository.getLikes(page);
        binding.banner.linearRoot.setVisibility(View.GONE);
        if (posters.size() > 0) {
            // a full page of 10 means more may follow
            if(posters.size()%10 == 0)
                hasMore = false;
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noImageLayout.setVisibility(View.GONE);
            // The banner ad is shown only when hosted by MyCollectionActivity, not inside the home
            // tabs.
            if(activity instanceof MyCollectionActivity) {
                binding.banner.linearRoot.setVisibility(View.VISIBLE);
                AdManager.loadBannerAd(activity, binding.banner.lnrAdview, binding.banner.txtAdload);
            }
            adapter = new PosterImageAdapter(AppUtils.getBaseUrl(activity), posters,MyCollectionFragment2.this, posterRepository, AppUtils.isPremiumUnlocked(activity));
            binding.recyclerView.setAdapter(adapter); } else {
            binding.dataLayout.setVisibility(View.GONE);
            binding.noImageLayout.setVisibility(View.VISIBLE); }
        // Re-enables the home activity's navigation once the first load has finished, whether or
        // not posters were found.
        if (activity instanceof HomeActivity) ((HomeActivity) activity).setNavEnabled(true); }

    public void loadMorePosters() {
        page = page + 10;
        posters.addAll(posterRepository.getLikes(page));
        if(posters.size()%10 == 0)
            hasMore = false;
        // The adapter update is posted through the RecyclerView with a 100 ms delay rather than
        // run inside the scroll callback.
        binding.recyclerView.postDelayed(() -> refreshAdapter(), 100); }
}
