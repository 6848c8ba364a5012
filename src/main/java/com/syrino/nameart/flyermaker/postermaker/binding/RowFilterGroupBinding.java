/*
 * Binds the filter-group row layout, a RelativeLayout root that holds a text label. inflate builds
 * it from R.layout.row_filter_group and passes the root to bind. bind finds only the label by id,
 * and the root fills both rootView and layoutFilterGroup.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsRegular;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowFilterGroupBinding implements ViewBinding {
     @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CustomTextViewWithPopinsRegular lblFilterGroup;

    /**
     * This is the same object as rootView, because bind passes the root for both, so changes made
     * through either field affect one view.
     */
    @NonNull
    public final RelativeLayout layoutFilterGroup;

    public RowFilterGroupBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomTextViewWithPopinsRegular lblFilterGroup,
            @NonNull RelativeLayout layoutFilterGroup) {
        this.rootView = rootView;
        this.lblFilterGroup = lblFilterGroup;
        this.layoutFilterGroup = layoutFilterGroup;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind gets the row root; attach only with a non-null parent.
        View root = inflater.inflate(R.layout.row_filter_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowFilterGroupBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Only one lookup is needed: findChildViewById skips the root, and layoutFilterGroup
            // is the root. If the label is missing, the error names lbl_filter_group.
            id = R.id.lbl_filter_group;
            CustomTextViewWithPopinsRegular lblFilterGroup = ViewBindings.findChildViewById(rootView, id);
            if (lblFilterGroup == null) {
                break missingId;
            }

            // The root is cast once and reused for both fields; a root that is not a
            // RelativeLayout throws ClassCastException here.
            RelativeLayout layoutFilterGroup = (RelativeLayout) rootView;
            return new RowFilterGroupBinding(layoutFilterGroup, lblFilterGroup, layoutFilterGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
