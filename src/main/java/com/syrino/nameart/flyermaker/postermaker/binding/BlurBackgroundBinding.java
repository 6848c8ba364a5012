/*
 * Wraps the layout_bgblur layout: a LinearLayout root holding a close icon, a filter area and an
 * opacity seek bar with its label. inflate builds the tree and hands it to bind, which resolves
 * four children by id. bind also reuses the root itself as the container field, so rootView and
 * container always refer to the same object. A missing child stops bind with a
 * NullPointerException naming that id.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsRegular;

public final class BlurBackgroundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final AppCompatSeekBar opacitySeekBar;

  @NonNull
  public final CustomTextViewWithPopinsRegular opacityText;

  public BlurBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull LinearLayout container,
      @NonNull RelativeLayout filterLayout, @NonNull AppCompatSeekBar opacitySeekBar,
      @NonNull CustomTextViewWithPopinsRegular opacityText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.filterLayout = filterLayout;
    this.opacitySeekBar = opacitySeekBar;
    this.opacityText = opacityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlurBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlurBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps bind working on the layout root,
    // not on the parent that inflate would return when attaching. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bgblur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlurBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close_layoutblurView;
      AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Not looked up: the container is the root cast to LinearLayout, so it can never be missing.
      // A root of another type throws ClassCastException here, before the later children are
      // checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.lay_filter;
      RelativeLayout filterLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.sk_blur_opacity;
      AppCompatSeekBar opacitySeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (opacitySeekBar == null) {
        break missingId;
      }

      id = R.id.tv_blur_opacity;
      CustomTextViewWithPopinsRegular opacityText = (CustomTextViewWithPopinsRegular) ViewBindings.findChildViewById(rootView, id);
      if (opacityText == null) {
        break missingId;
      }

      return new BlurBackgroundBinding((LinearLayout) rootView, closeButton, container,
          filterLayout, opacitySeekBar, opacityText);
    }
    // id still holds the last id tried. For example, if iv_close_layoutblurView and lay_filter are
    // found but sk_blur_opacity is not, the message names sk_blur_opacity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
