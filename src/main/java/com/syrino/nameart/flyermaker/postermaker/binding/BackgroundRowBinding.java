/*
 * Holds typed references to the card row's image and progress bar, so callers do not look them up
 * again. inflate builds the row from its layout and hands the root to bind. bind can also be
 * called on an existing view: it resolves each child by id and throws naming the first one it
 * cannot find.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BackgroundRowBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ProgressBar pbProgress;

  public BackgroundRowBinding(@NonNull CardView rootView, @NonNull ImageView imgBg,
      @NonNull ProgressBar pbProgress) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.pbProgress = pbProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that it supplies layout params without attaching.
    // Attaching is done by hand below, so the view given to bind is the row's own root rather than
    // the parent, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.row_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.pb_progrssbar;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // The cast assumes the row's root is a CardView; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new BackgroundRowBinding((CardView) rootView, imgBg, pbProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
