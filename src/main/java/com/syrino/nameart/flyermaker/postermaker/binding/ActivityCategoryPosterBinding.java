/*
 * Holds typed references to the views of the activity_categoryposter layout, so callers reach them
 * without repeated id lookups. Both inflate overloads end in bind, which looks up each required
 * child by id in a fixed order and then either builds the binding or throws, naming the first id
 * it could not find. The root must be a LinearLayout, and the banner and error entries are wrapped
 * by their own binding classes rather than held as plain views. Every field is final and set once
 * in the constructor.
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

public final class ActivityCategoryPosterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding object, not a view: bind finds the child under R.id.banner and hands it to
   * AdBannerBinding.bind.
   */
  @NonNull
  public final AdBannerBinding banner;

  /**
   * Also a nested binding, built the same way from the child under R.id.error.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPoster;

  @NonNull
  public final RecyclerView rvPosterTag;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtSearch;

  public ActivityCategoryPosterBinding(@NonNull LinearLayout rootView,
      @NonNull AdBannerBinding banner, @NonNull ErrorLayoutBinding error,
      @NonNull AppCompatImageView imgBack, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPoster, @NonNull RecyclerView rvPosterTag,
      @NonNull CustomTextViewWithPopinsMedium txtSearch) {
    this.rootView = rootView;
    this.banner = banner;
    this.error = error;
    this.imgBack = imgBack;
    this.progressBar = progressBar;
    this.rvPoster = rvPoster;
    this.rvPosterTag = rvPosterTag;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent is never
    // dereferenced and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the next step; callers passing true must therefore supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_categoryposter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryPosterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Each step assigns id before searching, so after a break id still holds the id that failed.
    // For example, if banner is found but error is not, id ends as R.id.error and only that name
    // reaches the message, even if later views are also absent.
    missingId: {
      id = R.id.banner;
      View bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }
      AdBannerBinding binding_banner = AdBannerBinding.bind(bannerView);

      id = R.id.error;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(errorView);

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

      id = R.id.rv_poster_tag;
      RecyclerView rvPosterTag = ViewBindings.findChildViewById(rootView, id);
      if (rvPosterTag == null) {
        break missingId;
      }

      id = R.id.txt_search;
      CustomTextViewWithPopinsMedium txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here, after every child was found.
      return new ActivityCategoryPosterBinding((LinearLayout) rootView, binding_banner,
          binding_error, imgBack, progressBar, rvPoster, rvPosterTag, txtSearch);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
