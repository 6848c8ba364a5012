/*
 * Gives typed access to the views of the row_effect_child layout: three image views and the root
 * RelativeLayout. The root is exposed both as rootView and as rootLayout. inflate creates the tree
 * and calls bind on it. bind can also attach to a root that was inflated elsewhere. bind resolves
 * the three images in order and returns a binding only when all exist. If one is missing, it
 * throws, naming the first ID it could not find.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowEffectChildBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView imgDeleteEffect;
    @NonNull
    public final AppCompatImageView imgDownload;
    @NonNull
    public final AppCompatImageView imgLight;
    /**
     * Same object as rootView; bind passes the one cast root for both arguments.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    public RowEffectChildBinding(@NonNull RelativeLayout relativeLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull RelativeLayout relativeLayout2) {
        rootView = relativeLayout;
        this.imgDeleteEffect = appCompatImageView;
        this.imgDownload = appCompatImageView2;
        this.imgLight = appCompatImageView3;
        this.rootLayout = relativeLayout2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowEffectChildBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is detached and has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowEffectChildBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; a true attachToParent adds the view by hand and so needs a
        // non-null parent.
        View root = layoutInflater.inflate(R.layout.row_effect_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowEffectChildBinding bind(@NonNull View rootView2) {
        // Order is img_delete_effect, img_download, img_light; if img_download is missing, id2
        // keeps its starting value and is copied into id, so the message names img_download.
        int id = R.id.img_delete_effect;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.img_delete_effect);
        if (appCompatImageView != null) {
            int id2 = R.id.img_download;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.img_download);
            if (appCompatImageView2 != null) {
                int id3 = R.id.img_light;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.img_light);
                if (appCompatImageView3 != null) {
                    // Cast once and reused, so rootView and rootLayout point at the same object;
                    // the cast assumes the root is a RelativeLayout.
                    RelativeLayout relativeLayout = (RelativeLayout) rootView2;
                    return new RowEffectChildBinding(relativeLayout, appCompatImageView, appCompatImageView2, appCompatImageView3, relativeLayout);
                }
                id2 = id3;
            }
            id = id2;
        }
        // getResourceName gives the full resource name of the failed ID for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
