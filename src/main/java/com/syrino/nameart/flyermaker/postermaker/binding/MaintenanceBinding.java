/*
 * Holds the views of the maintenance layout: inflate builds R.layout.activity_maintenance, and
 * bind finds the OK button and the description text by ID, keeping them with the LinearLayout root
 * in public final fields so callers look each view up once.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsRegular;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaintenanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final CustomTextViewWithPopinsRegular descriptionText;

  public MaintenanceBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatButton okButton,
      @NonNull final CustomTextViewWithPopinsRegular descriptionText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent the root gets no container layout params, and the caller must attach it
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    // Attaching by hand after inflating keeps the return value as the layout root; parent must be
    // non-null here or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run in a fixed order, button then description, and stop at the first miss, whose ID
    // is turned into a resource name for the NullPointerException message.
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      CustomTextViewWithPopinsRegular descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new MaintenanceBinding((LinearLayout) rootView, okButton, descriptionText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
