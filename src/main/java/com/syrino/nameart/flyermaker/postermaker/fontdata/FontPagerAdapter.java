/*
 * Supplies the fonts screen's pager with three fragments and passes the page titles on to
 * TitledPagerAdapter. Each call builds a new fragment for the asked position.
 */
package com.syrino.nameart.flyermaker.postermaker.fontdata;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.syrino.nameart.flyermaker.postermaker.adapter.TitledPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the fonts screen, titled by the given list: 0 the downloaded fonts, 1 the free fonts of
 * the server, 2 adding a custom font file.
 */
public class FontPagerAdapter extends TitledPagerAdapter {
    public FontPagerAdapter(@NonNull FragmentManager fm, int behavior, ArrayList<String> titles) {
        super(fm, behavior, titles);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 2) {
            return new CustomFontFragment();
        }
        // Positions 0 and 1 share FontListFragment, and the flag is true only at 0, the downloaded
        // list.
        return FontListFragment.newInstance(position == 0);
    }
}
