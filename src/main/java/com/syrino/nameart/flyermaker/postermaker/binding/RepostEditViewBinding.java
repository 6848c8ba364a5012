/*
 * Binds the activity_repostereditview layout, whose LinearLayout root holds a banner, a front card
 * image, a back icon, and share and bottom containers. bind walks these in a fixed order and
 * throws naming the first ID it cannot find. As soon as the banner view is found, bind turns it
 * into its own LayoutNativebannerBinding. The root itself fills two fields, so rootView and
 * rootLayout refer to the same object.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RepostEditViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view, built from the view found under R.id.banner.
   */
  @NonNull
  public final LayoutNativebannerBinding banner;

  @NonNull
  public final AppCompatImageView frontCard;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Not looked up by ID: bind stores the root, cast to LinearLayout, here.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout lnrShare;

  @NonNull
  public final LinearLayout relBottom;

  public RepostEditViewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNativebannerBinding banner, @NonNull AppCompatImageView frontCard,
      @NonNull AppCompatImageView imgBack, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout lnrShare, @NonNull LinearLayout relBottom) {
    this.rootView = rootView;
    this.banner = banner;
    this.frontCard = frontCard;
    this.imgBack = imgBack;
    this.rootLayout = rootLayout;
    this.lnrShare = lnrShare;
    this.relBottom = relBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepostEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepostEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false makes inflate return the layout's root, not the parent, which bind requires.
    // Attaching is left to addView.
    View root = inflater.inflate(R.layout.activity_repostereditview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepostEditViewBinding bind(@NonNull View rootView) {
    // A missing view stores its ID and leaves the block; the error below names it.
    int id;
    missingId: {
      View banner = ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
        id = R.id.banner;
        break missingId;
      }
      // The nested binding is built here, before frontCard and the rest are looked up, so its work
      // is already done even when a later lookup then throws.
      LayoutNativebannerBinding binding_banner = LayoutNativebannerBinding.bind(banner);

      AppCompatImageView frontCard =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.frontCard);
      if (frontCard == null) {
        id = R.id.frontCard;
        break missingId;
      }

      AppCompatImageView imgBack =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_back);
      if (imgBack == null) {
        id = R.id.img_back;
        break missingId;
      }

      // Cast once and reused for both rootView and rootLayout in the constructor call below. A
      // root of another type throws ClassCastException here, after the banner and both images were
      // found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      LinearLayout lnrShare = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnr_share);
      if (lnrShare == null) {
        id = R.id.lnr_share;
        break missingId;
      }

      LinearLayout relBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rel_bottom);
      if (relBottom == null) {
        id = R.id.rel_bottom;
        break missingId;
      }

      return new RepostEditViewBinding(rootLayout, binding_banner, frontCard, imgBack,
          rootLayout, lnrShare, relBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
