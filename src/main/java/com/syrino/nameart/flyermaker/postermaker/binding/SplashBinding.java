/*
 * Binds the activity_splash layout, whose RelativeLayout root holds an included error layout and a
 * rel_data RelativeLayout. bind resolves error first and wraps it in ErrorLayoutBinding, then
 * resolves rel_data. It builds the holder only after both succeed; a missing id ends in a
 * NullPointerException that names it.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.nameart.R;

final public class SplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final RelativeLayout relData;

  public SplashBinding(@NonNull RelativeLayout rootView, @NonNull ErrorLayoutBinding error,
      @NonNull RelativeLayout relData) {
    this.rootView = rootView;
    this.error = error;
    this.relData = relData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The nested bind runs before rel_data is looked up. The error layout's own checks can
      // therefore throw even when rel_data is also missing, and that exception is the one callers
      // see.
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.rel_data;
      RelativeLayout relData = ViewBindings.findChildViewById(rootView, id);
      if (relData == null) {
        break missingId;
      }

      // The error field holds the nested binding rather than a raw View, so callers reach the
      // error layout's children through it.
      return new SplashBinding((RelativeLayout) rootView, binding_error, relData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
