/*
 * Inflates the row_text_gradient resource, or wraps an existing view, and binds its two image
 * views and its progress bar under a RelativeLayout root. Both inflate overloads delegate to bind,
 * which resolves the children by id in order and throws on the first one missing. Unlike the other
 * bindings, there is no separate container field; the root is exposed only through rootView and
 * getRoot.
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

public final class RowTextGradientBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatImageView itemUnimage;

  @NonNull
  public final ProgressBar progressBar;

  public RowTextGradientBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView itemImage, @NonNull AppCompatImageView itemUnimage,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemUnimage = itemUnimage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTextGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTextGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; the attachToParent branch below
    // adds the view itself, and that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.row_text_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTextGradientBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declared order, so the item_image id is reported before any other missing
      // view.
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three lookups succeed. A root of another
      // type therefore raises ClassCastException only when every child exists.
      return new RowTextGradientBinding((RelativeLayout) rootView, itemImage, itemUnimage,
          progressBar);
    }
    // The message holds the full resource name of id, for example ending in id/item_unimage when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
