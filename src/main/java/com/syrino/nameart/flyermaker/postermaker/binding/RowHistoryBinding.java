/*
 * Binds one row of the row_history layout: an image, a label and an overlay view inside a
 * RelativeLayout root. Both inflate overloads end in bind. bind finds the three children by id and
 * throws a NullPointerException naming the first one missing. rowHistoryLayout is cast from the
 * root rather than looked up, so it and rootView always refer to one object when built by bind.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final TextView lblHistory;

  @NonNull
  public final RelativeLayout rowHistoryLayout;

  /**
   * Typed as plain View, so any view class with id view_disable satisfies bind.
   */
  @NonNull
  public final View viewDisable;

  /**
   * Stores the references unchecked. bind passes the same RelativeLayout as both rootView and
   * rowHistoryLayout.
   */
  public RowHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHistory,
      @NonNull TextView lblHistory, @NonNull RelativeLayout rowHistoryLayout,
      @NonNull View viewDisable) {
    this.rootView = rootView;
    this.imgHistory = imgHistory;
    this.lblHistory = lblHistory;
    this.rowHistoryLayout = rowHistoryLayout;
    this.viewDisable = viewDisable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand when asked. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id = R.id.img_history;
    missingId: {
      ImageView imgHistory = ViewBindings.findChildViewById(rootView, R.id.img_history);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.lbl_history;
      TextView lblHistory = ViewBindings.findChildViewById(rootView, R.id.lbl_history);
      if (lblHistory == null) {
        break missingId;
      }

      // The cast happens before the view_disable lookup. So a root that is not a RelativeLayout
      // throws ClassCastException here even if view_disable is also missing.
      RelativeLayout rowHistoryLayout = (RelativeLayout) rootView;

      id = R.id.view_disable;
      View viewDisable = ViewBindings.findChildViewById(rootView, R.id.view_disable);
      if (viewDisable == null) {
        break missingId;
      }

      return new RowHistoryBinding((RelativeLayout) rootView, imgHistory, lblHistory,
          rowHistoryLayout, viewDisable);
    }

    // For example, if lbl_history is absent, the image lookup passes, id is R.id.lbl_history, and
    // the message ends in <package>:id/lbl_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
