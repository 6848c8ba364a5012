/*
 * Shows a CustomSizeFragment inside the layout's frame container, logs the screen view, and closes
 * when the back icon is tapped.
 */
package com.syrino.nameart.flyermaker.postermaker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.ActivityCustomsizeBinding;
import com.syrino.nameart.flyermaker.postermaker.fragments.CustomSizeFragment;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;

public class CustomSizeActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCustomsizeBinding binding = ActivityCustomsizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ScreenTracker.logScreen(this, "CustomSizeActivity");
        FragmentManager fragmentManager;
        FragmentTransaction fragmentTransaction;
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        CustomSizeFragment fragment = new CustomSizeFragment();
        // replace removes any fragment already in the container, so after the activity is
        // recreated a fresh fragment replaces the restored one.
        fragmentTransaction.replace(binding.frameLayout.getId(), fragment);
        // commit is asynchronous; the fragment attaches when the transaction runs later on the
        // main thread.
        fragmentTransaction.commit();

        binding.imgBack.setOnClickListener(view -> {
            finish();
        });
    }
}
