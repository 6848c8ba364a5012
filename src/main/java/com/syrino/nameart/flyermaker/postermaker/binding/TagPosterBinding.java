/*
 * Binds activity_tag_poster into final fields: a LinearLayout root with a back image, a load-more
 * progress bar, a poster RecyclerView, a search text view and two included sub-layouts. The
 * inflate overloads build the tree and pass its root to bind, the single place where views are
 * looked up. bind checks six ids in a fixed order and throws naming the first one absent. The
 * banner and error children are wrapped in their own bindings during the lookup, so their fields
 * hold those bindings rather than views.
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
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TagPosterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built by AdBannerBinding.bind on the child found under id banner; error below is built the
   * same way from the error child.
   */
  @NonNull
  public final AdBannerBinding banner;

  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ProgressBar loadmoreProgress;

  @NonNull
  public final RecyclerView rvPoster;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtSearch;

  public TagPosterBinding(@NonNull LinearLayout rootView, @NonNull AdBannerBinding banner,
      @NonNull ErrorLayoutBinding error, @NonNull AppCompatImageView imgBack,
      @NonNull ProgressBar loadmoreProgress, @NonNull RecyclerView rvPoster,
      @NonNull CustomTextViewWithPopinsMedium txtSearch) {
    this.rootView = rootView;
    this.banner = banner;
    this.error = error;
    this.imgBack = imgBack;
    this.loadmoreProgress = loadmoreProgress;
    this.rvPoster = rvPoster;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets fitting layout params. The root is added to the
    // parent in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tag_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Suppose banner and error are present but img_back is not. Both nested bindings are already
    // built when the break leaves with id set to R.id.img_back, so that name goes into the message
    // and the nested bindings are dropped.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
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

      id = R.id.loadmore_progress;
      ProgressBar loadmoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadmoreProgress == null) {
        break missingId;
      }

      id = R.id.rv_poster;
      RecyclerView rvPoster = ViewBindings.findChildViewById(rootView, id);
      if (rvPoster == null) {
        break missingId;
      }

      id = R.id.txt_search;
      CustomTextViewWithPopinsMedium txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      return new TagPosterBinding((LinearLayout) rootView, binding_banner, binding_error, imgBack,
          loadmoreProgress, rvPoster, txtSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
