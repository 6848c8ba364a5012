/*
 * Shows a screen titled with the my_collection string, whose frame layout holds a new
 * MyCollectionFragment2 added by a fragment transaction in onCreate, and whose back image finishes
 * the activity. When the activity is destroyed, the binding is dropped and finalization and
 * garbage collection are requested, with any exception only printed.
 */
package com.syrino.nameart.flyermaker.postermaker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.syrino.nameart.R;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.binding.DraftBinding;
import com.syrino.nameart.flyermaker.postermaker.fragments.MyCollectionFragment2;
import com.syrino.nameart.flyermaker.postermaker.helper.ScreenTracker;

public class MyCollectionActivity extends AppCompatActivity {

    public DraftBinding binding;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = DraftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backImage.setOnClickListener(view -> finish());
        binding.titleText.setText(getString(R.string.my_collection));
        ScreenTracker.trackScreen(this,"MyCollectionActivity");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        MyCollectionFragment2 fragment = new MyCollectionFragment2();
        transaction.replace(binding.frameLayout.getId(), fragment);
        transaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            binding = null;
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
