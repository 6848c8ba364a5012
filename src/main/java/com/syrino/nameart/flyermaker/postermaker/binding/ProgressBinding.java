/*
 * Binds the progress layout, a LinearLayout root whose single required child is the loading
 * message text. Both inflate overloads end in bind, which throws a NullPointerException if
 * loading_msg is absent.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsSemi;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressBinding implements ViewBinding {
    @NonNull
    public final CustomTextViewWithPopinsSemi loadingMsg;
    @NonNull
    public final LinearLayout rootView;

    public ProgressBinding(@NonNull LinearLayout linearLayout, @NonNull CustomTextViewWithPopinsSemi customTextViewWithPopinsSemi) {
        this.rootView = linearLayout;
        this.loadingMsg = customTextViewWithPopinsSemi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching and adds the view with addView only when z is true. In that
        // case viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.progress, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View view) {
        // With a single child there is nothing to track, so the failure message uses
        // R.id.loading_msg directly instead of a running id variable.
        CustomTextViewWithPopinsSemi customTextViewWithPopinsSemi = (CustomTextViewWithPopinsSemi) ViewBindings.findChildViewById(view, R.id.loading_msg);
        if (customTextViewWithPopinsSemi != null) {
            // The root must be a LinearLayout for this cast to succeed.
            return new ProgressBinding((LinearLayout) view, customTextViewWithPopinsSemi);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.loading_msg)));
    }
}
