/*
 * Holds typed references to the views of the row_color layout: a LinearLayout root that contains a
 * CircleImageView and an ImageView. Both inflate overloads inflate the layout detached, add it to
 * the parent only when asked, and then pass the root to bind. bind looks up each child by id and
 * either returns a binding or throws, naming the first id it could not find. All three fields are
 * final and are set once in the constructor.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowColorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CircleImageView itemImage;

    @NonNull
    public final ImageView viewImage;

    public RowColorBinding(@NonNull LinearLayout root, @NonNull CircleImageView itemImage,
            @NonNull ImageView viewImage) {
        this.root = root;
        this.itemImage = itemImage;
        this.viewImage = viewImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RowColorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the parent's layout params are not applied and the row is not attached
        // to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned view as the layout's own root,
        // which bind casts to LinearLayout. Inflating with true would return the parent instead.
        View root = inflater.inflate(R.layout.row_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowColorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The lookups run in order, item_image and then view_image. The first view that is absent
        // breaks out with id still holding its value, so the error message names that view.
        missingId: {
            id = R.id.item_image;
            CircleImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.view_image;
            ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
            if (viewImage == null) {
                break missingId;
            }

            // The cast needs the layout's root element to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new RowColorBinding((LinearLayout) rootView, itemImage, viewImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
