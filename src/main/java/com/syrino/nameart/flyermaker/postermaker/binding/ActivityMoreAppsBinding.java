/*
 * Binds the activity_moreapps layout to typed fields: a back image, a progress bar and a list.
 * Callers either use one of the two inflate overloads, which both end in bind, or pass an already
 * inflated root to bind directly. bind looks up each child by id in a fixed order and throws a
 * NullPointerException that names the first one it cannot find.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMoreAppsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityMoreAppsBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull ProgressBar progressBar2, @NonNull RecyclerView recyclerView2) {
        this.rootView = linearLayout;
        this.imgBack = appCompatImageView;
        this.progressBar = progressBar2;
        this.recyclerView = recyclerView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with a null parent and attachToRoot false, so the returned root is not attached
        // to any container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed with attachToRoot false so the inflater can build layout params for
        // that parent without adding the view. The addView below does the attaching, so a true z
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_moreapps, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityMoreAppsBinding bind(@NonNull View view) {
        // i is reassigned before every lookup, so when a lookup returns null the exception at the
        // end names that id. For example, if img_back is found but progressBar is not, the message
        // uses R.id.progressBar.
        int i = R.id.img_back;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_back);
        if (appCompatImageView != null) {
            i = R.id.progressBar;
            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar2 != null) {
                i = R.id.recyclerview_main_list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerview_main_list);
                if (recyclerView != null) {
                    // The root is cast to LinearLayout, so bind only accepts a view of that type.
                    // The child recyclerview_main_list is stored in the recyclerView field.
                    return new ActivityMoreAppsBinding((LinearLayout) view, appCompatImageView, progressBar2, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
