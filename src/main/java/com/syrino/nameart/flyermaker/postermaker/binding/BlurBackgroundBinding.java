package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.l.o0;
import com.syrino.nameart.flyermaker.postermaker.l.q0;
import com.syrino.nameart.flyermaker.postermaker.m5.b;
import com.syrino.nameart.flyermaker.postermaker.m5.c;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsRegular;

/**
 * Holds the views of layout_bgblur; fields are final and set only by the constructor.
 */
public final class BlurBackgroundBinding implements b {
  @o0
  public final LinearLayout rootView;

  @o0
  public final AppCompatImageView closeButton;

  @o0
  public final LinearLayout container;

  @o0
  public final RelativeLayout filterLayout;

  @o0
  public final AppCompatSeekBar opacitySeekBar;

  @o0
  public final CustomTextViewWithPopinsRegular opacityText;

  public BlurBackgroundBinding(@o0 LinearLayout rootView,
      @o0 AppCompatImageView closeButton, @o0 LinearLayout container,
      @o0 RelativeLayout filterLayout, @o0 AppCompatSeekBar opacitySeekBar,
      @o0 CustomTextViewWithPopinsRegular opacityText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.filterLayout = filterLayout;
    this.opacitySeekBar = opacitySeekBar;
    this.opacityText = opacityText;
  }

  @Override
  @o0
  public LinearLayout a() {
    return rootView;
  }

  @o0
  public static BlurBackgroundBinding inflate(@o0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0
  public static BlurBackgroundBinding inflate(@o0 LayoutInflater inflater,
      @q0 ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the result is the layout root, not the parent; attaching is
    // done by hand. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_bgblur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0
  public static BlurBackgroundBinding bind(@o0 View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view for
    // the message below.
    missingId: {
      id = R.id.iv_close_layoutblurView;
      AppCompatImageView closeButton = (AppCompatImageView) c.a(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // container is the root itself, so it and rootView are one object; a root that is not a
      // LinearLayout throws ClassCastException, not the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.lay_filter;
      RelativeLayout filterLayout = (RelativeLayout) c.a(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.sk_blur_opacity;
      AppCompatSeekBar opacitySeekBar = (AppCompatSeekBar) c.a(rootView, id);
      if (opacitySeekBar == null) {
        break missingId;
      }

      id = R.id.tv_blur_opacity;
      CustomTextViewWithPopinsRegular opacityText = (CustomTextViewWithPopinsRegular) c.a(rootView, id);
      if (opacityText == null) {
        break missingId;
      }

      return new BlurBackgroundBinding((LinearLayout) rootView, closeButton, container,
          filterLayout, opacitySeekBar, opacityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
