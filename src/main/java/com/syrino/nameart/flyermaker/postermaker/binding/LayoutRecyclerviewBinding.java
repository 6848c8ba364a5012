/*
 * Wraps the layout_recyclerview layout in typed fields: a RelativeLayout root, the btn_refresh
 * button, the lnr_refresh LinearLayout, a progress bar and two RecyclerViews, rv_bg and
 * rv_poster_tag. The inflate overloads create the view tree and pass it to bind, and bind can also
 * wrap a tree inflated elsewhere. All five children must exist, and the binding is only
 * constructed after every lookup succeeds.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnRefresh;

  @NonNull
  public final LinearLayout lnrRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBg;

  @NonNull
  public final RecyclerView rvPosterTag;

  public LayoutRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnRefresh, @NonNull LinearLayout lnrRefresh,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvBg,
      @NonNull RecyclerView rvPosterTag) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.lnrRefresh = lnrRefresh;
    this.progressBar = progressBar;
    this.rvBg = rvBg;
    this.rvPosterTag = rvPosterTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added by hand instead, and a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Five lookups run in declaration order, and id is reassigned before each, so after a break it
    // still holds the failing id. For example, if rv_bg is missing, rv_bg is reported and
    // rv_poster_tag is never searched.
    missingId: {
      id = R.id.btn_refresh;
      AppCompatButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.lnr_refresh;
      LinearLayout lnrRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lnrRefresh == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_bg;
      RecyclerView rvBg = ViewBindings.findChildViewById(rootView, id);
      if (rvBg == null) {
        break missingId;
      }

      id = R.id.rv_poster_tag;
      RecyclerView rvPosterTag = ViewBindings.findChildViewById(rootView, id);
      if (rvPosterTag == null) {
        break missingId;
      }

      // The root type is not checked until this cast, so a layout whose root is not a
      // RelativeLayout throws ClassCastException only after all five lookups pass.
      return new LayoutRecyclerviewBinding((RelativeLayout) rootView, btnRefresh, lnrRefresh,
          progressBar, rvBg, rvPosterTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
