package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.l.o0;
import com.syrino.nameart.flyermaker.postermaker.l.q0;
import com.syrino.nameart.flyermaker.postermaker.m5.b;
import com.syrino.nameart.flyermaker.postermaker.m5.c;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsSemi;

/**
 * Holds typed references to the views of alert_delete_popup: the cancel and delete buttons plus
 * the title and description texts.
 */
public final class AlertDeletePopupBinding implements b {
  @o0
  public final LinearLayout rootView;

  @o0
  public final Button btnCancel;

  @o0
  public final Button btnDelete;

  @o0
  public final CustomTextViewWithPopinsMedium txtDescription;

  @o0
  public final CustomTextViewWithPopinsSemi txtTitle;

  public AlertDeletePopupBinding(@o0 LinearLayout rootView, @o0 Button btnCancel,
      @o0 Button btnDelete, @o0 CustomTextViewWithPopinsMedium txtDescription,
      @o0 CustomTextViewWithPopinsSemi txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @o0
  public LinearLayout a() {
    return rootView;
  }

  @o0
  public static AlertDeletePopupBinding inflate(@o0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0
  public static AlertDeletePopupBinding inflate(@o0 LayoutInflater inflater,
      @q0 ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. With attachToParent true it must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.alert_delete_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0
  public static AlertDeletePopupBinding bind(@o0 View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Ids are checked as btnCancel, btnDelete, txtDescription, txtTitle. The first one missing is
    // the only one named in the exception.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) c.a(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = (Button) c.a(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      CustomTextViewWithPopinsMedium txtDescription =
          (CustomTextViewWithPopinsMedium) c.a(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      CustomTextViewWithPopinsSemi txtTitle = (CustomTextViewWithPopinsSemi) c.a(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AlertDeletePopupBinding((LinearLayout) rootView, btnCancel, btnDelete,
          txtDescription, txtTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id cannot be resolved against
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
