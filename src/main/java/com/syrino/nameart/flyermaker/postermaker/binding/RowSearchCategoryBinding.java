/*
 * Binds the row_search_category layout: a LinearLayout root that holds one
 * CustomTextViewWithPopinsMedium for the category text. Inflation follows the same steps as the
 * other row binding: the layout is inflated detached and added to the parent only when asked. bind
 * then looks up the single child by id and throws a NullPointerException naming that id if the
 * child is absent.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowSearchCategoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CustomTextViewWithPopinsMedium txtCategory;

    public RowSearchCategoryBinding(@NonNull LinearLayout root,
            @NonNull CustomTextViewWithPopinsMedium txtCategory) {
        this.root = root;
        this.txtCategory = txtCategory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RowSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout params come from a container and the row stays unattached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSearchCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and calling addView separately means bind always receives the
        // inflated LinearLayout itself and never the parent.
        View root = inflater.inflate(R.layout.row_search_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowSearchCategoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // There is only one lookup, so a break here always reports txt_category as the missing
        // view.
        missingId: {
            id = R.id.txt_category;
            CustomTextViewWithPopinsMedium txtCategory = ViewBindings.findChildViewById(rootView, id);
            if (txtCategory == null) {
                break missingId;
            }

            return new RowSearchCategoryBinding((LinearLayout) rootView, txtCategory);
        }
        // getResourceName turns the int id into its readable "package:type/name" form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
