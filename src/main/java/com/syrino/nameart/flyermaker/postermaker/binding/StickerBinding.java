/*
 * Binds the activity_sticker layout. Its LinearLayout root holds a banner and an error layout,
 * each wrapped in its own binding, plus gallery, search and back image buttons, a ProgressBar, a
 * TabLayout, a title TextView and a ViewPager. bind looks the nine children up by id in a fixed
 * order, stops at the first one absent, and throws a NullPointerException naming it. The holder is
 * built only after every lookup and both nested binds succeed, so a returned StickerBinding has
 * every field set.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrino.nameart.R;

final public class StickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdBannerBinding banner;

  @NonNull
  public final AppCompatImageView galleryButton;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabCategory;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order matches the order in which bind looks the views up. No check is made here, so
   * callers other than bind must pass views already resolved.
   */
  public StickerBinding(@NonNull LinearLayout rootView, @NonNull AdBannerBinding banner,
      @NonNull AppCompatImageView galleryButton, @NonNull AppCompatImageView searchButton,
      @NonNull ErrorLayoutBinding error, @NonNull AppCompatImageView backButton,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabCategory,
      @NonNull TextView titleText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.galleryButton = galleryButton;
    this.searchButton = searchButton;
    this.error = error;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.tabCategory = tabCategory;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params; the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    // id is updated before each lookup so the error path reports the failed one. For example, if
    // banner, btn_gallery and btn_search are found but error is not, the message names R.id.error
    // and none of the later views are searched.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // Nested binds run as soon as their view is found, so a failure inside the banner layout
      // surfaces before any later id is checked.
      AdBannerBinding binding_banner = AdBannerBinding.bind(banner);

      id = R.id.btn_gallery;
      AppCompatImageView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.btn_search;
      AppCompatImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Like the banner, the error layout is bound on the spot. An exception from it is thrown
      // ahead of a missing img_back or any later view.
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.img_back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout is detected after all
      // nine children resolve.
      return new StickerBinding((LinearLayout) rootView, binding_banner, galleryButton, searchButton,
          binding_error, backButton, progressBar, tabCategory, titleText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
