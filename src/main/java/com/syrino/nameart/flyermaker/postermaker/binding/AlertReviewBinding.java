/*
 * Gives typed access to the views of the alert_review layout, whose root must be a LinearLayout.
 * inflate builds the tree and passes it to bind, or a caller hands an existing tree straight to
 * bind. bind resolves the six child ids once and the constructor keeps them in final fields, so no
 * further lookups are needed. If any child is absent, no instance is created and a
 * NullPointerException names the missing resource.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;

public final class AlertReviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final AppCompatEditText edtFeedback;

    @NonNull
    public final LinearLayout lnrFeedback;

    @NonNull
    public final LinearLayout lnrMain;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final CustomTextViewWithPopinsMedium txtNoThanks;

    public AlertReviewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSubmit,
            @NonNull AppCompatEditText edtFeedback, @NonNull LinearLayout lnrFeedback,
            @NonNull LinearLayout lnrMain, @NonNull AppCompatRatingBar ratingBar,
            @NonNull CustomTextViewWithPopinsMedium txtNoThanks) {
        this.root = rootView;
        this.btnSubmit = btnSubmit;
        this.edtFeedback = edtFeedback;
        this.lnrFeedback = lnrFeedback;
        this.lnrMain = lnrMain;
        this.ratingBar = ratingBar;
        this.txtNoThanks = txtNoThanks;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AlertReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the inflater has no container to build the
        // root's layout parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so attaching happens once, below, and only on
        // request. Passing parent still lets it build layout parameters suited to that container.
        // When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.alert_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertReviewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // id is set before each lookup, so after a break it still holds the failed view's id. For
        // example, if btn_submit is found but edt_feedback is not, id equals R.id.edt_feedback
        // when control reaches the throw.
        missingId: {
            id = R.id.btn_submit;
            // The result is cast to the variable's type, so a view of another class under this id
            // throws ClassCastException instead of taking the null path.
            AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edt_feedback;
            AppCompatEditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
            if (edtFeedback == null) {
                break missingId;
            }

            id = R.id.lnr_feedback;
            LinearLayout lnrFeedback = ViewBindings.findChildViewById(rootView, id);
            if (lnrFeedback == null) {
                break missingId;
            }

            id = R.id.lnr_main;
            LinearLayout lnrMain = ViewBindings.findChildViewById(rootView, id);
            if (lnrMain == null) {
                break missingId;
            }

            id = R.id.ratingbar;
            AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.txt_nothanks;
            CustomTextViewWithPopinsMedium txtNoThanks = ViewBindings.findChildViewById(rootView, id);
            if (txtNoThanks == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. This cast throws ClassCastException if
            // the tree's root is not a LinearLayout.
            return new AlertReviewBinding((LinearLayout) rootView, btnSubmit, edtFeedback,
                    lnrFeedback, lnrMain, ratingBar, txtNoThanks);
        }
        // This runs only after a break. It turns the numeric id into its full package:type/entry
        // name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
