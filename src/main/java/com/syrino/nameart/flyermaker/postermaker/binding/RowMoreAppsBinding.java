/*
 * Binds the row_moreapps layout, a LinearLayout row holding an app icon image and an app name
 * text. inflate(LayoutInflater) delegates to the three-argument overload. That overload inflates
 * without attaching, adds the row to the parent only if asked, and then calls bind. bind resolves
 * iv_app and then tv_appname, and throws a NullPointerException naming whichever of them is
 * missing first.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowMoreAppsBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView appIcon;

    @NonNull
    public final CustomTextViewWithPopinsMedium appName;
    @NonNull
    public final LinearLayout rootView;

    /**
     * The appIcon field comes from iv_app and the appName field from tv_appname.
     */
    public RowMoreAppsBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull CustomTextViewWithPopinsMedium customTextViewWithPopinsMedium) {
        this.rootView = linearLayout;
        this.appIcon = appCompatImageView;
        this.appName = customTextViewWithPopinsMedium;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RowMoreAppsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RowMoreAppsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false gives the row layout params for that parent
        // without adding it. When z is true, viewGroup must be non-null for the addView call.
        View inflate = layoutInflater.inflate(R.layout.row_moreapps, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static RowMoreAppsBinding bind(@NonNull View view) {
        // i starts at iv_app and moves to tv_appname only after the icon is found. A row missing
        // both children therefore reports iv_app.
        int i = R.id.iv_app;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_app);
        if (appCompatImageView != null) {
            i = R.id.tv_appname;
            CustomTextViewWithPopinsMedium customTextViewWithPopinsMedium = (CustomTextViewWithPopinsMedium) ViewBindings.findChildViewById(view, R.id.tv_appname);
            if (customTextViewWithPopinsMedium != null) {
                // The row's root is cast to LinearLayout, so a root of another type fails with a
                // ClassCastException.
                return new RowMoreAppsBinding((LinearLayout) view, appCompatImageView, customTextViewWithPopinsMedium);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
