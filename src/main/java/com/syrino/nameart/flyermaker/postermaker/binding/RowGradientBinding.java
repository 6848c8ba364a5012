package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.l.o0;
import com.syrino.nameart.flyermaker.postermaker.l.q0;
import com.syrino.nameart.flyermaker.postermaker.m5.b;
import com.syrino.nameart.flyermaker.postermaker.m5.c;

/**
 * Holds typed references to the views of row_gradient. Its root is a CardView, unlike the
 * LinearLayout roots of the other bindings.
 */
public final class RowGradientBinding implements b {
  @o0
  public final CardView rootView;

  @o0
  public final AppCompatImageView imgBg;

  @o0
  public final ProgressBar progressBar;

  public RowGradientBinding(@o0 CardView rootView, @o0 AppCompatImageView imgBg,
      @o0 ProgressBar progressBar) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.progressBar = progressBar;
  }

  @Override
  @o0
  public CardView a() {
    return rootView;
  }

  @o0
  public static RowGradientBinding inflate(@o0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0
  public static RowGradientBinding inflate(@o0 LayoutInflater inflater,
      @q0 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. attachToParent needs a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.row_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0
  public static RowGradientBinding bind(@o0 View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // img_bg is checked before progressBar, and only the first missing id is reported.
    missingId: {
      id = R.id.img_bg;
      AppCompatImageView imgBg = (AppCompatImageView) c.a(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) c.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new RowGradientBinding((CardView) rootView, imgBg, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
