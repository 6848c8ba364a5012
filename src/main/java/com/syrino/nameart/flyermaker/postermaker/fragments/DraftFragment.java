/*
 * Lists saved draft posters from PosterDatabase in a two-column grid, with an empty-state layout
 * when there are none. setupRecycler opens the database once and does the first load. onResume
 * reloads only when the shared AppUtils.refreshDrafts flag is set, and it clears the flag. Each
 * load turns the host's navigation off and turns it back on once the views are shown. The host
 * must be a HomeActivity, because onCreateView casts it.
 */
package com.syrino.nameart.flyermaker.postermaker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.HomeActivity;
import com.syrino.nameart.flyermaker.postermaker.adapter.RePosterAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.MyCollectionBinding;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.model.DBPosterBackgroud;

import java.util.ArrayList;

public class DraftFragment extends Fragment {

    public MyCollectionBinding binding;
    public PosterDatabase database;

    /**
     * Rebuilt from a fresh database query on every load rather than updated in place.
     */
    public RePosterAdapter draftAdapter;
    public ArrayList<DBPosterBackgroud> drafts = new ArrayList<>();

    public HomeActivity activity;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        binding = MyCollectionBinding.inflate(layoutInflater);
        // The cast throws if the fragment is hosted by anything other than HomeActivity.
        activity = (HomeActivity) getActivity();

        binding.titleText.setText(getString(R.string.create_draft));
        binding.recyclerView.setItemAnimator(null);
        // Keeps up to 10 off-screen item views before they are recycled.
        binding.recyclerView.setItemViewCacheSize(10);

        setupRecycler();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (AppUtils.refreshDrafts) {
                // The flag is cleared before reloading, so one set request triggers exactly one
                // reload.
                activity.setNavEnabled(false);
                AppUtils.refreshDrafts = false;
                activity.runOnUiThread(this::loadDrafts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupRecycler() {
        try {
            activity.setNavEnabled(false);
            ScreenTracker.logScreen(getActivity(), "MyDesignFragment");
            binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));

            // Opened here once; loadDrafts relies on it being set, so setupRecycler must run
            // before any reload from onResume.
            database = new PosterDatabase(getActivity());
            loadDrafts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadDrafts() {
        try {
            drafts = database.getDraftPosters();
            draftAdapter = new RePosterAdapter(getActivity(), drafts, binding.noImageLayout);
            draftAdapter.scrollView = binding.recyclerView;
            binding.recyclerView.setAdapter(draftAdapter);

            // All views are reset to the non-empty state first, and the check below flips only the
            // two that differ when the list is empty; the banner stays hidden either way.
            binding.banner.linearRoot.setVisibility(View.GONE);
            binding.noImageLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
            if (drafts.size() == 0) {
                binding.noImageLayout.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            }
            // Reached only when the load succeeds; if it throws, the catch below does not
            // re-enable navigation.
            activity.setNavEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
