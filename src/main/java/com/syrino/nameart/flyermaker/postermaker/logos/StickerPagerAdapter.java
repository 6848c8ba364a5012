/*
 * Creates a fresh fragment each time the pager asks for a page. Titles and the fragment lifecycle
 * behaviour passed to the constructor are handled by TitledPagerAdapter.
 */
package com.syrino.nameart.flyermaker.postermaker.logos;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.syrino.nameart.flyermaker.postermaker.adapter.TitledPagerAdapter;
import com.syrino.nameart.flyermaker.postermaker.backgroundsources.PixabuyFragment;

import java.util.ArrayList;

/**
 * Pages of the add-logo screen: 0 the user's own logo photos, 1 the Pixabay image search.
 */
public class StickerPagerAdapter extends TitledPagerAdapter {
    public StickerPagerAdapter(@NonNull FragmentManager fm, int behavior, ArrayList<String> titles) {
        super(fm, behavior, titles);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Every position other than 0, including 2 or more, yields a PixabuyFragment, so the
        // titles list must match these two pages.
        return position == 0 ? new MyArtFragment() : new PixabuyFragment();
    }
}
