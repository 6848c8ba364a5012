/*
 * Inflates the layout_bgeffect resource, or wraps an already inflated view, and resolves its close
 * icon, RelativeLayout, RecyclerView, seek bar and text view into final typed fields. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and stops at the first
 * one that is absent. The root must be a LinearLayout, and it fills both rootView and container. A
 * binding is returned only when every lookup succeeds, so callers can use each field without null
 * checks.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBgeffectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseLayoutEffectView;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout layFilter;

  @NonNull
  public final RecyclerView overlayRecycle;

  @NonNull
  public final AppCompatSeekBar skOverlayOpacity;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtEffect;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees they
   * are non-null.
   */
  public LayoutBgeffectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCloseLayoutEffectView, @NonNull LinearLayout container,
      @NonNull RelativeLayout layFilter, @NonNull RecyclerView overlayRecycle,
      @NonNull AppCompatSeekBar skOverlayOpacity,
      @NonNull CustomTextViewWithPopinsMedium txtEffect) {
    this.rootView = rootView;
    this.ivCloseLayoutEffectView = ivCloseLayoutEffectView;
    this.container = container;
    this.layFilter = layFilter;
    this.overlayRecycle = overlayRecycle;
    this.skOverlayOpacity = skOverlayOpacity;
    this.txtEffect = txtEffect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBgeffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBgeffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false leaves attaching
    // to the step below.
    View root = inflater.inflate(R.layout.layout_bgeffect, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite @Nullable, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBgeffectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close_layoutEffectView;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      AppCompatImageView ivCloseLayoutEffectView = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseLayoutEffectView == null) {
        break missingId;
      }

      // The container is the root itself rather than a looked-up child. A root that is not a
      // LinearLayout throws ClassCastException here, after only the first lookup has passed.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.lay_filter;
      RelativeLayout layFilter = ViewBindings.findChildViewById(rootView, id);
      if (layFilter == null) {
        break missingId;
      }

      id = R.id.overlay_recycle;
      RecyclerView overlayRecycle = ViewBindings.findChildViewById(rootView, id);
      if (overlayRecycle == null) {
        break missingId;
      }

      id = R.id.sk_overlay_opacity;
      AppCompatSeekBar skOverlayOpacity = ViewBindings.findChildViewById(rootView, id);
      if (skOverlayOpacity == null) {
        break missingId;
      }

      id = R.id.txt_effect;
      CustomTextViewWithPopinsMedium txtEffect = ViewBindings.findChildViewById(rootView, id);
      if (txtEffect == null) {
        break missingId;
      }

      return new LayoutBgeffectBinding((LinearLayout) rootView, ivCloseLayoutEffectView, container,
          layFilter, overlayRecycle, skOverlayOpacity, txtEffect);
    }
    // id still holds the failed lookup's id. For example, if overlay_recycle is absent, the
    // message ends with its full name in package:id/overlay_recycle form, and the later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
