/*
 * Binds the row_galleryimage layout, whose root is a CardView holding a delete icon, an image view
 * and a progress bar. inflate loads the layout and calls bind. bind finds the three children by
 * id, in that order, and throws naming the first that is missing.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowGalleryimageBinding implements ViewBinding {
  /**
   * Typed as CardView, unlike the LinearLayout roots of the other bindings, because bind casts the
   * root to CardView.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CircleImageView imgDelete;

  @NonNull
  public final AppCompatImageView imgPixabuy;

  @NonNull
  public final ProgressBar progressBar;

  public RowGalleryimageBinding(@NonNull CardView rootView, @NonNull CircleImageView imgDelete,
      @NonNull AppCompatImageView imgPixabuy, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgPixabuy = imgPixabuy;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGalleryimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGalleryimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets the row's layout params here; attaching happens below and
    // only if requested.
    View root = inflater.inflate(R.layout.row_galleryimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGalleryimageBinding bind(@NonNull View rootView) {
    int id;
    // If img_pixabuy is the first absent id, id is R.id.img_pixabuy when the block breaks, and the
    // message names it.
    missingId: {
      id = R.id.img_delete;
      CircleImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_pixabuy;
      AppCompatImageView imgPixabuy = ViewBindings.findChildViewById(rootView, id);
      if (imgPixabuy == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new RowGalleryimageBinding((CardView) rootView, imgDelete, imgPixabuy, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
