/*
 * Binds the create-fragment layout to five LinearLayout fields found by id under a LinearLayout
 * root. inflate builds the tree from R.layout.fragment_create and hands its root to bind. bind
 * walks the ids in a fixed order and either returns a fully filled binding or throws an exception
 * that names the first missing id.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCreateBinding implements ViewBinding {
     @NonNull
    public final LinearLayout rootView;

    /**
     * The field names drop the lnr_ prefix of their ids: background is lnr_background, and the
     * same holds for the other four.
     */
    @NonNull
    public final LinearLayout background;

    @NonNull
    public final LinearLayout cate;

    @NonNull
    public final LinearLayout colorpicker;

    @NonNull
    public final LinearLayout customsize;

    @NonNull
    public final LinearLayout gallery;

    public FragmentCreateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout background,
            @NonNull LinearLayout cate, @NonNull LinearLayout colorpicker,
            @NonNull LinearLayout customsize, @NonNull LinearLayout gallery) {
        this.rootView = rootView;
        this.background = background;
        this.cate = cate;
        this.colorpicker = colorpicker;
        this.customsize = customsize;
        this.gallery = gallery;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout width and height attributes are not applied, and
        // the view stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call so that the inflated root, not the parent, is
        // what bind receives.
        View root = inflater.inflate(R.layout.fragment_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Each lookup overwrites id before searching, so at a break id names the view that was
            // not found. For example, if lnr_colorpicker alone is missing, the first two lookups
            // succeed and the error names lnr_colorpicker.
            id = R.id.lnr_background;
            LinearLayout background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.lnr_cate;
            LinearLayout cate = ViewBindings.findChildViewById(rootView, id);
            if (cate == null) {
                break missingId;
            }

            id = R.id.lnr_colorpicker;
            LinearLayout colorpicker = ViewBindings.findChildViewById(rootView, id);
            if (colorpicker == null) {
                break missingId;
            }

            id = R.id.lnr_customsize;
            LinearLayout customsize = ViewBindings.findChildViewById(rootView, id);
            if (customsize == null) {
                break missingId;
            }

            id = R.id.lnr_gallery;
            LinearLayout gallery = ViewBindings.findChildViewById(rootView, id);
            if (gallery == null) {
                break missingId;
            }

            // Every child is a LinearLayout, so besides a missing id, the root cast is the only
            // other point where bind can fail.
            return new FragmentCreateBinding((LinearLayout) rootView, background, cate, colorpicker,
                    customsize, gallery);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
