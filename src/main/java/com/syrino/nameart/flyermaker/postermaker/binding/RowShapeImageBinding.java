/*
 * Gives typed access to the views of the row_shape_image layout: three image views and a progress
 * bar under a RelativeLayout root. inflate builds the tree and passes its root to bind. bind can
 * also be called directly on a root that already exists. bind resolves four children in a fixed
 * order and returns a binding only when each one is found. It stops at the first missing child and
 * throws, carrying that child's resource name.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowShapeImageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView imgMain;
    @NonNull
    public final AppCompatImageView imgShape;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatImageView viewImage;

    public RowShapeImageBinding(@NonNull RelativeLayout relativeLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull ProgressBar progressBar2, @NonNull AppCompatImageView appCompatImageView3) {
        rootView = relativeLayout;
        this.imgMain = appCompatImageView;
        this.imgShape = appCompatImageView2;
        this.progressBar = progressBar2;
        this.viewImage = appCompatImageView3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowShapeImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the row is detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowShapeImageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so a true attachToParent adds the view manually and needs
        // a non-null parent.
        View root = layoutInflater.inflate(R.layout.row_shape_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowShapeImageBinding bind(@NonNull View rootView2) {
        // Order is img_main, img_shape, progressBar, view_image; if view_image is missing, id3
        // takes id4, then id2 and id take it in turn, so the message names view_image.
        int id = R.id.img_main;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.img_main);
        if (appCompatImageView != null) {
            int id2 = R.id.img_shape;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.img_shape);
            if (appCompatImageView2 != null) {
                int id3 = R.id.progressBar;
                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(rootView2, R.id.progressBar);
                if (progressBar2 != null) {
                    int id4 = R.id.view_image;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.view_image);
                    if (appCompatImageView3 != null) {
                        // Reached only when all four lookups succeed; the cast assumes the root is
                        // a RelativeLayout.
                        return new RowShapeImageBinding((RelativeLayout) rootView2, appCompatImageView, appCompatImageView2, progressBar2, appCompatImageView3);
                    }
                    id3 = id4;
                }
                id2 = id3;
            }
            id = id2;
        }
        // The failed ID is converted to its full resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
