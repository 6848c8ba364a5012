/*
 * Binds the row_shape layout: a RelativeLayout root with three image views and a progress bar.
 * bind looks up img_main, img_shape, progressBar and view_image in that order. It stops at the
 * first id not found and throws a NullPointerException carrying that id's resource name; otherwise
 * it casts the root and builds the binding.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowShapeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgMain;

  @NonNull
  public final AppCompatImageView imgShape;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView viewImage;

  public RowShapeBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView imgMain,
      @NonNull AppCompatImageView imgShape, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView viewImage) {
    this.rootView = rootView;
    this.imgMain = imgMain;
    this.imgShape = imgShape;
    this.progressBar = progressBar;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned row is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShapeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Each id is assigned before its lookup, so a break leaves id at the failing view; for
    // example, it is R.id.view_image when only that view is absent.
    missingId: {
      id = R.id.img_main;
      AppCompatImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.img_shape;
      AppCompatImageView imgShape = ViewBindings.findChildViewById(rootView, id);
      if (imgShape == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_image;
      AppCompatImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all four children were found, and it throws
      // ClassCastException for any other root type.
      return new RowShapeBinding((RelativeLayout) rootView, imgMain, imgShape, progressBar,
          viewImage);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
