/*
 * Holds the views of the remove-background alert layout. An inflate overload builds the tree from
 * R.layout.alert_remove_bg and passes it to bind, which finds the cancel button, the remove button
 * and the image by ID. They are stored with the root in public final fields, so callers use
 * getRoot as content and look each view up only once.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertRemoveBgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton removeButton;

  @NonNull
  public final ImageView removeImage;

  public AlertRemoveBgBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatButton cancelButton, @NonNull final AppCompatButton removeButton,
      @NonNull final ImageView removeImage) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.removeButton = removeButton;
    this.removeImage = removeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertRemoveBgBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertRemoveBgBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach false returns the layout root itself while still taking layout params
    // from parent; attaching happens next, so parent must be non-null whenever attachToParent is
    // true.
    final View root = inflater.inflate(R.layout.alert_remove_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertRemoveBgBinding bind(@NonNull final View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the first absent view; with
    // btn_remove missing, the message ends with its resource name, such as ...:id/btn_remove.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      AppCompatButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.img_remove;
      ImageView removeImage = ViewBindings.findChildViewById(rootView, id);
      if (removeImage == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new AlertRemoveBgBinding((LinearLayout) rootView, cancelButton, removeButton,
          removeImage);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
