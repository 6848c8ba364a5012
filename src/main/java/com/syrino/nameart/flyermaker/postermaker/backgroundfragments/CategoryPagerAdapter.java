/*
 * Builds the category tabs of the background pager. Position 0 always gets the search tab whatever
 * its name. Other positions get a dedicated fragment when the category name matches "Pixabuy",
 * "Pattern" or "Gradient" (case-insensitive), and otherwise a BackgroundFragment that receives the
 * category id under "categoryId". The tab count and titles come from the categories list passed
 * in.
 */
package com.syrino.nameart.flyermaker.postermaker.backgroundfragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.backgroundsources.PatternFragment;
import com.syrino.nameart.flyermaker.postermaker.backgroundsources.PixabuyFragment;
import com.syrino.nameart.flyermaker.postermaker.model.BGCategory;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class CategoryPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<BGCategory> categories;

    public CategoryPagerAdapter(@NonNull FragmentManager fm, int behavior, ArrayList<BGCategory> categories) {
        super(fm, behavior);
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getName();
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        // The check is by position, not by name, so the first category's own name and id are never
        // used to build its page.
        if (position == 0) {
            return new SearchFragment();
        }
        if (categories.get(position).getName().equalsIgnoreCase("Pixabuy")) {
            return new PixabuyFragment();
        }
        if (categories.get(position).getName().equalsIgnoreCase("Pattern")) {
            return new PatternFragment();
        }
        if (categories.get(position).getName().equalsIgnoreCase("Gradient")) {
            return new GradientFragment();
        }
        BackgroundFragment backgroundFragment = new BackgroundFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categories.get(position).getId());
        backgroundFragment.setArguments(bundle);
        return backgroundFragment;
    }
}
