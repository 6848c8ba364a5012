/*
 * Inflates the row_fonts_local layout and exposes its root LinearLayout and the grid_text
 * TextView. inflate leads to bind, which returns a binding only when grid_text is present. The
 * root is stored as both rootView and rootContainer.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FontRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView gridText;
    @NonNull
    public final LinearLayout rootContainer;
    /**
     * rootView and rootContainer receive the same root from bind, so they are one object.
     */
    public FontRowBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.gridText = textView;
        this.rootContainer = linearLayout2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FontRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FontRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated without attaching, so the returned view is the row's own root. Attaching with z
        // true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.row_fonts_local, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FontRowBinding bind(@NonNull View view) {
        // The lookup result is cast to TextView. A grid_text view of an unrelated class fails with
        // ClassCastException instead of the exception below.
        TextView gridText = (TextView) ViewBindings.findChildViewById(view, R.id.grid_text);
        if (gridText != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            return new FontRowBinding(linearLayout, gridText, linearLayout);
        }
        // Reached only when grid_text is absent. The message carries that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.grid_text)));
    }
}
