/*
 * Gives typed access to the image search screen's views: a search field, a close icon, a progress
 * bar, two image lists and a nested binding for the error area. inflate creates the layout and
 * passes its root to bind. bind finds each of the six children in order and throws
 * NullPointerException naming the first id it cannot find, so only a fully resolved tree yields an
 * instance.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PixabayImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding built from the error view, so the error area's own views are reached through
   * this field rather than looked up again.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvSearchImage;

  @NonNull
  public final AppCompatEditText searchView;

  public PixabayImageBinding(@NonNull LinearLayout rootView, @NonNull ErrorLayoutBinding error,
      @NonNull AppCompatImageView imgClose, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvImage, @NonNull RecyclerView rvSearchImage,
      @NonNull AppCompatEditText searchView) {
    this.rootView = rootView;
    this.error = error;
    this.imgClose = imgClose;
    this.progressBar = progressBar;
    this.rvImage = rvImage;
    this.rvSearchImage = rvSearchImage;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PixabayImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixabayImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by hand below, so the view
    // given to bind is this layout's root, not the parent, and a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_pixabuyimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixabayImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run error, img_close, progressBar, rv_image, rv_search_image, search_view. If
      // progressBar and search_view are both absent, the message names progressBar.
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_search_image;
      RecyclerView rvSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchImage == null) {
        break missingId;
      }

      id = R.id.search_view;
      AppCompatEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root is
      // another type.
      return new PixabayImageBinding((LinearLayout) rootView, binding_error, imgClose, progressBar,
          rvImage, rvSearchImage, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
