/*
 * Holds the views of the native layout: inflate builds R.layout.native_layout, and bind finds a
 * frame layout, a loading view and a progress bar by ID, keeping them with the RelativeLayout
 * root. The root is stored twice, as rootView and as container, so both fields name the same
 * object.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final RelativeLayout loadingView;

  /**
   * This view is not looked up by ID; bind assigns the root view itself, so container == rootView
   * for every instance built through bind.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ProgressBar progress;

  public NativeLayoutBinding(@NonNull final RelativeLayout rootView,
      @NonNull final RelativeLayout frameLayout, @NonNull final RelativeLayout loadingView,
      @NonNull final RelativeLayout container, @NonNull final ProgressBar progress) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.loadingView = loadingView;
    this.container = container;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached so the returned View is the layout root; parent must be non-null when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.native_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeLayoutBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.framelayout;
      RelativeLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Container needs no ID check because it is the root passed in; the cast throws
      // ClassCastException if that root is not a RelativeLayout, before progress is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new NativeLayoutBinding((RelativeLayout) rootView, frameLayout, loadingView, container,
          progress);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
