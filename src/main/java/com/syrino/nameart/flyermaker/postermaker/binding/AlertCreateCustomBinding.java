/*
 * Binds the create-custom dialog layout, a create button plus height and width edit fields, to
 * typed fields. inflate builds the tree from R.layout.alert_createcustom and calls bind. bind
 * finds each child by id in turn and constructs the binding only once all three are present.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertCreateCustomBinding implements ViewBinding {
     @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnCreate;

    @NonNull
    public final AppCompatEditText edtHeight;

    @NonNull
    public final AppCompatEditText edtWidth;

    /**
     * Parameter order is height, then width; the two have the same type, so swapping them still
     * compiles.
     */
    public AlertCreateCustomBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreate,
            @NonNull AppCompatEditText edtHeight, @NonNull AppCompatEditText edtWidth) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.edtHeight = edtHeight;
        this.edtWidth = edtWidth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertCreateCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertCreateCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and attached afterwards only when asked to be; a true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.alert_createcustom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertCreateCustomBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Lookup order is btn_create, edt_height, edt_width, and only the first missing id is
            // reported even if more are absent.
            id = R.id.btn_create;
            Button btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.edt_height;
            AppCompatEditText edtHeight = ViewBindings.findChildViewById(rootView, id);
            if (edtHeight == null) {
                break missingId;
            }

            id = R.id.edt_width;
            AppCompatEditText edtWidth = ViewBindings.findChildViewById(rootView, id);
            if (edtWidth == null) {
                break missingId;
            }

            return new AlertCreateCustomBinding((LinearLayout) rootView, btnCreate, edtHeight,
                    edtWidth);
        }
        // getResourceName turns the int id back into its package:id/entry name so the message is
        // readable; if the id cannot be resolved, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
