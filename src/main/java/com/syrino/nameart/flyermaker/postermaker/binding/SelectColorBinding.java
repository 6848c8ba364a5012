/*
 * Binds the activity_selectcolor layout: a LinearLayout root holding a back image, a RecyclerView
 * with id rv_bg_color, and a banner whose own views are reached through a nested AdBannerBinding.
 * inflate can attach the inflated root to a parent and then calls bind. bind finds the three views
 * by id in order and throws an exception naming the first one that is missing.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectColorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding rather than a View, so callers reach the banner's inner views through it.
     */
    @NonNull
    public final AdBannerBinding bannerBinding;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final RecyclerView rvBgColor;

    public SelectColorBinding(@NonNull LinearLayout rootView, @NonNull AdBannerBinding bannerBinding,
            @NonNull AppCompatImageView imgBack, @NonNull RecyclerView rvBgColor) {
        this.rootView = rootView;
        this.bannerBinding = bannerBinding;
        this.imgBack = imgBack;
        this.rvBgColor = rvBgColor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that root stays the inflated layout. When attachToParent
        // is true, the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_selectcolor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectColorBinding bind(@NonNull View rootView) {
        // Records the id of the first required view that is missing.
        int id;
        missingId: {
            View banner = ViewBindings.findChildViewById(rootView, R.id.banner);
            if (banner != null) {
                // The nested binding is built as soon as the banner view is found, before the
                // other lookups, so it has already been created even if img_back later turns out
                // to be missing.
                AdBannerBinding bindingBanner = AdBannerBinding.bind(banner);
                View AppCompatImageView = ViewBindings.findChildViewById(rootView, R.id.img_back);
                if (AppCompatImageView != null) {
                    View RecyclerView = ViewBindings.findChildViewById(rootView, R.id.rv_bg_color);
                    if (RecyclerView != null) {
                        // Reached only when all three lookups succeed. The root must be a
                        // LinearLayout, and each cast throws ClassCastException if the layout
                        // declares a different type.
                        return new SelectColorBinding((LinearLayout) rootView, bindingBanner, (AppCompatImageView) AppCompatImageView, (RecyclerView) RecyclerView);
                    }
                    id = R.id.rv_bg_color;
                    break missingId;
                }
                id = R.id.img_back;
                break missingId;
            }
            id = R.id.banner;
        }
        // id always holds the first missing view's id here. getResourceName turns it into a
        // package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
