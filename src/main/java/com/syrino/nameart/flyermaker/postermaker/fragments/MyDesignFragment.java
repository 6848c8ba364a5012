/*
 * Shows two kinds of saved work. The first is one in-progress draft kept as a preference string
 * under poster_draft, with its save time, shown as a card. The second is a list of posters from
 * PosterDatabase's getNonDraftPosters. The card is re-read on every resume, but the list reloads
 * only when AppUtils.refreshDesigns is set. Opening the draft waits for the interstitial ad
 * callback before calling AppUtils.openPosterDraft, and deleting it empties both preference keys.
 * Navigation calls go through setNavEnabled, which does nothing outside HomeActivity.
 */
package com.syrino.nameart.flyermaker.postermaker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.HomeActivity;
import com.syrino.nameart.flyermaker.postermaker.adapter.PosterBackgroundAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.FragmentMyDesignBinding;
import com.syrino.nameart.flyermaker.postermaker.database.PosterDatabase;
import com.syrino.nameart.flyermaker.postermaker.helper.AppUtils;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;
import com.syrino.nameart.flyermaker.postermaker.listener.AdManager;
import com.syrino.nameart.flyermaker.postermaker.model.DBPosterBackgroud;

import java.util.ArrayList;

public class MyDesignFragment extends Fragment {
    /**
     * Holds the getNonDraftPosters results, not the preference draft shown on the card.
     */
    public ArrayList<DBPosterBackgroud> drafts = new ArrayList<>();
    public FragmentMyDesignBinding binding;
    public FragmentActivity activity;
    public PosterDatabase database;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyDesignBinding.inflate(layoutInflater);
        // Home or MyDesignActivity; only Home has the navigation bar and the home tab.
        activity = getActivity();
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // An empty string means there is no draft, which is also the value deleteDraft writes;
            // the card is hidden first and shown only when data exists.
            String draftData = AppUtils.getPrefString(activity, "poster_draft", "");
            String draftTime = AppUtils.getPrefString(activity, "poster_draft_time", "");
            binding.cardDraft.setVisibility(View.GONE);
            if (!draftData.equalsIgnoreCase("")) {
                binding.cardDraft.setVisibility(View.VISIBLE);
                binding.txtDate.setText(draftTime);
            }
            if (AppUtils.refreshDesigns) {
                setNavEnabled(false);
                // Cleared before loadDrafts, so one set request causes one list reload.
                AppUtils.refreshDesigns = false;
                loadDrafts();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupViews() {
        try {
            setNavEnabled(false);
            ScreenTracker.logScreen(activity, "MyDesignFragment");
            binding.rvPoster.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The empty-state tap switches to the home tab only when the host is HomeActivity;
            // elsewhere it does nothing.
            binding.lnrNoImage.setOnClickListener(this::onCreateClicked);

            database = new PosterDatabase(activity);

            binding.imgDelete.setOnClickListener(this::onDeleteDraftClicked);
            // The edit icon forwards to the card's click, so both paths go through the
            // interstitial ad before the editor opens.
            binding.imgEdit.setOnClickListener(this::onDraftClicked);
            binding.cardDraft.setOnClickListener(this::onResumeDraftClicked);

            loadDrafts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCreateClicked(View v) {
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).triggerHomeTab();
        }
    }

    private void onDeleteDraftClicked(View v) {
        showDeleteDraftDialog();
    }

    private void onDraftClicked(View v) {
        binding.cardDraft.performClick();
    }

    private void onResumeDraftClicked(View v) {
        // The editor is opened from the ad callback, not directly, so it starts only after
        // AdManager calls back.
        AdManager.loadInterstitialAd(activity, this::openPosterEditor);
    }

    private void openPosterEditor() {
        AppUtils.openPosterDraft(activity);
    }

    public void loadDrafts() {
        try {
            String draftData = AppUtils.getPrefString(activity, "poster_draft", "");
            String draftTime = AppUtils.getPrefString(activity, "poster_draft_time", "");
            binding.cardDraft.setVisibility(View.GONE);
            if (!draftData.equalsIgnoreCase("")) {
                binding.cardDraft.setVisibility(View.VISIBLE);
                binding.txtDate.setText(draftTime);
            }

            // The list is replaced by a fresh query, and a new adapter is built each time rather
            // than updating the old one.
            drafts = database.getNonDraftPosters();
            PosterBackgroundAdapter adapter = new PosterBackgroundAdapter(activity, drafts, binding.lnrNoImage);
            adapter.scrollView = binding.rvPoster;
            binding.rvPoster.setAdapter(adapter);
            // Views are reset to the non-empty state, then the check below switches to the empty
            // layout when no posters come back.
            binding.lnrNoImage.setVisibility(View.GONE);
            binding.rvPoster.setVisibility(View.VISIBLE);

            if (drafts.size() == 0) {
                binding.lnrNoImage.setVisibility(View.VISIBLE);
                binding.rvPoster.setVisibility(View.GONE);
            }

            setNavEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The instanceof test makes this a no-op when the host is not HomeActivity or the activity is
     * null.
     */
    private void setNavEnabled(boolean enabled) {
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).setNavEnabled(enabled);
        }
    }

    public void showDeleteDraftDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The dialog layout is inflated with a null parent, and its two buttons are looked up in
        // that same view.
        View inflate = activity.getLayoutInflater().inflate(R.layout.alert_delete_draft, null, false);
        builder.setView(inflate);
        AlertDialog alertDialog = builder.create();

        Button btnCancel = inflate.findViewById(R.id.btnCancel);
        Button btnDelete = inflate.findViewById(R.id.btnDelete);

        btnCancel.setOnClickListener(view -> dismissDialog(alertDialog, view));
        btnDelete.setOnClickListener(view -> deleteDraft(alertDialog, view));

        alertDialog.show();
    }

    /**
     * Static because it touches no fragment state; it only closes the dialog passed in.
     */
    public static void dismissDialog(AlertDialog d, View v) {
        d.dismiss();
    }

    /**
     * Only the preference draft is cleared and its card hidden; posters in the database list are
     * untouched.
     */
    private void deleteDraft(AlertDialog d, View v) {
        d.dismiss();
        AppUtils.putPrefString(activity, "poster_draft", "");
        AppUtils.putPrefString(activity, "poster_draft_time", "");
        binding.cardDraft.setVisibility(View.GONE);
    }
}
