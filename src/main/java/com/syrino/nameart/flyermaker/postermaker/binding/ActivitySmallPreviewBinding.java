/*
 * Wraps the activity_small_preview layout, exposing four image views and a nested binding for the
 * native ad area. inflate inflates the layout, attaches it if asked, and passes the root to bind.
 * bind checks the ids in the order share, view, image, back, ad layout, and throws on the first
 * one not found. The root is cast to LinearLayout only after all five lookups succeed.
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

public final class ActivitySmallPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final AppCompatImageView btnView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * A binding rather than a view: the child under R.id.nativeAdlayout is found as a plain View and
   * wrapped by NativeLayoutBinding.bind.
   */
  @NonNull
  public final NativeLayoutBinding nativeAdlayout;

  public ActivitySmallPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnShare, @NonNull AppCompatImageView btnView,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView imgBack,
      @NonNull NativeLayoutBinding nativeAdlayout) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.btnView = btnView;
    this.image = image;
    this.imgBack = imgBack;
    this.nativeAdlayout = nativeAdlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmallPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the result is detached and the null parent is
    // never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmallPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root layout params suited to
    // that parent while leaving the attaching to addView; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_small_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmallPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // If btn_share is found but btn_view is not, the block breaks while id equals R.id.btn_view,
    // and later lookups are skipped.
    missingId: {
      id = R.id.btn_share;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_view;
      AppCompatImageView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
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

      id = R.id.nativeAdlayout;
      View nativeAdlayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdlayout == null) {
        break missingId;
      }
      // Runs only once the ad container was found, so the nested bind always receives a non-null
      // view.
      NativeLayoutBinding binding_nativeAdlayout = NativeLayoutBinding.bind(nativeAdlayout);

      return new ActivitySmallPreviewBinding((LinearLayout) rootView, btnShare, btnView, image,
          imgBack, binding_nativeAdlayout);
    }
    // Reached only through a break; the message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
