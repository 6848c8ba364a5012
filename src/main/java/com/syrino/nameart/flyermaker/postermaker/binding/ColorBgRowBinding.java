/*
 * Binds the row_color_bg layout, a LinearLayout root holding a CircleImageView and two
 * AppCompatImageViews identified as item_image, un_image and view_image. Both inflate overloads
 * create the tree and return bind's result. bind requires all three children and reports the first
 * missing ID through a NullPointerException. It then stores the children with the root in final
 * fields.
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
import com.syrino.nameart.flyermaker.postermaker.view.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ColorBgRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as CircleImageView, so bind's cast fails if item_image in the layout is any other view
   * class.
   */
  @NonNull
  public final CircleImageView itemImage;

  @NonNull
  public final AppCompatImageView unImage;

  @NonNull
  public final AppCompatImageView viewImage;

  public ColorBgRowBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView itemImage,
      @NonNull AppCompatImageView unImage, @NonNull AppCompatImageView viewImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.unImage = unImage;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorBgRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorBgRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only for layout params. With false, the call returns the
    // row root itself, which bind needs.
    View root = inflater.inflate(R.layout.row_color_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorBgRowBinding bind(@NonNull View rootView) {
    // A missing view stores its ID and leaves the block; the error below names it.
    int id;
    // Order matters for the message. For example, with item_image found and both un_image and
    // view_image absent, id is set to R.id.un_image and view_image is never looked up.
    missingId: {
      CircleImageView itemImage = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.item_image);
      if (itemImage == null) {
        id = R.id.item_image;
        break missingId;
      }

      AppCompatImageView unImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.un_image);
      if (unImage == null) {
        id = R.id.un_image;
        break missingId;
      }

      AppCompatImageView viewImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.view_image);
      if (viewImage == null) {
        id = R.id.view_image;
        break missingId;
      }

      return new ColorBgRowBinding((LinearLayout) rootView, itemImage, unImage, viewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
