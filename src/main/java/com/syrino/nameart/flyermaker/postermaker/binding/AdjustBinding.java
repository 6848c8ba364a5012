/*
 * Wraps the views of layout_adjust in one object with final fields, so callers reach them without
 * doing their own lookups. The root is a RelativeLayout holding a medium-font label, a
 * RecyclerView and a custom seek bar. Both inflate overloads build the view tree and pass its root
 * to bind, which finds each required child by id and either returns a binding or throws. Every
 * instance they return therefore has all three views. The constructor does no checks and stores
 * whatever it is given.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.photoeditor.widget.CustomAppCompatSeekBar;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdjustBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTextViewWithPopinsMedium lblProcess;

  @NonNull
  public final RecyclerView rcvAdjust;

  @NonNull
  public final CustomAppCompatSeekBar sekProcessAdjust;

  public AdjustBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextViewWithPopinsMedium lblProcess, @NonNull RecyclerView rcvAdjust,
      @NonNull CustomAppCompatSeekBar sekProcessAdjust) {
    this.rootView = rootView;
    this.lblProcess = lblProcess;
    this.rcvAdjust = rcvAdjust;
    this.sekProcessAdjust = sekProcessAdjust;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root by hand afterwards lets a non-null parent supply the
    // root's layout params without inflate attaching it. When attachToParent is true, parent must
    // be non-null, since the next step calls addView on it.
    View root = inflater.inflate(R.layout.layout_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdjustBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lbl_process;
      CustomTextViewWithPopinsMedium lblProcess = ViewBindings.findChildViewById(rootView, id);
      if (lblProcess == null) {
        break missingId;
      }

      id = R.id.rcv_adjust;
      RecyclerView rcvAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rcvAdjust == null) {
        break missingId;
      }

      id = R.id.sek_process_adjust;
      CustomAppCompatSeekBar sekProcessAdjust = ViewBindings.findChildViewById(rootView, id);
      if (sekProcessAdjust == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other view type fails here with a
      // ClassCastException, even when all three children were found.
      return new AdjustBinding((RelativeLayout) rootView, lblProcess, rcvAdjust, sekProcessAdjust);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
