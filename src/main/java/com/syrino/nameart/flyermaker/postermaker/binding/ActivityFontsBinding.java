/*
 * Collects the views of the activity_fonts layout into one object with a final field per child:
 * the nested banner binding, the back image, a progress bar, a tab strip and a pager. Both inflate
 * overloads end in bind, and bind can also be called on a view that is already inflated. It looks
 * each child up by id and throws if any is absent, so an instance that bind returns holds all
 * five.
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

public final class ActivityFontsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding that bind builds from the child with id banner, not that child view itself.
   */
  @NonNull
  public final AdBannerBinding banner;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabCategory;

  @NonNull
  public final ViewPager viewPager;

  public ActivityFontsBinding(@NonNull LinearLayout rootView, @NonNull AdBannerBinding banner,
      @NonNull AppCompatImageView imgBack, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabCategory, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.imgBack = imgBack;
    this.progressBar = progressBar;
    this.tabCategory = tabCategory;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params and the root is added by
    // hand below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_fonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontsBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names the missing view; checks stop at the
    // first gap, so with img_back and viewpager both absent only img_back is reported.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      AdBannerBinding bindingBanner = AdBannerBinding.bind(banner);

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
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityFontsBinding((LinearLayout) rootView, bindingBanner, imgBack, progressBar,
          tabCategory, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
