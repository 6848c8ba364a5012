/*
 * Inflates the row_tool_expand layout and exposes its root LinearLayout, the img_edit image and
 * the lbl_edit label. inflate always goes through bind, which looks up img_edit and then lbl_edit,
 * throwing for the first one missing. The root is stored as both rootView and rootContainer.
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
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsRegular;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolExpandBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView imgEdit;
    @NonNull
    public final CustomTextViewWithPopinsRegular lblEdit;
    @NonNull
    public final LinearLayout rootContainer;
    /**
     * Positional assignment: bind passes the root for both the first and the last LinearLayout
     * parameters, so rootView and rootContainer are one object.
     */
    public ToolExpandBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull CustomTextViewWithPopinsRegular customTextViewWithPopinsRegular, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.imgEdit = appCompatImageView;
        this.lblEdit = customTextViewWithPopinsRegular;
        this.rootContainer = linearLayout2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ToolExpandBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ToolExpandBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only shapes layout params. attachToRoot stays false, so the returned view is
        // the row's root, and z true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.row_tool_expand, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ToolExpandBinding bind(@NonNull View view) {
        // i names the lookup in progress so the throw reports the right id. If img_edit is
        // missing, i is R.id.img_edit. If img_edit is found but lbl_edit is missing, i has already
        // been set to R.id.lbl_edit.
        int i = R.id.img_edit;
        AppCompatImageView imgEdit = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_edit);
        if (imgEdit != null) {
            i = R.id.lbl_edit;
            CustomTextViewWithPopinsRegular lblEdit = (CustomTextViewWithPopinsRegular) ViewBindings.findChildViewById(view, R.id.lbl_edit);
            if (lblEdit != null) {
                // The root must be a LinearLayout. It is cast only after both children are found.
                LinearLayout linearLayout = (LinearLayout) view;
                return new ToolExpandBinding(linearLayout, imgEdit, lblEdit, linearLayout);
            }
        }
        // Reached when either lookup returned null. getResourceName(i) names whichever of the two
        // ids failed first.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
