/*
 * Gives typed access to the views of the fragment_category layout: a progress bar, a tab strip and
 * a view pager. inflate builds the tree and passes its root to bind. Callers that already hold the
 * root can call bind directly. bind checks the three children in order and returns a binding only
 * when all of them are present. Otherwise it throws, naming the first ID it could not find.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCategoryBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TabLayout tabCategory;
    @NonNull
    public final ViewPager viewpager;

    public FragmentCategoryBinding(@NonNull RelativeLayout relativeLayout, @NonNull ProgressBar progressBar2, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager2) {
        rootView = relativeLayout;
        this.progressBar = progressBar2;
        this.tabCategory = tabLayout;
        this.viewpager = viewPager2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when attachToParent is true; the manual addView then needs a
        // non-null parent.
        View root = layoutInflater.inflate(R.layout.fragment_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCategoryBinding bind(@NonNull View rootView2) {
        // Order is progressBar, tab_category, viewpager; if only viewpager is missing, id2 takes
        // id3's value and id takes id2's, so the message names viewpager.
        int id = R.id.progressBar;
        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(rootView2, R.id.progressBar);
        if (progressBar2 != null) {
            int id2 = R.id.tab_category;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView2, R.id.tab_category);
            if (tabLayout != null) {
                int id3 = R.id.viewpager;
                ViewPager viewPager2 = (ViewPager) ViewBindings.findChildViewById(rootView2, R.id.viewpager);
                if (viewPager2 != null) {
                    // The cast assumes the layout's top-level view is a RelativeLayout.
                    return new FragmentCategoryBinding((RelativeLayout) rootView2, progressBar2, tabLayout, viewPager2);
                }
                id2 = id3;
            }
            id = id2;
        }
        // The failed ID is turned into its full resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
