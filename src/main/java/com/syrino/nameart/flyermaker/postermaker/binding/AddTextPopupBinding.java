/*
 * Binds the add-text popup layout to typed fields for a fit-to-size edit field, two dialog buttons
 * and a title. inflate builds the tree from R.layout.add_text_popup and passes its root to bind,
 * which finds each child by id. bind needs a LinearLayout root, because it casts the root before
 * building the binding. A failed lookup ends in a NullPointerException that names the missing id;
 * bind never returns a partial binding.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsSemi;
import com.syrino.nameart.flyermaker.postermaker.view.FitEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddTextPopupBinding implements ViewBinding {
     @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FitEditText autoFitEditText;

    @NonNull
    public final Button btnAddTextS;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final CustomTextViewWithPopinsSemi txtTitle;

    public AddTextPopupBinding(@NonNull LinearLayout rootView, @NonNull FitEditText autoFitEditText,
            @NonNull Button btnAddTextS, @NonNull Button btnCancel,
            @NonNull CustomTextViewWithPopinsSemi txtTitle) {
        this.rootView = rootView;
        this.autoFitEditText = autoFitEditText;
        this.btnAddTextS = btnAddTextS;
        this.btnCancel = btnCancel;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddTextPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the caller must
        // place getRoot() in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddTextPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed while attaching stays off, so the root takes its layout params from
        // parent and the inflater still returns the root; the attach step is done by hand
        // afterwards.
        View root = inflater.inflate(R.layout.add_text_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddTextPopupBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.auto_fit_edit_text;
            FitEditText autoFitEditText = ViewBindings.findChildViewById(rootView, id);
            if (autoFitEditText == null) {
                break missingId;
            }

            // The field names drop the Dialog suffix of these ids: btnAddTextS comes from
            // btnAddTextSDialog and btnCancel from btnCancelDialog.
            id = R.id.btnAddTextSDialog;
            Button btnAddTextS = ViewBindings.findChildViewById(rootView, id);
            if (btnAddTextS == null) {
                break missingId;
            }

            id = R.id.btnCancelDialog;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // The title is looked up last, so if both it and a button are missing, the error names
            // the button.
            id = R.id.txtTitle;
            CustomTextViewWithPopinsSemi txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, which is a
            // separate failure from the missing-id error below.
            return new AddTextPopupBinding((LinearLayout) rootView, autoFitEditText, btnAddTextS,
                    btnCancel, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
