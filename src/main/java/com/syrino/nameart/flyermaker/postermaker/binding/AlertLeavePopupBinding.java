/*
 * Binds the views of the alert_leave_popup layout: two buttons, a loading overlay with a progress
 * bar, two text views and a framelayout container. Both inflate overloads route through bind. bind
 * finds each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. alertLeavePopupLayout is not looked up but taken from the root, so it and rootView
 * always refer to the same object when built by bind.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsSemi;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertLeavePopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final RelativeLayout framelayout;

  @NonNull
  public final RelativeLayout loadingView;

  /**
   * Same object as rootView when built by bind, because it is cast from the root rather than found
   * by id.
   */
  @NonNull
  public final LinearLayout alertLeavePopupLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CustomTextViewWithPopinsSemi txtFree;

  @NonNull
  public final CustomTextViewWithPopinsSemi txterorr;

  /**
   * Stores the references as given, with no checks. bind passes the same LinearLayout for rootView
   * and alertLeavePopupLayout, but direct callers get no such check.
   */
  public AlertLeavePopupBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull RelativeLayout framelayout,
      @NonNull RelativeLayout loadingView, @NonNull LinearLayout alertLeavePopupLayout,
      @NonNull ProgressBar progress, @NonNull CustomTextViewWithPopinsSemi txtFree,
      @NonNull CustomTextViewWithPopinsSemi txterorr) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.framelayout = framelayout;
    this.loadingView = loadingView;
    this.alertLeavePopupLayout = alertLeavePopupLayout;
    this.progress = progress;
    this.txtFree = txtFree;
    this.txterorr = txterorr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertLeavePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertLeavePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and attaching happens afterwards through addView. That means
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.alert_leave_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertLeavePopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id = R.id.btn_no;
    missingId: {
      Button btnNo = ViewBindings.findChildViewById(rootView, R.id.btn_no);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, R.id.btn_yes);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.framelayout;
      RelativeLayout framelayout = ViewBindings.findChildViewById(rootView, R.id.framelayout);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }

      // This cast comes before the progress lookup. So if the root is not a LinearLayout,
      // ClassCastException is thrown here even when progress, txt_free or txterorr are also
      // missing.
      LinearLayout alertLeavePopupLayout = (LinearLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_free;
      CustomTextViewWithPopinsSemi txtFree = ViewBindings.findChildViewById(rootView, R.id.txt_free);
      if (txtFree == null) {
        break missingId;
      }

      id = R.id.txterorr;
      CustomTextViewWithPopinsSemi txterorr = ViewBindings.findChildViewById(rootView, R.id.txterorr);
      if (txterorr == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, which yields the same reference as
      // alertLeavePopupLayout.
      return new AlertLeavePopupBinding((LinearLayout) rootView, btnNo, btnYes, framelayout,
          loadingView, alertLeavePopupLayout, progress, txtFree, txterorr);
    }

    // For example, if loading_view is absent, the three earlier lookups pass, id is
    // R.id.loading_view, and the message ends in <package>:id/loading_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
