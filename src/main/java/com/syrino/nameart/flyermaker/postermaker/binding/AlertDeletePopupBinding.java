/*
 * Binds the delete confirmation popup layout, giving typed access to its two buttons and its title
 * and description text views. Both inflate overloads route through bind, so every entry point
 * shares the same checks. bind finds each child by id under the root in a fixed order. Any absent
 * child aborts with an exception naming that id, so a returned binding never holds a null field.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsSemi;

public final class AlertDeletePopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtDescription;

  @NonNull
  public final CustomTextViewWithPopinsSemi txtTitle;

  public AlertDeletePopupBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDelete, @NonNull CustomTextViewWithPopinsMedium txtDescription,
      @NonNull CustomTextViewWithPopinsSemi txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDeletePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDeletePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so inflation itself never attaches; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.alert_delete_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDeletePopupBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The order is cancel, delete, description, title; if both buttons are absent, only btnCancel
    // is reported.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      CustomTextViewWithPopinsMedium txtDescription =
          (CustomTextViewWithPopinsMedium) ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      CustomTextViewWithPopinsSemi txtTitle = (CustomTextViewWithPopinsSemi) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new AlertDeletePopupBinding((LinearLayout) rootView, btnCancel, btnDelete,
          txtDescription, txtTitle);
    }
    // Reached only through a break, with id holding the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
