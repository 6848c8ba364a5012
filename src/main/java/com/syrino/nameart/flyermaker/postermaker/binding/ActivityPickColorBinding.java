/*
 * Holds typed references to the views of the activity_pick_color layout so callers can reach them
 * without repeated lookups. A caller either uses inflate, which builds the view tree and passes it
 * to bind, or calls bind on a tree it already has. bind finds each required child by id in a fixed
 * order and calls the constructor only after every lookup succeeds, so no instance is ever
 * returned with a missing view. The included banner layout is wrapped in its own AdBannerBinding.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsSemi;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPickColorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdBannerBinding banner;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView imgBase;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final ImageView imgPutcolor;

  @NonNull
  public final CustomTextViewWithPopinsSemi txtColorcode;

  @NonNull
  public final CustomTextViewWithPopinsSemi txtHead;

  public ActivityPickColorBinding(@NonNull LinearLayout rootView, @NonNull AdBannerBinding banner,
      @NonNull AppCompatImageView imgBack, @NonNull ImageView imgBase, @NonNull ImageView imgDone,
      @NonNull ImageView imgPutcolor, @NonNull CustomTextViewWithPopinsSemi txtColorcode,
      @NonNull CustomTextViewWithPopinsSemi txtHead) {
    this.rootView = rootView;
    this.banner = banner;
    this.imgBack = imgBack;
    this.imgBase = imgBase;
    this.imgDone = imgDone;
    this.imgPutcolor = imgPutcolor;
    this.txtColorcode = txtColorcode;
    this.txtHead = txtHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickColorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; attaching is done by the
    // explicit addView below, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_pick_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickColorBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first child view that is missing.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      AdBannerBinding binding_banner = AdBannerBinding.bind(banner);

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_base;
      ImageView imgBase = ViewBindings.findChildViewById(rootView, id);
      if (imgBase == null) {
        break missingId;
      }

      id = R.id.img_done;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.img_putcolor;
      ImageView imgPutcolor = ViewBindings.findChildViewById(rootView, id);
      if (imgPutcolor == null) {
        break missingId;
      }

      id = R.id.txt_colorcode;
      CustomTextViewWithPopinsSemi txtColorcode = ViewBindings.findChildViewById(rootView, id);
      if (txtColorcode == null) {
        break missingId;
      }

      id = R.id.txt_head;
      CustomTextViewWithPopinsSemi txtHead = ViewBindings.findChildViewById(rootView, id);
      if (txtHead == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPickColorBinding((LinearLayout) rootView, binding_banner, imgBack, imgBase,
          imgDone, imgPutcolor, txtColorcode, txtHead);
    }
    // Reached only through a break, so id holds the first missing id in lookup order; if both
    // img_base and img_done are absent, the message names img_base.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
