/*
 * Shows the user's collection as tabs. After inflating, it waits 50 ms on a short-lived background
 * looper, then moves to the UI thread to attach a MainPagerAdapter to the view pager and link the
 * tab layout to it. If the fragment is detached by then, nothing is set up.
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

import com.syrino.nameart.flyermaker.postermaker.adapter.MainPagerAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.CollectionFragmentBinding;
import com.syrino.nameart.flyermaker.postermaker.helper.ErrorLogger;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;

public class MyCollectionFragment extends Fragment {

    public CollectionFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        binding = CollectionFragmentBinding.inflate(layoutInflater);
        loadCollection();

        return binding.getRoot();
    }

    public final void loadCollection() {
        try {
            ScreenTracker.trackScreen(getActivity(), "MyCollection");
            HandlerThread handlerThread = new HandlerThread("Create Fragment");
            handlerThread.start();
            // The thread quits right after its one delayed task, so no looper is left running.
            new Handler(handlerThread.getLooper()).postDelayed(() -> { showPagerOnUiThread(); handlerThread.quit(); }, 50);
        } catch (Exception e) {
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }

    private void showPagerOnUiThread() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(this::setupPager);
    }

    public void setupPager() {
        try {
            // The child fragment manager makes the pages belong to this fragment and not to the
            // activity.
            MainPagerAdapter myPagerAdapter = new MainPagerAdapter(getChildFragmentManager(), 0);
            this.binding.viewPager.setAdapter(myPagerAdapter);
            this.binding.progressBar.setVisibility(View.GONE);
            // With autoRefresh set to true, the tabs are rebuilt whenever the pager's adapter or
            // its data changes.
            this.binding.tabLayout.setupWithViewPager(this.binding.viewPager, true);
        } catch (Exception e) {
            ErrorLogger.logException(e);
            e.printStackTrace();
        }
    }
}
