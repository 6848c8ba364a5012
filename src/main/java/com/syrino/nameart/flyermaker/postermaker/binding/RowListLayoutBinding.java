/*
 * Binds the row_list_layout tree, rooted in a FrameLayout, to nine typed final fields. The fields
 * include a DragListView from an external drag-and-drop list library. The inflate overloads create
 * the tree and pass it to bind, which looks up eight children by id in a fixed order. A single
 * missing child aborts construction with a NullPointerException naming it, so a returned instance
 * always has every field filled.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.nameart.R;
import com.woxthebox.draglistview.DragListView;

public final class RowListLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * Typed as plain View, so whatever class the layout uses under HintView is accepted without a
     * cast failure.
     */
    @NonNull
    public final View hintView;

    @NonNull
    public final AppCompatImageView btnLayControls;

    @NonNull
    public final DragListView dragListView;

    @NonNull
    public final RelativeLayout layFrame;

    @NonNull
    public final RelativeLayout layLeft;

    @NonNull
    public final RelativeLayout layText;

    /**
     * Held as a LinearLayout. A view of another class under swipe_refresh_layout makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout swipeRefreshLayout;

    @NonNull
    public final TextView txtNoLayers;

    /**
     * Assigns the arguments without validation. bind is the path that ensures none is null.
     */
    public RowListLayoutBinding(@NonNull FrameLayout rootView, @NonNull View hintView,
            @NonNull AppCompatImageView btnLayControls, @NonNull DragListView dragListView,
            @NonNull RelativeLayout layFrame, @NonNull RelativeLayout layLeft,
            @NonNull RelativeLayout layText, @NonNull LinearLayout swipeRefreshLayout,
            @NonNull TextView txtNoLayers) {
        this.root = rootView;
        this.hintView = hintView;
        this.btnLayControls = btnLayControls;
        this.dragListView = dragListView;
        this.layFrame = layFrame;
        this.layLeft = layLeft;
        this.layText = layText;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.txtNoLayers = txtNoLayers;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static RowListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to calling the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call and done below only when attachToParent is
        // true. In that case parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.row_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowListLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each lookup assigns id first, so breaking out leaves the id of the first absent child.
        // For example, if drag_list_view exists but lay_frame does not, id is R.id.lay_frame and
        // the later lookups never run.
        missingId: {
            id = R.id.HintView;
            View hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.btn_layControls;
            AppCompatImageView btnLayControls = ViewBindings.findChildViewById(rootView, id);
            if (btnLayControls == null) {
                break missingId;
            }

            id = R.id.drag_list_view;
            // The lookup is generic, so its result is cast to DragListView on assignment, and a
            // view of another class under this id throws ClassCastException.
            DragListView dragListView = ViewBindings.findChildViewById(rootView, id);
            if (dragListView == null) {
                break missingId;
            }

            id = R.id.lay_frame;
            RelativeLayout layFrame = ViewBindings.findChildViewById(rootView, id);
            if (layFrame == null) {
                break missingId;
            }

            id = R.id.lay_left;
            RelativeLayout layLeft = ViewBindings.findChildViewById(rootView, id);
            if (layLeft == null) {
                break missingId;
            }

            id = R.id.lay_text;
            RelativeLayout layText = ViewBindings.findChildViewById(rootView, id);
            if (layText == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            LinearLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The id's capitalisation (txt_Nolayers) must match the layout exactly. A mismatch
            // leaves the lookup null and triggers the exception below.
            id = R.id.txt_Nolayers;
            TextView txtNolayers = ViewBindings.findChildViewById(rootView, id);
            if (txtNolayers == null) {
                break missingId;
            }

            // Reached only when all eight children were found. The cast requires the root to be a
            // FrameLayout and throws ClassCastException otherwise.
            return new RowListLayoutBinding((FrameLayout) rootView, hintView, btnLayControls,
                    dragListView, layFrame, layLeft, layText, swipeRefreshLayout, txtNolayers);
        }
        // Runs only after a break. getResourceName converts the first unresolved id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
