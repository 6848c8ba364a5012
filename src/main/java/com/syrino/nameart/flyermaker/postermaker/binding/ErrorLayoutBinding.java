/*
 * Inflates the layout_error layout and pairs its root LinearLayout with the btn_refresh button.
 * Both inflate overloads end in bind, which returns a binding when that button is found and
 * otherwise throws, naming its id. The root fills both rootView and rootErrorLayout.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatButton btnRefresh;
    @NonNull
    public final LinearLayout rootErrorLayout;
    /**
     * Positional: the first LinearLayout becomes rootView and the second rootErrorLayout. bind
     * passes the same root for both.
     */
    public ErrorLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatButton appCompatButton, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.btnRefresh = appCompatButton;
        this.rootErrorLayout = linearLayout2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ErrorLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ErrorLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false, so the inflater returns the layout root itself. If z is true,
        // viewGroup must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.layout_error, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ErrorLayoutBinding bind(@NonNull View view) {
        // Only one child is required, so the failure message can name R.id.btn_refresh directly
        // without tracking the id in a variable.
        AppCompatButton btnRefresh = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_refresh);
        if (btnRefresh != null) {
            // A root that is not a LinearLayout fails this cast with ClassCastException.
            LinearLayout linearLayout = (LinearLayout) view;
            return new ErrorLayoutBinding(linearLayout, btnRefresh, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_refresh)));
    }
}
