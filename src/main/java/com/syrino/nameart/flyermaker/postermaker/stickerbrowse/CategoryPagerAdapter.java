/*
 * Supplies the pages for a category ViewPager. Position 0 always gets a StickerSearchFragment, and
 * every other position gets a BackgroundListFragment for the category at that index; both receive
 * dataType in their arguments. Titles and count come straight from the categories list, so entry 0
 * of that list supplies the search page's title, while its id is never read.
 */
package com.syrino.nameart.flyermaker.postermaker.stickerbrowse;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.NonNull;
import com.syrino.nameart.flyermaker.postermaker.model.BGCategory;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class CategoryPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<BGCategory> categories;
    public String dataType;

    @Override
    public CharSequence getPageTitle(int i) {
        return this.categories.get(i).getName();
    }

    @Override
    public int getCount() {
        return this.categories.size();
    }

    public CategoryPagerAdapter(@NonNull FragmentManager fragmentManager, int behavior, ArrayList<BGCategory> categoryList, String type) {
        super(fragmentManager, behavior);
        this.categories = categoryList;
        this.dataType = type;
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        // Because the search page sits at position 0, StickerSearchFragment selects categoryIndex
        // + 1 to reach a category.
        if (position == 0) {
            StickerSearchFragment searchFragment = new StickerSearchFragment();
            Bundle bundle = new Bundle();
            bundle.putString("dataType", dataType);
            searchFragment.setArguments(bundle);
            return searchFragment;
        }
        Fragment fragment = new BackgroundListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categories.get(position).getId());
        bundle.putString("dataType", dataType);
        fragment.setArguments(bundle);
        return fragment;
    }
}
