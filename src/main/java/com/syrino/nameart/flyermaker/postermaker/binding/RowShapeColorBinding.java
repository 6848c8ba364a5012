/*
 * Binds the row_shape_color layout, a RelativeLayout holding three AppCompatImageView children:
 * item_image, item_unimage and view_image. inflate builds the tree and hands it to bind. bind
 * finds each child by id and returns a holder with all three, or throws a NullPointerException
 * naming the first one absent.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.nameart.R;

final public class RowShapeColorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatImageView itemUnimage;

  @NonNull
  public final AppCompatImageView viewImage;

  public RowShapeColorBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView itemImage, @NonNull AppCompatImageView itemUnimage,
      @NonNull AppCompatImageView viewImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemUnimage = itemUnimage;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShapeColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShapeColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params. attachToParent true needs a
    // non-null parent, since the view is added by hand.
    View root = inflater.inflate(R.layout.row_shape_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShapeColorBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    // Each failed lookup breaks out with id left at that view. If item_image and item_unimage
    // resolve but view_image does not, id is R.id.view_image and the message names it.
    missingId: {
      id = R.id.item_image;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_unimage;
      AppCompatImageView itemUnimage = ViewBindings.findChildViewById(rootView, id);
      if (itemUnimage == null) {
        break missingId;
      }

      id = R.id.view_image;
      AppCompatImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // The holder is built, and the root cast, only once all three lookups have succeeded.
      return new RowShapeColorBinding((RelativeLayout) rootView, itemImage, itemUnimage, viewImage);
    }
    // getResourceName turns the int id back into its full resource name for the message, for
    // example one ending in id/view_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
