package com.syrino.nameart.flyermaker.postermaker;

import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.syrino.nameart.R;
import androidx.annotation.Nullable;

/**
 * Hosts MyDesignFragment inside R.id.framelayout; a fresh fragment is created on first creation,
 * and the restored one is kept after a configuration change.
 */
public class MyDesignActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable android.os.Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mydesign);
        ((ImageView) findViewById(R.id.img_back)).setOnClickListener(view -> onBackPressed());
        androidx.fragment.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
        com.syrino.nameart.flyermaker.postermaker.fragments.MyDesignFragment myDesignFragment = new com.syrino.nameart.flyermaker.postermaker.fragments.MyDesignFragment();
        if (bundle == null) {
            supportFragmentManager.beginTransaction().add(R.id.framelayout, myDesignFragment).commit();
        }
    }

    @Override
    public void onDestroy() {
        // System.gc only asks the runtime for a collection; it may be ignored.
        System.gc();
        super.onDestroy();
    }
}
