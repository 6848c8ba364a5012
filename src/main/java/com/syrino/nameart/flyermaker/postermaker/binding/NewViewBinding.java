/*
 * Wraps the new_view layout, whose root is a MyCardView holding five action rows, a CardView, an
 * image and a bottom row, in typed final fields. inflate creates the tree and forwards it to bind.
 * bind checks each required child in turn and builds the instance only when all are present. The
 * root is exposed twice, as root and as myCardView, both referencing the same object.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.view.MyCardView;

public final class NewViewBinding implements ViewBinding {
    @NonNull
    public final MyCardView root;

    @NonNull
    public final LinearLayout actionDelete;

    @NonNull
    public final LinearLayout actionDuplicate;

    @NonNull
    public final LinearLayout actionPreview;

    @NonNull
    public final LinearLayout actionReedit;

    @NonNull
    public final LinearLayout actionShare;

    @NonNull
    public final CardView cardView;

    /**
     * Set from the same cast of rootView as root, so this is never a separate child and always the
     * same object as root.
     */
    @NonNull
    public final MyCardView myCardView;

    @NonNull
    public final AppCompatImageView frontCard;

    @NonNull
    public final LinearLayout lnrBottomView;

    /**
     * Stores references without checks. The myCardView argument is expected to be rootView itself,
     * as bind supplies it.
     */
    public NewViewBinding(@NonNull MyCardView rootView, @NonNull LinearLayout actionDelete,
            @NonNull LinearLayout actionDuplicate, @NonNull LinearLayout actionPreview,
            @NonNull LinearLayout actionReedit, @NonNull LinearLayout actionShare,
            @NonNull CardView cardView, @NonNull MyCardView myCardView,
            @NonNull AppCompatImageView frontCard, @NonNull LinearLayout lnrBottomView) {
        this.root = rootView;
        this.actionDelete = actionDelete;
        this.actionDuplicate = actionDuplicate;
        this.actionPreview = actionPreview;
        this.actionReedit = actionReedit;
        this.actionShare = actionShare;
        this.cardView = cardView;
        this.myCardView = myCardView;
        this.frontCard = frontCard;
        this.lnrBottomView = lnrBottomView;
    }

    @Override
    @NonNull
    public MyCardView getRoot() {
        return root;
    }

    @NonNull
    public static NewViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the card is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. Attaching happens below only on request, and
        // then parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.new_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewViewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Before each lookup, id is set to the view being sought, so a break leaves the missing
        // view's id in place. For example, with action_delete through action_reedit present but
        // action_share absent, id is R.id.action_share at the throw.
        missingId: {
            id = R.id.action_delete;
            LinearLayout actionDelete = ViewBindings.findChildViewById(rootView, id);
            if (actionDelete == null) {
                break missingId;
            }

            id = R.id.action_duplicate;
            LinearLayout actionDuplicate = ViewBindings.findChildViewById(rootView, id);
            if (actionDuplicate == null) {
                break missingId;
            }

            id = R.id.action_preview;
            LinearLayout actionPreview = ViewBindings.findChildViewById(rootView, id);
            if (actionPreview == null) {
                break missingId;
            }

            id = R.id.action_reedit;
            LinearLayout actionReedit = ViewBindings.findChildViewById(rootView, id);
            if (actionReedit == null) {
                break missingId;
            }

            id = R.id.action_share;
            LinearLayout actionShare = ViewBindings.findChildViewById(rootView, id);
            if (actionShare == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // This cast runs only after the first six lookups succeed. If the root is not a
            // MyCardView, it throws ClassCastException here rather than the missing-view
            // NullPointerException.
            MyCardView myCardView = (MyCardView) rootView;

            // The id is camelCase unlike its neighbours. It must match the layout exactly or the
            // lookup returns null.
            id = R.id.frontCard;
            AppCompatImageView frontCard = ViewBindings.findChildViewById(rootView, id);
            if (frontCard == null) {
                break missingId;
            }

            id = R.id.lnr_bottomview;
            LinearLayout lnrBottomview = ViewBindings.findChildViewById(rootView, id);
            if (lnrBottomview == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. rootView is cast again here to fill
            // the root field, alongside the myCardView already cast.
            return new NewViewBinding((MyCardView) rootView, actionDelete, actionDuplicate,
                    actionPreview, actionReedit, actionShare, cardView, myCardView, frontCard,
                    lnrBottomview);
        }
        // getResourceName gives the full resource name of the first unresolved id, so the
        // exception names a view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
