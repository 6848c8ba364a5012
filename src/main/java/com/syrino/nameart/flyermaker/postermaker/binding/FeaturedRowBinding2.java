/*
 * Wraps the row_featured_layout layout, a LinearLayout row with a card, an image, a progress bar
 * and a title. Both inflate overloads create the row and hand it to bind. bind checks the four
 * children in a fixed order and either builds the binding or throws a NullPointerException
 * carrying the resource name of the first absent id. The binding holds only final references, so
 * one instance stays tied to the row it was bound to.
 */
package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.syrino.nameart.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsSemi;

public final class FeaturedRowBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView featuredImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextViewWithPopinsSemi titleText;

  /**
   * Stores the given views without checking them; bind is the only place that verifies the layout
   * contains each one.
   */
  public FeaturedRowBinding2(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView featuredImage, @NonNull ProgressBar progressBar,
      @NonNull CustomTextViewWithPopinsSemi titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.featuredImage = featuredImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedRowBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the row while leaving it
    // unattached. addView below attaches it only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_featured_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedRowBinding2 bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves the failing one behind. For
    // example, a row missing img_featured stops there and never looks up progressBar or txt_title.
    missingId: {
      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_featured;
      AppCompatImageView featuredImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (featuredImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_title;
      CustomTextViewWithPopinsSemi titleText = (CustomTextViewWithPopinsSemi) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException when bind gets another view
      // type, even if all four children were found.
      return new FeaturedRowBinding2((LinearLayout) rootView, cardView, featuredImage, progressBar,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
