/*
 * Inflates the row_filter resource, or wraps an existing view, and exposes its image view, its
 * text view and its LinearLayout root as typed fields. The inflate overloads delegate to bind,
 * which finds the two children by id and reuses the root as container. A missing child throws
 * NullPointerException naming the first absent id.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgFilter;

  @NonNull
  public final CustomTextViewWithPopinsMedium lblFilterName;

  /**
   * Same object as rootView. bind does not look it up by id.
   */
  @NonNull
  public final LinearLayout container;

  public RowFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgFilter,
      @NonNull CustomTextViewWithPopinsMedium lblFilterName, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.imgFilter = imgFilter;
    this.lblFilterName = lblFilterName;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; attaching happens separately below.
    View root = inflater.inflate(R.layout.row_filter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_filter;
      AppCompatImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.lbl_filter_name;
      CustomTextViewWithPopinsMedium lblFilterName = ViewBindings.findChildViewById(rootView, id);
      if (lblFilterName == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new RowFilterBinding((LinearLayout) rootView, imgFilter, lblFilterName, container);
    }
    // Only the first missing view in lookup order is reported. If both are absent, id still holds
    // img_filter, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
