/*
 * Gives typed access to the views of the alert_delete_draft layout: cancel and delete buttons, a
 * title and a description text view, and the root layout. The inflate overloads load that layout
 * and pass it to bind. bind resolves the four children by id in a fixed order and throws on the
 * first one it cannot find.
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
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsRegular;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertDeleteDraftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomTextViewWithPopinsRegular txtDescription;

  @NonNull
  public final CustomTextViewWithPopinsMedium txtTitle;

  public AlertDeleteDraftBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDelete, @NonNull LinearLayout container,
      @NonNull CustomTextViewWithPopinsRegular txtDescription,
      @NonNull CustomTextViewWithPopinsMedium txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.container = container;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDeleteDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDeleteDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_delete_draft, parent, false);
    // Runs only when attaching, which then requires a non-null parent; the inflate call above
    // never attaches on its own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDeleteDraftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // container is not looked up by id: it is the root itself, so container and rootView hold
      // the same LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.txtDescription;
      CustomTextViewWithPopinsRegular txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      CustomTextViewWithPopinsMedium txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type ends in
      // ClassCastException rather than the missing-view message.
      return new AlertDeleteDraftBinding((LinearLayout) rootView, btnCancel, btnDelete, container,
          txtDescription, txtTitle);
    }
    // Reached only by a break; id then holds the failed lookup, for example R.id.txtTitle when
    // only the title is absent, and getResourceName turns it into a readable package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
