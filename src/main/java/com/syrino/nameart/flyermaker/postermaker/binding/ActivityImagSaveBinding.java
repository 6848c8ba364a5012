/*
 * Holds direct references to the required children of the activity_imagsave layout. Either inflate
 * overload builds the tree and passes it to bind. bind looks up each child by id in a fixed order
 * and throws on the first one that is absent; otherwise it hands all of them to the constructor,
 * which only stores them. The banner child is kept as a nested LayoutNativebannerBinding.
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
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsRegular;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityImagSaveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutNativebannerBinding banner;

  @NonNull
  public final LinearLayout btnShareMoreImage;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgHome;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final CustomTextViewWithPopinsRegular txtPath;

  public ActivityImagSaveBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNativebannerBinding banner, @NonNull LinearLayout btnShareMoreImage,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgHome, @NonNull AppCompatImageView imgShare,
      @NonNull CustomTextViewWithPopinsRegular txtPath) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnShareMoreImage = btnShareMoreImage;
    this.image = image;
    this.imgBack = imgBack;
    this.imgHome = imgHome;
    this.imgShare = imgShare;
    this.txtPath = txtPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root rather than parent.
    // Attaching is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_imagsave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagSaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup yields null and the block is left, id still
      // holds the missing view's id.
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // Only the nested binding is kept; the raw banner view is not stored in a field.
      LayoutNativebannerBinding binding_banner = LayoutNativebannerBinding.bind(banner);

      id = R.id.btnShareMoreImage;
      LinearLayout btnShareMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (btnShareMoreImage == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_home;
      AppCompatImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_share;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.txt_path;
      CustomTextViewWithPopinsRegular txtPath = ViewBindings.findChildViewById(rootView, id);
      if (txtPath == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityImagSaveBinding((LinearLayout) rootView, binding_banner, btnShareMoreImage,
          image, imgBack, imgHome, imgShare, txtPath);
    }
    // Example: if both img_back and txt_path are absent, the break happens at img_back, so the
    // message names only that id; txt_path would be reported on a later bind once img_back is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
