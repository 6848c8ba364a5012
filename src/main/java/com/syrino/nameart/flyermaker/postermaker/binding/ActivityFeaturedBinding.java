/*
 * Binds the featured-screen layout to typed fields for a banner, a back image and a recycler view.
 * inflate builds the view tree from R.layout.activity_featured and hands its root to bind. bind
 * looks up each child by id and only builds the binding once all three are found. Callers that
 * already hold the view tree can call bind directly. The fields are final, so one binding always
 * refers to one tree.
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

public final class ActivityFeaturedBinding implements ViewBinding {
     @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the AdBannerBinding built from the view with id banner, not the raw view itself.
     */
    @NonNull
    public final AdBannerBinding banner;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final RecyclerView rvFeaturedLayout;

    public ActivityFeaturedBinding(@NonNull LinearLayout rootView, @NonNull AdBannerBinding banner,
            @NonNull AppCompatImageView imgBack, @NonNull RecyclerView rvFeaturedLayout) {
        this.rootView = rootView;
        this.banner = banner;
        this.imgBack = imgBack;
        this.rvFeaturedLayout = rvFeaturedLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeaturedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater returns the layout's own root rather than the parent,
        // and bind gets the right view either way; the parent only supplies layout params. With
        // attachToParent true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_featured, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeaturedBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Lookups run in field order, and the first one that comes back null decides which id
            // the error names.
            id = R.id.banner;
            View banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            AdBannerBinding binding_banner = AdBannerBinding.bind(banner);

            id = R.id.img_back;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.rv_featured_layout;
            RecyclerView rvFeaturedLayout = ViewBindings.findChildViewById(rootView, id);
            if (rvFeaturedLayout == null) {
                break missingId;
            }

            return new ActivityFeaturedBinding((LinearLayout) rootView, binding_banner, imgBack,
                    rvFeaturedLayout);
        }
        // Example: with img_back absent, id still holds R.id.img_back at the break, so the message
        // ends in its package:id/img_back resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
