/*
 * Wraps the alert_maintenance layout and exposes its OK button and description text as fields.
 * inflate builds the tree and calls bind, which finds both children by id, throws naming the first
 * one missing, and otherwise builds the binding.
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

public final class AlertMaintenanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final CustomTextViewWithPopinsRegular txtDescription;

  public AlertMaintenanceBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull CustomTextViewWithPopinsRegular txtDescription) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the root, not parent, comes back; parent.addView
    // below then does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.alert_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      CustomTextViewWithPopinsRegular txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      return new AlertMaintenanceBinding((LinearLayout) rootView, btnOk, txtDescription);
    }
    // Reached only through a break. id then holds btn_ok if the button was absent, or
    // txtDescription if only the text view was.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
