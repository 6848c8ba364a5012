/*
 * Supplies the four tabs of a ViewPager. Titles come from the titles array, and getItem creates a
 * new fragment for each index. The count follows the array length, so a title added without a
 * matching branch in getItem gets a MyDesignFragment page.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.fragments.DraftFragment;
import com.syrino.nameart.flyermaker.postermaker.fragments.MyCollectionFragment2;
import com.syrino.nameart.flyermaker.postermaker.fragments.MyDesignFragment;
import com.syrino.nameart.flyermaker.postermaker.fragments.RecentFragment;
import androidx.fragment.app.FragmentPagerAdapter;

public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * The order must match getItem: 0 design, 1 draft, 2 collection, 3 recent.
     */
    public String[] titles = new String[]{"Design", "Draft", "Collection","Recent"};

    public MainPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        // The behavior flag is passed straight to FragmentPagerAdapter, which uses it to decide
        // which pages reach the resumed state.
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            return new DraftFragment();
        }
        else if (position == 2) {
            return new MyCollectionFragment2();
        }
        else if (position == 3) {
            return new RecentFragment();
        } else {
            // Position 0, and any index not matched above, falls through to the design page.
            return new MyDesignFragment();
        }

    }
}
