/*
 * Binds one row of the row_draft layout: a CardView root holding a delete image and a
 * DynamicHeightImageView for the poster. bind looks the two children up by id in a fixed order and
 * builds the holder only when both are present. Otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.view.DynamicHeightImageView;

final public class RowDraftBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView deleteImage;

  @NonNull
  public final DynamicHeightImageView posterImage;

  public RowDraftBinding(@NonNull CardView rootView, @NonNull AppCompatImageView deleteImage,
      @NonNull DynamicHeightImageView posterImage) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.posterImage = posterImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDraftBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. For
    // example, with img_delete found but img_poster absent, the message names img_poster.
    missingId: {
      id = R.id.img_delete;
      AppCompatImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.img_poster;
      DynamicHeightImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a CardView raises ClassCastException only
      // after both children were found.
      return new RowDraftBinding((CardView) rootView, deleteImage, posterImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
