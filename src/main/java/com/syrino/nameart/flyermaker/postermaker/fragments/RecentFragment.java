/*
 * Shows recently viewed posters from PosterDatabase in a two-column grid. loadRecent disables the
 * host's navigation, prunes the stored recent ids so only the last 20 in getRecentIds order
 * remain, and then always calls bindRecentPosters. That method marks each poster's like state,
 * builds the adapter or the empty layout, and re-enables navigation in its finally block. The host
 * must be a HomeActivity, because onCreateView casts it.
 */
package com.syrino.nameart.flyermaker.postermaker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.syrino.nameart.flyermaker.postermaker.HomeActivity;
import com.syrino.nameart.flyermaker.postermaker.adapter.PosterAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.FragmentMyDesignBinding;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.model.PosterImage;

import java.util.ArrayList;

public class RecentFragment extends Fragment {
    public FragmentMyDesignBinding binding;
    public ArrayList<PosterImage> recentPosters = new ArrayList<>();
    public PosterAdapter recentAdapter;
    public HomeActivity activity;
    public PosterDatabase database;
    /**
     * Scratch field reused for each poster in the binding loop; after a bind it holds the last
     * poster processed.
     */
    public PosterImage currentPoster;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyDesignBinding.inflate(layoutInflater);
        activity = (HomeActivity) getActivity();
        loadRecent();
        return binding.getRoot();
    }

    public void loadRecent() {
        try {
            // activity comes from the cast in onCreateView, so a non-HomeActivity host fails
            // before reaching this line.
            activity.setNavEnabled(false);
            ScreenTracker.logScreen(activity, "My Recent Fragment");

            binding.rvPoster.setLayoutManager(new StaggeredGridLayoutManager(2, 1));

            binding.lnrNoImage.setOnClickListener(this::onNewClicked);

            database = new PosterDatabase(activity);

            ArrayList<Integer> idList = database.getRecentIds();
            // trim the stored entries down to the last 20
            if (idList.size() > 20) {
                // With 25 ids, size minus 20 is 5, so ids at positions 0 to 4 are deleted and the
                // last 20 remain. deleteRecent changes only the database, not idList, so the loop
                // bound stays 5 throughout.
                for (int i = 0; i < idList.size() - 20; i++) {
                    database.deleteRecent(idList.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even if opening the database or pruning throws, so the grid or empty state is
            // always shown and navigation is turned back on.
            bindRecentPosters();
        }
    }

    private void onNewClicked(View v) {
        activity.triggerHomeTab();
    }

    public void bindRecentPosters() {
        try {
            // Like state comes from AppUtils.likedPosterIds rather than the database, so it is reapplied
            // on every bind.
            recentPosters = database.getRecentPosters();
            // The adapter is created only when there is at least one poster; otherwise the
            // previous adapter, if any, stays attached but hidden.
            if (recentPosters.size() > 0) {
                for (int i = 0; i < recentPosters.size(); i++) {
                    currentPoster = recentPosters.get(i);
                    currentPoster.setLike(AppUtils.likedPosterIds.contains(currentPoster.getId()));
                    currentPoster.setRatio(currentPoster.getHeight() / currentPoster.getWidth());
                    recentPosters.set(i, currentPoster);
                }

                // The adapter receives the base URL and the premium-unlocked state read from
                // AppUtils at bind time.
                recentAdapter = new PosterAdapter(AppUtils.getBaseUrl(activity), recentPosters, AppUtils.isPremiumUnlocked(activity));
                binding.rvPoster.setAdapter(recentAdapter);

                binding.rvPoster.setVisibility(View.VISIBLE);
                binding.lnrNoImage.setVisibility(View.GONE);
            } else {
                binding.lnrNoImage.setVisibility(View.VISIBLE);
                binding.rvPoster.setVisibility(View.GONE);
                // The shared my-design layout is reused here, so its title is overwritten with
                // this screen's empty message.
                binding.txtTitle.setText("+ No Recent Activity");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after both branches, and after an exception, so navigation comes back on.
            if (activity != null) {
                activity.setNavEnabled(true);
            }
        }
    }
}
