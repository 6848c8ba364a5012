/*
 * Feeds a fragment pager its page count and tab titles from one list; the subclass's getItem must
 * build pages in that same order so each title matches its page.
 */
package com.syrino.nameart.flyermaker.postermaker.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * A pager with one page per title, titled in the list's order; a subclass makes each page.
 */
public abstract class TitledPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept as given, not copied, and read on every call, so a change to the list shows up only
     * after the pager is told the data changed.
     */
    public final List<String> titles;

    public TitledPagerAdapter(@NonNull FragmentManager fm, int behavior, List<String> titles) {
        super(fm, behavior);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
