package com.syrino.nameart.flyermaker.postermaker.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syrino.nameart.flyermaker.postermaker.backgroundsources.PatternFragment;
import com.syrino.nameart.flyermaker.postermaker.pattern.PatternItem;

import java.util.ArrayList;

/**
 * One page per pattern set, titled by the set's name, showing the set's images.
 */
public class PatternPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<PatternItem> patterns;

    public PatternPagerAdapter(@NonNull FragmentManager fm, int behavior, ArrayList<PatternItem> patterns) {
        super(fm, behavior);
        this.patterns = patterns;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return PatternFragment.newInstance(patterns.get(position).getImages());
    }

    @Override
    public int getCount() {
        return patterns.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return patterns.get(position).getName();
    }
}
