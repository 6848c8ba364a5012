/*
 * Pager adapter that gives one page per pattern set. The constructor copies each set's name into
 * the inherited titles list, in the same order as patterns. getItem builds a PatternFragment from
 * the images of the set at that position.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.syrino.nameart.flyermaker.postermaker.backgroundsources.PatternFragment;
import com.syrino.nameart.flyermaker.postermaker.pattern.PatternItem;

import java.util.ArrayList;

/**
 * One page per pattern set, titled by the set's name, showing the set's images.
 */
public class PatternPagerAdapter extends TitledPagerAdapter {
    public final ArrayList<PatternItem> patterns;

    public PatternPagerAdapter(@NonNull FragmentManager fm, int behavior, ArrayList<PatternItem> patterns) {
        // The parent gets an empty list that the loop below fills, so title i belongs to pattern
        // i.
        super(fm, behavior, new ArrayList<>());
        for (PatternItem pattern : patterns) {
            titles.add(pattern.getName());
        }
        this.patterns = patterns;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment with the set's images.
        return PatternFragment.newInstance(patterns.get(position).getImages());
    }
}
