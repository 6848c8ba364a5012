package com.syrino.nameart.flyermaker.postermaker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.syrino.nameart.R;
import com.syrino.nameart.flyermaker.postermaker.l.o0;
import com.syrino.nameart.flyermaker.postermaker.l.q0;
import com.syrino.nameart.flyermaker.postermaker.m5.b;
import com.syrino.nameart.flyermaker.postermaker.m5.c;
import com.syrino.nameart.flyermaker.postermaker.view.CustomTextViewWithPopinsSemi;

/**
 * Holds the views of row_featured_layout; the root must be a LinearLayout.
 */
public final class FeaturedRowBinding2 implements b {
  @o0
  public final LinearLayout rootView;

  @o0
  public final CardView cardView;

  @o0
  public final AppCompatImageView featuredImage;

  @o0
  public final ProgressBar progressBar;

  @o0
  public final CustomTextViewWithPopinsSemi titleText;

  public FeaturedRowBinding2(@o0 LinearLayout rootView, @o0 CardView cardView,
      @o0 AppCompatImageView featuredImage, @o0 ProgressBar progressBar,
      @o0 CustomTextViewWithPopinsSemi titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.featuredImage = featuredImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @Override
  @o0
  public LinearLayout a() {
    return rootView;
  }

  @o0
  public static FeaturedRowBinding2 inflate(@o0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0
  public static FeaturedRowBinding2 inflate(@o0 LayoutInflater inflater,
      @q0 ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent; addView below
    // attaches it instead, and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_featured_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0
  public static FeaturedRowBinding2 bind(@o0 View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id still set to that view, so the
    // exception names it.
    missingId: {
      id = R.id.card_view;
      CardView cardView = (CardView) c.a(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_featured;
      AppCompatImageView featuredImage = (AppCompatImageView) c.a(rootView, id);
      if (featuredImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) c.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_title;
      // txt_title must be a CustomTextViewWithPopinsSemi here; a different view type under this id
      // fails the cast instead of reaching the null check.
      CustomTextViewWithPopinsSemi titleText = (CustomTextViewWithPopinsSemi) c.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FeaturedRowBinding2((LinearLayout) rootView, cardView, featuredImage, progressBar,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
