/*
 * Binds the gradient screen's layout: inflate builds the view tree from its layout resource and
 * hands the root to bind, which finds each required child by id and stores it in a final public
 * field. The banner and error areas are wrapped in nested bindings rather than kept as plain
 * views. The root must be a LinearLayout. A missing child stops binding with an exception, so no
 * partly filled binding is ever returned.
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

public final class ActivityGradientBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdBannerBinding banner;

  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvGradient;

  public ActivityGradientBinding(@NonNull LinearLayout rootView, @NonNull AdBannerBinding banner,
      @NonNull ErrorLayoutBinding error, @NonNull AppCompatImageView imgBack,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvGradient) {
    this.rootView = rootView;
    this.banner = banner;
    this.error = error;
    this.imgBack = imgBack;
    this.progressBar = progressBar;
    this.rvGradient = rvGradient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params are built for it, but attaching is
    // done by hand below; when attachToParent is true the parent must not be null, or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradientBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first missing id breaks out, so later ids are never
    // checked and only that one is named.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The found view is handed to the nested binding, which does its own lookups inside it.
      AdBannerBinding binding_banner = AdBannerBinding.bind(banner);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.img_back;
      AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_gradient;
      RecyclerView rvGradient = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGradient == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityGradientBinding((LinearLayout) rootView, binding_banner, binding_error,
          imgBack, progressBar, rvGradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
