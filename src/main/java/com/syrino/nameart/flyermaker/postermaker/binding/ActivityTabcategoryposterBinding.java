/*
 * Gives typed access to the views of the activity_tabcategoryposter layout: a banner, a frame, a
 * back button, a category container, two progress bars, a category list and a search text view.
 * inflate builds the view tree and hands its root to bind. bind can also be called directly on a
 * root that already exists. bind resolves all eight children one after another, each only if the
 * one before was found. It returns a binding only when every child exists; otherwise it throws a
 * NullPointerException whose message carries the resource name of the first missing ID.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTabcategoryposterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AdBannerBinding banner;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatImageView imgBack;
    @NonNull
    public final LinearLayout lnrCategory;
    /**
     * Separate view from progressBar below; the two are looked up by different IDs.
     */
    @NonNull
    public final ProgressBar loadmoreCategory;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvCategory;
    @NonNull
    public final CustomTextViewWithPopinsMedium txtSearch;

    public ActivityTabcategoryposterBinding(@NonNull LinearLayout linearLayout, @NonNull AdBannerBinding adBannerBinding, @NonNull FrameLayout frameLayout2, @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayout linearLayout2, @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3, @NonNull RecyclerView recyclerView, @NonNull CustomTextViewWithPopinsMedium customTextViewWithPopinsMedium) {
        rootView = linearLayout;
        this.banner = adBannerBinding;
        this.frameLayout = frameLayout2;
        this.imgBack = appCompatImageView;
        this.lnrCategory = linearLayout2;
        this.loadmoreCategory = progressBar2;
        this.progressBar = progressBar3;
        this.rvCategory = recyclerView;
        this.txtSearch = customTextViewWithPopinsMedium;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTabcategoryposterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTabcategoryposterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent but attachToRoot false lets the parent shape the layout params
        // without adding the view; a true attachToParent then adds it by hand and so needs a
        // non-null parent.
        View root = layoutInflater.inflate(R.layout.activity_tabcategoryposter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTabcategoryposterBinding bind(@NonNull View rootView2) {
        // Lookups run in field order: banner, framelayout, img_back, lnr_category,
        // loadmore_category, progressBar, rv_category, txt_search. Each nested failure copies its
        // ID one level out. For example, if lnr_category is missing, id4 holds it, and the
        // assignments at the closing braces pass it through id3 and id2 into id, so the message
        // names lnr_category.
        int id = R.id.banner;
        View bannerView = ViewBindings.findChildViewById(rootView2, R.id.banner);
        if (bannerView != null) {
            // Binding the banner checks its own children first and may throw its own exception
            // before any later lookup here runs.
            AdBannerBinding bind = AdBannerBinding.bind(bannerView);
            int id2 = R.id.framelayout;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, R.id.framelayout);
            if (frameLayout2 != null) {
                int id3 = R.id.img_back;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.img_back);
                if (appCompatImageView != null) {
                    int id4 = R.id.lnr_category;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.lnr_category);
                    if (linearLayout != null) {
                        int id5 = R.id.loadmore_category;
                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(rootView2, R.id.loadmore_category);
                        if (progressBar2 != null) {
                            int id6 = R.id.progressBar;
                            ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(rootView2, R.id.progressBar);
                            if (progressBar3 != null) {
                                int id7 = R.id.rv_category;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.rv_category);
                                if (recyclerView != null) {
                                    int id8 = R.id.txt_search;
                                    CustomTextViewWithPopinsMedium customTextViewWithPopinsMedium = (CustomTextViewWithPopinsMedium) ViewBindings.findChildViewById(rootView2, R.id.txt_search);
                                    if (customTextViewWithPopinsMedium != null) {
                                        // Reached only when all eight lookups succeeded; the cast
                                        // assumes the root is a LinearLayout.
                                        return new ActivityTabcategoryposterBinding((LinearLayout) rootView2, bind, frameLayout2, appCompatImageView, linearLayout, progressBar2, progressBar3, recyclerView, customTextViewWithPopinsMedium);
                                    }
                                    id7 = id8;
                                }
                                id6 = id7;
                            }
                            id5 = id6;
                        }
                        id4 = id5;
                    }
                    id3 = id4;
                }
                id2 = id3;
            }
            id = id2;
        }
        // getResourceName returns the fully qualified name in package:type/entry form, so the
        // message shows exactly which ID was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
