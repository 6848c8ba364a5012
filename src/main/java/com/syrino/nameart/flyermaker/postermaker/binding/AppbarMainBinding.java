/*
 * Holds typed references to the views of the appbar_main_custom layout: a RelativeLayout root with
 * back and history icons, a title label and two LinearLayout containers. Both inflate overloads
 * create the tree and end in bind. bind looks up each child by ID and builds the object only when
 * all five are found.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppbarMainBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; bind fills it by casting the given root to
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgHistory;

  @NonNull
  public final CustomTextViewWithPopinsMedium lblTitle;

  @NonNull
  public final LinearLayout lnlDone;

  @NonNull
  public final LinearLayout lnlHistory;

  public AppbarMainBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgHistory, @NonNull CustomTextViewWithPopinsMedium lblTitle,
      @NonNull LinearLayout lnlDone, @NonNull LinearLayout lnlHistory) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgHistory = imgHistory;
    this.lblTitle = lblTitle;
    this.lnlDone = lnlDone;
    this.lnlHistory = lnlHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps inflate returning the layout's own root rather than the parent. Attaching is
    // done separately below so that bind receives that root.
    View root = inflater.inflate(R.layout.appbar_main_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarMainBinding bind(@NonNull View rootView) {
    // A missing view stores its ID and leaves the block; the error below names it.
    int id;
    // Lookups run in field order and stop at the first miss. For example, with img_back present
    // but img_history absent, id becomes R.id.img_history and the thrown message ends with a name
    // like id/img_history.
    missingId: {
      AppCompatImageView imgBack =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_back);
      if (imgBack == null) {
        id = R.id.img_back;
        break missingId;
      }

      AppCompatImageView imgHistory =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_history);
      if (imgHistory == null) {
        id = R.id.img_history;
        break missingId;
      }

      CustomTextViewWithPopinsMedium lblTitle =
          (CustomTextViewWithPopinsMedium) ViewBindings.findChildViewById(rootView, R.id.lbl_title);
      if (lblTitle == null) {
        id = R.id.lbl_title;
        break missingId;
      }

      LinearLayout lnlDone = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnl_done);
      if (lnlDone == null) {
        id = R.id.lnl_done;
        break missingId;
      }

      LinearLayout lnlHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lnl_history);
      if (lnlHistory == null) {
        id = R.id.lnl_history;
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every child was found.
      return new AppbarMainBinding((RelativeLayout) rootView, imgBack, imgHistory, lblTitle, lnlDone,
          lnlHistory);
    }
    // getResourceName turns the numeric ID back into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
