/*
 * Wraps a layout whose root is a DragItemRecyclerView, giving callers that view without lookups.
 * inflate always ends in bind, which searches for no children. It can fail only on a null root or
 * on a root of another type.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrino.nameart.R;
import com.woxthebox.draglistview.DragItemRecyclerView;

final public class DragItemRecyclerBinding implements ViewBinding {
  @NonNull
  public final DragItemRecyclerView rootView;

  @NonNull
  public final DragItemRecyclerView recyclerView;

  public DragItemRecyclerBinding(@NonNull DragItemRecyclerView rootView,
      @NonNull DragItemRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public DragItemRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DragItemRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragItemRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with the other bindings, the parent only shapes layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.drag_item_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragItemRecyclerBinding bind(@NonNull View rootView) {
    // A null root is rejected with the parameter name as the message, before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The rootView and recyclerView fields receive this same instance.
    DragItemRecyclerView recyclerView = (DragItemRecyclerView) rootView;

    return new DragItemRecyclerBinding((DragItemRecyclerView) rootView, recyclerView);
  }
}
