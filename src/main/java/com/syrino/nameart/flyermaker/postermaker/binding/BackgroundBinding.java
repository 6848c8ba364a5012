/*
 * Binds the activity_background layout to one object with typed, non-null fields. These cover the
 * back, color, gallery and search image buttons, the progress bar, the category tabs, the pager
 * and the nested banner and error bindings. Callers either go through inflate, which always ends
 * in bind, or hand an inflated root straight to bind. bind resolves every required id in a fixed
 * order and throws on the first one it cannot find, so a returned binding never holds a null
 * field.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so one instance stays tied to a single
 * inflated view tree.
 */
public final class BackgroundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a plain View: bind finds the view under R.id.banner and wraps it
   * with AdBannerBinding.bind.
   */
  @NonNull
  public final AdBannerBinding banner;

  @NonNull
  public final AppCompatImageView btnColor;

  @NonNull
  public final AppCompatImageView btnGallery;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabCategory;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stores the views exactly as given and does no lookups or checks, so code that calls it
   * directly skips the required-id check done in bind.
   */
  public BackgroundBinding(@NonNull LinearLayout rootView, @NonNull AdBannerBinding banner,
      @NonNull AppCompatImageView btnColor, @NonNull AppCompatImageView btnGallery,
      @NonNull AppCompatImageView btnSearch, @NonNull ErrorLayoutBinding error,
      @NonNull AppCompatImageView imgBack, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabCategory, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnColor = btnColor;
    this.btnGallery = btnGallery;
    this.btnSearch = btnSearch;
    this.error = error;
    this.imgBack = imgBack;
    this.progressBar = progressBar;
    this.tabCategory = tabCategory;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so a parent only supplies layout params;
    // attaching happens below on request. With attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding that view's id and lands on
    // the throw below. A complete run never reaches the throw, since the block ends in a return.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The banner view is wrapped at once, so AdBannerBinding.bind runs before any later id is
      // checked.
      AdBannerBinding binding_banner = AdBannerBinding.bind(banner);

      id = R.id.btn_color;
      AppCompatImageView btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      AppCompatImageView btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_search;
      AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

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

      id = R.id.tab_category;
      TabLayout tabCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabCategory == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new BackgroundBinding((LinearLayout) rootView, binding_banner, btnColor, btnGallery,
          btnSearch, binding_error, imgBack, progressBar, tabCategory, viewpager);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    // Lookups run in field order, so if both btn_color and viewpager are absent, only btn_color is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
