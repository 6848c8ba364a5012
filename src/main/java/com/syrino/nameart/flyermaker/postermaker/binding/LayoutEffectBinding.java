/*
 * Binds the effect layout, a RelativeLayout root holding a recycler view and a plain child view,
 * to typed fields. inflate builds the tree from R.layout.layout_effect and passes its root to
 * bind. bind needs both ids present and a RelativeLayout root.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEffectBinding implements ViewBinding {
     @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rcvEffect;

    /**
     * This is typed as a plain View, so bind accepts any view class under view_child_effect;
     * callers must cast it to use anything beyond View.
     */
    @NonNull
    public final View viewChildEffect;

    public LayoutEffectBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rcvEffect,
            @NonNull View viewChildEffect) {
        this.rootView = rootView;
        this.rcvEffect = rcvEffect;
        this.viewChildEffect = viewChildEffect;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEffectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the returned binding's root is the inflated layout
        // itself rather than the parent; addView then attaches it when asked.
        View root = inflater.inflate(R.layout.layout_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEffectBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.rcv_effect;
            RecyclerView rcvEffect = ViewBindings.findChildViewById(rootView, id);
            if (rcvEffect == null) {
                break missingId;
            }

            id = R.id.view_child_effect;
            // findChildViewById searches only below rootView, so the root itself can never match
            // view_child_effect.
            View viewChildEffect = ViewBindings.findChildViewById(rootView, id);
            if (viewChildEffect == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout root; any other root type throws ClassCastException.
            return new LayoutEffectBinding((RelativeLayout) rootView, rcvEffect, viewChildEffect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
