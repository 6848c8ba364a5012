/*
 * Binds the fragment_background layout. It finds the rv_layout child, wraps it in its own
 * LayoutRecyclerviewBinding, and exposes both through one holder whose root is a RelativeLayout.
 * Callers either inflate, which always ends in bind, or call bind on a view tree they already
 * have.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrino.nameart.R;

final public class BackgroundBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LayoutRecyclerviewBinding rvLayout;

  public BackgroundBinding2(@NonNull RelativeLayout rootView,
      @NonNull LayoutRecyclerviewBinding rvLayout) {
    this.rootView = rootView;
    this.rvLayout = rvLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundBinding2 bind(@NonNull View rootView) {
    // A missing recycler layout is reported by its id.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still naming the view that was not found.
    missingId: {
      id = R.id.rv_layout;
      View rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method, so this holder is built
      // only when the inner one is.
      LayoutRecyclerviewBinding binding_rvLayout = LayoutRecyclerviewBinding.bind(rvLayout);

      return new BackgroundBinding2((RelativeLayout) rootView, binding_rvLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, which names the absent child directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
