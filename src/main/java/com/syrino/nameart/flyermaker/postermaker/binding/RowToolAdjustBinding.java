/*
 * Binds the adjust-tool row layout, a LinearLayout root with an image and a label, to typed
 * fields. inflate builds the tree from R.layout.row_tool_adjust and calls bind. bind looks up the
 * image and label by id, then reuses the root as layoutToolAdjust.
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

public final class RowToolAdjustBinding implements ViewBinding {
     @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imgEdit;

    @NonNull
    public final CustomTextViewWithPopinsRegular lblEdit;

    /**
     * An alias of rootView, set from the same cast root in bind.
     */
    @NonNull
    public final LinearLayout layoutToolAdjust;

    public RowToolAdjustBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imgEdit,
            @NonNull CustomTextViewWithPopinsRegular lblEdit,
            @NonNull LinearLayout layoutToolAdjust) {
        this.rootView = rootView;
        this.imgEdit = imgEdit;
        this.lblEdit = lblEdit;
        this.layoutToolAdjust = layoutToolAdjust;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowToolAdjustBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowToolAdjustBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the row root instead of the parent; attaching
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.row_tool_adjust, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowToolAdjustBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // img_edit is checked before lbl_edit, so if both are missing the error names
            // img_edit.
            id = R.id.img_edit;
            AppCompatImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
            if (imgEdit == null) {
                break missingId;
            }

            id = R.id.lbl_edit;
            CustomTextViewWithPopinsRegular lblEdit = ViewBindings.findChildViewById(rootView, id);
            if (lblEdit == null) {
                break missingId;
            }

            // The root is not looked up by id because findChildViewById skips it; casting it
            // supplies both root fields, and a root that is not a LinearLayout throws
            // ClassCastException.
            LinearLayout layoutToolAdjust = (LinearLayout) rootView;
            return new RowToolAdjustBinding(layoutToolAdjust, imgEdit, lblEdit, layoutToolAdjust);
        }
        // Example: a missing label yields the message text followed by the package:id/lbl_edit
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
