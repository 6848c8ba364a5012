/*
 * Binds the fragment_gradient layout: a RelativeLayout root with an error section, a progress bar
 * and the rv_gradient RecyclerView. The error section is not kept as a bare view but wrapped in
 * its own ErrorLayoutBinding, so callers reach its children through the error field. inflate
 * funnels into bind, which checks the ids in order and throws on the first one absent.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGradientBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvGradient;

  public FragmentGradientBinding(@NonNull RelativeLayout rootView, @NonNull ErrorLayoutBinding error,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvGradient) {
    this.rootView = rootView;
    this.error = error;
    this.progressBar = progressBar;
    this.rvGradient = rvGradient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true while parent is null, the addView below fails.
    View root = inflater.inflate(R.layout.fragment_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGradientBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The nested bind runs as soon as the error view is found, before progressBar and
      // rv_gradient are looked up, so any failure inside it surfaces ahead of those checks.
      ErrorLayoutBinding binding_error = ErrorLayoutBinding.bind(error);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_gradient;
      RecyclerView rvGradient = ViewBindings.findChildViewById(rootView, id);
      if (rvGradient == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException rather than the
      // NullPointerException used for missing ids.
      return new FragmentGradientBinding((RelativeLayout) rootView, binding_error, progressBar,
          rvGradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
