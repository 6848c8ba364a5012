/*
 * Binds the layout_sub_effect layout, whose root is a RelativeLayout, to a collapse image, a
 * label, two RecyclerViews and a seek bar. Both inflate overloads end in bind, which looks up the
 * five children by id in declaration order. It stops at the first absent one and throws with its
 * resource name; otherwise it passes them all to the constructor.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syrino.nameart.flyermaker.postermaker.photoeditor.widget.CustomAppCompatSeekBar;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsMedium;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSubEffectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgCollapse;

  @NonNull
  public final CustomTextViewWithPopinsMedium lblProcess;

  @NonNull
  public final RecyclerView rcvChild;

  @NonNull
  public final RecyclerView rcvGroup;

  @NonNull
  public final CustomAppCompatSeekBar sekProcess;

  public LayoutSubEffectBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgCollapse,
      @NonNull CustomTextViewWithPopinsMedium lblProcess, @NonNull RecyclerView rcvChild,
      @NonNull RecyclerView rcvGroup, @NonNull CustomAppCompatSeekBar sekProcess) {
    this.rootView = rootView;
    this.imgCollapse = imgCollapse;
    this.lblProcess = lblProcess;
    this.rcvChild = rcvChild;
    this.rcvGroup = rcvGroup;
    this.sekProcess = sekProcess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout, so callers get the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static LayoutSubEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root. The addView below attaches
    // instead and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sub_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubEffectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view whose lookup failed when the
      // block is left.
      id = R.id.img_collapse;
      AppCompatImageView imgCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgCollapse == null) {
        break missingId;
      }

      id = R.id.lbl_process;
      CustomTextViewWithPopinsMedium lblProcess = ViewBindings.findChildViewById(rootView, id);
      if (lblProcess == null) {
        break missingId;
      }

      id = R.id.rcv_child;
      RecyclerView rcvChild = ViewBindings.findChildViewById(rootView, id);
      if (rcvChild == null) {
        break missingId;
      }

      id = R.id.rcv_group;
      RecyclerView rcvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rcvGroup == null) {
        break missingId;
      }

      id = R.id.sek_process;
      // The found view is cast to CustomAppCompatSeekBar on assignment, so any other view type
      // under this id throws ClassCastException.
      CustomAppCompatSeekBar sekProcess = ViewBindings.findChildViewById(rootView, id);
      if (sekProcess == null) {
        break missingId;
      }

      return new LayoutSubEffectBinding((RelativeLayout) rootView, imgCollapse, lblProcess,
          rcvChild, rcvGroup, sekProcess);
    }
    // Example: with rcv_child and sek_process both absent, the block is left at rcv_child, the
    // third lookup, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
