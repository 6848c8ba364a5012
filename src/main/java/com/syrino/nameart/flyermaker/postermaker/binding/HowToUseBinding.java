/*
 * Binds the activity_howtouse layout to a back image and a RecyclerView. inflate creates the tree
 * and calls bind, which resolves the two children by id and throws with the name of the first one
 * missing.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HowToUseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView rvHowtouse;

  public HowToUseBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgBack,
      @NonNull RecyclerView rvHowtouse) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rvHowtouse = rvHowtouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. attachToParent true then needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_howtouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToUseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Recording id before each lookup lets the code after the block report exactly which view
      // was absent.
      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rv_howtouse;
      RecyclerView rvHowtouse = ViewBindings.findChildViewById(rootView, id);
      if (rvHowtouse == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HowToUseBinding((LinearLayout) rootView, imgBack, rvHowtouse);
    }
    // Example: if img_back is present but rv_howtouse is not, id holds rv_howtouse and its
    // resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
