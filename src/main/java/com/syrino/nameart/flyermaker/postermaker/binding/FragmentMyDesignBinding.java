/*
 * Binds the fragment_mydesign layout, a RelativeLayout root holding seven required children, to
 * typed final fields. The two inflate overloads create the tree with the inflater and then
 * delegate to bind. bind finds each child under the root in a fixed order and builds the instance
 * only if every one is present. Callers reach the tree itself through getRoot and the children
 * through the public fields.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsRegular;

public final class FragmentMyDesignBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * Bound from the view whose id is cv_draft. The field name and the id differ, so search for
     * that id when changing the layout.
     */
    @NonNull
    public final CardView cardDraft;

    @NonNull
    public final AppCompatImageView imgDelete;

    @NonNull
    public final AppCompatImageView imgEdit;

    @NonNull
    public final LinearLayout lnrNoImage;

    @NonNull
    public final RecyclerView rvPoster;

    @NonNull
    public final CustomTextViewWithPopinsRegular txtDate;

    @NonNull
    public final CustomTextViewWithPopinsMedium txtTitle;

    /**
     * Only stores the references and checks nothing. bind is the path that confirms each argument
     * was found in the tree.
     */
    public FragmentMyDesignBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardDraft,
            @NonNull AppCompatImageView imgDelete, @NonNull AppCompatImageView imgEdit,
            @NonNull LinearLayout lnrNoImage, @NonNull RecyclerView rvPoster,
            @NonNull CustomTextViewWithPopinsRegular txtDate,
            @NonNull CustomTextViewWithPopinsMedium txtTitle) {
        this.root = rootView;
        this.cardDraft = cardDraft;
        this.imgDelete = imgDelete;
        this.imgEdit = imgEdit;
        this.lnrNoImage = lnrNoImage;
        this.rvPoster = rvPoster;
        this.txtDate = txtDate;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMyDesignBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the tree is created detached and without
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. It is applied by hand below, so
        // parent cannot be null when it is true.
        View root = inflater.inflate(R.layout.fragment_mydesign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyDesignBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The seven lookups run in declaration order and stop at the first null. Only that id is
        // reported, even if later children are missing too. For example, if both img_edit and
        // txt_date are absent, the message names img_edit.
        missingId: {
            id = R.id.cv_draft;
            CardView cvDraft = ViewBindings.findChildViewById(rootView, id);
            if (cvDraft == null) {
                break missingId;
            }

            id = R.id.img_delete;
            AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.img_edit;
            AppCompatImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
            if (imgEdit == null) {
                break missingId;
            }

            id = R.id.lnr_noimage;
            LinearLayout lnrNoimage = ViewBindings.findChildViewById(rootView, id);
            if (lnrNoimage == null) {
                break missingId;
            }

            id = R.id.rv_poster;
            // A view with this id that is not a RecyclerView makes the typed assignment throw
            // ClassCastException instead of breaking out.
            RecyclerView rvPoster = ViewBindings.findChildViewById(rootView, id);
            if (rvPoster == null) {
                break missingId;
            }

            id = R.id.txt_date;
            CustomTextViewWithPopinsRegular txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_title;
            CustomTextViewWithPopinsMedium txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when all seven children were found. The root must be a RelativeLayout
            // or this cast throws ClassCastException.
            return new FragmentMyDesignBinding((RelativeLayout) rootView, cvDraft, imgDelete,
                    imgEdit, lnrNoimage, rvPoster, txtDate, txtTitle);
        }
        // This is reached only through a break, so id is the first unresolved child.
        // getResourceName turns it into a readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
