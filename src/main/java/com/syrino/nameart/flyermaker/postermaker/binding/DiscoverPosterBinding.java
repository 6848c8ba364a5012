/*
 * Binds the views of activity_discoverposter into final fields: a LinearLayout root with a back
 * image, a progress bar, a poster RecyclerView and two included sub-layouts. The inflate overloads
 * create the tree and pass its root to bind, which checks each id in turn and throws naming the
 * first one not found. The included banner and error views are not kept as plain views. bind wraps
 * each one in its own binding class, and callers reach their children through those bindings.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscoverPosterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding that bind builds from the child found under id banner, not that child
   * view itself; error below is built the same way.
   */
  @NonNull
  public final AdBannerBinding banner;

  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPoster;

  public DiscoverPosterBinding(@NonNull LinearLayout rootView, @NonNull AdBannerBinding banner,
      @NonNull ErrorLayoutBinding error, @NonNull AppCompatImageView imgBack,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPoster) {
    this.rootView = rootView;
    this.banner = banner;
    this.error = error;
    this.imgBack = imgBack;
    this.progressBar = progressBar;
    this.rvPoster = rvPoster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies the root's layout params.
    // attachToParent true requires a non-null parent, because the next step calls addView on it.
    View root = inflater.inflate(R.layout.activity_discoverposter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The nested bind runs on the found banner view right away, before the remaining ids of this
      // layout are looked up.
      AdBannerBinding binding_banner = AdBannerBinding.bind(banner);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_poster;
      RecyclerView rvPoster = ViewBindings.findChildViewById(rootView, id);
      if (rvPoster == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new DiscoverPosterBinding((LinearLayout) rootView, binding_banner, binding_error,
          imgBack, progressBar, rvPoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
