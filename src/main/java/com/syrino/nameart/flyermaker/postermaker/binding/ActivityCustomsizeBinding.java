/*
 * Gives typed access to the views of the activity_customsize layout: the banner, the frame and the
 * back button. A caller can go through inflate, which inflates the layout and then calls bind on
 * the new root. A caller can also pass an existing root straight to bind. bind looks up each
 * required child in a fixed order and returns a fully filled binding, or throws naming the first
 * ID it could not find. The banner is wrapped in its own AdBannerBinding, so the views inside it
 * are checked too.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCustomsizeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding for the included banner layout, built from the child view whose ID is banner.
     */
    @NonNull
    public final AdBannerBinding banner;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatImageView imgBack;

    public ActivityCustomsizeBinding(@NonNull LinearLayout linearLayout, @NonNull AdBannerBinding adBannerBinding, @NonNull FrameLayout frameLayout2, @NonNull AppCompatImageView appCompatImageView) {
        rootView = linearLayout;
        this.banner = adBannerBinding;
        this.frameLayout = frameLayout2;
        this.imgBack = appCompatImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomsizeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomsizeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params; attaching
        // is done by hand below, which means a true attachToParent needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.activity_customsize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomsizeBinding bind(@NonNull View rootView2) {
        // id records which lookup failed: each failed branch copies its ID outward, so the message
        // names the first missing view; with banner and framelayout present but img_back absent,
        // id2 becomes img_back, then id does.
        int id = R.id.banner;
        View bannerView = ViewBindings.findChildViewById(rootView2, R.id.banner);
        if (bannerView != null) {
            AdBannerBinding bind = AdBannerBinding.bind(bannerView);
            int id2 = R.id.framelayout;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, R.id.framelayout);
            if (frameLayout2 != null) {
                int id3 = R.id.img_back;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.img_back);
                if (appCompatImageView != null) {
                    // The cast assumes the layout's top-level view is a LinearLayout.
                    return new ActivityCustomsizeBinding((LinearLayout) rootView2, bind, frameLayout2, appCompatImageView);
                }
                id2 = id3;
            }
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
